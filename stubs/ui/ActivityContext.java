// Stand-in for Compose's AndroidUriHandler: the context it opens links from.
package ui;

import android.content.Context;

public class ActivityContext {
    public final Context activity;

    public ActivityContext(Context activity) {
        this.activity = activity;
    }
}
