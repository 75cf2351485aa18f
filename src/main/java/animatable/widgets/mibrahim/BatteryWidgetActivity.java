/*
 * Configuration screen for the battery home-screen widget. It animates a preview of the chosen
 * design, lets the user pick a design from a dialog and pushes updates or pin requests to
 * BatteryWidgetProvider. onResume loads the stored design, draws level 100 and schedules run() on
 * the shared handler, which then steps through levelSteps every 700 ms until onPause removes the
 * callbacks. A design choice is written as "design-type" in the "common" preferences, the provider
 * reads it from there, and an update broadcast then redraws every widget. When launched with a
 * widget id, the result stays cancelled until the update button returns RESULT_OK.
 */
package animatable.widgets.mibrahim;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import app.widget.config.BatteryDesignToggleListener;
import app.widget.config.PermissionsDialogFragment;

import util.ConnectivityHelper;

public class BatteryWidgetActivity extends AppCompatActivity implements View.OnClickListener, DialogInterface.OnClickListener, Runnable {

    public final int unsetWidgetId = -1;
    /**
     * Id of the widget being configured, read from the launch extras in onResume; 0 means none,
     * and the update button uses it to decide whether to confirm and finish.
     */
    public int widgetId = 0;
    /**
     * Battery levels the preview shows in turn; run() wraps frameIndex at 9, which is this array's
     * length, so the preview loops from 1 up to 100 and back.
     */
    public static final int[] levelSteps = { 1, 10, 20, 30, 40, 60, 80, 99, 100 };
    /**
     * Maps a dialog position to a stored design type, and showBatteryLevel uses it again to map a
     * type back to its position in design_names. The mapping undoes itself (0 to 0, 1 to 3, 2 to
     * 2, 3 to 1), so picking item 1 stores type 3, and the description then reads designIndexes[3]
     * = 1, the same item.
     */
    public static final int[] designIndexes = { 0, 3, 2, 1 };
    /**
     * designType is loaded in onResume and changed by the dialog; frameIndex is the levelSteps
     * position last drawn by run() and is kept across pause and resume.
     */
    public int designType, frameIndex;

    /**
     * The toggle group and its two buttons get their checked state from "prefs" in onCreate, and
     * BatteryDesignToggleListener receives later changes.
     */
    public MaterialButtonToggleGroup designToggleGroup;

