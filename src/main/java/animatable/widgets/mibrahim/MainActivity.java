/*
 * Runs the app's main screen: it shows a gallery of widget previews, attaches a click listener to
 * each preview row, and recolours the previews from saved preferences. onCreate sets up the
 * collapsing header and the bottom bar, connects the billing client, starts the mobile ads SDK,
 * requests a banner and a native ad, configures a PiracyChecker and attaches the listeners.
 * onResume then calls applyWidgetStyle, so colour and speed values saved while the screen was away
 * are applied each time it returns. The private "prefs" SharedPreferences file is the shared state
 * that applyWidgetStyle and the ad placeholder read. The fields and static colour defaults are
 * public, so listener and callback objects handed this activity can reach them, and the methods
 * that use prefs or billingManager rely on onCreate having run first.
 */
package animatable.widgets.mibrahim;

import app.palette.PrefsHelper;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.github.javiersantos.piracychecker.PiracyChecker;
import com.github.javiersantos.piracychecker.enums.InstallerID;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;
import base.PurchaseCallback;

import java.util.ArrayList;

import app.widget.config.OpenCustomizeClickListener;
import app.widget.config.OpenDialogClickListener;
import listeners.NativeAdListener;
import app.widget.config.AdLoadErrorLogger;
import app.widget.config.StoreCheckClickListener;
import app.widget.config.OpenSearchWidgetClickListener;
import app.widget.config.OpenBatteryWidgetListener;
import app.widget.config.OpenCalendarWidgetListener;
import app.widget.config.OpenWifiWidgetListener;
import app.widget.config.MainOpenAnalogClock;
import app.widget.config.MainOpenAnimatedClock;
import app.widget.config.AdsInitListener;
import app.widget.config.FlashlightLaunchClickListener;
import app.widget.config.OpenVolumeWidgetListener;

import billing.PurchaseManager;

/**
 * Extends AppCompatActivity so the BottomAppBar can be installed with setSupportActionBar and
 * receive the options menu inflated in onCreateOptionsMenu.
 */
public class MainActivity extends AppCompatActivity{

    public final ArrayList itemList = new ArrayList();
    public final ArrayList itemNameList = new ArrayList();

    /**
     * Handle to the private "prefs" file, assigned in onCreate. applyWidgetStyle reads the
     * colours, the animation speed and the two colour-mode switches from it, and onCreate and
     * onResume read "p_visibility". It is null until onCreate runs, so nothing may read it
     * earlier.
     */
    public SharedPreferences prefs;

    /**
     * Frame reserved for the native ad. In both onCreate and onResume its visibility is taken
     * straight from the stored "p_visibility" int, with no mapping in between.
     */
    public FrameLayout adPlaceholder;
    /**
     * Read in this class only by onDestroy, which calls destroy() on it when it is non-null, so a
     * native ad held here is released together with the activity.
     */
    public NativeAd nativeAd;
    /**
     * Bottom bar that onCreate installs as the support action bar. The options menu is inflated
     * into it, and the extended FAB is looked up inside it.
     */
    public BottomAppBar bottomAppBar;
    /**
     * First holds the AdView that onCreate creates in code. onCreate and onResume then point it at
     * the view with id R.id.adView so that view can be hidden.
     */
    public AdView adView;

    /**
     * Billing manager configured and connected in onCreate. onUnlockClick and onBuyClick start
     * purchases through it, so both need onCreate to have completed first.
     */
    public PurchaseManager billingManager;

    /**
     * Default colour strings, public and static, so other classes can read them without an
     * instance and every instance shares one copy. applyWidgetStyle resets them to fixed hex
     * literals on each call and passes them as defaults next to the back1_color to back6_color
     * keys and icons_color.
     */
    public static String iconsColor, backColor1, backColor2, backColor3, backColor4, backColor5, backColor6;

    public MainActivity() {
        new ComponentName("animatable.widgets.mibrahim", "animatable.widgets.mibrahim.NotificationListener");
    }

