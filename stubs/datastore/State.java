// Stand-in for DataStore's in-memory State, at a version.
package datastore;

public abstract class State<T> {
    public final int version;

    public State(int version) {
        this.version = version;
    }
}
