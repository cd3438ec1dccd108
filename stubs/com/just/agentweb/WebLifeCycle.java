// Stand-in for AgentWeb (com.just.agentweb): the WebView's share of the activity lifecycle.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
