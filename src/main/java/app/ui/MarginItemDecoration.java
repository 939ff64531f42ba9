/*
 * Gives every RecyclerView item the same horizontal margin on both sides. The margin is read once
 * at construction from a dimension resource, in pixels truncated to int. Top and bottom offsets
 * are left as passed in.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dorbelor.birthdayframe.greetingswishes.R;

import kotlin.jvm.internal.Intrinsics;

public final class MarginItemDecoration extends RecyclerView.ItemDecoration {
    public final int margin;

    public MarginItemDecoration(Context context) {
        this.margin = (int) context.getResources().getDimension(R.dimen.viewpager_current_item_horizontal_margin);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Adjacent items are separated by twice the margin; for example, 16px on each side gives
        // 32px between neighbours.
        rect.left = this.margin;
        rect.right = this.margin;
    }
}
