// Stand-in for DataStore's Final state: the store is closed.
package datastore;


public final class Final<T> extends State<T> {
    public final Throwable finalException;

    public Final(Throwable finalException) {
        super(Integer.MAX_VALUE);
        this.finalException = finalException;
    }
}
