// Stand-in for Umeng share (com.umeng.socialize): platform sign-in; no platform app is installed unless a test hands over a user.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> TEST_USERS = new EnumMap<>(SHARE_MEDIA.class);

    private UMShareAPI() {}

    public static UMShareAPI get(Context context) { return INSTANCE; }

    /** Test hook: the profile that sign-in with this platform returns from now on; null removes it. */
    public static synchronized void setTestUser(SHARE_MEDIA platform, Map<String, String> user) {
        if (user == null) TEST_USERS.remove(platform); else TEST_USERS.put(platform, new HashMap<>(user));
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> user;
        synchronized (UMShareAPI.class) { user = TEST_USERS.get(platform); }
        if (user == null) {
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable("没有安装应用"));
            return;
        }
        listener.onStart(platform);
        listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, new HashMap<>(user));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void release() {}
}
