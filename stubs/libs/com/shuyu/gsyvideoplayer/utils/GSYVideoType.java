// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): render and scaling types.
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;
    public static final int TEXTURE = 0;

    private GSYVideoType() {}

    public static int getRenderType() { return TEXTURE; }

    /** The stand-in draws no video, so the scaling type has nothing to act on. */
    public static void setShowType(int type) {}
}
