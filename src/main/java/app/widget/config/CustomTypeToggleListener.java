/*
 * Switches the six background colours between a basic and a colorful preset when one of two toggle
 * buttons is checked. Each branch marks its own button checked and the other unchecked, and
 * records both type flags and the checked id in preferences. It then stores the six back colours
 * and paints the static back buttons and images on Customize with them. The basic preset uses one
 * dark colour for all six slots; the colorful preset uses the strings passed to the constructor.
 */
package app.widget.config;

import android.graphics.Color;

import app.palette.PrefsHelper;

import animatable.widgets.mibrahim.Customize;
import animatable.widgets.mibrahim.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class CustomTypeToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final Customize customize;
    public final MaterialButton basicButton;
    public final MaterialButton colorfulButton;
    /**
     * Colour strings for the colorful preset, one per background slot. They are stored unchanged
     * and also passed to Color.parseColor, which throws IllegalArgumentException for text it
     * cannot read.
     */
    public final String backColor1;
    public final String backColor2;
    public final String backColor3;
    public final String backColor4;
    public final String backColor5;
    public final String backColor6;

    public CustomTypeToggleListener(Customize customize, MaterialButton basicButton, MaterialButton colorfulButton,
                                   String backColor1, String backColor2, String backColor3,
                                   String backColor4, String backColor5, String backColor6) {
        this.customize = customize;
        this.basicButton = basicButton;
        this.colorfulButton = colorfulButton;
        this.backColor1 = backColor1;
        this.backColor2 = backColor2;
        this.backColor3 = backColor3;
        this.backColor4 = backColor4;
        this.backColor5 = backColor5;
        this.backColor6 = backColor6;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Uncheck events are ignored, so only the newly checked button drives the change. An id
        // that matches neither button changes nothing.
        if (isChecked) {
            if (checkedId == R.id.basic_custom) {
                // Setting both buttons keeps exactly one of them checked, matching the two flags
                // saved next.
                basicButton.setChecked(true);
                colorfulButton.setChecked(false);
                PrefsHelper.saveBoolean(customize.prefs, "custom_basic_type_switch", true);
                PrefsHelper.saveBoolean(customize.prefs, "custom_colorful_type_switch", false);
                PrefsHelper.putInt(customize.prefs, "custom_basic_or_colorful_selected_switch", R.id.basic_custom);
                // All six slots get the same colour #FF181818, written through ColorPrefs rather
                // than the direct putString used in the colorful branch.
                ColorPrefs.putColor(customize.prefs, "back1_color", "#FF181818");
                ColorPrefs.putColor(customize.prefs, "back2_color", "#FF181818");
                ColorPrefs.putColor(customize.prefs, "back3_color", "#FF181818");
                ColorPrefs.putColor(customize.prefs, "back4_color", "#FF181818");
                ColorPrefs.putColor(customize.prefs, "back5_color", "#FF181818");
                ColorPrefs.putColor(customize.prefs, "back6_color", "#FF181818");
                // Preferences are written before the views, so the stored colours are already
                // current when the buttons and image filters are repainted.
                Customize.back1Button.setBackgroundColor(Color.parseColor("#FF181818"));
                Customize.back2Button.setBackgroundColor(Color.parseColor("#FF181818"));
                Customize.back3Button.setBackgroundColor(Color.parseColor("#FF181818"));
                Customize.back4Button.setBackgroundColor(Color.parseColor("#FF181818"));
                Customize.back5Button.setBackgroundColor(Color.parseColor("#FF181818"));
                Customize.back6Button.setBackgroundColor(Color.parseColor("#FF181818"));
                Customize.back1Image.setColorFilter(Color.parseColor("#FF181818"));
                Customize.back2Image.setColorFilter(Color.parseColor("#FF181818"));
                Customize.back3Image.setColorFilter(Color.parseColor("#FF181818"));
                Customize.back4Image.setColorFilter(Color.parseColor("#FF181818"));
                Customize.back5Image.setColorFilter(Color.parseColor("#FF181818"));
                Customize.back6Image.setColorFilter(Color.parseColor("#FF181818"));
            }
            if (checkedId == R.id.colorful_custom) {
                colorfulButton.setChecked(true);
                basicButton.setChecked(false);
                PrefsHelper.saveBoolean(customize.prefs, "custom_colorful_type_switch", true);
                PrefsHelper.saveBoolean(customize.prefs, "custom_basic_type_switch", false);
                PrefsHelper.putInt(customize.prefs, "custom_basic_or_colorful_selected_switch", R.id.colorful_custom);
                // Each colour is committed with its own apply call, giving six separate edits. The
                // raw strings are stored, so a malformed one is already saved by the time
                // parseColor throws on it.
                customize.prefs.edit().putString("back1_color", backColor1).apply();
                customize.prefs.edit().putString("back2_color", backColor2).apply();
                customize.prefs.edit().putString("back3_color", backColor3).apply();
                customize.prefs.edit().putString("back4_color", backColor4).apply();
                customize.prefs.edit().putString("back5_color", backColor5).apply();
                customize.prefs.edit().putString("back6_color", backColor6).apply();
                Customize.back1Button.setBackgroundColor(Color.parseColor(backColor1));
                Customize.back2Button.setBackgroundColor(Color.parseColor(backColor2));
                Customize.back3Button.setBackgroundColor(Color.parseColor(backColor3));
                Customize.back4Button.setBackgroundColor(Color.parseColor(backColor4));
                Customize.back5Button.setBackgroundColor(Color.parseColor(backColor5));
                Customize.back6Button.setBackgroundColor(Color.parseColor(backColor6));
                // Images take the colour as a colour filter and buttons take it as a background,
                // so both previews of a slot show its stored colour.
                Customize.back1Image.setColorFilter(Color.parseColor(backColor1));
                Customize.back2Image.setColorFilter(Color.parseColor(backColor2));
                Customize.back3Image.setColorFilter(Color.parseColor(backColor3));
                Customize.back4Image.setColorFilter(Color.parseColor(backColor4));
                Customize.back5Image.setColorFilter(Color.parseColor(backColor5));
                Customize.back6Image.setColorFilter(Color.parseColor(backColor6));
            }
        }
    }
}
