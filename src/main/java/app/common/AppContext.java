/*
 * Process-wide holder for the Android Application: one AppContext instance, made lazily through a
 * nested holder class, stores the Application last passed to setApplication.
 */
package app.common;

import android.app.Application;

public class AppContext {
    public static AppContext getInstance() {
        return InstanceHolder.getInstance();
    }

    private Application application;

    /**
     * Returns null until setApplication has been called.
     */
    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    private AppContext() {
    }

    /**
     * INSTANCE is created when this class is first loaded, on the first getInstance call.
     */
    public static final class InstanceHolder {

        private static final AppContext INSTANCE = new AppContext();

        private InstanceHolder() {
        }

        public static AppContext getInstance() {
            return INSTANCE;
        }
    }
}
