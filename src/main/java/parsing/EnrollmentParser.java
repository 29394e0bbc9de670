/*
 * Entry point for QR text; it only trims the text and forwards it.
 */
package parsing;

import app.settings.EnrollmentParameters;

import links.EnrollmentLinkParser;

/**
 * Parses scanned QR text. An enrollment QR code holds an enrollment link, so the text goes to
 * EnrollmentLinkParser.
 */
public final class EnrollmentParser {

    private EnrollmentParser() {
    }

    public static EnrollmentParameters parse(String text) {
        // Trimming drops line breaks and spaces around scanned text; a null text throws here,
        // outside the link parser's catch.
        return EnrollmentLinkParser.parse(text.trim());
    }
}
