// Stand-in for ByteDance AppLog (com.bytedance.applog): the init settings, accepted and unused.
package com.bytedance.applog;

public class InitConfig {
    public InitConfig(String appId, String channel) {}

    public void setUriConfig(int config) {}

    public void setEnablePlay(boolean enable) {}

    public void setAbEnable(boolean enable) {}

    public void setAutoStart(boolean autoStart) {}
}
