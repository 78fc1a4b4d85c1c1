package com.fenmevik.userlibrary.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkGo callback that reads the answer body as JSON into T: the class given to the constructor,
 * else the type argument the subclass gives JsonCallback (String: the body as it is).
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private static final Gson GSON = new Gson();

    private Type type;

    public JsonCallback() {
    }

    public JsonCallback(Class<T> clazz) {
        this.type = clazz;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        try {
            if (type == null) {
                Type superClass = getClass().getGenericSuperclass();
                type = superClass instanceof ParameterizedType
                        ? ((ParameterizedType) superClass).getActualTypeArguments()[0] : Object.class;
            }
            if (type == String.class) return (T) body.string();
            return GSON.fromJson(body.charStream(), type);
        } finally {
            response.close();
        }
    }
}
