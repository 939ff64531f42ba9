/*
 * Shows a swipeable preview of the static sharedItems list in a ViewPager2, opening on the page
 * given by the "pos" argument, with a banner in the ad container above it. onCreateView binds the
 * views, reads the arguments into position and title, shows the banner and, when sharedItems is
 * set, installs a PreviewPagerAdapter and registers a PageChangeCallback built from
 * AdUtils.swipeAdInterval. onViewCreated then puts the title in the action bar, and onDestroyView
 * unregisters the callback. sharedItems must be assigned before the view is created, or the pager
 * gets no adapter.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import dorbelor.birthdayframe.greetingswishes.R;

import app.state.ClickHandler;
import app.adapter.PreviewPagerAdapter;
import app.ui.AdManager;
import app.ui.CardImageBinder;
import app.ui.PageChangeCallback;
import app.ui.bindings.NativeAdBinding;

import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdUtils;

import java.util.List;

import binding.ContentPreviewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ContentPreviewFragment extends Fragment {
    /**
     * Assigned in onCreateView only once all three required views are found; onDestroyView reads
     * its pager, so it must be set by then.
     */
    public ContentPreviewBinding binding;

    public final String text = "";
    /**
     * Static, so every instance of this fragment previews the same list; null leaves the pager
     * without an adapter and the shimmer running.
     */
    public static List sharedItems;
    /**
     * Starts at 0, is replaced from the "pos" argument, and becomes null when the fragment has no
     * arguments Bundle.
     */
    public Integer position = 0;
    /**
     * Holds the text "null" when the title argument is absent, which onViewCreated checks for.
     */
    public String title = "";
    /** The page callback this fragment's pager holds, dropped in onDestroyView. */
    public PageChangeCallback pageCallback;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        Activity activity = (Activity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.fragment_content_preview, container, false);

        // Look up each required child view in turn; the last id tried is reported if one is missing
        int missingId = R.id.adContainer;
        // The adContainer view must be a LinearLayout; it is passed as both the root and the ad
        // container of the NativeAdBinding.
        View adContainer = ViewBindings.findChildViewById(view, R.id.adContainer);
        if (adContainer != null) {
            LinearLayout adLayout = (LinearLayout) adContainer;
            NativeAdBinding nativeAdBinding = new NativeAdBinding(adLayout, adLayout);
            missingId = R.id.shimmer_lay;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(view, R.id.shimmer_lay);
            if (shimmer != null) {
                missingId = R.id.vp;
                ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.vp);
                if (viewPager != null) {
                    // The root view must be a ScrollView, otherwise this cast throws
                    // ClassCastException.
                    binding = new ContentPreviewBinding(
                            (ScrollView) view,  // root view cast to ScrollView
                            nativeAdBinding,
                            shimmer,
                            viewPager,
                            9
                    );

                    Bundle arguments = getArguments();
                    if (arguments != null) {
                        arguments.getString("catName");
                    }

                    // Retrieve the position value or set null if not present
                    Bundle arguments2 = getArguments();
                    // Example: a Bundle holding pos=3 gives 3, a Bundle without "pos" gives 0, and
                    // no Bundle at all gives null.
                    this.position = arguments2 != null ? Integer.valueOf(arguments2.getInt("pos", 0)) : null;

                    Bundle arguments3 = getArguments();
                    // String.valueOf turns a missing title into the four-letter text "null".
                    this.title = String.valueOf(arguments3 != null ? arguments3.getString("title") : null);

                    FragmentActivity activity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    LinearLayout linearLayout = (LinearLayout) ((NativeAdBinding) binding.nativeAd).nativeAdContainer;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "nativeAdContainer");
                    // The banner is requested before the list check, so it is shown even when
                    // there are no items.
                    AdManager.showBanner(activity, linearLayout);

                    List list = sharedItems;
                    if (list != null) {
                        // "isEmpty() ^ true" means not empty; an empty list keeps the shimmer
                        // visible and animating, while the pager still gets an adapter.
                        if (list.isEmpty() ^ true) {
                            ((ShimmerFrameLayout) binding.shimmer).stopShimmer();
                            ((ShimmerFrameLayout) binding.shimmer).setVisibility(8);
                        }

                        //viewPager
                        FragmentActivity activity1 = requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity1, "requireActivity(...)");
                        // The adapter gets the list, the title and this fragment's NavController,
                        // so its pages can navigate.
                        PreviewPagerAdapter previewPagerAdapter = new PreviewPagerAdapter(activity1, list, title, NavHostFragment.findNavController(this));

                        ((ViewPager2) binding.viewPager).setAdapter(previewPagerAdapter);
                        ((ViewPager2) binding.viewPager).setCurrentItem(position, true);


                        FragmentActivity activity2 = requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
                        ViewPager2 vp = (ViewPager2) binding.viewPager;
                        Intrinsics.checkNotNullExpressionValue(vp, "vp");
                        // The callback goes into a static field, replacing any earlier one. It is
                        // registered on this pager and reads AdUtils.swipeAdInterval at this moment.
                        CardImageBinder.pageChangeCallback = new PageChangeCallback(AdUtils.swipeAdInterval, new ClickHandler(activity2, 11));
                        vp.registerOnPageChangeCallback(CardImageBinder.pageChangeCallback);
                        // Kept so onDestroyView unregisters exactly this instance, even after
                        // another screen has replaced the static field.
                        pageCallback = CardImageBinder.pageChangeCallback;

                        String debugMessage = "setCurrentItem(index!! " + position;
                        System.out.println((Object) debugMessage);
                    }


                    ScrollView root = (ScrollView) binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        // The message names the first missing view; for example, a missing shimmer_lay leaves
        // missingId at R.id.shimmer_lay.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A missing title argument was read as the text "null"; the bar then keeps its title.
        if (!Intrinsics.areEqual(title, "null")) {
            ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(title);
        }

        super.onViewCreated(view, bundle);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The static field lets go of this fragment's callback (and its activity) unless a newer
        // screen has put its own there.
        if (pageCallback != null) {
            ((ViewPager2) binding.viewPager).unregisterOnPageChangeCallback(pageCallback);
            // Only the identical object is cleared, so a callback stored later by another screen
            // stays in place.
            if (CardImageBinder.pageChangeCallback == pageCallback) {
                CardImageBinder.pageChangeCallback = null;
            }
            // Cleared so a second onDestroyView without a new onCreateView does nothing.
            pageCallback = null;
        }
    }
}
