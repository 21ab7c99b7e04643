// Stand-in for Toaster (com.hjq.toast): shows a real android.widget.Toast, in the set style's view if any.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.hjq.toast.config.IToastStyle;

/**
 * Drops the text silently before init or when it is empty, reposts calls from other threads to the
 * main looper, and uses a long toast only above 20 characters.
 */
public final class Toaster {
    private static Application app;
    private static IToastStyle<?> style;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Toaster() {}

    public static void init(Application application) { app = application; }

    public static void setStyle(IToastStyle<?> s) { style = s; }

    public static void show(int id) { if (app != null) show(app.getText(id)); }

    public static void show(CharSequence text) {
        if (app == null || text == null || text.length() == 0) return;
        if (Looper.myLooper() != Looper.getMainLooper()) { MAIN.post(() -> show(text)); return; }
        Toast toast = Toast.makeText(app, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (style != null) {
            View v = style.createView(app);
            TextView tv = v instanceof TextView ? (TextView) v : v.findViewById(android.R.id.message);
            if (tv != null) tv.setText(text);
            toast.setView(v);
            toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
            toast.setMargin(style.getHorizontalMargin(), style.getVerticalMargin());
        }
        toast.show();
    }
}
