// Stand-in for the ad SDK's interstitial ad: there is no ad network here, so an ad is never
// loaded and isLoaded() stays false. Only the members that the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Asks for an ad; with no ad network none is ever filled. */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows nothing, since no ad is ever loaded. */
    public void show() {
    }

    /**
     * The listener is dropped, unlike the SDK, which keeps it for ad events.
     */
    public void setAdListener(AdListener adListener) {
    }
}
