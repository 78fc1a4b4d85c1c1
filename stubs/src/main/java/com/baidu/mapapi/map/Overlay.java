// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves: a plain stand-in for a map engine, only the members this app calls, written from its callers. The map view is a plain FrameLayout (no tiles are drawn) and searches report that nothing was found.
package com.baidu.mapapi.map;

public class Overlay {

    Overlay() {
    }
}
