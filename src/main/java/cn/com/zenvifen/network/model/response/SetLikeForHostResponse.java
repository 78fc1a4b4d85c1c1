/*
 * Adds no fields; everything it carries comes from BaseResponse.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class SetLikeForHostResponse extends BaseResponse {
}
