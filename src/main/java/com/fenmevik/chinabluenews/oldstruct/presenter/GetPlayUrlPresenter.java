/*
 * Fetches live-stream play addresses and the data for the TV page, then reports results to a view
 * that must be a Fragment hosted in an RxAppCompatActivity. getPlayUrl checks the network and
 * sends a request through HttpManager with this presenter as the listener. onNext turns the JSON
 * into one M3u8Bean per transcoded stream and passes the list on, and every failure path passes
 * null instead. getListData runs three blocking OkGo requests on an IO thread and merges the
 * labelled sections into the shared map field, which is then handed to the view on the main
 * thread.
 */
package com.fenmevik.chinabluenews.oldstruct.presenter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.api.NewGetPlayUrlApi;
import com.fenmevik.chinabluenews.oldstruct.contract.GetPlayUrlContract;
import com.fenmevik.chinabluenews.oldstruct.model.tv.NewslistTvColumnBean;
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvRadioChannelBean;
import com.fenmevik.datapicker.HttpManager;
import com.fenmevik.datapicker.rxretrofit.listener.HttpOnNextListener;
import com.fenmevik.datapicker.rxretrofit.listener.exception.ApiException;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.SystemNetUtils;
import com.xinlan.utilstools.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import okhttp3.Response;

public class GetPlayUrlPresenter implements GetPlayUrlContract.Presenter, HttpOnNextListener {

    /**
     * Receives every result. onError, the network check and the getListData callback test it for
     * null before use, but onNext does not.
     */
    private GetPlayUrlContract.View mView;
    /**
     * Host activity, taken once in the constructor and passed to HttpManager and to the toast.
     */
    private RxAppCompatActivity rxa;

    /**
     * The view is cast to Fragment and its activity to RxAppCompatActivity, so any other view type
     * or host throws ClassCastException here. If the fragment is not yet attached, getActivity()
     * returns null and rxa stays null.
     */
    public GetPlayUrlPresenter(GetPlayUrlContract.View mView) {
        this.mView = mView;
        this.rxa = (RxAppCompatActivity) ((Fragment) mView).getActivity();
    }

    /**
     * One transcoded stream. Each quality field holds the URL for that quality, and streams maps
     * the same quality names to the same URLs.
     */
    public static class M3u8Bean {
        private int drm;
        private int isp2p;
        private String defaultrate;             //默认的清晰度
        /**
         * Stays null unless at least one stream entry had a recognised quality key.
         */
        private HashMap<String, String> streams;

        private String channel_name;
        private String type;

        /**
         * When several stream entries carry the same quality, the entry parsed last wins.
         */
        private String 标清;
        private String 高清;
        private String 超清;
        private String 蓝光;

        public String get蓝光() {
            return 蓝光;
        }

        public void set蓝光(String 蓝光) {
            this.蓝光 = 蓝光;
        }

        public HashMap<String, String> getStreams() {
            return streams;
        }

        public void setStreams(HashMap<String, String> streams) {
            this.streams = streams;
        }

        public String get标清() {
            return 标清;
        }

        public void set标清(String 标清) {
            this.标清 = 标清;
        }

        public String get高清() {
            return 高清;
        }

        public void set高清(String 高清) {
            this.高清 = 高清;
        }

        public String get超清() {
            return 超清;
        }

