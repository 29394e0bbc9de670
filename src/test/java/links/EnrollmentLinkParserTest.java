/*
 * Checks that EnrollmentLinkParser turns an enrollment link's query into EnrollmentParameters,
 * valid only when host, username and password are all present. It also checks that
 * EnrollmentParser gives an equal result for the same link read as text with a trailing newline.
 */
package links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.settings.EnrollmentParameters;
import parsing.EnrollmentParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EnrollmentLinkParserTest {

    private static final String LINK = "opentaktracker://enroll?host=tak.example&username=alice&password=s3cret"
            + "&streamingPort=8089&csrPort=8446&secureApiPort=8443&autoSubmit=true";

    @Test
    public void linkWithHostAndCredentialsIsValidAndQrTextGivesTheSame() {
        EnrollmentParameters p = EnrollmentLinkParser.parse(LINK);
        assertTrue(p.isValid);
        // Slots as SaveConfigAction fills them: host, username, password, streaming port.
        assertEquals("tak.example", p.serverURL);
        assertEquals("alice", p.serverPort);
        assertEquals("s3cret", p.username);
        assertEquals("8089", p.password);
        assertEquals("8446", p.csrPort);
        assertEquals("8443", p.secureApiPort);
        assertTrue(p.shouldAutoSubmit);
        // A valid result carries an empty error message.
        assertEquals("", p.errorMessage);
        // assertEquals compares with equals, so every field must match, including the parsed ports
        // and the auto-submit flag.
        assertEquals(p, EnrollmentParser.parse(LINK + "\n"));
    }

    @Test
    public void linkWithoutHostOrCredentialsIsInvalid() {
        EnrollmentParameters p = EnrollmentLinkParser.parse("opentaktracker://enroll?username=alice");
        assertFalse(p.isValid);
        assertFalse(p.shouldAutoSubmit);
        assertEquals("Missing host, username or password", p.errorMessage);
        // Text that is not an enrollment link at all gets its own error message, not the
        // missing-field one.
        assertEquals("Not an enrollment link", EnrollmentParser.parse("hello").errorMessage);
    }
}
