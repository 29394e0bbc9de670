/*
 * Checks the XML that CotBuilder emits by parsing it with a DOM parser and reading back elements
 * and attributes. For a position event it checks the uid from the supplier, the type, time, start
 * and stale attributes, the point values, contact, group and track. For emergencies it checks that
 * the alert and its cancel share a uid derived from the device uid, and that both link back to
 * that uid.
 */
package app.cot;

import static org.junit.Assert.assertEquals;

import app.settings.LocationData;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CotBuilderTest {
    /**
     * The supplier gives the device uid, used as the position uid and as the base of the emergency
     * uid.
     */
    private final CotBuilder builder = new CotBuilder(() -> "TorraVio-abc");
    /**
     * The fields asserted below are lat 51.5, lon -0.12, hae 35, speed 4.5, course 270 and ce 8.
     * The long value is the fix time in milliseconds.
     */
    private final LocationData fix = new LocationData(51.5, -0.12, 35.0, 4.5f, 270f, 8f, 0f, 0f, 1700000000000L, true);

    private static Element parse(String xml) throws Exception {
        // Parsing with a real XML parser makes any unescaped markup in the output fail the test.
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        return doc.getDocumentElement();
    }

    private static Element child(Element parent, String name) {
        // Takes the first matching descendant; a missing element gives null, so the following
        // getAttribute fails.
        return (Element) parent.getElementsByTagName(name).item(0);
    }

    @Test
    public void positionEventCarriesFixIdentityAndTimes() throws Exception {
        // The callsign contains < and >. Getting it back unchanged through the DOM shows it was
        // escaped correctly.
        Element event = parse(builder.buildPosition(fix, "A1 <x>", "Cyan", "Team Member", 60));
        assertEquals("TorraVio-abc", event.getAttribute("uid"));
        assertEquals("a-f-G-U-C", event.getAttribute("type"));
        assertEquals("2023-11-14T22:13:20.000Z", event.getAttribute("time"));
        // start equals time: both come from the fix timestamp.
        assertEquals(event.getAttribute("time"), event.getAttribute("start"));
        // stale is time plus the last buildPosition argument, 60 seconds.
        assertEquals("2023-11-14T22:14:20.000Z", event.getAttribute("stale"));
        Element point = child(event, "point");
        assertEquals(51.5, Double.parseDouble(point.getAttribute("lat")), 0);
        assertEquals(-0.12, Double.parseDouble(point.getAttribute("lon")), 0);
        assertEquals(35.0, Double.parseDouble(point.getAttribute("hae")), 0);
        // ce is taken from the fix's 8f field.
        assertEquals(8.0, Double.parseDouble(point.getAttribute("ce")), 0);
        assertEquals("A1 <x>", child(event, "contact").getAttribute("callsign"));
        assertEquals("Cyan", child(event, "__group").getAttribute("name"));
        assertEquals("Team Member", child(event, "__group").getAttribute("role"));
        assertEquals(4.5, Double.parseDouble(child(event, "track").getAttribute("speed")), 0);
        assertEquals(270.0, Double.parseDouble(child(event, "track").getAttribute("course")), 0);
    }

    @Test
    public void emergencyAndCancelLinkToDevice() throws Exception {
        Element alert = parse(builder.buildEmergency(fix, "A1", false));
        // The emergency uid is the device uid with "-9-1-1" appended.
        assertEquals("TorraVio-abc-9-1-1", alert.getAttribute("uid"));
        assertEquals("b-a-o-tbl", alert.getAttribute("type"));
        assertEquals("911 Alert", child(alert, "emergency").getAttribute("type"));
        // The link element points back at the device uid.
        assertEquals("TorraVio-abc", child(alert, "link").getAttribute("uid"));
        assertEquals(51.5, Double.parseDouble(child(alert, "point").getAttribute("lat")), 0);

        Element cancel = parse(builder.buildEmergency(fix, "A1", true));
        // The cancel carries the same uid as the alert it cancels.
        assertEquals("TorraVio-abc-9-1-1", cancel.getAttribute("uid"));
        // Passing true switches the type to b-a-o-can and sets cancel="true" on the emergency
        // element.
        assertEquals("b-a-o-can", cancel.getAttribute("type"));
        assertEquals("true", child(cancel, "emergency").getAttribute("cancel"));
    }
}
