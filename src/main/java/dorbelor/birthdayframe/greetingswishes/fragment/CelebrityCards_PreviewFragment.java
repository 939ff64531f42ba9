/*
 * Shows a swipeable ViewPager2 of celebrity cards, opened at a chosen position. The card list
 * comes from the static field any, which must be set before the view is created. The fragment
 * arguments supply the type passed to the adapter and the start position. onCreateView logs an
 * analytics event, hides the loading shimmer when the list has items, attaches a
 * PreviewPagerAdapter, registers a page change callback built from the swipe ad interval, and
 * requests a banner; onDestroyView unregisters that callback. The host activity captured in
 * onAttach is used for the adapter and the action bar title.
 */
package dorbelor.birthdayframe.greetingswishes.fragment;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import dorbelor.birthdayframe.greetingswishes.R;

import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.ActionBar;

import ads.AdUtils;
import app.ui.AdManager;
import app.ui.CardImageBinder;
import app.ui.PageChangeCallback;

import celebrity.CelebrityRowBinding;

import runtime.RuntimeChecks;

import java.util.List;

import app.adapter.PreviewPagerAdapter;

import app.ui.bindings.NativeAdBinding;

import kotlin.collections.CollectionsKt;

import app.state.ClickHandler;


public final class CelebrityCards_PreviewFragment extends Fragment {
    /**
     * Set in onAttach from the attaching context, which must be an Activity or the cast fails. It
     * is read in onCreateView and onViewCreated, which both run after attach.
     */
    public Activity activity;
    /**
     * Replaced from the arguments in onCreateView before the adapter is built.
     */
    public String type = "";
    /**
     * Replaced in onCreateView with the argument value, with 0 when the key is absent, or with
     * null when there are no arguments at all.
     */
    public Integer position = 0;
    public String title = "";

    public CelebrityRowBinding binding;
    /**
     * Static list shared by all instances. It must be assigned before onCreateView, or that method
     * throws an uninitialized-property error named any. The same list object goes to the adapter.
     */
    public static List any;

