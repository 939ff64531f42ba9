/*
 * A strategy for the TabLayout mediator that labels each tab from the fragment passed in, choosing
 * the label source by kind.
 */
package tabs;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import dorbelor.birthdayframe.greetingswishes.fragment.CelebritiesMainFragment;
import dorbelor.birthdayframe.greetingswishes.fragment.SavedMainFragment;

/**
 * Names each tab: kind 4 the celebrities' months (CelebritiesMainFragment.items), kind 5 the saved
 * screen's typeArray.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object fragment;
    public final int kind;

    public TabConfigurator(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Any kind other than 4 is treated as the saved screen, so the fragment must match its
        // kind or the cast throws ClassCastException.
        if (kind == 4) {
            // String.valueOf turns whatever item sits at this position into the tab's text.
            tab.setText(String.valueOf(((CelebritiesMainFragment) fragment).getItems().get(position)));
        } else {
            // position indexes typeArray directly, so the number of tabs must not exceed the
            // array's length.
            tab.setText(((SavedMainFragment) fragment).typeArray[position]);
        }
    }
}
