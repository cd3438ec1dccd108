// Stand-in for AgentWeb (com.just.agentweb): loads pages into the WebView.
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);

    void reload();
}
