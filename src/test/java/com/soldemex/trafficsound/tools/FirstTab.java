package com.soldemex.trafficsound.tools;

import static com.fenmevik.chinabluenews.http.CztvHttpRequestTest.await;

import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Has the stand-in serve its config with the given bottom tab first (-Dstandin.firstTab) and loads it as the splash
 * screen does, so MainActivity builds that tab at start; reset() drops the setting and the loaded config.
 */
public final class FirstTab {

    private FirstTab() {
    }

    /** The config with that tab first; null: the stand-in's own config. */
    public static void serve(String tab) throws InterruptedException {
        if (tab == null) System.clearProperty("standin.firstTab");
        else System.setProperty("standin.firstTab", tab);
        AtomicReference<String> config = new AtomicReference<>();
        CztvHttpRequest.getConfig(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                config.set(response.body());
            }
        });
        ConfigBeanManager.getInstance().setAppConfig(await(config), JSON.parseObject(config.get(), ConfigBean.class));
    }

    public static void reset() {
        System.clearProperty("standin.firstTab");
        ConfigBeanManager.getInstance().setAppConfig(null, null);
    }
}
