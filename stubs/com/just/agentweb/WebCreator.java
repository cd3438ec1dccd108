// Stand-in for AgentWeb (com.just.agentweb): gives access to the WebView AgentWeb made.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
