/*
 * Builds a saved-items screen of swipeable pages under a tab strip. onCreateView inflates the
 * layout and resolves the ad container, tab layout and pager, throwing if any is absent. It then
 * reads the "from" and "category" arguments and picks one of two four-title lists by whether the
 * source is "daily". Those titles and the source go to the pager adapter, a TabLayoutMediator
 * links tabs to pages, and a matching category opens on its page. onViewCreated runs afterwards
 * and sets the action bar title.
 */
package dorbelor.birthdayframe.greetingswishes.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import dorbelor.birthdayframe.greetingswishes.R;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import tabs.TabConfigurator;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.adapter.SavedPagerAdapter;

import bindings.SavedMainFragmentBinding;

import app.ui.bindings.NativeAdBinding;

public final class SavedMainFragment extends Fragment {

    /**
     * Set in onCreateView only once all three required child views are found; its tl field is the
     * tab layout stored below.
     */
    public SavedMainFragmentBinding binding;

    /**
     * Starts empty, then takes the "from" argument; it decides the tab titles and is handed to the
     * adapter.
     */
    public String source;

    public String category;

    public String[] typeArray;

    public TabLayout tabLayout;

    public ViewPager2 viewPager;
    public static final int initialIndex = 0;

    public SavedMainFragment() {
        new ArrayList<>();
        source = "";
        category = "";
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.savedmainfragment, container, false);
        // id holds the view being looked up, so the error below names the missing one
        int id = R.id.nativeAdContainer;
        View nativeAdView = ViewBindings.findChildViewById(view, id);
        if (nativeAdView != null) {
            LinearLayout nativeAdContainerLayout = (LinearLayout) nativeAdView;
            NativeAdBinding nativeAdBinding = new NativeAdBinding(nativeAdContainerLayout, nativeAdContainerLayout);

            id = R.id.tl;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
            if (tabLayout != null) {
                id = R.id.vp;
                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
                if (viewPager != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new SavedMainFragmentBinding(root, nativeAdBinding, tabLayout, viewPager,12);

                    this.viewPager = viewPager;
                    TabLayout tabLayout1 = (TabLayout) binding.tl;
                    Intrinsics.checkNotNullExpressionValue(tabLayout1, "tl");
                    this.tabLayout = tabLayout1;

                    Bundle arguments = getArguments();
                    // String.valueOf turns a missing argument or bundle into the text "null", so
                    // source is never null and in that case equals neither "daily" nor the empty
                    // string.
                    source = String.valueOf(arguments != null ? arguments.getString("from") : null);

                    Bundle arguments2 = getArguments();
                    // The same applies to category: with no argument it becomes "null", which is
                    // not empty and matches no title, so the pager stays on its first page.
                    category = String.valueOf(arguments2 != null ? arguments2.getString("category") : null);

                    // Only the exact, case-sensitive "daily" gives Cards second and Quotes third;
                    // any other source gives Frames second and Cards third.
                    if (source.equals("daily")) {
                        typeArray = new String[]{"Gifs", "Cards", "Quotes","Invitation"};
                    } else {
                        typeArray = new String[]{"Gifs", "Frames", "Cards","Invitation"};
                    }
                    ViewPager2 viewPager1 = viewPager;

                    // The pages are children of this fragment, so they go with its view.
                    FragmentManager supportFragmentManager = getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getChildFragmentManager(...)");
                    Lifecycle lifecycle = getLifecycle();
                    Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
                    FragmentActivity requireActivity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    String[] strArr = typeArray;
                    if (strArr == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("typeArray");
                        throw null;
                    }
                    viewPager1.setAdapter(new SavedPagerAdapter(supportFragmentManager, lifecycle, requireActivity, strArr, source));
                    TabLayout tablayout = this.tabLayout;
                    if (tablayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tablayout");
                        throw null;
                    }

                    ViewPager2 viewPager2 = this.viewPager;
                    if (viewPager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewpager");
                        throw null;
                    }
                    // attach needs the pager's adapter already set, so the mediator comes after
                    // setAdapter; it then makes one tab per page and lets the configurator fill in
                    // each tab.
                    TabConfigurator tabConfigurationStrategy = new TabConfigurator(this, 5);
                    new TabLayoutMediator(tablayout, viewPager2, tabConfigurationStrategy).attach();

                    if (category.length() > 0) {
                        String[] data2 = typeArray;
                        if (data2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("typeArray");
                            throw null;
                        }
                        // Exact match against the titles. For source "daily" and category "Cards",
                        // indexOf gives 1; for any other source, "Cards" gives 2 and "Quotes"
                        // gives -1, which leaves the first page showing.
                        int indexOf = ArraysKt.indexOf(data2, category);
                        if (indexOf != -1) {
                            // With false the pager jumps without the scroll animation; the
                            // mediator is already attached, so the selected tab follows the page.
                            viewPager2.setCurrentItem(indexOf, false);
                        }
                    }

                    return (ConstraintLayout) binding.root;
                }
            }
        }
        // Reached when any lookup returns null; id still holds that lookup's ID, so the message
        // names the first view that was absent.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The cast fails if the host is not an AppCompatActivity, and the checks throw
        // NullPointerException when the fragment has no activity or the activity has no action
        // bar.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        Intrinsics.checkNotNull(appCompatActivity);
        ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setTitle("Saved Items");
        super.onViewCreated(view, bundle);
    }
}
