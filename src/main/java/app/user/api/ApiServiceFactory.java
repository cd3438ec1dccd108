package app.user.api;

import app.api4.ApiFactory;
import app.api4.UserApi;

/**
 * The user API for the account calls (user info, SMS codes, follow, pay password, upload token).
 * Not app.api.ApiServiceFactory, which gives the announcement/audit ApiService.
 */
public class ApiServiceFactory {
    public static UserApi create() { return ApiFactory.create(); }
}
