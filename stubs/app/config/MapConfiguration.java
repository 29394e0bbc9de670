// Stand-in for the map library's Configuration: its one shared instance (no tile cache or user agent here).
package app.config;

public final class MapConfiguration {
    private static final MapConfiguration INSTANCE = new MapConfiguration();

    private MapConfiguration() {
    }

    public static MapConfiguration getInstance() {
        return INSTANCE;
    }
}
