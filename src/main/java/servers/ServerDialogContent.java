/*
 * Renders the Remove button of the remove-server dialog and keeps its click action in the
 * composer's memory between recompositions. The action is rebuilt only when the view model
 * instance or the server id changes. The button's label comes from the shared removeButtonLambda.
 */
package servers;

import app.emergency.TrackerViewModel;

import app.ui.screen.DialogActionHandler;

import functions.ComposableFunction2;
import functions.ZeroArgFunction;

import material.Components;

import runtime.SnapshotMutableState;
import runtime.ComposeSession;

import runtime.EmptyComposerValue;

import kotlin.Unit;

/**
 * Remove button of the remove-server dialog.
 *
 * <p>Remembers the click action for the given view model and server id and shows a button
 * with the "Remove" label.
 */
public final class ServerDialogContent implements ComposableFunction2 {
    public final TrackerViewModel viewModel;
    public final String serverId;
    /**
     * Passed on to the click action unchanged; it plays no part in deciding when the action is
     * rebuilt.
     */
    public final SnapshotMutableState serverIdState;

    public ServerDialogContent(TrackerViewModel viewModel, String serverId, SnapshotMutableState serverIdState) {
        this.viewModel = viewModel;
        this.serverId = serverId;
        this.serverIdState = serverIdState;
    }


    @Override public Object invoke(Object object, Object object1) {
        ComposeSession composer = (ComposeSession) object;
        int changed = ((Number) object1).intValue();
        // Skips when the low two bits of changed equal 2 and the composer allows skipping.
        if ((changed & 0x3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int groupKey = -1197661945;
            // The group opened here is closed by endGroup before the button is drawn, so the
            // remembering steps stay inside one group.
            composer.startReplaceGroup(groupKey);
            TrackerViewModel actionViewModel = viewModel;
            boolean viewModelChanged = composer.changedInstance(actionViewModel);
            String actionServerId = serverId;
            // The single | makes both changed checks run every time, even when the first one
            // already reports a change.
            boolean invalid = viewModelChanged |
                    composer.changed(actionServerId);
            Object rememberedValue = composer.rememberedValue();
            // Recreate the click action only when its inputs changed or nothing is remembered yet
            if (invalid ||  rememberedValue == EmptyComposerValue.value) {
                DialogActionHandler dialogActionHandler =
                        new DialogActionHandler(actionViewModel, actionServerId, serverIdState, 2);
                rememberedValue = dialogActionHandler;
                composer.updateRememberedValue(rememberedValue);
            }
            // The remembered slot holds the handler built above or in an earlier pass; the cast
            // fails if it holds anything else.
            ZeroArgFunction lambdaValue = (ZeroArgFunction) rememberedValue;
            composer.endGroup(false);
            Components.textButton(
                    lambdaValue,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ComposableSingletons.removeButtonLambda,
                    composer,
                    805306368,
                    510);
        }
        return Unit.INSTANCE;
    }
}
