/*
 * Bound service that creates an AliVcMediaPlayer in onCreate, then stops and destroys it in
 * onDestroy. Binding returns a new LocalBinder each time, and that binder exposes no methods.
 */
package com.soldemex.trafficsound.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.alivc.player.AliVcMediaPlayer;
import com.soldemex.trafficsound.utils.LogUtil;

public class AliService extends Service {

    AliVcMediaPlayer player;

    @Override
    public void onCreate() {
        super.onCreate();
        initPlayer();

        LogUtil.log("onCreate");
    }

    @Override
    public void onDestroy() {
        // The field is nulled after destroy, so a second teardown skips the released player.
        if (player != null) {
            player.stop();
            player.destroy();
            player = null;
        }
        super.onDestroy();

        LogUtil.log("onDestroy");
    }

    private void initPlayer() {
        player = new AliVcMediaPlayer(this, null);
        player.setDefaultDecoder(0);

    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    public class LocalBinder extends Binder {

    }
}
