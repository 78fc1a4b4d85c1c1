/*
 * Asks the launcher to pin a home-screen shortcut that reopens the calling component. The resource
 * overload decodes the icon and delegates to the bitmap overload. That overload builds a launcher
 * intent, lets the optional ModifyShortcutInfoIntent replace it, and, only when pinning is
 * supported, sends a ShortcutInfoCompat request with a broadcast callback. Each outcome is
 * reported to the user with a long toast.
 */
package com.fenmevik.chinabluenews.utils.shortcut;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class ShortcutUtils {
    /**
     * 往桌面添加应用
     * @param iconId 图标资源id
     * @param instanceLabel 快捷方式名称
     */
    public static void addShortcut(Context context, String instanceLabel, int iconId, ModifyShortcutInfoIntent modifyShortcutInfoIntent) {
        // With null options the resource is decoded at its default density, and the bitmap is
        // handed unchanged to the bitmap overload.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), iconId, null);
        addShortcut(context, instanceLabel, bitmap, modifyShortcutInfoIntent);
    }

    /**
     * 往桌面添加应用
     * @param iconBitmap 图标
     * @param instanceLabel 快捷方式名称
     */
    public static void addShortcut(Context context, String instanceLabel, Bitmap iconBitmap, ModifyShortcutInfoIntent modifyShortcutInfoIntent) {
        Intent shortcutInfoIntent = new Intent(Intent.ACTION_MAIN);

        // The intent targets the runtime class of the passed context, so passing an Activity makes
        // the shortcut reopen that activity.
        shortcutInfoIntent.setClassName(context, context.getClass().getName());
        shortcutInfoIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        if (modifyShortcutInfoIntent != null)
            shortcutInfoIntent = modifyShortcutInfoIntent.setShortcutInfoIntent(shortcutInfoIntent);

        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            // The id is the current time in milliseconds, so each call requests a new shortcut
            // rather than updating an earlier one.
            ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(context, System.currentTimeMillis() + "")
                    .setIcon(IconCompat.createWithBitmap(iconBitmap))
                    .setShortLabel(instanceLabel)
                    .setIntent(shortcutInfoIntent)
                    .setLongLabel(instanceLabel)
                    .build();

            // The intent from createShortcutResultIntent is broadcast through successCallback once
            // the shortcut is pinned; request code 0 and no flags are used.
            Intent pinnedShortcutCallbackIntent = ShortcutManagerCompat.createShortcutResultIntent(context, shortcutInfo);

            PendingIntent successCallback = PendingIntent.getBroadcast(context, /* request code */ 0,
                    pinnedShortcutCallbackIntent, /* flags */ 0);

            boolean result = ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo,
                    successCallback.getIntentSender());
            // The toast is shown right after the call returns, so it reflects whether the request
            // was accepted, not whether the shortcut was actually placed.
            if (result) {
                ToastUtil.show(context, "创建桌面快捷方式成功", Toast.LENGTH_LONG);
            } else {
                ToastUtil.show(context, "若桌面未展示，请前往系统设置，为“北高峰”打开“创建桌面快捷方式”的权限", Toast.LENGTH_LONG);
            }
        } else {
            ToastUtil.show(context, "当前手机不支持添加桌面快捷方式", Toast.LENGTH_LONG);
        }

    }

    /**
     * 修改快捷方式启动时的intent信息 若不要修改原信息，则传null
     */
    public interface ModifyShortcutInfoIntent {
        /**
         *
         * @param shortcutInfoIntent 快捷方式的信息
         * example   shortcutInfoIntent.putExtra("key","value");
         * @return  返回修改后的Intent
         */
        Intent setShortcutInfoIntent(Intent shortcutInfoIntent);
    }

}
