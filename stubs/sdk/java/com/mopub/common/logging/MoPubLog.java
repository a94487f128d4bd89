// Stand-in for the MoPub SDK (not served by any registry here): only the members this project calls.
package com.mopub.common.logging;

public class MoPubLog {

    public enum LogLevel {
        DEBUG
    }
}
