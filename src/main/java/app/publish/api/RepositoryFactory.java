/*
 * Returns a new ApplicationRepositoryImpl on each call, so callers depend only on the interface.
 */
package app.publish.api;

public class RepositoryFactory {

    public static ApplicationRepository create() {
        return new ApplicationRepositoryImpl();
    }
}
