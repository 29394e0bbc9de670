// Stand-in for Compose's Alignment.Start under another name.
package ui;

public final class Alignments {
    public static final HorizontalAlignment START = app.runner.Alignments.START;

    private Alignments() {
    }
}
