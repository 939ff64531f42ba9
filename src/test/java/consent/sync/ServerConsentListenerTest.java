/*
 * Registers a ServerConsentListener as MultiAdResponse's server override listener, then builds ad
 * responses whose JSON carries override flags. After each one it checks the PersonalInfoManager's
 * data: forced GDPR with explicit no, then invalidation to UNKNOWN with its reason, then
 * reacquire. The ad unit stored in the privacy preferences stays unit-1, the first one seen, even
 * though later responses name unit-2.
 */
package consent.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mopub.common.privacy.ConsentStatus;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.network.MultiAdResponse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerConsentListenerTest {
    @Test
    public void serverOverridesChangeConsentAndKeepFirstAdUnit() throws Exception {
        PersonalInfoManager manager = new PersonalInfoManager(RuntimeEnvironment.getApplication());
        // This is set through a static method, so it applies to every MultiAdResponse parsed
        // afterwards.
        MultiAdResponse.setServerOverrideListener(new ServerConsentListener(manager));
        new MultiAdResponse("unit-1", new JSONObject("{\"force_gdpr_applies\":true,\"force_explicit_no\":true}"));
        assertTrue(manager.personalInfoData.forceGdprApplies);
        assertEquals(ConsentStatus.EXPLICIT_NO, manager.personalInfoData.consentStatus);

        new MultiAdResponse("unit-2", new JSONObject("{\"invalidate_consent\":true,\"consent_change_reason\":\"new vendors\"}"));
        assertEquals(ConsentStatus.UNKNOWN, manager.personalInfoData.consentStatus);
        assertEquals("new vendors", manager.personalInfoData.changeReason);

        // The same unit-2 again, so the last check shows the stored ad unit was not replaced.
        new MultiAdResponse("unit-2", new JSONObject("{\"reacquire_consent\":true}"));
        assertTrue(manager.personalInfoData.reacquireConsent);
        assertEquals("unit-1", RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.mopub.privacy", Context.MODE_PRIVATE).getString("ad_unit", null));
    }
}
