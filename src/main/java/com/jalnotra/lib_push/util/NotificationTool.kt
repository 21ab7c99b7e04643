/*
 * Sets up and posts app notifications, and takes the user to the system screen where notifications
 * can be turned on. On Android O and later, createNotificationChannel registers one channel inside
 * one group, and showNotification posts to that same channel id, so the channel should exist
 * before the first notification. startNotifySetting asks for the runtime notification permission
 * on Android 13 and later, then calls enableNotification. That opens the per-app notification
 * settings and falls back to the app details screen if the launch throws.
 */
package com.jalnotra.lib_push.util

import android.Manifest
import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentActivity
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_push.R
import com.permissionx.guolindev.PermissionX

/**
 * 通知栏工具
 */
object NotificationTool {

    /**
     * 通知渠道组ID
     */
    private const val DEFAULT_NOTIFICATION_GROUP_ID = "sushe_notification_group_id"

    /**
     * 通知渠道ID
     */
    private const val DEFAULT_NOTIFICATION_CHANNEL_ID = "sushe_notification_channel_id"

    /**
     * 创建通知渠道
     */
    @JvmStatic
    fun createNotificationChannel(context: Context, appName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            if (notificationManager != null) {
                // The group and channel are created only when the channel is absent, so calling
                // this on every start leaves an existing channel and its user-changed settings
                // alone.
                if (notificationManager.getNotificationChannel(DEFAULT_NOTIFICATION_CHANNEL_ID) == null) {
                    notificationManager.createNotificationChannelGroup(
                        NotificationChannelGroup(DEFAULT_NOTIFICATION_GROUP_ID, appName)
                    )
                    // The same string resource serves as both name and description, and the
                    // channel joins the group created just above.
                    NotificationChannel(
                        DEFAULT_NOTIFICATION_CHANNEL_ID,
                        context.getString(R.string.notification_channel_title),
                        NotificationManager.IMPORTANCE_DEFAULT
                    ).also {
                        it.description = context.getString(R.string.notification_channel_title)
                        it.group = DEFAULT_NOTIFICATION_GROUP_ID
                        notificationManager.createNotificationChannel(it)
                    }
                }
            }
        }
    }

    /**
     * 显示通知
     */
    fun showNotification(
        context: Context,
        icLauncher: Int,
        id: Int,
        title: String,
        content: String,
        pendingIntent: PendingIntent,
        defaults: Int,
        vibrate: LongArray?,
    ) {
        // One timestamp serves both builder branches.
        val `when` = System.currentTimeMillis()
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager ?: return
        // On O and later the notification carries the channel id from createNotificationChannel;
        // older versions use NotificationCompat with no channel.
        val notification: Notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val builder = Notification.Builder(context, DEFAULT_NOTIFICATION_CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setWhen(`when`)
                .setTicker(content)
                .setSmallIcon(icLauncher)
            // Zero applies no default sound, vibration or light; a nonzero mask such as
            // Notification.DEFAULT_SOUND is passed through.
            if (defaults != 0) {
                builder.setDefaults(defaults)
            }
            vibrate?.let {
                builder.setVibrate(it)
            }
            builder.build()
        } else {
            val builder = NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setWhen(`when`)
                .setTicker(content)
                .setSmallIcon(icLauncher)
            if (defaults != 0) {
                builder.setDefaults(defaults)
            }
            vibrate?.let {
                builder.setVibrate(it)
            }
            builder.build()
        }
        // Posting again with the same id replaces the notification already shown under that id.
        notificationManager.notify(id, notification)
    }

    /**
     * 开启通知权限
     */
    @JvmStatic
    @TargetApi(Build.VERSION_CODES.O)
    fun startNotifySetting(activity: FragmentActivity) {
        // From Android 13, posting needs the POST_NOTIFICATIONS grant; if it is denied, only a
        // toast listing the denied permissions appears and settings are not opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionX.init(activity)
                .permissions(Manifest.permission.POST_NOTIFICATIONS)
                .request { allGranted, _, deniedList ->
                    if (allGranted) {
                        enableNotification(activity)
                    } else {
                        showToast("您拒绝了如下权限：$deniedList")
                    }
                }
        } else {
            enableNotification(activity)
        }
    }

    private fun enableNotification(activity: FragmentActivity) {
        try {
            var intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // O and later read the package from EXTRA_APP_PACKAGE; older versions read the
            // app_package and app_uid extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, activity.applicationInfo.uid)
            } else {
                intent.putExtra("app_package", activity.packageName)
                intent.putExtra("app_uid", activity.applicationInfo.uid)
            }
            // On a device whose model is exactly "MI 6", the same intent is rewritten to open the
            // app details screen instead.
            intent = if ("MI 6" == Build.MODEL) setDefaultSettings(activity, intent) else intent
            activity.startActivity(intent)
        } catch (e: Throwable) {
            // If building or launching the settings intent throws, for example when no activity
            // handles it, a fresh intent opens the app details screen.
            e.printStackTrace()
            val intent = Intent()
            activity.startActivity(setDefaultSettings(activity, intent))
        }
    }

    /**
     * Mutates and returns the given intent so it opens the system app details page for this
     * package.
     */
    private fun setDefaultSettings(context: Context, intent: Intent): Intent {
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", context.packageName, null)
        return intent
    }

}
