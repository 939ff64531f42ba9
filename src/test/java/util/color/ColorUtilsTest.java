/*
 * Pins ColorUtils results to known values: compositing, the contrast range from 1 to 21,
 * luminance, HSL and XYZ conversion, and the smallest alpha that reaches a contrast target.
 */
package util.color;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorUtilsTest {
    @Test
    public void compositeContrastConversionsAndAlpha() {
        assertEquals(0xFF808080, ColorUtils.compositeColors(0x80FFFFFF, Color.BLACK));
        assertEquals(21.0, ColorUtils.contrastRatio(Color.WHITE, Color.BLACK), 1e-9);
        // Red's relative luminance equals the red coefficient 0.2126, because its green and blue
        // channels are 0.
        assertEquals(0.2126, ColorUtils.relativeLuminance(Color.RED), 1e-4);
        float[] hsl = new float[3];
        ColorUtils.rgbToHsl(255, 0, 0, hsl);
        assertArrayEquals(new float[]{0f, 1f, 0.5f}, hsl, 1e-6f);
        assertEquals(Color.WHITE, ColorUtils.xyzToRgb(95.047, 100.0, 108.883));

        // These checks prove alpha is the exact boundary: at alpha the contrast passes 4.5:1, and
        // at alpha - 1 it falls short. 0xCCCCCC cannot reach 4.5:1 even when fully opaque (about
        // 1.6:1), so the result is -1.
        int alpha = ColorUtils.minAlphaForContrast(4.5f, Color.BLACK, Color.WHITE);
        assertTrue(ColorUtils.contrastRatio(ColorUtils.withAlpha(Color.BLACK, alpha), Color.WHITE) >= 4.5);
        assertTrue(ColorUtils.contrastRatio(ColorUtils.withAlpha(Color.BLACK, alpha - 1), Color.WHITE) < 4.5);
        assertEquals(-1, ColorUtils.minAlphaForContrast(4.5f, 0xFFCCCCCC, Color.WHITE));
    }
}
