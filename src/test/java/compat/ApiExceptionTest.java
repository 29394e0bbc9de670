/*
 * Checks the messages of three exception types: a status gives its code, a colon and its message,
 * with nothing after the colon when the message is null, and a missing feature gives Missing
 * followed by the feature, or null when there is none.
 */
package compat;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.common.api.Status;

import featurelist.Features;
import org.junit.Test;

public class ApiExceptionTest {

    @Test
    public void exceptionsCarryTheirMessages() {
        assertEquals("8: service died", new ApiException(new Status(8, "service died")).getMessage());
        assertEquals("17: ", new StatusException(new Status(17, null)).getMessage());
        assertEquals("Missing " + Features.telemetry, new MissingFeatureException(Features.telemetry).getMessage());
        assertEquals("Missing null", new MissingFeatureException(null).getMessage());
    }
}
