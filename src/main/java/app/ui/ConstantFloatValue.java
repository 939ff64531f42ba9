package app.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds one float fixed at construction.
 */
public final class ConstantFloatValue implements ViewPager2.PageTransformer {
    public final float value;

    public ConstantFloatValue(float value) {
        this.value = value;
    }

    /** Carousel: each page moves towards the current one by value per page, so neighbours peek. */
    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-this.value * position);
    }
}
