package consent.sync;

import android.text.TextUtils;

import com.mopub.common.privacy.ConsentChangeReason;
import com.mopub.common.privacy.ConsentStatus;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.network.MultiAdResponse;

/**
 * Relays server overrides from an ad response into the consent state held by the wrapped manager.
 */
public final class ServerConsentListener implements MultiAdResponse.ServerOverrideListener {
    public final PersonalInfoManager personalInfoManager;

    public ServerConsentListener(PersonalInfoManager personalInfoManager) {
        this.personalInfoManager = personalInfoManager;
    }

    @Override
    public void onForceGdprApplies() {
        personalInfoManager.forceGdprApplies();
    }

    @Override
    public void onInvalidateConsent(final String reason) {
        // An empty or null reason records the server's default change reason; otherwise the new
        // status is applied with the given reason.
        if (TextUtils.isEmpty(reason)) {
            PersonalInfoManager.attemptStateTransition(personalInfoManager, ConsentStatus.UNKNOWN, ConsentChangeReason.REACQUIRE_BY_SERVER);
        } else {
            personalInfoManager.attemptStateTransition(ConsentStatus.UNKNOWN, reason);
        }
    }

    @Override
    public void onReacquireConsent(String reason) {
        if (!TextUtils.isEmpty(reason)) {
            personalInfoManager.personalInfoData.reacquireReason = reason;
        }
        // The flag is set and saved even when no reason came with the request, so a reacquire is
        // always recorded.
        personalInfoManager.personalInfoData.reacquireConsent = true;
        personalInfoManager.personalInfoData.save();
    }

    @Override
    public void onForceExplicitNo(final String reason) {
        if (TextUtils.isEmpty(reason)) {
            PersonalInfoManager.attemptStateTransition(personalInfoManager, ConsentStatus.EXPLICIT_NO, ConsentChangeReason.REVOKED_BY_SERVER);
        } else {
            personalInfoManager.attemptStateTransition(ConsentStatus.EXPLICIT_NO, reason);
        }
    }

    @Override
    public void onRequestSuccess(String adUnitId) {
        // Only fills a stored ad unit that is still empty; an existing one is never
        // overwritten by the server value.
        if (TextUtils.isEmpty(personalInfoManager.personalInfoData.adUnit)
                && !TextUtils.isEmpty(adUnitId)) {
            personalInfoManager.personalInfoData.adUnit = adUnitId;
            personalInfoManager.personalInfoData.save();
        }
    }
}
