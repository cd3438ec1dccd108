/*
 * Holds one process-wide boolean in a lazily created single instance. When the flag is set,
 * setSafeClickListener stops attaching listeners, and LoginHelper sends a successful login to the
 * audit screen instead of the main screen.
 */
package app.helper;

import android.view.View;

public class ClickGuard {
    private boolean clickBlocked = false;

    /**
     * Holder idiom: the JVM creates INSTANCE once, on first access to InstanceHolder, under
     * class-initialisation locking.
     */
    private static final class InstanceHolder {
        private static final ClickGuard INSTANCE = new ClickGuard();

        public static ClickGuard getInstance() {
            return INSTANCE;
        }
    }

    public static ClickGuard getInstance() {
        return InstanceHolder.getInstance();
    }

    public static void setSafeClickListener(View view, View.OnClickListener listener) {
        // The flag is checked only at attach time. Setting it later leaves listeners already
        // attached, and a blocked call leaves the view's existing listener in place.
        if (getInstance().isClickBlocked()) {
            return;
        }

        view.setOnClickListener(listener);
    }

    public boolean isClickBlocked() {
        return clickBlocked;
    }

    public void setClickBlocked(boolean clickBlocked) {
        this.clickBlocked = clickBlocked;
    }
}
