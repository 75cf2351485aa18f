/*
 * Starts one class of the app under Robolectric and saves a PNG of what it draws. The class is
 * named by the launch system property, or else the package's first launcher activity. A widget
 * provider's metadata leads to its appwidget-provider XML, whose initialLayout is used to place
 * the widget through the shadow AppWidgetManager. The widget is then shown in a plain activity at
 * 480 by 480. An activity is built and set up with its launch intent, and its decor view is drawn.
 * In both cases the view is drawn into an ARGB bitmap and written under target/launch.
 */
package animatable.widgets.mibrahim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app with Robolectric as its host, as Android would: the activity named by -Dlaunch
 * (default: the manifest's launcher activity) through its intent, or the AppWidgetProvider named
 * by it placed on a home screen. What it shows is saved as target/launch/NAME.png.
 * Run: mvn -q test -Dtest=Launch -Dlaunch=AnimatedClockWidget
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An empty property means the first activity that answers MAIN with LAUNCHER in this
        // package is started.
        String name = System.getProperty("launch", "");
        if (name.isEmpty()) {
            Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // get(0) throws if the package declares no launcher activity.
            name = app.getPackageManager().queryIntentActivities(home, 0).get(0).activityInfo.name;
        }
        // A name without a dot is taken as a simple class name in the app's package.
        Class<?> started = Class.forName(name.contains(".") ? name : app.getPackageName() + "." + name);
        View view;
        if (AppWidgetProvider.class.isAssignableFrom(started)) {
            // The receiver's meta-data holds the resource id of its widget-provider XML under the
            // standard AppWidgetManager key.
            int info = app.getPackageManager().getReceiverInfo(new ComponentName(app, started), PackageManager.GET_META_DATA)
                    .metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
            XmlResourceParser parser = app.getResources().getXml(info);
            // The parser starts before the first tag, where getName is null, so events are skipped
            // until the appwidget-provider start tag.
            while (parser.getName() == null || !parser.getName().equals("appwidget-provider")) {
                parser.next();
            }
            // The layout the system first shows for the widget; 0 if the attribute is missing.
            int layout = parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
            AppWidgetManager manager = AppWidgetManager.getInstance(app);
            @SuppressWarnings("unchecked")
            int id = shadowOf(manager).createWidget((Class<? extends AppWidgetProvider>) started, layout);
            view = shadowOf(manager).getViewFor(id);
            // The home screen: a window that holds the widget at a fixed size.
            Robolectric.buildActivity(Activity.class).setup().get().setContentView(view, new ViewGroup.LayoutParams(480, 480));
            shadowOf(Looper.getMainLooper()).idle();
        } else {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) started, new Intent(app, started)).setup().get();
            // Idling runs work the activity posted during setup before its window is drawn.
            shadowOf(Looper.getMainLooper()).idle();
            view = activity.getWindow().getDecorView();
        }
        // Bitmap.createBitmap throws if the view has a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File out = new File("target/launch/" + started.getSimpleName() + ".png");
        // Creates target/launch if needed, so the FileOutputStream can open the file.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Started " + started.getName() + "; what it shows: " + out.getAbsolutePath());
    }
}
