/*
 * Configures the home-screen search widget and places or refreshes it. onCreate reads the "prefs"
 * preferences file into toggle groups, buttons and sliders, attaches listener objects that receive
 * this activity and the same preferences, and starts three option sections collapsed using the
 * static collapse and expand height animations. onResume follows onCreate and runs again on each
 * return to the screen. It rereads the values the app picker can change and relabels the update
 * and add buttons by whether any SearchWidget is placed. It also records a host-supplied widget id
 * in widgetId and sets a canceled result. onClick then uses widgetId and the current widget count
 * to confirm that id, request a pinned widget, or close after broadcasting an update to
 * SearchWidget.
 */
package animatable.widgets.mibrahim;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.github.javiersantos.piracychecker.PiracyChecker;
import com.github.javiersantos.piracychecker.enums.Display;
import com.github.javiersantos.piracychecker.enums.InstallerID;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;

import androidx.appcompat.app.AppCompatActivity;

import app.widget.config.ButtonsBackgroundToggleListener;
import app.widget.config.IconsSectionToggleListener;
import app.widget.config.AssistantIconToggle;
import app.widget.config.ExpandCollapseAnimation;
import app.widget.config.SearchWithToggleListener;
import app.widget.config.GIconToggleClickListener;
import app.widget.config.IgnoringSliderTouchListener;
import app.widget.config.LensIconToggle;
import app.widget.config.MusicSearchToggle;
import app.widget.config.SearchButtonSettingsClickListener;
import app.widget.config.SearchColorToggleListener;
import app.widget.config.SearchIconChooser;
import app.widget.config.SearchLaunchClickListener;
import app.widget.config.SearchPaddingSliderListener;
import app.widget.config.SearchTextToggleListener;
import app.widget.config.LensSettingsPanel;
import app.widget.config.SearchWidgetToggleListener;
import app.widget.config.SearchButtonsTransparencyListener;
import app.widget.config.VoiceIconToggleListener;

/**
 * Serves as the click listener for the update, add and custom search buttons wired in onCreate.
 * The other controls get their own listener objects, each constructed with this activity and the
 * shared preferences.
 */
