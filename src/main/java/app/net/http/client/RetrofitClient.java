package app.net.http.client;

import app.common.core.config.AppConfig;
import core.util.AccountCache;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services: gson bodies, RxJava 2 calls, and the account token sent with
 * every request to the API server and the mall gateway in the "token" header. Requests to a host of AppConfig.REDIRECT_HOSTS go to the
 * API server instead.
 */
public class RetrofitClient {
    private static final String HEADER_TOKEN = "token";
    private static volatile RetrofitClient instance;
    private static OkHttpClient okHttpClient;

    private final Retrofit retrofit;

    private RetrofitClient(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        HttpUrl url = chain.request().url();
                        HttpUrl base = HttpUrl.get(AppConfig.BASE_URL);
                        if (Arrays.asList(AppConfig.REDIRECT_HOSTS.split(",")).contains(url.host())) {
                            url = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                            builder.url(url);
                        }
                        String token = AccountCache.getToken();
                        if (token != null && !token.isEmpty()
                                && (url.host().equals(base.host()) || url.host().equals("mall-gateway.example"))) {
                            builder.header(HEADER_TOKEN, token);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
        }
        return okHttpClient;
    }

    /**
     * The client for the app's own server (AppConfig.BASE_URL).
     */
    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient(AppConfig.BASE_URL);
                }
            }
        }
        return instance;
    }

    public static RetrofitClient getDefault() {
        return getInstance();
    }

    /**
     * A client for another host (e.g. the AMap REST API), sharing the same OkHttp client.
     */
    public static RetrofitClient forBaseUrl(String baseUrl) {
        return new RetrofitClient(baseUrl);
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
