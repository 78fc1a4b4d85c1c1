package com.fenmevik.chinabluenews.oldstruct.api;

/**
 * A list request of the old page structure, known by its address, which is also the key its
 * loaded page is cached under.
 */
public abstract class CommonRefreshListBaseApi {

    public abstract String getUrl();
}
