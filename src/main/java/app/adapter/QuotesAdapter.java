/*
 * Shows a list of quote strings as cards in alternating colors, with native ad rows taking some
 * positions. getItemViewType picks the row kind. onCreateViewHolder inflates either the ad
 * container or the quote card and binds its views. onBindViewHolder then gives quote cards their
 * text, background and click handler, and asks AdManager to show a native ad in each ad row's
 * container.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import dorbelor.birthdayframe.greetingswishes.R;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import app.ui.AdManager;
import app.ui.ItemSelectionListener;
import app.ui.bindings.NativeAdBinding;
import app.card.MaterialCardBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class QuotesAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<String> quotes;
    /**
     * Created from the first parent's context and reused for every later row.
     */
    public LayoutInflater inflater;


    public final ItemSelectionListener listener;

    public QuotesAdapter(FragmentActivity context, List<String> quotes, ItemSelectionListener listener) {
        Intrinsics.checkNotNullParameter(quotes, "list");
        this.activity = context;
        this.quotes = quotes;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        // The count equals the number of quotes. Ad rows take over those indexes instead of being
        // inserted, so no quote is shown at an ad index.
        return quotes.size();
    }

    // Every sixth row is a native ad.
    @Override
    public int getItemViewType(int position) {
        // Type 1 is an ad. Position 5 gives (5 + 1) % 6 == 0, so indexes 5, 11, 17 and so on are
        // ads, while position 4 gives 5 % 6 != 0 and stays a quote.
        return ((position + 1) % 6 != 0) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        if (viewType == 1) {
            View item = inflater.inflate(R.layout.native_ad_container_row, parent, false);
            NativeAdBinding binding = NativeAdBinding.bind(item);

            return new QuoteNativeAdViewHolder(binding);
        } else {
            View item = inflater.inflate(R.layout.qoutes_list_row_layout, parent, false);
            int id = R.id.quotesText;
            // The row layout's root must be a MaterialCardView, or the cast throws.
            MaterialCardView root = (MaterialCardView) item;
            TextView textView = (TextView) ViewBindings.findChildViewById(item, id);
            if (textView != null) {
                // The root card is passed twice, as both the binding root and its card view.
                MaterialCardBinding binding = new MaterialCardBinding(root, root, textView);
                return new MaterialCardHolder(binding);
            }
            // A missing quotesText child throws with the view's resource name, in the same way
            // generated view binding does.
            String missingId = item.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof MaterialCardHolder) {
            // Even positions get a white card and odd positions the ARGB color FFFAF8FD, which
            // gives alternating stripes.
            if (position % 2 == 0) {
                ((MaterialCardView) ((MaterialCardHolder) holder).binding.cardView).setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                ((MaterialCardView) ((MaterialCardHolder) holder).binding.cardView).setCardBackgroundColor(Color.parseColor("#FFFAF8FD"));
            }
            String s = quotes.get(position).toString();
            ((TextView) ((MaterialCardHolder) holder).binding.textView).setText(s);
            ((TextView) ((MaterialCardHolder) holder).binding.textView).setOnClickListener(new RowClickListener(this, position, 5));

        } else if (holder instanceof QuoteNativeAdViewHolder) {
            LinearLayout adContainerHolder = ((QuoteNativeAdViewHolder) holder).binding.nativeAdContainer;
            Intrinsics.checkNotNullExpressionValue(adContainerHolder, "nativeAdContainer");
            // This runs on every bind, so a recycled ad row asks AdManager to fill its container
            // again.
            AdManager.showNativeAd(activity, adContainerHolder);
        }
    }


}
