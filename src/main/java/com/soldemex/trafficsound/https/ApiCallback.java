package com.soldemex.trafficsound.https;

/**
 * Result of a request run through ApiRequestHandler; errors are ignored unless overridden.
 */
public abstract class ApiCallback<T> {

    public abstract void onSuccess(T data);

    public void onError(Throwable t) {
    }
}
