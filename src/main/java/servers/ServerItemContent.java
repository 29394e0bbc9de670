/*
 * Renders one server row of a lazy list. The item index picks a ServerConfig from servers, and the
 * connection state map supplies an optional status. Two states carry the user's choices outward:
 * selection through ServerActionLambda, and deletion by storing the server's id.
 */
package servers;

import app.emergency.TrackerViewModel;
import app.location.ui.LocationScreens;
import app.settings.ServerConfig;

import java.util.List;
import java.util.Map;

import layout.Layouts;

import material.Buttons;

import runtime.SnapshotMutableState;

import runtime.ComposeSession;

import kotlin.Unit;

/** One row of the server list: the server (tap selects it) and its delete icon, which asks to remove it. */
public final class ServerItemContent implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public final List servers;
    public final TrackerViewModel viewModel;
    public final SnapshotMutableState onSelect;
    public final SnapshotMutableState onDelete;

    public ServerItemContent(List servers, TrackerViewModel viewModel, SnapshotMutableState onSelect, SnapshotMutableState onDelete) {
        this.servers = servers;
        this.viewModel = viewModel;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        // index arrives boxed as an Integer and must lie within servers.
        ServerConfig server = (ServerConfig) servers.get((Integer) index);
        Object states = viewModel.connectionState.getValue();
        // Anything other than a Map, or a Map with no entry for this id, leaves the status off the
        // label.
        Object state = states instanceof Map ? ((Map) states).get(server.id) : null;
        Layouts.row(null, LocationScreens.content(c -> {
            // The label is the name, then address:port, then any status. For example, name Base,
            // address host, port 8089 and no status give Base host:8089.
            LocationScreens.button(server.name + " " + server.address + ":" + server.port + (state == null ? "" : " " + state),
                    new ServerActionLambda(server, onSelect), c);
            Buttons.iconButton(() -> {
                // Only records which server was asked for; nothing is removed here, and removal is
                // left to whatever watches onDelete.
                onDelete.setValue(server.id);
                return Unit.INSTANCE;
            }, null, false, null, null, ComposableSingletons.deleteIconLambda, c, 0, 4);
        }), (ComposeSession) composer);
        return Unit.INSTANCE;
    }
}
