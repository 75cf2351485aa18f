package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the Google Mobile Ads internal wrapper that hands a native-ad listener to the loader. */
public class zzbte {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public zzbte(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
