/*
 * Keeps one process-wide Application reference in a holder-class singleton, which is created on
 * first getInstance call. Until setApplication runs, getApplication returns null.
 */
package app.config4;

import android.app.Application;

public class AppContext {
    private Application application;
    private AppContext() {
    }

    public static AppContext getInstance() {
        return SingletonHolder.getInstance();
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    /**
     * The JVM initializes this nested class, and so INSTANCE, only on first access.
     */
    public static final class SingletonHolder {
        private static final AppContext INSTANCE = new AppContext();

        private SingletonHolder() {
        }

        public static AppContext getInstance() {
            return INSTANCE;
        }
    }

}
