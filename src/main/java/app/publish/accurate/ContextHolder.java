package app.publish.accurate;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Hands the application context to code that has no screen of its own.
 */
public class ContextHolder {
    private static final ContextHolder INSTANCE = new ContextHolder();

    public static ContextHolder get() {
        return INSTANCE;
    }

    public Context getContext() {
        return Utils.getApp();
    }
}
