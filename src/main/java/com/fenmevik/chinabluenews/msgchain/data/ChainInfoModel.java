/*
 * Keeps two values for the medal screens in LiveData: a flag from the attestation request and the
 * user's medal count as text. Each request method fires its call and sets the matching LiveData
 * only on a successful reply. A failed or rejected request leaves the previous value, so observers
 * see nothing new. Both updates use setValue, which relies on the request callbacks running on the
 * main thread.
 */
package com.fenmevik.chinabluenews.msgchain.data;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Whether the user passed the real-name check (answersData) and how many medals the user holds
 * (medalNum); each is posted when its request succeeds.
 */
public class ChainInfoModel extends ViewModel {
    private final MutableLiveData<Boolean> answersData = new MutableLiveData<>();
    private final MutableLiveData<String> medalNum = new MutableLiveData<>();

    /**
     * Returned as MutableLiveData, so observers can also write to it.
     */
    public MutableLiveData<Boolean> getAnswersData() {
        return answersData;
    }

    public MutableLiveData<String> getMedalNum() {
        return medalNum;
    }

    public void getUserAttestationData() {
        CztvHttpRequest.getUserAttestationData(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                    // Only status "0" updates the flag; any other status is ignored rather than
                    // posted as false.
                    if ("0".equals(jsonObject.getString("status"))) {
                        // getBooleanValue yields false when data is missing, so a success reply
                        // without data still posts false.
                        answersData.setValue(jsonObject.getBooleanValue("data"));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    public void getMedalNumByUserId() {
        CztvHttpRequest.getMedalNumByUserId(new JsonCallback<CztvHttpRequest.SimpleResponse>() {
            @Override
            public void onSuccess(Response<CztvHttpRequest.SimpleResponse> response) {
                if (response.body() != null && response.body().success()) {
                    // A successful reply with null data is shown as "0" rather than leaving the
                    // count unset.
                    medalNum.setValue(response.body().getData() == null ? "0" : response.body().getData());
                }
            }
        });
    }
}
