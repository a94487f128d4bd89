// Stand-in for the MoPub SDK (not served by any registry here): only the members this project calls.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.privacy.PersonalInfoManager;

public class MoPub {

    private static PersonalInfoManager personalInfoManager;

    /**
     * Initialisation always succeeds; the listener hears of it on the main looper.
     */
    public static void initializeSdk(Context context,
                                     SdkConfiguration configuration,
                                     final SdkInitializationListener listener) {
        // Configuration is ignored here; MoPub applies its log level.
        if (personalInfoManager == null) {
            personalInfoManager = new PersonalInfoManager();
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
        }
    }

    /**
     * Null until the SDK has been initialised, as in MoPub.
     */
    public static PersonalInfoManager getPersonalInformationManager() {
        return personalInfoManager;
    }
}
