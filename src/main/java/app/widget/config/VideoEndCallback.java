/*
 * Supplies a video lifecycle callback whose end-of-video hook does nothing.
 */
package app.widget.config;

import com.google.android.gms.ads.VideoController;

public final class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public final void onVideoEnd() {

    }
}
