/*
 * Starts or stops location tracking, picking one of three paths per run. If activeState is true,
 * tracking is stopped by sending a stop action to the foreground service, clearing enabledFlow and
 * launching a reset job in the view model scope. If tracking is not enabled, stopCallback is
 * requested and runningState is set true. Otherwise, any given permission not yet granted is
 * requested and startTracking is called right after, without waiting for the outcome.
 */
package app.compass.ui;

import app.emergency.TrackerViewModel;
import app.emergency.ResetFlagJob;

import app.location.ui.PermissionChecks;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleHelpers;

import com.torravio.tracker.service.TrackingForegroundService;

import app.runtime.MutableState;

import app.concurrent.CoroutineLauncher;
import app.concurrent.CoroutineScope;

import app.flow.ValueFlow;

import app.functions.ZeroArgFunction;

import kotlin.Unit;

import app.permissions.Task;

import app.permissions.Cancellable;

public final class TrackingToggleTask implements ZeroArgFunction {
   public final TrackerViewModel viewModel;
   public final boolean trackingEnabled;
   public final Task stopCallback;
   public final Cancellable primaryPermission;
   public final Cancellable secondaryPermission;
   public final MutableState runningState;
   public final MutableState activeState;

   @Override
   public Object run() {
      // activeState is read fresh on each run, so the path follows the current state rather than
      // the state when the task was built.
      boolean trackingRunning = ((Boolean)this.activeState.getValue()).booleanValue();
      TrackerViewModel viewModel = this.viewModel;
      if (trackingRunning) {
         Context context = viewModel.context;
         Intent intent = new Intent(context, TrackingForegroundService.class);
         // The service is started with this action string; the same Intent class target handles
         // both starting and stopping.
         intent.setAction("com.torravio.tracker.STOP_TRACKING");
         context.startService(intent);
         ValueFlow enabledFlow = viewModel.enabledFlow;
         boolean enabled = false;
         // enabledFlow is set false right away, before the reset job runs.
         enabledFlow.updateState(null, Boolean.valueOf(enabled));
         CoroutineScope scope = LifecycleHelpers.getViewModelScope(viewModel);
         ResetFlagJob resetJob = new ResetFlagJob(viewModel, null);
         int i2 = 3;
         CoroutineLauncher.launch(scope, null, null, resetJob, i2);
      } else if (!this.trackingEnabled) {
          // This path sets runningState to true after the request call, whatever that request
          // returns.
          this.stopCallback.request();
          MutableState activeState = this.runningState;
          boolean boolValue = true;
          activeState.setValue(Boolean.valueOf(boolValue));
      } else {
         // Request any permission that has not been granted yet
         Cancellable permission = this.primaryPermission;
         // A null permission handle is skipped, and one already granted is not requested again.
         if (permission != null) {
            if (!PermissionChecks.isGranted(permission.getStatus())) {
               permission.launchRequest();
            }
         }

         permission = this.secondaryPermission;
         if (permission != null) {
            if (!PermissionChecks.isGranted(permission.getStatus())) {
               permission.launchRequest();
            }
         }

         viewModel.startTracking();
      }
      return Unit.INSTANCE;
   }

   /**
    * activeState comes before runningState in the parameters, the reverse of the field order, so
    * callers must pass them in this order.
    */
   public TrackingToggleTask(TrackerViewModel viewModel, boolean trackingEnabled, Task stopCallback, Cancellable primaryPermission, Cancellable secondaryPermission, MutableState activeState, MutableState runningState) {
      this.viewModel = viewModel;
      this.trackingEnabled = trackingEnabled;
      this.stopCallback = stopCallback;
      this.primaryPermission = primaryPermission;
      this.secondaryPermission = secondaryPermission;
      this.activeState = activeState;
      this.runningState = runningState;
   }
}
