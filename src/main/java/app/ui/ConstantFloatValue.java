package app.ui;

/**
 * Holds one float fixed at construction.
 */
public final class ConstantFloatValue implements y3.l_2 {
    public final float value;

    public ConstantFloatValue(float value) {
        this.value = value;
    }
}
