/*
 * Hosts an AgentWeb page bridged to JavaScript. registerJsObject and initAgentWeb share one lazily
 * created InnerJavascriptInterface, which initAgentWeb exposes to the page under the name
 * _dsbridge after starting the load. Back presses go through the web history first. Pause, resume
 * and destroy are forwarded to the WebView lifecycle around the base class calls.
 */
package com.velradex.core.ui.activity;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.just.agentweb.AgentWeb;
import com.velradex.core.ui.web.InnerJavascriptInterface;

import app.framework.mvp.base.BasePresenter;
import app.web.AgentWebClient;
import app.web.WebEventListener;

/**
 * Description: AgentWeb 与 dsBridge 集成的基类
 */
public abstract class BaseWebViewActivity<VB extends ViewBinding, T extends BasePresenter> extends BaseMvpActivity<VB, T> {
    /**
     * AgentWeb 实例
     */
    public AgentWeb agentWeb;
    /**
     * dsBridge JS 桥接对象
     */
    private InnerJavascriptInterface jsInterface;
    /**
     * WebViewClient
     */
    private AgentWebClient webViewClient;
    /**
     * 业务层自定义的 WebEventListener 回调
     */
    public WebEventListener webCallback;

    /**
     * 注册 dsBridge 可调用的 Java 方法对象
     */
    public void registerJsObject(String jsName, Object obj) {
        // Created here or in initAgentWeb, whichever runs first, so objects registered before or
        // after the page loads end up in the same interface.
        if (jsInterface == null) {
            jsInterface = new InnerJavascriptInterface(this);
        }
        jsInterface.addJsObject(jsName, obj);
    }

    /**
     * 初始化 AgentWeb
     *
     * @param flContent 承载 WebView 的容器
     * @param url       初始加载的 URL
     */
    public void initAgentWeb(ViewGroup flContent, String url) {
        if (jsInterface == null) {
            jsInterface = new InnerJavascriptInterface(this);
        }
        if (webViewClient == null) {
            webViewClient = new AgentWebClient(this);
        }
        // -1 is MATCH_PARENT for both sides, so the WebView fills flContent.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(flContent, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(url);
        // A second initAgentWeb call builds a new AgentWeb but reuses the same interface and
        // client.
        agentWeb.getJsInterfaceHolder().addJavaObject("_dsbridge", jsInterface);
    }

    /**
     * 设置 Web 事件回调
     */
    public void setWebCallback(WebEventListener webCallback) {
        this.webCallback = webCallback;
    }

    @Override
    public void onBackPressed() {
        // agentWeb.back() returns false when there is no page to go back to, and only then does
        // the activity handle the press.
        if (agentWeb == null || !agentWeb.back())
            super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // WebView teardown runs before super.onDestroy, so the presenter is detached only after
        // the page is gone.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        if (jsInterface != null) {
            jsInterface.destroy();
        }
        if (webViewClient != null) {
            webViewClient.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

}
