/*
 * Acts as a Function0 whose invoke switches on kind. Kinds 8, 9 and 10 fetch view models through a
 * ViewModelProvider, so repeated calls return the same instance for the same owner. Every other
 * kind shows an interstitial and returns Unit.
 */
package app.state;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.media.ImageListViewModel;
import app.media.ProfileViewModel;
import app.ui.AdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lazy values and actions by kind: 8 the fragment's ImageListViewModel, 9 and 10 the activity's
 * ProfileViewModel (shared by the invitation form and its preview), 11 an interstitial.
 */
public final class ClickHandler implements Function0<Object> {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 8:
                return new ViewModelProvider((Fragment) target).get(ImageListViewModel.class);
            case 9:
            case 10:
                // Scoping to requireActivity gives every fragment of that activity one shared
                // ProfileViewModel; the call throws if the fragment is not attached.
                return new ViewModelProvider(((Fragment) target).requireActivity()).get(ProfileViewModel.class);
            default:
                // Any kind other than 8, 9 or 10 ends up here, and target must then be an
                // Activity.
                AdManager.showInterstitial((Activity) target, null);
                return Unit.INSTANCE;
        }
    }
}
