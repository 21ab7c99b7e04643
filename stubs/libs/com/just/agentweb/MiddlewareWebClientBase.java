// Stand-in for AgentWeb (com.just.agentweb): a web client the page's WebView uses directly.
package com.just.agentweb;

import android.webkit.WebViewClient;

public class MiddlewareWebClientBase extends WebViewClient {
}
