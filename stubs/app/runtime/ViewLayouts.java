// Part of the Compose stand-in: places a composed view in its parent as its modifier and its layout's policy ask (sizes, weight, alignment, spacing, padding, background, clicks).
package app.runtime;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import layout.SpacedAligned;
import layout.PaddingValuesImpl;

public final class ViewLayouts {
    private ViewLayouts() {
    }

    /** The ARGB of a packed Compose colour. */
    public static int argb(long color) {
        return (int) (color >>> 32);
    }

    public static int px(View view, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getResources().getDisplayMetrics()));
    }

    /** A solid fill with the shape's rounded corners (a RoundedCornerShape), or square ones. */
    public static GradientDrawable fill(View view, int argb, Object shape) {
        GradientDrawable fill = new GradientDrawable();
        fill.setColor(argb);
        if (shape instanceof graphics.RoundedCornerShape) {
            fill.setCornerRadius(px(view, ((graphics.RoundedCornerShape) shape).radius));
        }
        return fill;
    }

    /** The gravity an alignment names: TopStart, BottomCenter, CenterVertically, Start, ... */
    public static int gravity(Object alignment) {
        String name = String.valueOf(alignment);
        int gravity = 0;
        if (name.startsWith("Top")) {
            gravity |= Gravity.TOP;
        } else if (name.startsWith("Bottom")) {
            gravity |= Gravity.BOTTOM;
        } else if (name.startsWith("Center") && !name.equals("CenterHorizontally")) {
            gravity |= Gravity.CENTER_VERTICAL;
        }
        if (name.endsWith("Start")) {
            gravity |= Gravity.START;
        } else if (name.endsWith("End")) {
            gravity |= Gravity.END;
        } else if (name.endsWith("Center") || name.equals("CenterHorizontally")) {
            gravity |= Gravity.CENTER_HORIZONTAL;
        }
        return gravity;
    }

    /**
     * A layout node's view takes its policy: a column or row aligns its children across its axis
     * and keeps a spacedBy gap between them; a box keeps its content alignment for its children.
     */
    public static void takePolicy(ViewGroup view, app.layout.ColumnLayout.Policy policy) {
        view.setTag(policy);
        if (!(view instanceof LinearLayout)) {
            return;
        }
        LinearLayout linear = (LinearLayout) view;
        if (policy.alignment != null) {
            linear.setGravity(gravity(policy.alignment));
        }
        if (policy.arrangement instanceof SpacedAligned) {
            GradientDrawable gap = new GradientDrawable();
            int space = px(view, ((SpacedAligned) policy.arrangement).space);
            gap.setSize(space, space);
            linear.setDividerDrawable(gap);
            linear.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
    }

    /**
     * Gives view the layout params its modifier asks for in parent. Padding before a background
     * or border is outside it (a margin), after it inside (the view's padding).
     */
    public static void place(View view, Object modifier, ViewGroup parent) {
        ViewGroup.MarginLayoutParams params;
        boolean vertical = false;
        if (parent instanceof LinearLayout) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            vertical = ((LinearLayout) parent).getOrientation() == LinearLayout.VERTICAL;
        } else {
            FrameLayout.LayoutParams frame = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (parent.getTag() instanceof app.layout.ColumnLayout.Policy) {
                frame.gravity = gravity(((app.layout.ColumnLayout.Policy) parent.getTag()).alignment);
            }
            params = frame;
        }
        if (view.getLayoutParams() != null) {
            params.width = view.getLayoutParams().width;
            params.height = view.getLayoutParams().height;
        }
        List<Object> elements = new ArrayList<>();
        if (modifier instanceof app.runner.Modifier) {
            ((app.runner.Modifier) modifier).collect(elements);
        }
        int[] margin = new int[4];
        int[] padding = new int[4];
        boolean drawn = false;
        for (Object element : elements) {
            if (element instanceof ui.Modifiers.Clickable) {
                ui.Modifiers.Clickable clickable = (ui.Modifiers.Clickable) element;
                view.setEnabled(clickable.enabled);
                // Only the listener and the enabled state are set; Compose's clickable also draws
                // its default indication, such as a ripple, and nothing here draws one.
                view.setOnClickListener(v -> clickable.onClick.invoke());
                continue;
            }
            if (!(element instanceof ui.Modifiers.Element)) {
                continue;
            }
            Object[] values = ((ui.Modifiers.Element) element).values;
            switch (((ui.Modifiers.Element) element).name) {
                case "fillMaxSize":
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    break;
                case "fillMaxWidth":
                    float fraction = (Float) values[0];
                    // Less than all of it: that share of the screen's width, which the boxes using one span.
                    params.width = fraction >= 1F ? ViewGroup.LayoutParams.MATCH_PARENT
                            : Math.round(fraction * view.getResources().getDisplayMetrics().widthPixels);
                    break;
                case "height":
                    params.height = px(view, (Float) values[0]);
                    break;
                case "width":
                    params.width = px(view, (Float) values[0]);
                    break;
                case "size":
                    params.width = px(view, (Float) values[0]);
                    params.height = params.width;
                    break;
                case "weight":
                    if (params instanceof LinearLayout.LayoutParams) {
                        ((LinearLayout.LayoutParams) params).weight = (Float) values[0];
                        if (vertical) {
                            params.height = 0;
                        } else {
                            params.width = 0;
                        }
                    }
                    break;
                case "align":
                    if (params instanceof FrameLayout.LayoutParams) {
                        ((FrameLayout.LayoutParams) params).gravity = gravity(values[0]);
                    } else {
                        ((LinearLayout.LayoutParams) params).gravity = gravity(values[0]);
                    }
                    break;
                case "padding":
                    int[] sides = drawn ? padding : margin;
                    if (values[0] instanceof PaddingValuesImpl) {
                        PaddingValuesImpl p = (PaddingValuesImpl) values[0];
                        values = new Object[]{p.start, p.top, p.end, p.bottom};
                    }
                    for (int i = 0; i < 4; i++) {
                        sides[i] += px(view, (Float) values[i]);
                    }
                    break;
                case "background":
                    view.setBackground(fill(view, argb((Long) values[0]), values[1]));
                    drawn = true;
                    break;
                case "border":
                    Drawable background = view.getBackground();
                    GradientDrawable border = background instanceof GradientDrawable ? (GradientDrawable) background
                            : fill(view, 0, values[2]);
                    border.setStroke(px(view, (Float) values[0]), argb(((graphics.SolidColor) values[1]).value));
                    view.setBackground(border);
                    drawn = true;
                    break;
                default:
                    break;
            }
        }
        params.setMargins(margin[0], margin[1], margin[2], margin[3]);
        params.setMarginStart(margin[0]);
        params.setMarginEnd(margin[2]);
        if (padding[0] + padding[1] + padding[2] + padding[3] > 0) {
            view.setPaddingRelative(padding[0], padding[1], padding[2], padding[3]);
        }
        view.setLayoutParams(params);
        if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            widenWrapping(parent);
        }
    }

    /**
     * A child that fills its parent's width takes the whole width the parent is offered, and so
     * does a parent that wraps its children, as in Compose; Android's wrapping layouts would not
     * count such a child.
     */
    private static void widenWrapping(ViewGroup parent) {
        for (View up = parent; up != null && !(up instanceof platform.ComposeView); up = up.getParent() instanceof View ? (View) up.getParent() : null) {
            ViewGroup.LayoutParams params = up.getLayoutParams();
            if (params == null || params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                return;
            }
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    /** Enabled, the colour; disabled, Material's on-surface colour at that alpha, so that the two states differ. */
    public static ColorStateList enabledOr(int argb, int disabledAlpha) {
        return new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {}}, new int[]{disabledAlpha << 24 | 0x1C1B1F, argb});
    }
}
