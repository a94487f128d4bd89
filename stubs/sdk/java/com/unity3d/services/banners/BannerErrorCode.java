// Stand-in for Unity Ads 3.x (not served by any registry here): only the members this project calls.
package com.unity3d.services.banners;

public enum BannerErrorCode { NO_FILL }
