package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbte;

/**
 * Stand-in for Google Mobile Ads' native-ad loader, with the builder members the main screen calls
 * under the names it calls them by. There is no ad network here: a load delivers no ad and tells
 * the ad listener that none was found.
 */
public class AdLoader {
    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(new LoadAdError(3, "No ad to show.", "com.google.android.gms.ads"));
        }
    }

    public static class Builder {
        /** The builder's client, which takes the native-ad listener. */
        public final Client b = new Client();
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        /** withAdListener, under the name the main screen calls. */
        public Builder b(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }

        public class Client {
            /** forNativeAd, as the builder's client takes it. */
            public void q1(zzbte wrapper) throws RemoteException {
                nativeAdListener = wrapper.listener;
            }
        }
    }
}
