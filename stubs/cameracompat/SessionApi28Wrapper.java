// Stand-in for camera2-compat's capture session wrapper from API 28, where callbacks take an executor.
package cameracompat;

import android.hardware.camera2.CameraCaptureSession;

import sessioncompat.SessionBaseWrapper;

public class SessionApi28Wrapper extends SessionBaseWrapper {
    public SessionApi28Wrapper(CameraCaptureSession session, Object handler) {
        super(session, handler);
    }
}
