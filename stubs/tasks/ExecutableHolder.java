// Stand-in for the work a CameraX future callback runs when its future completes.
package tasks;

public interface ExecutableHolder {
    void run();
}
