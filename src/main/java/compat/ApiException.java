package compat;

import com.google.android.gms.common.api.Status;

/**
 * Checked exception keeping the Status it was built from; a null status throws while the message
 * is built.
 */
public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        // Message is "<status code>: <status message>", with an empty message when none is set.
        super(status.statusCode + ": " + (status.statusMessage == null ? "" : status.statusMessage));
        this.status = status;
    }
}
