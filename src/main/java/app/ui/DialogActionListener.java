/*
 * One click handler with two behaviors, selected by the constructor used. Mode 0 navigates to the
 * saved_main_frag destination, behind an interstitial when ads are on. Mode 1 deletes the file at
 * a list position and refreshes the greetings adapter. Fields are typed as Object and Cloneable so
 * each mode can store its own kinds, and onClick casts them back by mode. Both modes dismiss the
 * dialog once their work has started.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.adapter.GreetingsAdapter;
import dorbelor.birthdayframe.greetingswishes.R;
import callbacks.AdCallback;

import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionListener implements View.OnClickListener {
    public final Activity activity;
    public final Object adapter;
    /**
     * Holds the Bundle in mode 0 and the path list in mode 1; both types implement Cloneable.
     */
    public final Cloneable list;
    public final Dialog dialog;
    public final int position;
    public final int mode;

    public DialogActionListener(Activity activity, int position, GreetingsAdapter adapter, ArrayList list, Dialog dialog) {
        this.mode = 1;
        this.activity = activity;
        this.position = position;
        this.adapter = adapter;
        this.list = list;
        this.dialog = dialog;
    }

    public DialogActionListener(androidx.navigation.NavController navController, Activity activity, Bundle bundle, Dialog dialog) {
        this.mode = 0;
        this.adapter = navController;
        // In mode 0 the position field carries a destination id, not a list index.
        this.position = R.id.saved_main_frag;
        this.activity = activity;
        this.list = bundle;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                androidx.navigation.NavController nav = (androidx.navigation.NavController) adapter;
                Bundle actionId = (Bundle) list;

                Intrinsics.checkNotNullParameter(nav, "$nav");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(actionId, "$bundle");
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");

                // Navigation is wrapped as a CompletionListener so it can run either at once or
                // after the ad reports its result; AdResultCallback calls it whether or not the ad
                // was shown.
                CompletionListener action = new NavigateWithDelayAction(nav, position, actionId, 0);
                if (AdManager.adsEnabled) {
                    AdCallback callback = new AdResultCallback(action, 0);
                    AdManager.showInterstitial(activity, callback);
                } else {
                    action.onComplete();
                }
                // The dialog is dismissed right away, without waiting for the ad or the
                // navigation.
                dialog.dismiss();
                break;

            default:
                GreetingsAdapter adapter = (GreetingsAdapter) this.adapter;
                ArrayList<String> list = (ArrayList<String>) this.list;

                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                Intrinsics.checkNotNullParameter(list, "$list");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");

                File file = new File(list.get(position));
                if (file.exists()) {
                    if (file.delete()) {
                        // Removal is by value, so if the same path also appears earlier in the
                        // list, that earlier entry is the one removed.
                        list.remove(list.get(position));
                        adapter.notifyDataSetChanged();
                        Toast.makeText(activity, "Item Deleted", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "Failed to delete", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "Item does not exist", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
                break;
        }
    }
}
