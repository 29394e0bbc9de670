// Stand-in for Compose's Alignment companion under its short name; each field a plain alignment value.
package C0;

import app.runner.Alignments.Value;

public final class b_2 {
    public static final Value a = new Value("TopStart");
    public static final Value b = new Value("TopCenter");
    public static final Value g = new Value("BottomStart");
    public static final Value j = new Value("BottomCenter");
    public static final Value k = new Value("Top");
    public static final Value l = new Value("CenterVertically");
    public static final Value p = new Value("CenterHorizontally");
    public static final Value q = new Value("CenterHorizontally");

    private b_2() {
    }
}
