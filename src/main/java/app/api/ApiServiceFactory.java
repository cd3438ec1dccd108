/*
 * Returns a new ApiServiceImpl on each create() call; nothing is cached here.
 */
package app.api;

public class ApiServiceFactory {

    public static ApiService create() {
        return new ApiServiceImpl();
    }
}
