package cn.com.zenvifen.network.model.request;

public class OfficialNumberDetailRequest {
}