        public void set超清(String 超清) {
            this.超清 = 超清;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDefaultrate() {
            // A missing or empty value falls back to "标清", so callers always get a quality name.
            if (TextUtils.isEmpty(defaultrate)) {
                return "标清";
            }
            return defaultrate;
        }

        public void setDefaultrate(String defaultrate) {
            this.defaultrate = defaultrate;
        }

        public int getIsp2p() {
            return isp2p;
        }

        public void setIsp2p(int isp2p) {
            this.isp2p = isp2p;
        }

        public int getDrm() {
            return drm;
        }

        public void setDrm(int drm) {
            this.drm = drm;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public void setChannel_name(String channel_name) {
            this.channel_name = channel_name;
        }
    }

    /**
     * Returns null when the url array is empty, and otherwise returns one bean per url entry in
     * array order. Missing JSON levels make the chained getters return null, and the resulting
     * exception reaches onNext's catch.
     */
    private ArrayList<M3u8Bean> parsePlayUrl(String response) {
        // Only the first dispatch entry is read; any later ones are ignored.
        JSONObject channelData = JSON.parseObject(response)
                .getJSONObject("playurl")
                .getJSONArray("dispatch")
                .getJSONObject(0);

        JSONArray array = channelData.getJSONArray("url");
        JSONObject weight = channelData.getJSONObject("weight");         //解析weight

        // Both key-set reads refer to the same set; indexes serves only to size the two
        // collections below.
        Set<String> qualitys = weight.keySet();
        Iterator<String> qualitysIterator = qualitys.iterator();

        Set<String> set = weight.keySet();
        Object indexes[] = set.toArray();
        int indexSize = indexes.length;

        //Map<Integer, String> 在排序前记录, 格式为 <weightValue: weightKey>
        HashMap<Integer, String> qualityWeightMap = new HashMap<>(indexSize);

        //存放所有的wight值
        ArrayList<Integer> weightValueArrayList = new ArrayList<>(indexSize);

        //遍历weight
        while (qualitysIterator.hasNext()) {
            String weightKey = qualitysIterator.next();
            // The map is keyed by weight value, so if two qualities share a weight, the key
            // iterated later overwrites the earlier one.
            int weightValue = weight.getIntValue(weightKey);

            //保存 <weightValue: weightKey>
            qualityWeightMap.put(weightValue, weightKey);

            weightValueArrayList.add(weightValue);
        }
        // Sorting and then reversing gives descending weights. For example, weight {"x":10,"y":20}
        // becomes [20,10], so url entry 0 reads array "y" and entry 1 reads array "x".
        Collections.sort(weightValueArrayList);
        Collections.reverse(weightValueArrayList);

        ArrayList<M3u8Bean> urls = null;
        //有多少路直播转码
        int liveCount = array.size();

        // An empty url array yields null rather than an empty list, and onNext forwards that null
        // to the view.
        if (liveCount == 0) {
            return null;
        } else {
            //初始化arraylist
            urls = new ArrayList<>(liveCount);
        }

        //遍历每一路直播转码
        for (int i = 0; i < liveCount; i++) {
            JSONObject item = array.getJSONObject(i);

            //根据"排序后的weight"找出对应的streams
            String key = qualityWeightMap.get(weightValueArrayList.get(i));
            // Url entry i pairs with the i-th highest weight. If weight has fewer keys than url
            // has entries, get(i) throws IndexOutOfBoundsException, which onNext turns into a null
            // result.
            JSONArray streams = item.getJSONArray(key);

            //streams的个数
            int streamsCount = streams.size();

            M3u8Bean m3u8Bean = new M3u8Bean();
            // One map per url entry, shared by all its stream entries, so qualities from later
            // entries add to or replace those from earlier ones.
            HashMap<String, String> streamMap = new HashMap<>(4);

            for (int j = 0; j < streamsCount; j++) {
                JSONObject urlJSON = streams.getJSONObject(j);
                // Reset for each stream entry; it marks whether this entry had any of the four
                // quality keys.
                boolean populated = false;

                Set<String> resolutionKeys = urlJSON.keySet();
                //根据清晰度求路径, resolutionKeys [标清, defaultrate]
                for (String resolutionKey : resolutionKeys) {
                    String controlURL = urlJSON.getString(resolutionKey);

                    if ("标清".equals(resolutionKey)) {
                        m3u8Bean.set标清(controlURL);
                        populated = true;
                    } else if ("高清".equals(resolutionKey)) {
                        m3u8Bean.set高清(controlURL);
                        populated = true;
                    } else if ("超清".equals(resolutionKey)) {
                        m3u8Bean.set超清(controlURL);
                        populated = true;
                    } else if ("蓝光".equals(resolutionKey)) {
                        m3u8Bean.set蓝光(controlURL);
                        populated = true;
                    }

                    // Only the four known quality names go into streamMap; "defaultrate" and any
                    // other key are kept out.
                    if ("标清".equals(resolutionKey) || "高清".equals(resolutionKey) || "超清".equals(resolutionKey) || "蓝光".equals(resolutionKey)) {
                        streamMap.put(resolutionKey, controlURL);
                    }

                    // The default quality travels as an ordinary key inside a stream entry, next
                    // to the URLs.
                    if ("defaultrate".equals(resolutionKey)) {
                        m3u8Bean.setDefaultrate(controlURL);
                    }
                }

                // Because the same streamMap is set again on each matching entry, the bean ends up
                // with the map holding every entry's qualities.
                if (populated) {
                    m3u8Bean.setStreams(streamMap);
                }
            }

            urls.add(m3u8Bean);
        }
        return urls;
    }

    /**
     * Empty text, an empty url array and any parse exception all reach the view as
     * getPlayUrlSuccess(null), so the view sees one kind of failure.
     */
    @Override
    public void onNext(String resultString, String method) {
        try {
            if (!TextUtils.isEmpty(resultString)) {
                ArrayList<M3u8Bean> urls = parsePlayUrl(resultString);
                mView.getPlayUrlSuccess(urls);
            } else {
                mView.getPlayUrlSuccess(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mView.getPlayUrlSuccess(null);
        }
    }

    /**
     * Request failures give the same null result as a bad response.
     */
    @Override
    public void onError(ApiException e) {

        if (mView != null) {
            mView.getPlayUrlSuccess(null);
        }
    }

    /**
     * Sends an empty type to NewGetPlayUrlApi and otherwise works like the two-argument overload.
     */
    @Override
    public void getPlayUrl(String channelId) {
        // When offline, it shows a toast and reports null at once, so the view is not left waiting
        // for a callback that never comes.
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
            ToastUtils.show("网络不可用，请检查网络后再试。", rxa);
            if (mView != null) {
                mView.getPlayUrlSuccess(null);
            }
            return;
        }

        HttpManager manger = new HttpManager(this, rxa);
        // The response comes back through this presenter's onNext or onError.
        manger.doHttpDeal(new NewGetPlayUrlApi(channelId, ""));
    }

    @Override
    public void getPlayUrl(String channelId, String type) {
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
            ToastUtils.show("网络不可用，请检查网络后再试。", rxa);
            if (mView != null) {
                mView.getPlayUrlSuccess(null);
            }
            return;
        }
        HttpManager manger = new HttpManager(this, rxa);
        // A new HttpManager is built for each request, so calls made in a row do not share state.
        manger.doHttpDeal(new NewGetPlayUrlApi(channelId, type));
    }

    /**
     * Holds sections across calls. putAll replaces the keys returned this time, but a section that
     * failed on this call keeps its earlier value.
     */
    private Map<String, List<ViewTypeItem>> map = new HashMap<>();

    /**
     * Fetches the live channels, hot columns and TV news one after another on the IO scheduler. A
     * section whose fetch returns null is left out, so the map passed to the view may lack any of
     * the "tv_channel", "tv_column" and "tv_news" keys.
     */
    public void getListData() {
        Observable.fromCallable(new Callable<Map<String, List<ViewTypeItem>>>() {
            @Override
            public Map<String, List<ViewTypeItem>> call() throws Exception {
                Map<String, List<ViewTypeItem>> map = new HashMap<>();
                // Each fetch blocks, which is why the whole callable is subscribed on
                // Schedulers.io().
                TvRadioChannelBean.DataBean liveChannelList = getLiveChannelList();
                if (liveChannelList != null) {
                    List<ViewTypeItem> data = new ArrayList<>();
                    data.add(liveChannelList);
                    map.put("tv_channel", data);
                }
                NewslistTvColumnBean.DataDTO tvColumnData = getTvColumnData();
                if (tvColumnData != null) {

                    List<ViewTypeItem> data = new ArrayList<>();
                    // A header cell goes in front of the column data; its next URL "tv_vod" and
                    // its jump type come from the fetched data.
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean titleCell = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();
                    titleCell.setOriginLookType("999");
                    titleCell.setLookType("999");
                    titleCell.setLookTypeJump(tvColumnData.getViewType());
                    titleCell.setMoreType("666");
                    titleCell.setIsShowMore("1");
                    titleCell.setNextUrl("tv_vod");
                    titleCell.setName("热门栏目");
                    titleCell.setStyle(new NewBlueNewsColumnListEntity.DataBean.NodeListBean.StyleBean());
                    data.add(titleCell);

                    data.add(tvColumnData);
                    map.put("tv_column", data);
                }


                // The news section gets its own header cell, which has no "more" settings.
                List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> hotRankPlayData = getHotRankPlayData();
                if (hotRankPlayData != null) {
                    List<ViewTypeItem> data = new ArrayList<>();
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean bmPlayCell = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();
                    bmPlayCell.setOriginLookType("999");
                    bmPlayCell.setLookType("999");
                    bmPlayCell.setName("电视新闻");
                    bmPlayCell.setStyle(new NewBlueNewsColumnListEntity.DataBean.NodeListBean.StyleBean());
                    data.add(bmPlayCell);

                    // Each item gets the same display type and its index in the list, so item i
                    // records position i.
                    for (int i = 0; i < hotRankPlayData.size(); i++) {
                        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = hotRankPlayData.get(i);
                        contentsBean.setDisplayType("66666_look_tv_news_bottom");
                        contentsBean.setLooktvRankPlayPosition(i);
                        data.add(contentsBean);
                    }
                    map.put("tv_news", data);
                }
                return map;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Map<String, List<ViewTypeItem>>>() {
            @Override
            public void accept(Map<String, List<ViewTypeItem>> items) throws Exception {
                // Runs on the main thread, so the shared map is only changed there.
                map.putAll(items);
                if (mView != null) {
                    mView.getDataSuccess(map);
                }
            }
        });

    }


    /**
     * 获取直播节目
     * GET /portal/api/tvLive
     */
    private TvRadioChannelBean.DataBean getLiveChannelList() {
        // The request sends the client version, uuid, umid and terminal "1" as query parameters.
        String listUrl = CztvHttpRequest.SEVER + "/portal/api/tvLive";
        String responseContent;
        try {
            GetRequest<String> request = OkGo.<String>get(listUrl);
            request.params("clientVersion", NewsApplication.getAppVersion());
            request.params("uuid", NewsApplication.getUUID());
            request.params("umid", NewsApplication.getUMID());
            request.params("terminal", "1");

            // execute() is synchronous, so this must not run on the main thread; getListData calls
            // it from the IO scheduler.
            Response response = request.execute();
            if (response == null) {
                return null;
            }
            responseContent = response.body().string();
            if (StringUtil.isEmpty(responseContent)) {
                return null;
            }
            Gson gson = new Gson();
            TvRadioChannelBean type = gson.fromJson(responseContent, TvRadioChannelBean.class);
            // A response without data gives null, and getListData then leaves out the "tv_channel"
            // section.
            if (type != null && type.getData() != null) {
                return type.getData();
            }
            return null;
        } catch (Exception e) {
            // Any network or JSON failure is swallowed and reported as null.
            return null;
        }
    }

    /**
     * 电视新闻
     * GET /portal/api/bmHotPlay
     */
    public List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> getHotRankPlayData() {
        // The same parameters as the live channel request, plus the user id.
        String listUrl = CztvHttpRequest.SEVER + "/portal/api/bmHotPlay";
        String responseContent;
        try {
            GetRequest<String> request = OkGo.<String>get(listUrl);
            request.params("clientVersion", NewsApplication.getAppVersion());
            request.params("uuid", NewsApplication.getUUID());
            request.params("umid", NewsApplication.getUMID());
            request.params("terminal", "1");
            request.params("userId", NewsApplication.getmUserID());

            Response response = request.execute();
            if (response == null) {
                return null;
            }
            responseContent = response.body().string();
            if (StringUtil.isEmpty(responseContent)) {
                return null;
            }
            Gson gson = new Gson();
            NewBlueNewsColumnListEntity type = gson.fromJson(responseContent, NewBlueNewsColumnListEntity.class);
            // Only the first node's contents are returned, copied into a new list, and a response
            // with no nodes returns null.
            if (type != null && type.getData() != null && type.getData().getNodeList() != null && type.getData().getNodeList().size() > 0) {
                List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> beanList = new ArrayList<>();
                beanList.addAll(type.getData().getNodeList().get(0).getContents());
                return beanList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取热门栏目
     * GET /portal/api/hReplayRec
     */
    private NewslistTvColumnBean.DataDTO getTvColumnData() {

        // This request sends only the client version and the terminal.
        String listUrl = CztvHttpRequest.SEVER + "/portal/api/hReplayRec";
        String responseContent;
        try {
            GetRequest<String> request = OkGo.<String>get(listUrl);
            request.params("clientVersion", NewsApplication.getAppVersion());
            request.params("terminal", "1");

            Response response = request.execute();
            if (response == null) {
                return null;
            }
            responseContent = response.body().string();
            if (!TextUtils.isEmpty(responseContent)) {

                Gson gson = new Gson();
                NewslistTvColumnBean type = gson.fromJson(responseContent, NewslistTvColumnBean.class);
                // Data is accepted only when status is "0" and the broadcast channel list is
                // non-empty; anything else returns null.
                if (type != null && TextUtils.equals("0", type.getStatus()) && type.getData() != null && type.getData().getBroadcastChannelList() != null && type.getData().getBroadcastChannelList().size() > 0) {
                    return type.getData();
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
