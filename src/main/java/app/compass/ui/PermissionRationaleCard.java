/*
 * Draws one of two permission rationale cards inside a composition, chosen by kind. Each card is a
 * padded column holding a bold title, a smaller body text, a spacer and a button. The button's
 * click handler wraps permissionState and is remembered, so recompositions reuse it until the
 * permission object changes. Kind 0 expects permissionState to be a Task and shows the location
 * card; any other kind expects a Cancellable and shows the background location card.
 */
package app.compass.ui;

import app.runner.ModifierCompanion;
import app.runner.Modifier;
import app.runner.Alignments;
import app.runner.ModifierMaterializer;

import app.tls.SecurityTask;

import app.material.TextComponents;
import app.material.ButtonComponents;

import app.permissions.Task;
import app.permissions.Cancellable;

import app.functions.ButtonContentFunction;
import app.functions.ZeroArgFunction;

import app.runtime.Composer;
import app.runtime.ComposerConstants;
import app.runtime.CompositionLocalMap;
import app.runtime.EmptyComposerValue;
import app.runtime.NodeUpdater;

import app.theme.AppColors;

import app.text.TextWeight;

import app.units.TextUnits;

import app.layout.SpacerKt;
import app.layout.VerticalArrangement;
import app.layout.Arrangements;
import app.layout.MeasurePolicy;
import app.layout.ColumnLayout;

import app.node.UiNodeCompanion;
import app.node.NodeFactory;
import app.node.KeyHashSetter;

import app.helpers.CompositionHelpers;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Both fields are set once in the constructor; a permissionState of the wrong type for its kind
 * fails at the cast inside invoke.
 */
public final class PermissionRationaleCard implements ButtonContentFunction {
   public final int kind;
   public final Object permissionState;

