/*
 * Runs on the main handler to replace the request container's contents with the splash view held
 * on the loader, read when the task runs.
 */
package ad.splash;

public class ShowSplashViewTask implements Runnable {
    public final SplashLoadListener listener;

    public ShowSplashViewTask(SplashLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.params.getAdContainer().removeAllViews();
        listener.params.getAdContainer().addView(listener.loader.splashView);
    }
}
