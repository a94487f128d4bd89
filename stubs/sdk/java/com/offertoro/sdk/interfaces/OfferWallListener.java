// Stand-in for OfferToro SDK (not served by any registry here): only the members this project calls.
package com.offertoro.sdk.interfaces;

public interface OfferWallListener {
    void onOTOfferWallInitSuccess();

    void onOTOfferWallInitFail(String error);

    void onOTOfferWallOpened();

    void onOTOfferWallCredited(double credits, double totalCredits);

    void onOTOfferWallClosed();
}
