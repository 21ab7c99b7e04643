package com.jalnotra.lib_service.auth.ali;

/** What the one-click (number auth) login reports to its screen. */
public interface AliAuthCallback {
    void onSupportAuth();

    void onSuccess(String token);

    void onFailure(boolean isGetToken, String code, String msg);

    void onCancel();

    void onTimeOut();

    void onClickLogin();

    void onClickCheckBox();
}
