// Stand-in for Play Core 1.x in-app update (not served by any registry here): only the members this project calls.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * The store always answers that no update is available, so no update flow starts and no install
 * state is ever reported. Task results come on the main looper.
 */
public class AppUpdateManager {
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    AppUpdateManager() {
    }

    /**
     * Listeners are kept but never called; Play Core calls them as an update downloads and
     * installs.
     */
    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        AppUpdateInfo info = new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN);
        return new Task<AppUpdateInfo>() {
            @Override
            public Task<AppUpdateInfo> addOnSuccessListener(OnSuccessListener<? super AppUpdateInfo> listener) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(info));
                return this;
            }
        };
    }

    /** Installs a downloaded update: none is ever downloaded here, so there is nothing to install. */
    public void completeUpdate() {
    }

    /** Returns whether a flow started: never, as the info never offers an update. */
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        return appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(appUpdateType);
    }
}
