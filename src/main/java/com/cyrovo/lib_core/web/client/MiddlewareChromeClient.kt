package com.cyrovo.lib_core.web.client

import com.just.agentweb.MiddlewareWebChromeBase

/**
 * Chrome-client middleware of the web dialogs; pages override the callbacks they need.
 */
open class MiddlewareChromeClient : MiddlewareWebChromeBase()
