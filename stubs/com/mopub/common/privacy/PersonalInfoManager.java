// Stand-in for MoPub's PersonalInfoManager (the MoPub SDK is retired; no registry serves it):
// keeps the consent state in PersonalInfoData and applies the transitions the consent code asks for.
package com.mopub.common.privacy;

import android.content.Context;

public final class PersonalInfoManager {
    public final PersonalInfoData c;

    public PersonalInfoManager(Context context) {
        c = new PersonalInfoData(context);
    }

    public void forceGdprApplies() {
        c.forceGdprApplies = true;
        c.save();
    }

    public static void a(PersonalInfoManager manager, ConsentStatus status, ConsentChangeReason reason) {
        manager.b(status, reason.reason);
    }

    // Moves to the new status and records why; the same status again changes nothing.
    public void b(ConsentStatus status, String reason) {
        if (c.consentStatus != status) {
            c.consentStatus = status;
            c.changeReason = reason;
            c.save();
        }
    }
}
