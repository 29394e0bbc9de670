// Stand-in for Play services' status-to-exception mapper: the exception a failed call's task gets.
package app.cot.data;

import com.google.android.gms.common.api.Status;

import compat.ApiException;

public final class TaskScheduler {
    public Exception toException(Status status) {
        // Always an ApiException here, even for a status that carries a resolution, unlike Play
        // services, which gives a ResolvableApiException for such a status.
        return new ApiException(status);
    }
}
