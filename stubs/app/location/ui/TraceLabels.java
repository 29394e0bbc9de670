// Stand-in for CameraX's trace label helper under another name: a section name cut to the 127 characters android.os.Trace takes.
package app.location.ui;

public final class TraceLabels {
    private static final int MAX_SECTION_NAME_LENGTH = 127;

    private TraceLabels() {
    }

    public static String format(String label) {
        return label.length() <= MAX_SECTION_NAME_LENGTH ? label : label.substring(0, MAX_SECTION_NAME_LENGTH);
    }
}
