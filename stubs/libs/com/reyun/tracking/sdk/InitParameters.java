// Stand-in for Reyun Tracking (com.reyun.tracking.sdk): init parameters.
package com.reyun.tracking.sdk;

public class InitParameters {
    public String appKey;
    public String channelId;
    public String oid;
}
