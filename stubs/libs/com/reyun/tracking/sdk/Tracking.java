// Stand-in for Reyun Tracking (com.reyun.tracking.sdk): accepts init and events, sends nothing.
package com.reyun.tracking.sdk;

import android.content.Context;

/**
 * Each method body is empty, so even setDebugMode changes nothing.
 */
public final class Tracking {
    private Tracking() {}

    public static void setDebugMode(boolean debug) {}

    public static void initWithKeyAndChannelId(Context context, InitParameters parameters) {}

    public static void setPayment(String transactionId, String paymentType, String currencyType, int amount) {}

    public static void setOrder(String transactionId, String currencyType, int amount) {}

    public static void setLoginSuccessBusiness(String accountId) {}

    public static void setRegisterWithAccountID(String accountId) {}
}
