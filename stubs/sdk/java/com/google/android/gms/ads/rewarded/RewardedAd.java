// Stand-in for Google Mobile Ads (AdMob) (not served by any registry here): only the members this project calls.
package com.google.android.gms.ads.rewarded;

/** Only used as a field type; the project never loads an AdMob ad. */
public abstract class RewardedAd {
}
