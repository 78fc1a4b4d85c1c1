/*
 * Loads one source's header channel list and its hot-news list. The constructor picks a pair of
 * endpoints from the source string. refresh decides the order: while mHeaderAdapter is empty it
 * requests the header. Once the header holds data, it clears mData and calls getData for the news.
 * Both requests run blocking OkGo calls on the io scheduler and deliver to the fragment on the
 * main thread. The header adapter is bound to its own RecyclerView, while the news adapter is
 * wrapped by mWrapAdapter so a footer can follow the rows.
 */
package com.fenmevik.chinabluenews.bluemediamain.bluemedia;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.BaseObserver;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.BlueNewsListController;
import com.fenmevik.chinabluenews.bluemediamain.bean.BlueMediaChannel;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.WrapAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.SystemNetUtils;
import com.soldemex.trafficsound.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class BlueMediaColumnPresenter implements NewsColumnContract.Presenter {

    private NewsColumnContract.View mView;


    /**
     * Bound to the main RecyclerView in setAdapter. Its notifyDataSetChanged is what redraws news
     * rows, and it carries the footer view.
     */
    private final WrapAdapter<RecyclerView.Adapter> mWrapAdapter;
    private final BlueMediaAdapter mAdapter;
    private final BlueMediaAdapter mHeaderAdapter;

    /**
     * Accumulates news between a refresh's clear and the next load. getData appends to it, and
     * onNext copies it whole into mAdapter.
     */
    private List<ViewTypeItem> mData;

    private String mSource;


    private String mChannelUrl;

    private String mNewsListUrl;


    public BlueMediaColumnPresenter(BlueMediaFragment columnFragment, FragmentActivity activity, String source) {
        mView = columnFragment;
        mAdapter = new BlueMediaAdapter(activity);
        mHeaderAdapter = new BlueMediaAdapter(activity);
        mWrapAdapter = new WrapAdapter<>(mAdapter);
        mAdapter.setIBindingItemClickListener(new BlueNewsListController(activity));
        mData = new ArrayList<>();
        mSource = source;
        // Example: "PIN_DAO_HAO" selects pdhRec/pdhHot. "ZHENG_WU_HAO" selects the government
        // endpoints. Anything else, including "LAN_MEI_HAO", selects bmRec/bmHot. The switch
        // throws NullPointerException if source is null.
        switch (source) {
            case "ZHENG_WU_HAO":
                mChannelUrl = CztvHttpRequest.SEVER + "/portal/api/getGovernmentNum";
                mNewsListUrl = CztvHttpRequest.SEVER + "/portal/api/getGovernmentHotspot";

                break;
            case "PIN_DAO_HAO":
                mChannelUrl = CztvHttpRequest.SEVER + "/portal/api/pdhRec";
                mNewsListUrl = CztvHttpRequest.SEVER + "/portal/api/pdhHot";

                break;
            default:
                mChannelUrl = CztvHttpRequest.SEVER + "/portal/api/bmRec";
                mNewsListUrl = CztvHttpRequest.SEVER + "/portal/api/bmHot";

        }


    }

    /**
     * The whole DataBean becomes a single header row, so the channel list shows as one item whose
     * layout follows the custom look type set below.
     */
    public void requestHeaderData() {
        Observable.<BlueMediaChannel.DataBean>create(emitter -> {
            try {
                Log.i("王五", "mChannelUrl=" + mChannelUrl);

                GetRequest getRequest = OkGo.get(mChannelUrl);

                getRequest.params("uuid", NewsApplication.getUUID());
                getRequest.params("umid", NewsApplication.getUMID());
                getRequest.params("userId", NewsApplication.getmUserID());
                getRequest.params("clientVersion", NewsApplication.getAppVersion());
                getRequest.params("terminal", "1");
                Response response = getRequest.execute();
                if (null == response) {
                    return;
                }
                String data = response.body().string();

                if (!TextUtils.isEmpty(data)) {
                    BlueMediaChannel newBlueNewsChannelEntity = JSONObject.parseObject(data, BlueMediaChannel.class);
                    // A non-empty result needs status "0", non-null data and at least one
                    // broadcast channel. Every other parsed reply falls through to onError.
                    if ("0".equals(newBlueNewsChannelEntity.getStatus()) && null != newBlueNewsChannelEntity.getData() && null != newBlueNewsChannelEntity.getData().getBroadcastChannelList() && newBlueNewsChannelEntity.getData().getBroadcastChannelList().size() > 0) {
                        if (TextUtils.equals(mSource, "LAN_MEI_HAO") || TextUtils.equals(mSource, "ZHENG_WU_HAO")) {
                            // For LAN_MEI_HAO and ZHENG_WU_HAO an empty channel bean is inserted
                            // at index 0, so the header's first entry is a placeholder ahead of
                            // the real channels.
                            newBlueNewsChannelEntity.getData().getBroadcastChannelList().add(0, new BlueMediaChannel.DataBean.BroadcastChannelListBean());
                        }


                        // The look type chosen here picks the header layout in BlueMediaAdapter.
                        // For example, ZHENG_WU_HAO gives "103", the plus-channel layout and
                        // BlueMediaPlusChannelHolder.
                        switch (mSource) {
                            case "ZHENG_WU_HAO":
                                newBlueNewsChannelEntity.getData().setCustomLookType("103");
                                break;
                            case "PIN_DAO_HAO":
                                newBlueNewsChannelEntity.getData().setCustomLookType("105");
                                break;
                            default:
                                newBlueNewsChannelEntity.getData().setCustomLookType("104");
                        }
                        emitter.onNext(newBlueNewsChannelEntity.getData());
                        return;

                    }
                }
                emitter.onError(null);
            } catch (Exception e) {
                emitter.onError(null);
            }

        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BlueMediaChannel.DataBean>() {
                    @Override
                    public void onNext(BlueMediaChannel.DataBean newBlueNewsColumnListEntityDataBeanNodeListBeanContentsBean) {
                        if (null != newBlueNewsColumnListEntityDataBeanNodeListBeanContentsBean) {
                            mHeaderAdapter.clear();
                            mHeaderAdapter.add(newBlueNewsColumnListEntityDataBeanNodeListBeanContentsBean);
                            mHeaderAdapter.notifyDataSetChanged();
                        }
                        // Called on both success and error. The fragment answers by posting
                        // autoRefresh, whose listener calls refresh again, and that loads the news
                        // once the header adapter holds data.
                        mView.showHeaderContent();

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.showHeaderContent();

                    }
                });
    }


    /**
     * Set on the io thread when a news request starts and cleared in either callback. refresh
     * checks it to skip a news load while one is running.
     */
    boolean isLoading;

    @Override
    public void getData() {

        // With no network the request is never sent and the empty state is shown instead.
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
            mView.showEmpty();
            return;
        }


        Observable.<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean>create(emitter -> {
            try {
                isLoading = true;
                GetRequest getNewsRequest = OkGo.get(mNewsListUrl);
                getNewsRequest.params("clientVersion", NewsApplication.getAppVersion());
                getNewsRequest.params("uuid", NewsApplication.getUUID());
                getNewsRequest.params("umid", NewsApplication.getUMID());
                getNewsRequest.params("terminal", "1");
                Response response = getNewsRequest.execute();
                if (null == response) {
                    emitter.onError(null);
                    return;
                }
                String data = response.body().string();
                if (StringUtil.isNotEmpty(data)) {
                    NewBlueNewsColumnListEntity newBlueNewsColumnListEntity = JSONObject.parseObject(data, NewBlueNewsColumnListEntity.class);
                    if ("0".equals(newBlueNewsColumnListEntity.getStatus())) {
                        // Only the first node's contents are used. They are appended to mData
                        // rather than replacing it, which is why refresh clears mData first.
                        if (newBlueNewsColumnListEntity.getData().getNodeList().get(0).getContents().size() > 0) {
                            newBlueNewsColumnListEntity.getData().getNodeList().get(0).setLookType("102");
                            mData.addAll(newBlueNewsColumnListEntity.getData().getNodeList().get(0).getContents());
                        }

                        // The emitted empty bean only signals completion. onNext ignores its value
                        // and reads mData.
                        emitter.onNext(new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean());

                    } else {
                        emitter.onError(null);
                    }
                } else {
                    emitter.onError(null);
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean>() {
                    @Override
                    public void onNext(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean newBlueNewsColumnListEntityDataBeanNodeListBeanContentsBean) {
                        isLoading = false;
                        mView.showContent();
                        mView.finishRefresh();
                        mAdapter.clear();
                        mAdapter.addAll(mData);
                        // Zero or one item counts as empty. For example, a load returning one
                        // story still fills mAdapter but shows the empty view and no footer.
                        if (mAdapter.getData() == null || mAdapter.getData().size() <= 1) {
                            removeAllFootView();
                            mView.showEmpty();
                        } else {
                            addFootView();
                        }
                        mWrapAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        isLoading = false;
                        mView.getDataFail();
                    }
                });


    }


    /**
     * Called after every successful load with more than one item. Existing footers are cleared
     * before a fresh item_media_foot view is inflated and added.
     */
    private void addFootView() {
        if (mView == null || mWrapAdapter == null || mView.getContext() == null) {
            return;
        }
        removeAllFootView();
        View inflate = LayoutInflater.from(mView.getContext()).inflate(R.layout.item_media_foot, null);
        mWrapAdapter.addFooterView(inflate);
    }

    private void removeAllFootView() {
        if (mWrapAdapter == null) {
            return;
        }
        if (mWrapAdapter.getFootersCount() >= 1) {
            for (int i = 0; i < mWrapAdapter.getFootersCount(); i++) {
                mWrapAdapter.removeFootView(i);
            }
        }
    }


    @Override
    public void refresh() {

        // The header data decides which request runs. The news list is only fetched after the
        // header has loaded; otherwise the header request runs first.
        if (mHeaderAdapter != null && mHeaderAdapter.getData() != null && mHeaderAdapter.getData().size() > 0) {
            if (isLoading) return;
            mData.clear();
            getData();

        } else {
            requestHeaderData();
        }


    }

    /**
     * Returns the inner adapter, not mWrapAdapter, so footer handling is not included in what
     * callers receive.
     */
    @Override
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }


    /**
     * Either view may be null and is then left unbound.
     */
    public void setAdapter(RecyclerView headerRecyclerView, RecyclerView recyclerView) {
        if (null != headerRecyclerView) {
            headerRecyclerView.setAdapter(mHeaderAdapter);
        }
        if (null != recyclerView && null != mWrapAdapter) {
            recyclerView.setAdapter(mWrapAdapter);
        }

    }
}
