// Stand-in for the MoPub SDK (not served by any registry here): only the members this project calls.
package com.mopub.common.privacy;

public enum ConsentStatus {
    EXPLICIT_YES, EXPLICIT_NO, UNKNOWN
}
