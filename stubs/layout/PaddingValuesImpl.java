// Stand-in for Compose's PaddingValues implementation: four plain dp values.
package layout;

import java.util.Arrays;

public final class PaddingValuesImpl implements PaddingValues {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingValuesImpl(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PaddingValuesImpl && ((PaddingValuesImpl) o).start == start && ((PaddingValuesImpl) o).top == top && ((PaddingValuesImpl) o).end == end && ((PaddingValuesImpl) o).bottom == bottom;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new float[]{start, top, end, bottom});
    }
}
