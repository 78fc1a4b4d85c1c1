package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root route table of the app module: the group tables by group name (the first path segment).
 * The app's route groups are listed here; a group whose table class is not in the build is
 * skipped, so a group table added later (ARouter$$Group$$<name>) is found without changing this
 * file as long as its name is listed.
 */
public class ARouter$$Root$$app implements IRouteRoot {

    static final String[] GROUPS = {
            "app", "audio_news", "blue_media", "bluemedia", "city_service", "common", "cztv",
            "interaction", "live", "media", "mine", "news", "short_video", "video_news", "weather"
    };

    @Override
    @SuppressWarnings("unchecked")
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        for (String group : GROUPS) {
            try {
                Class<?> table = Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group);
                if (IRouteGroup.class.isAssignableFrom(table)) {
                    routes.put(group, (Class<? extends IRouteGroup>) table);
                }
            } catch (ClassNotFoundException ignored) {
                // That group's table is not part of this build.
            }
        }
    }
}
