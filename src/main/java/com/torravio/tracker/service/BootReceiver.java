/*
 * Starts the boot-time work in a coroutine once the device reports that booting has finished.
 */
package com.torravio.tracker.service;

import scheduling.DefaultIoScheduler;
import scheduling.DefaultScheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import emergency.BootCompletedTask;

import kotlin.jvm.internal.Intrinsics;

import coroutines.CoroutineLauncher;
import coroutines.Dispatchers;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Every other broadcast action is ignored.
        if (!"android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            return;
        }
        // goAsync keeps the broadcast pending after onReceive returns. The pending result and the
        // context are passed to BootCompletedTask, which is launched on a scope built from the I/O
        // scheduler.
        PendingResult result = goAsync();
        DefaultScheduler defaultDispatcher = Dispatchers.DEFAULT;

        CoroutineLauncher.launch(
                CoroutineLauncher.createScope(DefaultIoScheduler.INSTANCE), null, null,
                new BootCompletedTask(context, result, null), 3);
    }
}
