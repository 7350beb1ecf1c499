// Stand-in for Audience Network's AudienceNetworkAds (ad service, not rebuilt here).
package com.facebook.ads;

import android.content.Context;

/**
 * Here initialize ignores its context and does nothing, while Audience Network's starts SDK
 * initialisation.
 */
public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
