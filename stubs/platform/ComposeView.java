// Stand-in for Compose's ComposeView: a FrameLayout whose children are what its content composes to.
package platform;

import android.content.Context;
import android.widget.FrameLayout;

public class ComposeView extends FrameLayout {
    private final q0.o_2 composer;
    private Object content;
    private boolean disposed;

    public ComposeView(Context context) {
        super(context);
        composer = new q0.o_2(context);
    }

    /** The parent composition; this stand-in composes each view on its own. */
    public void setParentCompositionContext(Object parent) {
    }

    /** Composes content (a composable lambda taking composer and changed flags) into this view now. */
    public void setContent(Object content) {
        this.content = content;
        disposed = false;
        composer.compose(this, content);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (disposed && content != null) {
            setContent(content);
        }
    }

    /** Leaving the window ends the composition: its effects are cancelled and its slots dropped. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        composer.dispose();
        removeAllViews();
        disposed = true;
    }
}
