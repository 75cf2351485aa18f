package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads' initialisation callback (the SDK is not served by Maven
 * Central), under the name the app's listener implements: a() is onInitializationComplete.
 */
public interface OnInitializationCompleteListener {
    void a();
}
