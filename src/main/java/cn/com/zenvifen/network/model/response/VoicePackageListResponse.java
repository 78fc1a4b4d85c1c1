package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class VoicePackageListResponse extends BaseResponse {
    public static class DataBeanX {
    }
}
