// Stand-in for AgentWeb (com.just.agentweb), not served here: the page-event client apps extend.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
