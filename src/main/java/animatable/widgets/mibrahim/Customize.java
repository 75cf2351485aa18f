/*
 * Runs the settings screen where the user tunes the app's widgets: three animation-interval
 * sliders, a background-transparency slider, an icons colour and six background colours. The six
 * colours come from one of three sources: custom picks, the wallpaper palette, or system Material
 * You colours. onCreate sets up billing, ads and the installer check, reads every saved setting
 * from the "prefs" SharedPreferences, paints the previews and attaches listener objects. onResume
 * restores the wallpaper preview and then runs showCustomColors, showWallpaperColors and
 * showMaterialYouColors in that order; apart from the palette load, each acts only when its own
 * source button is checked. Each of those three methods stores the chosen source and the six backN
 * colours, then repaints the six swatch buttons and images.
 */
package animatable.widgets.mibrahim;

import app.palette.PrefsHelper;
import app.palette.WallpaperPaletteTask;

import android.Manifest;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;

import com.github.javiersantos.piracychecker.PiracyChecker;
import com.github.javiersantos.piracychecker.enums.InstallerID;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import tasks.TaskArgs;

import androidx.appcompat.app.AppCompatActivity;
import base.PurchaseCallback;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.widget.config.AdsInitListener;
import app.widget.config.SecondsSliderChangeListener;
import app.widget.config.AnimationSpeedSpinnerListener;
import app.widget.config.Back2ColorCopyListener;
import app.widget.config.Back2ColorPickerClickListener;
import app.widget.config.Back3ColorCopyListener;
import app.widget.config.Back3ColorPickerClickListener;
import app.widget.config.Back4ColorCopyListener;
import app.widget.config.Back4ColorPickerClickListener;
import app.widget.config.Back5ColorPickerClickListener;
import app.widget.config.BackgroundTransparencyListener;
import app.widget.config.MaterialYouBasicTypeClickListener;
import app.widget.config.Back1ColorCopyListener;
import app.widget.config.MaterialYouColorfulTypeClickListener;
import app.widget.config.WallpaperColorfulTypeClickListener;
import app.widget.config.ColorPrefs;
import app.widget.config.Back1ColorPickerClickListener;
import app.widget.config.Back6ColorPickerClickListener;
import app.widget.config.Back1SavedColorCopyListener;
import app.widget.config.Back2SavedColorCopyListener;
import app.widget.config.Back4SavedColorCopyListener;
import app.widget.config.Back3SavedColorCopyListener;
import app.widget.config.Back5SavedColorCopyListener;
import app.widget.config.Back6SavedColorCopyListener;
import app.widget.config.Back6ColorCopyListener;
import app.widget.config.WallpaperBasicTypeClickListener;
import app.widget.config.Back5ColorCopyListener;
import app.widget.config.CustomColorsClickListener;
import app.widget.config.RestartCustomizeSliderTouchListener;
import app.widget.config.MinutesSliderChangeListener;
import app.widget.config.CustomTypeToggleListener;
import app.widget.config.HoursSliderChangeListener;
import app.widget.config.IgnoringSliderTouchListener;
import app.widget.config.IconsColorPickerClickListener;
import app.widget.config.MaterialYouClickListener;
import app.widget.config.PremiumDialogFragment;
import app.widget.config.WallpaperColorsClickListener;

import billing.PurchaseManager;

public class Customize extends AppCompatActivity {
  /**
   * Static view fields are reassigned on each onCreate, so they always point at the views of the
   * most recently created instance of this screen.
   */
  public static Slider secondsSlider;
  public static Slider minutesSlider;
  public static Slider hoursSlider;
  public static Slider backgroundTransparencySlider;
  /**
   * The six fallback colours are "#RRGGBB" strings. They are assigned in onCreate, so they are
   * null until the first instance is created, and they are used whenever a backN_color or
   * custom_backN key is absent.
   */
  public static String defaultColor1;
  public static String defaultColor2;
  public static String defaultColor3;
  public static String defaultColor4;
  public static String defaultColor5;
  public static String defaultColor6;
  public static ImageView iconsPreviewImage;
  public static MaterialButton iconsColorPreviewButton;
  /**
   * The swatch images and buttons are numbered to match the prefs keys: backN_color drives both
   * backNImage and backNButton for N from 1 to 6.
   */
  public static ImageView back1Image, back2Image, back3Image, back4Image, back5Image, back6Image;
  public static MaterialButton back1Button, back2Button, back3Button, back4Button, back5Button, back6Button;
  public static LinearLayout iconsColorLayout;
  /**
   * Opened in onCreate as the private "prefs" file; every read and write in this class goes
   * through it.
   */
  public SharedPreferences prefs;
  /**
   * This field first holds the banner created in onCreate; onResume replaces it with the layout
   * view that has the id adView.
   */
  public AdView adView;
  public MaterialButton customColorsButton;
  public MaterialButton wallpaperColorsButton;
  public MaterialButton materialYouButton;
  public MaterialButton basicButton;
  public MaterialButton colorfulButton;
  /**
   * Looked up in onResume, not onCreate, so it is only set once the first resume has run;
   * toggleWallpaperPreview and onRequestPermissionsResult rely on that.
   */
  public Switch wallpaperPreviewSwitch;
  /**
   * Created and started in onCreate, then released in onDestroy.
   */
  public PiracyChecker checker;
  public final ArrayList itemList = new ArrayList<>();
  public final ArrayList extraItemList = new ArrayList<>();

