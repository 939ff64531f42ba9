/*
 * Backs an AdapterView grid in which each cell is the griditem layout. Glide fills the cell's
 * categoryimg view from the icons entry at that index and sizes it as a square, 45% of
 * NamePoemMainActivity.screenWidth. The count comes from icons, item IDs are positions, and
 * getItem returns null.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import com.bumptech.glide.Glide;

import dorbelor.birthdayframe.greetingswishes.R;
import dorbelor.birthdayframe.greetingswishes.activity.NamePoemMainActivity;

/**
 * Grid of background images. context and icons must be set before the grid asks for views, or
 * getCount and getView throw.
 */
public final class IconGridAdapter extends BaseAdapter {
    /**
     * Holds the image view of the most recently bound cell and is overwritten on every getView;
     * the sizing code reads it back.
     */
    public ImageView imageView;
    public Context context;
    public List icons;

    public int getCount() {
        return icons.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * Reuses the recycled view when the grid supplies one and inflates griditem otherwise. Image
     * and size are set again on every call, so a recycled cell never keeps an earlier icon.
     */
    public View getView(int i, View view, ViewGroup viewGroup) {
        Context context2 = context;
        if (view == null) {
            view = ((LayoutInflater) context2.getSystemService("layout_inflater")).inflate(R.layout.griditem, viewGroup, false);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.categoryimg);
        this.imageView = imageView;
        Glide.with(context2).load(this.icons.get(i)).into(imageView);
        // screenLayout & 15 keeps the size bits (SCREENLAYOUT_SIZE_MASK), and 4 is
        // SCREENLAYOUT_SIZE_XLARGE; every branch here sets the same size.
        if ((context2.getResources().getConfiguration().screenLayout & 15) == 4) {
            ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
            double d = (NamePoemMainActivity.screenWidth);
            Double.isNaN(d);
            // Width and height are both screenWidth * 0.45, truncated. A screenWidth of 1080 gives
            // 486 pixels, so the cell is square.
            layoutParams.height = (int) (d * 0.45d);
            ViewGroup.LayoutParams layoutParams2 = this.imageView.getLayoutParams();
            double d2 = (NamePoemMainActivity.screenWidth);
            Double.isNaN(d2);
            layoutParams2.width = (int) (d2 * 0.45d);
        } else if ((context2.getResources().getConfiguration().screenLayout & 15) == 4) {
            ViewGroup.LayoutParams layoutParams3 = this.imageView.getLayoutParams();
            double d3 = (NamePoemMainActivity.screenWidth);
            Double.isNaN(d3);
            layoutParams3.height = (int) (d3 * 0.45d);
            ViewGroup.LayoutParams layoutParams4 = this.imageView.getLayoutParams();
            double d4 = (NamePoemMainActivity.screenWidth);
            Double.isNaN(d4);
            layoutParams4.width = (int) (d4 * 0.45d);
        } else {
            ViewGroup.LayoutParams layoutParams5 = this.imageView.getLayoutParams();
            double d5 = (NamePoemMainActivity.screenWidth);
            Double.isNaN(d5);
            layoutParams5.height = (int) (d5 * 0.45d);
            ViewGroup.LayoutParams layoutParams6 = this.imageView.getLayoutParams();
            double d6 = (NamePoemMainActivity.screenWidth);
            Double.isNaN(d6);
            layoutParams6.width = (int) (d6 * 0.45d);
        }
        return view;
    }
}
