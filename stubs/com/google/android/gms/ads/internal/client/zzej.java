package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the Google Mobile Ads client that MobileAds.initialize reaches, under the names the
 * screens call: c() is the shared client, d() initialises the SDK. There is no ad network here, so
 * initialising loads nothing and completes at once.
 */
public class zzej {
    private static final zzej client = new zzej();

    public static zzej c() {
        return client;
    }

    public void d(Context context, OnInitializationCompleteListener listener) {
        MobileAds.initialize(context, listener);
    }
}
