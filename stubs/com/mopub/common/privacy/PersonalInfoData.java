// Stand-in for MoPub's stored consent state (the MoPub SDK is retired; no registry serves it):
// the fields the consent code sets, saved to this app's shared preferences.
package com.mopub.common.privacy;

import android.content.Context;
import android.content.SharedPreferences;

public final class PersonalInfoData {
    private final SharedPreferences prefs;
    public ConsentStatus consentStatus = ConsentStatus.UNKNOWN;
    public String changeReason;
    public boolean forceGdprApplies;
    public boolean reacquireConsent;
    public String reacquireReason;
    public String adUnit;

    public PersonalInfoData(Context context) {
        prefs = context.getSharedPreferences("com.mopub.privacy", Context.MODE_PRIVATE);
    }

    public void save() {
        prefs.edit()
                .putString("consent_status", consentStatus.name())
                .putString("consent_change_reason", changeReason)
                .putBoolean("force_gdpr_applies", forceGdprApplies)
                .putBoolean("reacquire_consent", reacquireConsent)
                .putString("reacquire_reason", reacquireReason)
                .putString("ad_unit", adUnit)
                .apply();
    }
}
