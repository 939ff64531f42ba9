package app.media;

import com.google.android.gms.tasks.OnFailureListener;

import yf.q_2;

/**
 * Both kinds behave the same: the stack trace is printed, then liveData is set to q_2.b as the
 * failure signal.
 */
public final class FailureHandler implements OnFailureListener {
    public final int kind;
    public final SettingsViewModel viewModel;

    public FailureHandler(SettingsViewModel settingsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final void onFailure(Exception e) {
        q_2 signal = q_2.b;
        SettingsViewModel settingsViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                ja.e_2.u(settingsViewModel, "this$0");
                ja.e_2.u(e, "it");
                e.printStackTrace();
                // Set after printing, so observers react only once the trace is written.
                settingsViewModel.liveData.i(signal);
                return;
            default:
                ja.e_2.u(settingsViewModel, "this$0");
                ja.e_2.u(e, "it");
                e.printStackTrace();
                settingsViewModel.liveData.i(signal);
                return;
        }
    }
}
