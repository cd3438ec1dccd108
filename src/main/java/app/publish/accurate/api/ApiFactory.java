/*
 * Creates the area API service from the shared client for AppConfig.BASE_URL.
 */
package app.publish.accurate.api;

import app.net.http.client.RetrofitClient;

public class ApiFactory {

    public static AreaApi getAreaApi() {
        return RetrofitClient.getInstance().create(AreaApi.class);
    }
}
