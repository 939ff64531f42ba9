// Stand-in for MoPub's PersonalInfoManager (the MoPub SDK is retired; no registry serves it):
// keeps the consent state in PersonalInfoData and applies the transitions the consent code asks for.
package com.mopub.common.privacy;

import android.content.Context;

public final class PersonalInfoManager {
    public final PersonalInfoData personalInfoData;

    public PersonalInfoManager(Context context) {
        personalInfoData = new PersonalInfoData(context);
    }

    public void forceGdprApplies() {
        personalInfoData.forceGdprApplies = true;
        personalInfoData.save();
    }

    public static void attemptStateTransition(PersonalInfoManager manager, ConsentStatus status, ConsentChangeReason reason) {
        manager.attemptStateTransition(status, reason.reason);
    }

    // Moves to the new status and records why; the same status again changes nothing.
    public void attemptStateTransition(ConsentStatus status, String reason) {
        if (personalInfoData.consentStatus != status) {
            personalInfoData.consentStatus = status;
            personalInfoData.changeReason = reason;
            personalInfoData.save();
        }
    }
}
