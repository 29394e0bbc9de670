// Stand-in for camera2-compat's capture session wrapper below API 28: a session with the handler its callbacks run on.
package sessioncompat;

import android.hardware.camera2.CameraCaptureSession;

import java.io.Closeable;

public class SessionBaseWrapper implements Closeable {
    public final CameraCaptureSession session;
    public final Object handler;

    public SessionBaseWrapper(CameraCaptureSession session, Object handler) {
        this.session = session;
        this.handler = handler;
    }

    @Override
    public void close() {
        session.close();
    }
}
