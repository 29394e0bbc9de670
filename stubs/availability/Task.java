// Stand-in for a Play services task under another name: cancel() ends it.
package availability;

public interface Task {
    void cancel();
}
