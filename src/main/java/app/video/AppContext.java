/*
 * Keeps one process-wide AppContext that holds an Application reference. getApplication returns
 * null until setApplication has been called.
 */
package app.video;

import android.app.Application;

public class AppContext {

    private Application application;

    private AppContext() {
    }

    /**
     * The JVM initializes Holder only once, on first access, so every caller shares the same
     * instance without locking.
     */
    public static final class Holder {
        private static final AppContext instance = new AppContext();

        private Holder() {
        }

        public static AppContext getInstance() {
            return Holder.instance;
        }

    }

    public static AppContext getInstance() {
        return Holder.getInstance();
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }
}
