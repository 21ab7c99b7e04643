/*
 * Each name is a type alias, not a wrapper: it refers to the same AndroidUtilCode class, so it
 * adds no behaviour of its own and follows the library.
 */
package com.cyrovo.lib_core.util

/**
 * AndroidUtilCode (com.blankj:utilcodex) helpers used under the lib_core names.
 */
typealias AppUtils = com.blankj.utilcode.util.AppUtils
typealias CleanUtils = com.blankj.utilcode.util.CleanUtils
typealias GsonUtils = com.blankj.utilcode.util.GsonUtils
typealias KeyboardUtils = com.blankj.utilcode.util.KeyboardUtils
typealias NetworkUtils = com.blankj.utilcode.util.NetworkUtils
typealias NotificationUtils = com.blankj.utilcode.util.NotificationUtils
typealias RegexUtils = com.blankj.utilcode.util.RegexUtils
typealias SpanUtils = com.blankj.utilcode.util.SpanUtils
