/*
 * Every outcome is an EnrollmentParameters: a filled one for a usable link, or one built by
 * invalid() that carries only a message, so parse never throws and never returns null.
 */
package links;

import android.net.Uri;

import app.settings.EnrollmentParameters;

/**
 * Parses an enrollment link into the enrollment form's parameters:
 * opentaktracker://enroll?host=HOST&username=USER&password=PASS[&streamingPort=8089][&csrPort=8446]
 * [&secureApiPort=8443][&autoSubmit=true]. Host, username and password are required; a missing
 * streaming port becomes 8089, missing csr and secure API ports stay empty so the form keeps its own.
 * MainActivity hands it every link of the app's scheme whose host is not "configure", and
 * EnrollmentParser hands it scanned QR text.
 */
public final class EnrollmentLinkParser {

    private EnrollmentLinkParser() {
    }

    /**
     * Worked case: a link with host, username and password but no other parameters gives streaming
     * port 8089, empty csr and secure API ports and autoSubmit false. Any parameter that is blank
     * after trimming counts as absent.
     */
    public static EnrollmentParameters parse(String link) {
        try {
            Uri uri = Uri.parse(link);
            // The scheme compare is exact and case-sensitive; any other scheme, or none, fails
            // here before any parameter is read.
            if (!"opentaktracker".equals(uri.getScheme())) {
                return invalid("Not an enrollment link");
            }
            String host = param(uri, "host");
            String username = param(uri, "username");
            String password = param(uri, "password");
            if (host.isEmpty() || username.isEmpty() || password.isEmpty()) {
                return invalid("Missing host, username or password");
            }
            String streamingPort = param(uri, "streamingPort");
            if (streamingPort.isEmpty()) {
                streamingPort = "8089";
            }
            String autoSubmit = param(uri, "autoSubmit");
            // Only true in any letter case, or exactly 1, turns auto-submit on; yes, 0 or a
            // missing value leave it off.
            boolean shouldAutoSubmit = "true".equalsIgnoreCase(autoSubmit) || "1".equals(autoSubmit);
            // Slots as SaveConfigAction fills them and RawConfigHandler reads them: host in
            // serverURL, username in serverPort, password in username, streaming port in password.
            return new EnrollmentParameters(null, host, username, null, password, streamingPort,
                    param(uri, "csrPort"), param(uri, "secureApiPort"), null, null, null, shouldAutoSubmit, null,
                    0x3709);
        } catch (Exception e) {
            // Anything thrown while parsing, including by a null link, comes back as an invalid
            // result whose message carries the exception's text.
            return invalid("Invalid link: " + e.getMessage());
        }
    }

    private static String param(Uri uri, String name) {
        String value = uri.getQueryParameter(name);
        // Missing parameters become empty strings and present ones are trimmed, so callers test
        // for an empty string and never see null.
        return value == null ? "" : value.trim();
    }

    private static EnrollmentParameters invalid(String message) {
        return new EnrollmentParameters(null, null, null, null, null, null, null, null, null, null, null, false,
                message, 0xFFF);
    }
}
