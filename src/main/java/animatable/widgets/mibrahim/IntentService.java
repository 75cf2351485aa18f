package animatable.widgets.mibrahim;

import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import jobs.JobWorkQueue;
import jobs.QueuedWorkService;
import jobs.WorkQueue;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Service whose work arrives as job work items through a shared per-component queue.
 */
public class IntentService extends QueuedWorkService {

    public IntentService() {
        new ArrayList<>();
    }

    // Queues the intent as job work for this service, creating its queue on first use.
    public static void enqueueIntent(Context context, Intent intent) {
        ComponentName name = new ComponentName(context, IntentService.class);
        // The queue map is shared with QueuedWorkService, so lookup, creation and enqueue all
        // happen under its lock.
        synchronized (QueuedWorkService.lock) {
            HashMap queues = QueuedWorkService.workQueues;
            // At most one queue per component name; later calls reuse it.
            WorkQueue queue = (WorkQueue) queues.get(name);
            if (queue == null) {
                queue = new JobWorkQueue(context, name);
                queues.put(name, queue);
            }
            queue.prepare();
            JobWorkQueue jobQueue = (JobWorkQueue) queue;
            JobWorkItem item = new JobWorkItem(intent);
            // Each intent becomes its own JobWorkItem scheduled under the queue's job.
            jobQueue.jobScheduler.enqueue(jobQueue.jobInfo, item);
        }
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
