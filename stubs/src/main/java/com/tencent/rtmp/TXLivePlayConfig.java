// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp, com.tencent.liteav), which no registry here serves: a plain stand-in for a player engine, only the members this app calls, written from its callers. There is no decoder here: nothing plays.
package com.tencent.rtmp;

public class TXLivePlayConfig {
}
