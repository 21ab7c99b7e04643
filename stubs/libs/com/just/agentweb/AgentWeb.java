// Stand-in for AgentWeb (com.just.agentweb): builds a WebView in the given parent and loads the url in it.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Builds one WebView, with JavaScript and DOM storage on, and adds it to the parent in
 * createAgentWeb, before go runs. ready does nothing, go skips a null or empty url, and back walks
 * only that view's own history. Each getter wraps the same view afresh, and the life cycle's
 * onDestroy stops, detaches and destroys it, so that call must come last.
 */
public final class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) { this.webView = webView; }

    public static AgentBuilder with(Activity activity) { return new AgentBuilder(activity); }

    public WebCreator getWebCreator() { return () -> webView; }

    public JsInterfaceHolder getJsInterfaceHolder() { return new JsInterfaceHolder(webView); }

    public WebLifeCycle getWebLifeCycle() { return new WebLifeCycle(webView); }

    public boolean back() {
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    public interface WebCreator { WebView getWebView(); }

    public static final class JsInterfaceHolder {
        private final WebView webView;
        JsInterfaceHolder(WebView webView) { this.webView = webView; }

        @SuppressLint("JavascriptInterface")
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public static final class WebLifeCycle {
        private final WebView webView;
        WebLifeCycle(WebView webView) { this.webView = webView; }

        public void onDestroy() {
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }

    public static final class AgentBuilder {
        private final Activity activity;
        AgentBuilder(Activity activity) { this.activity = activity; }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(new CommonBuilder(activity, parent, lp));
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder common;
        IndicatorBuilder(CommonBuilder common) { this.common = common; }

        /** No progress indicator is drawn by the stand-in. */
        public CommonBuilder useDefaultIndicator(int color, int height) { return common; }
    }

    public static final class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams lp;
        private WebChromeClient chrome;
        private WebViewClient client;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.activity = activity; this.parent = parent; this.lp = lp;
        }

        public CommonBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase c) { chrome = c; return this; }

        public CommonBuilder useMiddlewareWebClient(MiddlewareWebClientBase c) { client = c; return this; }

        @SuppressLint("SetJavaScriptEnabled")
        public PreAgentWeb createAgentWeb() {
            WebView w = new WebView(activity);
            w.getSettings().setJavaScriptEnabled(true);
            w.getSettings().setDomStorageEnabled(true);
            w.setWebChromeClient(chrome != null ? chrome : new WebChromeClient());
            w.setWebViewClient(client != null ? client : new WebViewClient());
            parent.addView(w, lp);
            return new PreAgentWeb(new AgentWeb(w));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;
        PreAgentWeb(AgentWeb agentWeb) { this.agentWeb = agentWeb; }

        public PreAgentWeb ready() { return this; }

        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
