// Stand-in for AgentWeb (com.just.agentweb): global settings.
package com.just.agentweb;

import android.content.Context;

public final class AgentWebConfig {
    private AgentWebConfig() {}

    /** The stand-in keeps no disk cache of its own, so there is nothing to clear. */
    public static void clearDiskCache(Context context) {}
}
