package top.onecity.lxh.baselibrary.http.callback;

/**
 * The outcome of a request: onSuccess with the parsed result, onError with the failure;
 * onStart / onCompleted around it. Only onSuccess has to be written.
 */
public abstract class SimpleHttpCallBack<T> {

    public void onStart() {
    }

    public abstract void onSuccess(T result);

    public void onError(Throwable e) {
    }

    public void onCompleted() {
    }
}
