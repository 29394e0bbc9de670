// Stand-in for Compose's ComposeView: a FrameLayout whose children are what its content composes to.
package platform;

import android.content.Context;
import android.widget.FrameLayout;
import runtime.ComposeSession;

public class ComposeView extends FrameLayout {
    private final ComposeSession composer;
    private Object content;
    private boolean disposed;

    public ComposeView(Context context) {
        super(context);
        composer = new ComposeSession(context);
    }

    /** The parent composition; this stand-in composes each view on its own. */
    public void setParentCompositionContext(Object parent) {
    }

    /** Composes content (a composable lambda taking composer and changed flags) into this view now. */
    public void setContent(Object content) {
        this.content = content;
        disposed = false;
        // Compose's ComposeView composes only once the view is attached to a window; this stub
        // composes here even while the view is detached.
        composer.compose(this, content);
    }

    /**
     * As Compose measures its root with the window's bounds as its maximum, content that fills
     * (a Scaffold, fillMaxSize) takes the whole space offered even where this view wraps its content.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(filled(widthMeasureSpec), filled(heightMeasureSpec));
    }

    private static int filled(int spec) {
        return MeasureSpec.getMode(spec) == MeasureSpec.AT_MOST ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(spec), MeasureSpec.EXACTLY) : spec;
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
