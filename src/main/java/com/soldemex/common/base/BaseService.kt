/*
 * On Android O and later, creates a minimum-importance notification channel and promotes the
 * service to the foreground in onCreate, matching the foreground starts issued by the base
 * activity and fragment. Subclasses adjust the channel id, title, channel name, icon or the whole
 * notification through the open getters; onDestroy removes the foreground notification, and
 * binding is not supported.
 */
package com.soldemex.common.base

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat

abstract class BaseService : Service() {

    /**
     * Serves both as the channel id string and as the foreground notification id, which must not
     * be zero for startForeground.
     */
    protected open fun getChannelId(): Int  = 1

    protected open fun getContentTitle(): String = ""

    protected open fun getChannelName(): String = getString(applicationInfo.labelRes)

    @DrawableRes
    protected open fun getSmallIcon(): Int = applicationInfo.icon

    protected open fun getNotification(): Notification {
        return createNormalNotification(getContentTitle())
    }

    override fun onCreate() {
        super.onCreate()
        // Below O no channel is created and the service stays in the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                getChannelId().toString(),
                getChannelName(),
                NotificationManager.IMPORTANCE_MIN
            )
            (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
                ?.createNotificationChannel(channel)
            // Called from onCreate so the startForeground deadline that follows
            // startForegroundService is met.
            startForeground(getChannelId(), getNotification())
        }
    }

    protected fun createNormalNotification(content: String?): Notification {
        val builder = NotificationCompat.Builder(this, getChannelId().toString())
        return when {
            // A null or empty content yields a silent, icon-only notification; otherwise the
            // content ends up as the title, stamped with the current time.
            content.isNullOrEmpty() -> builder
                .setNotificationSilent()
                .setSmallIcon(getSmallIcon())
                .build()
            else -> builder
                .setContentTitle(applicationInfo.name)
                .setContentTitle(content)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(getSmallIcon())
                .build()
        }
    }

    override fun onDestroy() {
        // Passing true removes the notification along with the foreground state.
        stopForeground(true)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
