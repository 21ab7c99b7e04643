/*
 * Holds one menu entry's optional text and a mutable selected flag.
 */
package com.cyrovo.lib_core.model

data class MenuSelectModel(
        val text: String?,
        var isSelect: Boolean
)
