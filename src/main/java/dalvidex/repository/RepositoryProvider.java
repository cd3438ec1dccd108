/*
 * Returns a new GiveRepositoryImpl on every call; instances are never shared.
 */
package dalvidex.repository;

public class RepositoryProvider {
    public static GiveRepository getRepository() {
        return new GiveRepositoryImpl();
    }
}
