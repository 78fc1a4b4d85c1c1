/*
 * Stateless Dagger provider for ReqUserInfo. One static instance is shared through create(), and
 * each get() constructs a new object.
 */
package com.soldemex.trafficsound.modle.req;

import dagger.internal.Factory;

public final class ReqUserInfo_Factory implements Factory<ReqUserInfo> {
    private final static ReqUserInfo_Factory INSTANCE = new ReqUserInfo_Factory();

    @Override
    public ReqUserInfo get() {
        return new ReqUserInfo();
    }

    public static Factory<ReqUserInfo> create() {
        return INSTANCE;
    }

}
