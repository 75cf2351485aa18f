package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' InitializationStatus: what initialising reports, here nothing. */
public interface InitializationStatus {
}
