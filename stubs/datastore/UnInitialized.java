// Stand-in for DataStore's UnInitialized state.
package datastore;


public final class UnInitialized<T> extends State<T> {
    public static final UnInitialized INSTANCE = new UnInitialized();

    private UnInitialized() {
        super(-1);
    }
}
