/*
 * Handles button presses in MainActivity's permission dialogs, with kind choosing the action. Kind
 * 0 opens this app's page in system settings, where the user can grant permissions. Any other kind
 * asks for the notification permission through the activity's permission launcher. The dialog and
 * which arguments are ignored.
 */
package app.ui2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import dorbelor.birthdayframe.greetingswishes.activity.MainActivity;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public PermissionDialogClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int flag = MainActivity.flag;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                String packageName = activity.getPackageName();
                // For a package named com.example.app this builds package:com.example.app, the URI
                // that tells the settings screen which app to show.
                String data = "package:" + packageName;
                Uri uri = Uri.parse(data);
                intent.setData(uri);
                activity.startActivity(intent);
                break;
            }
            default: {
                int flag = MainActivity.flag;
                // POST_NOTIFICATIONS exists only from API 33, so below that the click does
                // nothing.
                if (Build.VERSION.SDK_INT >= 33) {
                    String permission = "android.permission.POST_NOTIFICATIONS";
                    activity.permissionHelper.launch(permission);
                }
            }
        }
    }
}
