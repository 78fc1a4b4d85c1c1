package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.bluemap;

/**
 * A tap on the blue map: the name of the region tapped, or "" for a tap outside any region.
 */
public interface IMapLocationClicked {
    void onClick(String locationName);
}
