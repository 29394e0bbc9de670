// Stand-in for DataStore's Data state: the value at a version.
package datastore;


public final class Data<T> extends State<T> {
    public final Object value;

    public Data(Object value, int version) {
        super(version);
        this.value = value;
    }
}
