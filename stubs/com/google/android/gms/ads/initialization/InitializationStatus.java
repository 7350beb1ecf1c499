// Stand-in for Google Mobile Ads' InitializationStatus (ad service, not rebuilt here).
package com.google.android.gms.ads.initialization;

/**
 * Has no adapter status map, unlike Google Mobile Ads.
 */
public interface InitializationStatus {
}
