/*
 * Returns a ServerConfig item's id as its list key; any other item type throws ClassCastException.
 */
package app.tls;

import app.settings.ServerConfig;

import functions.OneArgFunction;

/** The server list's item key: a server's id. */
public final class ServerKeyProvider implements OneArgFunction {
    public final int kind;

    public ServerKeyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object server) {
        return ((ServerConfig) server).id;
    }
}
