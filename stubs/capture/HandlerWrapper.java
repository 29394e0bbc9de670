// Stand-in for camera2-compat's handler holder that capture session callbacks are posted on.
package capture;

import android.os.Handler;

public final class HandlerWrapper {
    public final int kind;
    public final Handler handler;

    public HandlerWrapper(int kind, Handler handler) {
        this.kind = kind;
        this.handler = handler;
    }
}
