// Stand-in for the ad SDK's ad listener: the app overrides onAdClosed, which the stand-in
// InterstitialAd never calls, since no ad is ever shown.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
