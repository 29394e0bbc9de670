// Stand-in for Compose's MeasurePolicy: here it only says which view a layout node becomes.
package app.layout;

public interface MeasurePolicy {
    int BOX = 0;
    int COLUMN = 1;
    int ROW = 2;

    /** BOX (a FrameLayout), COLUMN or ROW (a vertical or horizontal LinearLayout). */
    int layoutKind();
}
