package com.jalnotra.lib_service.pay;

/** Outcome of a payment; every method is optional for the caller. */
public interface PayListener {
    default void onPaySuccess(String message) {
    }

    default void onPayCancel(String message) {
    }

    default void onPayFail(String code, String message) {
    }
}