    public MaterialButton stockDesignButton;
    public MaterialButton secondDesignButton;
    /**
     * Reads the secure setting that lists enabled notification listeners as flattened component
     * names joined by colons. It returns true as soon as one entry's package equals this app's
     * package. A missing or empty setting, or entries that cannot be unflattened, lead to false.
     * For example, a value with two names is split in two, and each name is parsed and its package
     * compared.
     */
    public static boolean isNotificationListenerEnabled(Context context){
        String pkgName = context.getPackageName();
        final String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if(!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (String name : names) {
                final ComponentName cn = ComponentName.unflattenFromString(name);
                if(cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The "common" preferences shared with BatteryWidgetProvider: "design-type" and the launch
     * target "name" live here. It is assigned in onCreate, before onResume and the dialog read it.
     */
    public SharedPreferences commonPreferences;
    /**
     * Runs the preview animation on the main thread with this activity as the Runnable, so
     * removeCallbacks(this) stops every pending frame.
     */
    public final Handler handler = new Handler();

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if ( id == R.id.link0 ) {
            // Opens the managed dialog built by onCreateDialog; the user's choice returns through
            // onClick(DialogInterface, int).
            showDialog(0);
        }
        else if ( id == R.id.link1 ) {
            Intent activityIntent = new Intent(this, SettingsActivityList.class);
            // Tells SettingsActivityList which screen opened it.
            activityIntent.putExtra("origin_apps_list", "battery");
            startActivity(activityIntent);
        }
        else if ( id == R.id.updateWidget ) {
            boolean updateWidgets = false;

            Intent intent = new Intent();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                updateWidgets = extras.getBoolean("updateWidgets", false);
            }

            if (updateWidgets) {
                ConnectivityHelper.updateWidgets(this, unsetWidgetId);
            }
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            SharedPreferences prefs = this.getSharedPreferences("prefs", MODE_PRIVATE);
            // The layout name comes from prefs and falls back to the default battery layout's
            // entry name. It is resolved against this package, and getIdentifier yields 0 when the
            // name is not found.
            int widgetLayout = getResources().getIdentifier(prefs.getString("battery_layout_resource",
                    getResources().getResourceEntryName(R.layout.battery_widget)),
                    "layout", getPackageName());



            // Uses the same layout lookup as the provider, so the pushed views and the pin preview
            // match the real widget.
            RemoteViews remoteViews = new RemoteViews(this.getPackageName(),
                    widgetLayout);

            /**
             * This intent will be fired to update our widgets.
             */
            Intent updateIntent = new Intent(this, BatteryWidgetProvider.class);
            // The broadcast carries every current provider widget id so
            // BatteryWidgetProvider.onUpdate redraws each one. It is delivered asynchronously, so
            // the fully configured views replace the bare layout pushed just below.
            updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int widgetIds[] = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(getPackageName(),
                    BatteryWidgetProvider.class.getName()));
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
            this.sendBroadcast(updateIntent);
            appWidgetManager.updateAppWidget(widgetIds,
                    remoteViews);
            // Opened to configure one widget: hand its id back to the host with RESULT_OK and
            // close.
            if(widgetId != 0){
                Intent resultValueIntent = new Intent();
                resultValueIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                setResult(RESULT_OK, resultValueIntent);
                finish();
            }
            else if(appWidgetManager.getAppWidgetIds(new ComponentName(this, BatteryWidgetProvider.class)).length == 0) {
                // No widget exists yet, so ask the launcher to pin one, using the freshly built
                // views as its preview instead of closing.
                AppWidgetManager mAppWidgetManager = this.getSystemService(AppWidgetManager.class);
                ComponentName myProvider = new ComponentName(this, BatteryWidgetProvider.class);
                // Pinning is requested only where the launcher supports it; otherwise the screen
                // simply stays open.
                if (mAppWidgetManager.isRequestPinAppWidgetSupported()) {
                    Bundle extras2 = new Bundle();
                    extras2.putParcelable("appWidgetPreview", remoteViews);
                    Intent pinnedWidgetCallbackIntent = new Intent(this, BatteryWidgetProvider.class);

                    // Broadcast sent to the provider once the widget is pinned.
                    PendingIntent successCallback = PendingIntent.getBroadcast(this, /* requestCode */ 0,
                            pinnedWidgetCallbackIntent, PendingIntent.FLAG_IMMUTABLE);

                    mAppWidgetManager.requestPinAppWidget(myProvider, extras2, successCallback);
                }
            }
            else {
                // Widgets already exist and none is being configured, so the screen closes on the
                // next pass of the main loop.
                Handler handler = new Handler();
                handler.postDelayed(this::finish, 0);
            }
        }
        else if ( id == R.id.addWidget ){
            boolean updateWidgets = false;
            Intent intent = new Intent();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                updateWidgets = extras.getBoolean("updateWidgets", false);
            }

            if (updateWidgets) {
                ConnectivityHelper.updateWidgets(this, unsetWidgetId);
            }
            // Unlike the update branch, this path always requests a new pinned widget, even when
            // some already exist.
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            SharedPreferences prefs = this.getSharedPreferences("prefs", MODE_PRIVATE);
            int widgetLayout = getResources().getIdentifier(prefs.getString("battery_layout_resource",
                    getResources().getResourceEntryName(R.layout.battery_widget)),
                    "layout", getPackageName());



            RemoteViews remoteViews = new RemoteViews(this.getPackageName(),
                    widgetLayout);


            // Pushes the bare layout to every widget of this provider; the update broadcast at the
            // end then fills in the content.
            appWidgetManager.updateAppWidget(new ComponentName(getPackageName(),
                    BatteryWidgetProvider.class.getName()), remoteViews);


            // ask the launcher to pin a widget on the home screen
            AppWidgetManager mAppWidgetManager = this.getSystemService(AppWidgetManager.class);
            ComponentName myProvider = new ComponentName(this, BatteryWidgetProvider.class);
            // Without launcher support nothing is pinned, but the update broadcast below is still
            // sent.
            if (mAppWidgetManager.isRequestPinAppWidgetSupported()) {
                Bundle extras2 = new Bundle();
                extras2.putParcelable("appWidgetPreview", remoteViews);
                Intent pinnedWidgetCallbackIntent = new Intent(this, BatteryWidgetProvider.class);

                // Broadcast sent to the provider once the widget is pinned.
                PendingIntent successCallback = PendingIntent.getBroadcast(this, /* requestCode */ 0,
                        pinnedWidgetCallbackIntent, PendingIntent.FLAG_IMMUTABLE);

                mAppWidgetManager.requestPinAppWidget(myProvider, extras2, successCallback);
            }

            /**
             * This intent will be fired to update our widgets.
             */
            Intent updateIntent = new Intent(this, BatteryWidgetProvider.class);
            updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int widgetIds[] = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(getPackageName(),
                    BatteryWidgetProvider.class.getName()));
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
            this.sendBroadcast(updateIntent);
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Dismissed by id because the dialog is managed through showDialog(0).
        dismissDialog(0);
        if (i > -1) {
            designType = designIndexes[i];
            // commit() writes synchronously, so the provider sees the new type when the broadcast
            // below reaches it.
            commonPreferences.edit().putInt("design-type", designType).commit();
            // Removing before posting keeps one animation loop running instead of two interleaved
            // ones, and the new design is drawn at once.
            handler.removeCallbacks(this);
            handler.post(this);
            Intent updateIntent = new Intent(this, BatteryWidgetProvider.class);
            updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(getPackageName(),
                    BatteryWidgetProvider.class.getName())));
            this.sendBroadcast(updateIntent);
        }
    }

    /**
     * Draws one preview frame. Each design adds its own offset to the drawable level, so one
     * level-list image can hold every design: level 40 stays 40 for type 0, becomes 240 for type 1
     * or 2, and becomes 440 for type 3. The lightning and the percentage text are hidden at 100.
     */
    public final void showBatteryLevel(int level) {

        findViewById(R.id.lightning).setVisibility(level < 100 ? View.VISIBLE : View.GONE);
        int levelForUI = level;
        if (designType == 2 || designType == 1) {
            levelForUI = levelForUI + 200;
        }
        else if (designType == 3) {
            levelForUI = levelForUI + 400;
        }
        ((ImageView) findViewById(R.id.battery)).setImageLevel(levelForUI);
        TextView capacityCenterView = findViewById(R.id.capacity_center);
        TextView capacityRightBottomView = findViewById(R.id.capacity_right_bottom);
        // Single digits get a leading zero, so level 1 shows as "01".
        String levelStr = level < 10 ? ("0" + level) : String.valueOf(level);
        // Design 1 shows the number in the centre, and every other design shows it at the bottom
        // right; the unused view is hidden.
        if (designType == 1) {
            capacityRightBottomView.setVisibility(View.GONE);
            capacityCenterView.setText(levelStr);
            capacityCenterView.setVisibility(level < 100 ? View.VISIBLE : View.GONE);
        }
        else {
            capacityCenterView.setVisibility(View.GONE);
            capacityRightBottomView.setText(levelStr);
            capacityRightBottomView.setVisibility(level < 100 ? View.VISIBLE : View.GONE);
        }

        String[] descriptions = getResources().getStringArray(R.array.design_names);
        ((TextView) findViewById(R.id.design_descr)).setText(descriptions[designIndexes[designType]]);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, which is why this comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.configuration);
        SharedPreferences prefs = this.getSharedPreferences("prefs", MODE_PRIVATE);
        CollapsingToolbarLayout collapsingToolbarLayout =
                findViewById(R.id.CollapsingToolbarLayout);
        collapsingToolbarLayout.setCollapsedTitleTextSize(70);
        TextView secondaryText = findViewById(R.id.secondary_text);
        secondaryText.setPaddingRelative(collapsingToolbarLayout.getExpandedTitleMarginStart(), 0, 0, 0);
        TypedValue typedValue = new TypedValue();
        // The scrim takes the theme's window background data only when that attribute resolves.
        if (getTheme().resolveAttribute(android.R.attr.windowBackground, typedValue, true)) {
            collapsingToolbarLayout.setContentScrimColor(typedValue.data);
        }
        findViewById(R.id.link0).setOnClickListener(this);
        findViewById(R.id.link1).setOnClickListener(this);
        findViewById(R.id.updateWidget).setOnClickListener(this);
        findViewById(R.id.addWidget).setOnClickListener(this);
        // Must be set here, because onResume reads "design-type" and "name" from it.
        commonPreferences = getApplication().getSharedPreferences("common", MODE_PRIVATE);

        Intent intent = new Intent(this, NotificationListener.class);
        // The service is started here unconditionally, and again below only when listener access
        // is enabled.
        startForegroundService(intent);


        //Custom Design
        designToggleGroup = findViewById(R.id.choose_battery_design_toggleGroup);

        stockDesignButton = findViewById(R.id.stock_design_switch);
        secondDesignButton = findViewById(R.id.second_design_switch);

        // The checked button id is stored in "prefs" and defaults to the stock design button.
        designToggleGroup.check(prefs.getInt("battery_design_chosen_switch", R.id.stock_design_switch));
        designToggleGroup.setSingleSelection(true);
        designToggleGroup.setSelectionRequired(true);
        stockDesignButton.setChecked(prefs.getBoolean("battery_stock_design_switch_state", true));
        secondDesignButton.setChecked(prefs.getBoolean("battery_second_design_switch_state", false));
        designToggleGroup.addOnButtonCheckedListener(new BatteryDesignToggleListener(this, prefs));
        Intent notifIntent = new Intent(this, NotificationListener.class);
        if (isNotificationListenerEnabled(this)) {
            ContextCompat.startForegroundService(this, notifIntent);
        }
        String packageName = this.getPackageName();
        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // Either missing permission shows the permissions dialog: notification listener access, or
        // exemption from battery optimisations.
        if (!isNotificationListenerEnabled(this) || !pm.isIgnoringBatteryOptimizations(packageName)) {
            PermissionsDialogFragment dialog = new PermissionsDialogFragment();
            dialog.show(getSupportFragmentManager(), "animatable.widgets.sampleapp");
        }
    }

    @Override
    public final Dialog onCreateDialog(int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(R.array.design_names, this);
        builder.setTitle(R.string.txt_select_widget_design);
        return builder.create();
    }

    @Override
    public final void onPause() {
        super.onPause();
        handler.removeCallbacks(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        MaterialButton updateButton = findViewById(R.id.updateWidget);
        MaterialButton addButton = findViewById(R.id.addWidget);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        int[] allAppWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(this, BatteryWidgetProvider.class));
        boolean active = allAppWidgetIds.length != 0;

        if(active){
            updateButton.setText(R.string.update);
            updateButton.setIconResource(R.drawable.ic_baseline_refresh_24);
        }
        else {
            updateButton.setText(R.string.add_widget);
            updateButton.setIconResource(R.drawable.ic_baseline_add_to_home_screen_24);
            addButton.setVisibility(View.GONE);
        }

        Bundle extras = this.getIntent().getExtras();
        // With widgets present and launch extras, take the id; widgetId stays 0 if the extras hold
        // none, and the host gets a cancelled result until update confirms.
        if(active & extras != null) {
            widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
            updateButton.setText(R.string.add_and_update);
            addButton.setVisibility(View.GONE);
            Intent resultValueIntent = new Intent();
            resultValueIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            setResult(RESULT_CANCELED, resultValueIntent);
        }

        // Add stays available only when no specific widget is being configured.
        if(active && widgetId == 0){
            addButton.setVisibility(View.VISIBLE);
        }

        Bundle extras1 = getIntent().getExtras();
        // This local reads the id again, apart from the field, so the cancelled result is also set
        // when no widget exists yet.
        final int widgetId = extras1 == null ? 0 : extras1.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);

        // When launched with an id, the result stays cancelled until update confirms it.
        if (widgetId != 0) {
            Intent resultValueIntent = new Intent();
            resultValueIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            setResult(RESULT_CANCELED, resultValueIntent);
        }

        String className = commonPreferences.getString("name", null);
        ((TextView) findViewById(R.id.assigned_activity_descr)).setText(className == null ? getString
                (R.string.app_to_launch_when_widget_is_clicked) : className);
        // Defaults to design 2, the same default the provider uses.
        designType = commonPreferences.getInt("design-type", 2);
        showBatteryLevel(100);
        // The first frame comes after one second, and run() then reposts itself every 700 ms.
        handler.postDelayed(this, 1000);
    }

    @Override
    public final void run() {
        // Pre-increments and wraps, so frameIndex 8 becomes 9, resets to 0 and shows level 1.
        if (++frameIndex == 9) {
            frameIndex = 0;
        }
        showBatteryLevel(levelSteps[frameIndex]);
        handler.postDelayed(this, 700);
    }
}
