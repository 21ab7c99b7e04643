// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth): the auth page look; no page is drawn, so the setters only chain.
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {
    private AuthUIConfig() {}

    /**
     * Each setter here drops its value, so create() carries none of them; the real Aliyun builder
     * keeps each value for drawing the auth page.
     */
    public static class Builder {
        public AuthUIConfig create() { return new AuthUIConfig(); }
        public Builder setStatusBarColor(int v) { return this; }
        public Builder setNavColor(int v) { return this; }
        public Builder setNumFieldOffsetY_B(int v) { return this; }
        public Builder setLogBtnWidth(int v) { return this; }
        public Builder setLogBtnHeight(int v) { return this; }
        public Builder setLogBtnOffsetY_B(int v) { return this; }
        public Builder setPrivacyOffsetY_B(int v) { return this; }
        public Builder setPrivacyTextSize(int v) { return this; }
        public Builder setLightColor(boolean v) { return this; }
        public Builder setPrivacyState(boolean v) { return this; }
        public Builder setCheckboxHidden(boolean v) { return this; }
        public Builder setSwitchAccHidden(boolean v) { return this; }
        public Builder setLogBtnToastHidden(boolean v) { return this; }
        public Builder setLogBtnText(String v) { return this; }
        public Builder setPrivacyBefore(String v) { return this; }
        public Builder setPrivacyEnd(String v) { return this; }
        public Builder setVendorPrivacyPrefix(String v) { return this; }
        public Builder setVendorPrivacySuffix(String v) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
    }
}
