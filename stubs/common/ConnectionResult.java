// Stand-in for Play services' ConnectionResult: why a client could not connect to its service.
package common;

public final class ConnectionResult {
    /** The service is missing or refused the binding. */
    public static final int SERVICE_MISSING = 1;

    public final int code;
    public final String message;

    public ConnectionResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
