/*
 * Click handler that changes one tracker setting, chosen by mode, through the view model's state
 * flows. Mode 0 cycles the coordinate format and mode 3 or higher cycles CyclicOption; both write
 * the new value at once and launch a task in the view model scope that saves it. Modes 1 and 2
 * flip their flow between TN and MN and launch no save task.
 */
package app.compass.ui;

import app.emergency.TrackerViewModel;
import app.emergency.SaveCoordinateFormatTask;
import app.emergency.SaveCyclicOptionTask;

import app.settings.CoordinateFormat;
import app.settings.ChannelCode;
import app.settings.CyclicOption;

import androidx.lifecycle.LifecycleHelpers;

import app.concurrent.CoroutineLauncher;
import app.concurrent.CoroutineScope;

import app.flow.ValueFlow;

import app.enums.EnumEntryList;

import kotlin.NoWhenBranchMatchedException;

import app.functions.ZeroArgFunction;

import kotlin.Unit;

public final class SettingsToggleAction implements ZeroArgFunction {
   public final int mode;
   public final TrackerViewModel viewModel;

   /**
    * The view model comes first here, while mode is the second argument.
    */
   public SettingsToggleAction(TrackerViewModel trackerViewModel, int i) {
      this.mode = i;
      this.viewModel = trackerViewModel;
   }

   @Override
   public final Object run() {
      int mode = this.mode;
      TrackerViewModel viewModel = this.viewModel;
      switch (mode) {
         case 0: {
            // Cycle to the next coordinate format
            ValueFlow formatFlow = viewModel.dmsFlow;
            int ordinal = ((CoordinateFormat)formatFlow.getValue()).ordinal();
            CoordinateFormat newFormat;
            // The value at ordinal 0 becomes MGRS, ordinal 1 becomes DECIMAL and ordinal 2 becomes
            // DMS; any other ordinal throws NoWhenBranchMatchedException before the flow is
            // touched.
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     throw new NoWhenBranchMatchedException();
                  }
                  newFormat = CoordinateFormat.DMS;
               } else {
                  newFormat = CoordinateFormat.DECIMAL;
               }
            } else {
               newFormat = CoordinateFormat.MGRS;
            }
            formatFlow.updateState(null, newFormat);
            CoroutineScope scope = LifecycleHelpers.getViewModelScope(viewModel);
            SaveCoordinateFormatTask saveTask = new SaveCoordinateFormatTask(viewModel, newFormat, null);
            int i = 3;
            CoroutineLauncher.launch(scope, null, null, saveTask, i);
            return Unit.INSTANCE;
         }
         case 1: {
            ValueFlow tnFlow = viewModel.tnFlow;
            Object value = tnFlow.getValue();
            // Only TN turns into MN; MN or any other value turns into TN.
            boolean isTn = (value == ChannelCode.TN);
            value = ChannelCode.TN;
            tnFlow.updateState(
               null,
               isTn ? ChannelCode.MN : value
            );

            return Unit.INSTANCE;
         }
         case 2: {
            ValueFlow mnFlow = viewModel.mnFlow;
            Object value = mnFlow.getValue();
            // Same flip as mode 1, applied to mnFlow.
            boolean isTn = (value == ChannelCode.TN);
            value = ChannelCode.TN;
            mnFlow.updateState(
               null,
               isTn ? ChannelCode.MN : value
            );

            return Unit.INSTANCE;
         }
         default: {
            EnumEntryList entries = CyclicOption.entries;
            ValueFlow optionFlow = viewModel.mpsFlow;
            Object currentOption = optionFlow.getValue();
            // indexOf gives -1 when the current value is not in the list, so the cycle restarts at
            // the first entry.
            int index = (entries.indexOf(currentOption) + 1); // Make next index
            // The modulo wraps the last entry back to the first: with three entries, index 2 plus
            // 1 is 3, and 3 % 3 is 0.
            CyclicOption nextOption = (CyclicOption)entries.get(index % entries.values.length); // Get next value
            optionFlow.setValue(nextOption);
            SaveCyclicOptionTask saveTask = new SaveCyclicOptionTask(viewModel, nextOption, null);
            CoroutineLauncher.launch(LifecycleHelpers.getViewModelScope(viewModel), null, null, saveTask, 3);
            return Unit.INSTANCE;
         }
      }
   }
}
