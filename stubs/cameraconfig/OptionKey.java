// Stand-in for CameraX's Config.Option: the key of one use case setting.
package cameraconfig;

public final class OptionKey {
    public final String name;

    public OptionKey(String name) {
        this.name = name;
    }
}
