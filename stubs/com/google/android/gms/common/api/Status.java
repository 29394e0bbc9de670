// Stand-in for Play services' Status: the result code of a call with its message.
package com.google.android.gms.common.api;

public final class Status {
    /** Status code; 8 is an internal error. */
    public final int statusCode;
    /** Message, or null when none is set. */
    public final String statusMessage;

    public Status(int code, String message) {
        this.statusCode = code;
        this.statusMessage = message;
    }
}
