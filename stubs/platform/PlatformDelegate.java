// Stand-in for the camera2-compat implementation chosen from API 28.
package platform;

public class PlatformDelegate {
    public final int kind;

    public PlatformDelegate(int kind) {
        this.kind = kind;
    }
}
