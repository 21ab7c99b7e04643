/*
 * The states a status layout can be in: loading, empty, load error, network disconnected, or a
 * custom state.
 */
package com.cyrovo.lib_core.widget.statuslayout

enum class StatusLayoutType {
    STATUS_LOADING,
    STATUS_EMPTY,
    STATUS_LOAD_ERROR,
    STATUS_NET_DISCONNECT_ERROR,
    STATUS_CUSTOM
}