   @Override
   public Object invoke(Object p1, Object p2, Object p3) {
      Unit unit = Unit.INSTANCE;
      EmptyComposerValue emptyValue = ComposerConstants.EMPTY;
      Object permissionState = this.permissionState;
      ModifierCompanion companion = ModifierCompanion.INSTANCE;
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)p2;
            int changed = ((Number)p3).intValue();
            // The test is true only when bit 16 is set and bit 1 is clear: changed 16 gives 16 and
            // may skip, while 17 gives 17 and always recomposes. Skipping also needs the composer
            // to report that it can skip, in which case the card's previous output is kept.
            if ((changed & 17) == 16 && composer.isSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Modifier padded = PaddingKt.padding(companion, 12);
               VerticalArrangement arrangement = Arrangements.TOP;
               // The column aligns its children to the start edge; the arrangement local is not
               // passed on.
               MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Alignments.START, composer, 0);
               int compositeKeyHash = composer.compoundKeyHash;
               CompositionLocalMap localMap = composer.currentLocalMap();
               Modifier modified = ModifierMaterializer.materialize(padded, composer);
               NodeFactory constructor = UiNodeCompanion.constructor;
               // Create or reuse the column node
               composer.startReusableNode();
               // inserting is true on the first composition of this slot, so the node is built
               // from the constructor; otherwise the node already in the slot is reused.
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               // The measure policy, local map and, further down, the modifier are written to the
               // node the composer is currently on.
               NodeUpdater.set(measurePolicy, UiNodeCompanion.setMeasurePolicy, composer);
               NodeUpdater.set(localMap, UiNodeCompanion.setLocalMap, composer);
               KeyHashSetter setCompositeKeyHash = UiNodeCompanion.setCompositeKeyHash;
               // The key hash is written only for a new node or when the stored value differs from
               // the current one, so an unchanged card does no extra write.
               if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                  CompositionHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
               }

               NodeUpdater.set(modified, UiNodeCompanion.setModifier, composer);
               TextComponents.text("Location permission required", null, AppColors.titleColor, 0L, null, TextWeight.EMPHASIZED, null, 0L, null, null,
                     0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034);
               TextComponents.text("Pathwise needs location access to transmit your position.", null, AppColors.bodyColor,
                     TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                     3462, 0, 131058);
               // An 8-unit gap separates the body text from the button.
               SpacerKt.spacer(SizeKt.height(companion, 8), composer);
               // The replace group wraps only the remembered handler, giving its slot its own key.
               composer.startReplaceGroup(1651896209);
               Task permission = (Task)permissionState;
               boolean stateChanged = composer.changed(permission);
               Object rememberedValue = composer.rememberedValue();
               // A new handler is made only when the permission object changed or the slot is
               // still empty, so the button gets the same instance on ordinary recompositions.
               if (stateChanged || rememberedValue == emptyValue) {
                  // The permission is wrapped with 3 as the first argument; the background card
                  // passes 4 instead.
                  rememberedValue = new SecurityTask(3, permission);
                  composer.updateRememberedValue(rememberedValue);
               }

               ZeroArgFunction onClick = (ZeroArgFunction)rememberedValue;
               // end(false) closes the replace group; end(true) further down closes the reusable
               // column node opened by startReusableNode.
               composer.end(false);
               ButtonComponents.button(onClick, null, false, null, null, null, null, null, null, PermissionCardContents.locationButtonContent, composer, 805306368, 510);

               composer.end(true);
            }
            return unit;
         }
         // Every kind other than 0 lands here, building the same layout with the background
         // location texts and the permission treated as a Cancellable.
         default: {
            Composer composer = (Composer)p2;
            int changed = ((Number)p3).intValue();
            if ((changed & 17) == 16 && composer.isSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Modifier padded = PaddingKt.padding(companion, 12);
               VerticalArrangement arrangement = Arrangements.TOP;
               MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Alignments.START, composer, 0);
               int compositeKeyHash = composer.compoundKeyHash;
               CompositionLocalMap localMap = composer.currentLocalMap();
               Modifier modified = ModifierMaterializer.materialize(padded, composer);
               NodeFactory constructor = UiNodeCompanion.constructor;
               // Create or reuse the column node
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               NodeUpdater.set(measurePolicy, UiNodeCompanion.setMeasurePolicy, composer);
               NodeUpdater.set(localMap, UiNodeCompanion.setLocalMap, composer);
               KeyHashSetter setCompositeKeyHash = UiNodeCompanion.setCompositeKeyHash;
               if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                  CompositionHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
               }

               NodeUpdater.set(modified, UiNodeCompanion.setModifier, composer);
               TextComponents.text("Background location required", null, AppColors.titleColor, 0L, null, TextWeight.EMPHASIZED, null, 0L, null, null,
                     0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034);
               TextComponents.text(
                  "Pathwise uses a foreground service for GPS tracking. Please set location permission to \"Allow all the time\" so tracking continues when the app is in the background.",
                  null,
                  AppColors.bodyColor,
                  TextUnits.sp(13),
                  null,
                  null,
                  null,
                  0L,
                  null,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  null,
                  composer,
                  3462,
                  0,
                  131058
               );
               SpacerKt.spacer(SizeKt.height(companion, 8), composer);
               // This branch uses a different group key from the location card for its remembered
               // handler.
               composer.startReplaceGroup(1651947762);
               Cancellable permission = (Cancellable)permissionState;
               boolean stateChanged = composer.changed(permission);
               Object rememberedValue = composer.rememberedValue();
               if (stateChanged || rememberedValue == emptyValue) {
                  rememberedValue = new SecurityTask(4, permission);
                  composer.updateRememberedValue(rememberedValue);
               }

               ZeroArgFunction onClick = (ZeroArgFunction)rememberedValue;
               composer.end(false);
               ButtonComponents.button(onClick, null, false, null, null, null, null, null, null, PermissionCardContents.backgroundButtonContent, composer, 805306368, 510);

               composer.end(true);
            }
            return unit;
         }
      }
   }

   public PermissionRationaleCard(int kind, Object permissionState) {
      this.kind = kind;
      this.permissionState = permissionState;
   }
}
