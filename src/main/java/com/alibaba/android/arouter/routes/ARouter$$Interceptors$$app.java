/*
 * ARouter runs the interceptors listed here before navigations; FRAGMENT routes bypass
 * interceptors, so LoginInterceptor never sees them.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;

import java.util.Map;

/**
 * Interceptor table of the app module, by priority (@Interceptor(priority = 999) LoginInterceptor).
 */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {

    @Override
    public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
        // The key is the priority, so another interceptor needs its own number.
        interceptors.put(999, LoginInterceptor.class);
    }
}
