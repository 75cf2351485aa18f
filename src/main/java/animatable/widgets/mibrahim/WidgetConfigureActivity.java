package animatable.widgets.mibrahim;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * What the widgets' configuration screens share, opened from the launcher or directly from the
 * app: the toolbar, the update and add buttons (update the placed widgets, or ask the launcher to
 * pin one), the result for the widget id the launcher passes in and, where the screen has one, the
 * app a tap on the widget opens. Each screen names its layout, its widget provider, the widget
 * layout the pin request previews and the origin under which the app list saves its choice.
 */
public abstract class WidgetConfigureActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in onResume only when widgets are placed and the intent has extras. It stays
     * INVALID_APPWIDGET_ID otherwise.
     */
    public int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    /** The "prefs" file, which the widgets read. */
    public SharedPreferences pref;

    private final int layout;
    private final Class<?> provider;
    private final int widgetLayout;
    /** The app list's origin for this widget, or null where the screen offers no app choice. */
    private final String origin;

    /**
     * Each screen passes these through its own public no-argument constructor, which the system
     * uses to create the activity.
     */
    WidgetConfigureActivity(int layout, Class<?> provider, int widgetLayout, String origin) {
        this.layout = layout;
        this.provider = provider;
        this.widgetLayout = widgetLayout;
        this.origin = origin;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must precede every findViewById below.
        setContentView(layout);

        pref = getSharedPreferences("prefs", Context.MODE_PRIVATE);

        findViewById(R.id.updateWidget).setOnClickListener(this);
        findViewById(R.id.addWidget).setOnClickListener(this);
        // link1 is wired only with an origin, so its click never starts the app list with a null
        // origin.
        if (origin != null)
            findViewById(R.id.link1).setOnClickListener(this);

        CollapsingToolbarLayout toolBarLayout = findViewById(R.id.CollapsingToolbarLayout);
        toolBarLayout.setTitle(getTitle());
        toolBarLayout.setCollapsedTitleTextSize(70);

        TextView textView = findViewById(R.id.secondary_text);
        // Lines the secondary text up with the start of the expanded title.
        textView.setPaddingRelative(toolBarLayout.getExpandedTitleMarginStart(), 0, 0, 0);

        TypedValue typedValue = new TypedValue();

        // The toolbar scrim uses the theme's window background color only when the attribute
        // resolves to a value.
        if (getTheme().resolveAttribute(android.R.attr.windowBackground, typedValue, true))
            toolBarLayout.setContentScrimColor(typedValue.data);
    }

    /**
     * Shows the button saved under the key as chosen in the toggle group (the default one when
     * nothing is saved yet), then hands the group's later changes to the listener.
     */
    void restoreChoice(int groupId, String key, int defaultId, MaterialButtonToggleGroup.OnButtonCheckedListener listener) {
        MaterialButtonToggleGroup group = findViewById(groupId);
        // Checking before the listener is added keeps the restore from being written back as a
        // change.
        group.check(pref.getInt(key, defaultId));
        group.addOnButtonCheckedListener(listener);
    }

    @Override
    public final void onResume() {
        super.onResume();

        MaterialButton updateWidget = findViewById(R.id.updateWidget);
        MaterialButton addWidget = findViewById(R.id.addWidget);

        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        final int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(this, provider));
        // With no placed widgets the single button offers to add one and the separate add button
        // is hidden.
        boolean androidHasAppWidget = !(ids.length == 0);

        if (androidHasAppWidget) {
            updateWidget.setText(R.string.update);
            updateWidget.setIconResource(R.drawable.ic_baseline_refresh_24);
        } else {
            updateWidget.setText(R.string.add_widget);

            updateWidget.setIconResource(R.drawable.ic_baseline_add_to_home_screen_24);
            addWidget.setVisibility(View.GONE);
        }

        // Non-short-circuit &, so getIntent().getExtras() is always evaluated; a missing widget id
        // yields 0, not INVALID_APPWIDGET_ID.
        if (androidHasAppWidget & getIntent().getExtras() != null) {
            // The same extras feed currentAppWidgetId below, read with INVALID_APPWIDGET_ID as the
            // default instead.
            widgetId = getIntent().getExtras().getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
            // Update text
            updateWidget.setText(R.string.add_and_update);
            addWidget.setVisibility(View.GONE);

            // Set the result to CANCELED
            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            // Backing out of a launcher configure flow does not place the widget.
            setResult(RESULT_CANCELED, resultValue);
        }

        // INVALID_APPWIDGET_ID is 0, so with widgets placed a missing id extra also shows the add
        // button again.
        if (androidHasAppWidget && widgetId == AppWidgetManager.INVALID_APPWIDGET_ID)
            addWidget.setVisibility(View.VISIBLE);


        // Read again from the intent, even when no widgets are placed.
        int currentAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

        // Find the widget id from the intent.
        Bundle extras = getIntent().getExtras();

        // Without extras, no result is set here.
        if (extras != null)
            currentAppWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        // A real widget id in the intent is cancelled too until update confirms it.
        if (currentAppWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, currentAppWidgetId);
            setResult(RESULT_CANCELED, resultValue);
        }

        // A null name means no app has been chosen yet, so the generic hint is shown.
        if (origin != null) {
            String activityName = pref.getString(origin + "_widget_activity_name", null);
            ((TextView) findViewById(R.id.assigned_activity_descr)).setText(activityName == null
                    ? getString(R.string.app_to_launch_when_widget_is_clicked) : activityName);
        }
    }

    @Override
    public void onClick(View v) {

        final int id = v.getId();

        if (id == R.id.updateWidget) {
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            final RemoteViews views = new RemoteViews(getPackageName(),
                    widgetLayout);

            // The broadcast goes first, so the placed widgets redraw with the saved choices before
            // the screen closes.
            Intent updateIntent = new Intent(this, provider);
            updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // Broadcasting ACTION_APPWIDGET_UPDATE with every current id refreshes all placed
            // widgets of this provider.
            int[] widgetIds = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(getPackageName(), provider.getName()));
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
            sendBroadcast(updateIntent);


            // When launched for a specific widget, confirm it and close so the launcher places it.
            if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                Intent resultValue = new Intent();
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                // RESULT_OK here replaces the RESULT_CANCELED set in onResume.
                setResult(RESULT_OK, resultValue);
                finish();

            } else {
                final int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(this, provider));
                final boolean androidHasAppWidget = !(ids.length == 0);

                if (androidHasAppWidget) {
                    // A Handler built without a looper binds to the current thread's, here the
                    // main thread.
                    final Handler handler = new Handler();

                    // Closes the screen on the next loop pass of the main thread rather than
                    // inline.
                    handler.postDelayed(this::finish, 0);
                } else {
                    AppWidgetManager mAppWidgetManager = getSystemService(AppWidgetManager.class);
                    ComponentName myProvider = new ComponentName(this, provider);

                    // widget not found

                    Bundle widgetMeta = new Bundle();
                    // The preview shown in the pin request is the widget layout as built here.
                    widgetMeta.putParcelable(AppWidgetManager.EXTRA_APPWIDGET_PREVIEW, views);

                    // Pin the app widget.
                    if (mAppWidgetManager.isRequestPinAppWidgetSupported())
                        mAppWidgetManager.requestPinAppWidget(myProvider, widgetMeta, PendingIntent.getBroadcast(this, 0, new Intent(this, provider), PendingIntent.FLAG_IMMUTABLE));
                }
            }
        }

        if (id == R.id.addWidget) {
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);

            final RemoteViews views = new RemoteViews(getPackageName(), widgetLayout);

            // Replaces the layout of every widget of this provider with an unconfigured copy
            // before pinning another.
            appWidgetManager.updateAppWidget(new ComponentName(getPackageName(),provider.getName()), views);

            AppWidgetManager mAppWidgetManager = getSystemService(AppWidgetManager.class);
            ComponentName myProvider = new ComponentName(this, provider);

            Bundle widgetMeta = new Bundle();
            widgetMeta.putParcelable(AppWidgetManager.EXTRA_APPWIDGET_PREVIEW, views);

            // Pin the app widget.
            if (mAppWidgetManager.isRequestPinAppWidgetSupported())
                mAppWidgetManager.requestPinAppWidget(myProvider, widgetMeta, PendingIntent.getBroadcast(this, 0, new Intent(this, provider), PendingIntent.FLAG_IMMUTABLE));

            // The update broadcast then redraws them with their saved styling, so the bare layout
            // lasts only until the provider handles it.
            Intent updateIntent = new Intent(this, provider);
            updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] widgetIds = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(getPackageName(), provider.getName()));
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
            sendBroadcast(updateIntent);
        }

        if (id == R.id.link1) {
            Intent intent = new Intent(this, SettingsActivityList.class);
            // The app list saves its choice under this origin, read back in onResume as origin +
            // "_widget_activity_name".
            intent.putExtra("origin_apps_list", origin);
            startActivity(intent);
        }
    }
}
