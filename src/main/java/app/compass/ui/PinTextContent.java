/*
 * Re-runs LocationComposables.TimeoutField with the captured title, connection state, duration in
 * milliseconds and flags, so the composer can restart that call by itself.
 */
package app.compass.ui;

import app.location.ui.LocationComposables;
import app.settings.ConnectionState;

import functions.ComposableFunction2;

import runtime.ComposeSession;
import runtime.ComposeUtils;

import kotlin.Unit;

/** Restart lambda that re-invokes the timeout field with the captured arguments. */
public final class PinTextContent implements ComposableFunction2 {
        public final String title;
    public final ConnectionState state;
    public final long durationMillis;
    public final int flags;
    public PinTextContent(String title, ConnectionState state, long durationMillis, int flags) {this.title = title;this.state = state;this.durationMillis = durationMillis; this.flags = flags;}

    @Override
    public final Object invoke(Object composer, Object flags) {ComposeSession comp = (ComposeSession) composer;
        // The flags argument of invoke is unused; the captured flags get their low bit set before
        // updateChangedFlags.
        int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
        LocationComposables.TimeoutField(this.title, this.state, this.durationMillis, comp, changed);
        return Unit.INSTANCE;
    }
}
