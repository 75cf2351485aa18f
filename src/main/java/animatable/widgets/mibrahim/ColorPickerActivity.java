/*
 * Lets the user pick a color for one of six backgrounds or for the icons, chosen by the "origin"
 * string extra, and saves it. onCreate reads the stored hex string for that origin, or its
 * default, into both the picker and the old-color panel, then writes it into the hex field. From
 * then on the picker and the hex field keep each other in step: picker moves call refreshColor,
 * which updates the new-color panel and the field, and valid typed hex is parsed back into the
 * picker. OK saves the new panel's color as an eight-digit hex string in the "prefs" file and
 * tints Customize's matching static views; Cancel only finishes.
 */
package animatable.widgets.mibrahim;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.danielnilsson9.colorpickerview.view.ColorPanelView;
import com.github.danielnilsson9.colorpickerview.view.ColorPickerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.regex.Pattern;

public class ColorPickerActivity extends AppCompatActivity implements ColorPickerView.OnColorChangedListener, View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {
    /**
     * Renders the color as # plus eight uppercase hex digits in ARGB order; %X treats the int as
     * unsigned, so opaque red 0xFFFF0000 becomes "#FFFF0000" rather than a negative number.
     */
    public static String formatHex(int color) {
        return String.format("#%08X", color);
    }

    /**
     * These views are assigned from the layout in onCreate, and the listener methods rely on that
     * having happened.
     */
    public ColorPickerView colorPicker;
    public EditText hexEdit;
    public ColorPanelView newColorPanel;
    public ColorPanelView oldColorPanel;
    public Button okButton;
    public Button cancelButton;

    /**
     * Copies the picker color into the new-color panel, then writes its hex form into the field;
     * that setText in turn fires afterTextChanged.
     */
    public final void refreshColor() {
        newColorPanel.setColor(colorPicker.getColor());
        try {
            // The pattern takes # with 3, 6 or 8 hex digits, all lowercase or all uppercase;
            // formatHex output such as "#FF3366CC" is eight uppercase digits, so it matches.
            boolean matchedColorHex = Pattern.compile("#([0-9a-f]{3}|[0-9a-f]{6}|[0-9a-f]{8}|[0-9A-F]{3}|[0-9A-F]{6}|[0-9A-F]{8})").matcher(formatHex(colorPicker.getColor())).matches();
            if (!formatHex(colorPicker.getColor()).equals("") && matchedColorHex) {
                hexEdit.setText(formatHex(colorPicker.getColor()));
            }
        } catch (IllegalArgumentException e) {
            // pass
        }
    }

    // ================ Listeners ================

    // --------- ColorPickerView --------------------

    public void onColorChanged(int newColor) {
        // Each picker change reaches the new-color panel and the hex field through this call.
        refreshColor();
    }

    // --------- EditText --------------------------

    public void afterTextChanged(Editable s) {
        // Reads the field directly; the watcher is registered only on hexEdit, so this is the same
        // text as s.
        String hex = hexEdit.getText().toString();
        // "#aBcDeF" fails the pattern because each alternative is single-case. "#f0a" matches, but
        // Color.parseColor accepts only six or eight digits or color names, so it throws
        // IllegalArgumentException; the catch drops it and the picker keeps its color.
        Pattern colorMatcher = Pattern.compile("#([0-9a-f]{3}|[0-9a-f]{6}|[0-9a-f]{8}|[0-9A-F]{3}|[0-9A-F]{6}|[0-9A-F]{8})");
        try {
            boolean matchedColorHex = colorMatcher.matcher(hex).matches();
            // Opaque black and fully transparent black echoed into the field as the picker's own
            // color are not pushed back into it; typed over another color, they are.
            if (!s.toString().equals("") && ((!hex.equals("#FF000000") && !hex.equals("#00000000")) || Color.parseColor(hex) != colorPicker.getColor()) && matchedColorHex) {
                // A six-digit entry such as "#3366CC" parses as opaque 0xFF3366CC, and the same
                // value goes to both the picker and the new panel.
                this.colorPicker.setColor(Color.parseColor(hex));
                this.newColorPanel.setColor(Color.parseColor(hex));
            }
        } catch (IllegalArgumentException e) {
            // pass
        }
    }

