/*
 * Runs three blocking GET requests one after another on an RxJava io thread. Each usable response
 * becomes a list of ViewTypeItem under its own key, and the map goes to the view on the main
 * thread. request turns any failure into null, so a failed or empty response only leaves its key
 * out. If anything else throws, the view receives an empty map.
 */
package com.fenmevik.chinabluenews.looktv.presenter;

import android.text.TextUtils;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.looktv.contract.LookTvLiveListDataContract;
import com.fenmevik.chinabluenews.oldstruct.model.tv.NewslistTvColumnBean;
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvRadioChannelBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Response;

/**
 * 看电视直播页列表：频道、热门栏目、电视新闻三个接口依次请求，有数据的部分放入结果
 */
public class LookTvLiveListDataPresenter implements LookTvLiveListDataContract.Presenter {

    private final LookTvLiveListDataContract.View mView;

    public LookTvLiveListDataPresenter(LookTvLiveListDataContract.View view) {
        mView = view;
    }

    @Override
    public void getListData() {
        // fromCallable defers the work until subscribe, and subscribeOn(io) keeps the blocking
        // execute calls off the main thread.
        Observable.fromCallable(() -> {
            HashMap<String, List<ViewTypeItem>> map = new HashMap<>();
            TvRadioChannelBean channel = request("/portal/api/tvLive", false, TvRadioChannelBean.class);
            // Unlike the other two sections, no status code is checked here; a non-null data
            // object is enough.
            if (channel != null && channel.getData() != null) {
                List<ViewTypeItem> data = new ArrayList<>();
                data.add(channel.getData());
                map.put("tv_channel", data);
            }
            NewslistTvColumnBean column = request("/portal/api/hReplayRec", false, NewslistTvColumnBean.class);
            // Requires status "0" and at least one broadcast channel.
            if (column != null && TextUtils.equals("0", column.getStatus()) && column.getData() != null
                    && column.getData().getBroadcastChannelList() != null && column.getData().getBroadcastChannelList().size() > 0) {
                List<ViewTypeItem> data = new ArrayList<>();
                // The section starts with a title cell, followed by the column data object itself.
                NewBlueNewsColumnListEntity.DataBean.NodeListBean titleCell = titleCell("热门栏目");
                titleCell.setLookTypeJump(column.getData().getViewType());
                titleCell.setMoreType("666");
                titleCell.setIsShowMore("1");
                titleCell.setNextUrl("tv_vod");
                data.add(titleCell);
                data.add(column.getData());
                map.put("tv_column", data);
            }
            // This is the only request that sends the user id.
            NewBlueNewsColumnListEntity news = request("/portal/api/bmHotPlay", true, NewBlueNewsColumnListEntity.class);
            if (news != null && news.getData() != null && news.getData().getNodeList() != null && news.getData().getNodeList().size() > 0) {
                List<ViewTypeItem> data = new ArrayList<>();
                data.add(titleCell("电视新闻"));
                // Only the first node's contents are used; any further nodes are ignored.
                List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contents = news.getData().getNodeList().get(0).getContents();
                // If contents is null the loop is skipped, so tv_news still appears, holding only
                // the title cell.
                for (int i = 0; contents != null && i < contents.size(); i++) {
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = contents.get(i);
                    contentsBean.setDisplayType("66666_look_tv_news_bottom");
                    // Rank positions are 0-based, so the first news item gets 0.
                    contentsBean.setLooktvRankPlayPosition(i);
                    data.add(contentsBean);
                }
                map.put("tv_news", data);
            }
            return map;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(map -> {
            if (mView != null) {
                mView.getDataSuccess(map);
            }
        }, throwable -> {
            // Reached only by exceptions thrown outside request, which catches its own. The view
            // still gets a callback, with an empty map.
            throwable.printStackTrace();
            if (mView != null) {
                mView.getDataSuccess(new HashMap<>());
            }
        });
    }

    private NewBlueNewsColumnListEntity.DataBean.NodeListBean titleCell(String name) {
        NewBlueNewsColumnListEntity.DataBean.NodeListBean cell = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();
        // Both look types are set alike and a blank StyleBean is attached, so the cell starts with
        // a non-null style.
        cell.setOriginLookType("999");
        cell.setLookType("999");
        cell.setName(name);
        cell.setStyle(new NewBlueNewsColumnListEntity.DataBean.NodeListBean.StyleBean());
        return cell;
    }

    /**
     * 同步 GET，失败返回 null
     */
    private <T> T request(String path, boolean withUser, Class<T> clazz) {
        try {
            GetRequest<String> request = OkGo.<String>get(CztvHttpRequest.SEVER + path);
            request.params("clientVersion", NewsApplication.getAppVersion());
            request.params("uuid", NewsApplication.getUUID());
            request.params("umid", NewsApplication.getUMID());
            request.params("terminal", "1");
            if (withUser) {
                request.params("userId", NewsApplication.getmUserID());
            }
            Response response = request.execute();
            String body = response.body().string();
            return TextUtils.isEmpty(body) ? null : new Gson().fromJson(body, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
