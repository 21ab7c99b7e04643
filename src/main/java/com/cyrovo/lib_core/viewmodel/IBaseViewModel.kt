/*
 * Joins the core view calls with lifecycle callbacks, so onDestroy reaches implementers.
 */
package com.cyrovo.lib_core.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver

import com.cyrovo.lib_core.inner.ICoreView

interface IBaseViewModel : ICoreView, DefaultLifecycleObserver
