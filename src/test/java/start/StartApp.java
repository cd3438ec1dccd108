package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (README): runs StartRun, which hosts the app in Robolectric with the backend
 * stand-in, launches the launcher activity and prints each screen the app's own navigation reaches.
 * Not a test: surefire does not pick it up (no Test in its name).
 */
public final class StartApp {

    private StartApp() {
    }

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("START FAILED: " + failure.getMessage());
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