    /**
     * Required by TextWatcher; only afterTextChanged acts on edits.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * OK applies and saves the color for the screen named by the "origin" extra, then closes;
     * Cancel closes without saving; other ids are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.okButton: {

                // This is the same "prefs" file onCreate reads, so a saved color becomes the
                // starting color next time.
                final SharedPreferences pref = getSharedPreferences("prefs", Context.MODE_PRIVATE);

                Bundle extras = getIntent().getExtras();
                String name;

                // Without extras nothing is tinted or saved, but the activity still finishes.
                if (extras != null) {

                    // Each origin value is checked in turn, and at most one can match because the
                    // values differ. The saved text is formatHex output, an eight-digit #AARRGGBB
                    // string that Color.parseColor reads back in onCreate with its alpha kept.
                    name = extras.getString("origin");
                    if (name != null && name.equals("back1Button")) {
                        Customize.back1Button.setBackgroundColor(newColorPanel.getColor());
                        Customize.back1Image.setColorFilter(newColorPanel.getColor());
                        pref.edit().putString("custom_back1", formatHex(newColorPanel.getColor())).apply();
                    }
                    name = extras.getString("origin");
                    if (name != null && name.equals("back2Button")) {
                        Customize.back2Button.setBackgroundColor(newColorPanel.getColor());
                        Customize.back2Image.setColorFilter(newColorPanel.getColor());
                        pref.edit().putString("custom_back2", formatHex(newColorPanel.getColor())).apply();
                    }
                    name = extras.getString("origin");
                    if (name != null && name.equals("back3Button")) {
                        Customize.back3Button.setBackgroundColor(newColorPanel.getColor());
                        Customize.back3Image.setColorFilter(newColorPanel.getColor());
                        pref.edit().putString("custom_back3", formatHex(newColorPanel.getColor())).apply();
                    }
                    name = extras.getString("origin");
                    if (name != null && name.equals("back4Button")) {
                        Customize.back4Button.setBackgroundColor(newColorPanel.getColor());
                        Customize.back4Image.setColorFilter(newColorPanel.getColor());
                        pref.edit().putString("custom_back4", formatHex(newColorPanel.getColor())).apply();
                    }
                    name = extras.getString("origin");
                    if (name != null && name.equals("back5Button")) {
                        Customize.back5Button.setBackgroundColor(newColorPanel.getColor());
                        Customize.back5Image.setColorFilter(newColorPanel.getColor());
                        pref.edit().putString("custom_back5", formatHex(newColorPanel.getColor())).apply();
                    }
                    name = extras.getString("origin");
                    if (name != null && name.equals("back6Button")) {
                        Customize.back6Button.setBackgroundColor(newColorPanel.getColor());
                        Customize.back6Image.setColorFilter(newColorPanel.getColor());
                        pref.edit().putString("custom_back6", formatHex(newColorPanel.getColor())).apply();
                    }
                    name = extras.getString("origin");
                    // The icons color is saved under "icons_color", which onCreate reads back with
                    // white as fallback, as the widgets do.
                    if (name != null && name.equals("iconsColor")) {
                        Customize.iconsColorPreviewButton.setBackgroundColor(newColorPanel.getColor());
                        Customize.iconsPreviewImage.setColorFilter(newColorPanel.getColor());
                        pref.edit().putString("icons_color", formatHex(newColorPanel.getColor())).apply();
                    }
                }

                // apply() updates the preferences in memory at once and writes them to disk in the
                // background, so finishing right away does not lose the value.
                finish();
                return;
            }
            case R.id.cancelButton: {
                finish();
                return;
            }
            default:
                return;
        }
    }

    // ================ Activity events ================

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the window pixel format to RGBA_8888 before the layout is inflated.
        getWindow().setFormat(PixelFormat.RGBA_8888);
        setContentView(R.layout.color_picker_view);

        // A stray tap outside the window cannot dismiss the activity.
        setFinishOnTouchOutside(false);

        SharedPreferences pref = getSharedPreferences("prefs",Context.MODE_PRIVATE);

        colorPicker = findViewById(R.id.colorpickerview__color_picker_view);
        oldColorPanel = findViewById( R.id.colorpickerview__color_panel_old);
        newColorPanel = findViewById(R.id.colorpickerview__color_panel_new);
        okButton = findViewById(R.id.okButton);
        cancelButton = findViewById(R.id.cancelButton);

        this.hexEdit = findViewById(R.id.digital1_hex_edittext);
        this.hexEdit.addTextChangedListener(this);
        this.hexEdit.setOnEditorActionListener(this);
        ((LinearLayout) this.oldColorPanel.getParent()).setPadding(this.colorPicker.getPaddingLeft(), 0, this.colorPicker.getPaddingRight(), 0);
        colorPicker.setOnColorChangedListener(this);

        // The stored values are the eight-digit hex strings that OK writes; Customize's defaults
        // apply to any color never saved.
        final String colorBack1 = pref.getString("custom_back1", Customize.defaultColor1);
        final String colorBack2 = pref.getString("custom_back2", Customize.defaultColor2);
        final String colorBack3 = pref.getString("custom_back3", Customize.defaultColor3);
        final String colorBack4 = pref.getString("custom_back4", Customize.defaultColor4);
        final String colorBack5 = pref.getString("custom_back5", Customize.defaultColor5);
        final String colorBack6 = pref.getString("custom_back6", Customize.defaultColor6);

        // The icons color falls back to white, the default of the main screen and the widgets.
        final String colorIcons = pref.getString("icons_color", "#ffffff");

        Bundle extras = getIntent().getExtras();
        String name;

        // With no extras, or an origin that matches no branch, the picker and the old panel keep
        // the colors the layout gives them.
        if (extras != null) {

            // Style Back 1
            name = extras.getString("origin");
            if (name != null && name.equals("back1Button")){
                colorPicker.setColor(Color.parseColor(colorBack1), true);
                // The old panel holds this starting color for comparison, while the new panel
                // follows later edits.
                oldColorPanel.setColor(Color.parseColor(colorBack1));
            }

            // Style Back 2
            name = extras.getString("origin");
            if (name != null && name.equals("back2Button")){
                colorPicker.setColor(Color.parseColor(colorBack2), true);
                oldColorPanel.setColor(Color.parseColor(colorBack2));
            }

            // Style Back 3
            name = extras.getString("origin");
            if (name != null && name.equals("back3Button")){
                colorPicker.setColor(Color.parseColor(colorBack3), true);
                oldColorPanel.setColor(Color.parseColor(colorBack3));
            }

            // Style Back 4
            name = extras.getString("origin");
            if (name != null && name.equals("back4Button")){
                colorPicker.setColor(Color.parseColor(colorBack4), true);
                oldColorPanel.setColor(Color.parseColor(colorBack4));
            }

            // Style Back 5
            name = extras.getString("origin");
            if (name != null && name.equals("back5Button")){
                colorPicker.setColor(Color.parseColor(colorBack5), true);
                oldColorPanel.setColor(Color.parseColor(colorBack5));
            }

            // Style Back 6
            name = extras.getString("origin");
            if (name != null && name.equals("back6Button")){
                colorPicker.setColor(Color.parseColor(colorBack6), true);
                oldColorPanel.setColor(Color.parseColor(colorBack6));
            }

            // Style Icons
            name = extras.getString("origin");
            if (name != null && name.equals("iconsColor")){
                colorPicker.setColor(Color.parseColor(colorIcons), true);
                oldColorPanel.setColor(Color.parseColor(colorIcons));
            }
        }

        // This runs after the origin checks, so the field shows whichever color the picker ended
        // with; setText fires afterTextChanged, which parses the same value back.
        this.hexEdit.setText(formatHex(this.colorPicker.getColor()));

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true marks every editor action as handled, so the keyboard's action key does
        // nothing further here.
        return true;
    }

    /**
     * Required by TextWatcher; it does nothing here.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
