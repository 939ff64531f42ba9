/*
 * Performs color math on Android's packed ARGB ints: RGB to HSL, CIE XYZ to sRGB, relative
 * luminance, contrast ratio and source-over alpha compositing. contrastRatio blends a translucent
 * foreground onto the opaque background and divides the two luminances. minAlphaForContrast
 * searches alphas by calling withAlpha and contrastRatio. relativeLuminance writes full XYZ into a
 * per-thread scratch array, so repeated calls on one thread allocate only once.
 */
package util.color;

import android.graphics.Color;

public abstract class ColorUtils {

    /**
     * Each thread gets its own double[3], created lazily by relativeLuminance, so threads never
     * overwrite each other's values.
     */
    public static final ThreadLocal xyzBuffer = new ThreadLocal<>();

    /**
     * Components are expected in 0..255 and outHsl needs three slots; it receives hue in degrees
     * [0, 360] and saturation and lightness in [0, 1].
     */
    public static void rgbToHsl(int r, int g, int b, float[] outHsl) {
        float rf = r / 255f;
        float gf = g / 255f;
        float bf = b / 255f;
        float max = Math.max(rf, Math.max(gf, bf));
        float min = Math.min(rf, Math.min(gf, bf));
        float delta = max - min;
        float s;
        float h;
        float l = (max + min) / 2f;
        // Gray input has no hue or saturation, and this branch avoids dividing by a zero delta.
        if (max == min) {
            s = 0f;
            h = 0f;
        } else {
            if (max == rf) {
                // Pure red (255, 0, 0) gives delta 1, l 0.5, h 0 and s 1, so [0, 1, 0.5]; pink
                // (255, 0, 128) gives about -0.502 here, -30.1 after scaling and 329.9 after the
                // wrap below.
                h = ((gf - bf) / delta) % 6f;
            } else {
                h = max == gf ?
                        2f + ((bf - rf) / delta) :
                        4f + ((rf - gf) / delta);
            }
            // The divisor is never zero here, because max != min rules out l = 0 and l = 1.
            s = delta / (1f - Math.abs(2f * l - 1f));
        }
        h = h * 60f % 360f;
        // Java's % keeps the dividend's sign, so a negative hue needs 360 added.
        if (h < 0f) {
            h += 360f;
        }
        outHsl[0] = h < 0f ? 0f : Math.min(h, 360f);
        outHsl[1] = s < 0f ? 0f : Math.min(s, 1f);
        outHsl[2] = l < 0f ? 0f : Math.min(l, 1f);
    }

    /**
     * Inputs use the 0..100 XYZ scale, hence the division by 100; the branches apply the sRGB
     * transfer curve, and D65 white (95.047, 100, 108.883) gives linear values near 1 and so 255
     * on each channel.
     */
    public static int xyzToRgb(double x, double y, double z) {
        double r = (((3.2406 * x) + (-1.5372 * y)) + (-0.4986 * z)) / 100.0;
        double g = (((-0.9689 * x) + (1.8758 * y)) + (0.0415 * z)) / 100.0;
        double b = (((0.0557 * x) + (-0.204 * y)) + (1.057 * z)) / 100.0;
        double r2 = r > 0.0031308 ?
                (1.055 * Math.pow(r, 1.0 / 2.4)) - 0.055 :
                12.92 * r;
        double g2 = g > 0.0031308 ?
                (1.055 * Math.pow(g, 1.0 / 2.4)) - 0.055 :
                12.92 * g;
        double b2 = b > 0.0031308 ?
                (1.055 * Math.pow(b, 1.0 / 2.4)) - 0.055 :
                12.92 * b;
        int red = (int) Math.round(r2 * 255);
        int green = (int) Math.round(g2 * 255);
        int blue = (int) Math.round(b2 * 255);
        // Out-of-gamut XYZ can produce channels outside 0..255, so each is clamped before packing.
        int rgb = Color.rgb(
                red < 0 ? 0 : Math.min(red, 255),
                green < 0 ? 0 : Math.min(green, 255),
                blue < 0 ? 0 : Math.min(blue, 255)
        );
        return rgb;
    }


    public static double contrastRatio(int foreground, int background) {
        if (Color.alpha(background) != 255) {
            throw new IllegalArgumentException(
                    "background can not be translucent: #" +
                            Integer.toHexString(background)
            );
        }
        if (Color.alpha(foreground) < 255) {
            foreground = compositeColors(foreground, background);
        }

        // Adding 0.05 keeps the divisor above zero; black on white gives (1 + 0.05) / (0 + 0.05) =
        // 21, and equal colors give 1.
        double lu1 = relativeLuminance(foreground) + 0.05;
        double lu2 = relativeLuminance(background) + 0.05;
        // Now return the lighter luminance divided by the darker luminance
        return Math.max(lu1, lu2) / Math.min(lu1, lu2);
    }

