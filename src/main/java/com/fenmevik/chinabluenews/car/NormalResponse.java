/*
 * Response with a string payload, used by the delete and set-default requests.
 */
package com.fenmevik.chinabluenews.car;

public class NormalResponse extends BaseResponse<String> {
    private String data;

    @Override
    public String getData() {
        return data;
    }
}
