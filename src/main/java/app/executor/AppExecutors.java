package app.executor;

import base.ConnectivityHelper;
import base.SwitchAction;

public final class AppExecutors extends ConnectivityHelper {
    public static final SwitchAction helper = new SwitchAction(2);
    public static volatile AppExecutors instance;

    /**
     * Lazily creates the one shared instance with double-checked locking. The volatile field makes
     * a fully set-up instance visible to other threads before any of them use it.
     */
    public static AppExecutors getInstance() {
        AppExecutors result = instance;
        if (result == null) {
            synchronized(AppExecutors.class) {
                result = instance;
                if (result == null) {
                    result = new AppExecutors();
                    // The delegate is assigned before publishing to the field, so callers never
                    // see an instance without a delegate.
                    result.delegate = new ThreadExecutor();
                    instance = result;
                }
            }
        }
        return result;
    }

    public ThreadExecutor delegate;

    public final void executeInBackground(Runnable runnable) {
        this.delegate.executeInBackground(runnable);
    }

    public final void runOnMainThread(Runnable runnable) {
        this.delegate.postToMainThread(runnable);
    }
}
