/*
 * Receives the ConnectionResult once an operation finishes.
 */
package compat;

import common.ConnectionResult;

public interface ResultCallback {
    void onResult(ConnectionResult connectionResult);
}
