// Stand-in for Play services' Status: the result code of a call with its message.
package com.google.android.gms.common.api;

public final class Status {
    /** Status code; 8 is an internal error. */
    public final int a;
    /** Message, or null when none is set. */
    public final String b;

    public Status(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
