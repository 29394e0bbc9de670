// Stand-in for a library callback under another name: an action run through run().
package tasks;

public interface Task {
    void run();
}
