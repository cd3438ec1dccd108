/*
 * Returns a new DynamicRepositoryImpl on each create call, typed as DynamicRepository.
 */
package dynamic.repo;

public class DynamicServiceFactory {

    public static DynamicRepository create(){
        return new DynamicRepositoryImpl();
    }
}
