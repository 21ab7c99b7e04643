package com.cyrovo.lib_core.web.sonic

import android.app.Application
import com.tencent.sonic.sdk.SonicRuntime

/**
 * VasSonic runtime of the app.
 */
class DefaultSonicRuntimeImpl(context: Application) : SonicRuntime(context)
