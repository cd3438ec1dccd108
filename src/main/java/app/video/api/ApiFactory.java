/*
 * Returns a new VideoApiImpl on each call, typed as VideoApi.
 */
package app.video.api;

public class ApiFactory {

    public static VideoApi createApi() {
        return new VideoApiImpl();
    }
}
