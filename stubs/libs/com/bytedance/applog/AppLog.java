// Stand-in for ByteDance AppLog (com.bytedance.applog): accepts init and headers, sends nothing.
package com.bytedance.applog;

import android.content.Context;
import java.util.HashMap;

public final class AppLog {
    private AppLog() {}

    public static void init(Context context, InitConfig config) {}

    public static void setHeaderInfo(HashMap<String, Object> header) {}
}
