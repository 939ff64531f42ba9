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
    public void onInvalidateConsent(final String expectedVersion) {
        // An empty or null version takes the path that records a change reason; otherwise the new
        // status is applied with the given version.
        if (TextUtils.isEmpty(expectedVersion)) {
            PersonalInfoManager.a(personalInfoManager, ConsentStatus.UNKNOWN, ConsentChangeReason.REACQUIRE_BY_SERVER);
        } else {
            personalInfoManager.b(ConsentStatus.UNKNOWN, expectedVersion);
        }
    }

    @Override
    public void onReacquireConsent(String expectedVersion) {
        if (!TextUtils.isEmpty(expectedVersion)) {
            personalInfoManager.c.reacquireVersion = expectedVersion;
        }
        // The flag is set and saved even when no version came with the request, so a reacquire is
        // always recorded.
        personalInfoManager.c.reacquireConsent = true;
        personalInfoManager.c.save();
    }

    @Override
    public void onForceExplicitNo(final String expectedVersion) {
        if (TextUtils.isEmpty(expectedVersion)) {
            PersonalInfoManager.a(personalInfoManager, ConsentStatus.EXPLICIT_NO, ConsentChangeReason.REVOKED_BY_SERVER);
        } else {
            personalInfoManager.b(ConsentStatus.EXPLICIT_NO, expectedVersion);
        }
    }

    @Override
    public void onRequestSuccess(String consentedVendorListVersion) {
        // Only fills a stored version that is still empty; an existing version is never
        // overwritten by the server value.
        if (TextUtils.isEmpty(personalInfoManager.c.consentedVendorListVersion)
                && !TextUtils.isEmpty(consentedVendorListVersion)) {
            personalInfoManager.c.consentedVendorListVersion = consentedVendorListVersion;
            personalInfoManager.c.save();
        }
    }
}
