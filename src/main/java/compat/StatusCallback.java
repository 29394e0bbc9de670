/*
 * Receives status codes as they arrive, then one completion signal.
 */
package compat;

public interface StatusCallback {
    void onStatus(int i);

    void onDone();
}
