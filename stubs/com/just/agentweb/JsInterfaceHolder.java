// Stand-in for AgentWeb (com.just.agentweb): puts Java objects into the page's JavaScript.
package com.just.agentweb;

public interface JsInterfaceHolder {
    JsInterfaceHolder addJavaObject(String name, Object object);
}