    /**
     * Returns Y scaled to 0..1, filling X and Z as a side effect; white has every linear channel
     * at 1, so Y is (0.2126 + 0.7152 + 0.0722) * 100 = 100 and the result is 1.0.
     */
    public static double relativeLuminance(int color) {
        ThreadLocal buffer = ColorUtils.xyzBuffer;
        double[] outXyz = (double[]) buffer.get();
        if (outXyz == null) {
            outXyz = new double[3];
            buffer.set(outXyz);
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        if (outXyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        // Now we need to convert the RGB components from sRGB to linear-light-level values
        double sr = red / 255.0;
        double R;
        // Below 0.04045 the sRGB curve is linear, so the value is divided by 12.92 instead of
        // raised to the power 2.4.
        if (sr < 0.04045) {
            R = sr / 12.92;
        } else {
            R = Math.pow((sr + 0.055) / 1.055, 2.4);
        }
        double sg = green / 255.0;
        double G;
        if (sg < 0.04045) {
            G = sg / 12.92;
        } else {
            G = Math.pow((sg + 0.055) / 1.055, 2.4);
        }
        double sb = blue / 255.0;
        double B;
        if (sb < 0.04045) {
            B = sb / 12.92;
        } else {
            B = Math.pow((sb + 0.055) / 1.055, 2.4);
        }

        // Convert to XYZ; the Y component is the relative luminance
        outXyz[0] = (0.1805 * B + (0.3576 * G + 0.4124 * R)) * 100.0;
        double luminance = outXyz[1] = (0.0722 * B + (0.7152 * G + 0.2126 * R)) * 100.0;
        outXyz[2] = (B * 0.9505 + (G * 0.1192 + R * 0.0193)) * 100.0;
        return luminance / 100.0;
    }


    public static int minAlphaForContrast(float minContrastRatio,
                                          int foreground,
                                          int background) {
        if (Color.alpha(background) != 255) {
            throw new IllegalArgumentException(
                    "background can not be translucent: #" +
                            Integer.toHexString(background)
            );
        }
        int opaqueFg = withAlpha(foreground, 255);
        double opaqueBgRatio = contrastRatio(opaqueFg, background);
        // If even the opaque foreground misses the target, no alpha can reach it, which is
        // reported as -1.
        if (opaqueBgRatio < minContrastRatio) {
            return -1;
        }
        int minKnownPassAlpha = 0;
        int maxKnownFailAlpha = 255;
        int numIterations = 0;
        // Binary search for the lowest alpha that still meets the ratio
        while (numIterations <= 10 &&
                maxKnownFailAlpha - minKnownPassAlpha > 1) {
            int testAlpha = (minKnownPassAlpha + maxKnownFailAlpha) / 2;
            int testForeground = withAlpha(opaqueFg, testAlpha);
            double testRatio = contrastRatio(testForeground, background);
            if (testRatio < minContrastRatio) {
                minKnownPassAlpha = testAlpha;
            } else {
                maxKnownFailAlpha = testAlpha;
            }
            numIterations++;
        }
        // The result is the lowest tested alpha that met the target, or 255 if every tested alpha
        // fell short.
        return maxKnownFailAlpha;
    }


    public static int compositeColors(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        // The combined alpha is 255 minus the product of both transparencies, so an opaque
        // background gives 255.
        int a = 255 - (((255 - backgroundAlphaOf(bgAlpha)) * (255 - fgAlpha)) / 255);
        int r = compositeComponent(Color.red(foreground), fgAlpha,
                Color.red(background), bgAlpha, a);
        int g = compositeComponent(Color.green(foreground), fgAlpha,
                Color.green(background), bgAlpha, a);
        int b = compositeComponent(Color.blue(foreground), fgAlpha,
                Color.blue(background), bgAlpha, a);
        return Color.argb(a, r, g, b);
    }

    // The composite alpha takes the background's alpha as it is.
    public static int backgroundAlphaOf(int bgAlpha) {
        return bgAlpha;
    }

    public static int compositeComponent(int fgC, int fgA, int bgC, int bgA, int a) {
        // Two fully transparent inputs give a = 0; returning 0 avoids dividing by zero.
        if (a == 0) {
            return 0;
        }
        // White at alpha 128 over opaque black: a = 255 and (255 * 255 * 128 + 0) / (255 * 255) =
        // 128 per channel, a mid gray.
        return ((255 * fgC * fgA) + (bgC * bgA * (255 - fgA))) / (a * 255);
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Keeps the low 24 RGB bits and replaces the top byte; e.g. 0xFF336699 with alpha 0x80
        // becomes 0x80336699, a negative int, which is the normal packed form for alpha of 128 or
        // more.
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
