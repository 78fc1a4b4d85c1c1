// Stand-in for the UtoVR panorama player (com.utovr.player), which no registry here serves: a plain stand-in for a player engine, only the members this app calls, written from its callers. There is no panorama renderer here: the player keeps what it is given but plays nothing.
package com.utovr.player;

public enum UVMediaType {
    UVMEDIA_TYPE_MP4,
    UVMEDIA_TYPE_M3U8
}
