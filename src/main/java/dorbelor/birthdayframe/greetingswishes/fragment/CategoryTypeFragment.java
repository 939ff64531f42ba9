/*
 * Shows a category screen with two image buttons: one for messages and one for images of the
 * category named in the fragment arguments. onCreateView builds the binding, copies catName and
 * title from the arguments, fills the native ad slot when ads are enabled, and makes this fragment
 * the click listener for both buttons. onViewCreated puts the title in the action bar. A click
 * builds a Triple of child path, child title and destination ID, packs the first two into a Bundle
 * and navigates. It navigates directly, or through an interstitial ad when ads are enabled.
 */
package dorbelor.birthdayframe.greetingswishes.fragment;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import dorbelor.birthdayframe.greetingswishes.R;
import runtime.RuntimeChecks;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;
import com.google.android.play.core.review.ReviewManager;

import app.ui.AdResultCallback;
import app.ui.NavigateWithDelayAction;

import app.ui.AdManager;

import kotlin.jvm.internal.Intrinsics;

import category.CategoryTypeBinding;

import app.ui.bindings.NativeAdBinding;


import kotlin.Triple;

import androidx.appcompat.app.ActionBar;
import app.appcompat.ComponentUtils;

public final class CategoryTypeFragment extends Fragment implements View.OnClickListener {

    /**
     * Both fields start as empty strings and keep that value when the arguments are missing or
     * lack the key, so the paths and titles built later never start from null.
     */
    public String catName = "";
    public String title = "";

    /**
     * Created in onCreateView; each later use checks it again and throws an uninitialized-property
     * error named b if it is still null.
     */
    public CategoryTypeBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing the container lets the root's layout attributes resolve against it, while
        // attachToRoot false leaves the attaching to the fragment manager.
        View view = inflater.inflate(R.layout.category_type_lay, container, false);
        // id tracks the view currently being looked up, so the exception at the end names the
        // first required view that is missing.
        int id = R.id.images;
        ImageView imagesView = ViewBindings.findChildViewById(view, R.id.images);
        if (imagesView != null) {
            id = R.id.message;
            ImageView messageView = ViewBindings.findChildViewById(view, R.id.message);
            if (messageView != null) {
                id = R.id.nativeAd;
                View nativeAdView = ViewBindings.findChildViewById(view, R.id.nativeAd);
                if (nativeAdView != null) {
                    // The nativeAd view must be a LinearLayout; the same layout fills both slots
                    // of its NativeAdBinding, and its nativeAdContainer field is read below.
                    LinearLayout nativeAdLayout = (LinearLayout) nativeAdView;
                    NativeAdBinding nativeAdBinding = new NativeAdBinding(nativeAdLayout, nativeAdLayout);
                    // The root cast requires the layout's top element to be a RelativeLayout.
                    this.binding = new CategoryTypeBinding((RelativeLayout) view, imagesView, messageView,
                            nativeAdBinding, 7);
                    // The arguments are read once for each key; a null Bundle or a missing key
                    // leaves the empty default in place.
                    Bundle args = this.getArguments();
                    if (args != null) {
                        String catName = args.getString("catName");
                        if (catName != null) {
                            this.catName = catName;
                        }
                    }
                    Bundle arguments = this.getArguments();
                    if (arguments != null) {
                        String title = arguments.getString("title");
                        if (title != null) {
                            this.title = title;
                        }
                    }

                    FragmentActivity activity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    CategoryTypeBinding currentBinding = this.binding;
                    if (currentBinding == null) {
                        RuntimeChecks.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    LinearLayout nativeAdContainer = ((NativeAdBinding) currentBinding.nativeAd).nativeAdContainer;
                    Intrinsics.checkNotNullExpressionValue(nativeAdContainer, "nativeAdContainer");
                    // The container is cleared and a native ad requested only when ads are
                    // enabled; otherwise it keeps the children the layout gave it.
                    if (AdManager.adsEnabled) {
                        nativeAdContainer.removeAllViews();
                        ReviewManager reviewManager = AdManager.reviewManager;
                        AdManager.showNativeAd(activity, nativeAdContainer);
                    }

                    // Both buttons use this fragment as their listener, and onClick tells them
                    // apart by comparing the clicked view with each binding field.
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        RuntimeChecks.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    ((ImageView) currentBinding.messageButton).setOnClickListener(this);
                    ((ImageView) currentBinding.imagesButton).setOnClickListener(this);

                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        RuntimeChecks.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    // The RelativeLayout root becomes the fragment's view.
                    RelativeLayout root = currentBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The title comes from the arguments read in onCreateView, which runs first, so it is an
        // empty string when none was given. The host must be an AppCompatActivity with an action
        // bar, or the checks fail.
        AppCompatActivity activity = (AppCompatActivity) this.getActivity();
        Intrinsics.checkNotNull(activity);
        ActionBar supportActionBar = activity.getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setTitle(this.title);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onClick(View v) {
        // A null view is ignored. Any view other than the two buttons returns at the second
        // comparison without navigating.
        if (v != null) {
            CategoryTypeBinding currentBinding = this.binding;
            if (currentBinding == null) {
                RuntimeChecks.throwUninitializedPropertyAccessException("b");
                throw null;
            }

            String T;
            String title;
            int des;
            Triple destination;
            // Message button: the child path is built by ComponentUtils.concatStrings from catName
            // and "/Quotes", the title from title and " Messages", and the destination is
            // quotesfrag.
            if (Intrinsics.areEqual(v, currentBinding.messageButton)) {
                T = this.catName;
                title = this.title;
                des = R.id.quotesfrag;
                destination = new Triple(ComponentUtils.concatStrings(T, "/Quotes"),
                        ComponentUtils.concatStrings(title, " Messages"),
                        Integer.valueOf(des));
            } else {
                currentBinding = this.binding;
                if (currentBinding == null) {
                    RuntimeChecks.throwUninitializedPropertyAccessException("b");
                    throw null;
                }

                if (!Intrinsics.areEqual(v, currentBinding.imagesButton)) {
                    return;
                }

                // Images button: the same pattern with "/Cards" and " Images", going to
                // gifsorryfrag.
                destination = new Triple(ComponentUtils.concatStrings(this.catName, "/Cards"),
                        ComponentUtils.concatStrings(this.title, " Images"),
                        Integer.valueOf(R.id.gifsorryfrag));
            }

            // Unpacking the Triple lets one navigation path serve both buttons. The Bundle uses
            // the keys catName and title, the same keys this fragment reads from its own
            // arguments.
            T = (String) destination.getFirst();
            title = (String) destination.getSecond();
            des = ((Number) destination.getThird()).intValue();
            Bundle bundle = new Bundle();
            bundle.putString("catName", T);
            bundle.putString("title", title);
            NavController nav = NavHostFragment.findNavController(this);
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            Intrinsics.checkNotNullParameter(nav, "nav");
            // The action bundles the controller, destination ID and arguments, so it can run now
            // or be passed on.
            NavigateWithDelayAction navigateAction = new NavigateWithDelayAction(nav, des, bundle, 1);
            // When ads are enabled, the action is wrapped in an AdResultCallback and handed to the
            // interstitial instead of running here. When ads are off, onComplete is called on it
            // at once.
            if (AdManager.adsEnabled) {
                ReviewManager reviewManager = AdManager.reviewManager;
                AdManager.showInterstitial(activity, new AdResultCallback(navigateAction, 0));
            } else {
                navigateAction.onComplete();
            }
        }

    }
}
