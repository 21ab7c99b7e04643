package com.cyrovo.lib_core

import com.cyrovo.lib_core.application.Core

/** The lib_core application as an app joins it, for the lib_core tests. */
class TestCore : Core()
