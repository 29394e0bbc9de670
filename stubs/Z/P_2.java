// Stand-in for Compose's PaddingValues implementation under its short name: four plain dp values.
package Z;

import java.util.Arrays;

public final class P_2 implements O_2 {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public P_2(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof P_2 && ((P_2) o).start == start && ((P_2) o).top == top && ((P_2) o).end == end && ((P_2) o).bottom == bottom;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new float[]{start, top, end, bottom});
    }
}
