/*
 * Runs a started service that shows a single foreground notification for broadcast playback,
 * rebuilt each time it is started with a new title and removed when asked to stop. onStartCommand
 * reads the "title" and "isStop" extras and either stops the service or calls createNotification,
 * which builds the notification and promotes the service with startForeground. Every call shares
 * the static notifyId, so each new notification replaces the previous one rather than stacking.
 * onDestroy takes the service out of the foreground and cancels that same id.
 */
package com.fenmevik.chinabluenews.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.binioter.guideview.R;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;

public class BroadcastPlayService1 extends Service {
    /**
     * Used as both the notification id and the PendingIntent request code, so every notification
     * and tap intent from this service occupies one slot.
     */
    private static int notifyId = 1010101;


    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void createNotification(Context context, String title) {
        // FLAG_IMMUTABLE keeps the tap intent unmodifiable, which recent Android versions require
        // for PendingIntents.
        int flags = PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = getDefaultIntent(context, flags, notifyId);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears any notification already posted under the shared id before a new one is built for
        // the current title.
        manager.cancel(notifyId);
        Notification notification;
        // Android O and later require a notification channel, so that branch registers the
        // channel; older versions use NotificationCompat and ignore the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "broadcastPlay";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "广播播放", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            //是否在桌面Icon右上角展示小红点
            notificationChannel.setShowBadge(false);
            Notification.Builder builder = new Notification.Builder(context, channelId);
            builder.setContentTitle("北高峰");
            builder.setContentText(title);
            builder.setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setColor(Color.parseColor("#FEDA26"))
                    .setTicker("北高峰")
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setContentIntent(pendingIntent);
            notification = builder.build();
            // The channel is registered after build() but before startForeground posts the
            // notification, so it exists when the notification is shown; re-registering an
            // existing id does not create a duplicate.
            manager.createNotificationChannel(notificationChannel);

        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "broadcastPlay");
            builder.setContentTitle("北高峰");
            builder.setContentText(title);
            builder.setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setColor(Color.parseColor("#FEDA26"))
                    .setContentIntent(pendingIntent)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setTicker("北高峰");
            notification = builder.build();
        }


        // Promotes the service to the foreground with this notification; later calls with the same
        // id replace the displayed notification.
        startForeground(notifyId, notification);
    }


    /**
     * Builds a tap target that opens MainActivity; reusing the same request code and flags returns
     * a matching PendingIntent rather than a distinct one.
     */
    public PendingIntent getDefaultIntent(Context context, int flags, int requestCode) {
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags);
        return pendingIntent;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {
            // A null intent, which the system passes when it restarts a sticky service, makes this
            // line throw, so the catch stops the service.
            String title = intent.getStringExtra("title");
            String isStop = intent.getStringExtra("isStop");
            // Only the exact value "stop" stops the service; any other value, including null or
            // "pause", rebuilds the notification.
            if ("stop".equals(isStop)) {
                stopForeground(true);
                stopSelf();
            } else {
                createNotification(getApplicationContext(), title);
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }

        // START_STICKY asks the system to recreate the service after it is killed, which is the
        // case that gives onStartCommand a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the foreground state and its notification; the explicit cancel below also clears
        // the id if it was posted without foreground status.
        stopForeground(true);
        stopSelf();
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(notifyId);
    }


}
