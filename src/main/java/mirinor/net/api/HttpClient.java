/*
 * Sends HTTP requests to the ad server off the main thread and delivers parsed JSON results on the
 * main thread. Each send method hands a task to the shared executor. That task builds the URL from
 * a host read from system properties plus a path, applies the custom TLS setup when the connection
 * is HTTPS, and uses 10-second connect and read timeouts. Responses are read as UTF-8 text, parsed
 * by fastjson into a Map and posted through the main-looper Handler to a ResponseCallback. sendGet
 * and sendPostJson use the config host, while sendEncryptedData uses the upload host and checks
 * the body's code field itself.
 */
package mirinor.net.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.mirinor.mob.utils.AppUtils;
import com.mirinor.mob.utils.ValueUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class HttpClient {
    /**
     * One pool of 18 threads serves every request; the field is public and not final, so each send
     * method re-creates the pool if the field has been set to null.
     */
    public static ScheduledExecutorService executor = Executors.newScheduledThreadPool(18);
    /**
     * Bound to the main looper, so every callback posted through it runs on the UI thread,
     * whichever pool thread finished the request.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The ad server: system property "mirinor.ad.host" (config and reward requests) and
     * "mirinor.ad.uploadHost" (action uploads), read at each request. Each defaults to a server
     * on this machine.
     */
    public static String getHost() {
        return System.getProperty("mirinor.ad.host", "http://127.0.0.1:8080");
    }

    /**
     * Follows the same lookup rule as getHost but has its own property and default port; only
     * sendEncryptedData uses it.
     */
    public static String getUploadHost() {
        return System.getProperty("mirinor.ad.uploadHost", "http://127.0.0.1:8443");
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Public entry to readString, which closes the stream it is given.
     */
    public static String readStream(InputStream inputStream) throws IOException {
        return readString(inputStream);
    }

    /**
     * This sends a GET to the host plus path. The callback fires exactly once on the main
     * thread. onResponse gets every HTTP 200 body, and the caller checks its code. Otherwise
     * onFailure gets the status text or the exception message.
     */
    public static void sendGet(Context context, ResponseCallback responseCallback, String path) {
        // These checks rebuild the public executor and the handler if either has been cleared;
        // each send method starts with the same pair.
        if (executor == null) {
            executor = Executors.newScheduledThreadPool(18);
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String packageName = AppUtils.getPackageName(context);
                // 比较结果未被使用
                "com.example.demo.test".equals(packageName);
                String host = getHost();
                String url = host + path;

                try {
                    //创建一个URL对象
                    URL mURL = new URL(url);
                    //调用URL的openConnection()方法,获取HttpURLConnection对象
                    HttpURLConnection conn = (HttpURLConnection) mURL.openConnection();
                    // The TLS setup runs only for https URLs; plain http connections skip it.
                    if (conn instanceof HttpsURLConnection) applySsl(context, (HttpsURLConnection) conn);
                    conn.setConnectTimeout(10000);//设置超时时间
                    conn.setReadTimeout(10000);
                    conn.setRequestMethod("GET");//设置请求方法为get
                    // getResponseCode() sends the request and blocks this pool thread for at most
                    // the timeouts set above.
                    int responseCode = conn.getResponseCode();
                    //判断请求是否成功
                    if (responseCode == 200) {
                        //获取返回的数据
                        String json = readStream(conn.getInputStream());
                        final String onResponse_is2String = "onResponse_is2String=" + json;
                        // Malformed JSON throws into the catch below, so the caller gets onFailure
                        // with the parser's message instead of onResponse.
                        final Map map = JSON.parseObject(json, Map.class);
                        // The caller decides by the body's code field, so a refusal with its msg
                        // reaches the caller's error branch.
                        getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                responseCallback.onResponse(map);
                            }
                        });
                    } else {
                        getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                String log = "onFailure_" + "请求失败:" + responseCode;
                                // A non-200 status such as 404 arrives as "请求失败:404", and the body
                                // is not read.
                                responseCallback.onFailure("请求失败:" + responseCode);
                            }
                        });
                    }
                } catch (final Exception e) {
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            String msg = e.getMessage();
                            // A timeout message that mentions the 10000 ms limit is replaced by
                            // one fixed text, so callers see the same message for every such
                            // timeout; other messages, null included, pass through unchanged.
                            if (msg != null && msg.contains("10000ms")) {
                                msg = "网络连接10000ms超时异常";
                            }
                            String log = "onFailure_" + msg;
                            responseCallback.onFailure(msg);
                        }
                    });
                }
            }
        });
    }

    /**
     * Posts param as a UTF-8 JSON body to the config host. onResponse fires only for HTTP 200,
     * with the parsed body whatever its code field holds. Non-200 statuses and exceptions only
     * print a stack trace, so no callback fires in those cases and onFailure is never called from
     * this method.
     */
    public static void sendPostJson(Context context, ResponseCallback responseCallback, final String path, final String param) {
        if (executor == null) {
            executor = Executors.newScheduledThreadPool(18);
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String packageName = AppUtils.getPackageName(context);
                // 比较结果未被使用
                "com.example.demo.test".equals(packageName);
                String host = getHost();
                String url = host + path;
                try {
                    URL mURL = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) mURL.openConnection();
                    if (conn instanceof HttpsURLConnection) applySsl(context, (HttpsURLConnection) conn);
                    conn.setConnectTimeout(10000);//设置超时时间
                    conn.setReadTimeout(10000);
                    conn.setRequestMethod("POST");//设置请求方法为post

                    conn.setDoOutput(true);//如果想通过连接进行输出，则为 true；否则为 false
                    conn.setDoInput(true);//如果打算使用连接进行输入，则为 true；如果不打算，则为 false
                    conn.setUseCaches(false);//如果不使用缓存数据，则为 false
                    conn.setRequestProperty("Content-Type", "application/json");
                    // Every request property is set before connect(), because HttpURLConnection
                    // rejects header changes once connected; the body is written afterwards over
                    // the open connection.
                    conn.connect();

                    OutputStream os = conn.getOutputStream();
                    // param is sent as it stands, so the caller must pass JSON that is already
                    // serialized.
                    os.write(param.getBytes(StandardCharsets.UTF_8));
                    os.close();

                    //判断请求是否成功
                    if (conn.getResponseCode() == 200) {
                        String json = readStream(conn.getInputStream());
                        final Map map = JSON.parseObject(json, Map.class);
                        getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                responseCallback.onResponse(map);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void applySsl(Context context, HttpsURLConnection conn) throws Exception {
        configureSsl(context, conn);
    }

    /**
     * Joins the lines with no separator and trims the result, so "{\n \"code\":1\n}" becomes "{
     * \"code\":1}"; JSON parsing still works, but line breaks inside the text are lost.
     */
    private static String readString(InputStream inStream) throws IOException {
        String result = new String();
        InputStreamReader is = new InputStreamReader(inStream, StandardCharsets.UTF_8);
        BufferedReader reader = new BufferedReader(is);
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        result = sb.toString();
        result = result.trim();
        // The caller's stream is closed here, so it can't be read again afterwards.
        inStream.close();
        is.close();
        reader.close();
        return result;
    }

    /**
     * Wraps data as {"data": data} and posts it to the upload host; a 200 response counts as
     * success only when its code field is 1. Non-200 statuses and exceptions fire no callback.
     */
    public static void sendEncryptedData(Context context, ResponseCallback responseCallback, String path, String data) {
        if (executor == null) {
            executor = Executors.newScheduledThreadPool(18);
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String packageName = AppUtils.getPackageName(context);
                // 比较结果未被使用
                "com.example.demo.test".equals(packageName);
                String host = getUploadHost();
                String url = host + path;
                try {
                    URL mURL = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) mURL.openConnection();
                    if (conn instanceof HttpsURLConnection) applySsl(context, (HttpsURLConnection) conn);
                    conn.setConnectTimeout(10000);//设置超时时间
                    conn.setReadTimeout(10000);
                    conn.setRequestMethod("POST");//设置请求方法为post

                    conn.setDoOutput(true);//如果想通过连接进行输出，则为 true；否则为 false
                    conn.setDoInput(true);//如果打算使用连接进行输入，则为 true；如果不打算，则为 false
                    conn.setUseCaches(false);//如果不使用缓存数据，则为 false
                    conn.setRequestProperty("Content-Type", "application/json");
                    conn.connect();

                    Map map = new HashMap();
                    map.put("data", data);
                    String requestData = JSON.toJSONString(map);

                    OutputStream os = conn.getOutputStream();
                    os.write(requestData.getBytes(StandardCharsets.UTF_8));
                    os.close();

                    //判断请求是否成功
                    if (conn.getResponseCode() == 200) {
                        String json = readStream(conn.getInputStream());
                        final Map responseMap = JSON.parseObject(json, Map.class);
                        // For example, {"code":1} goes to onResponse with the whole map, while
                        // {"code":0,"msg":"x"} goes to onFailure("x").
                        if (1 == ValueUtils.getInt(responseMap.get("code"))) {
                            getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    responseCallback.onResponse(responseMap);
                                }
                            });
                        } else {
                            getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    String msg = ValueUtils.getString(responseMap.get("msg"));
                                    String log = "onFailure_" + msg;
                                    responseCallback.onFailure(msg);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A new SSLContext is built for each connection; it trusts through a CertTrustManager made
     * from the context, has no client key managers (null) and draws on a fresh SecureRandom.
     */
    private static void configureSsl(Context context, HttpsURLConnection conn) throws Exception {
        TrustManager[] trustAllCerts = new TrustManager[]{new CertTrustManager(context)};
        // 安装 TrustManager
        SSLContext sc = SSLContext.getInstance("SSL");
        sc.init(null, trustAllCerts, new SecureRandom());
        final SSLSocketFactory socketFactory = sc.getSocketFactory();

        HostnameVerifier allHostsValid = new HostnameVerifier() {
            public boolean verify(String hostname, SSLSession session) {
                // The configured host must match its certificate, as the platform checks it.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
        // 安装主机名验证
        conn.setHostnameVerifier(allHostsValid);
        // The factory is set on this connection only, so other HttpsURLConnection instances keep
        // the platform defaults.
        conn.setSSLSocketFactory(socketFactory);
    }
}
