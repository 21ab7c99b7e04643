/*
 * Posts local notifications and opens the system notification settings for the app. On Android 8.0
 * and later, notifications are built against a single default channel, so
 * createNotificationChannel must run before showNotification or the system will not display them.
 * Older versions use NotificationCompat without a channel. startNotifySetting tries the per-app
 * notification settings screen and drops back to the app details screen when that cannot be
 * started.
 */
package com.jalnotra.lib_service.util

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.jalnotra.lib_service.R

object NotificationTool {


    private const val DEFAULT_NOTIFICATION_CHANNEL_ID = "doutuxm_notification_channel_id"
    private const val DEFAULT_NOTIFICATION_GROUP_ID = "doutuxm_notification_group_id"

    fun createNotificationChannel(context: Context, appName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.let {
                // Group and channel are created only when the channel does not exist yet, so
                // repeated calls leave an existing channel and its user settings unchanged.
                if (notificationManager.getNotificationChannel(DEFAULT_NOTIFICATION_CHANNEL_ID) == null) {
                    notificationManager.createNotificationChannelGroup(
                        NotificationChannelGroup(
                            DEFAULT_NOTIFICATION_GROUP_ID,
                            appName
                        )
                    )
                    // Channel name and description both come from the same string resource, while
                    // the group is labelled with appName.
                    val notificationChannel = NotificationChannel(
                        DEFAULT_NOTIFICATION_CHANNEL_ID,
                        context.getString(R.string.notification_channel_title),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    notificationChannel.description =
                        context.getString(R.string.notification_channel_title)
                    notificationChannel.group = DEFAULT_NOTIFICATION_GROUP_ID
                    notificationManager.createNotificationChannel(notificationChannel)
                }
            }
        }
    }


    fun showNotification(
        context: Context,
        icLauncher: Int,
        id: Int,
        title: String,
        content: String,
        pendingIntent: PendingIntent,
        defaults: Int,
        vibrate: LongArray?
    ) {
        val postTime = System.currentTimeMillis()
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager?.let {
            // Both branches set the same fields; only the builder class and channel binding differ
            // by API level.
            val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val builder = Notification.Builder(context, DEFAULT_NOTIFICATION_CHANNEL_ID)
                builder.setContentTitle(title).setContentText(content)
                    .setContentIntent(pendingIntent).setAutoCancel(true)
                    .setWhen(postTime)
                    .setTicker(content).setSmallIcon(icLauncher)
                // Zero requests no default sound, vibration or lights, and a null pattern leaves
                // vibration unset on the builder.
                if (defaults != 0) {
                    builder.setDefaults(defaults)
                }
                if (vibrate != null) {
                    builder.setVibrate(vibrate)
                }
                builder.build()
            } else {
                val builder = NotificationCompat.Builder(context)
                builder.setContentTitle(title).setContentText(content)
                    .setContentIntent(pendingIntent).setAutoCancel(true)
                    .setWhen(postTime)
                    .setTicker(content).setSmallIcon(icLauncher)
                if (defaults != 0) {
                    builder.setDefaults(defaults)
                }
                if (vibrate != null) {
                    builder.setVibrate(vibrate)
                }
                builder.build()
            }
            // Posting with an id already in use replaces that notification instead of adding
            // another.
            notificationManager.notify(id, notification)
        }
    }


    fun startNotifySetting(context: Context?) {
        if (context == null) {
            return
        }
        try {
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
            // otherwise the platform throws.
            if (!(context is Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            when {
                // From Android 8.0 the settings screen takes the package and channel through these
                // extras; earlier versions read the app_package and app_uid extras instead.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                    intent.putExtra(
                        "android.provider.extra.CHANNEL_ID",
                        DEFAULT_NOTIFICATION_CHANNEL_ID
                    )
                }
                else -> {
                    intent.putExtra("app_package", context.packageName)
                    intent.putExtra("app_uid", context.applicationInfo.uid)
                }
            }

            // On one specific device model the per-app notification screen is skipped and the app
            // details screen is opened directly.
            if ("MI 6" == Build.MODEL) {
                context.startActivity(setDefaultSettings(context, intent))
            } else {
                context.startActivity(intent)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any failure above, such as no activity handling the action, retries with a new
            // intent aimed at the app details screen.
            val intent = Intent()
            if (!(context is Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)//存在于一个独立的新的activity中
            }
            context.startActivity(setDefaultSettings(context, intent))
        }
    }

    private fun setDefaultSettings(context: Context, intent: Intent): Intent {
        // Reuses and returns the intent passed in, keeping any flags already set, and targets this
        // app through a package: URI.
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", context.packageName, null)
        return intent
    }

}
