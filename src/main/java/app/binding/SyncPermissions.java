/*
 * A stateless singleton. Each check asks the context whether the app or its caller holds the
 * wake-lock or network-state permission, and returns true only for PERMISSION_GRANTED.
 */
package app.binding;

import android.content.Context;
import android.content.pm.PackageManager;

/** Which of the permissions a token sync uses the app holds. */
public final class SyncPermissions {
    static final SyncPermissions INSTANCE = new SyncPermissions();

    public static SyncPermissions getInstance() {
        return INSTANCE;
    }

    public final boolean canHoldWakeLock(Context context) {
        // checkCallingOrSelfPermission also passes when the app itself holds the permission, even
        // outside a binder call.
        return context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean canReadNetworkState(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE")
                == PackageManager.PERMISSION_GRANTED;
    }
}
