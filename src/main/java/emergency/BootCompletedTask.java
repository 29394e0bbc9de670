/*
 * A coroutine body run once after boot. It reads a boolean setting through a fresh
 * TransmissionController and starts the foreground tracking service if the setting is true. invoke
 * uses q to make a copy bound to the given completion and runs s on that copy.
 */
package emergency;

import app.coroutine.Continuation;
import app.settings.TransmissionController;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torravio.tracker.service.TrackingForegroundService;
import suspend.SuspendLambda;
import app.location.ui.ResultUtils;

/** After boot: starts the tracking service when start_on_boot is set, then finishes the broadcast. */
public final class BootCompletedTask extends SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final Context context;
    public final BroadcastReceiver.PendingResult result;

    public BootCompletedTask(Context context, BroadcastReceiver.PendingResult result, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.result = result;
    }

    @Override
    public final Continuation q(Continuation completion, Object scope) {
        return new BootCompletedTask(context, result, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BootCompletedTask) q((Continuation) completion, scope)).s(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object s(Object outcome) {
        // A failure passed in as the resume value is rethrown before anything runs.
        ResultUtils.throwOnFailure(outcome);
        try {
            if ((Boolean) TrackingRepository.read(new TransmissionController(context), 25)) {
                context.startForegroundService(new Intent(context, TrackingForegroundService.class));
            }
        } finally {
            // Finishing in finally ends the broadcast even when the read or the service start
            // throws.
            if (result != null) result.finish();
        }
        return kotlin.Unit.INSTANCE;
    }
}
