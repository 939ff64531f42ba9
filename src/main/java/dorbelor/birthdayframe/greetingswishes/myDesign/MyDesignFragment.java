/*
 * Shows the card images from CardImageBinder.getCardImages as pages of a ViewPager2, with share,
 * WhatsApp and delete buttons. onCreateView binds the layout views and refills designs, then
 * either shows the empty message with the buttons hidden or loads a banner and the pager adapter.
 * It then sets the pager's transformer and margin decoration and attaches one
 * MyDesignClickListener per button. onResume repeats the refill and empty check, and loadDesigns
 * builds a fresh ImageAdapter from a new read of the card images. binding must be set by
 * onCreateView before onResume or loadDesigns run, or they throw.
 */
package dorbelor.birthdayframe.greetingswishes.myDesign;


import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.AdManager;

import dorbelor.birthdayframe.greetingswishes.R;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;

import app.preview.ImageAdapter;
import app.preview.MyDesignClickListener;

import app.ui.CardImageBinder;
import app.ui.ConstantFloatValue;
import app.ui.MarginItemDecoration;


import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import widgets.FragmentMyDesignBinding;

public final class MyDesignFragment extends Fragment {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Set only in onCreateView after every required view is found. Each later read checks for null
     * and throws UninitializedPropertyAccessException naming binding, so onResume and loadDesigns
     * must not run before the view exists.
     */
    public FragmentMyDesignBinding binding;
    /**
     * Final, so it is cleared and refilled in place rather than replaced.
     */
    public final ArrayList<String> designs;


    /**
     * Replaced by a new adapter on every loadDesigns call; the pager is pointed at the newest one
     * and the older one is dropped.
     */
    public ImageAdapter myDesignAdapter;

