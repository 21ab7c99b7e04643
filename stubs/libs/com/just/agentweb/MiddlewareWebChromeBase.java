// Stand-in for AgentWeb (com.just.agentweb): a chrome client the page's WebView uses directly.
package com.just.agentweb;

import android.webkit.WebChromeClient;

public class MiddlewareWebChromeBase extends WebChromeClient {
}
