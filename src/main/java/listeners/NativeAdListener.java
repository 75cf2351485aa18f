package listeners;

import com.google.android.gms.ads.nativead.NativeAd;

import animatable.widgets.mibrahim.MainActivity;

/**
 * Keeps the main screen's native ad: a newly loaded ad replaces the one before, which is
 * destroyed. The screen destroys the last one when it closes.
 */
public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final MainActivity activity;

    public NativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // The first ad loaded has nothing before it to destroy.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        // From here the activity owns this ad and must destroy it.
        activity.nativeAd = ad;
    }
}
