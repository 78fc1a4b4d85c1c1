// Stand-in for HUAWEI Health Kit (com.huawei.hms.hihealth) and its task type (com.huawei.hmf.tasks), which no registry here serves: a plain stand-in for a device SDK, only the members this app calls, written from its callers. There is no Health service here: every request fails.
package com.huawei.hmf.tasks;

/** A finished task. Only failed ones are made here, so success listeners are never called. */
public class Task<TResult> {
    private final Exception exception;

    public Task(Exception exception) {
        this.exception = exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        listener.onFailure(exception);
        return this;
    }
}
