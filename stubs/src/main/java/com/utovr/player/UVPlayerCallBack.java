// Stand-in for the UtoVR panorama player (com.utovr.player), which no registry here serves: a plain stand-in for a player engine, only the members this app calls, written from its callers. There is no panorama renderer here: the player keeps what it is given but plays nothing.
package com.utovr.player;

public interface UVPlayerCallBack {

    void createEnv();

    void updateProgress(long position);
}
