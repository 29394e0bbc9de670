// Stand-in for DataStore's ReadException state: reading failed.
package datastore;


public final class ReadException<T> extends State<T> {
    public final Throwable readException;

    public ReadException(Throwable readException, int version) {
        super(version);
        this.readException = readException;
    }
}
