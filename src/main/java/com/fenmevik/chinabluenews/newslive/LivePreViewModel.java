/*
 * loadData sends the preview list request and routes the reply three ways. A body with data is
 * posted to the LiveData that getData exposes, a missing body or data goes to the listener's
 * noData, and a failed request goes to its onError. The listener is optional, so it must be set
 * before loadData for those cases to be heard. The nested bean classes mirror the reply, with data
 * leading to moduleList and each module to its nodeList entries.
 */
package com.fenmevik.chinabluenews.newslive;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 直播预告列表
 */
public class LivePreViewModel extends AndroidViewModel {

    /**
     * Both hooks carry no details: onError is for a failed request, noData for a reply without a
     * body or data.
     */
    public interface ErrorListener {
        void onError();

        void noData();
    }

    /**
     * Receives only replies whose data is non-null and is not cleared on failure, so observers
     * keep the last good list.
     */
    private final MutableLiveData<LivePreBean> mData = new MutableLiveData<>();
    /**
     * May be null; each use checks it first, so failures go unreported when no listener is set.
     */
    private ErrorListener mErrorListener;

    public LivePreViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<LivePreBean> getData() {
        return mData;
    }

    public void setErrorListener(ErrorListener errorListener) {
        mErrorListener = errorListener;
    }

    /**
     * The result arrives through the callback, not a return value; because LiveData hands its
     * latest value to new observers, getData may be observed before or after this call.
     */
    public void loadData() {
        CztvHttpRequest.getLivePreList(new JsonCallback<LivePreBean>() {
            @Override
            public void onSuccess(Response<LivePreBean> response) {
                LivePreBean body = response.body();
                // Only nulls decide the no-data case: status is not read here, and a reply whose
                // moduleList is empty is still published.
                if (body == null || body.getData() == null) {
                    if (mErrorListener != null) mErrorListener.noData();
                    return;
                }
                // setValue must run on the main thread, which is where OkGo delivers onSuccess.
                mData.setValue(body);
            }

            @Override
            public void onError(Response<LivePreBean> response) {
                // super.onError runs first so the base callback's own error handling happens
                // before the listener is told.
                super.onError(response);
                if (mErrorListener != null) mErrorListener.onError();
            }
        });
    }

    /**
     * No setters besides setIsAppointment appear in this tree, so values stay as parsed from the
     * reply.
     */
    public static class LivePreBean {
        private String status;
        private DataBean data;

        public String getStatus() {
            return status;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Returned as stored, possibly null, so callers must check before iterating.
             */
            private List<ModuleListBean> moduleList;

            public List<ModuleListBean> getModuleList() {
                return moduleList;
            }

            public static class ModuleListBean {
                /**
                 * Returned as stored and possibly null, like moduleList.
                 */
                private List<NodeListBean> nodeList;

                public List<NodeListBean> getNodeList() {
                    return nodeList;
                }

                /**
                 * One preview entry; all its values, counts and times included, are strings as
                 * received.
                 */
                public static class NodeListBean {
                    private String pubId;
                    private String channelId;
                    private String channelName;
                    private String newsTitle;
                    /**
                     * The getter hands out this list itself, which may be null or empty.
                     */
                    private List<NewsImageBean> newsImage;
                    private String newsType;
                    private String subType;
                    private String isVip;               // "1" 会员
                    private String isAppointment;       // "1" 已预约，"2" 未预约
                    private String appointmentNum;
                    private String playTime;
                    private String showTime;

                    public String getPubId() {
                        return pubId;
                    }

                    public String getChannelId() {
                        return channelId;
                    }

                    public String getChannelName() {
                        return channelName;
                    }

                    public String getNewsTitle() {
                        return newsTitle;
                    }

                    public List<NewsImageBean> getNewsImage() {
                        return newsImage;
                    }

                    public String getNewsType() {
                        return newsType;
                    }

                    public String getSubType() {
                        return subType;
                    }

                    public String getIsVip() {
                        return isVip;
                    }

                    public String getIsAppointment() {
                        return isAppointment;
                    }

                    /**
                     * The only setter in the tree, so the booking flag can be changed in place on
                     * the bean that the LiveData holds.
                     */
                    public void setIsAppointment(String isAppointment) {
                        this.isAppointment = isAppointment;
                    }

                    public String getAppointmentNum() {
                        return appointmentNum;
                    }

                    public String getPlayTime() {
                        return playTime;
                    }

                    public String getShowTime() {
                        return showTime;
                    }

                    public static class NewsImageBean {
                        private String url;

                        public String getUrl() {
                            return url;
                        }
                    }
                }
            }
        }
    }
}