    /**
     * Builds the whole screen in one pass: layout and preferences first, then header and bottom
     * bar, billing, ads, the piracy check and finally the click listeners. No colours are applied
     * here. applyWidgetStyle runs from onResume, which the lifecycle always calls after onCreate,
     * so the previews are recoloured before the activity becomes interactive.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every findViewById call below depends on this layout being set first. Called before it,
        // they would return null.
        setContentView(R.layout.activity_main);

        // Opened with MODE_PRIVATE, so the file belongs to this app. It must be assigned here,
        // because onResume reads it through applyWidgetStyle right after onCreate.
        prefs=getSharedPreferences("prefs", Context.MODE_PRIVATE);

        // Both title sizes are fixed numbers passed as they are, with no density conversion, so
        // the expanded and collapsed header text have the same pixel size on every screen density.
        CollapsingToolbarLayout mCollapsingToolbarLayout = findViewById(R.id.CollapsingToolbarLayout);
        mCollapsingToolbarLayout.setCollapsedTitleTextSize(65);
        mCollapsingToolbarLayout.setExpandedTitleTextSize(85);
        // Resolves the theme's windowBackground and, only when the lookup succeeds, uses its data
        // as the scrim colour drawn over the collapsed header, so the collapsed bar matches the
        // window behind it. If the attribute does not resolve, the scrim keeps the value from the
        // layout.
        TypedValue typedValue = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.windowBackground, typedValue, true)) {
            mCollapsingToolbarLayout.setContentScrimColor(typedValue.data);
        }

        bottomAppBar = findViewById(R.id.bottomAppBar);

        // Installing the bottom bar as the support action bar routes onCreateOptionsMenu into it.
        // The navigation listener must be set after this call, because setSupportActionBar
        // installs its own navigation handler on the bar and would replace a listener set earlier.
        setSupportActionBar(bottomAppBar);

        bottomAppBar.setNavigationOnClickListener(new OpenDialogClickListener(this));

        // Configures the billing client with a single subscription product id and three option
        // flags. All of them are set before connect() is called.
        ArrayList<String> subsIds = new ArrayList<>();
        subsIds.add("premium_animatable");
        PurchaseManager purchaseManager = new PurchaseManager(this);
        purchaseManager.subscriptionIds = subsIds;
        purchaseManager.autoAcknowledge = true;
        purchaseManager.autoConsume = true;
        purchaseManager.loggingEnabled = true;
        // connect() is called once, after the options above. The manager is only published to
        // billingManager after that, so nothing reaches it through the field before it is
        // configured.
        purchaseManager.connect();
        billingManager = purchaseManager;
        // The callback is attached after connect(), but it is in place before any purchase the
        // user can start, because purchases begin only from onUnlockClick or onBuyClick. Its
        // integer argument is passed through as given.
        billingManager.listener = new PurchaseCallback(28, this);

        // Starts the mobile ads SDK, with AdsInitListener receiving the completion callback. The
        // banner and native requests below are issued straight away, without waiting for that
        // callback.
        AdsInitListener adsInitListener = new AdsInitListener();
        MobileAds.initialize(this, adsInitListener);

        // The AdView is created in code and added to the R.id.adView container instead of being
        // inflated, so its unit id and size can be set here before the ad is loaded.
        ViewGroup adContainer = findViewById(R.id.adView);
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adContainer.addView(adView);

        AdRequest request = new AdRequest.Builder().build();
        // Reads the display width in physical pixels together with the density factor, so the
        // width can be turned into the density-independent units that the adaptive banner size
        // takes.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Truncating cast. For example, 1080 px at density 2.625 gives 411.43, so adWidth becomes
        // 411. Only the width is chosen here; the SDK decides the banner height from it.
        int adWidth = (int) (widthPixels / density);

        // Asks the SDK for an anchored adaptive size for the current orientation at that width.
        // The size has to be set on the AdView before loadAd, which is why setAdSize comes before
        // the load.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(request);

        // Builds a native ad loader. NativeAdListener, constructed with this activity, is
        // registered for each loaded native ad, and AdLoadErrorLogger is registered as the ad
        // listener for load events such as failures. The load is only requested; nothing here
        // waits for the result.
        AdLoader.Builder nativeBuilder = new AdLoader.Builder(this,"YOUR_NATIVE_AD_UNIT_ID");
        NativeAdListener nativeAdListener = new NativeAdListener(this);
        nativeBuilder.forNativeAd(nativeAdListener);
        nativeBuilder.withAdListener(new AdLoadErrorLogger());
        AdLoader adLoader = nativeBuilder.build();
        adLoader.loadAd(new AdRequest.Builder().build());

        // Points adView at the R.id.adView view and sets it to GONE, which removes the banner
        // container from the layout right after its load was requested. onResume repeats this
        // step.
        adView = findViewById(R.id.adView);
        adView.setVisibility(View.GONE);

        // The stored int goes straight to setVisibility, so it must be View.VISIBLE (0), INVISIBLE
        // (4) or GONE (8). With no stored value the default 0 shows the placeholder. onResume
        // reads it again, so a value saved while the screen was away takes effect on return.
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        adPlaceholder.setVisibility(prefs.getInt("p_visibility", 0));

        // Creates a PiracyChecker bound to this activity, gives it the DIALOG display value and
        // limits the accepted installer ids to the two listed before the two follow-up calls.
        PiracyChecker checker = new PiracyChecker(MainActivity.this);
        checker.a = com.github.javiersantos.piracychecker.enums.Display.DIALOG;
        checker.enableInstallerId(InstallerID.GOOGLE_PLAY, InstallerID.HUAWEI_APP_GALLERY);
        checker.c();
        checker.e();

        // Wires the nine preview rows, each with a listener object constructed with this activity.
        // The music row uses StoreCheckClickListener, while the others use a listener named after
        // their widget. A row id missing from activity_main would make findViewById return null
        // and fail at setOnClickListener.
        RelativeLayout musicWidgetLayout = findViewById(R.id.music_widget_layout);
        musicWidgetLayout.setOnClickListener(new StoreCheckClickListener(this));

        RelativeLayout searchWidgetLayout = findViewById(R.id.search_widget_layout);
        searchWidgetLayout.setOnClickListener(new OpenSearchWidgetClickListener(this));

        RelativeLayout batteryWidgetLayout = findViewById(R.id.battery_widget_layout);
        batteryWidgetLayout.setOnClickListener(new OpenBatteryWidgetListener(this));

        RelativeLayout calendarWidgetLayout = findViewById(R.id.calendar_widget_layout);
        calendarWidgetLayout.setOnClickListener(new OpenCalendarWidgetListener(this));

        RelativeLayout wifiWidgetLayout = findViewById(R.id.wifi_widget_layout);
        wifiWidgetLayout.setOnClickListener(new OpenWifiWidgetListener(this));

        // This row uses the id activity_analog_clock. The AnalogClock whose hands applyWidgetStyle
        // tints is a separate view with the id activity_analog_clockk.
        RelativeLayout analogWidgetLayout = findViewById(R.id.activity_analog_clock);
        analogWidgetLayout.setOnClickListener(new MainOpenAnalogClock(this));

        RelativeLayout animatedWidgetLayout = findViewById(R.id.animated_widget_layout);
        animatedWidgetLayout.setOnClickListener(new MainOpenAnimatedClock(this));

        RelativeLayout flashlightWidgetLayout = findViewById(R.id.flashlight_widget_layout);
        flashlightWidgetLayout.setOnClickListener(new FlashlightLaunchClickListener(this));

        RelativeLayout volumeWidgetLayout = findViewById(R.id.volume_widget_layout);
        volumeWidgetLayout.setOnClickListener(new OpenVolumeWidgetListener(this));

        // The search runs inside the bottom bar only, so the FAB must be a descendant of
        // bottomAppBar in the layout. Anywhere else, this lookup would return null.
        ExtendedFloatingActionButton fab = bottomAppBar.findViewById(R.id.fabBtn);
        fab.setOnClickListener(new OpenCustomizeClickListener(this));

        Intent intent = new Intent(this, IntentService.class);
    }

    /**
     * Runs after onCreate and again every time the screen comes back to the foreground. That is
     * what lets colour, speed and ad-visibility preferences changed elsewhere take effect without
     * recreating the activity.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // Restyling runs on each resume, so the previews always reflect the latest stored colours
        // and flip interval.
        applyWidgetStyle();

        // Repeats the hiding and placeholder steps from onCreate, so the banner container is GONE
        // again and the placeholder matches the current "p_visibility" value every time the screen
        // returns.
        adView = findViewById(R.id.adView);
        adView.setVisibility(View.GONE);

        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        adPlaceholder.setVisibility(prefs.getInt("p_visibility", 0));
    }

    /**
     * Releases the native ad after the base class teardown. The null check covers the case where
     * no native ad was ever stored in the field.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * Inflates bottom_bar_menu into the support action bar, which is the bottom bar. Returning
     * true lets the menu be displayed.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.bottom_bar_menu, menu);
        return true;
    }

    /**
     * Only the rate item gets special handling; every other item goes straight to the base class.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.rate)  {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                        + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                // Falls back to the store's web page for the same package, which a browser can
                // open when no store app is present.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                        + getPackageName())));
            }
        }

        // Reached for every item, including rate, so the method returns the base class's answer
        // rather than true for the item it handled.
        return super.onOptionsItemSelected(item);
    }

    public void onRateClick(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                    + getPackageName())));
        }
    }

    /**
     * Same market-then-web fallback as onRateClick, but for a fixed package id of another app
     * instead of getPackageName().
     */
    public void onWeatherClick(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + "twelve.weather.example")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                    + "twelve.weather.example")));
        }
    }

    /**
     * Explicit intent to the Customize activity. The FAB reaches customisation through
     * OpenCustomizeClickListener, which onCreate wires separately.
     */
    public void onCustomizationClick(View view) {
        Intent intent = new Intent(this,Customize.class);
        startActivity(intent);
    }

    /**
     * Opens a fixed http invite address with ACTION_VIEW. Unlike the store methods above, it has
     * no second address to fall back to.
     */
    public void onTelegramClick(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://t.me/joinchat/exampleinvite")));
    }

    /**
     * Starts the purchase flow on billingManager with this activity. onBuyClick makes the
     * identical call, so either button leads to the same flow.
     */
    public void onUnlockClick(View view) {
        this.billingManager.purchase(this);
    }

    /**
     * Identical to onUnlockClick. Both depend on billingManager having been assigned in onCreate.
     */
    public void onBuyClick(View view) {
        this.billingManager.purchase(this);
    }

    /**
     * Recolours the preview backgrounds, icons, text and clock hands from stored preferences and
     * sets the flip speed. Because it runs on each onResume, every call looks the views up again
     * and sets each tint outright instead of adjusting the previous one. Backgrounds come from
     * colour resources in basic or colorful mode when Material You is selected on API 31 or newer,
     * and otherwise from the back1_color to back6_color strings. Icons, text and hands always use
     * icons_color.
     */
    public final void applyWidgetStyle() {
        // Resets the shared defaults on each call. These literals are passed as the default values
        // wherever the matching preference key is read below: backColor1 to backColor6 for the six
        // background slots and iconsColor for the foreground.
        backColor1 = "#288afc";
        backColor2 = "#32731c";
        backColor3 = "#ffb900";
        backColor4 = "#c62b6c";
        backColor5 = "#8439f1";
        backColor6 = "#FFD8CB";
        iconsColor = "#ffffff";

        // Flip interval in milliseconds for all ten ViewFlippers below. It is 1000 when the key is
        // absent, so each flipper advances once a second; a stored 2500 would make each of them
        // switch every two and a half seconds.
        int anim_speed = prefs.getInt("animation_speed",1000);

        // Ten flippers share the one interval: one for each of the eight widget previews, plus the
        // hour and minute flippers. setFlipInterval only changes the timing; it neither starts nor
        // stops flipping.
        ViewFlipper backFlipperSearch = findViewById(R.id.back_flipper_search);
        ViewFlipper backFlipperMusic = findViewById(R.id.back_flipper_music);
        ViewFlipper backFlipperBattery = findViewById(R.id.back_flipper_battery);
        ViewFlipper backFlipperWifi = findViewById(R.id.back_flipper_wifi);
        ViewFlipper backFlipperCalendar = findViewById(R.id.back_flipper_calendar);
        ViewFlipper backFlipperAnalog = findViewById(R.id.back_flipper_analog);
        ViewFlipper backFlipperHour = findViewById(R.id.back_flipper_hour);
        ViewFlipper backFlipperMinute = findViewById(R.id.back_flipper_minute);
        ViewFlipper backFlipperFlashlight = findViewById(R.id.back_flipper_flashlight);
        ViewFlipper backFlipperVolume = findViewById(R.id.back_flipper_volume);

        backFlipperSearch.setFlipInterval(anim_speed);
        backFlipperMusic.setFlipInterval(anim_speed);
        backFlipperBattery.setFlipInterval(anim_speed);
        backFlipperWifi.setFlipInterval(anim_speed);
        backFlipperCalendar.setFlipInterval(anim_speed);
        backFlipperAnalog.setFlipInterval(anim_speed);
        backFlipperHour.setFlipInterval(anim_speed);
        backFlipperMinute.setFlipInterval(anim_speed);
        backFlipperFlashlight.setFlipInterval(anim_speed);
        backFlipperVolume.setFlipInterval(anim_speed);

        // Six background layers per widget preview, numbered back1 to back6 to match the six
        // colour slots. In every branch below, a given slot number gets the same colour across all
        // eight widgets.
        ImageView back1Search = findViewById(R.id.back1_search);
        ImageView back2Search = findViewById(R.id.back2_search);
        ImageView back3Search = findViewById(R.id.back3_search);
        ImageView back4Search = findViewById(R.id.back4_search);
        ImageView back5Search = findViewById(R.id.back5_search);
        ImageView back6Search = findViewById(R.id.back6_search);

        ImageView back1Music = findViewById(R.id.back1_music);
        ImageView back2Music = findViewById(R.id.back2_music);
        ImageView back3Music = findViewById(R.id.back3_music);
        ImageView back4Music = findViewById(R.id.back4_music);
        ImageView back5Music = findViewById(R.id.back5_music);
        ImageView back6Music = findViewById(R.id.back6_music);

        ImageView back1Battery = findViewById(R.id.back1_battery);
        ImageView back2Battery = findViewById(R.id.back2_battery);
        ImageView back3Battery = findViewById(R.id.back3_battery);
        ImageView back4Battery = findViewById(R.id.back4_battery);
        ImageView back5Battery = findViewById(R.id.back5_battery);
        ImageView back6Battery = findViewById(R.id.back6_battery);

        ImageView back1Wifi = findViewById(R.id.back1_wifi);
        ImageView back2Wifi = findViewById(R.id.back2_wifi);
        ImageView back3Wifi = findViewById(R.id.back3_wifi);
        ImageView back4Wifi = findViewById(R.id.back4_wifi);
        ImageView back5Wifi = findViewById(R.id.back5_wifi);
        ImageView back6Wifi = findViewById(R.id.back6_wifi);

        ImageView back1Calendar = findViewById(R.id.back1_calendar);
        ImageView back2Calendar = findViewById(R.id.back2_calendar);
        ImageView back3Calendar = findViewById(R.id.back3_calendar);
        ImageView back4Calendar = findViewById(R.id.back4_calendar);
        ImageView back5Calendar = findViewById(R.id.back5_calendar);
        ImageView back6Calendar = findViewById(R.id.back6_calendar);

        ImageView back1Analog = findViewById(R.id.back1_analog);
        ImageView back2Analog = findViewById(R.id.back2_analog);
        ImageView back3Analog = findViewById(R.id.back3_analog);
        ImageView back4Analog = findViewById(R.id.back4_analog);
        ImageView back5Analog = findViewById(R.id.back5_analog);
        ImageView back6Analog = findViewById(R.id.back6_analog);

        ImageView back1Flashlight = findViewById(R.id.back1_flashlight);
        ImageView back2Flashlight = findViewById(R.id.back2_flashlight);
        ImageView back3Flashlight = findViewById(R.id.back3_flashlight);
        ImageView back4Flashlight = findViewById(R.id.back4_flashlight);
        ImageView back5Flashlight = findViewById(R.id.back5_flashlight);
        ImageView back6Flashlight = findViewById(R.id.back6_flashlight);

        ImageView back1Volume = findViewById(R.id.back1_volume);
        ImageView back2Volume = findViewById(R.id.back2_volume);
        ImageView back3Volume = findViewById(R.id.back3_volume);
        ImageView back4Volume = findViewById(R.id.back4_volume);
        ImageView back5Volume = findViewById(R.id.back5_volume);
        ImageView back6Volume = findViewById(R.id.back6_volume);

        // Sixty views, s1 to s60, coloured in a repeating cycle of the six slots. In the colorful
        // and custom branches, view sN takes slot ((N - 1) mod 6) + 1; for example s14 gives (13
        // mod 6) + 1 = 2, so slot 2.
        ImageView s1 = findViewById(R.id.s1);
        ImageView s2 = findViewById(R.id.s2);
        ImageView s3 = findViewById(R.id.s3);
        ImageView s4 = findViewById(R.id.s4);
        ImageView s5 = findViewById(R.id.s5);
        ImageView s6 = findViewById(R.id.s6);
        ImageView s7 = findViewById(R.id.s7);
        ImageView s8 = findViewById(R.id.s8);
        ImageView s9 = findViewById(R.id.s9);
        ImageView s10 = findViewById(R.id.s10);
        ImageView s11 = findViewById(R.id.s11);
        ImageView s12 = findViewById(R.id.s12);
        ImageView s13 = findViewById(R.id.s13);
        ImageView s14 = findViewById(R.id.s14);
        ImageView s15 = findViewById(R.id.s15);
        ImageView s16 = findViewById(R.id.s16);
        ImageView s17 = findViewById(R.id.s17);
        ImageView s18 = findViewById(R.id.s18);
        ImageView s19 = findViewById(R.id.s19);
        ImageView s20 = findViewById(R.id.s20);
        ImageView s21 = findViewById(R.id.s21);
        ImageView s22 = findViewById(R.id.s22);
        ImageView s23 = findViewById(R.id.s23);
        ImageView s24 = findViewById(R.id.s24);
        ImageView s25 = findViewById(R.id.s25);
        ImageView s26 = findViewById(R.id.s26);
        ImageView s27 = findViewById(R.id.s27);
        ImageView s28 = findViewById(R.id.s28);
        ImageView s29 = findViewById(R.id.s29);
        ImageView s30 = findViewById(R.id.s30);
        ImageView s31 = findViewById(R.id.s31);
        ImageView s32 = findViewById(R.id.s32);
        ImageView s33 = findViewById(R.id.s33);
        ImageView s34 = findViewById(R.id.s34);
        ImageView s35 = findViewById(R.id.s35);
        ImageView s36 = findViewById(R.id.s36);
        ImageView s37 = findViewById(R.id.s37);
        ImageView s38 = findViewById(R.id.s38);
        ImageView s39 = findViewById(R.id.s39);
        ImageView s40 = findViewById(R.id.s40);
        ImageView s41 = findViewById(R.id.s41);
        ImageView s42 = findViewById(R.id.s42);
        ImageView s43 = findViewById(R.id.s43);
        ImageView s44 = findViewById(R.id.s44);
        ImageView s45 = findViewById(R.id.s45);
        ImageView s46 = findViewById(R.id.s46);
        ImageView s47 = findViewById(R.id.s47);
        ImageView s48 = findViewById(R.id.s48);
        ImageView s49 = findViewById(R.id.s49);
        ImageView s50 = findViewById(R.id.s50);
        ImageView s51 = findViewById(R.id.s51);
        ImageView s52 = findViewById(R.id.s52);
        ImageView s53 = findViewById(R.id.s53);
        ImageView s54 = findViewById(R.id.s54);
        ImageView s55 = findViewById(R.id.s55);
        ImageView s56 = findViewById(R.id.s56);
        ImageView s57 = findViewById(R.id.s57);
        ImageView s58 = findViewById(R.id.s58);
        ImageView s59 = findViewById(R.id.s59);
        ImageView s60 = findViewById(R.id.s60);

        // A second set of sixty, hour_s1 to hour_s60, coloured with exactly the same six-slot
        // cycle as s1 to s60, so sN and sNHour always share a colour. For example s37 and s37Hour
        // both take slot 1, since 36 mod 6 = 0.
        ImageView s1Hour = findViewById(R.id.hour_s1);
        ImageView s2Hour = findViewById(R.id.hour_s2);
        ImageView s3Hour = findViewById(R.id.hour_s3);
        ImageView s4Hour = findViewById(R.id.hour_s4);
        ImageView s5Hour = findViewById(R.id.hour_s5);
        ImageView s6Hour = findViewById(R.id.hour_s6);
        ImageView s7Hour = findViewById(R.id.hour_s7);
        ImageView s8Hour = findViewById(R.id.hour_s8);
        ImageView s9Hour = findViewById(R.id.hour_s9);
        ImageView s10Hour = findViewById(R.id.hour_s10);
        ImageView s11Hour = findViewById(R.id.hour_s11);
        ImageView s12Hour = findViewById(R.id.hour_s12);
        ImageView s13Hour = findViewById(R.id.hour_s13);
        ImageView s14Hour = findViewById(R.id.hour_s14);
        ImageView s15Hour = findViewById(R.id.hour_s15);
        ImageView s16Hour = findViewById(R.id.hour_s16);
        ImageView s17Hour = findViewById(R.id.hour_s17);
        ImageView s18Hour = findViewById(R.id.hour_s18);
        ImageView s19Hour = findViewById(R.id.hour_s19);
        ImageView s20Hour = findViewById(R.id.hour_s20);
        ImageView s21Hour = findViewById(R.id.hour_s21);
        ImageView s22Hour = findViewById(R.id.hour_s22);
        ImageView s23Hour = findViewById(R.id.hour_s23);
        ImageView s24Hour = findViewById(R.id.hour_s24);
        ImageView s25Hour = findViewById(R.id.hour_s25);
        ImageView s26Hour = findViewById(R.id.hour_s26);
        ImageView s27Hour = findViewById(R.id.hour_s27);
        ImageView s28Hour = findViewById(R.id.hour_s28);
        ImageView s29Hour = findViewById(R.id.hour_s29);
        ImageView s30Hour = findViewById(R.id.hour_s30);
        ImageView s31Hour = findViewById(R.id.hour_s31);
        ImageView s32Hour = findViewById(R.id.hour_s32);
        ImageView s33Hour = findViewById(R.id.hour_s33);
        ImageView s34Hour = findViewById(R.id.hour_s34);
        ImageView s35Hour = findViewById(R.id.hour_s35);
        ImageView s36Hour = findViewById(R.id.hour_s36);
        ImageView s37Hour = findViewById(R.id.hour_s37);
        ImageView s38Hour = findViewById(R.id.hour_s38);
        ImageView s39Hour = findViewById(R.id.hour_s39);
        ImageView s40Hour = findViewById(R.id.hour_s40);
        ImageView s41Hour = findViewById(R.id.hour_s41);
        ImageView s42Hour = findViewById(R.id.hour_s42);
        ImageView s43Hour = findViewById(R.id.hour_s43);
        ImageView s44Hour = findViewById(R.id.hour_s44);
        ImageView s45Hour = findViewById(R.id.hour_s45);
        ImageView s46Hour = findViewById(R.id.hour_s46);
        ImageView s47Hour = findViewById(R.id.hour_s47);
        ImageView s48Hour = findViewById(R.id.hour_s48);
        ImageView s49Hour = findViewById(R.id.hour_s49);
        ImageView s50Hour = findViewById(R.id.hour_s50);
        ImageView s51Hour = findViewById(R.id.hour_s51);
        ImageView s52Hour = findViewById(R.id.hour_s52);
        ImageView s53Hour = findViewById(R.id.hour_s53);
        ImageView s54Hour = findViewById(R.id.hour_s54);
        ImageView s55Hour = findViewById(R.id.hour_s55);
        ImageView s56Hour = findViewById(R.id.hour_s56);
        ImageView s57Hour = findViewById(R.id.hour_s57);
        ImageView s58Hour = findViewById(R.id.hour_s58);
        ImageView s59Hour = findViewById(R.id.hour_s59);
        ImageView s60Hour = findViewById(R.id.hour_s60);

        // Material You colours are only applied on Android 12 (API 31) and newer
        if (prefs.getInt("colors_type_selected_switch", 0) == R.id.material_you_button) {

            // Reached only when colors_type_selected_switch holds the material_you_button id. With
            // the default 0 it never matches, since resource ids are non-zero, so a fresh
            // preference file takes the custom-colour branch. When Material You is selected on an
            // API below 31, neither this branch nor the custom one runs, and the backgrounds keep
            // the tints they already had.
            if (Build.VERSION.SDK_INT >= 31) {
                // The stored value is a view id, compared with R.id.basic and R.id.colorful. There
                // is no default case, so any other value, including the default 0, leaves every
                // background tint unchanged.
                switch (prefs.getInt("basic_or_colorful_selected_switch", 0)) {
                    // Basic mode: all 48 background layers and all 120 numbered views get the
                    // single widget_back colour, so the previews lose their multi-colour cycle.
                    case R.id.basic:
                        back1Search.setColorFilter(getResources().getColor(R.color.widget_back));
                        back2Search.setColorFilter(getResources().getColor(R.color.widget_back));
                        back3Search.setColorFilter(getResources().getColor(R.color.widget_back));
                        back4Search.setColorFilter(getResources().getColor(R.color.widget_back));
                        back5Search.setColorFilter(getResources().getColor(R.color.widget_back));
                        back6Search.setColorFilter(getResources().getColor(R.color.widget_back));

                        back1Music.setColorFilter(getResources().getColor(R.color.widget_back));
                        back2Music.setColorFilter(getResources().getColor(R.color.widget_back));
                        back3Music.setColorFilter(getResources().getColor(R.color.widget_back));
                        back4Music.setColorFilter(getResources().getColor(R.color.widget_back));
                        back5Music.setColorFilter(getResources().getColor(R.color.widget_back));
                        back6Music.setColorFilter(getResources().getColor(R.color.widget_back));

                        back1Battery.setColorFilter(getResources().getColor(R.color.widget_back));
                        back2Battery.setColorFilter(getResources().getColor(R.color.widget_back));
                        back3Battery.setColorFilter(getResources().getColor(R.color.widget_back));
                        back4Battery.setColorFilter(getResources().getColor(R.color.widget_back));
                        back5Battery.setColorFilter(getResources().getColor(R.color.widget_back));
                        back6Battery.setColorFilter(getResources().getColor(R.color.widget_back));

                        back1Wifi.setColorFilter(getResources().getColor(R.color.widget_back));
                        back2Wifi.setColorFilter(getResources().getColor(R.color.widget_back));
                        back3Wifi.setColorFilter(getResources().getColor(R.color.widget_back));
                        back4Wifi.setColorFilter(getResources().getColor(R.color.widget_back));
                        back5Wifi.setColorFilter(getResources().getColor(R.color.widget_back));
                        back6Wifi.setColorFilter(getResources().getColor(R.color.widget_back));

                        back1Calendar.setColorFilter(getResources().getColor(R.color.widget_back));
                        back2Calendar.setColorFilter(getResources().getColor(R.color.widget_back));
                        back3Calendar.setColorFilter(getResources().getColor(R.color.widget_back));
                        back4Calendar.setColorFilter(getResources().getColor(R.color.widget_back));
                        back5Calendar.setColorFilter(getResources().getColor(R.color.widget_back));
                        back6Calendar.setColorFilter(getResources().getColor(R.color.widget_back));

                        back1Analog.setColorFilter(getResources().getColor(R.color.widget_back));
                        back2Analog.setColorFilter(getResources().getColor(R.color.widget_back));
                        back3Analog.setColorFilter(getResources().getColor(R.color.widget_back));
                        back4Analog.setColorFilter(getResources().getColor(R.color.widget_back));
                        back5Analog.setColorFilter(getResources().getColor(R.color.widget_back));
                        back6Analog.setColorFilter(getResources().getColor(R.color.widget_back));

                        back1Flashlight.setColorFilter(getResources().getColor(R.color.widget_back));
                        back2Flashlight.setColorFilter(getResources().getColor(R.color.widget_back));
                        back3Flashlight.setColorFilter(getResources().getColor(R.color.widget_back));
                        back4Flashlight.setColorFilter(getResources().getColor(R.color.widget_back));
                        back5Flashlight.setColorFilter(getResources().getColor(R.color.widget_back));
                        back6Flashlight.setColorFilter(getResources().getColor(R.color.widget_back));

                        back1Volume.setColorFilter(getResources().getColor(R.color.widget_back));
                        back2Volume.setColorFilter(getResources().getColor(R.color.widget_back));
                        back3Volume.setColorFilter(getResources().getColor(R.color.widget_back));
                        back4Volume.setColorFilter(getResources().getColor(R.color.widget_back));
                        back5Volume.setColorFilter(getResources().getColor(R.color.widget_back));
                        back6Volume.setColorFilter(getResources().getColor(R.color.widget_back));

                        // Listed in slot order (1, 7, 13 and so on, then 2, 8, 14 and so on) to
                        // mirror the colorful case, but here every view receives the same colour,
                        // so the order has no visible effect.
                        s1.setColorFilter(getResources().getColor(R.color.widget_back));
                        s7.setColorFilter(getResources().getColor(R.color.widget_back));
                        s13.setColorFilter(getResources().getColor(R.color.widget_back));
                        s19.setColorFilter(getResources().getColor(R.color.widget_back));
                        s25.setColorFilter(getResources().getColor(R.color.widget_back));
                        s31.setColorFilter(getResources().getColor(R.color.widget_back));
                        s37.setColorFilter(getResources().getColor(R.color.widget_back));
                        s43.setColorFilter(getResources().getColor(R.color.widget_back));
                        s49.setColorFilter(getResources().getColor(R.color.widget_back));
                        s55.setColorFilter(getResources().getColor(R.color.widget_back));
                        s2.setColorFilter(getResources().getColor(R.color.widget_back));
                        s8.setColorFilter(getResources().getColor(R.color.widget_back));
                        s14.setColorFilter(getResources().getColor(R.color.widget_back));
                        s20.setColorFilter(getResources().getColor(R.color.widget_back));
                        s26.setColorFilter(getResources().getColor(R.color.widget_back));
                        s32.setColorFilter(getResources().getColor(R.color.widget_back));
                        s38.setColorFilter(getResources().getColor(R.color.widget_back));
                        s44.setColorFilter(getResources().getColor(R.color.widget_back));
                        s50.setColorFilter(getResources().getColor(R.color.widget_back));
                        s56.setColorFilter(getResources().getColor(R.color.widget_back));
                        s3.setColorFilter(getResources().getColor(R.color.widget_back));
                        s9.setColorFilter(getResources().getColor(R.color.widget_back));
                        s15.setColorFilter(getResources().getColor(R.color.widget_back));
                        s21.setColorFilter(getResources().getColor(R.color.widget_back));
                        s27.setColorFilter(getResources().getColor(R.color.widget_back));
                        s33.setColorFilter(getResources().getColor(R.color.widget_back));
                        s39.setColorFilter(getResources().getColor(R.color.widget_back));
                        s45.setColorFilter(getResources().getColor(R.color.widget_back));
                        s51.setColorFilter(getResources().getColor(R.color.widget_back));
                        s57.setColorFilter(getResources().getColor(R.color.widget_back));
                        s4.setColorFilter(getResources().getColor(R.color.widget_back));
                        s10.setColorFilter(getResources().getColor(R.color.widget_back));
                        s16.setColorFilter(getResources().getColor(R.color.widget_back));
                        s22.setColorFilter(getResources().getColor(R.color.widget_back));
                        s28.setColorFilter(getResources().getColor(R.color.widget_back));
                        s34.setColorFilter(getResources().getColor(R.color.widget_back));
                        s40.setColorFilter(getResources().getColor(R.color.widget_back));
                        s46.setColorFilter(getResources().getColor(R.color.widget_back));
                        s52.setColorFilter(getResources().getColor(R.color.widget_back));
                        s58.setColorFilter(getResources().getColor(R.color.widget_back));
                        s5.setColorFilter(getResources().getColor(R.color.widget_back));
                        s11.setColorFilter(getResources().getColor(R.color.widget_back));
                        s17.setColorFilter(getResources().getColor(R.color.widget_back));
                        s23.setColorFilter(getResources().getColor(R.color.widget_back));
                        s29.setColorFilter(getResources().getColor(R.color.widget_back));
                        s35.setColorFilter(getResources().getColor(R.color.widget_back));
                        s41.setColorFilter(getResources().getColor(R.color.widget_back));
                        s47.setColorFilter(getResources().getColor(R.color.widget_back));
                        s53.setColorFilter(getResources().getColor(R.color.widget_back));
                        s59.setColorFilter(getResources().getColor(R.color.widget_back));
                        s6.setColorFilter(getResources().getColor(R.color.widget_back));
                        s12.setColorFilter(getResources().getColor(R.color.widget_back));
                        s18.setColorFilter(getResources().getColor(R.color.widget_back));
                        s24.setColorFilter(getResources().getColor(R.color.widget_back));
                        s30.setColorFilter(getResources().getColor(R.color.widget_back));
                        s36.setColorFilter(getResources().getColor(R.color.widget_back));
                        s42.setColorFilter(getResources().getColor(R.color.widget_back));
                        s48.setColorFilter(getResources().getColor(R.color.widget_back));
                        s54.setColorFilter(getResources().getColor(R.color.widget_back));
                        s60.setColorFilter(getResources().getColor(R.color.widget_back));

                        s1Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s7Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s13Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s19Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s25Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s31Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s37Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s43Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s49Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s55Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s2Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s8Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s14Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s20Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s26Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s32Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s38Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s44Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s50Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s56Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s3Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s9Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s15Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s21Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s27Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s33Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s39Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s45Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s51Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s57Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s4Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s10Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s16Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s22Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s28Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s34Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s40Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s46Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s52Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s58Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s5Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s11Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s17Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s23Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s29Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s35Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s41Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s47Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s53Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s59Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s6Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s12Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s18Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s24Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s30Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s36Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s42Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s48Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s54Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        s60Hour.setColorFilter(getResources().getColor(R.color.widget_back));
                        break;
                    // Colorful mode: the six layers of each widget map one-to-one onto the colour
                    // resources back1 to back6. This is the same slot layout as the custom branch,
                    // but with resource colours instead of stored hex strings.
                    case R.id.colorful:
                        back1Search.setColorFilter(getResources().getColor(R.color.back1));
                        back2Search.setColorFilter(getResources().getColor(R.color.back2));
                        back3Search.setColorFilter(getResources().getColor(R.color.back3));
                        back4Search.setColorFilter(getResources().getColor(R.color.back4));
                        back5Search.setColorFilter(getResources().getColor(R.color.back5));
                        back6Search.setColorFilter(getResources().getColor(R.color.back6));

                        back1Music.setColorFilter(getResources().getColor(R.color.back1));
                        back2Music.setColorFilter(getResources().getColor(R.color.back2));
                        back3Music.setColorFilter(getResources().getColor(R.color.back3));
                        back4Music.setColorFilter(getResources().getColor(R.color.back4));
                        back5Music.setColorFilter(getResources().getColor(R.color.back5));
                        back6Music.setColorFilter(getResources().getColor(R.color.back6));

                        back1Battery.setColorFilter(getResources().getColor(R.color.back1));
                        back2Battery.setColorFilter(getResources().getColor(R.color.back2));
                        back3Battery.setColorFilter(getResources().getColor(R.color.back3));
                        back4Battery.setColorFilter(getResources().getColor(R.color.back4));
                        back5Battery.setColorFilter(getResources().getColor(R.color.back5));
                        back6Battery.setColorFilter(getResources().getColor(R.color.back6));

                        back1Wifi.setColorFilter(getResources().getColor(R.color.back1));
                        back2Wifi.setColorFilter(getResources().getColor(R.color.back2));
                        back3Wifi.setColorFilter(getResources().getColor(R.color.back3));
                        back4Wifi.setColorFilter(getResources().getColor(R.color.back4));
                        back5Wifi.setColorFilter(getResources().getColor(R.color.back5));
                        back6Wifi.setColorFilter(getResources().getColor(R.color.back6));

                        back1Calendar.setColorFilter(getResources().getColor(R.color.back1));
                        back2Calendar.setColorFilter(getResources().getColor(R.color.back2));
                        back3Calendar.setColorFilter(getResources().getColor(R.color.back3));
                        back4Calendar.setColorFilter(getResources().getColor(R.color.back4));
                        back5Calendar.setColorFilter(getResources().getColor(R.color.back5));
                        back6Calendar.setColorFilter(getResources().getColor(R.color.back6));

                        back1Analog.setColorFilter(getResources().getColor(R.color.back1));
                        back2Analog.setColorFilter(getResources().getColor(R.color.back2));
                        back3Analog.setColorFilter(getResources().getColor(R.color.back3));
                        back4Analog.setColorFilter(getResources().getColor(R.color.back4));
                        back5Analog.setColorFilter(getResources().getColor(R.color.back5));
                        back6Analog.setColorFilter(getResources().getColor(R.color.back6));

                        back1Flashlight.setColorFilter(getResources().getColor(R.color.back1));
                        back2Flashlight.setColorFilter(getResources().getColor(R.color.back2));
                        back3Flashlight.setColorFilter(getResources().getColor(R.color.back3));
                        back4Flashlight.setColorFilter(getResources().getColor(R.color.back4));
                        back5Flashlight.setColorFilter(getResources().getColor(R.color.back5));
                        back6Flashlight.setColorFilter(getResources().getColor(R.color.back6));

                        back1Volume.setColorFilter(getResources().getColor(R.color.back1));
                        back2Volume.setColorFilter(getResources().getColor(R.color.back2));
                        back3Volume.setColorFilter(getResources().getColor(R.color.back3));
                        back4Volume.setColorFilter(getResources().getColor(R.color.back4));
                        back5Volume.setColorFilter(getResources().getColor(R.color.back5));
                        back6Volume.setColorFilter(getResources().getColor(R.color.back6));

                        // Grouped by slot: the ten views with N mod 6 == 1 (s1, s7 … s55) take
                        // back1, N mod 6 == 2 takes back2, and so on until N mod 6 == 0 (s6 … s60)
                        // takes back6. For example s44 gives 44 mod 6 = 2, so it takes back2.
                        s1.setColorFilter(getResources().getColor(R.color.back1));
                        s7.setColorFilter(getResources().getColor(R.color.back1));
                        s13.setColorFilter(getResources().getColor(R.color.back1));
                        s19.setColorFilter(getResources().getColor(R.color.back1));
                        s25.setColorFilter(getResources().getColor(R.color.back1));
                        s31.setColorFilter(getResources().getColor(R.color.back1));
                        s37.setColorFilter(getResources().getColor(R.color.back1));
                        s43.setColorFilter(getResources().getColor(R.color.back1));
                        s49.setColorFilter(getResources().getColor(R.color.back1));
                        s55.setColorFilter(getResources().getColor(R.color.back1));
                        s2.setColorFilter(getResources().getColor(R.color.back2));
                        s8.setColorFilter(getResources().getColor(R.color.back2));
                        s14.setColorFilter(getResources().getColor(R.color.back2));
                        s20.setColorFilter(getResources().getColor(R.color.back2));
                        s26.setColorFilter(getResources().getColor(R.color.back2));
                        s32.setColorFilter(getResources().getColor(R.color.back2));
                        s38.setColorFilter(getResources().getColor(R.color.back2));
                        s44.setColorFilter(getResources().getColor(R.color.back2));
                        s50.setColorFilter(getResources().getColor(R.color.back2));
                        s56.setColorFilter(getResources().getColor(R.color.back2));
                        s3.setColorFilter(getResources().getColor(R.color.back3));
                        s9.setColorFilter(getResources().getColor(R.color.back3));
                        s15.setColorFilter(getResources().getColor(R.color.back3));
                        s21.setColorFilter(getResources().getColor(R.color.back3));
                        s27.setColorFilter(getResources().getColor(R.color.back3));
                        s33.setColorFilter(getResources().getColor(R.color.back3));
                        s39.setColorFilter(getResources().getColor(R.color.back3));
                        s45.setColorFilter(getResources().getColor(R.color.back3));
                        s51.setColorFilter(getResources().getColor(R.color.back3));
                        s57.setColorFilter(getResources().getColor(R.color.back3));
                        s4.setColorFilter(getResources().getColor(R.color.back4));
                        s10.setColorFilter(getResources().getColor(R.color.back4));
                        s16.setColorFilter(getResources().getColor(R.color.back4));
                        s22.setColorFilter(getResources().getColor(R.color.back4));
                        s28.setColorFilter(getResources().getColor(R.color.back4));
                        s34.setColorFilter(getResources().getColor(R.color.back4));
                        s40.setColorFilter(getResources().getColor(R.color.back4));
                        s46.setColorFilter(getResources().getColor(R.color.back4));
                        s52.setColorFilter(getResources().getColor(R.color.back4));
                        s58.setColorFilter(getResources().getColor(R.color.back4));
                        s5.setColorFilter(getResources().getColor(R.color.back5));
                        s11.setColorFilter(getResources().getColor(R.color.back5));
                        s17.setColorFilter(getResources().getColor(R.color.back5));
                        s23.setColorFilter(getResources().getColor(R.color.back5));
                        s29.setColorFilter(getResources().getColor(R.color.back5));
                        s35.setColorFilter(getResources().getColor(R.color.back5));
                        s41.setColorFilter(getResources().getColor(R.color.back5));
                        s47.setColorFilter(getResources().getColor(R.color.back5));
                        s53.setColorFilter(getResources().getColor(R.color.back5));
                        s59.setColorFilter(getResources().getColor(R.color.back5));
                        s6.setColorFilter(getResources().getColor(R.color.back6));
                        s12.setColorFilter(getResources().getColor(R.color.back6));
                        s18.setColorFilter(getResources().getColor(R.color.back6));
                        s24.setColorFilter(getResources().getColor(R.color.back6));
                        s30.setColorFilter(getResources().getColor(R.color.back6));
                        s36.setColorFilter(getResources().getColor(R.color.back6));
                        s42.setColorFilter(getResources().getColor(R.color.back6));
                        s48.setColorFilter(getResources().getColor(R.color.back6));
                        s54.setColorFilter(getResources().getColor(R.color.back6));
                        s60.setColorFilter(getResources().getColor(R.color.back6));

                        // The hour views follow the identical grouping. A change to the slot
                        // mapping of one set has to be repeated here to keep sN and sNHour
                        // matching.
                        s1Hour.setColorFilter(getResources().getColor(R.color.back1));
                        s7Hour.setColorFilter(getResources().getColor(R.color.back1));
                        s13Hour.setColorFilter(getResources().getColor(R.color.back1));
                        s19Hour.setColorFilter(getResources().getColor(R.color.back1));
                        s25Hour.setColorFilter(getResources().getColor(R.color.back1));
                        s31Hour.setColorFilter(getResources().getColor(R.color.back1));
                        s37Hour.setColorFilter(getResources().getColor(R.color.back1));
                        s43Hour.setColorFilter(getResources().getColor(R.color.back1));
                        s49Hour.setColorFilter(getResources().getColor(R.color.back1));
                        s55Hour.setColorFilter(getResources().getColor(R.color.back1));
                        s2Hour.setColorFilter(getResources().getColor(R.color.back2));
                        s8Hour.setColorFilter(getResources().getColor(R.color.back2));
                        s14Hour.setColorFilter(getResources().getColor(R.color.back2));
                        s20Hour.setColorFilter(getResources().getColor(R.color.back2));
                        s26Hour.setColorFilter(getResources().getColor(R.color.back2));
                        s32Hour.setColorFilter(getResources().getColor(R.color.back2));
                        s38Hour.setColorFilter(getResources().getColor(R.color.back2));
                        s44Hour.setColorFilter(getResources().getColor(R.color.back2));
                        s50Hour.setColorFilter(getResources().getColor(R.color.back2));
                        s56Hour.setColorFilter(getResources().getColor(R.color.back2));
                        s3Hour.setColorFilter(getResources().getColor(R.color.back3));
                        s9Hour.setColorFilter(getResources().getColor(R.color.back3));
                        s15Hour.setColorFilter(getResources().getColor(R.color.back3));
                        s21Hour.setColorFilter(getResources().getColor(R.color.back3));
                        s27Hour.setColorFilter(getResources().getColor(R.color.back3));
                        s33Hour.setColorFilter(getResources().getColor(R.color.back3));
                        s39Hour.setColorFilter(getResources().getColor(R.color.back3));
                        s45Hour.setColorFilter(getResources().getColor(R.color.back3));
                        s51Hour.setColorFilter(getResources().getColor(R.color.back3));
                        s57Hour.setColorFilter(getResources().getColor(R.color.back3));
                        s4Hour.setColorFilter(getResources().getColor(R.color.back4));
                        s10Hour.setColorFilter(getResources().getColor(R.color.back4));
                        s16Hour.setColorFilter(getResources().getColor(R.color.back4));
                        s22Hour.setColorFilter(getResources().getColor(R.color.back4));
                        s28Hour.setColorFilter(getResources().getColor(R.color.back4));
                        s34Hour.setColorFilter(getResources().getColor(R.color.back4));
                        s40Hour.setColorFilter(getResources().getColor(R.color.back4));
                        s46Hour.setColorFilter(getResources().getColor(R.color.back4));
                        s52Hour.setColorFilter(getResources().getColor(R.color.back4));
                        s58Hour.setColorFilter(getResources().getColor(R.color.back4));
                        s5Hour.setColorFilter(getResources().getColor(R.color.back5));
                        s11Hour.setColorFilter(getResources().getColor(R.color.back5));
                        s17Hour.setColorFilter(getResources().getColor(R.color.back5));
                        s23Hour.setColorFilter(getResources().getColor(R.color.back5));
                        s29Hour.setColorFilter(getResources().getColor(R.color.back5));
                        s35Hour.setColorFilter(getResources().getColor(R.color.back5));
                        s41Hour.setColorFilter(getResources().getColor(R.color.back5));
                        s47Hour.setColorFilter(getResources().getColor(R.color.back5));
                        s53Hour.setColorFilter(getResources().getColor(R.color.back5));
                        s59Hour.setColorFilter(getResources().getColor(R.color.back5));
                        s6Hour.setColorFilter(getResources().getColor(R.color.back6));
                        s12Hour.setColorFilter(getResources().getColor(R.color.back6));
                        s18Hour.setColorFilter(getResources().getColor(R.color.back6));
                        s24Hour.setColorFilter(getResources().getColor(R.color.back6));
                        s30Hour.setColorFilter(getResources().getColor(R.color.back6));
                        s36Hour.setColorFilter(getResources().getColor(R.color.back6));
                        s42Hour.setColorFilter(getResources().getColor(R.color.back6));
                        s48Hour.setColorFilter(getResources().getColor(R.color.back6));
                        s54Hour.setColorFilter(getResources().getColor(R.color.back6));
                        s60Hour.setColorFilter(getResources().getColor(R.color.back6));
                        break;
                }
            }

        } else {
            // Custom colours: each back layer is passed to PrefsHelper with its slot's key
            // (back1_color … back6_color) and the matching static string as the default. Slot
            // numbers line up across widgets, so for example layer 3 of every widget uses
            // back3_color with backColor3.
            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, back1Search);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, back2Search);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, back3Search);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, back4Search);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, back5Search);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, back6Search);

            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, back1Music);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, back2Music);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, back3Music);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, back4Music);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, back5Music);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, back6Music);

            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, back1Battery);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, back2Battery);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, back3Battery);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, back4Battery);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, back5Battery);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, back6Battery);

            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, back1Wifi);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, back2Wifi);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, back3Wifi);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, back4Wifi);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, back5Wifi);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, back6Wifi);

            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, back1Calendar);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, back2Calendar);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, back3Calendar);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, back4Calendar);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, back5Calendar);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, back6Calendar);

            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, back1Analog);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, back2Analog);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, back3Analog);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, back4Analog);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, back5Analog);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, back6Analog);

            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, back1Flashlight);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, back2Flashlight);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, back3Flashlight);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, back4Flashlight);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, back5Flashlight);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, back6Flashlight);

            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, back1Volume);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, back2Volume);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, back3Volume);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, back4Volume);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, back5Volume);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, back6Volume);

            // The same six-slot cycle as the colorful branch, written in index order here. s7
            // starts over at back1_color, s8 takes back2_color, and s60 ends on back6_color
            // because 60 is a multiple of 6.
            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, s1);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, s2);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, s3);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, s4);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, s5);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, s6);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, s7);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, s8);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, s9);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, s10);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, s11);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, s12);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, s13);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, s14);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, s15);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, s16);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, s17);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, s18);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, s19);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, s20);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, s21);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, s22);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, s23);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, s24);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, s25);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, s26);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, s27);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, s28);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, s29);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, s30);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, s31);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, s32);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, s33);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, s34);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, s35);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, s36);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, s37);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, s38);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, s39);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, s40);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, s41);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, s42);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, s43);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, s44);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, s45);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, s46);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, s47);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, s48);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, s49);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, s50);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, s51);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, s52);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, s53);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, s54);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, s55);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, s56);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, s57);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, s58);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, s59);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, s60);

            // The hour views repeat the cycle index for index, keeping hour_sN on the same key and
            // default as sN.
            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, s1Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, s2Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, s3Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, s4Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, s5Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, s6Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, s7Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, s8Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, s9Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, s10Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, s11Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, s12Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, s13Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, s14Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, s15Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, s16Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, s17Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, s18Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, s19Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, s20Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, s21Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, s22Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, s23Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, s24Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, s25Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, s26Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, s27Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, s28Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, s29Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, s30Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, s31Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, s32Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, s33Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, s34Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, s35Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, s36Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, s37Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, s38Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, s39Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, s40Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, s41Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, s42Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, s43Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, s44Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, s45Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, s46Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, s47Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, s48Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, s49Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, s50Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, s51Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, s52Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, s53Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, s54Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back1_color", backColor1, s55Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back2_color", backColor2, s56Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back3_color", backColor3, s57Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back4_color", backColor4, s58Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back5_color", backColor5, s59Hour);
            PrefsHelper.setColorFilterFromPrefs(prefs, "back6_color", backColor6, s60Hour);
        }

        // Foreground icons of the previews. This part runs after the if/else, so all sixteen icons
        // below get the icons_color value whatever background mode was chosen.
        ImageView googleIcon = findViewById(R.id.google_icon);
        ImageView voiceIcon = findViewById(R.id.voice_icon);
        ImageView lensIcon = findViewById(R.id.lens_icon);

        ImageView songAvatar = findViewById(R.id.song_avatar);
        ImageView prev = findViewById(R.id.prev);
        ImageView play = findViewById(R.id.play);
        ImageView next = findViewById(R.id.next);
        ImageView batteryIcon = findViewById(R.id.battery_icon);
        ImageView lightning = findViewById(R.id.lightning);
        ImageView wifiIcon = findViewById(R.id.wifi_icon);
        ImageView wifiSettings = findViewById(R.id.wifi_settings);
        ImageView calendarIcon = findViewById(R.id.calendar_icon);
        ImageView flashlightIcon = findViewById(R.id.flashlight_icon);
        ImageView soundIcon1 = findViewById(R.id.sound_icon1);
        ImageView soundIcon2 = findViewById(R.id.sound_icon2);
        ImageView soundIcon4 = findViewById(R.id.sound_icon4);


        // Each call passes the icons_color key, the iconsColor default and the view to
        // PrefsHelper, the same helper and argument order used for the background layers.
        PrefsHelper.setColorFilterFromPrefs(prefs, "icons_color", iconsColor, googleIcon);
        PrefsHelper.setColorFilterFromPrefs(prefs, "icons_color", iconsColor, voiceIcon);
        PrefsHelper.setColorFilterFromPrefs(prefs, "icons_color", iconsColor, lensIcon);
        PrefsHelper.setColorFilterFromPrefs(prefs, "icons_color", iconsColor, songAvatar);
        PrefsHelper.setColorFilterFromPrefs(prefs, "icons_color", iconsColor, prev);
        PrefsHelper.setColorFilterFromPrefs(prefs, "icons_color", iconsColor, play);
        PrefsHelper.setColorFilterFromPrefs(prefs, "icons_color", iconsColor, next);
        PrefsHelper.setColorFilterFromPrefs(prefs, "icons_color", iconsColor, batteryIcon);
        PrefsHelper.setColorFilterFromPrefs(prefs, "icons_color", iconsColor, lightning);
        PrefsHelper.setColorFilterFromPrefs(prefs, "icons_color", iconsColor, wifiIcon);
        PrefsHelper.setColorFilterFromPrefs(prefs, "icons_color", iconsColor, wifiSettings);
        PrefsHelper.setColorFilterFromPrefs(prefs, "icons_color", iconsColor, calendarIcon);
        PrefsHelper.setColorFilterFromPrefs(prefs, "icons_color", iconsColor, flashlightIcon);
        PrefsHelper.setColorFilterFromPrefs(prefs, "icons_color", iconsColor, soundIcon1);
        PrefsHelper.setColorFilterFromPrefs(prefs, "icons_color", iconsColor, soundIcon2);
        PrefsHelper.setColorFilterFromPrefs(prefs, "icons_color", iconsColor, soundIcon4);

        TextView songName = findViewById(R.id.song_name);
        TextView batteryText = findViewById(R.id.battery_text);
        TextView wifiText = findViewById(R.id.wifi_text);
        TextView digital1 = findViewById(R.id.digital1);
        TextView digital2 = findViewById(R.id.digital2);

        // Text colour is parsed directly here: the stored string, or "#ffffff" when the key is
        // absent, goes through Color.parseColor. That method accepts #RRGGBB, #AARRGGBB and a few
        // colour names, and throws IllegalArgumentException for anything else, so icons_color must
        // only ever hold such strings. "#ffffff" parses to 0xFFFFFFFF, opaque white.
        songName.setTextColor(Color.parseColor(prefs.getString("icons_color",iconsColor)));
        batteryText.setTextColor(Color.parseColor(prefs.getString("icons_color",iconsColor)));
        wifiText.setTextColor(Color.parseColor(prefs.getString("icons_color",iconsColor)));
        digital1.setTextColor(Color.parseColor(prefs.getString("icons_color",iconsColor)));
        digital2.setTextColor(Color.parseColor(prefs.getString("icons_color",iconsColor)));

        // The AnalogClock hand-tint setters exist only from API 31, so this guard keeps them from
        // being called on older systems, where the hands keep their layout tint. All three hands
        // get the icons_color value, parsed the same way as the text colours.
        if (Build.VERSION.SDK_INT >= 31) {
            // Looked up by activity_analog_clockk, a different id from the activity_analog_clock
            // row wired in onCreate.
            android.widget.AnalogClock analogClock = findViewById(R.id.activity_analog_clockk);
            analogClock.setHourHandTintList(ColorStateList.valueOf(Color.parseColor(prefs.getString("icons_color", iconsColor))));
            analogClock.setMinuteHandTintList(ColorStateList.valueOf(Color.parseColor(prefs.getString("icons_color", iconsColor))));
            analogClock.setSecondHandTintList(ColorStateList.valueOf(Color.parseColor(prefs.getString("icons_color", iconsColor))));
        }
    }
}
