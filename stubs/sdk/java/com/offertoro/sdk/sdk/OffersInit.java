// Stand-in for OfferToro SDK (not served by any registry here): only the members this project calls.
package com.offertoro.sdk.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.offertoro.sdk.interfaces.OfferWallListener;

/**
 * Every create() succeeds: its init success reaches the listener once one is set. The wall opens
 * and is closed again at once. Offers are only credited when a test calls credit(amount).
 * All callbacks come on the main looper.
 */
public class OffersInit {
    private static final OffersInit instance = new OffersInit();

    private OfferWallListener listener;
    private boolean initPending;
    private double totalCredits;

    public static OffersInit getInstance() {
        return instance;
    }

    public void create(Activity activity) {
        initPending = true;
        post(this::deliverInit);
    }

    public void setOfferWallListener(OfferWallListener listener) {
        this.listener = listener;
        if (initPending) {
            post(this::deliverInit);
        }
    }

    public void showOfferWall(Activity activity) {
        post(() -> {
            if (listener != null) {
                listener.onOTOfferWallOpened();
            }
        });
        post(() -> {
            if (listener != null) {
                listener.onOTOfferWallClosed();
            }
        });
    }

    /** Test hook (not in the real SDK): the user completed an offer worth amount. */
    public void credit(double amount) {
        totalCredits += amount;
        double total = totalCredits;
        post(() -> {
            if (listener != null) {
                listener.onOTOfferWallCredited(amount, total);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private void deliverInit() {
        if (initPending && listener != null) {
            initPending = false;
            listener.onOTOfferWallInitSuccess();
        }
    }
}
