// Stand-in for Play services' client key: names the kind of client an API builds.
package clientkey;

public final class ClientFactory {
    public final int kind;

    public ClientFactory(int kind) {
        this.kind = kind;
    }
}
