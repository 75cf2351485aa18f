/*
 * Shows a dialog that guides the user through granting notification listener access and an
 * exemption from battery optimization. Each permission has a button that opens the matching system
 * settings screen, and an "allowed" view that replaces the button once the permission is held.
 * updateButtonVisibility reads both states from onViewCreated and again from onResume, so the
 * dialog reflects changes made in settings when the user comes back. The okay button, which
 * dismisses the dialog, is made visible once both are granted.
 */
package app.widget.config;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import animatable.widgets.mibrahim.R;

import com.google.android.material.button.MaterialButton;

public class PermissionsDialogFragment extends DialogFragment implements View.OnClickListener {

    public MaterialButton notificationButton;
    public MaterialButton batteryButton;
    public MaterialButton okayButton;

    /**
     * Reads the colon-separated list of flattened component names in the secure setting and
     * returns true if any entry belongs to this app's package. A null or empty setting, or entries
     * that fail to parse, count as not enabled. Example: "a.b/.X:p/.S" with package p matches on
     * the second entry.
     */
    public static boolean isNotificationListenerEnabled(FragmentActivity activity) {
        String pkgName = activity.getPackageName();
        final String flat = Settings.Secure.getString(activity.getContentResolver(),
                "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Dialog style and theme
        setStyle(STYLE_NO_TITLE, R.style.MaterialAlertDialog_rounded);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.permissions_alert, viewGroup, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks both permissions again when the dialog returns to the front, for example after a
        // settings screen opened from it is closed.
        updateButtonVisibility();

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Widens the dialog window to the full screen width, with a height that fits its
            // content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This resource replaces the transparent drawable set on the line before as the window
            // background.
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.rounded_square);
        }
    }
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        notificationButton = view.findViewById(R.id.allow_notification_access);
        batteryButton = view.findViewById(R.id.allow_battery_optimization);
        okayButton = view.findViewById(R.id.okay);

        notificationButton.setOnClickListener(this);
        batteryButton.setOnClickListener(this);
        okayButton.setOnClickListener(this);
        updateButtonVisibility();
    }
    public void updateButtonVisibility(){
        final String packageName = requireActivity().getPackageName();
        PowerManager powerManager = (PowerManager) requireActivity().getSystemService(Context.POWER_SERVICE);
        if (isNotificationListenerEnabled(requireActivity())){
            requireView().findViewById(R.id.allowed_notification_access).setVisibility(View.VISIBLE);
            notificationButton.setVisibility(View.GONE);
        }else{
            requireView().findViewById(R.id.allowed_notification_access).setVisibility(View.GONE);
            notificationButton.setVisibility(View.VISIBLE);
        }
        if (powerManager.isIgnoringBatteryOptimizations(packageName)){
            requireView().findViewById(R.id.allowed_battery_optimization).setVisibility(View.VISIBLE);
            batteryButton.setVisibility(View.GONE);
        }else{
            requireView().findViewById(R.id.allowed_battery_optimization).setVisibility(View.GONE);
            batteryButton.setVisibility(View.VISIBLE);
        }
        // The okay button is never set back to GONE here, so once shown it stays visible for this
        // view.
        if (isNotificationListenerEnabled(requireActivity())&& powerManager.isIgnoringBatteryOptimizations(packageName)){
            okayButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.allow_battery_optimization:
                Intent intent = new Intent();
                // Opens the general battery optimization settings list, not a prompt for this app
                // alone.
                intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                requireActivity().startActivity(intent);
                break;
            case R.id.allow_notification_access:
                Intent i = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                requireActivity().startActivity(i);
                break;
            case R.id.okay:
                // Dismisses the dialog
                dismiss();
                break;
            default:
                break;
        }
    }


}
