/*
 * Models a response whose data is a single string rather than a nested object; it is null if
 * unfilled.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class GetUserSigResponse extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
