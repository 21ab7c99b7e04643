// Stand-in for ByteDance AppLog (com.bytedance.applog): accepts events, sends nothing.
package com.bytedance.applog;

public final class GameReportHelper {
    private GameReportHelper() {}

    public static void onEventPurchase(String type, String name, String id, int num, String channel, String currency, boolean success, int amount) {}

    public static void onEventRegister(String method, boolean success) {}
}
