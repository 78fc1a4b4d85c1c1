/*
 * Declares the control surface of a player: the play overloads, transport controls, queries for
 * position, mode, state and type, and observer registration. TxBroadcastPlayer implements every
 * method and routes each play overload into its model-based start.
 */
package com.tencent.liteav.demo.superplayer;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerMode;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerState;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerType;
import com.tencent.liteav.demo.superplayer.model.SuperPlayerObserver;

public interface TxBroadcastPlayerCallBack {
     void play(String url);

     void play(String url, String title);

     void play(int appId, String url);

     void play(int appId, String fileId, String pSign);

     void reStart();

     void pause();

     void pauseVod();

     void resume();

     void resumeLive();

     void stop();

     /**
      * The default does nothing, so implementers may leave speed control out.
      */
     default void setSpeed(float speedLevel) {
     }

     void destroy();

     void switchPlayMode(PlayerMode playMode);

     /**
      * TxBroadcastPlayer takes this position in milliseconds and also reports durations and
      * positions in milliseconds.
      */
     void seek(int position);

     long getDuration();

     long getCurrentPosition();

     int getBufferPercentage();

     String getPlayURL();

     PlayerMode getPlayerMode();

     PlayerState getPlayerState();

     PlayerType getPlayerType();

     void setObserver(SuperPlayerObserver observer);

     void setLive(boolean live);

     void setAutoPlay(boolean autoPlay);
}
