/*
 * Runs work on a fixed pool of four background threads and posts work to the main thread through a
 * Handler built on first use. postToMainThread creates mainHandler under lock the first time it is
 * needed, then posts every runnable through that one handler.
 */
package app.executor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.TaskExecutor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadExecutor extends TaskExecutor {
    /**
     * Volatile so the unlocked check in postToMainThread sees a fully built Handler once another
     * thread has published it.
     */
    public volatile Handler mainHandler;

    public final Object lock;

    public final ExecutorService backgroundPool;

    public ThreadExecutor() {
        this.lock = new Object();

        this.backgroundPool = Executors.newFixedThreadPool(4, Executors.defaultThreadFactory());
    }

    public final void executeOnDiskIO(Runnable runnable) {
        backgroundPool.execute(runnable);
    }

    public final boolean isMainThread() {
        Thread thread = Looper.getMainLooper().getThread();
        return thread == Thread.currentThread();
    }

    public static Handler createHandler(Looper looper) {
        // From API 28 an asynchronous Handler is public; older releases reach the hidden
        // constructor that takes an async flag, and any reflection failure falls back to a plain
        // Handler.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        try {
            Constructor<Handler> noCallbackConstructor =
                    Handler.class.getDeclaredConstructor(
                            Looper.class, Handler.Callback.class, boolean.class);

            return noCallbackConstructor.newInstance(looper, null, true);

        } catch (IllegalAccessException | InstantiationException |
                NoSuchMethodException ignored) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }

    public final void postToMainThread(Runnable runnable) {
        if (mainHandler == null) {
            synchronized (lock) {
                // Rechecked under the lock so two threads racing past the first check create only
                // one handler.
                if (mainHandler == null) {
                    mainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }
}
