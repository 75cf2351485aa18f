/*
 * Configuration screen for the calendar home-screen widget: it restores saved choices from the
 * "prefs" SharedPreferences file into toggle groups, chips and sliders, and pushes widget updates
 * or pin requests. onCreate restores the design and first-day choices, fades the additional-texts
 * entry in or out by design, starts the notification listener service and asks for missing
 * permissions. onResume decides from the installed instance count and the launch extras whether
 * the update button confirms a host's configuration (widgetId) or pins a new widget, which onClick
 * then acts on. Each customization click method builds a fresh bottom sheet and rebinds the public
 * fields to its views; listener classes receive this activity and keep the preferences in step.
 */
package animatable.widgets.mibrahim;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import com.github.javiersantos.piracychecker.PiracyChecker;
import com.github.javiersantos.piracychecker.enums.Display;
import com.github.javiersantos.piracychecker.enums.InstallerID;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import app.widget.config.AnalogShapeCheckedListener;
import app.widget.config.CalendarDayFormatToggleListener;
import app.widget.config.CalendarDayStyleToggleListener;
import app.widget.config.FourthDesignClickListener;
import app.widget.config.StockDesignClickListener;
import app.widget.config.FifthDesignClickListener;
import app.widget.config.SecondDesignClickListener;
import app.widget.config.CalendarDialTransparencyListener;
import app.widget.config.CalendarEeFormatClickListener;
import app.widget.config.CalendarFadeAnimatorListener;
import app.widget.config.FirstTextShortMonthClickListener;
import app.widget.config.CalendarFormatWeekdayPreset;
import app.widget.config.CalendarFullDateFormatListener;
import app.widget.config.ThirdTextFullDateClickListener;
import app.widget.config.CalendarNumeralSectionToggle;
import app.widget.config.CalendarMmmFormatClickListener;
import app.widget.config.CalendarNavigationListener;
import app.widget.config.CalendarPresetHourFormatClickListener;
import app.widget.config.CalendarPresetHourOnlyClickListener;
import app.widget.config.CalendarPresetMinuteFormatClickListener;
import app.widget.config.CalendarPresetMinuteOnlyClickListener;
import app.widget.config.CalendarPresetSecondFormatClickListener;
import app.widget.config.CalendarSFormatClickListener;
import app.widget.config.CalendarShapeSectionToggle;
import app.widget.config.CalendarSlashFormatListener;
import app.widget.config.ThirdTextSlashDateClickListener;
import app.widget.config.SecondTextSizeSliderListener;
import app.widget.config.DaysNumbersTextSizeSliderListener;
import app.widget.config.CalendarTimeFormatHintListener;
import app.widget.config.CalendarTimeFormatListener;
import app.widget.config.DateFormatClickListener;
import app.widget.config.SecondTextFullDateClickListener;
import app.widget.config.FirstTextDayClickListener;
import app.widget.config.ThirdTextDayMonthClickListener;
import app.widget.config.DateFormatHintClickListener;
import app.widget.config.DayDatePatternClickListener;
import app.widget.config.DayFormatClickListener;
import app.widget.config.DayNameClickListener;
import app.widget.config.DayNameFormatHintListener;
import app.widget.config.DayNameFormatListener;
import app.widget.config.DismissClickListener;
import app.widget.config.EeDatePatternClickListener;
import app.widget.config.ExpandCollapseAnimation;
import app.widget.config.CalendarHandsSectionToggle;
import app.widget.config.FirstDayToggleListener;
import app.widget.config.FirstTextFormatListener;
import app.widget.config.IgnoringSliderTouchListener;
import app.widget.config.ImageTransparencySliderListener;
import app.widget.config.MinuteFormatClickListener;
import app.widget.config.MonthFormatToggleListener;
import app.widget.config.MonthTextSizeSliderListener;
import app.widget.config.NumeralCheckedListener;
import app.widget.config.PermissionsDialogFragment;
import app.widget.config.SaveFormatsClickListener;
import app.widget.config.SecondFormatClickListener;
import app.widget.config.SecondTextFormatListener;
import app.widget.config.SecondTextSlashDateClickListener;
import app.widget.config.SetHFormatClickListener;
import app.widget.config.SixthDesignClickListener;
import app.widget.config.FirstTextSizeSliderListener;
import app.widget.config.ThirdTextSizeSliderListener;
import app.widget.config.DayBarTextSizeSliderListener;
import app.widget.config.ThirdDesignClickListener;
import app.widget.config.ThirdTextShortMonthClickListener;
import app.widget.config.ThirdTextFormatListener;
import app.widget.config.TimeFormatClickListener;
import app.widget.config.TodayStyleToggleListener;
import app.widget.config.TodayTextSizeChangeListener;
import app.widget.config.TransparencySliderListener;
import app.widget.config.WeekNumberToggleListener;
import app.widget.config.WeekdayFormatClickListener;
import app.widget.config.ThirdTextWeekdayDayClickListener;
import app.widget.config.AnalogHandsCheckedListener;
import app.widget.config.CalendarFormatWeekdayDayPreset;

/**
 * Activity that the widget host or the launcher opens; it also serves as the click handler for the
 * update, add and chooser-link views, which all route through onClick by view id.
 */
public class CalendarWidgetConfigureActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Zero marks "no host widget id". It equals AppWidgetManager.INVALID_APPWIDGET_ID, so an
     * extras bundle without the id key reads back as this same value.
     */
    public static final int DEFAULT_WIDGET_ID = 0;
    /**
     * Set in onResume only when instances exist and extras are present; onClick compares it with
     * DEFAULT_WIDGET_ID to choose between returning a RESULT_OK to the host and finishing or
     * pinning.
     */
    public int widgetId = DEFAULT_WIDGET_ID;
    /** The additional-texts sheet's part last shown: 0 sizes, 1 formats, 2 background. */
    public static int selectedTab;

    /**
     * Animates the view closed from its last measured height, using ExpandCollapseAnimation. The
     * sheets call it on the analog sections before the dialog is shown, so those sections start
     * folded.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();
        final Animation a = new ExpandCollapseAnimation(v, initialHeight, 3);
        // The duration is the height in dp, giving one millisecond per dp: 300 px at density 2.0
        // gives 300 / 2.0 = 150 ms. A view not yet measured has height 0 and so collapses with
        // zero duration.
        a.setDuration(
                (int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Measures the view at its natural height inside its parent's width, then grows it from one
     * pixel to that height with an overshoot, taking twice the collapse time for the same height.
     */
    public static void expand(final View v) {
        final View parent = (View) v.getParent();
        // The width is fixed to the parent's current width and the height is left unbounded, so
        // getMeasuredHeight afterwards is the full content height the animation grows toward.
        final int matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(),
                View.MeasureSpec.EXACTLY);
        final int wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec);
        final int animationDuration = (int) (v.getMeasuredHeight()
                / v.getContext().getResources().getDisplayMetrics().density);
        // The height is cut to one pixel before the view becomes visible, so the first frame does
        // not flash the fully expanded content before the animation starts.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        final Animation a =
                new ExpandCollapseAnimation(v, v.getMeasuredHeight(), 2);
        // The same 300 px at density 2.0 yields 150 ms, doubled here to 300 ms. The overshoot
        // tension of 2 makes the view pass its target height briefly and settle back.
        a.setDuration(animationDuration * 2);
        a.setInterpolator(new OvershootInterpolator(2));
        v.startAnimation(a);
    }

    /**
     * Toggle groups of the bottom sheets. Each sheet method reassigns its fields from a newly
     * built dialog, so after a sheet reopens they point at the newest sheet's views and the older
     * ones are no longer referenced here.
     */
    public MaterialButtonToggleGroup dayBarFormatToggleGroup;
    public MaterialButtonToggleGroup monthBarFormatToggleGroup;
    public MaterialButtonToggleGroup daysNumbersStyleToggleGroup;
    public MaterialButtonToggleGroup todayNumberStyleToggleGroup;
    public MaterialButtonToggleGroup analogCustomizationToggleGroup;
    public MaterialButtonToggleGroup analogNumeralToggleGroup;
    public MaterialButtonToggleGroup analogHandsToggleGroup;
    public MaterialButtonToggleGroup firstTextFormatToggleGroup;
    public MaterialButtonToggleGroup secondTextFormatToggleGroup;
    public MaterialButtonToggleGroup thirdTextFormatToggleGroup;
    public MaterialButtonToggleGroup addWeekNumberToggleGroup;

    /**
     * Design chips bound once in onCreate; their checked states decide whether the
     * additional-texts entry is faded in.
     */
    public ChipGroup calendarDesignChipGroup;
    public Chip stockDesignChip;
    public Chip secondDesignChip;
    public Chip thirdDesignChip;
    public Chip fourthDesignChip;
    public Chip fifthDesignChip;
    public Chip sixthDesignChip;

    /**
     * First-day-of-week group and its three buttons; the group's checked id and each button's
     * boolean are stored under separate preference keys.
     */
    public MaterialButtonToggleGroup firstDayToggleGroup;
    public MaterialButton sundaySwitch;
    public MaterialButton mondaySwitch;
    public MaterialButton saturdaySwitch;

    public MaterialButton sundayFormatToggle;
    public MaterialButton sunFormatToggle;
    public MaterialButton suFormatToggle;
    public MaterialButton sFormatToggle;

    public MaterialButton ddMMMMyyyyFormatToggle;
    public MaterialButton addWeekNumberToggle;
    public MaterialButton ddMMMMFormatToggle;
    public MaterialButton mmmmYyyyFormatToggle;
    public MaterialButton mmmFormatToggle;

    public MaterialButton daysNumbersTransparentToggle;
    public MaterialButton daysNumbersFilledToggle;
    public MaterialButton daysNumbersStrokedToggle;

    public MaterialButton todayNumberTransparentToggle;
    public MaterialButton todayNumberFilledToggle;
    public MaterialButton todayNumberStrokedToggle;

    public MaterialButton circleShapeButton;
    public MaterialButton scallopShapeButton;
    public MaterialButton frameShapeButton;
    public MaterialButton rectangleShapeButton;

    public MaterialButton numeral1Button;
    public MaterialButton numeral2Button;
    public MaterialButton numeral3Button;
    public MaterialButton numeral4Button;

    public MaterialButton analog1Button;
    public MaterialButton analog2Button;
    public MaterialButton analog3Button;
    public MaterialButton analog4Button;

    public MaterialButton firstTextCustomFormatToggle;
    public MaterialButton firstTextWeekNumberToggle;
    public MaterialButton firstTextNextAlarmToggle;

    public MaterialButton secondTextCustomFormatToggle;
    public MaterialButton secondTextWeekNumberToggle;
    public MaterialButton secondTextNextAlarmToggle;

    public MaterialButton thirdTextCustomFormatToggle;
    public MaterialButton thirdTextWeekNumberToggle;
    public MaterialButton thirdTextNextAlarmToggle;


    /**
     * Entry to the additional-texts sheet, faded to alpha 1 or 0 in onCreate according to the
     * restored design chip.
     */
    public LinearLayout additionalTextsCustomizationLayout;

    /**
     * Opened in onCreate and used by every sheet method, so no sheet may be shown before onCreate
     * has run.
     */
    public SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        setContentView(R.layout.calendar_widget_configure);

        // Mode 0 is Context.MODE_PRIVATE; onResume reads the same "prefs" file through the
        // application context, so both see the same stored values.
        prefs = getSharedPreferences("prefs",0);

        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.CollapsingToolbarLayout);
        collapsingToolbarLayout.setCollapsedTitleTextSize(70);

        TextView secondaryText = findViewById(R.id.secondary_text);
        // Indents the secondary text by the toolbar's expanded-title start margin, so both texts
        // begin at the same horizontal offset.
        secondaryText.setPaddingRelative(collapsingToolbarLayout.getExpandedTitleMarginStart(),0,0,0);
        // Set the toolbar scrim to the theme's window background.
        TypedValue typedValue = new TypedValue();
        // typedValue.data is a color only when windowBackground resolves to a color value; the
        // scrim is set only when the attribute resolves at all.
        if (getTheme().resolveAttribute(android.R.attr.windowBackground, typedValue, true)) {
            collapsingToolbarLayout.setContentScrimColor(typedValue.data);
        }

        PiracyChecker checker = new PiracyChecker(this);
        checker.a = Display.DIALOG;
        checker.d(InstallerID.GOOGLE_PLAY,
                    InstallerID.HUAWEI_APP_GALLERY);
        checker.c();
        checker.e();

        // All three views share this activity as their click listener; onClick tells them apart by
        // view id.
        View updateWidgetButton = findViewById(R.id.updateWidget);
        updateWidgetButton.setOnClickListener(this);
        View addWidgetButton = findViewById(R.id.addWidget);
        addWidgetButton.setOnClickListener(this);
        View chooseActivityLayout = findViewById(R.id.link1);
        chooseActivityLayout.setOnClickListener(this);

        calendarDesignChipGroup = findViewById(R.id.choose_calendar_design_toggleGroup);
        firstDayToggleGroup = findViewById(R.id.firstDay_toggleGroup);

        stockDesignChip = findViewById(R.id.stock_design_switch);
        secondDesignChip = findViewById(R.id.second_design_switch);
        thirdDesignChip = findViewById(R.id.third_design_switch);
        fourthDesignChip = findViewById(R.id.fourth_design_switch);
        fifthDesignChip = findViewById(R.id.fifth_design_switch);
        sixthDesignChip = findViewById(R.id.sixth_design_switch);

        saturdaySwitch = findViewById(R.id.saturday_switch);
        sundaySwitch = findViewById(R.id.sunday_switch);
        mondaySwitch = findViewById(R.id.monday_switch);

        additionalTextsCustomizationLayout = findViewById(R.id.additionalTextsCustomization_Layout);



        // Check the saved design chip and notify the group's listener
        ChipGroup designGroup = calendarDesignChipGroup;
        // With no saved design, the stock chip's resource id is the fallback. Stored values are
        // resource ids, so they stay valid only while the layout keeps those ids.
        final int designId = prefs.getInt("calendar_design_chosen_switch", R.id.stock_design_switch);
        // The saved chip is checked before the design click listeners are attached; click
        // listeners fire on user clicks, not on a programmatic check, so restoring the state
        // triggers none of them.
        designGroup.check(designId);
        calendarDesignChipGroup.setSingleSelection(true);
        calendarDesignChipGroup.setSelectionRequired(true);

        // Sunday is the fallback first day when nothing is saved.
        firstDayToggleGroup.check(prefs.getInt("first_day_chosen_switch",  R.id.sunday_switch));
        firstDayToggleGroup.setSingleSelection(true);
        firstDayToggleGroup.setSelectionRequired(true);

        // The per-button booleans are applied after the group id. In single-selection mode
        // checking one button unchecks the others, so where the stored id and booleans disagree
        // the later calls decide what shows; the defaults agree, each giving Sunday.
        sundaySwitch.setChecked(prefs.getBoolean("sunday_switch_switch_state", true));
        mondaySwitch.setChecked(prefs.getBoolean("monday_switch_switch_state", false));
        saturdaySwitch.setChecked(prefs.getBoolean("saturday_switch_switch_state", false));



        // One listener per design chip; each receives this activity so it can reach the shared
        // fields and preferences.
        stockDesignChip.setOnClickListener(new StockDesignClickListener(this));
        secondDesignChip.setOnClickListener(new SecondDesignClickListener(this));
        thirdDesignChip.setOnClickListener(new ThirdDesignClickListener(this));
        fourthDesignChip.setOnClickListener(new FourthDesignClickListener(this));
        fifthDesignChip.setOnClickListener(new FifthDesignClickListener(this));
        sixthDesignChip.setOnClickListener(new SixthDesignClickListener(this));

        // Designs two, four, five and six show the additional-texts entry at full alpha; the stock
        // and third designs fade it to zero. A duration of 0 applies the alpha without a visible
        // fade.
        if (secondDesignChip.isChecked()|| fourthDesignChip.isChecked() || fifthDesignChip.isChecked() || sixthDesignChip.isChecked()) {
            additionalTextsCustomizationLayout.animate()
                    .alpha(1f)
                    .setDuration(0)
                    .setListener(new CalendarFadeAnimatorListener(this, 0));
        } else {
            additionalTextsCustomizationLayout.animate()
                    .alpha(0f)
                    .setDuration(0)
                    .setListener(new CalendarFadeAnimatorListener(this, 1));
        }

        // Added after the restore above, so the listener sees only later changes and not the
        // restored check.
        firstDayToggleGroup.addOnButtonCheckedListener(new FirstDayToggleListener(this));

        // The service is started only when a notification listener of this package is enabled in
        // secure settings, and as a foreground service through ContextCompat.
        if (isNotificationListenerEnabled(this)){
            // start notification listener service
            Intent i = new Intent(this, NotificationListener.class);
            ContextCompat.startForegroundService(this, i);
        }

        String packageName = getPackageName();

        PowerManager powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);

        // The permissions dialog opens if either the notification listener is off or the app is
        // still subject to battery optimization; it opens again on each onCreate until both
        // conditions are met.
        if (!isNotificationListenerEnabled(this) || !powerManager.isIgnoringBatteryOptimizations(packageName)){
            PermissionsDialogFragment dialogFragment = new PermissionsDialogFragment();
            dialogFragment.show(getSupportFragmentManager(),"animatable.widgets.mibrahim");
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.updateWidget) {
            // A fresh RemoteViews of the base calendar layout is pushed to every installed
            // instance after the update broadcast below is sent.
            final AppWidgetManager pm = AppWidgetManager.getInstance(this);

            RemoteViews widget;
            widget = new RemoteViews(getPackageName(), R.layout.calendar_widget_new);

            // An explicit ACTION_APPWIDGET_UPDATE broadcast to CalendarWidget carrying all current
            // instance ids, so the provider's update path runs for each of them.
            Intent intent = new Intent(this, CalendarWidget.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager m = AppWidgetManager.getInstance(this);
            ComponentName cn = new ComponentName(getPackageName(), CalendarWidget.class.getName());
            // An empty array here means no instances; the broadcast is still sent, and the pin
            // branch below handles that case.
            int[] ids = m.getAppWidgetIds(cn);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            this.sendBroadcast(intent);
            pm.updateAppWidget(ids, widget);
            // A nonzero widgetId means the host launched this screen to configure that id;
            // replying RESULT_OK with it replaces the RESULT_CANCELED set in onResume and finishes
            // the configuration.
            if (widgetId != DEFAULT_WIDGET_ID) {
                Intent result = new Intent();
                result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                setResult(RESULT_OK, result);
                finish();
            } else {
                ComponentName componentName = new ComponentName(this, CalendarWidget.class);
                int[] ids1 = pm.getAppWidgetIds(componentName);
                // With instances present, finish is posted to the main looper with zero delay, so
                // it runs after this click handler returns rather than inside it.
                if (ids1.length != 0) {
                    new Handler().postDelayed(this::finish, 0L);
                } else {
                    // With no instances, the activity stays open and asks the launcher to pin a
                    // new widget, if the launcher supports pinning.
                    AppWidgetManager mAppWidgetManager = this.getSystemService(AppWidgetManager.class);
                    ComponentName myProvider = new ComponentName(this, CalendarWidget.class);

                    Bundle extras = new Bundle();

                    if (mAppWidgetManager.isRequestPinAppWidgetSupported()) {
                        // The success callback is an immutable broadcast back to CalendarWidget;
                        // Android 12 and later require a mutability flag on every PendingIntent.
                        PendingIntent successCallback = PendingIntent.getBroadcast(this, 0,
                                new Intent(this, CalendarWidget.class),
                                PendingIntent.FLAG_IMMUTABLE);
                        mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback);
                    }
                }
            }
        }
        else if (id == R.id.addWidget) {
            // Pushes the base layout to all instances through the provider's ComponentName,
            // requests a pin of another widget, then broadcasts an update with the instance ids
            // read after the pin request.
            final AppWidgetManager pm1 = AppWidgetManager.getInstance(this);
            RemoteViews widget;
            widget = new RemoteViews(getPackageName(), R.layout.calendar_widget_new);
            ComponentName cn1 = new ComponentName(getPackageName(), CalendarWidget.class.getName());
            pm1.updateAppWidget(cn1, widget);
            AppWidgetManager mAppWidgetManager = this.getSystemService(AppWidgetManager.class);
            ComponentName myProvider = new ComponentName(this, CalendarWidget.class);

            Bundle extras = new Bundle();

            if (mAppWidgetManager.isRequestPinAppWidgetSupported()) {
                PendingIntent successCallback = PendingIntent.getBroadcast(this, 0,
                        new Intent(this, CalendarWidget.class),
                        PendingIntent.FLAG_IMMUTABLE);
                mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback);
            }

            // The ids are read again at this point instead of reusing an earlier array, so the
            // broadcast covers the instances present when it is built.
            Intent i2 = new Intent(this, CalendarWidget.class);
            i2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids2 = AppWidgetManager.getInstance(this)
                    .getAppWidgetIds(new ComponentName(getPackageName(), CalendarWidget.class.getName()));
            i2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids2);
            this.sendBroadcast(i2);
        }
        else if (id == R.id.link1) {
            // Opens the activity list, tagged with "calendar" as its origin; onResume later shows
            // the name stored under "calendar_widget_activity_name", so returning here refreshes
            // that label.
            Intent intent = new Intent(this, SettingsActivityList.class);
            intent.putExtra("origin_apps_list", "calendar");
            startActivity(intent);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MaterialButton updateButton = findViewById(R.id.updateWidget);
        MaterialButton addButton = findViewById(R.id.addWidget);
        // Only the count of CalendarWidget instances is kept; zero means nothing is installed.
        final int ids = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, CalendarWidget.class)).length;
        final boolean widgetsInstalled = ids != 0;
        // With instances installed the update button refreshes; with none it adds, and the
        // separate add button is hidden because both would do the same thing.
        if (widgetsInstalled) {
            updateButton.setText(R.string.update);
            updateButton.setIconResource(R.drawable.ic_baseline_refresh_24);
        } else {
            updateButton.setText(R.string.add_widget);
            updateButton.setIconResource(R.drawable.ic_baseline_add_to_home_screen_24);
            addButton.setVisibility(View.GONE);
        }
        final Bundle extras = getIntent().getExtras();
        // The non-short-circuit & evaluates both operands, which is harmless here. Extras without
        // the id key give INVALID_APPWIDGET_ID, which is 0, so widgetId stays equal to
        // DEFAULT_WIDGET_ID and the add button reappears below.
        if (widgetsInstalled & extras != null) {
            widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
            MaterialButton button = findViewById(R.id.updateWidget);
            button.setText(R.string.add_and_update);
            addButton.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            setResult(RESULT_CANCELED, intent);
        }
        // With widgets installed and no configuring id, the add button is shown again. This
        // overrides the GONE set above.
        if (widgetsInstalled && widgetId == DEFAULT_WIDGET_ID) {
            addButton.setVisibility(View.VISIBLE);
        }
        // The extras are read again independently of widgetsInstalled, so this block runs even
        // when no instance is installed.
        final Bundle extras2 = getIntent().getExtras();
        int mAppWidgetId2 = DEFAULT_WIDGET_ID;
        if (extras2 != null) {
            mAppWidgetId2 = extras2.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // Any nonzero id from the extras is answered RESULT_CANCELED until the update button
        // confirms it with RESULT_OK, so backing out drops the unconfirmed widget.
        if (mAppWidgetId2 != DEFAULT_WIDGET_ID) {
            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId2);
            setResult(RESULT_CANCELED, resultValue);
        }
        // The chosen activity name is stored by name; null means none has been chosen and the
        // prompt string is shown instead.
        final String currentActivityFullName = getApplication().getSharedPreferences("prefs",Context.MODE_PRIVATE).getString("calendar_widget_activity_name",null);
        TextView secondDescriptionTextView = findViewById(R.id.assigned_activity_descr);
        secondDescriptionTextView.setText(Objects.isNull(currentActivityFullName)?getString(R.string.app_to_launch_when_widget_is_clicked):currentActivityFullName);
    }

    /**
     * Shows the day-numbers sheet: restores the style group and text size, attaches listeners that
     * persist changes, and closes on OK.
     */
    public void daysNumbersCustomizationClick(View view) {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(CalendarWidgetConfigureActivity.this);

        bottomSheetDialog.setContentView(R.layout.customize_days_numbers);

        // The style group and its buttons are looked up in the new dialog, so their fields now
        // refer to this sheet's views.
        daysNumbersStyleToggleGroup= bottomSheetDialog.findViewById(R.id.days_numbers_style_toggleGroup);

        daysNumbersTransparentToggle = bottomSheetDialog.findViewById(R.id.days_numbers_transparent_toggle);
        daysNumbersFilledToggle = bottomSheetDialog.findViewById(R.id.days_numbers_filled_toggle);
        daysNumbersStrokedToggle = bottomSheetDialog.findViewById(R.id.days_numbers_stroked_toggle);

        // The transparent style is the fallback id and the only boolean defaulting to true, so an
        // empty preference file shows transparent.
        daysNumbersStyleToggleGroup.check(prefs.getInt("days_numbers_style_chosen_switch", R.id.days_numbers_transparent_toggle));
        daysNumbersStyleToggleGroup.setSingleSelection(true);
        daysNumbersStyleToggleGroup.setSelectionRequired(true);

        daysNumbersTransparentToggle.setChecked(prefs.getBoolean("days_numbers_transparent_styleSwitch_state", true));
        daysNumbersFilledToggle.setChecked(prefs.getBoolean("days_numbers_filled_styleSwitch_state", false));
        daysNumbersStrokedToggle.setChecked(prefs.getBoolean("days_numbers_stroked_styleSwitch_state", false));

        // The listener is added after the restore so that restoring does not fire it.
        daysNumbersStyleToggleGroup.addOnButtonCheckedListener(new CalendarDayStyleToggleListener(this));

        TextView sizePreview3 = bottomSheetDialog.findViewById(R.id.text_size_preview3);
        // The size is stored as a string; the default "10" parses to 10f. A stored value that is
        // not a number makes Float.parseFloat throw and the sheet fails to open.
        sizePreview3.setTextSize(Float.parseFloat(prefs.getString("days_numbers_textSize", "10")));
        sizePreview3.setText(prefs.getString("days_numbers_textSize", "10"));

        Slider daysNumbersTextSizeSlider = bottomSheetDialog.findViewById(R.id.days_numbers_text_size_slider);
        // Material Slider rejects a value outside its range or off its step size, so a stored size
        // must fit the bounds the layout gives this slider.
        daysNumbersTextSizeSlider.setValue(Float.parseFloat(prefs.getString("days_numbers_textSize", "10")));
        daysNumbersTextSizeSlider.addOnChangeListener(new DaysNumbersTextSizeSliderListener(this, daysNumbersTextSizeSlider, bottomSheetDialog));
        // A touch listener whose callbacks ignore events, added to each size slider.
        daysNumbersTextSizeSlider.addOnSliderTouchListener(new IgnoringSliderTouchListener());

        MaterialButton okButton = bottomSheetDialog.findViewById(R.id.ok);
        // OK only dismisses the sheet; saving is done by the change and checked listeners as
        // values move.
        okButton.setOnClickListener(new DismissClickListener(bottomSheetDialog));

        bottomSheetDialog.show();
    }

    /**
     * Shows the today-number sheet with the same steps as the day-numbers sheet, with its own
     * preference keys and a default size of 12.
     */
    public void todayNumberCustomizationClick(View view){

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(CalendarWidgetConfigureActivity.this);

        bottomSheetDialog.setContentView(R.layout.customize_today_number);

        todayNumberStyleToggleGroup= bottomSheetDialog.findViewById(R.id.today_number_style_toggleGroup);

        todayNumberTransparentToggle = bottomSheetDialog.findViewById(R.id.today_number_transparent_toggle);
        todayNumberFilledToggle = bottomSheetDialog.findViewById(R.id.today_number_filled_toggle);
        todayNumberStrokedToggle = bottomSheetDialog.findViewById(R.id.today_number_stroked_toggle);

        // Unlike the other sheets, today's number defaults to the filled style, in the fallback id
        // and in the boolean defaults alike.
        todayNumberStyleToggleGroup.check(prefs.getInt("today_number_style_chosen_switch",  R.id.today_number_filled_toggle));
        // Single selection with a required choice keeps exactly one style checked, so a tap on the
        // checked button cannot leave the group empty.
        todayNumberStyleToggleGroup.setSingleSelection(true);
        todayNumberStyleToggleGroup.setSelectionRequired(true);

        todayNumberTransparentToggle.setChecked(prefs.getBoolean("today_number_transparent_styleSwitch_state", false));
        todayNumberFilledToggle.setChecked(prefs.getBoolean("today_number_filled_styleSwitch_state", true));
        todayNumberStrokedToggle.setChecked(prefs.getBoolean("today_number_stroked_styleSwitch_state", false));

        todayNumberStyleToggleGroup.addOnButtonCheckedListener(new TodayStyleToggleListener(this));

        TextView sizePreview4 = bottomSheetDialog.findViewById(R.id.text_size_preview4);
        // The preview is drawn at the stored size in sp and also shows the number as its text, so
        // "12" appears as the label "12" at 12 sp.
        sizePreview4.setTextSize(Float.parseFloat(prefs.getString("today_number_textSize", "12")));
        sizePreview4.setText(prefs.getString("today_number_textSize", "12"));

        Slider todayNumberTextSizeSlider = bottomSheetDialog.findViewById(R.id.today_number_text_size_slider);
        todayNumberTextSizeSlider.setValue(Float.parseFloat(prefs.getString("today_number_textSize", "12")));
        // The listener gets the slider and dialog as well as this activity, so it can reach views
        // inside the sheet.
        todayNumberTextSizeSlider.addOnChangeListener(new TodayTextSizeChangeListener(this, todayNumberTextSizeSlider, bottomSheetDialog));
        todayNumberTextSizeSlider.addOnSliderTouchListener(new IgnoringSliderTouchListener());

        MaterialButton okButton = bottomSheetDialog.findViewById(R.id.ok);
        okButton.setOnClickListener(new DismissClickListener(bottomSheetDialog));

        bottomSheetDialog.show();

    }

    /**
     * Shows the day-name bar sheet: four name formats with the short form as default, and a text
     * size defaulting to 12.
     */
    public void dayNameCustomizationClick(View view){
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(CalendarWidgetConfigureActivity.this);

        bottomSheetDialog.setContentView(R.layout.customize_day_name_bar);

        dayBarFormatToggleGroup= bottomSheetDialog.findViewById(R.id.day_bar_format_toggleGroup);

        sundayFormatToggle = bottomSheetDialog.findViewById(R.id.sunday_format_toggle);
        sunFormatToggle = bottomSheetDialog.findViewById(R.id.sun_format_toggle);
        suFormatToggle = bottomSheetDialog.findViewById(R.id.su_format_toggle);
        sFormatToggle = bottomSheetDialog.findViewById(R.id.s_format_toggle);

        // The fallback id is the sun_format_toggle button, matching its boolean default of true.
        dayBarFormatToggleGroup.check(prefs.getInt("day_bar_format_chosen_switch",  R.id.sun_format_toggle));
        dayBarFormatToggleGroup.setSingleSelection(true);
        dayBarFormatToggleGroup.setSelectionRequired(true);

        sundayFormatToggle.setChecked(prefs.getBoolean("sundayFormat_switch_switch_state", false));
        sunFormatToggle.setChecked(prefs.getBoolean("sunFormat_switch_switch_state", true));
        suFormatToggle.setChecked(prefs.getBoolean("suFormat_switch_switch_state", false));
        sFormatToggle.setChecked(prefs.getBoolean("sFormat_switch_switch_state", false));

        dayBarFormatToggleGroup.addOnButtonCheckedListener(new CalendarDayFormatToggleListener(this));

        TextView textSizePreview1 = bottomSheetDialog.findViewById(R.id.text_size_preview);
        // Unlike the day-numbers and today sheets, this preview only takes the size; its text is
        // left as the layout defines it.
        textSizePreview1.setTextSize(Float.parseFloat(prefs.getString("day_bar_textSize", "12")));

        Slider dayBarTextSizeSlider = bottomSheetDialog.findViewById(R.id.day_bar_text_size_slider);
        dayBarTextSizeSlider.setValue(Float.parseFloat(prefs.getString("day_bar_textSize", "12")));
        // The listener receives the dialog so it can update the preview inside this sheet as the
        // slider moves.
        dayBarTextSizeSlider.addOnChangeListener(new DayBarTextSizeSliderListener(this, dayBarTextSizeSlider, bottomSheetDialog));
        dayBarTextSizeSlider.addOnSliderTouchListener(new IgnoringSliderTouchListener());

        MaterialButton okButton = bottomSheetDialog.findViewById(R.id.ok);
        okButton.setOnClickListener(new DismissClickListener(bottomSheetDialog));

        bottomSheetDialog.show();
    }

    /**
     * Shows the month-and-year bar sheet: four month formats, an optional week number toggle, and
     * a text size defaulting to 20.
     */
    public void monthYearCustomizationClick(View view) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(CalendarWidgetConfigureActivity.this);

        bottomSheetDialog.setContentView(R.layout.customize_month_year_bar);

        monthBarFormatToggleGroup= bottomSheetDialog.findViewById(R.id.month_bar_format_toggleGroup);
        // The week number group is separate from the format group, so it can be switched on or off
        // whatever format is chosen.
        addWeekNumberToggleGroup = bottomSheetDialog.findViewById(R.id.add_week_number_toggleGroup);

        ddMMMMyyyyFormatToggle = bottomSheetDialog.findViewById(R.id.dd_MMMM_yyyy_format_toggle);
        ddMMMMFormatToggle = bottomSheetDialog.findViewById(R.id.dd_MMMM_format_toggle);
        mmmmYyyyFormatToggle = bottomSheetDialog.findViewById(R.id.MMMM_YYYY_format_toggle);
        mmmFormatToggle = bottomSheetDialog.findViewById(R.id.MMM_format_toggle);
        addWeekNumberToggle = bottomSheetDialog.findViewById(R.id.add_week_number_toggle);

        // The fallback format id is the MMMM_YYYY button, matching its boolean default of true.
        monthBarFormatToggleGroup.check(prefs.getInt("month_bar_format_chosen_switch",  R.id.MMMM_YYYY_format_toggle));
        monthBarFormatToggleGroup.setSingleSelection(true);
        monthBarFormatToggleGroup.setSelectionRequired(true);

        // With nothing stored the id is 0, which is no button's resource id; the toggle's shown
        // state then comes from the boolean set below.
        addWeekNumberToggleGroup.check(prefs.getInt("add_week_number_chosen_switch",  0));

        // The boolean keys use "MMM" spellings even for the MMMM toggles; the names stay as they
        // are because the same keys hold saved state.
        ddMMMMyyyyFormatToggle.setChecked(prefs.getBoolean("ddMMMyyyyFormat_switch_switch_state", false));
        addWeekNumberToggle.setChecked(prefs.getBoolean("add_week_number_switch_state", false));
        ddMMMMFormatToggle.setChecked(prefs.getBoolean("ddMMMFormat_switch_switch_state", false));
        mmmmYyyyFormatToggle.setChecked(prefs.getBoolean("MMMyyyyFormat_switch_switch_state", true));
        mmmFormatToggle.setChecked(prefs.getBoolean("MMMFormat_switch_switch_state", false));

        // Format and week number listeners are attached only after every restore call above.
        monthBarFormatToggleGroup.addOnButtonCheckedListener(new MonthFormatToggleListener(this));
        addWeekNumberToggleGroup.addOnButtonCheckedListener(new WeekNumberToggleListener(this));

        TextView sizePreview2 = bottomSheetDialog.findViewById(R.id.text_size_preview2);
        // As in the day-name sheet, only the preview's size is set here.
        sizePreview2.setTextSize(Float.parseFloat(prefs.getString("month_bar_textSize", "20")));

        final Slider monthBarTextSizeSlider = bottomSheetDialog.findViewById(R.id.month_bar_text_size_slider);
        monthBarTextSizeSlider.setValue(Float.parseFloat(prefs.getString("month_bar_textSize", "20")));
        // MonthTextSizeSliderListener gets the slider and dialog so it can reach the preview in
        // this sheet.
        monthBarTextSizeSlider.addOnChangeListener(new MonthTextSizeSliderListener(this, monthBarTextSizeSlider, bottomSheetDialog));
        monthBarTextSizeSlider.addOnSliderTouchListener(new IgnoringSliderTouchListener());

        MaterialButton okButton = bottomSheetDialog.findViewById(R.id.ok);
        okButton.setOnClickListener(new DismissClickListener(bottomSheetDialog));

        bottomSheetDialog.show();
    }

    /**
     * Builds the largest sheet: which panes show depends on the stored layout and on each text's
     * format type; it restores sizes, formats, transparencies and analog choices, then wires the
     * presets, section toggles, bottom navigation and save button.
     */
    public void additionalTextsCustomizationClick(View view) {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(CalendarWidgetConfigureActivity.this);

        bottomSheetDialog.setContentView(R.layout.customize_additional_texts);

        // The stored value is a layout entry name, resolved back to an id inside the literal
        // package name; with nothing stored it is the entry name of calendar_widget_new. An
        // unknown name resolves to 0, which matches neither analog design.
        int layoutResid = getResources().getIdentifier(prefs.getString("calendar_layout_resource", getResources().getResourceEntryName(R.layout.calendar_widget_new)), "layout", "animatable.widgets.mibrahim");

        // Designs five and six show the analog clock pane and hide the first two size and format
        // rows.
        if(layoutResid == R.layout.calendar_design5 || layoutResid == R.layout.calendar_design6){

            LinearLayout analogCustomizationLayout = bottomSheetDialog.findViewById(R.id.analog_customization_layout);
            LinearLayout size1Layout = bottomSheetDialog.findViewById(R.id.size1_layout);
            LinearLayout size2Layout = bottomSheetDialog.findViewById(R.id.size2_layout);
            LinearLayout formats1Layout = bottomSheetDialog.findViewById(R.id.formats1_layout);
            LinearLayout formats2Layout = bottomSheetDialog.findViewById(R.id.formats2_layout);

            analogCustomizationLayout.setVisibility(View.VISIBLE);

            size1Layout.setVisibility(View.GONE);
            size2Layout.setVisibility(View.GONE);
            formats1Layout.setVisibility(View.GONE);
            formats2Layout.setVisibility(View.GONE);
        }

        // A text whose stored format type is the custom toggle shows its preset buttons and edit
        // field; the week number and next alarm types hide both. With nothing stored, custom is
        // the fallback.
        if(prefs.getInt("first_text_format_type_chosen_switch",  R.id.first_text_custom_format_toggle) == R.id.first_text_custom_format_toggle) {

            LinearLayout first_formats_layout = bottomSheetDialog.findViewById(R.id.first_formats_layout);
            TextInputLayout firstTextInputLayout = bottomSheetDialog.findViewById(R.id.container_edit_text1);

            first_formats_layout.setVisibility(View.VISIBLE);
            firstTextInputLayout.setVisibility(View.VISIBLE);
        } else {
            LinearLayout first_formats_layout = bottomSheetDialog.findViewById(R.id.first_formats_layout);
            TextInputLayout firstTextInputLayout = bottomSheetDialog.findViewById(R.id.container_edit_text1);

            first_formats_layout.setVisibility(View.GONE);
            firstTextInputLayout.setVisibility(View.GONE);
        }

        // Same rule for the second text, checked against its own key and toggle id.
        if(prefs.getInt("second_text_format_type_chosen_switch",  R.id.second_text_custom_format_toggle) == R.id.second_text_custom_format_toggle){
            LinearLayout second_formats_layout = bottomSheetDialog.findViewById(R.id.second_formats_layout);
            TextInputLayout secondTextInputLayout = bottomSheetDialog.findViewById(R.id.container_edit_text2);

            second_formats_layout.setVisibility(View.VISIBLE);
            secondTextInputLayout.setVisibility(View.VISIBLE);
        } else {
            LinearLayout second_formats_layout = bottomSheetDialog.findViewById(R.id.second_formats_layout);
            TextInputLayout secondTextInputLayout = bottomSheetDialog.findViewById(R.id.container_edit_text2);

            second_formats_layout.setVisibility(View.GONE);
            secondTextInputLayout.setVisibility(View.GONE);
        }

        // Same rule for the third text.
        if(prefs.getInt("third_text_format_type_chosen_switch",  R.id.third_text_custom_format_toggle) == R.id.third_text_custom_format_toggle){

            LinearLayout third_formats_layout = bottomSheetDialog.findViewById(R.id.third_formats_layout);
            TextInputLayout thirdTextInputLayout = bottomSheetDialog.findViewById(R.id.container_edit_text3);

            third_formats_layout.setVisibility(View.VISIBLE);
            thirdTextInputLayout.setVisibility(View.VISIBLE);
        } else {
            LinearLayout third_formats_layout = bottomSheetDialog.findViewById(R.id.third_formats_layout);
            TextInputLayout thirdTextInputLayout = bottomSheetDialog.findViewById(R.id.container_edit_text3);

            third_formats_layout.setVisibility(View.GONE);
            thirdTextInputLayout.setVisibility(View.GONE);
        }

        TextView sizePreview1 = bottomSheetDialog.findViewById(R.id.text_size_preview1);
        // Sizes default to "30" for the first and second texts and "20" for the third; each string
        // sets the preview's size, its label, and the slider value.
        String size1 = prefs.getString("first_text_size", "30");
        sizePreview1.setTextSize(Float.parseFloat(size1));
        sizePreview1.setText(size1);

        Slider firstTextSlider = bottomSheetDialog.findViewById(R.id.first_text_size_slider);
        // The stored size must fit this slider's range and step, or the Slider throws when it
        // validates the value.
        firstTextSlider.setValue(Float.parseFloat(size1));
        // The size listeners for the three texts receive the preview TextView itself, not the
        // dialog.
        firstTextSlider.addOnChangeListener(new FirstTextSizeSliderListener(CalendarWidgetConfigureActivity.this, firstTextSlider ,sizePreview1));
        firstTextSlider.addOnSliderTouchListener(new IgnoringSliderTouchListener());

        TextView sizePreview2 = bottomSheetDialog.findViewById(R.id.text_size_preview2);
        String size2 = prefs.getString("second_text_size", "30");
        sizePreview2.setTextSize(Float.parseFloat(size2));
        sizePreview2.setText(size2);

        Slider secondTextSlider = bottomSheetDialog.findViewById(R.id.second_text_size_slider);
        secondTextSlider.setValue(Float.parseFloat(size2));
        secondTextSlider.addOnChangeListener(new SecondTextSizeSliderListener(this, secondTextSlider, sizePreview2));
        secondTextSlider.addOnSliderTouchListener(new IgnoringSliderTouchListener());

        TextView sizePreview3 = bottomSheetDialog.findViewById(R.id.text_size_preview3);
        String size3 = prefs.getString("third_text_size", "20");
        sizePreview3.setTextSize(Float.parseFloat(size3));
        sizePreview3.setText(size3);

        Slider thirdTextSlider = bottomSheetDialog.findViewById(R.id.third_text_size_slider);
        thirdTextSlider.setValue(Float.parseFloat(size3));
        thirdTextSlider.addOnChangeListener(new ThirdTextSizeSliderListener(this, thirdTextSlider, sizePreview3));
        thirdTextSlider.addOnSliderTouchListener(new IgnoringSliderTouchListener());

        EditText first = bottomSheetDialog.findViewById(R.id.edit_text1);
        // The field shows the stored pattern, with "EE" as the fallback; the hint comes from its
        // own preference key, with "Fri" as the fallback.
        first.setText(prefs.getString("text_1_format","EE"));
        first.setHint(prefs.getString("edittext1_hint","Fri"));

        // Each preset button gets a listener bound to the first field, so a tap acts on that field
        // and not on the other two.
        bottomSheetDialog.findViewById(R.id.EE_1).setOnClickListener(new DayNameClickListener(this, first));
        bottomSheetDialog.findViewById(R.id.MMM_1).setOnClickListener(new FirstTextShortMonthClickListener(this, first));
        bottomSheetDialog.findViewById(R.id.eed_1).setOnClickListener(new CalendarFormatWeekdayDayPreset(this, first));
        bottomSheetDialog.findViewById(R.id.d_1).setOnClickListener(new FirstTextDayClickListener(this, first));

        bottomSheetDialog.findViewById(R.id.dmmm_1).setOnClickListener(new DateFormatHintClickListener(this, first));
        bottomSheetDialog.findViewById(R.id.hmm_1).setOnClickListener(new CalendarTimeFormatHintListener(this, first));
        bottomSheetDialog.findViewById(R.id.EEEE_1).setOnClickListener(new DayNameFormatHintListener(this, first));
        bottomSheetDialog.findViewById(R.id.eedmmmm_1).setOnClickListener(new CalendarFullDateFormatListener(this, first));
        bottomSheetDialog.findViewById(R.id.EEdMM_1).setOnClickListener(new CalendarSlashFormatListener(this, first));

        bottomSheetDialog.findViewById(R.id.h_1).setOnClickListener(new CalendarPresetHourFormatClickListener(this, first));
        bottomSheetDialog.findViewById(R.id.mm_1).setOnClickListener(new CalendarPresetMinuteFormatClickListener(this, first));
        bottomSheetDialog.findViewById(R.id.s_1).setOnClickListener(new CalendarPresetSecondFormatClickListener(this, first));

        // The second field falls back to "MMM" and, unlike the first, gets no hint from
        // preferences.
        EditText second = bottomSheetDialog.findViewById(R.id.edit_text2);
        second.setText(prefs.getString("text_2_format", "MMM"));

        // The same twelve preset buttons as the first text, with ids ending in _2, each bound to
        // the second field.
        bottomSheetDialog.findViewById(R.id.EE_2).setOnClickListener(new CalendarEeFormatClickListener(this, second));
        bottomSheetDialog.findViewById(R.id.MMM_2).setOnClickListener(new CalendarMmmFormatClickListener(this, second));
        bottomSheetDialog.findViewById(R.id.eed_2).setOnClickListener(new EeDatePatternClickListener(this, second));
        bottomSheetDialog.findViewById(R.id.d_2).setOnClickListener(new DayDatePatternClickListener(this, second));
        bottomSheetDialog.findViewById(R.id.dmmm_2).setOnClickListener(new DateFormatClickListener(this, second));
        bottomSheetDialog.findViewById(R.id.hmm_2).setOnClickListener(new TimeFormatClickListener(this, second));
        bottomSheetDialog.findViewById(R.id.EEEE_2).setOnClickListener(new WeekdayFormatClickListener(this, second));
        bottomSheetDialog.findViewById(R.id.eedmmmm_2).setOnClickListener(new SecondTextFullDateClickListener(this, second));
        bottomSheetDialog.findViewById(R.id.EEdMM_2).setOnClickListener(new SecondTextSlashDateClickListener(this, second));

        bottomSheetDialog.findViewById(R.id.h_2).setOnClickListener(new SetHFormatClickListener(this, second));
        bottomSheetDialog.findViewById(R.id.mm_2).setOnClickListener(new MinuteFormatClickListener(this, second));
        bottomSheetDialog.findViewById(R.id.s_2).setOnClickListener(new SecondFormatClickListener(this, second));

        // The third field falls back to "d", and its presets are bound to the third field.
        EditText third = bottomSheetDialog.findViewById(R.id.edit_text3);
        third.setText(prefs.getString("text_3_format", "d"));

        bottomSheetDialog.findViewById(R.id.EE_3).setOnClickListener(new CalendarFormatWeekdayPreset(this, third));
        bottomSheetDialog.findViewById(R.id.MMM_3).setOnClickListener(new ThirdTextShortMonthClickListener(this, third));
        bottomSheetDialog.findViewById(R.id.eed_3).setOnClickListener(new ThirdTextWeekdayDayClickListener(this, third));
        bottomSheetDialog.findViewById(R.id.d_3).setOnClickListener(new DayFormatClickListener(this, third));
        bottomSheetDialog.findViewById(R.id.dmmm_3).setOnClickListener(new ThirdTextDayMonthClickListener(this, third));
        bottomSheetDialog.findViewById(R.id.hmm_3).setOnClickListener(new CalendarTimeFormatListener(this, third));
        bottomSheetDialog.findViewById(R.id.EEEE_3).setOnClickListener(new DayNameFormatListener(this, third));
        bottomSheetDialog.findViewById(R.id.eedmmmm_3).setOnClickListener(new ThirdTextFullDateClickListener(this, third));
        bottomSheetDialog.findViewById(R.id.EEdMM_3).setOnClickListener(new ThirdTextSlashDateClickListener(this, third));

        bottomSheetDialog.findViewById(R.id.h_3).setOnClickListener(new CalendarPresetHourOnlyClickListener(this, third));
        bottomSheetDialog.findViewById(R.id.mm_3).setOnClickListener(new CalendarPresetMinuteOnlyClickListener(this, third));
        bottomSheetDialog.findViewById(R.id.s_3).setOnClickListener(new CalendarSFormatClickListener(this, third));

        Slider additional_background_slider = bottomSheetDialog.findViewById(R.id.additional_background_transparency_slider);
        // Transparency is stored as a float from 0 to 255 and cast to int for setImageAlpha, so
        // the default 55.0f shows the icon at alpha 55 of 255.
        float currentImageAlpha = prefs.getFloat("additional_imageTransparency", 55.0f);
        ImageView background_icon = bottomSheetDialog.findViewById(R.id.additional_background_transparency_preview_icon);
        background_icon.setImageAlpha((int)currentImageAlpha);
        additional_background_slider.setValue(currentImageAlpha);
        additional_background_slider.addOnChangeListener(new ImageTransparencySliderListener(this,additional_background_slider,bottomSheetDialog));
        additional_background_slider.addOnSliderTouchListener(new IgnoringSliderTouchListener());

        // The analog and format-type groups live in this sheet's layout, so these fields are
        // reassigned on every opening.
        analogCustomizationToggleGroup = bottomSheetDialog.findViewById(R.id.analog_clock_customization_toggleGroup);
        firstTextFormatToggleGroup = bottomSheetDialog.findViewById(R.id.first_text_format_type_ToggleGroup);
        secondTextFormatToggleGroup = bottomSheetDialog.findViewById(R.id.second_text_format_type_ToggleGroup);
        thirdTextFormatToggleGroup = bottomSheetDialog.findViewById(R.id.third_text_format_type_ToggleGroup);

        analogNumeralToggleGroup = bottomSheetDialog.findViewById(R.id.analog_clock_numeral_toggleGroup);
        analogHandsToggleGroup = bottomSheetDialog.findViewById(R.id.analog_clock_hands_toggleGroup);

        circleShapeButton = bottomSheetDialog.findViewById(R.id.circle_shape);
        scallopShapeButton = bottomSheetDialog.findViewById(R.id.scallop_shape);
        frameShapeButton = bottomSheetDialog.findViewById(R.id.frame_shape);
        rectangleShapeButton = bottomSheetDialog.findViewById(R.id.rectangle_shape);

        numeral1Button = bottomSheetDialog.findViewById(R.id.numeral1);
        numeral2Button = bottomSheetDialog.findViewById(R.id.numeral2);
        numeral3Button = bottomSheetDialog.findViewById(R.id.numeral3);
        numeral4Button = bottomSheetDialog.findViewById(R.id.numeral4);

        analog1Button = bottomSheetDialog.findViewById(R.id.analog1);
        analog2Button = bottomSheetDialog.findViewById(R.id.analog2);
        analog3Button = bottomSheetDialog.findViewById(R.id.analog3);
        analog4Button = bottomSheetDialog.findViewById(R.id.analog4);

        firstTextCustomFormatToggle = bottomSheetDialog.findViewById(R.id.first_text_custom_format_toggle);
        firstTextWeekNumberToggle = bottomSheetDialog.findViewById(R.id.first_text_week_number_toggle);
        firstTextNextAlarmToggle = bottomSheetDialog.findViewById(R.id.first_text_next_alarm_toggle);

        secondTextCustomFormatToggle = bottomSheetDialog.findViewById(R.id.second_text_custom_format_toggle);
        secondTextWeekNumberToggle = bottomSheetDialog.findViewById(R.id.second_text_week_number_toggle);
        secondTextNextAlarmToggle = bottomSheetDialog.findViewById(R.id.second_text_next_alarm_toggle);

        thirdTextCustomFormatToggle = bottomSheetDialog.findViewById(R.id.third_text_custom_format_toggle);
        thirdTextWeekNumberToggle = bottomSheetDialog.findViewById(R.id.third_text_week_number_toggle);
        thirdTextNextAlarmToggle = bottomSheetDialog.findViewById(R.id.third_text_next_alarm_toggle);

        // The analog defaults are the scallop shape, numeral1 and analog2.
        analogCustomizationToggleGroup.check(prefs.getInt("calendar_analog_shape_chosen_switch",  R.id.scallop_shape));
        // Single selection with a required choice keeps one shape checked at all times.
        analogCustomizationToggleGroup.setSingleSelection(true);
        analogCustomizationToggleGroup.setSelectionRequired(true);

        analogNumeralToggleGroup.check(prefs.getInt("calendar_analog_numeral_chosen_switch",  R.id.numeral1));
        analogNumeralToggleGroup.setSingleSelection(true);
        analogNumeralToggleGroup.setSelectionRequired(true);

        analogHandsToggleGroup.check(prefs.getInt("calendar_analog_analog_chosen_switch", R.id.analog2));
        analogHandsToggleGroup.setSingleSelection(true);
        analogHandsToggleGroup.setSelectionRequired(true);

        firstTextFormatToggleGroup.check(prefs.getInt("first_text_format_type_chosen_switch",  R.id.first_text_custom_format_toggle));
        firstTextFormatToggleGroup.setSingleSelection(true);
        firstTextFormatToggleGroup.setSelectionRequired(true);

        secondTextFormatToggleGroup.check(prefs.getInt("second_text_format_type_chosen_switch",  R.id.second_text_custom_format_toggle));
        secondTextFormatToggleGroup.setSingleSelection(true);
        secondTextFormatToggleGroup.setSelectionRequired(true);

        thirdTextFormatToggleGroup.check(prefs.getInt("third_text_format_type_chosen_switch",  R.id.third_text_custom_format_toggle));
        thirdTextFormatToggleGroup.setSingleSelection(true);
        thirdTextFormatToggleGroup.setSelectionRequired(true);

        // The booleans repeat the id defaults: scallop, numeral1 and analog2 are the ones that
        // default to true.
        circleShapeButton.setChecked(prefs.getBoolean("calendar_circle_analog_switch_state", false));
        scallopShapeButton.setChecked(prefs.getBoolean("calendar_scallop_analog_switch_state", true));
        frameShapeButton.setChecked(prefs.getBoolean("calendar_frame_analog_switch_state", false));
        rectangleShapeButton.setChecked(prefs.getBoolean("calendar_rectangle_analog_switch_state", false));

        numeral1Button.setChecked(prefs.getBoolean("calendar_numeral1_analog_switch_state", true));
        numeral2Button.setChecked(prefs.getBoolean("calendar_numeral2_analog_switch_state", false));
        numeral3Button.setChecked(prefs.getBoolean("calendar_numeral3_analog_switch_state", false));
        numeral4Button.setChecked(prefs.getBoolean("calendar_numeral4_analog_switch_state", false));

        analog1Button.setChecked(prefs.getBoolean("calendar_analog1_analog_switch_state", false));
        analog2Button.setChecked(prefs.getBoolean("calendar_analog2_analog_switch_state", true));
        analog3Button.setChecked(prefs.getBoolean("calendar_analog3_analog_switch_state", false));
        analog4Button.setChecked(prefs.getBoolean("calendar_analog4_analog_switch_state", false));

        // Each text defaults to the custom format type, matching the id fallback used above when
        // choosing visible panes.
        firstTextCustomFormatToggle.setChecked(prefs.getBoolean("first_text_custom_format_switch_state", true));
        firstTextWeekNumberToggle.setChecked(prefs.getBoolean("first_text_week_number_switch_state", false));
        firstTextNextAlarmToggle.setChecked(prefs.getBoolean("first_text_next_alarm_switch_state", false));

        secondTextCustomFormatToggle.setChecked(prefs.getBoolean("second_text_custom_format_switch_state", true));
        secondTextWeekNumberToggle.setChecked(prefs.getBoolean("second_text_week_number_switch_state", false));
        secondTextNextAlarmToggle.setChecked(prefs.getBoolean("second_text_next_alarm_switch_state", false));

        thirdTextCustomFormatToggle.setChecked(prefs.getBoolean("third_text_custom_format_switch_state", true));
        thirdTextWeekNumberToggle.setChecked(prefs.getBoolean("third_text_week_number_switch_state", false));
        thirdTextNextAlarmToggle.setChecked(prefs.getBoolean("third_text_next_alarm_switch_state", false));

        // All six checked listeners are attached only after the restore calls; the format type
        // listeners also get the dialog so they can show or hide that text's panes.
        analogCustomizationToggleGroup.addOnButtonCheckedListener(new AnalogShapeCheckedListener(this));
        analogNumeralToggleGroup.addOnButtonCheckedListener(new NumeralCheckedListener(this));
        analogHandsToggleGroup.addOnButtonCheckedListener(new AnalogHandsCheckedListener(this));
        firstTextFormatToggleGroup.addOnButtonCheckedListener(new FirstTextFormatListener(this, bottomSheetDialog));
        secondTextFormatToggleGroup.addOnButtonCheckedListener(new SecondTextFormatListener(this, bottomSheetDialog));
        thirdTextFormatToggleGroup.addOnButtonCheckedListener(new ThirdTextFormatListener(this, bottomSheetDialog));

        Slider analog_additional_background_slider = bottomSheetDialog.findViewById(R.id.analog_additional_background_transparency_slider);
        Slider analog_numeral_background_slider = bottomSheetDialog.findViewById(R.id.analog_numeral_background_transparency_slider);

        ImageView analog_dial_background_icon = bottomSheetDialog.findViewById(R.id.analog_additional_background_transparency_preview_icon);
        // The dial defaults to alpha 155 and the numeral background to 185, both cast to int for
        // the preview icons.
        final float analogDialTransparencyAlpha = prefs.getFloat("analog_dial_image_transparency", 155f);
        analog_dial_background_icon.setImageAlpha((int)analogDialTransparencyAlpha);

        ImageView analog_numeral_background_icon = bottomSheetDialog.findViewById(R.id.analog_numeral_background_transparency_preview_icon);
        final float analogNumeralTransparencyAlpha = prefs.getFloat("analog_numeral_image_transparency", 185f);
        analog_numeral_background_icon.setImageAlpha((int)analogNumeralTransparencyAlpha);

        // Each slider is set before its listener is added, so the restored value is not reported
        // back as a change.
        analog_additional_background_slider.setValue(analogDialTransparencyAlpha);
        analog_additional_background_slider.addOnChangeListener(new CalendarDialTransparencyListener(this,
                                                                                    analog_additional_background_slider,
                                                                                    bottomSheetDialog));
        analog_numeral_background_slider.setValue(analogNumeralTransparencyAlpha);
        analog_numeral_background_slider.addOnChangeListener(new TransparencySliderListener(this,
                                                                            analog_numeral_background_slider,
                                                                            bottomSheetDialog));

        // The three panes switched by the bottom navigation; the selectedTab field records which
        // of them was last shown.
        LinearLayout sizes_layout = bottomSheetDialog.findViewById(R.id.sizes_layout);
        LinearLayout formats_layout = bottomSheetDialog.findViewById(R.id.formats_layout);
        LinearLayout background_layout = bottomSheetDialog.findViewById(R.id.background_layout);

        LinearLayout analog_shape_expand = bottomSheetDialog.findViewById(R.id.analog_shape_expand);
        LinearLayout analog_shape_group_layout = bottomSheetDialog.findViewById(R.id.analog_shape_group_layout);
        ImageView expand_analog_shape_icon = bottomSheetDialog.findViewById(R.id.analog_shape_expand_collapse_image);

        // Each analog section starts folded with a down arrow; its toggle listener gets the group,
        // the arrow icon and the dialog to expand or collapse it later.
        collapse(analog_shape_group_layout);
        expand_analog_shape_icon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
        analog_shape_expand.setOnClickListener(new CalendarShapeSectionToggle(analog_shape_group_layout, expand_analog_shape_icon, bottomSheetDialog));

        LinearLayout analog_numeral_expand = bottomSheetDialog.findViewById(R.id.analog_numeral_expand);
        LinearLayout analog_numeral_group_layout = bottomSheetDialog.findViewById(R.id.analog_numeral_group_layout);
        ImageView expand_analog_numeral_icon = bottomSheetDialog.findViewById(R.id.analog_numeral_expand_collapse_image);

        collapse(analog_numeral_group_layout);
        expand_analog_numeral_icon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
        analog_numeral_expand.setOnClickListener(new CalendarNumeralSectionToggle(analog_numeral_group_layout,
                                                                                    expand_analog_numeral_icon,
                                                                                    bottomSheetDialog));

        LinearLayout analog_hands_expand = bottomSheetDialog.findViewById(R.id.analog_hands_expand);
        LinearLayout analog_hands_group_layout = bottomSheetDialog.findViewById(R.id.analog_hands_group_layout);
        ImageView expand_analog_hands_icon = bottomSheetDialog.findViewById(R.id.analog_hands_expand_collapse_image);

        collapse(analog_hands_group_layout);
        expand_analog_hands_icon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
        analog_hands_expand.setOnClickListener(new CalendarHandsSectionToggle(analog_hands_group_layout,
                                                                                expand_analog_hands_icon, bottomSheetDialog));

        BottomNavigationView bottomNavigationView = bottomSheetDialog.findViewById(R.id.bottom_navigation);
        // requireNonNull throws if this sheet's layout lacks the bottom_navigation view, instead
        // of failing later with a plain null dereference.
        Objects.requireNonNull(bottomNavigationView).setOnNavigationItemSelectedListener(new CalendarNavigationListener(this, formats_layout,
                                                                                                                        background_layout, sizes_layout));

        ExtendedFloatingActionButton okButton = bottomSheetDialog.findViewById(R.id.ok);
        // Unlike the other sheets, OK here runs SaveFormatsClickListener with the three edit
        // fields, so the typed patterns are handled when OK is pressed.
        okButton.setOnClickListener(new SaveFormatsClickListener(this, first, second, third, bottomSheetDialog));

        bottomSheetDialog.show();

    }


    /**
     * Reports whether any enabled notification listener belongs to this package; it matches by
     * package only, so any listener component of the app counts.
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        String packageName = context.getPackageName();
        // The secure setting is a colon-separated list of flattened component names; when the
        // value is null or empty the method returns false.
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            // For "com.example/.Foo:animatable.widgets.mibrahim/.NotificationListener" the split
            // gives two names; the first has another package, the second matches, and the method
            // returns true.
            final String[] names = flat.split(":");
            for (String name : names) {
                // An entry that cannot be parsed yields null and is skipped, so one bad entry does
                // not hide a later match.
                final ComponentName cn = ComponentName.unflattenFromString(name);
                if (cn != null) {
                    if (TextUtils.equals(packageName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        // Reached when the setting is empty or no entry's package equals this app's.
        return false;
    }
}
