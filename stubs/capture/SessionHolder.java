// Stand-in for CameraX's capture session: its state, the opened session and the lock guarding both.
package capture;

import java.io.Closeable;

public class SessionHolder {
    public final Object lock = new Object();
    public final Closeable session;
    public SessionState state;

    public SessionHolder(Closeable session, SessionState state) {
        this.session = session;
        this.state = state;
    }

    /** Finishes closing: the session is released and can't be opened again. */
    public void close() {
        synchronized (lock) {
            state = SessionState.RELEASED;
        }
    }
}
