/*
 * Handles taps for one of four fixed actions chosen by an int at construction. 0 calls
 * finishAffinity, which finishes this activity and those below it in the task that share its
 * affinity. 1 and 2 hand the activity to CardImageBinder's rate and share helpers. Any other value
 * opens the store's developer page with a VIEW intent.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int action;

    public ActivityClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(activity, "$activity");
                activity.finishAffinity();
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(activity, "$activity");
                CardImageBinder.rateApp(activity);
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(activity, "$activity");
                CardImageBinder.shareApp(activity);
            }
            default -> {
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Activity act = activity;
                // If no installed app can handle the VIEW intent, startActivity throws, and the
                // exception's message is shown as a short toast instead of ending the app.
                try {
                    act.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                } catch (Exception e) {
                    Toast.makeText(act, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
