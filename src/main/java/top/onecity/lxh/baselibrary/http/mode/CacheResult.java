package top.onecity.lxh.baselibrary.http.mode;

import java.io.Serializable;

/**
 * A result that may come from the cache: the data and whether it was read from the cache.
 */
public class CacheResult<T> implements Serializable {

    private boolean isCache;
    private T data;

    public CacheResult() {
    }

    public CacheResult(boolean isCache, T data) {
        this.isCache = isCache;
        this.data = data;
    }

    public boolean isCache() {
        return isCache;
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }

    /**
     * The data (from the cache or the network).
     */
    public T getCacheData() {
        return data;
    }

    public void setCacheData(T data) {
        this.data = data;
    }

    /**
     * The data, like getCacheData().
     */
    public T body() {
        return data;
    }

    @Override
    public String toString() {
        return "CacheResult{isCache=" + isCache + ", data=" + data + '}';
    }
}