    @Override
    public final void onAttach(Context context) {
        RuntimeChecks.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RuntimeChecks.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_celebrity_card_preview, container, false);
        int id = R.id.adContainer;
        View adContainerView = ViewBindings.findChildViewById(view, R.id.adContainer);
        if (adContainerView != null) {
            LinearLayout adContainerLayout = (LinearLayout) adContainerView;
            // The adContainer view must be a LinearLayout; the same layout fills both slots of its
            // NativeAdBinding, and the banner later goes into its nativeAdContainer.
            NativeAdBinding adContainer = new NativeAdBinding(adContainerLayout, adContainerLayout);
            id = R.id.shimmer_lay;
            ShimmerFrameLayout shimmerLay = ViewBindings.findChildViewById(view, R.id.shimmer_lay);
            if (shimmerLay != null) {
                id = R.id.vp;
                ViewPager2 vp = ViewBindings.findChildViewById(view, R.id.vp);
                if (vp != null) {
                    ScrollView rootView = (ScrollView) view;
                    // The cast requires the layout's root to be a ScrollView; it is returned as
                    // the fragment's view at the end.
                    this.binding = new CelebrityRowBinding(rootView, adContainer, shimmerLay, vp, 8);
                    Bundle arguments = this.getArguments();
                    // String.valueOf turns a missing Bundle or key into the text "null" instead of
                    // a null reference, so the adapter always gets a non-null string.
                    this.type = String.valueOf(arguments != null ? arguments.getString("type") : null);
                    Bundle arguments1 = this.getArguments();
                    if (arguments1 != null) {
                        arguments1.getString("catName");
                    }
                    Bundle arguments2 = this.getArguments();
                    if (arguments2 != null) {
                        arguments2.getString("celeb_name");
                    }
                    Bundle arguments3 = this.getArguments();
                    // A Bundle without the key gives 0. With no Bundle the value is null, and the
                    // checkNotNull before setCurrentItem then throws.
                    this.position = arguments3 != null ? arguments3.getInt("position", 0) : null;
                    Context myController = this.requireContext();
                    RuntimeChecks.checkNotNullExpressionValue(myController, "requireContext(...)");
                    // Each view creation logs one analytics event named after this class, with a
                    // msg parameter that identifies the screen.
                    Bundle params = new Bundle();
                    params.putString("msg", "Celebs card Preview screen");
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(myController);
                    RuntimeChecks.checkNotNullExpressionValue(mFirebaseAnalytics, "getInstance(...)");
                    mFirebaseAnalytics.logEvent("CelebrityCards_PreviewFragment", params);
                    List any = CelebrityCards_PreviewFragment.any;
                    if (any == null) {
                        RuntimeChecks.throwUninitializedPropertyAccessException("any");
                        throw null;
                    }
                    CollectionsKt.withIndex(any);
                    // The shimmer is stopped and hidden only when the list has items; an empty
                    // list leaves it running and visible.
                    if (!any.isEmpty()) {
                        CelebrityRowBinding currentBinding = this.binding;
                        if (currentBinding == null) {
                            RuntimeChecks.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        ((ShimmerFrameLayout) currentBinding.shimmerLay).stopShimmer();
                        currentBinding = this.binding;
                        if (currentBinding == null) {
                            RuntimeChecks.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        ((ShimmerFrameLayout) currentBinding.shimmerLay).setVisibility(View.GONE);
                    }

                    Activity hostActivity = this.activity;
                    if (hostActivity == null) {
                        RuntimeChecks.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    // The adapter gets the host activity, the shared list, the type read above and
                    // this fragment's NavController.
                    PreviewPagerAdapter previewPagerAdapter = new PreviewPagerAdapter(hostActivity,
                            any,
                            this.type,
                            NavHostFragment.findNavController(this));
                    CelebrityRowBinding currentBinding = this.binding;
                    if (currentBinding == null) {
                        RuntimeChecks.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    ((ViewPager2) currentBinding.vp).setAdapter(previewPagerAdapter);
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        RuntimeChecks.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    ViewPager2 pager = (ViewPager2) currentBinding.vp;
                    Integer position = this.position;
                    RuntimeChecks.checkNotNull(position);
                    // Requests a smooth scroll to the start page. For example, position 3 shows
                    // the fourth card, and ViewPager2 clamps positions past the end to the last
                    // item.
                    pager.setCurrentItem(position, true);

                    FragmentActivity activity = requireActivity();
                    RuntimeChecks.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        RuntimeChecks.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    ViewPager2 viewPager = (ViewPager2) currentBinding.vp;
                    RuntimeChecks.checkNotNullExpressionValue(viewPager, "vp");
                    int adInterval = AdUtils.swipeAdInterval;
                    ClickHandler callback = new ClickHandler(activity, 11);
                    // The callback is kept in a static field so onDestroyView can find it. A
                    // second instance overwrites it, so only the latest registration is tracked. A
                    // page-count interval of AdUtils.swipeAdInterval is passed in.
                    viewPager.registerOnPageChangeCallback(CardImageBinder.pageChangeCallback = new PageChangeCallback(adInterval, callback));

                    FragmentActivity adActivity = this.requireActivity();
                    RuntimeChecks.checkNotNullExpressionValue(adActivity, "requireActivity(...)");
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        RuntimeChecks.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    LinearLayout nativeAdContainer = ((NativeAdBinding) currentBinding.adContainer).nativeAdContainer;
                    RuntimeChecks.checkNotNullExpressionValue(nativeAdContainer, "nativeAdContainer");
                    // The banner is requested on every view creation, and no adsEnabled check
                    // guards it here.
                    AdManager.showBanner(adActivity, nativeAdContainer);

                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        RuntimeChecks.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    // The binding's ScrollView root becomes the fragment's view.
                    ScrollView root = (ScrollView) currentBinding.root;
                    RuntimeChecks.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RuntimeChecks.checkNotNullParameter(view, "view");
        // The title is fixed here, overwriting the empty default, and is not taken from the
        // arguments.
        this.title = "Birthday Cards";
        Activity activity = this.activity;
        if (activity == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("activity");
            throw null;
        } else {
            // The activity stored in onAttach must be an AppCompatActivity with a support action
            // bar, or the cast or the null check fails.
            ActionBar supportActionBar = ((AppCompatActivity) activity).getSupportActionBar();
            RuntimeChecks.checkNotNull(supportActionBar);
            supportActionBar.setTitle(this.title);
            super.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public final void onDestroyView() {
        // The binding is not cleared by this fragment, so the pager can still be reached after
        // super.onDestroyView to unregister the callback.
        super.onDestroyView();
        CelebrityRowBinding currentBinding = this.binding;
        if (currentBinding == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        ViewPager2 viewPager = (ViewPager2) currentBinding.vp;
        RuntimeChecks.checkNotNullExpressionValue(viewPager, "vp");
        // Reads the callback back from the shared static field; when it is null, nothing is
        // unregistered.
        ViewPager2.OnPageChangeCallback callback = CardImageBinder.pageChangeCallback;
        if (callback != null) {
            if (callback == null) {
                RuntimeChecks.throwUninitializedPropertyAccessException("pageChangeCallback");
                throw null;
            }
            // Unregister the page change callback registered in onCreateView
            viewPager.unregisterOnPageChangeCallback(callback);
        }
    }
}
