package animatable.widgets.mibrahim;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

/**
 * Service whose work arrives as job work items through a shared per-component queue.
 */
public class IntentService extends JobIntentService {

    /** The one job under which all of this service's work items are scheduled. */
    static final int JOB_ID = 1000;

    // Queues the intent as job work for this service, creating its queue on first use.
    public static void enqueueIntent(Context context, Intent intent) {
        // Each intent becomes its own JobWorkItem scheduled under the queue's job.
        JobIntentService.enqueueWork(context, IntentService.class, JOB_ID, intent);
    }

    /**
     * The work that CalendarWidget.onEnabled queues: every placed calendar widget is drawn again.
     */
    @Override
    protected void onHandleWork(Intent intent) {
        CalendarWidget.refreshAllWidgets(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
