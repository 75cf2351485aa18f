package animatable.widgets.mibrahim;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.widget.RemoteViews;

/**
 * The flashlight widget: a tap turns the torch of the first camera that has a flash on or off,
 * and the icon shows which.
 */
public class FlashlightWidget extends DeviceWidget {

    /**
     * Only broadcasts carrying this action toggle the torch.
     */
    static final String ACTION_TOGGLE = "animatable.widgets.mibrahim.TOGGLE_FLASHLIGHT";

    public FlashlightWidget() {
        super(R.id.img_flash);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class runs first, so the standard widget broadcasts such as updates are still
        // handled.
        super.onReceive(context, intent);
        // The settings screen's pin callback comes with no action.
        if (!ACTION_TOGGLE.equals(intent.getAction())) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // The new state is the stored one inverted, not a reading of the torch itself.
        boolean on = !prefs.getBoolean("flashlight_on", false);
        CameraManager cameras = context.getSystemService(CameraManager.class);
        try {
            for (String camera : cameras.getCameraIdList()) {
                // A null FLASH_INFO_AVAILABLE counts as no flash.
                if (Boolean.TRUE.equals(cameras.getCameraCharacteristics(camera).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    cameras.setTorchMode(camera, on);
                    // Saved only after setTorchMode returns, so a CameraAccessException leaves
                    // both the state and the icon unchanged.
                    prefs.edit().putBoolean("flashlight_on", on).apply();
                    redraw(context);
                    // Only the first camera with a flash is used. With no such camera, the tap
                    // changes nothing.
                    return;
                }
            }
        } catch (CameraAccessException e) {
            // The camera is in use or gone: the torch and its icon stay as they are.
        }
    }

    @Override
    RemoteViews draw(Context context, SharedPreferences prefs) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.flash_light_widget);
        // The icon follows the stored state, off when nothing is saved.
        views.setImageViewResource(R.id.img_flash, prefs.getBoolean("flashlight_on", false) ? R.drawable.ic_baseline_flash_on_24 : R.drawable.ic_baseline_flash_off_24);
        views.setOnClickPendingIntent(R.id.flashlight_widget_layout, tap(context, ACTION_TOGGLE));
        return views;
    }
}
