/*
 * Works out whether data collection is on by default for the given persistence key. A value stored
 * in device-protected shared preferences comes first; without one, the app manifest's meta-data
 * entry of the same name is used. If neither source has an entry, or the package lookup fails,
 * collection counts as enabled. The answer is read once, in the constructor, and kept in a final
 * field.
 */
package app.firebase.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class DataCollectionDefault {
    public final boolean dataCollectionEnabled;

    public DataCollectionDefault(Context context, String persistenceKey) {
        boolean z;
        // Device-protected storage can be read before the user unlocks the device, so the setting
        // is available early in boot.
        Context deviceContext = ContextCompat.createDeviceProtectedStorageContext(context);
        SharedPreferences sharedPreferences =
                deviceContext.getSharedPreferences(
                        "com.google.firebase.common.prefs:" + persistenceKey, 0);
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            z = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = deviceContext.getPackageManager();
                // Starts as enabled, so a missing package manager or meta-data entry keeps the
                // default true.
                z = true;
                if (packageManager != null) {
                    ApplicationInfo applicationInfo =
                            packageManager.getApplicationInfo(
                                    deviceContext.getPackageName(), 128);
                    if (applicationInfo != null
                            && applicationInfo.metaData != null
                            && applicationInfo.metaData.containsKey(
                            "firebase_data_collection_default_enabled")) {
                        z = applicationInfo.metaData.getBoolean(
                                "firebase_data_collection_default_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A failed lookup of the app's own package also falls back to enabled.
                z = true;
            }
        }
        this.dataCollectionEnabled = z;
    }
}