public class SearchWidgetConfigureActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Host-supplied widget id, copied in onResume. 0 equals AppWidgetManager.INVALID_APPWIDGET_ID
     * and means none. onClick uses it to choose between confirming a placement, requesting a pin
     * and finishing.
     */
    public int widgetId = 0;
    /**
     * The view fields are assigned from the layout in onCreate and are null before it runs.
     * onResume depends on anotherAppSwitch and searchTextToggle already being set, which the
     * activity lifecycle guarantees.
     */
    public MaterialButtonToggleGroup searchChoiceGroup;
    public MaterialButtonToggleGroup iconsColorGroup;
    public MaterialButtonToggleGroup searchIconTypeGroup;
    public MaterialButton googleSearchSwitch;
    public MaterialButton customSearchSwitch;
    public MaterialButton anotherAppSwitch;
    public MaterialButton googleColorsSwitch;
    public MaterialButton customColorsSwitch;
    public MaterialButtonToggleGroup iconsVisibilityGroup;
    public MaterialButton gIconToggle;
    public MaterialButton searchTextToggle;
    public MaterialButton voiceIconToggle;
    public MaterialButton lensIconToggle;
    public MaterialButton assistantIconToggle;
    public MaterialButton musicSearchIconToggle;
    public MaterialButton searchIconButton;
    public MaterialButton appIconButton;
    public MaterialButton noIconButton;

    /**
     * Preview image whose top and bottom padding follows the saved bar padding, set in onCreate
     * from the same key the thickness slider uses.
     */
    public ImageView barThicknessEditLayout;
    public MaterialButton gIconSetting;

    public MaterialButton lensIconSetting;

    public MaterialButton searchTextSetting;
    /**
     * Animates v from its last measured height at about one millisecond per dp: a 300 px view at
     * density 2.0 runs for 150 ms. The height comes from the last measure pass, so a view not yet
     * measured reports 0 and gets a zero-length animation.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new ExpandCollapseAnimation(v,initialHeight,5);
        a.setDuration((int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }
    public static void expand(final View v) {
        // Measures at the parent's exact width with unbounded height, which yields the full height
        // the content needs when open.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Height is set to 1 before the view becomes visible, so it appears almost flat and the
        // animation grows it from there.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new ExpandCollapseAnimation(v,targetHeight,4);
        // Runs at twice the collapse time, two milliseconds per dp: 300 px at density 2.0 gives
        // 300 ms. The overshoot interpolator with tension 2 passes the target height before
        // settling back.
        a.setDuration(((int)(targetHeight / v.getContext().getResources().getDisplayMetrics().density))*2);
        a.setInterpolator(new OvershootInterpolator(2));
        v.startAnimation(a);
    }

    /**
     * Dispatches on the clicked view's id. Ids other than the three handled here do nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.updateWidget) {

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            // Unmodified instance of the widget layout, used both for the direct update below and
            // as the pin preview.
            RemoteViews widgetView = new RemoteViews(getPackageName(),R.layout.search_widget);

            // Explicit broadcast to the SearchWidget provider carrying the ids of all placed
            // instances, so the provider's update handling runs for each of them.
            Intent update = new Intent(this, SearchWidget.class);
            update.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

            int[] appWidgetIds = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this.getPackageName(), SearchWidget.class.getName()));
            update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);

            sendBroadcast(update);
            appWidgetManager.updateAppWidget(appWidgetIds,widgetView);


            // A host-supplied id means the host opened this screen while placing that widget.
            // Returning RESULT_OK with the id confirms the placement, replacing the canceled
            // result set in onResume.
            if (widgetId != 0) {
                Intent resultValue = new Intent();
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                setResult(RESULT_OK, resultValue);
                finish();
            }else if(appWidgetManager.getAppWidgetIds(new ComponentName(this, SearchWidget.class)).length == 0) {
                    AppWidgetManager mAppWidgetManager = getSystemService(AppWidgetManager.class);
                    ComponentName myProvider = new ComponentName(this, SearchWidget.class);
                    Bundle extra = new Bundle();
                    extra.putParcelable(AppWidgetManager.EXTRA_APPWIDGET_PREVIEW, widgetView);
                    if (mAppWidgetManager.isRequestPinAppWidgetSupported()) {
                        // Newer Android releases reject PendingIntents that carry no mutability
                        // flag. This callback broadcasts to SearchWidget once the user accepts the
                        // pin.
                        PendingIntent successCallback = PendingIntent.getBroadcast(this, 0,
                                new Intent(this, SearchWidget.class), PendingIntent.FLAG_IMMUTABLE);
                        mAppWidgetManager.requestPinAppWidget(myProvider, extra, successCallback);
                    }

            }else
            {
                // Widgets exist and no id was supplied. finish is posted with zero delay to the
                // current thread's looper, so it runs only after this click callback has returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 0);
            }
        }
        else if (id == R.id.addWidget) {

            // Requests another pinned widget even when some already exist, then refreshes the
            // placed ones.
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            SharedPreferences sharedPref = getSharedPreferences("prefs", Context.MODE_PRIVATE);

            RemoteViews widgetView = new RemoteViews(getPackageName(), R.layout.search_widget);

            ComponentName thisWidget = new ComponentName(this.getPackageName(), this.getClass().getName());
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

            // The overload that takes the provider's ComponentName applies the layout to every
            // instance of SearchWidget.
            appWidgetManager.updateAppWidget(new ComponentName(this.getPackageName(), SearchWidget.class.getName()), widgetView);

            AppWidgetManager mAppWidgetManager = getSystemService(AppWidgetManager.class);
            ComponentName myProvider = new ComponentName(this, SearchWidget.class);
            Bundle extra = new Bundle();
            extra.putParcelable(AppWidgetManager.EXTRA_APPWIDGET_PREVIEW, widgetView);
            // Same pin request as the update button's no-widget case, with the success broadcast
            // again aimed at SearchWidget.
            if (mAppWidgetManager.isRequestPinAppWidgetSupported()) {
                PendingIntent successCallback = PendingIntent.getBroadcast(this, 0,
                        new Intent(this, SearchWidget.class), PendingIntent.FLAG_IMMUTABLE);
                mAppWidgetManager.requestPinAppWidget(myProvider, extra, successCallback);

            }

            // The user confirms a pin only later, so the id list read here holds only widgets that
            // are already placed.
            Intent update = new Intent(this, SearchWidget.class);
            update.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

            update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this.getPackageName(), SearchWidget.class.getName())));

            sendBroadcast(update);
        }
        else if (id == R.id.custom_serach_settings) {
            // Opens the custom search screen. This activity stays underneath, and its onResume
            // rereads the preferences on return.
            Intent myIntent = new Intent(SearchWidgetConfigureActivity.this, SearchActivity.class);
            startActivity(myIntent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_widget_configure);
        SharedPreferences sharedPref = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.CollapsingToolbarLayout);
        // The size is in pixels. The secondary text is indented by the expanded title's start
        // margin so the two line up.
        collapsingToolbarLayout.setCollapsedTitleTextSize(70);
        ((TextView) findViewById(R.id.secondary_text)).setPaddingRelative(collapsingToolbarLayout.getExpandedTitleMarginStart(),0,0,0);

        final TypedValue typedValue = new TypedValue();
        // The scrim takes the theme's window background value only when the attribute resolves.
        // Otherwise the layout's own scrim color stays.
        if (getTheme().resolveAttribute(android.R.attr.windowBackground, typedValue, true)) {
            collapsingToolbarLayout.setContentScrimColor(typedValue.data);
        }

        // The checker is set to show a dialog and to accept installs from the two named stores
        // before its methods are called.
        PiracyChecker checker = new PiracyChecker(SearchWidgetConfigureActivity.this);
        checker.a = Display.DIALOG;
        checker.enableInstallerId(InstallerID.GOOGLE_PLAY, InstallerID.HUAWEI_APP_GALLERY);
        checker.c();

        checker.e();
        barThicknessEditLayout = findViewById(R.id.bar_thickness_edit_layout);
        // Saved padding is in dp, with a default of 15. It is converted to px and rounded by
        // adding 0.5 before truncation: 15 dp at density 2.75 is 41.25 px, giving 41.
        int paddingPixel = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sharedPref.getFloat("search_bar_padding", 15), getResources().getDisplayMetrics()) + 0.5f);

        barThicknessEditLayout.setPaddingRelative(0,paddingPixel,0,paddingPixel);

        findViewById(R.id.updateWidget).setOnClickListener(this);
        findViewById(R.id.addWidget).setOnClickListener(this);
        findViewById(R.id.custom_serach_settings).setOnClickListener(this);


        findViewById(R.id.another_app_switch).setOnClickListener(this);

        searchChoiceGroup            = findViewById(R.id.toggleButtonGroup);
        iconsColorGroup       = findViewById(R.id.icons_color_toggleGroup);
        googleSearchSwitch           = findViewById(R.id.show_volume_panel_switch);
        customSearchSwitch           = findViewById(R.id.hide_volume_panel_switch);
        anotherAppSwitch             = findViewById(R.id.another_app_switch);
        googleColorsSwitch            = findViewById(R.id.google_colors_switch);
        customColorsSwitch              = findViewById(R.id.custom_colors_switch);
        gIconSetting                  = findViewById(R.id.g_icon_setting);
        lensIconSetting              = findViewById(R.id.lens_icon_setting);
        searchTextSetting        = findViewById(R.id.search_text_setting);
        // Label of the activity picked in SettingsActivityList under origin "search". While that
        // key is absent, a generic string is shown.
        anotherAppSwitch.setText(sharedPref.getString("search_widget_activity_name", getString(R.string.another_app_)));

        iconsVisibilityGroup         = findViewById(R.id.icons_visibility_toggleGroup);
        gIconToggle                 = findViewById(R.id.g_icon_toggle);
        searchTextToggle           = findViewById(R.id.search_text_toggle);
        voiceIconToggle               = findViewById(R.id.voice_icon_toggle);
        lensIconToggle               = findViewById(R.id.lens_icon_toggle);
        assistantIconToggle         = findViewById(R.id.assistant_icon_toggle);
        musicSearchIconToggle       = findViewById(R.id.music_search_icon_toggle);


        // Icon choices are stored as drawable entry names, not ids, and resolved here. The
        // defaults are the entry names of the bundled icons, and getIdentifier returns 0 for a
        // name it cannot find.
        int searchGIcon = getResources().getIdentifier(sharedPref.getString("google_icon_resource", getResources().getResourceEntryName(R.drawable.googleapp_super_g)), "drawable", "animatable.widgets.mibrahim");
        int lensIcon = getResources().getIdentifier(sharedPref.getString("lens_icon_resource", getResources().getResourceEntryName(R.drawable.product_logo_lens_camera_color_24)), "drawable", "animatable.widgets.mibrahim");
        
        gIconToggle.setIconResource(searchGIcon);
        lensIconToggle.setIconResource(lensIcon);
        searchTextToggle.setText(sharedPref.getString("search_button_text_label", getResources().getString(R.string.search)));
        // Text size is stored as a string in sp and parsed, so it must hold numeric text such as
        // the default "16".
        searchTextToggle.setTextSize(TypedValue.COMPLEX_UNIT_SP,Float.parseFloat(sharedPref.getString("search_button_text_size", "16")));
        // Icon type is stored as the view id of the chosen option and defaults to the app-icon
        // option. The app-icon branch shows the saved package's icon with tint cleared, so its own
        // colors stay.
        if (sharedPref.getInt("search_icon_type_chosen_switch", R.id.type2_app_icon) == R.id.type1_search_icon) {
            searchTextToggle.setIconResource(R.drawable.ic_baseline_search_24);

        }else if (sharedPref.getInt("search_icon_type_chosen_switch", R.id.type2_app_icon) == R.id.type2_app_icon) {
            try {
                PackageManager pm = getPackageManager();
                Drawable appIcon = pm.getApplicationIcon(sharedPref.getString("search_widget_package", "com.google.android.googlequicksearchbox"));
                searchTextToggle.setIcon(appIcon);
                searchTextToggle.setIconTint(null);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        else if (sharedPref.getInt("search_icon_type_chosen_switch", R.id.type2_app_icon) == R.id.type3_no_icon) {
            searchTextToggle.setIcon(null);
        }

        // The saved option is checked before SearchWidgetToggleListener is attached, so restoring
        // it does not notify that listener. Single, required selection stops the user from
        // unchecking the last option.
        searchChoiceGroup.check(sharedPref.getInt("choose_search_chosen_switch", R.id.custom_colors_button));
        searchChoiceGroup.setSingleSelection(true);
        searchChoiceGroup.setSelectionRequired(true);

        // Same order for the color group: restore the saved id first, then enforce one choice,
        // then attach SearchColorToggleListener.
        iconsColorGroup.check(sharedPref.getInt("icons_color_chosen_switch", R.id.custom_colors_switch));
        iconsColorGroup.setSingleSelection(true);
        iconsColorGroup.setSelectionRequired(true);

        // Explicit intent for the app picker, handed to the another-app button's listener below.
        Intent myIntent = new Intent(SearchWidgetConfigureActivity.this, SettingsActivityList.class);

        searchChoiceGroup.addOnButtonCheckedListener(new SearchWidgetToggleListener(this,sharedPref));

        // Each button's checked state is restored from its own boolean key, each with its own
        // default.
        googleSearchSwitch.setChecked(sharedPref.getBoolean("google_search_switch_state", true));

        customSearchSwitch.setChecked(sharedPref.getBoolean("custom_search_switch_state", false));

        anotherAppSwitch.setChecked(sharedPref.getBoolean("another_app_switch_state", false));
        iconsColorGroup.addOnButtonCheckedListener(new  SearchColorToggleListener(this,sharedPref));
        googleColorsSwitch.setChecked(sharedPref.getBoolean("google_colors_switch_state", false));

        customColorsSwitch.setChecked(sharedPref.getBoolean("custom_colors_switch_state", true));

        gIconToggle.setChecked(sharedPref.getBoolean("g_icon_switch_state", true));

        searchTextToggle.setChecked(sharedPref.getBoolean("search_text_switch_state", false));

        voiceIconToggle.setChecked(sharedPref.getBoolean("voice_icon_switch_state", true));

        lensIconToggle.setChecked(sharedPref.getBoolean("lens_icon_switch_state", true));

        assistantIconToggle.setChecked(sharedPref.getBoolean("assistant_icon_switch_state", false));

        musicSearchIconToggle.setChecked(sharedPref.getBoolean("music_search_icon_switch_state", false));

        // Icon visibility allows any combination, including none, unlike the two single-choice
        // groups above.
        iconsVisibilityGroup.setSelectionRequired(false);
        iconsVisibilityGroup.setSingleSelection(false);

        anotherAppSwitch.setOnClickListener(new SearchLaunchClickListener(this,myIntent));

        // Each icon toggle gets its own click listener holding the preferences, instead of a group
        // listener.
        gIconToggle.setOnClickListener(new GIconToggleClickListener(this, sharedPref));

        searchTextToggle.setOnClickListener(new SearchTextToggleListener(this, sharedPref));

        voiceIconToggle.setOnClickListener(new VoiceIconToggleListener(this, sharedPref));

        lensIconToggle.setOnClickListener(new LensIconToggle(this, sharedPref));

        assistantIconToggle.setOnClickListener(new AssistantIconToggle(this, sharedPref));

        musicSearchIconToggle.setOnClickListener(new MusicSearchToggle(this, sharedPref));

        // The three setting buttons open per-item editors for the G icon, the lens icon and the
        // search button text.
        gIconSetting.setOnClickListener(new SearchIconChooser(this, sharedPref));
        lensIconSetting.setOnClickListener(new LensSettingsPanel(this, sharedPref));
        searchTextSetting.setOnClickListener(new SearchButtonSettingsClickListener(this, sharedPref));
        // The slider reads the same key and default as the preview padding above, so both start
        // from the same value.
        Slider slider = findViewById(R.id.bar_thickness_slider);
        slider.setValue(sharedPref.getFloat("search_bar_padding", 15));
        slider.addOnChangeListener(new SearchPaddingSliderListener(this, slider, sharedPref));
        slider.addOnSliderTouchListener(new IgnoringSliderTouchListener());


        ImageView transparencySliderIcon = findViewById(R.id.analog_additional_background_transparency_preview_icon);
        float transparency = sharedPref.getFloat("search_buttons_background_transparency", 1);
        // setImageAlpha takes 0 to 255 and the stored float is truncated: 127.8 becomes 127.
        transparencySliderIcon.setImageAlpha((int) transparency);
        Slider transparencySlider = findViewById(R.id.analog_additional_background_transparency_slider);
        transparencySlider.setValue(transparency);
        transparencySlider.addOnChangeListener(new SearchButtonsTransparencyListener(this, transparencySlider, sharedPref));

        LinearLayout searchWithHeader = findViewById(R.id.analog_shape_expand);
        final LinearLayout searchWithGroup =   findViewById(R.id.analog_shape_group_layout);
        final ImageView searchWithArrow =  findViewById(R.id.analog_shape_expand_collapse_image);

        // Each section starts collapsed with a down arrow. Its header listener receives the group
        // and the arrow so it can open and close the section.
        collapse(searchWithGroup);
        searchWithArrow.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
        searchWithHeader.setOnClickListener(new SearchWithToggleListener(this,searchWithGroup,searchWithArrow));

        LinearLayout iconsHeader = findViewById(R.id.analog_numeral_expand);
        final LinearLayout iconsGroup =   findViewById(R.id.analog_numeral_group_layout);
        final ImageView iconsArrow =  findViewById(R.id.analog_numeral_expand_collapse_image);

        collapse(iconsGroup);
        iconsArrow.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
        iconsHeader.setOnClickListener(new IconsSectionToggleListener(this,iconsGroup,iconsArrow));

        LinearLayout buttonsBackgroundHeader = findViewById(R.id.analog_hands_expand);
        final LinearLayout buttonsBackgroundGroup =   findViewById(R.id.analog_hands_group_layout);
        final ImageView buttonsBackgroundArrow =  findViewById(R.id.analog_hands_expand_collapse_image);

        // Third section, set up like the two before it.
        collapse(buttonsBackgroundGroup);
        buttonsBackgroundArrow.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
        buttonsBackgroundHeader.setOnClickListener(new ButtonsBackgroundToggleListener(this,buttonsBackgroundGroup,buttonsBackgroundArrow));

    }

    @Override
    public final void onResume() {
        super.onResume();
        // The application context opens the same named per-app preferences file as the activity's
        // own call in onCreate.
        SharedPreferences sharedPref = getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);

        // Name and icon of the picked app may have changed in the picker. An uninstalled package
        // leaves the previous icon in place.
        anotherAppSwitch.setText(sharedPref.getString("search_widget_activity_name", getString(R.string.another_app_)));
        try {
            PackageManager pm = getPackageManager();
            Drawable appIcon = pm.getApplicationIcon(sharedPref.getString("search_widget_package", "com.google.android.googlequicksearchbox"));
            anotherAppSwitch.setIcon(appIcon);
            anotherAppSwitch.setIconTint(null);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Only the app-icon type depends on the chosen package, so it is the only type refreshed
        // here.
        if (sharedPref.getInt("search_icon_type_chosen_switch", R.id.type2_app_icon) == R.id.type2_app_icon) {
            try {
                PackageManager pm = getPackageManager();
                Drawable appIcon = pm.getApplicationIcon(sharedPref.getString("search_widget_package", "com.google.android.googlequicksearchbox"));
                searchTextToggle.setIcon(appIcon);
                searchTextToggle.setIconTint(null);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        MaterialButton update = findViewById(R.id.updateWidget);
        MaterialButton addWidget = findViewById(R.id.addWidget);
        // True when at least one SearchWidget is placed.
        boolean set = (AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, SearchWidget.class)).length != 0);

        if (set) {
            update.setText(R.string.update);
            update.setIconResource(R.drawable.ic_baseline_refresh_24);
        } else {
            // With no widget yet, the main button becomes the add action and the separate add
            // button is hidden.
            update.setText(R.string.add_widget);
            update.setIconResource(R.drawable.ic_baseline_add_to_home_screen_24);
            addWidget.setVisibility(View.GONE);
        }

        // Find the widget id from the intent.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The non-short-circuit & evaluates both sides. A missing id yields INVALID_APPWIDGET_ID,
        // which is 0, so widgetId still means none. The preset RESULT_CANCELED makes leaving
        // without confirming drop the pending widget, and onClick replaces it with RESULT_OK.
        if (set & (extras != null)) {
            widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

            update.setText(R.string.add_and_update);
            addWidget.setVisibility(View.GONE);
            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            setResult(RESULT_CANCELED, resultValue);

        }
        // With widgets placed and no host-supplied id, the separate add button is shown again.
        if (set && widgetId == 0) {
            addWidget.setVisibility(View.VISIBLE);
        }


        // Find the widget id from the intent.
        Intent intent1 = getIntent();
        Bundle extras1 = intent1.getExtras();
        // Starts as invalid so a launch without extras leaves the result untouched. Unlike the
        // block above, this one runs even when no widget is placed, and it does not change
        // widgetId.
        int widgetId1 = AppWidgetManager.INVALID_APPWIDGET_ID;
        if (extras1 != null) {
            widgetId1 = extras1.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // Any non-zero id from the intent is answered RESULT_CANCELED until update confirms it.
        if (widgetId1 != 0) {
            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId1);
            setResult(RESULT_CANCELED, resultValue);
            
        }
    }
}
