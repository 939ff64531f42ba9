package app.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Carousel page transformer: moves each page towards the current one by value pixels per page of
 * distance, so the neighbours show at the sides.
 */
public final class ConstantFloatValue implements ViewPager2.PageTransformer {
    public final float value;

    public ConstantFloatValue(float value) {
        this.value = value;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-this.value * position);
    }
}
