package com.soldemex.trafficsound.api;

/**
 * Raw JSON answer of an older-app request. Screens override whichever of the three they use;
 * the request calls onSuccess, which hands on to onResult and then onResponse.
 */
public interface ResultCallback {
    default void onSuccess(String result) {
        onResult(result);
    }

    default void onResult(String result) {
        onResponse(result);
    }

    default void onResponse(String result) {
    }
}
