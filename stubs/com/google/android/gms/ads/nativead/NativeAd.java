package com.google.android.gms.ads.nativead;

/** Stand-in for Google Mobile Ads' native ad; a() is destroy(), the name the main screen calls. */
public abstract class NativeAd {

    public abstract void a();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