  @Override
  public final void onCreate(Bundle savedInstanceState) {

    // The theme is set before super.onCreate and setContentView so the inflated layout uses it.
    // The enter transition is held back until startPostponedEnterTransition at the end of
    // onCreate, after every view has been filled from prefs.
    setTheme(R.style.Theme_Android12Clock);
    postponeEnterTransition();
    super.onCreate(savedInstanceState);
    setContentView(R.layout.customize_main);
    // The product list holds the single purchasable id and is handed to the purchase manager
    // below.
    ArrayList products = new ArrayList<>();
    products.add("premium_animatable");


    // The purchase manager is configured through its public fields before connect() is called.
    PurchaseManager billing = new PurchaseManager(this);
    billing.productIds = products;
    billing.autoAcknowledge = true;
    billing.autoConsume = true;
    billing.loggingEnabled = true;
    billing.connect();
    billing.listener = new PurchaseCallback(27,this);


    // Starts the background palette extraction early. It returns at once, doing nothing, if
    // storage read permission has not been granted.
    loadWallpaperColors();

    AdsInitListener initListener = new AdsInitListener();
    // The ads library is initialised, and a banner built in code is placed inside the layout view
    // with id adView.
    MobileAds.initialize(this, initListener);
    ViewGroup adContainer = findViewById(R.id.adView);
    adView = new AdView(this);
    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    adContainer.addView(adView);

// Create an ad request.
    AdRequest.Builder builder = new AdRequest.Builder();
    AdRequest adRequest = new AdRequest(builder);

    Display display = getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);

    // The adaptive banner width is in dp: screen width in pixels divided by density, truncated by
    // the int cast. For example, 1080 px at density 2.625 gives 411.43, which becomes 411 dp.
    float density = outMetrics.density;

    float adWidthPixels = outMetrics.widthPixels;

    int adWidth = (int) (adWidthPixels / density);
    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    adView.setAdSize(adSize);
    adView.loadAd(adRequest);
    // From here on every setting is read from prefs; any key that is absent falls back to the
    // literal default given at each call.
    prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
    // The installer check is configured with the two installer ids listed and started here, and
    // destroyed in onDestroy.
    checker = new PiracyChecker(this);
    checker.a = com.github.javiersantos.piracychecker.enums.Display.DIALOG;
    checker.d(
      InstallerID.GOOGLE_PLAY,
      InstallerID.HUAWEI_APP_GALLERY);

    checker.c();

    checker.e();
    defaultColor1 = "#288afc";
    defaultColor2 = "#32731c";
    defaultColor3 = "#ffb900";
    defaultColor4 = "#c62b6c";
    defaultColor5 = "#8439f1";
    defaultColor6 = "#FFD8CB";
    // animation_speed (default 1000 ms) sets the flipper interval below and is passed to the
    // spinner listener. backgroundTransparency is stored as a float; its default of 255 means
    // fully opaque, and it is cast to int for setImageAlpha, which expects 0 to 255.
    int animationSpeed = prefs.getInt("animation_speed", 1000);
    float backgroundTransparency = prefs.getFloat("backgroundTransparency", 255);
    secondsSlider = findViewById(R.id.animation_speed_slider);
    minutesSlider = findViewById(R.id.animation_speed_slider_minutes);
    hoursSlider = findViewById(R.id.animation_speed_slider_hours);
    ViewFlipper viewFlipper = findViewById(R.id.flipper_back);
    TextView animationSpeedValue = findViewById(R.id.animation_speed_value);
    TextView animationSpeedValueMinutes = findViewById(R.id.animation_speed_value_minutes);
    TextView animationSpeedValueHours = findViewById(R.id.animation_speed_value_hours);


    MaterialButtonToggleGroup toggleButtonGroup = findViewById(R.id.toggleButtonGroup);
    // Each toggle group is restored from a stored view id, which the show* methods write with
    // putInt. The defaults select custom colours, the colourful wallpaper type and the colourful
    // custom type.
    toggleButtonGroup.check(prefs.getInt("colors_type_selected_switch", R.id.custom_colors_button));

    MaterialButtonToggleGroup colors_type_toggleGroup = findViewById(R.id.colors_type_toggleGroup);
    colors_type_toggleGroup.check(prefs.getInt("basic_or_colorful_selected_switch", R.id.colorful));

    MaterialButtonToggleGroup custom_colors_type_toggleGroup = findViewById(R.id.custom_colors_type_toggleGroup);
    custom_colors_type_toggleGroup.check(prefs.getInt("custom_basic_or_colorful_selected_switch", R.id.colorful_custom));

    iconsColorLayout = findViewById(R.id.icons_color_layout);

    customColorsButton = findViewById(R.id.custom_colors_button);
    wallpaperColorsButton = findViewById(R.id.wallpaper_colors_button);
    materialYouButton = findViewById(R.id.material_you_button);
    basicButton = findViewById(R.id.basic);
    colorfulButton = findViewById(R.id.colorful);
    // On API 33 and above, the wallpaper preview card and the wallpaper-colours source are hidden,
    // and the Material You button gets a label that covers the wallpaper case.
    if (Build.VERSION.SDK_INT >= 33)
    {
      findViewById(R.id.wallpaper_preview_switch_layout).setVisibility(View.GONE);
      wallpaperColorsButton.setVisibility(View.GONE);
      materialYouButton.setText(R.string.material_you_wallpaper_13);
    }
    // The checked state of each button is also restored from its own boolean key. The show*
    // methods keep these booleans in step with the stored toggle-group id.
    customColorsButton.setChecked(prefs.getBoolean("custom_colors_switch", true));
    wallpaperColorsButton.setChecked(prefs.getBoolean("wallpaper_colors_switch", false));
    materialYouButton.setChecked(prefs.getBoolean("material_you_switch", false));
    basicButton.setChecked(prefs.getBoolean("basic_type_switch", false));
    colorfulButton.setChecked(prefs.getBoolean("colorful_type_switch", true));

    MaterialButton basic_customButton = findViewById(R.id.basic_custom);
    MaterialButton colorful_customButton = findViewById(R.id.colorful_custom);

    basic_customButton.setChecked(prefs.getBoolean("custom_basic_type_switch", false));
    colorful_customButton.setChecked(prefs.getBoolean("custom_colorful_type_switch", true));

