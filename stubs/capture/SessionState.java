// Stand-in for CameraX's capture session states.
package capture;

public enum SessionState {
    UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED;

    /** The state's number: OPENING is 3, CLOSED 5, RELEASING 6. */
    public static int get(SessionState state) {
        return state.ordinal();
    }

    public static String name(SessionState state) {
        return state.name();
    }
}
