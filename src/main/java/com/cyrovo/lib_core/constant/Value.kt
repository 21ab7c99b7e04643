/*
 * Holds shared constant values; NULL marks an empty value as -1.
 */
package com.cyrovo.lib_core.constant

object Value {

    /**
     * 空
     */
    const val NULL: Int = -1

}