    // Material You is hidden below API 31. Together with the API 33 check above, API 31 and 32
    // offer all three sources, 33 and above offer custom and Material You, and older versions
    // offer custom and wallpaper.
    if (Build.VERSION.SDK_INT < 31) {
      materialYouButton.setVisibility(View.GONE);
    }
    else {
      materialYouButton.setVisibility(View.VISIBLE);
    }
    // The "click to change" hint is shown only in custom mode, where the swatches open colour
    // pickers.
    TextView click_to_change = findViewById(R.id.click_to_change);
    if (customColorsButton.isChecked()) {
      click_to_change.setVisibility(View.VISIBLE);
    }
    else {
      click_to_change.setVisibility(View.GONE);
    }
    back1Image = findViewById(R.id.back1);
    back2Image = findViewById(R.id.back2);
    back3Image = findViewById(R.id.back3);
    back4Image = findViewById(R.id.back4);
    back5Image = findViewById(R.id.back5);
    back6Image = findViewById(R.id.back6);
    iconsPreviewImage = findViewById(R.id.icons_preview);

    back1Button = findViewById(R.id.back1_button);
    back2Button = findViewById(R.id.back2_button);
    back3Button = findViewById(R.id.back3_button);
    back4Button = findViewById(R.id.back4_button);
    back5Button = findViewById(R.id.back5_button);
    back6Button = findViewById(R.id.back6_button);
    iconsColorPreviewButton = findViewById(R.id.icons_color_preview_button);

    // Paints each swatch button from its saved backN_color and falls back to the matching default,
    // so the screen opens showing what the widgets currently use.
    PrefsHelper.applyColorToButton(prefs, "back1_color", defaultColor1, back1Button);
    PrefsHelper.applyColorToButton(prefs, "back2_color", defaultColor2, back2Button);
    PrefsHelper.applyColorToButton(prefs, "back3_color", defaultColor3, back3Button);
    PrefsHelper.applyColorToButton(prefs, "back4_color", defaultColor4, back4Button);
    PrefsHelper.applyColorToButton(prefs, "back5_color", defaultColor5, back5Button);
    PrefsHelper.applyColorToButton(prefs, "back6_color", defaultColor6, back6Button);

    PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", defaultColor1, back1Image);
    PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", defaultColor2, back2Image);
    PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", defaultColor3, back3Image);
    PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", defaultColor4, back4Image);
    PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", defaultColor5, back5Image);
    PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", defaultColor6, back6Image);

    // All six background previews share the one transparency value read above.
    back1Image.setImageAlpha((int) backgroundTransparency);
    back2Image.setImageAlpha((int) backgroundTransparency);
    back3Image.setImageAlpha((int) backgroundTransparency);
    back4Image.setImageAlpha((int) backgroundTransparency);
    back5Image.setImageAlpha((int) backgroundTransparency);
    back6Image.setImageAlpha((int) backgroundTransparency);

    // The icons colour falls back to white, as on the main screen and the widgets.
    PrefsHelper.applyColorToButton(prefs, "icons_color", "#ffffff", iconsColorPreviewButton);
    PrefsHelper.setColorFilterFromPrefs(prefs, "icons_color", "#ffffff", iconsPreviewImage);

    // Each of the three source buttons gets its own listener, which is given this activity.
    customColorsButton.setOnClickListener(new CustomColorsClickListener(this));
    wallpaperColorsButton.setOnClickListener(new WallpaperColorsClickListener(this));
    materialYouButton.setOnClickListener(new MaterialYouClickListener(this));


    // Each label shows one unit of its stored interval in milliseconds. For seconds, ms are turned
    // into seconds and taken mod 60: 1000 gives "1", and 75000 gives 75 mod 60 = "15". For
    // minutes, the value is taken mod 60 minutes: 60000 gives "1", and 5400000 gives 90 mod 60 =
    // "30". "%01d" pads to at least one digit, so the value is never padded in practice.
    String seconds = String.format("%01d", TimeUnit.MILLISECONDS.toSeconds(prefs.getInt("seconds_slider_value", 1000)) % TimeUnit.MINUTES.toSeconds(1));
    String minutes = String.format("%01d", TimeUnit.MILLISECONDS.toMinutes(prefs.getInt("minutes_slider_value", 60000)) % TimeUnit.HOURS.toMinutes(1));
    // Only the hour count is shown; the remaining arguments are ignored by the format
    String hours = String.format("%01d", TimeUnit.MILLISECONDS.toHours(prefs.getInt("hours_slider_value", 3600000)), TimeUnit.MILLISECONDS.toMinutes(prefs.getInt("hours_slider_value", 3600000)) % TimeUnit.HOURS.toMinutes(1), TimeUnit.MILLISECONDS.toSeconds(prefs.getInt("hours_slider_value", 3600000)) % TimeUnit.MINUTES.toSeconds(1));


    animationSpeedValue.setText(seconds);
    animationSpeedValueMinutes.setText(minutes);
    animationSpeedValueHours.setText(hours);

    // The spinner arrow is tinted with the blacktext colour. The later setPopupBackgroundResource
    // call replaces the transparent drawable set just before it. The saved selection index
    // defaults to the first entry.
    Spinner spinner = findViewById(R.id.speed_time_spinner);
    spinner.getBackground().setColorFilter(getResources().getColor(R.color.blacktext), PorterDuff.Mode.SRC_ATOP);
    spinner.setPopupBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    spinner.setPopupBackgroundResource(R.drawable.rounded_square);
    spinner.setSelection(prefs.getInt("selected_spinner_time", 0));
    spinner.setOnItemSelectedListener(new AnimationSpeedSpinnerListener(this, animationSpeedValue, animationSpeedValueMinutes, animationSpeedValueHours, animationSpeed));
    // p_visibility is passed straight to setVisibility: the default 0 equals View.VISIBLE, so the
    // ad and the premium title show unless prefs holds another visibility constant such as
    // View.GONE (8).
    AdView adView = findViewById(R.id.adView);
    adView.setVisibility(prefs.getInt("p_visibility", 0));
    LinearLayout linearLayout = findViewById(R.id.premium_title);
    linearLayout.setVisibility(prefs.getInt("p_visibility", 0));

