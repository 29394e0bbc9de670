/*
 * Narrows ApiException to status failures, adding nothing of its own.
 */
package compat;

import com.google.android.gms.common.api.Status;

public final class StatusException extends ApiException {
    public StatusException(Status status) {
        super(status);
    }
}
