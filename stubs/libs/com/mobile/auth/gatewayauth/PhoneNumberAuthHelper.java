// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth): no usable SIM unless a test hands over a number; no auth page is drawn.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper sInstance;
    private static String testNumber;
    private TokenResultListener listener;
    private final PnsReporter reporter = new PnsReporter();

    private PhoneNumberAuthHelper() {}

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) sInstance = new PhoneNumberAuthHelper();
        sInstance.listener = listener;
        return sInstance;
    }

    /** Test hook: the SIM's phone number from now on; null means no usable SIM. */
    public static synchronized void setTestNumber(String number) { testNumber = number; }

    public void setUIClickListener(AuthUIControlClickListener l) {}

    public PnsReporter getReporter() { return reporter; }

    public void setAuthSDKInfo(String secret) {}

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {}

    public void removeAuthRegisterXmlConfig() {}

    public void removeAuthRegisterViewConfig() {}

    public void setAuthUIConfig(AuthUIConfig config) {}

    /**
     * Only the test number counts here; the real SDK checks the SIM and network.
     */
    public void checkEnvAvailable(int type) {
        if (number() == null) fail();
        else if (listener != null) listener.onTokenSuccess(ret(ResultCode.CODE_ERROR_ENV_CHECK_SUCCESS, "终端支持认证", null));
    }

    /**
     * The timeout is ignored and the listener hears back before this returns; the real SDK shows
     * the auth page first and answers once the user taps login.
     */
    public void getLoginToken(Context context, int timeout) {
        String n = number();
        if (n == null) fail();
        else if (listener != null) listener.onTokenSuccess(ret(ResultCode.CODE_SUCCESS, "获取token成功", "numauth-" + n));
    }

    public void quitLoginPage() {}

    public void hideLoginLoading() {}

    private static synchronized String number() { return testNumber; }

    private void fail() { if (listener != null) listener.onTokenFailed(ret(ResultCode.CODE_ERROR_NO_SIM_FAIL, "未检测到sim卡", null)); }

    private static String ret(String code, String msg, String token) {
        try {
            JSONObject o = new JSONObject().put("code", code).put("msg", msg);
            if (token != null) o.put("token", token);
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class PnsReporter {
        public void setLoggerEnable(boolean enable) {}
    }
}
