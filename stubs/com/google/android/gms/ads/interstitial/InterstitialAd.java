// Stand-in for Google Mobile Ads' InterstitialAd (ad service, not rebuilt here). A load hands an
// ad for the unit id to the callback on the main looper; show() reports shown, then dismissed.
// Only a test's own call to failNextLoad makes the next load fail with the given error code.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private static Integer nextLoadError;
    private FullScreenContentCallback fullScreenContentCallback;

    public static void failNextLoad(int errorCode) {
        nextLoadError = errorCode;
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        Integer error = nextLoadError;
        nextLoadError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) callback.onAdLoaded(new InterstitialAd());
            else callback.onAdFailedToLoad(new LoadAdError(error, "No ad for " + adUnitId));
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        // Nothing is shown without a callback; otherwise shown and dismissed come together in one
        // post, unlike Google Mobile Ads, where dismissal waits for the user.
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
