/*
 * Static helpers for Android code: they find the Activity behind a View, build a device identifier
 * string, read the app's version name and hex-encode an MD5 digest. getSn falls back to
 * makeDeviceId when it finds no usable value. The helpers keep no shared state.
 */
package com.jalnotra.lib_service.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class KyUtils {
    /**
     * Follows the view's context through getBaseContext until it reaches an Activity, then returns
     * that Activity cast to AppCompatActivity. Returns null for a null view, or when the chain
     * ends at a non-ContextWrapper before any Activity is found.
     */
    public static AppCompatActivity getActivityFromView(View view) {
        if (view != null) {
            Context context = view.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (AppCompatActivity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }

    @SuppressLint("HardwareIds")
    public static String getSn(Context context) {
        String Sn = "";
        // Chooses the source by API level: Build.getSerial on API 28, Build.SERIAL below it, and
        // the ANDROID_ID setting from API 29 on. An exception from getSerial also falls back to
        // ANDROID_ID.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                try {
                    Sn = Build.getSerial();
                } catch (Exception e) {
                    Sn = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            } else {
                Sn = Build.SERIAL;
            }
        } else {
            Sn = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        // A null, empty or "unknown" value is replaced by the build-derived id. A value containing
        // "123456" gets "_" and the ANDROID_ID appended, so "A123456B" becomes "A123456B_" plus
        // that id.
        if (TextUtils.isEmpty(Sn) || Sn.equals("unknown")) {
            Sn = makeDeviceId(context);
        } else {
            if (Sn.contains("123456")) {
                Sn = Sn + "_" + Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }
        return Sn.toUpperCase();
    }

    /**
     * Joins twelve Build fields with "#" and turns the string into a name-based UUID, so the same
     * build always gives the same 36-character value. If the "utf8" charset is unavailable, it
     * returns the ANDROID_ID setting instead.
     */
    public static String makeDeviceId(Context context) {
        StringBuilder builder = new StringBuilder();
        builder.append(Build.BOARD).append("#");
        builder.append(Build.BRAND).append("#");
        builder.append(Build.DEVICE).append("#");
        builder.append(Build.DISPLAY).append("#");
        builder.append(Build.HOST).append("#");
        builder.append(Build.ID).append("#");
        builder.append(Build.MANUFACTURER).append("#");
        builder.append(Build.MODEL).append("#");
        builder.append(Build.PRODUCT).append("#");
        builder.append(Build.TAGS).append("#");
        builder.append(Build.TYPE).append("#");
        builder.append(Build.USER).append("#");
        try {
            UUID uuid = UUID.nameUUIDFromBytes(builder.toString().getBytes("utf8"));
            return uuid.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }

    /**
     * Returns versionName for this app's own package, or an empty string when the lookup throws
     * NameNotFoundException.
     */
    public static String getVersionName(Context context) {
        //获取包管理器
        PackageManager pm = context.getPackageManager();
        //获取包信息
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            //返回版本名
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the string's default-charset bytes. It returns
     * "" for null or empty input and when MD5 is unavailable.
     */
    public static String md5(String string) {
        if (android.text.TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            StringBuilder result = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff maps a negative byte into 0..255, so -1 becomes "ff" rather
                // than "ffffffff". Single digits are padded, so 10 becomes "0a".
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result.append(temp);
            }
            return result.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
