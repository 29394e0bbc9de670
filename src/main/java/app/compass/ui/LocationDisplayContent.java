/*
 * Re-runs LocationComposables.LocationContent with the location data, coordinate format, action
 * and flags captured at construction, so the composer can restart that call without the original
 * caller.
 */
package app.compass.ui;

import app.location.ui.LocationComposables;
import app.settings.CoordinateFormat;
import app.settings.LocationData;

import functions.ComposableFunction2;
import functions.ZeroArgFunction;

import runtime.ComposeSession;
import runtime.ComposeUtils;

import kotlin.Unit;

/** Restart lambda that re-invokes the location content with the captured arguments. */
public final class LocationDisplayContent implements ComposableFunction2 {
        public final LocationData locationData;
    public final CoordinateFormat format;
    public final ZeroArgFunction action;
    public final int flags;
    public LocationDisplayContent(LocationData locationData, CoordinateFormat format, ZeroArgFunction action, int flags) {this.locationData = locationData;this.format = format;this.action = action; this.flags = flags;}

    @Override
    public final Object invoke(Object composer, Object flags) {ComposeSession comp = (ComposeSession) composer;
        // The flags argument passed to invoke is ignored; the captured flags get their low bit set
        // and are converted by updateChangedFlags before being passed on.
        int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
        LocationComposables.LocationContent(this.locationData, this.format, this.action, comp, changed);
        return Unit.INSTANCE;
    }
}
