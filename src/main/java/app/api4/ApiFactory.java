/*
 * Hands out a new UserApiImpl on every create call, typed as UserApi.
 */
package app.api4;

public class ApiFactory {
    public static UserApi create(){ return new UserApiImpl(); }
}
