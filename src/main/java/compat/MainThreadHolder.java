/*
 * Pairs a TaskScheduler with a looper and exposes one shared instance built on the main looper.
 */
package compat;

import android.os.Looper;

import app.cot.data.TaskScheduler;

public final class MainThreadHolder {
    public static final MainThreadHolder MAIN_HANDLER = new MainThreadHolder(new TaskScheduler(), Looper.getMainLooper());
    public final TaskScheduler scheduler;

    /**
     * Keeps only the scheduler; the looper is not stored.
     */
    public MainThreadHolder(TaskScheduler scheduler, Looper looper) {
        this.scheduler = scheduler;
    }
}
