package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the Google Mobile Ads internal logger; h() logs an error. */
public class zzcbn {
    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
