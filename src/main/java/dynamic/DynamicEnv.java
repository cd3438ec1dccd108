/*
 * Holds the Application for this module in one process-wide instance, created lazily when
 * InstanceHolder is first loaded through getInstance. The field stays null until setApplication
 * runs, so setApplication must be called before getApplication is used.
 */
package dynamic;

import android.app.Application;

/**
 * @describe lib 初始化环境
 */

public class DynamicEnv {

    private Application application;

    public static DynamicEnv getInstance() {
        return DynamicEnv.InstanceHolder.getInstance();
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    private DynamicEnv() {

    }

    public static final class InstanceHolder {

        private static final DynamicEnv INSTANCE = new DynamicEnv();

        private InstanceHolder() {
        }

        public static DynamicEnv getInstance() {
            return INSTANCE;
        }
    }
}
