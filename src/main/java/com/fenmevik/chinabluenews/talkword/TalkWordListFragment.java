/*
 * Shows one talk topic's article list with pull-to-refresh and paging. onViewCreated wires the
 * adapter, loading layout and refresh layout, then calls refresh. Refresh, loadMore, the retry
 * button and the adapter's pull-black callback all lead into getData. getData reads the
 * disinterest list and a page of articles off the main thread, removes posts by those users, adds
 * avatar skin URLs and applies the result on the main thread. mCurrentPage is the shared page
 * state: loadMore raises it before fetching, refresh resets it to 1, and getData drops results
 * whose page no longer matches it.
 */
package com.fenmevik.chinabluenews.talkword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.bluemediamain.map.AvatarAndSkinBean;
import com.fenmevik.chinabluenews.bluemediamain.map.UserDisinterestListBean;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.OnUserPullBlack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class TalkWordListFragment extends BaseFragment {
    /**
     * Passed to the adapter once, when the view is created, and sent with every article request.
     */
    private String mRequestId;//模块id
    /**
     * Given to the adapter only when a page-1 result is applied, so a new value takes effect on
     * the next refresh.
     */
    private String mCurTalkWordId;
    /**
     * 1-based page of the latest request; getData compares the page it captured against this value
     * to detect superseded results.
     */
    private int mCurrentPage = 1;

    private RecyclerView recyclerView;
    private LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;
    private TalkWordListAdapter mAdapter;
    /**
     * The single end-of-list item (view type "last") appended when a later page comes back empty.
     * Holding it means repeated empty pages add it only once, and it is cleared when page 1 is
     * applied.
     */
    TalkWordDetailBean.DataBean.TalkWordsNewsBean mShowLastBean;


    public void setOnShowContentListenner(OnShowContentListenner listenner) {
        this.listenner = listenner;
    }

    /**
     * Called for every page-1 result before the superseded-page check, so it can receive null
     * topic info or info from a request that was replaced.
     */
    OnShowContentListenner listenner;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // The adapter takes mRequestId here, so setRequestId has to be called before the view is
        // created for the adapter to see it.
        mAdapter = new TalkWordListAdapter(view.getContext(), mRequestId);
        // None of these callbacks does anything, so item clicks have no effect at this level.
        mAdapter.setIBindingItemClickListener(new IBindingItemClickListener() {
            @Override
            public void handlerChildViewDetached(RecyclerView childDetachedView, View pencial) {

            }

            @Override
            public void onItemClicked(int position, Object element) {

            }

            @Override
            public void onItemClicked(int position, Object element, ViewGroup viewParent, ViewGroup rlTextParent) {

            }

            @Override
            public void onItemClicked(int position, Object element, RecyclerView.Adapter adapter) {

            }

            @Override
            public void stopPlayer() {

            }
        });
        recyclerView.setAdapter(mAdapter);
        // Blocking a user reloads page 1. getData fetches the disinterest list again on each call,
        // so the new list leaves out that user's posts.
        mAdapter.setOnUserPullBlack(new OnUserPullBlack() {
            @Override
            public void onPullBlack() {
                refresh();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loadingLayout = (LoadingLayout) findViewById(R.id.base_loading_view);
        loadingLayout.setTopView(100);
        loadingLayout.setEmptyImage(R.mipmap.theme_empty_works);
        // A retry after an error starts again from page 1.
        loadingLayout.setOnRetryClickListener(v -> refresh());
        loadingLayout.setErrorImage(com.soldemex.trafficsound.R.mipmap.theme_bg_talk_unexist);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setEnableRefresh(true);
        if (refreshLayout != null) {
            // The first load starts as soon as the view exists and always asks for page 1.
            refresh();
        }

    }

    /**
     * First fetches the user's disinterest list, then the requested page of articles, both on the
     * io scheduler. Results are applied on the main thread. Every failure path yields an empty
     * DataBean, whose null talk-word info leads to the error state. A later page that fails keeps
     * the list and steps the page counter back.
     */
    public void getData() {
        // The page is captured now so that the io work and the main-thread result both refer to
        // the request that was started, even if loadMore or refresh change mCurrentPage meanwhile.
        final int page = mCurrentPage;
        // A one-element array, because an anonymous class can only capture effectively final
        // locals. The io thread sets the flag and the main thread reads it.
        final boolean[] stepBack = {false};
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // A missing or empty body becomes "", so the stream never carries null, and the
                // later filtering step reads "" as no blocked users.
                String body = CztvHttpRequest.getUserDisinterestListForMain();
                if (!StringUtil.isNotEmpty(body)) {
                    return "";
                }
                return body;
            }
        }).subscribeOn(Schedulers.io()).map(new Function<String, TalkWordDetailBean.DataBean>() {
            @Override
            public TalkWordDetailBean.DataBean apply(String s) throws Exception {
                // Runs after the disinterest request completes and receives its body as s.
                try {
                    // Runs on the io thread, so it uses the page captured in getData.
                    String body = CztvHttpRequest.getTalkTopicArticles(page + "", mRequestId);
                    //重新构造换肤，头像url
                    if (!TextUtils.isEmpty(body)) {
                        TalkWordDetailBean bean = JSONObject.parseObject(body, TalkWordDetailBean.class);
                        // A status other than "0" does not set stepBack, unlike an empty body or
                        // an exception. Its empty DataBean has no topic info, so any page, not
                        // only page 1, ends in the error state.
                        if ("0".equals(bean.getStatus())) {
                            // A parse failure of the disinterest body inside this call throws into
                            // the catch below and is handled like any request failure.
                            addCustomAvatarSkinUrlByUserId(bean, s);
                            return bean.getData();
                        } else {
                            return new TalkWordDetailBean.DataBean();
                        }
                    } else {
                        // An empty body steps the page back on the main thread, so the next
                        // loadMore asks for the same page again. Page 1 is never stepped back.
                        stepBack[0] = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    stepBack[0] = true;
                }
                return new TalkWordDetailBean.DataBean();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TalkWordDetailBean.DataBean>() {
            @Override
            public void accept(TalkWordDetailBean.DataBean bean) {

                // The refresh or load-more animation is finished before the superseded-page check,
                // so the spinner stops even for dropped results.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                    if (listenner != null) {
                        listenner.onShowContent(bean.getTalkWordInfo());
                    }
                } else {
                    refreshLayout.finishLoadMore();
                }
                // A result for a page that is no longer current is dropped.
                if (page != mCurrentPage) {
                    return;
                }
                // A failed later page keeps the list and steps the counter back for a retry.
                if (stepBack[0] && page > 1) {
                    mCurrentPage = page - 1;
                    return;
                }
                // Page 1 failures also arrive here, because page 1 is never stepped back.
                if (bean.getTalkWordInfo() == null || TextUtils.isEmpty(bean.getTalkWordInfo().getPubId())) {
                    loadingLayout.showError();
                    return;
                }
                List<TalkWordDetailBean.DataBean.TalkWordsNewsBean> newsList = new ArrayList<>();

                newsList.addAll(bean.getTalkWordsNews());
                // An empty page only shows the empty state when the adapter has no items. If the
                // adapter already holds items, page 1 clears them through resetAll and a later
                // page appends the end marker.
                if (newsList.size() == 0) {
                    if (mAdapter != null && mAdapter.getItemCount() == 0) {
                        loadingLayout.showEmpty();
                        return;
                    }
                }
                loadingLayout.showContent();
                if (mCurrentPage == 1) {
                    if (mShowLastBean != null) {
                        mShowLastBean = null;
                    }
                    mAdapter.setCurTalkWordId(mCurTalkWordId);
                    // Replaces the whole list, which also removes any end marker; that is why
                    // mShowLastBean is nulled just before.
                    mAdapter.resetAll(newsList);
                } else {
                    if (newsList.size() > 0) {
                        mAdapter.getData().addAll(newsList);
                    } else {
                        // Example: page 3 returns nothing, so the marker is added. loadMore then
                        // asks for page 4, which also returns nothing; mShowLastBean is already
                        // set, so nothing more is appended.
                        if (mShowLastBean == null) {
                            mShowLastBean = new TalkWordDetailBean.DataBean.TalkWordsNewsBean();
                            mShowLastBean.setViewType("last");
                            newsList.add(mShowLastBean);
                            mAdapter.getData().addAll(newsList);
                        }

                    }
                }
                // A single full notify covers the reset, append and marker cases.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Runs on the io thread inside getData and does nothing when the response has no news.
     * Example: disinterest data ["u1"] and posts by u1, u2 and u1 leave only the post by u2. The
     * avatar request then gets {u2: "1"}, and u2's post gets a skin URL if the response has an
     * entry for u2.
     */
    private void addCustomAvatarSkinUrlByUserId(TalkWordDetailBean bean, String s) {
        if (bean != null && bean.getData() != null && bean.getData().getTalkWordsNews() != null && bean.getData().getTalkWordsNews().size() != 0) {
            List<TalkWordDetailBean.DataBean.TalkWordsNewsBean> list = bean.getData().getTalkWordsNews();
            //去除黑名单
            Map<String, String> userDisinterestMap = null;
            // s is "" when the disinterest request returned nothing; in that case no posts are
            // removed.
            if (!TextUtils.isEmpty(s)) {
                UserDisinterestListBean userDisinterestListBean = JSONObject.parseObject(s, UserDisinterestListBean.class);
                // A status other than "0" or an empty id list leaves the map null, which skips
                // both removal passes.
                if (TextUtils.equals("0", userDisinterestListBean.getStatus()) && userDisinterestListBean.getData() != null && userDisinterestListBean.getData().size() > 0) {
                    userDisinterestMap = new HashMap<>();
                    for (String userId : userDisinterestListBean.getData()) {
                        userDisinterestMap.put(userId, "1");
                    }
                }
            }
            if (userDisinterestMap != null) {
                // Removes items from the response's own list in place, so the DataBean that
                // getData returns is already filtered.
                Iterator<TalkWordDetailBean.DataBean.TalkWordsNewsBean> blocked = list.iterator();
                while (blocked.hasNext()) {
                    if (userDisinterestMap.containsKey(blocked.next().getUserId())) {
                        blocked.remove();
                    }
                }
            }
            // Keys are the remaining user ids; the HashMap merges duplicates, so each user is
            // requested once.
            Map<String, String> params = new HashMap<>();
            for (TalkWordDetailBean.DataBean.TalkWordsNewsBean itemBean : list) {
                params.put(itemBean.getUserId(), "1");
            }
            // A failed avatar request or parse is only logged. The posts stay filtered but get no
            // skin URLs.
            try {
                String userInfojson = CztvHttpRequest.getNewAvatarForMain(params);
                if (userInfojson != null) {
                    AvatarAndSkinBean newAvatarBean = JSONObject.parseObject(userInfojson, AvatarAndSkinBean.class);
                    if (newAvatarBean != null && TextUtils.equals("0", newAvatarBean.getStatus()) && newAvatarBean.getData() != null && newAvatarBean.getData().size() > 0) {
                        // Blacklisted posts are also removed before the avatar lookup, so
                        // filtering does not depend on it. The iterator is
                        // used so removal during the loop does not throw.
                        Iterator<TalkWordDetailBean.DataBean.TalkWordsNewsBean> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            TalkWordDetailBean.DataBean.TalkWordsNewsBean newsBean = iterator.next();
                            if (userDisinterestMap != null && userDisinterestMap.containsKey(newsBean.getUserId())) {
                                iterator.remove();
                                continue;
                            }
                            // Only users with a non-null entry get a value; every other post keeps
                            // the customAvatarSkinUrl it already had.
                            if (newAvatarBean.getData().containsKey(newsBean.getUserId()) && newAvatarBean.getData().get(newsBean.getUserId()) != null) {
                                newsBean.setCustomAvatarSkinUrl("" + newAvatarBean.getData().get(newsBean.getUserId()).getNewAvatar());

                            }
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.talk_word_fragment;
    }

    @Override
    public void bindData() {

    }

    /**
     * Advances the page before fetching. getData steps it back if the response body is empty or
     * the request fails.
     */
    public void loadMore() {
        mCurrentPage++;
        getData();
    }

    public void refresh() {
        // A later-page result still in flight no longer matches mCurrentPage and is dropped when
        // it arrives.
        mCurrentPage = 1;
        getData();
    }

    /**
     * Implemented by the host to receive the topic info; it is called only for page-1 results.
     */
    public interface OnShowContentListenner {
        void onShowContent(TalkWordDetailBean.DataBean.TalkWordInfoBean talkWordInfo);
    }


    /**
     * Must be set before onViewCreated for the adapter to receive it; getData reads the field on
     * every request.
     */
    public void setRequestId(String s) {
        this.mRequestId = s;
    }

    public void setCurTalkWordId(String s) {
        this.mCurTalkWordId = s;
    }
}
