/*
 * Pins every derived field of CieViewingConditions.DEFAULT to fixed expected values, so any change
 * to how the default viewing conditions are computed fails here.
 */
package color;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CieViewingConditionsTest {

    @Test
    public void defaultIsCam16UnderD65WithMidGreyBackground() {
        CieViewingConditions vc = CieViewingConditions.DEFAULT;
        // Computed floats are compared within 1e-5, and the larger achromatic response within
        // 1e-3. surroundImpact and discountDegree must match exactly.
        assertEquals(0.184187f, vc.backgroundRatio, 1e-5f);
        assertEquals(29.981f, vc.achromaticResponse, 1e-3f);
        assertEquals(1.016919f, vc.brightnessInduction, 1e-5f);
        assertEquals(1.016919f, vc.chromaticInduction, 1e-5f);
        assertEquals(0.69f, vc.surroundImpact, 0f);
        assertEquals(1.0f, vc.discountDegree, 0f);
        assertArrayEquals(new float[]{1.021178f, 0.986308f, 0.933961f}, vc.adaptedWhite, 1e-5f);
        assertEquals(0.388481f, vc.luminanceAdapted, 1e-5f);
        assertEquals(0.789483f, vc.luminanceRoot, 1e-5f);
        assertEquals(1.909170f, vc.nonlinearityZ, 1e-5f);
    }
}
