package textlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.text.TextDirectionHeuristics;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextParamsTest {

    private static TextPaint paint(float size) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(size);
        return paint;
    }

    @Test
    public void equalityAndHashFollowTheFourFields() {
        TextParams a = new TextParams(paint(12f), TextDirectionHeuristics.LTR, 1, 0);
        TextParams b = new TextParams(paint(12f), TextDirectionHeuristics.LTR, 1, 0);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new TextParams(paint(14f), TextDirectionHeuristics.LTR, 1, 0));
        assertNotEquals(a, new TextParams(paint(12f), TextDirectionHeuristics.RTL, 1, 0));
        assertNotEquals(a, new TextParams(paint(12f), TextDirectionHeuristics.LTR, 2, 0));
        assertNotEquals(a, new TextParams(paint(12f), TextDirectionHeuristics.LTR, 1, 1));
    }
}