    /**
     * Refilled from the card images in onCreateView and onResume, so it follows the saved files. Its
     * emptiness then decides the layout in both onCreateView and onResume.
     */
    public MyDesignFragment() {
        this.designs = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws if inflater is null. The layout itself is inflated with the fragment's
        // getLayoutInflater, with attachToRoot false because the fragment manager adds the
        // returned root to container.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = getLayoutInflater().inflate(R.layout.fragment_my_design, container, false);
        // id always holds the resource being looked up next, so a null lookup falls through to the
        // throw at the end with that view's name. The order is ad container, message, delete,
        // share, WhatsApp, then pager.
        int id = R.id.ll_ad_saved;
        LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, R.id.ll_ad_saved);
        if (linearLayout != null) {
            id = R.id.msg;
            MaterialTextView materialTextView = ViewBindings.findChildViewById(inflate, R.id.msg);
            if (materialTextView != null) {
                id = R.id.tv_delete;
                TextView textView = ViewBindings.findChildViewById(inflate, R.id.tv_delete);
                if (textView != null) {
                    id = R.id.tv_Share;
                    TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.tv_Share);
                    if (textView2 != null) {
                        id = R.id.tv_whatsapp;
                        TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.tv_whatsapp);
                        if (textView3 != null) {
                            id = R.id.vp_my_design;
                            ViewPager2 viewPager2 = ViewBindings.findChildViewById(inflate, R.id.vp_my_design);
                            if (viewPager2 != null) {
                                // The cast requires the layout's root to be a ConstraintLayout;
                                // any other root type throws ClassCastException.
                                this.binding = new FragmentMyDesignBinding((ConstraintLayout) inflate, linearLayout, materialTextView, textView, textView2, textView3, viewPager2);
                                ArrayList arrayList = this.designs;
                                // Refilled on each view creation, so coming back shows no duplicates.
                                arrayList.clear();
                                Context requireContext = requireContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                                // Only the emptiness of what getCardImages returns for this
                                // context is used in this method.
                                arrayList.addAll(CardImageBinder.getCardImages(requireContext));
                                // Empty case, for example zero saved images: the message becomes
                                // VISIBLE (0) and the three buttons INVISIBLE (4), which keeps
                                // their space in the layout. No adapter is set, so the pager stays
                                // empty.
                                if (arrayList.isEmpty()) {
                                    FragmentMyDesignBinding adSessionRegistry = this.binding;
                                    if (adSessionRegistry == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((MaterialTextView) adSessionRegistry.msg).setVisibility(0);

                                    FragmentMyDesignBinding adSessionRegistry2 = this.binding;
                                    if (adSessionRegistry2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TextView) adSessionRegistry2.tvDelete).setVisibility(4);

                                    FragmentMyDesignBinding adSessionRegistry3 = this.binding;
                                    if (adSessionRegistry3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TextView) adSessionRegistry3.tvShare).setVisibility(4);

                                    FragmentMyDesignBinding adSessionRegistry4 = this.binding;
                                    if (adSessionRegistry4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TextView) adSessionRegistry4.tvWhatsapp).setVisibility(4);

                                } else {
                                    FragmentActivity requireActivity = requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                                    FragmentMyDesignBinding adSessionRegistry5 = this.binding;
                                    if (adSessionRegistry5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    LinearLayout adContainer = (LinearLayout) adSessionRegistry5.llAdSaved;
                                    Intrinsics.checkNotNullExpressionValue(adContainer, "llAdSaved");
                                    // The banner is loaded only when AdManager.adsEnabled is set.
                                    // removeAllViews first clears any children the container
                                    // already has, so it holds only what loadBanner adds.
                                    if (AdManager.adsEnabled) {
                                        adContainer.removeAllViews();
                                        AdManager.loadBanner(requireActivity, adContainer);
                                    }
                                    FragmentMyDesignBinding adSessionRegistry6 = this.binding;
                                    if (adSessionRegistry6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((MaterialTextView) adSessionRegistry6.msg).setVisibility(4);
                                    // Works here because binding was assigned above; this is the
                                    // first of the two loads on first display.
                                    loadDesigns();
                                }
                                FragmentMyDesignBinding adSessionRegistry7 = this.binding;
                                if (adSessionRegistry7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Pager setup runs in both branches, so an empty list still gets
                                // the transformer, decoration and listeners.
                                ViewPager2 vpMyDesign = (ViewPager2) adSessionRegistry7.vpMyDesign;
                                Intrinsics.checkNotNullExpressionValue(vpMyDesign, "vpMyDesign");
                                Context requireContext2 = requireContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                                // Keeps one page on each side of the current one laid out, so the
                                // neighbouring pages are ready to be drawn.
                                vpMyDesign.setOffscreenPageLimit(1);
                                Resources resources = vpMyDesign.getResources();
                                // getDimension returns pixels, so the sum is in pixels. For
                                // example, 24 px of visible next item plus 16 px of current margin
                                // gives 40.0f for the transformer.
                                float dimension = resources.getDimension(R.dimen.viewpager_next_item_visible) + resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin);
                                ConstantFloatValue compositePageTransformer = new ConstantFloatValue(dimension);
                                ViewPager2.PageTransformer transformer = compositePageTransformer;
                                vpMyDesign.setPageTransformer(transformer);
                                RecyclerView.ItemDecoration marginItemDecoration = new MarginItemDecoration(requireContext2);
                                // The pager passes item decorations on to its inner RecyclerView.
                                vpMyDesign.addItemDecoration(marginItemDecoration);
                                FragmentMyDesignBinding adSessionRegistry8 = this.binding;
                                if (adSessionRegistry8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((TextView) adSessionRegistry8.tvShare).setOnClickListener(new MyDesignClickListener(this, 2));
                                FragmentMyDesignBinding adSessionRegistry9 = this.binding;
                                if (adSessionRegistry9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((TextView) adSessionRegistry9.tvWhatsapp).setOnClickListener(new MyDesignClickListener(this, 1));
                                FragmentMyDesignBinding adSessionRegistry10 = this.binding;
                                if (adSessionRegistry10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((TextView) adSessionRegistry10.tvDelete).setOnClickListener(new MyDesignClickListener(this, 0));
                                FragmentMyDesignBinding adSessionRegistry11 = this.binding;
                                if (adSessionRegistry11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The root returned is the ConstraintLayout inflated above, which
                                // the binding holds.
                                return adSessionRegistry11.getRoot();
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still names that view, so the message
        // carries its full resource name in package:type/entry form.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * This runs after onCreateView, so on first display loadDesigns runs twice and the second
     * adapter replaces the first. The empty check uses designs, read again here from the current
     * card images.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.designs.clear();
        this.designs.addAll(CardImageBinder.getCardImages(requireContext()));
        // Same empty layout as in onCreateView. The early return skips loadDesigns, so whatever
        // adapter the pager already has stays attached.
        if (this.designs.isEmpty()) {
            FragmentMyDesignBinding adSessionRegistry = this.binding;
            if (adSessionRegistry == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialTextView) adSessionRegistry.msg).setVisibility(0);

            FragmentMyDesignBinding adSessionRegistry2 = this.binding;
            if (adSessionRegistry2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) adSessionRegistry2.tvDelete).setVisibility(4);

            FragmentMyDesignBinding adSessionRegistry3 = this.binding;
            if (adSessionRegistry3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) adSessionRegistry3.tvShare).setVisibility(4);

            FragmentMyDesignBinding adSessionRegistry4 = this.binding;
            if (adSessionRegistry4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) adSessionRegistry4.tvWhatsapp).setVisibility(4);

            return;
        }
        FragmentMyDesignBinding adSessionRegistry5 = this.binding;
        if (adSessionRegistry5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) adSessionRegistry5.msg).setVisibility(4);
        ((TextView) adSessionRegistry5.tvDelete).setVisibility(0);
        ((TextView) adSessionRegistry5.tvShare).setVisibility(0);
        ((TextView) adSessionRegistry5.tvWhatsapp).setVisibility(0);
        // Builds a new adapter from a fresh read of the card images, not from designs.
        loadDesigns();
    }

    public final void loadDesigns() {
        ImageAdapter imageAdapter = new ImageAdapter();
        // The adapter's list is created here before use; it is a separate list from designs.
        imageAdapter.imageUrls = new ArrayList<>();
        this.myDesignAdapter = imageAdapter;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Read again here, apart from designs, so the adapter shows the images as they are at this
        // moment.
        List cardImages = CardImageBinder.getCardImages(requireContext);
        ArrayList arrayList = imageAdapter.imageUrls;
        arrayList.clear();
        arrayList.addAll(cardImages);
        // Notified before the adapter is attached; setAdapter below makes the pager lay out from
        // the filled list.
        imageAdapter.notifyDataSetChanged();
        FragmentMyDesignBinding adSessionRegistry = this.binding;
        if (adSessionRegistry == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewPager2 viewPager2 = (ViewPager2) adSessionRegistry.vpMyDesign;
        ImageAdapter imageAdapter2 = this.myDesignAdapter;
        // This null check cannot trigger, since myDesignAdapter was assigned just above.
        if (imageAdapter2 != null) {
            viewPager2.setAdapter(imageAdapter2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myDesignAdapter");
            throw null;
        }
    }
}
