/*
 * Shows a grid of color, background or text-color cells. The layout and holder are fixed per
 * instance by mode, not by view type. Modes 0 and 2 both use the color layout, draw a picker image
 * in cell 0 and fill later cells with a ColorModel's color. Mode 1 loads each entry as an image
 * with Glide, and any other mode paints a TextColorViewHolder swatch for every entry. Each created
 * holder receives the same ItemSelectListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import dorbelor.birthdayframe.greetingswishes.R;
import dorbelor.birthdayframe.greetingswishes.model.ColorModel;

import com.bumptech.glide.Glide;

import app.adapter.holders.AddBgViewHolder;
import app.adapter.holders.ColorLayoutViewHolder;
import app.adapter.holders.TextColorViewHolder;
import app.ui.ItemSelectListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ColorAdapter extends RecyclerView.Adapter {

    public final List list;

    public final Context context;

    public final ItemSelectListener listener;
    /**
     * Set once at construction. Both onCreateViewHolder and onBindViewHolder switch on it, so one
     * adapter instance never mixes holder kinds.
     */
    public final int mode;

    public ColorAdapter(List list, Context context, ItemSelectListener listener) {
        // The short form selects mode 0.
        this(list, context, listener, 0);
    }

    public ColorAdapter(List list, Context context,ItemSelectListener listener, int type) {
        mode = type;
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Every mode returns list.size(). In modes 0 and 2, entry 0 is counted but its contents are
     * never read, since that cell shows the picker image.
     */
    public int getItemCount() {
        switch (mode) {
            default:
                return this.list.size();
            case 1:
                return this.list.size();
            case 2:
                return this.list.size();
            case 3:
                return this.list.size();
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
                Intrinsics.checkNotNullParameter(colorViewHolder, "holder");
                ImageView imageView = colorViewHolder.colorImageView;

                // The first entry is the color picker image.
                if (position == 0) {
                    imageView.setImageResource(R.drawable.colorimg);
                } else {
                    // Clearing the drawable matters when a holder that showed the picker at
                    // position 0 is recycled to a color cell; otherwise the picker image would
                    // cover the background color.
                    imageView.setImageDrawable(null);
                    // Entries from index 1 onward must be ColorModel instances, or the cast throws
                    // ClassCastException.
                    imageView.setBackgroundColor(((ColorModel) this.list.get(position)).getColor());
                }
                return;
            case 1:
                AddBgViewHolder viewHolder = (AddBgViewHolder) holder;
                Intrinsics.checkNotNullParameter(viewHolder, "holder");
                Object obj = this.list.get(position);


                // The entry is passed to Glide unchanged, so it can be any model Glide can load.
                // loading_img is shown as a thumbnail until the full image arrives, which is then
                // center-cropped into the cell.
                Glide.with(this.context).load(obj).thumbnail(Glide.with(this.context).load(R.drawable.loading_img)).centerCrop().into(viewHolder.imageView);
                return;
            case 2:
                ColorLayoutViewHolder colorLayoutViewHolder = (ColorLayoutViewHolder) holder;
                Intrinsics.checkNotNullParameter(colorLayoutViewHolder, "holder");
                ImageView view = colorLayoutViewHolder.imageView;

                if (position == 0) {
                    view.setImageResource(R.drawable.colorimg);
                } else {
                    view.setImageDrawable(null);
                    view.setBackgroundColor(((ColorModel) this.list.get(position)).getColor());
                }
                return;
            default:
                TextColorViewHolder textColorViewHolder = (TextColorViewHolder) holder;
                Intrinsics.checkNotNullParameter(textColorViewHolder, "holder");
                // Unlike modes 0 and 2, there is no picker cell here, so entry 0 must also be a
                // ColorModel.
                int colorcode = ((ColorModel) this.list.get(position)).getColor();
                textColorViewHolder.colorView.setBackgroundColor(colorcode);
                return;
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSelectListener listener = this.listener;
        // viewType is ignored and the mode alone decides the layout. Mode 2 inflates the same
        // colorlayout as mode 0 but wraps it in a ColorLayoutViewHolder.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.colorlayout, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                return new ColorViewHolder(view, listener);
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.addbgcarditem, parent, false);
                Intrinsics.checkNotNullExpressionValue(view2, "inflate(...)");
                return new AddBgViewHolder(view2, listener);
            case 2:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.colorlayout, parent, false);
                Intrinsics.checkNotNullExpressionValue(view3, "inflate(...)");

                return new ColorLayoutViewHolder(view3, listener);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.textcolorlayout, parent, false);
                Intrinsics.checkNotNullExpressionValue(view4, "inflate(...)");
                return new TextColorViewHolder(view4, listener);
        }
    }
}
