/*
 * Failure listener for SettingsViewModel storage requests: it prints the exception and sets an
 * empty list on liveData so observers still get an update.
 */
package app.media;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both kinds behave the same: the stack trace is printed, then liveData is set to an empty list
 * as the failure signal.
 */
public final class FailureHandler implements OnFailureListener {
    /**
     * SettingsViewModel passes 0; every other value runs the identical default branch.
     */
    public final int kind;
    public final SettingsViewModel viewModel;

    public FailureHandler(SettingsViewModel settingsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final void onFailure(Exception e) {
        // Built before the switch so both branches set the same immutable empty list.
        List signal = CollectionsKt.emptyList();
        SettingsViewModel settingsViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(settingsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(e, "it");
                e.printStackTrace();
                // Nothing is written to the cache, so a later fetchQuotes for the same path tries
                // the storage request again.
                settingsViewModel.liveData.setValue(signal);
                return;
            default:
                Intrinsics.checkNotNullParameter(settingsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(e, "it");
                e.printStackTrace();
                settingsViewModel.liveData.setValue(signal);
                return;
        }
    }
}
