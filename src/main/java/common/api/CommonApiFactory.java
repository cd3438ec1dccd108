/*
 * Each call returns a new, empty anonymous CommonApi that holds no state.
 */
package common.api;

public class CommonApiFactory {

    public static CommonApi create() {
        return new CommonApi() {
        };
    }
}
