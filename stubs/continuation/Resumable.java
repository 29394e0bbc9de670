// Stand-in for the continuation that Compose effect blocks (coroutine.SuspendBlock) are created with; resumeWith runs the frame and returns its outcome.
package continuation;

public interface Resumable {
    Object resumeWith(Object result);
}
