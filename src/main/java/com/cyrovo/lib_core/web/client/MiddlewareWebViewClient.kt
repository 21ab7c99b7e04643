package com.cyrovo.lib_core.web.client

import com.just.agentweb.MiddlewareWebClientBase

/**
 * WebView-client middleware of the web dialogs; pages override the callbacks they need.
 */
open class MiddlewareWebViewClient : MiddlewareWebClientBase()
