// Stand-in for Umeng share (com.umeng.socialize): accepts the platform keys, which the stand-in never needs.
package com.umeng.socialize;

public final class PlatformConfig {
    private PlatformConfig() {}

    public static void setWeixin(String appId, String secret) {}

    public static void setWXFileProvider(String authority) {}

    public static void setQQZone(String appId, String appKey) {}

    public static void setQQFileProvider(String authority) {}

    public static void setAlipay(String appId) {}
}
