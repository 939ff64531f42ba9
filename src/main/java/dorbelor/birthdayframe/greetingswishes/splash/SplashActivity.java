/*
 * Runs the startup screen. setupAds calls super.onCreate and, when AdManager.adProviders is in
 * mode 1, asks each provider for an entry ad and then each for a full ad. onCreate binds the
 * splash layout, loads a banner into its native ad container and checks the network. Online, it
 * loads an adaptive banner and an interstitial and starts SplashProgressSuspendLambda in the
 * lifecycle scope. Offline, it shows a retry dialog that cannot be cancelled.
 */
package dorbelor.birthdayframe.greetingswishes.splash;


import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AdManager;

import ads.adapters.AdProvider;
import kotlin.jvm.internal.Intrinsics;
import providers.AdProviderList;

import app.appcompat.ComponentUtils;
import app.adapter.MultiClickListener;
import app.splash.SplashProgressSuspendLambda;
import ads.AdUtils;
import app.ui.AskForInternetDialog;
import app.ui.CardImageBinder;

import dorbelor.birthdayframe.greetingswishes.R;
import dorbelor.birthdayframe.greetingswishes.activity.MainActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import com.facebook.ads.AdSettings;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import binding.ActivityBinding;

import kotlinx.coroutines.Dispatchers;

public final class SplashActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onCreate once every view is found; a null read throws
     * UninitializedPropertyAccessException under the name b.
     */
    public ActivityBinding binding;
    public int counter;
    public int progressStatus;
    public boolean status;

    public final void setupAds(Bundle bundle) {
        // super.onCreate runs here, so onCreate must call setupAds first, before setContentView
        // and any other activity setup.
        super.onCreate(bundle);
        AdProviderList viewEventTask = AdManager.adProviders;
        if (viewEventTask != null) {
            AdProviderList adProviderList = viewEventTask;
            // Only mode 1 sends requests; a null provider list or any other mode skips this pass.
            if (adProviderList.mode == 1) {
                // size is the last index, and the loop stops after handling it. Three providers
                // give 2, so indexes 0, 1 and 2 are visited; an empty list gives -1 and the loop
                // never starts.
                int size = adProviderList.providers.size() - 1;
                if (size >= 0) {
                    int index = 0;
                    while (true) {
                        ComponentUtils.logDebugValue("ads loop ", index, "jonas");
                        AdProvider adProvider = (AdProvider) viewEventTask.providers.get(index);
                        // Null slots in the provider list are skipped without a request.
                        if (adProvider != null) {
                            adProvider.requestEntryAd(this);
                        }
                        if (index == size) {
                            break;
                        } else {
                            index++;
                        }
                    }
                }
            }
        }

        // A second pass over the list, so every entry-ad request is made before the first full-ad
        // request.
        AdProviderList viewEventTask2 = AdManager.adProviders;
        if (viewEventTask2 != null) {
            AdProviderList adProviderList2 = viewEventTask2;
            if (adProviderList2.mode == 1) {
                int size2 = adProviderList2.providers.size() - 1;
                int index2 = 0;
                if (size2 >= 0) {
                    while (true) {
                        ComponentUtils.logDebugValue("ads loop ", index2, "jonas");
                        AdProvider adProvider2 = (AdProvider) viewEventTask2.providers.get(index2);
                        if (adProvider2 != null) {
                            adProvider2.requestFullAd(this);
                        }
                        if (index2 == size2) {
                            break;
                        } else {
                            index2++;
                        }
                    }
                }
            }
        }
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
    }

    @Override
    public void onCreate(Bundle bundle) {
        setupAds(bundle);
        // Inflated with no parent and attachToRoot false; the root becomes the content view below.
        View inflate = getLayoutInflater().inflate(R.layout.splash_layout, null, false);
        // id tracks the next view to look up, so a missing view is named in the exception at the
        // end.
        int id = R.id.img;
        ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.img);
        if (imageView != null) {
            id = R.id.nativeAdContainer;
            LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, R.id.nativeAdContainer);
            if (linearLayout != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(inflate, R.id.progressBar);
                if (progressBar != null) {
                    id = R.id.textView;
                    TextView textView = ViewBindings.findChildViewById(inflate, R.id.textView);
                    if (textView != null) {
                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                        this.binding = new ActivityBinding(relativeLayout, imageView, linearLayout, progressBar, textView, 4);
                        setContentView(relativeLayout);
                        ActivityBinding activityBinding = this.binding;
                        if (activityBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        LinearLayout nativeAdContainer = (LinearLayout) activityBinding.nativeAdContainer;
                        Intrinsics.checkNotNullExpressionValue(nativeAdContainer, "nativeAdContainer");
                        // Clears the container first so it holds only the banner loadBanner adds.
                        nativeAdContainer.removeAllViews();
                        AdManager.loadBanner(this, nativeAdContainer);
                        if (CardImageBinder.isOnline(this)) {
                            AdUtils.loadAdaptiveBanner(this);
                            AdManager.loadInterstitial(this);
                            // The coroutine runs in the activity's lifecycle scope, so it is
                            // cancelled when the activity is destroyed.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new SplashProgressSuspendLambda(this, null));
                            return;
                        } else if (!CardImageBinder.isOnline(this)) {
                            AskForInternetDialog askForInternetDialog = new AskForInternetDialog(this);
                            // Not cancellable, so back presses and taps outside do not dismiss it.
                            askForInternetDialog.setCancelable(false);
                            askForInternetDialog.show();
                            ((Button) askForInternetDialog.findViewById(R.id.retry)).setOnClickListener(new MultiClickListener(5, askForInternetDialog, this));
                            return;
                        } else {
                            return;
                        }
                    }
                }
            }
        }

        // Reached when a lookup returned null; id names that view in the message.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Asks the providers for their full ads again, once the retried progress passes 80 %. */
    public final void repeatRequest() {
        AdManager.loadInterstitial(this);
    }

    /** Hands over to the main window once the splash has run its course. */
    public final void navigateToNext() {
        // Returns without starting MainActivity when this activity is already finishing, so a call
        // after finish starts nothing.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return to it.
        finish();
    }
}
