/*
 * Dispatches the page's "namespace.method" calls to objects registered in jsObjects by namespace.
 * Reflection picks a public @JavascriptInterface method of that name. call prefers a two-argument
 * method whose second parameter is LoadCallback and hands it a Reply; otherwise it runs a
 * one-argument method and returns its result at once. A Reply answers later with a script that
 * calls the page's callback, run in the activity's WebView on the UI thread.
 */
package com.velradex.core.ui.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.velradex.core.ui.activity.BaseWebViewActivity;

import app.web.LoadCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The Java side of dsBridge, exposed to the page as "_dsbridge". The page calls
 * call("namespace.method", "{data: arg, _dscbstub: callbackName}"); the method of the object
 * registered under that namespace ("" when none) runs with (arg) or (arg, LoadCallback). A
 * synchronous call returns {"code":0,"data":...}; an asynchronous one answers later by calling the
 * page's callback, once for each onSuccess / onFailure value (the last one, or complete(), also
 * removes the callback).
 */
public class InnerJavascriptInterface {
    private final Activity activity;
    private final Map<String, Object> jsObjects = new HashMap<>();

    public InnerJavascriptInterface(Activity activity) {
        this.activity = activity;
    }

    /**
     * Registers obj's @JavascriptInterface methods under namespace (null means the default "").
     */
    public void addJsObject(String namespace, Object obj) {
        jsObjects.put(namespace == null ? "" : namespace, obj);
    }

    public void destroy() {
        jsObjects.clear();
    }

    @JavascriptInterface
    public String call(String methodName, String argStr) {
        String namespace = "";
        // lastIndexOf splits at the final dot, so "a.b.fn" looks up namespace "a.b" and method
        // "fn", while a name without a dot uses the default namespace "".
        int dot = methodName.lastIndexOf('.');
        if (dot >= 0) {
            namespace = methodName.substring(0, dot);
            methodName = methodName.substring(dot + 1);
        }
        JSONObject ret = new JSONObject();
        try {
            // code stays -1 unless a method is found and returns normally; an unknown namespace or
            // method, argument text that does not parse as JSON, or an exception from the invoked
            // method all return {"code":-1}.
            ret.put("code", -1);
            Object target = jsObjects.get(namespace);
            if (target == null) {
                return ret.toString();
            }
            JSONObject args = new JSONObject(argStr == null ? "{}" : argStr);
            // A missing data key gives null as the argument, and a missing _dscbstub gives a null
            // stub, for which Reply sends nothing.
            Object data = args.opt("data");
            String callback = args.optString("_dscbstub", null);
            Method async = findMethod(target, methodName, true);
            if (async != null) {
                async.invoke(target, data, new Reply(callback));
                ret.put("code", 0);
                return ret.toString();
            }
            Method sync = findMethod(target, methodName, false);
            if (sync != null) {
                Object result = sync.invoke(target, data);
                ret.put("code", 0);
                ret.put("data", result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    private static Method findMethod(Object target, String name, boolean async) {
        // getMethods includes inherited public methods. The first one matching name, annotation
        // and parameter shape is used, and a method with no parameters never matches.
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(name) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            if (async && types.length == 2 && types[1] == LoadCallback.class) {
                return method;
            }
            if (!async && types.length == 1) {
                return method;
            }
        }
        return null;
    }

    private void evaluate(final String script) {
        // evaluateJavascript needs the UI thread, and a Reply may be invoked from the bridge's
        // background thread. When the activity is not a BaseWebViewActivity or its agentWeb is
        // null, the script is dropped.
        activity.runOnUiThread(() -> {
            if (activity instanceof BaseWebViewActivity && ((BaseWebViewActivity<?, ?>) activity).agentWeb != null) {
                WebView webView = ((BaseWebViewActivity<?, ?>) activity).agentWeb.getWebCreator().getWebView();
                webView.evaluateJavascript(script, null);
            }
        });
    }

    /**
     * Answers one asynchronous call through the page callback named stub.
     */
    private class Reply implements LoadCallback<String> {
        private final String stub;

        Reply(String stub) {
            this.stub = stub;
        }

        private void send(Object value, boolean last) {
            if (stub == null) {
                return;
            }
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", 0);
                ret.put("data", value);
            } catch (JSONException ignored) {
            }
            // With stub "cb" and value "ok" the script is cb({"code":0,"data":"ok"}.data); and,
            // since last is true, delete window.cb is appended.
            String script = String.format("%s(%s.data);", stub, ret);
            if (last) {
                script += "delete window." + stub;
            }
            evaluate(script);
        }

        @Override
        public void onSuccess(String data) {
            // All three replies pass last as true, so the first one sent also deletes the page's
            // callback.
            send(data, true);
        }

        @Override
        public void onFailure(String data) {
            send(data, true);
        }

        @Override
        public void complete() {
            send(null, true);
        }
    }
}