    iconsColorLayout.setOnClickListener(new IconsColorPickerClickListener(this));
    // Each slider gets its stored value before its listeners are added, so restoring the value
    // does not fire them. The stored millisecond value must fit the range and step set on the
    // slider in the layout, or the Material slider rejects it.
    int mInterval_seconds = prefs.getInt("seconds_slider_value", 1000);
    secondsSlider.setValue(mInterval_seconds);
    secondsSlider.addOnChangeListener(new SecondsSliderChangeListener(this,viewFlipper,animationSpeedValue));
    secondsSlider.addOnSliderTouchListener(new RestartCustomizeSliderTouchListener(this));
    int mInterval_minutes = prefs.getInt("minutes_slider_value", 60000);
    minutesSlider.setValue(mInterval_minutes);
    minutesSlider.addOnChangeListener(new MinutesSliderChangeListener(this,viewFlipper,animationSpeedValueMinutes));
    minutesSlider.addOnSliderTouchListener(new RestartCustomizeSliderTouchListener(this));
    int mInterval_hours = prefs.getInt("hours_slider_value", 3600000);
    hoursSlider.setValue(mInterval_hours);
    hoursSlider.addOnChangeListener(new HoursSliderChangeListener(this,viewFlipper,animationSpeedValueHours));
    hoursSlider.addOnSliderTouchListener(new RestartCustomizeSliderTouchListener(this));
    // The flip interval comes from animation_speed, not from the slider values restored just
    // above.
    viewFlipper.setFlipInterval(animationSpeed);
    backgroundTransparencySlider = findViewById(R.id.background_transparency_slider);
    backgroundTransparencySlider.setValue(backgroundTransparency);
    // The transparency listener is given the starting value; its touch listener is the one that
    // does nothing on touch, unlike the interval sliders, which get the restart listener.
    backgroundTransparencySlider.addOnChangeListener(new BackgroundTransparencyListener(this, backgroundTransparency));
    backgroundTransparencySlider.addOnSliderTouchListener(new IgnoringSliderTouchListener());
    startPostponedEnterTransition();
  }

  public void onIconsColorClick(View view) {
  }

  /**
   * Reloads the wallpaper preview image; nothing happens without read permission.
   */
  public void onActivityClockPreviewClick(View view) {
    updateWallpaperPreview();

  }

  /**
   * The preview card and the switch inside it both route to toggleWallpaperPreview; clicks from
   * any other view id are ignored.
   */
  public void onPreviewSwitchClick(View view) {
    if (view.getId() == R.id.wallpaper_preview_switch_layout) {
      toggleWallpaperPreview();
    }
    else if (view.getId() == R.id.wallpaper_preview_switch) {
      toggleWallpaperPreview();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();

    checker.destroy();
  }

  /**
   * For each of nine provider classes, looks up the placed widget ids and sends an explicit
   * ACTION_APPWIDGET_UPDATE broadcast carrying them, so each provider can redraw with the settings
   * now saved in prefs. When no widget of a class is placed, the id array is empty and the
   * broadcast is still sent. Adding a widget class means adding another block of the same shape.
   */
  public void updateWidgetConfiguration(View view) {
    AppWidgetManager appWidgetManager_calendar = AppWidgetManager.getInstance(this);
    ComponentName calendar_cn = new ComponentName(getPackageName(), CalendarWidget.class.getName());
    Intent calendar_intent = new Intent(this, CalendarWidget.class);
    calendar_intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
    int[] calendar_ids = appWidgetManager_calendar.getAppWidgetIds(calendar_cn);
    calendar_intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, calendar_ids);
    sendBroadcast(calendar_intent);

    AppWidgetManager appWidgetManager_analog = AppWidgetManager.getInstance(this);
    ComponentName analog_cn = new ComponentName(getPackageName(), AnalogClock.class.getName());
    Intent analog_intent = new Intent(this, AnalogClock.class);
    analog_intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
    int[] analog_ids = appWidgetManager_analog.getAppWidgetIds(analog_cn);
    analog_intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, analog_ids);
    sendBroadcast(analog_intent);

    AppWidgetManager appWidgetManager_wifi = AppWidgetManager.getInstance(this);
    ComponentName wifi_cn = new ComponentName(getPackageName(), WifiWidget.class.getName());
    Intent wifi_intent = new Intent(this, WifiWidget.class);
    wifi_intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
    int[] wifi_ids = appWidgetManager_wifi.getAppWidgetIds(wifi_cn);
    wifi_intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, wifi_ids);
    sendBroadcast(wifi_intent);

    AppWidgetManager appWidgetManager_battery = AppWidgetManager.getInstance(this);
    ComponentName battery_cn = new ComponentName(getPackageName(), BatteryWidgetProvider.class.getName());
    Intent battery_intent = new Intent(this, BatteryWidgetProvider.class);
    battery_intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
    int[] battery_ids = appWidgetManager_battery.getAppWidgetIds(battery_cn);
    battery_intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, battery_ids);
    sendBroadcast(battery_intent);
    AppWidgetManager appWidgetManager_animated = AppWidgetManager.getInstance(this);
    ComponentName animated_cn = new ComponentName(getPackageName(), AnimatedClockWidget.class.getName());
    Intent animated_intent = new Intent(this, AnimatedClockWidget.class);
    animated_intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
    int[] animated_ids = appWidgetManager_animated.getAppWidgetIds(animated_cn);
    animated_intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, animated_ids);
    sendBroadcast(animated_intent);

    AppWidgetManager appWidgetManager_music = AppWidgetManager.getInstance(this);
    ComponentName music_cn = new ComponentName(getPackageName(), MusicWidget.class.getName());
    Intent music_intent = new Intent(this, MusicWidget.class);
    music_intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
    int[] music_ids = appWidgetManager_music.getAppWidgetIds(music_cn);
    music_intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, music_ids);
    sendBroadcast(music_intent);

    AppWidgetManager appWidgetManager_search = AppWidgetManager.getInstance(this);
    ComponentName search_cn = new ComponentName(getPackageName(), SearchWidget.class.getName());
    Intent search_intent = new Intent(this, SearchWidget.class);
    search_intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
    int[] search_ids = appWidgetManager_search.getAppWidgetIds(search_cn);
    search_intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, search_ids);
    sendBroadcast(search_intent);

    AppWidgetManager appWidgetManager_flashlight = AppWidgetManager.getInstance(this);
    ComponentName flashlight_cn = new ComponentName(getPackageName(), FlashlightWidget.class.getName());
    Intent flashlight_intent = new Intent(this, FlashlightWidget.class);
    flashlight_intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
    int[] flashlight_ids = appWidgetManager_flashlight.getAppWidgetIds(flashlight_cn);
    flashlight_intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, flashlight_ids);
    sendBroadcast(flashlight_intent);

    AppWidgetManager appWidgetManager_volume = AppWidgetManager.getInstance(this);
    ComponentName volume_cn = new ComponentName(getPackageName(), VolumeControlWidget.class.getName());
    Intent volume_intent = new Intent(this, VolumeControlWidget.class);
    volume_intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
    int[] volume_ids = appWidgetManager_volume.getAppWidgetIds(volume_cn);
    volume_intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, volume_ids);
    sendBroadcast(volume_intent);

    // Finally the notification listener class is started as a foreground service; a service
    // started this way must call startForeground within a few seconds, or the system stops it.
    Intent notification_intent = new Intent(this, NotificationListener.class);
    startForegroundService(notification_intent);
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permission, grantResults);
    // The read-permission branch does not look at requestCode, so any permission result arriving
    // while read access is held turns the preview on, hides the card and saves the switch as on.
    // For example, the request made by toggleWallpaperPreview with code 3 lands here.
    if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
      updateWallpaperPreview();
      findViewById(R.id.wallpaper_preview_switch_layout).setVisibility(View.GONE);
      wallpaperPreviewSwitch.setChecked(true);
      PrefsHelper.saveBoolean(prefs, "wallpaperPreviewSwitch_state", true);
    }
    else if (requestCode == 1 && permission[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        Toast.makeText(this, "Write external storage granted", Toast.LENGTH_SHORT).show();
        updateWallpaperPreview();
      }
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    // The switch is looked up here on every resume and restored from wallpaperPreviewSwitch_state.
    // If it was on, toggleWallpaperPreview checks the permission again: it either redraws the
    // preview or asks again and turns the switch off.
    wallpaperPreviewSwitch = findViewById(R.id.wallpaper_preview_switch);
    wallpaperPreviewSwitch.setChecked(prefs.getBoolean("wallpaperPreviewSwitch_state", false));
    if (wallpaperPreviewSwitch.isChecked()) {
      findViewById(R.id.wallpaper_preview_switch_layout).setVisibility(View.GONE);
      toggleWallpaperPreview();
    }
    // The order is custom, then wallpaper, then Material You, and each changes the screen only
    // when its own source button is checked. The wallpaper and Material You calls also restart
    // palette extraction each time.
    showCustomColors();
    showWallpaperColors();
    showMaterialYouColors();
    // Ad and premium title visibility is read again on every resume, so a p_visibility value
    // written while this screen was in the background takes effect on return.
    adView = findViewById(R.id.adView);
    adView.setVisibility(prefs.getInt("p_visibility", 0));
    LinearLayout linearLayout = findViewById(R.id.premium_title);
    linearLayout.setVisibility(prefs.getInt("p_visibility", 0));

  }

  public void GoToHomeScreen(View view) {
    // Sends the user to the launcher; FLAG_ACTIVITY_NEW_TASK puts the home activity in its own
    // task rather than on top of this one.
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_HOME);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  /**
   * Shows the current wallpaper in the preview image and returns silently without read permission.
   * For a live wallpaper, the thumbnail comes from its package and may be null, which clears the
   * image; otherwise the static wallpaper drawable is used.
   */
  public final void updateWallpaperPreview() {
    ImageView wallPreview = findViewById(R.id.wall_preview);
    WallpaperManager wManager = WallpaperManager.getInstance(this);

    if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
      return;
    }

    PackageManager packageManager = getApplicationContext().getPackageManager();

    if (wManager.getWallpaperInfo() != null) {
      Drawable wallDraw = wManager.getWallpaperInfo().loadThumbnail(packageManager);
      wallPreview.setImageDrawable(wallDraw);
    }
    else {
      Drawable wallDraw = wManager.getDrawable();
      wallPreview.setImageDrawable(wallDraw);
    }

  }

  public void onUnlockClick(View view) {
    // The premium purchase dialog is shown through the support fragment manager under a fixed tag.
    PremiumDialogFragment dialog = new PremiumDialogFragment();
    dialog.show(getSupportFragmentManager(),"animatable.widgets.example");
  }

  /**
   * With read permission, this loads the preview, hides the card, checks the switch and saves
   * true. Without it, it asks for the permission with request code 3, unchecks the switch and
   * saves false; the answer arrives later in onRequestPermissionsResult, which turns the preview
   * on if the permission was granted.
   */
  public final void toggleWallpaperPreview() {
    if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
      updateWallpaperPreview();
      MaterialCardView wallpaperPreviewLayout = findViewById(R.id.wallpaper_preview_switch_layout);
      wallpaperPreviewLayout.setVisibility(View.GONE);
      wallpaperPreviewSwitch.setChecked(true);
      updateWallpaperPreview();
      PrefsHelper.saveBoolean(prefs, "wallpaperPreviewSwitch_state", true);
    }
    else {
      ActivityCompat.requestPermissions(
        this, new String[] {"android.permission.READ_EXTERNAL_STORAGE"}, 3);
      wallpaperPreviewSwitch.setChecked(false);
      PrefsHelper.saveBoolean(prefs, "wallpaperPreviewSwitch_state", false);
    }
  }

  /**
   * Reads the wallpaper as a bitmap and extracts its palette off the main thread. The callback
   * receives the result later, so the colours are not ready when this method returns. A live
   * wallpaper with no thumbnail, or one that is not a bitmap drawable, gives no palette.
   */
  public final void loadWallpaperColors() {
    // Both wallpaper paths need read permission; without it, the method returns before touching
    // the wallpaper.
    WallpaperManager wallManager = WallpaperManager.getInstance(this);

    if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
      return;
    }

    PackageManager packageManager = getApplicationContext().getPackageManager();
    Bitmap wall;

    // A live wallpaper is identified by non-null getWallpaperInfo, and only its thumbnail can be
    // sampled; the static path uses the wallpaper drawable itself.
    if (WallpaperManager.getInstance(this).getWallpaperInfo() != null) {
      Drawable wallDraw = WallpaperManager.getInstance(this).getWallpaperInfo().loadThumbnail(packageManager);
      if (!(wallDraw instanceof BitmapDrawable)) {
        return;
      }
      wall = ((BitmapDrawable) wallDraw).getBitmap();
    }
    else {
      Drawable wallDraw = WallpaperManager.getInstance(this).getDrawable();
      wall = ((BitmapDrawable) wallDraw).getBitmap();
    }
    // The Palette builder is made here on the calling thread from the same bitmap that goes to the
    // background task; the task's results reach this activity through the callback.
    Palette.Builder paletteBuilder = new Palette.Builder(wall);
    TaskArgs callback = new TaskArgs(this, 1, wall);
    // Extract the wallpaper colors in the background
    new WallpaperPaletteTask(paletteBuilder, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Bitmap[] {wall});
  }

  /**
   * The palette reload runs first, on every call, whatever the source. Everything after it applies
   * only in wallpaper mode: it shows the basic/colourful group instead of the custom one, marks
   * wallpaper as the only checked source, and saves the three flags plus the selected ids.
   */
  public final void showWallpaperColors() {
    loadWallpaperColors();

    if (wallpaperColorsButton.isChecked()) {
      TextView click_to_change = findViewById(R.id.click_to_change);
      click_to_change.setVisibility(View.GONE);
      MaterialButtonToggleGroup custom_colors_type_toggleGroup = findViewById(R.id.custom_colors_type_toggleGroup);
      custom_colors_type_toggleGroup.setVisibility(View.GONE);
      MaterialButtonToggleGroup colors_type_toggleGroup = findViewById(R.id.colors_type_toggleGroup);
      colors_type_toggleGroup.setVisibility(View.VISIBLE);
      basicButton.setText(R.string.basic);
      wallpaperColorsButton.setChecked(true);
      customColorsButton.setChecked(false);
      materialYouButton.setChecked(false);

      PrefsHelper.saveBoolean(prefs, "wallpaper_colors_switch", true);
      PrefsHelper.saveBoolean(prefs, "custom_colors_switch", false);
      PrefsHelper.saveBoolean(prefs, "material_you_switch", false);
      PrefsHelper.putInt(prefs, "colors_type_selected_switch", R.id.wallpaper_colors_button);
      // The basic or colourful choice is saved as a view id, which onCreate uses to restore the
      // toggle group.
      PrefsHelper.putInt(prefs, "basic_or_colorful_selected_switch", basicButton.isChecked() ? R.id.basic : R.id.colorful);

      // In basic mode, all six targets take the single wallpaper_basic_color value, with
      // defaultColor1 as the fallback. The colourful block runs after this one and is not an else,
      // so if both buttons were checked, its six palette colours would end up last.
      if (basicButton.isChecked()) {
        PrefsHelper.saveColorSetting(prefs, "wallpaper_basic_color", defaultColor1, prefs.edit(), "back1_color");
        PrefsHelper.saveColorSetting(prefs, "wallpaper_basic_color", defaultColor1, prefs.edit(), "back2_color");
        PrefsHelper.saveColorSetting(prefs, "wallpaper_basic_color", defaultColor1, prefs.edit(), "back3_color");
        PrefsHelper.saveColorSetting(prefs, "wallpaper_basic_color", defaultColor1, prefs.edit(), "back4_color");
        PrefsHelper.saveColorSetting(prefs, "wallpaper_basic_color", defaultColor1, prefs.edit(), "back5_color");
        PrefsHelper.saveColorSetting(prefs, "wallpaper_basic_color", defaultColor1, prefs.edit(), "back6_color");
      }
      if (colorfulButton.isChecked()) {
        // Colourful mode pairs six palette keys with the six targets: vibrant, vibrant light,
        // vibrant dark, muted, muted light and muted dark go to back1 to back6. These keys may
        // still hold an earlier result, because the extraction started above finishes in the
        // background.
        PrefsHelper.saveColorSetting(prefs, "wallpaper_vibrant", defaultColor1, prefs.edit(), "back1_color");
        PrefsHelper.saveColorSetting(prefs, "wallpaper_vibrant_light", defaultColor2, prefs.edit(), "back2_color");
        PrefsHelper.saveColorSetting(prefs, "wallpaper_vibrant_dark", defaultColor3, prefs.edit(), "back3_color");
        PrefsHelper.saveColorSetting(prefs, "wallpaper_muted", defaultColor4, prefs.edit(), "back4_color");
        PrefsHelper.saveColorSetting(prefs, "wallpaper_muted_light", defaultColor5, prefs.edit(), "back5_color");
        PrefsHelper.saveColorSetting(prefs, "wallpaper_muted_dark", defaultColor6, prefs.edit(), "back6_color");
      }
      // The type buttons get wallpaper-specific listeners here, replacing whatever a previous mode
      // attached.
      basicButton.setOnClickListener(new WallpaperBasicTypeClickListener(this));
      colorfulButton.setOnClickListener(new WallpaperColorfulTypeClickListener(this));

      // Swatches are repainted from backN_color after the saves above, so they show the colours
      // just stored.
      PrefsHelper.applyColorToButton(prefs, "back1_color", defaultColor1, back1Button);
      PrefsHelper.applyColorToButton(prefs, "back2_color", defaultColor2, back2Button);
      PrefsHelper.applyColorToButton(prefs, "back3_color", defaultColor3, back3Button);
      PrefsHelper.applyColorToButton(prefs, "back4_color", defaultColor4, back4Button);
      PrefsHelper.applyColorToButton(prefs, "back5_color", defaultColor5, back5Button);
      PrefsHelper.applyColorToButton(prefs, "back6_color", defaultColor6, back6Button);

      PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", defaultColor1, back1Image);
      PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", defaultColor2, back2Image);
      PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", defaultColor3, back3Image);
      PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", defaultColor4, back4Image);
      PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", defaultColor5, back5Image);
      PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", defaultColor6, back6Image);

      back1Button.setClickable(false);
      back2Button.setClickable(false);
      back3Button.setClickable(false);
      back4Button.setClickable(false);
      back5Button.setClickable(false);
      back6Button.setClickable(false);

      // In wallpaper mode the swatches get copy listeners for the saved colour instead of colour
      // pickers.
      back1Button.setOnClickListener(new Back1SavedColorCopyListener(this));
      back2Button.setOnClickListener(new Back2SavedColorCopyListener(this));
      back3Button.setOnClickListener(new Back3SavedColorCopyListener(this));
      back4Button.setOnClickListener(new Back4SavedColorCopyListener(this));
      back5Button.setOnClickListener(new Back5SavedColorCopyListener(this));
      back6Button.setOnClickListener(new Back6SavedColorCopyListener(this));
    }
  }

  /**
   * Like showWallpaperColors, this always restarts the palette load, and everything else applies
   * only in Material You mode. The basic label becomes the light/dark string, and the colours come
   * from colour resources instead of prefs.
   */
  public final void showMaterialYouColors() {
    loadWallpaperColors();

    if (materialYouButton.isChecked()) {
      TextView click_to_change = findViewById(R.id.click_to_change);
      click_to_change.setVisibility(View.GONE);
      MaterialButtonToggleGroup custom_colors_type_toggleGroup = findViewById(R.id.custom_colors_type_toggleGroup);
      custom_colors_type_toggleGroup.setVisibility(View.GONE);
      MaterialButtonToggleGroup colors_type_toggleGroup = findViewById(R.id.colors_type_toggleGroup);
      colors_type_toggleGroup.setVisibility(View.VISIBLE);
      basicButton.setText(R.string.basic_light_dark);
      materialYouButton.setChecked(true);
      customColorsButton.setChecked(false);
      wallpaperColorsButton.setChecked(false);


      PrefsHelper.saveBoolean(prefs, "material_you_switch", true);
      PrefsHelper.saveBoolean(prefs, "wallpaper_colors_switch", false);
      PrefsHelper.saveBoolean(prefs, "custom_colors_switch", false);
      PrefsHelper.putInt(prefs, "colors_type_selected_switch", R.id.material_you_button);
      // Basic and colourful are checked with else-if here, so basic wins if both are checked. This
      // method writes no backN_color keys; it only paints the views.
      PrefsHelper.putInt(prefs, "basic_or_colorful_selected_switch", basicButton.isChecked() ? R.id.basic : R.id.colorful);
      if (basicButton.isChecked()) {

        // Basic mode paints all six swatches with the single widget_back resource colour.
        PrefsHelper.setButtonBackColor(this, R.color.widget_back, back1Button);
        PrefsHelper.setButtonBackColor(this, R.color.widget_back, back2Button);
        PrefsHelper.setButtonBackColor(this, R.color.widget_back, back3Button);
        PrefsHelper.setButtonBackColor(this, R.color.widget_back, back4Button);
        PrefsHelper.setButtonBackColor(this, R.color.widget_back, back5Button);
        PrefsHelper.setButtonBackColor(this, R.color.widget_back, back6Button);

        PrefsHelper.setImageBackColor(this, R.color.widget_back, back1Image);
        PrefsHelper.setImageBackColor(this, R.color.widget_back, back2Image);
        PrefsHelper.setImageBackColor(this, R.color.widget_back, back3Image);
        PrefsHelper.setImageBackColor(this, R.color.widget_back, back4Image);
        PrefsHelper.setImageBackColor(this, R.color.widget_back, back5Image);
        PrefsHelper.setImageBackColor(this, R.color.widget_back, back6Image);

      }
      else if (colorfulButton.isChecked()) {

        // Colourful mode maps the resources back1 to back6 onto the matching swatch button and
        // image.
        PrefsHelper.setButtonBackColor(this, R.color.back1, back1Button);
        PrefsHelper.setButtonBackColor(this, R.color.back2, back2Button);
        PrefsHelper.setButtonBackColor(this, R.color.back3, back3Button);
        PrefsHelper.setButtonBackColor(this, R.color.back4, back4Button);
        PrefsHelper.setButtonBackColor(this, R.color.back5, back5Button);
        PrefsHelper.setButtonBackColor(this, R.color.back6, back6Button);

        PrefsHelper.setImageBackColor(this, R.color.back1, back1Image);
        PrefsHelper.setImageBackColor(this, R.color.back2, back2Image);
        PrefsHelper.setImageBackColor(this, R.color.back3, back3Image);
        PrefsHelper.setImageBackColor(this, R.color.back4, back4Image);
        PrefsHelper.setImageBackColor(this, R.color.back5, back5Image);
        PrefsHelper.setImageBackColor(this, R.color.back6, back6Image);

      }
      // The type buttons are given Material You listeners, replacing those set by the wallpaper
      // mode.
      basicButton.setOnClickListener(new MaterialYouBasicTypeClickListener(this));
      colorfulButton.setOnClickListener(new MaterialYouColorfulTypeClickListener(this));

      back1Button.setClickable(false);
      back2Button.setClickable(false);
      back3Button.setClickable(false);
      back4Button.setClickable(false);
      back5Button.setClickable(false);
      back6Button.setClickable(false);

      // The swatches get plain colour-copy listeners rather than the saved-colour ones used in
      // wallpaper mode.
      back1Button.setOnClickListener(new Back1ColorCopyListener(this));
      back2Button.setOnClickListener(new Back2ColorCopyListener(this));
      back3Button.setOnClickListener(new Back3ColorCopyListener(this));
      back4Button.setOnClickListener(new Back4ColorCopyListener(this));
      back5Button.setOnClickListener(new Back5ColorCopyListener(this));
      back6Button.setOnClickListener(new Back6ColorCopyListener(this));
    }
  }

  public final void showCustomColors() {
    // The six custom colours are read before the mode check, with the defaults as fallbacks. They
    // are the user's own picks and are kept apart from backN_color, which the other modes
    // overwrite.
    String custom1Back = prefs.getString("custom_back1", defaultColor1);
    String custom2Back = prefs.getString("custom_back2", defaultColor2);
    String custom3Back = prefs.getString("custom_back3", defaultColor3);
    String custom4Back = prefs.getString("custom_back4", defaultColor4);
    String custom5Back = prefs.getString("custom_back5", defaultColor5);
    String custom6Back = prefs.getString("custom_back6", defaultColor6);
    if (customColorsButton.isChecked()) {
      TextView click_to_change = findViewById(R.id.click_to_change);
      click_to_change.setVisibility(View.VISIBLE);
      MaterialButtonToggleGroup colors_type_toggleGroup = findViewById(R.id.colors_type_toggleGroup);
      colors_type_toggleGroup.setVisibility(View.GONE);
      MaterialButtonToggleGroup custom_colors_type_toggleGroup = findViewById(R.id.custom_colors_type_toggleGroup);
      custom_colors_type_toggleGroup.setVisibility(View.VISIBLE);
      // The custom type group is re-checked from its saved id each time custom mode is shown; the
      // default is colourful.
      custom_colors_type_toggleGroup.check(prefs.getInt("custom_basic_or_colorful_selected_switch", R.id.colorful_custom));
      customColorsButton.setChecked(true);
      wallpaperColorsButton.setChecked(false);
      materialYouButton.setChecked(false);

      PrefsHelper.saveBoolean(prefs, "custom_colors_switch", true);
      PrefsHelper.saveBoolean(prefs, "wallpaper_colors_switch", false);
      PrefsHelper.saveBoolean(prefs, "material_you_switch", false);
      // This key is written with a direct editor apply, while the three booleans above go through
      // PrefsHelper.
      prefs.edit().putInt("colors_type_selected_switch", R.id.custom_colors_button).apply();

      MaterialButton basic_custom = findViewById(R.id.basic_custom);
      MaterialButton colorful_custom = findViewById(R.id.colorful_custom);

      // Basic custom mode stores one opaque near-black ARGB value, "#FF181818", in all six
      // backN_color keys and paints every swatch with it. The custom_backN picks are left
      // unchanged, so switching back to colourful restores them.
      if (basic_custom.isChecked()) {
        ColorPrefs.putColor(prefs, "back1_color", "#FF181818");
        ColorPrefs.putColor(prefs, "back2_color", "#FF181818");
        ColorPrefs.putColor(prefs, "back3_color", "#FF181818");
        ColorPrefs.putColor(prefs, "back4_color", "#FF181818");
        ColorPrefs.putColor(prefs, "back5_color", "#FF181818");
        ColorPrefs.putColor(prefs, "back6_color", "#FF181818");
        back1Button.setBackgroundColor(Color.parseColor("#FF181818"));
        back2Button.setBackgroundColor(Color.parseColor("#FF181818"));
        back3Button.setBackgroundColor(Color.parseColor("#FF181818"));
        back4Button.setBackgroundColor(Color.parseColor("#FF181818"));
        back5Button.setBackgroundColor(Color.parseColor("#FF181818"));
        back6Button.setBackgroundColor(Color.parseColor("#FF181818"));

        back1Image.setColorFilter(Color.parseColor("#FF181818"));
        back2Image.setColorFilter(Color.parseColor("#FF181818"));
        back3Image.setColorFilter(Color.parseColor("#FF181818"));
        back4Image.setColorFilter(Color.parseColor("#FF181818"));
        back5Image.setColorFilter(Color.parseColor("#FF181818"));
        back6Image.setColorFilter(Color.parseColor("#FF181818"));

      }
      else if (colorful_custom.isChecked()) {

        // Colourful custom mode copies each custom_backN into backN_color and paints the swatches.
        // Color.parseColor throws IllegalArgumentException if a stored string is not a valid
        // colour.
        ColorPrefs.putColor(prefs, "back1_color", custom1Back);
        ColorPrefs.putColor(prefs, "back2_color", custom2Back);
        ColorPrefs.putColor(prefs, "back3_color", custom3Back);
        ColorPrefs.putColor(prefs, "back4_color", custom4Back);
        ColorPrefs.putColor(prefs, "back5_color", custom5Back);
        ColorPrefs.putColor(prefs, "back6_color", custom6Back);
        back1Button.setBackgroundColor(Color.parseColor(custom1Back));
        back2Button.setBackgroundColor(Color.parseColor(custom2Back));
        back3Button.setBackgroundColor(Color.parseColor(custom3Back));
        back4Button.setBackgroundColor(Color.parseColor(custom4Back));
        back5Button.setBackgroundColor(Color.parseColor(custom5Back));
        back6Button.setBackgroundColor(Color.parseColor(custom6Back));
        back1Image.setColorFilter(Color.parseColor(custom1Back));
        back2Image.setColorFilter(Color.parseColor(custom2Back));
        back3Image.setColorFilter(Color.parseColor(custom3Back));
        back4Image.setColorFilter(Color.parseColor(custom4Back));
        back5Image.setColorFilter(Color.parseColor(custom5Back));
        back6Image.setColorFilter(Color.parseColor(custom6Back));
      }

      // The listener is replaced on every resume while custom mode is active. It gets the colours
      // read at this moment, not later edits.
      custom_colors_type_toggleGroup.clearOnButtonCheckedListeners();
      custom_colors_type_toggleGroup.addOnButtonCheckedListener(new CustomTypeToggleListener(this, basic_custom, colorful_custom, custom1Back, custom2Back, custom3Back, custom4Back, custom5Back, custom6Back));
      // In custom mode, each swatch opens a colour picker for its own slot, which replaces the
      // copy listeners that the other two modes attach.
      back1Button.setOnClickListener(new Back1ColorPickerClickListener(this));
      back2Button.setOnClickListener(new Back2ColorPickerClickListener(this));
      back3Button.setOnClickListener(new Back3ColorPickerClickListener(this));
      back4Button.setOnClickListener(new Back4ColorPickerClickListener(this));
      back5Button.setOnClickListener(new Back5ColorPickerClickListener(this));
      back6Button.setOnClickListener(new Back6ColorPickerClickListener(this));
    }
  }



}
