package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for Google Mobile Ads' MobileAds, which initialises the SDK. There is no ad network
 * here, so initialising loads nothing and completes at once.
 */
public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Synchronous here, unlike the SDK.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
