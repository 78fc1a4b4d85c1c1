/*
 * Dagger factory for ReqNews. Each get() builds a new ReqNews, and create() always returns the one
 * shared factory instance.
 */
package com.soldemex.trafficsound.modle.req;

import dagger.internal.Factory;

public final class ReqNews_Factory implements Factory<ReqNews> {
    private final static ReqNews_Factory INSTANCE = new ReqNews_Factory();

    @Override
    public ReqNews get() {
        return new ReqNews();
    }

    public static Factory<ReqNews> create() {
        return INSTANCE;
    }

}
