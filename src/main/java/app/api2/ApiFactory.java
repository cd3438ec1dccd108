/*
 * Hands callers an AppApi backed by a new AppApiImpl on each call.
 */
package app.api2;

public class ApiFactory {




    public static AppApi create() {
        return new AppApiImpl();
    }
}
