/*
 * Process-wide singleton that holds the Android Application for code that has no Context of its
 * own.
 */
package app.config;

import android.app.Application;

public class AppContext {

    private AppContext() {
    }

    /**
     * Class initialization runs once, so the single instance is created on the first getInstance
     * call.
     */
    private static final class Holder {
        private static final AppContext instance = new AppContext();

        private Holder() {
        }

        public static AppContext getInstance() {
            return instance;
        }
    }

    public static AppContext getInstance() {

        return Holder.getInstance();
    }


    /**
     * Null until setApplication runs, and a later call replaces the stored value.
     */
    private Application application;



    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }


}
