// Stand-in for the MoPub SDK (not served by any registry here): only the members this project calls.
package com.mopub.common.privacy;

import android.os.Handler;
import android.os.Looper;

import com.mopub.mobileads.MoPubErrorCode;

import java.util.ArrayList;
import java.util.List;

/**
 * MoPub learns from its server whether GDPR applies to the user. No MoPub server answers here, so
 * the stand-in behaves as MoPub does outside a GDPR region: no consent dialog is needed, loading
 * one fails with GDPR_DOES_NOT_APPLY, and the consent status never changes.
 */
public class PersonalInfoManager {

    private final boolean gdprApplies = false;
    private final ConsentStatus consentStatus = ConsentStatus.UNKNOWN;
    private final List<ConsentStatusChangeListener> consentStatusChangeListeners = new ArrayList<>();

    public boolean shouldShowConsentDialog() {
        return gdprApplies && consentStatus == ConsentStatus.UNKNOWN;
    }

    public void loadConsentDialog(final ConsentDialogListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onConsentDialogLoadFailed(MoPubErrorCode.GDPR_DOES_NOT_APPLY));
        }
    }

    /**
     * Shows a loaded consent dialog; returns false when none has been loaded.
     */
    public boolean showConsentDialog() {
        return false;
    }

    public void subscribeConsentStatusChangeListener(ConsentStatusChangeListener listener) {
        if (listener != null) {
            consentStatusChangeListeners.add(listener);
        }
    }

    public void unsubscribeConsentStatusChangeListener(ConsentStatusChangeListener listener) {
        consentStatusChangeListeners.remove(listener);
    }
}
