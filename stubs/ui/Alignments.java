// Stand-in for Compose's Alignment.Start under another name.
package ui;

public final class Alignments {
    public static final C0.g_2 START = app.runner.Alignments.START;

    private Alignments() {
    }
}
