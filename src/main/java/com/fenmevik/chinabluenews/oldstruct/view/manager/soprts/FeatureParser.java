package com.fenmevik.chinabluenews.oldstruct.view.manager.soprts;

import java.lang.reflect.Method;

/**
 * Reads a boolean device feature of MIUI (miui.util.FeatureParser); on other systems the default.
 */
public class FeatureParser {

    public static boolean getBoolean(String name, boolean defaultValue) {
        try {
            Class<?> parser = Class.forName("miui.util.FeatureParser");
            Method method = parser.getMethod("getBoolean", String.class, boolean.class);
            return (Boolean) method.invoke(null, name, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
