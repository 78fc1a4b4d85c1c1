/*
 * Shows one channel of a vote topic as a paged two-column staggered grid of candidate cards, with
 * single-item voting, multi-select for a batch vote, and keyword search in a child fragment.
 * onCreate registers the result launcher, and onViewCreated runs initViews, then initListener,
 * then doRefresh. That order matters because initViews builds mAdapter and initListener attaches
 * listeners to it. Each page goes through requestData and then handlerData, which shares pageNum
 * with the load-more and error paths. The first page also stores mVoteTopicDetailBean, sets up the
 * search fragment and resets the selection. mListener is told about each fresh first page and each
 * selection change.
 */
package com.fenmevik.chinabluenews.votesubject;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.ui.IosLoadingLayout;
import com.fenmevik.chinabluenews.utils.MultipleHttpHandlerUtils;
import com.fenmevik.chinabluenews.votesubject.bean.MultipleVoteBean;
import com.fenmevik.chinabluenews.votesubject.bean.VoteDetailParam;
import com.fenmevik.chinabluenews.votesubject.bean.VoteSubjectProjectParam;
import com.fenmevik.chinabluenews.votesubject.bean.VoteTopicDetailBean;
import com.fenmevik.chinabluenews.votesubject.widget.CustomStaggeredGridLayoutManager;
import com.fenmevik.chinabluenews.votesubject.widget.VoteSubjectCustomLoadMoreView1;
import com.fenmevik.loadimage.image.GlideUtil;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

/**
 * 投票专题 -- 项目
 */
public class VoteSubjectProjectFragment extends BaseFragment {

    public static final int VOTE_SUBJECT_DETAIL_REQUEST_CODE = 886;
    /**
     * Registered in onCreate, because the Activity Result API must register launchers before the
     * fragment is started. Item clicks launch the detail screens through it, and its callback
     * writes the returned vote total back into the card.
     */
    private ActivityResultLauncher<Intent> startActivityLaunch;
    /**
     * Holds the response of the last successful first page. Selection, batch voting and the search
     * fragment read their vote rules from it (allow flag, min/max count, vote type), so it is null
     * until a first page loads.
     */
    public VoteTopicDetailBean mVoteTopicDetailBean;
    /**
     * Full-area state view for the list: loading on refresh, then empty, error or content.
     */
    @BindView(R.id.fragment_vote_subject_loadingId)
    IosLoadingLayout loadingLayout;
    /**
     * Separate overlay shown only while a batch vote from requestMultipleVote is in flight.
     */
    @BindView(R.id.fragment_vote_subject_ios_loadingId)
    IosLoadingLayout voteLoadingLayout;
    @BindView(R.id.fragment_vote_subject_recycleviewId)
    public RecyclerView recyclerView;
    @BindView(R.id.fragment_vote_subject_searchId)
    View searchView;
    @BindView(R.id.fragment_vote_subject_edittextId)
    EditText searchEditText;
    @BindView(R.id.fragment_vote_subject_search_closeId)
    View searchCloseView;
    @BindView(R.id.fragment_vote_subject_search_iconId)
    ImageView searchImg;
    /**
     * Hosts the search child fragment. Its visibility doubles as the flag that stops doRefresh and
     * requestData from touching the list underneath.
     */
    @BindView(R.id.fragment_vote_subject_search_conatinerId)
    ViewGroup searchContainer;

    /**
     * Channel configuration read by initViews, the click handlers and the vote calls, so it must
     * be non-null before the view is created.
     */
    VoteSubjectProjectParam mParam;

    VoteCardAdapter mAdapter;

    /**
     * Created lazily by initSearchFragment on the first non-empty first page, so searching does
     * nothing before then.
     */
    VoteSubjectSearchFragment searchFragment;

    /**
     * 1-based page of the current request. It is raised before a load-more request and lowered
     * again when that page comes back empty or fails. For example, if page 3 fails it drops back
     * to 2, so the next load-more asks for 3 again.
     */
    int pageNum = 1;
    /**
     * True when the first node's flag equals "1", and forced true when the first page is empty. It
     * is passed to the detail screen as "1" or "0".
     */
    boolean isOnlyShowVoteStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityLaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only a RESULT_OK return carries the extras below, so a cancelled detail screen
                // leaves the card untouched.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result != null && result.getData() != null) {
                        // The position is the one this fragment put into the launch intent. The -1
                        // defaults mark a missing extra.
                        int position = result.getData().getIntExtra("position", -1);
                        int number = result.getData().getIntExtra("number", -1);
                        if (mAdapter != null) {
                            VoteTopicDetailBean.DataDTO.NodeListDTO.ContentsDTO item = mAdapter.getItem(position);
                            // A missing or zero total is ignored, and the null check skips a
                            // position the adapter cannot resolve. Only that one card is redrawn.
                            if (item != null && number > 0) {
                                item.setCustomVoteTotalNumber(number);
                                mAdapter.notifyItemChanged(position);
                            }
                        }

                    }
                }
            }
        });
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // ARouter injection runs before ButterKnife binds the views, so any routed extras are in
        // place when onViewCreated starts reading fields.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first because it creates mAdapter, which initListener dereferences
        // immediately.
        initViews();
        initListener();
        doRefresh();
        // Reloads after a login broadcast, but only for the page the user is looking at. Hidden
        // pages keep their old list until they are refreshed another way.
        LiveEventBus.get("login_refresh_two_level", Object.class).observe(this, aBoolean -> {
            if (isAdded() && getContext() != null) {
                if (getUserVisibleHint()) {
                    doRefresh();
                }
            }
        });
    }

    public void doRefresh() {
        // While the search container is shown, the list underneath is not refreshed.
        if (searchContainer.getVisibility() == View.VISIBLE) {
            return;
        }
        // Restarting at page 1 and turning load-more off keeps a load-more request from mixing
        // with the refresh. handlerData turns it back on when the first page has items.
        pageNum = 1;
        if (mAdapter != null) {
            mAdapter.setEnableLoadMore(false);
        }
        loadingLayout.showOnlyLoading();
        requestData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the page hides search results and clears the keyword. It skips redrawing the
        // adapter, since the page is not visible.
        if (!isVisibleToUser) {
            closeSearchFragment(false, true);
        }
    }

    /**
     * Acts only while the search child is attached. isNeedRefreshAdapter redraws the visible cards
     * so selections made inside search show up in the grid, and isNeedClearKeyWordText also resets
     * the keyword box and its clear button.
     */
    public void closeSearchFragment(boolean isNeedRefreshAdapter, boolean isNeedClearKeyWordText) {
        if (isAdded() && getContext() != null && searchContainer != null) {
            if (searchFragment != null && searchFragment.getContext() != null && searchFragment.isAdded()) {
                searchContainer.setVisibility(View.GONE);
                if (mAdapter != null && isNeedRefreshAdapter) {
                    mAdapter.refreshCurrentWindow(recyclerView);
                }
                if (isNeedClearKeyWordText) {
                    searchCloseView.setVisibility(View.GONE);
                    // Clearing the text fires the TextWatcher, which calls this method again with
                    // (true, false). The second pass just hides the container again and redraws.
                    searchEditText.setText("");
                }
            }
        }
    }

    /**
     * Needs both searchFragment and mVoteTopicDetailBean, which handlerData sets together on the
     * first page. The current selection map and allow-vote flag are handed over before searching,
     * so both lists agree on what is checked.
     */
    public void doSearchRefresh(String keyWord) {
        if (searchFragment != null && searchFragment.isAdded()) {
            searchFragment.refreshSelectedMap(mAdapter.getMultipleSelectedMap(), mVoteTopicDetailBean.getData().isCustomAllowVote());
            searchFragment.doRefresh(keyWord);
            // An empty keyword still runs the search call but leaves the container hidden, so the
            // main grid stays in view.
            searchContainer.setVisibility(StringUtil.isNotEmpty(keyWord) ? View.VISIBLE : View.GONE);
            if (getActivity() != null && getActivity().getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard from whatever view holds focus once the search is
                // submitted.
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void requestData() {
        // Paging is paused while search results cover the list, so load-more from the grid cannot
        // change pageNum behind them.
        if (searchContainer.getVisibility() == View.VISIBLE) {
            return;
        }

        MultipleHttpHandlerUtils.getVoteListData(mParam, pageNum, new MultipleHttpHandlerUtils.Callback<VoteTopicDetailBean>() {
            @Override
            public void onSuccess(VoteTopicDetailBean result) {
                // Results that arrive after the fragment is detached are dropped, so no view is
                // touched.
                if (isDetached()) {
                    return;
                }
                handlerData(result);
            }

            @Override
            public void onError(String errorMsg) {
                if (isDetached()) {
                    return;
                }
                showError();
            }
        });
    }

    private void handlerData(VoteTopicDetailBean voteTopicDetailBean) {
        // The loading view is dismissed before anything else, so even the error and empty paths
        // below replace it.
        loadingLayout.showContent();
        // A status other than "0", or no body at all, counts as failure and goes through the same
        // rollback as a network error.
        if (voteTopicDetailBean == null || !TextUtils.equals(voteTopicDetailBean.getStatus(), "0")) {
            showError();
            return;
        }
        // The listener only hears about first pages, and it sees the new response before this
        // fragment swaps its own state.
        if (pageNum == 1 && mListener != null) {
            mListener.onRefresh(mParam.getPosition(), voteTopicDetailBean);
        }
        if (pageNum == 1) {
            this.mVoteTopicDetailBean = voteTopicDetailBean;
        }
        // Only the first node's contents are shown. A response with no node or an empty first node
        // is treated as having no items.
        if (voteTopicDetailBean.getData() != null
                && voteTopicDetailBean.getData().getNodeList() != null && voteTopicDetailBean.getData().getNodeList().size() > 0
                && voteTopicDetailBean.getData().getNodeList().get(0).getContents() != null && voteTopicDetailBean.getData().getNodeList().get(0).getContents().size() > 0) {
            if (pageNum == 1) {
                isOnlyShowVoteStatus = TextUtils.equals("1", voteTopicDetailBean.getData().getNodeList().get(0).getOnlyShowVoteStatus());
                // Each first page pushes the node's unit text and display flag into the search
                // fragment and the adapter, so a refresh can change them.
                initSearchFragment(voteTopicDetailBean.getData().getNodeList().get(0).getToolUrlSecond(), voteTopicDetailBean.getData().getNodeList().get(0).getOnlyShowVoteStatus());
                mAdapter.setData(voteTopicDetailBean.getData().getNodeList().get(0).getToolUrlSecond(), voteTopicDetailBean.getData().getNodeList().get(0).getOnlyShowVoteStatus(), voteTopicDetailBean.getData().getCustomVoteType());
                mAdapter.setEnableLoadMore(true);
                // A new first page replaces every item, so old selections are dropped. The
                // listener is then told about the now-empty selection.
                mAdapter.getMultipleSelectedMap().clear();
                if (mListener != null) {
                    mListener.onCheckedDataChange(mParam.getPosition(), mVoteTopicDetailBean, mAdapter.getMultipleSelectedMap());
                }
                mAdapter.setNewData(voteTopicDetailBean.getData().getNodeList().get(0).getContents());
            } else {
                mAdapter.addData(voteTopicDetailBean.getData().getNodeList().get(0).getContents());
                // Later pages are appended, and loadMoreComplete lets the adapter ask for the next
                // one.
                mAdapter.loadMoreComplete();
            }
        } else {
            if (pageNum == 1) {
                // An empty first page shows the empty state and marks the list as show-only.
                isOnlyShowVoteStatus = true;
                loadingLayout.showEmpty();
            } else {
                mAdapter.loadMoreEnd();
                // An empty later page means the end was reached. For example, if page 4 is empty,
                // pageNum returns to 3 and loadMoreEnd stops further requests.
                pageNum--;
            }
        }
    }

    public VoteTopicDetailBean getData() {
        return mVoteTopicDetailBean;
    }

    private void initViews() {
        voteLoadingLayout.setTopView(150);
        loadingLayout.setEmptyImage(R.drawable.theme_empty_content_two);
        loadingLayout.setTopView(80);
        // Two vertical columns. Cards of different heights are packed into staggered rows.
        CustomStaggeredGridLayoutManager staggeredGridLayoutManager = new CustomStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        //解决item闪烁
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // A zero change duration makes notifyItemChanged redraws of vote counts instant.
        recyclerView.getItemAnimator().setChangeDuration(0);
        // The adapter starts empty and is filled by handlerData through setNewData.
        mAdapter = new VoteCardAdapter(R.layout.item_vote_subject_recycleview_card, new ArrayList<VoteTopicDetailBean.DataDTO.NodeListDTO.ContentsDTO>(), mParam);
        mAdapter.closeLoadAnimation();
        mAdapter.setLoadMoreView(new VoteSubjectCustomLoadMoreView1());
        recyclerView.setAdapter(mAdapter);

        // onClick only searches while the search view's alpha is above zero, so it is made fully
        // opaque here.
        searchView.setAlpha(1f);

        // Loads the configured search icon, falling back to a local drawable on error.
        GlideUtil.loadImageForError(getActivity(), mParam.getSearchIconUrl(), searchImg, R.drawable.blue_pic);
    }

    private void initSearchFragment(String unit, String status) {
        // Runs from a network callback, so it returns if the fragment lost its activity in the
        // meantime.
        if (isDetached() || getActivity() == null) {
            return;
        }
        if (searchFragment == null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            // After the fragment is recreated, the child fragment manager may already hold the
            // search fragment under this tag, and that instance is reused instead of building a
            // second one.
            searchFragment = (VoteSubjectSearchFragment) fragmentManager.findFragmentByTag("VOTE_SUBJECT_SEARCH_TAG");
            if (searchFragment == null) {
                // The search fragment gets its own parameter object, copied field by field from
                // mParam, plus the vote type and maximum selection count from the stored
                // first-page response.
                VoteSubjectProjectParam voteSubjectProjectParam = new VoteSubjectProjectParam();
                voteSubjectProjectParam.setNeedUserInfo(mParam.isNeedUserInfo());
                voteSubjectProjectParam.setChannelId(mParam.getChannelId());
                voteSubjectProjectParam.setFatherChannelId(mParam.getFatherChannelId());
                voteSubjectProjectParam.setVoteUrl(mParam.getVoteUrl());
                voteSubjectProjectParam.setPosition(mParam.getPosition());
                voteSubjectProjectParam.setSingleTotalUrl(mParam.getSingleTotalUrl());
                voteSubjectProjectParam.setListThumbUp(mParam.getListThumbUp());
                voteSubjectProjectParam.setInfoThumbUp(mParam.getInfoThumbUp());
                voteSubjectProjectParam.setToolBackgroundUrl(mParam.getToolBackgroundUrl());
                voteSubjectProjectParam.setActivityStartTime(mParam.getActivityStartTime());
                voteSubjectProjectParam.setActivityEndTime(mParam.getActivityEndTime());
                voteSubjectProjectParam.setEnableYiDun(mParam.getEnableYiDun());
                searchFragment = (VoteSubjectSearchFragment) ARouter.getInstance()
                        .build("/news/subject_vote_search_fragment")
                        .withSerializable("data", voteSubjectProjectParam)
                        .withInt("type", mVoteTopicDetailBean.getData().getCustomVoteType())
                        .withInt("number", mVoteTopicDetailBean.getData().getCustomVoteMaxNum())
                        .navigation();
                searchFragment.setData(unit, status);
                // Selections made inside search are written back into the adapter and reported to
                // the listener, keeping one shared selection across both lists.
                searchFragment.setOnSearchCheckedChange((map) -> {
                    if (mAdapter != null) {
                        mAdapter.setMultipleSelectedMap(map);
                    }
                    if (mListener != null) {
                        mListener.onCheckedDataChange(mParam.getPosition(), mVoteTopicDetailBean, map);
                    }
                });
            }
            // Uses commitAllowingStateLoss because this runs after an asynchronous response and
            // may land after the host's state was saved.
            fragmentManager.beginTransaction().replace(R.id.fragment_vote_subject_search_conatinerId, searchFragment, "VOTE_SUBJECT_SEARCH_TAG")
                    .commitAllowingStateLoss();
        }

        // Reapplied on every first page, so even a reused search fragment shows the current unit
        // text and status.
        searchFragment.setData(unit, status);
    }

    private void initListener() {
        // The keyboard's search action goes through the same path as tapping the search icon.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchView.performClick();
                return true;
            }
            return false;
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while there is text. Any edit closes the old
                // results but keeps the typed keyword.
                searchCloseView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                closeSearchFragment(true, false);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores clicks on positions the adapter cannot resolve.
                if (adapter == null || adapter.getItem(position) == null) {
                    return;
                }
                VoteTopicDetailBean.DataDTO.NodeListDTO.ContentsDTO contentsDTO = (VoteTopicDetailBean.DataDTO.NodeListDTO.ContentsDTO) adapter.getItem(position);
                VoteDetailParam param = new VoteDetailParam();
                param.setTitle(contentsDTO.getTitle());
                // A sort value is sent only when the item has a news channel object. Otherwise it
                // stays null.
                param.setSort(contentsDTO.getNewsChannelVo() != null ? contentsDTO.getNewsSort() + "" : null);
                param.setPubId(contentsDTO.getPubId());
                param.setId(contentsDTO.getId());
                param.setVoteTotalNumber(contentsDTO.getCustomVoteTotalNumber());
                param.setVoteUrl(mParam.getVoteUrl());
                param.setChannelId(mParam.getChannelId());
                param.setFatherChannelId(mParam.getFatherChannelId());
                param.setSingleTotalUrl(mParam.getSingleTotalUrl());
                param.setToolUrlSecond(mAdapter.getmToolUrlSecond());
                // The share title is built as subject name, "-", channel name, a full-width colon,
                // then the item title.
                param.setShareTitle(mParam.getSubjectName() + "-" + mParam.getChannelName() + "：" + contentsDTO.getTitle());
                param.setShareUrl(mParam.getSubjectShareUrl());
                param.setInfoThumbUp(mParam.getInfoThumbUp());
                param.setToolBackgroundUrl(mParam.getToolBackgroundUrl());
                param.setOnlyShowVoteStatus(isOnlyShowVoteStatus ? "1" : "0");
                param.setActivityStartTime(mParam.getActivityStartTime());
                param.setActivityEndTime(mParam.getActivityEndTime());
                param.setEnableYiDun(mParam.getEnableYiDun());
                param.setNewsType(contentsDTO.getNewsType());
                // Vote type and maximum count come from the first-page response and are left unset
                // if it has not loaded.
                if (mVoteTopicDetailBean != null && mVoteTopicDetailBean.getData() != null) {
                    param.setVoteType(mVoteTopicDetailBean.getData().getCustomVoteType());
                    param.setVoteMaxNum(mVoteTopicDetailBean.getData().getCustomVoteMaxNum());
                }
                Intent intent = new Intent(getActivity(), VoteSubjectDetailActivity.class);
                // Items of the image-text news type open the news detail screen. Every other type
                // opens the vote detail screen.
                if (TextUtils.equals(contentsDTO.getNewsType(), "" + NewsType.IMAGE_TEXT.getType())) {
                    intent = new Intent(getActivity(), VoteSubjectNewsDetailActivity.class);
                }
                intent.putExtra("data", param);
                // The adapter position goes with the intent so the result callback can update the
                // same card.
                intent.putExtra("position", position);
                if (startActivityLaunch != null) {
                    startActivityLaunch.launch(intent);
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VoteTopicDetailBean.DataDTO.NodeListDTO.ContentsDTO contentsDTO = (VoteTopicDetailBean.DataDTO.NodeListDTO.ContentsDTO) adapter.getItem(position);
                switch (view.getId()) {
                    // Single-vote button on a card.
                    case R.id.item_vote_subject_praise_text_containerId:
                        if (adapter == null || adapter.getItem(position) == null) {
                            return;
                        }
                        // When the activity status equals either of the two fixed status texts,
                        // that text is shown as a toast and no vote is sent.
                        if (TextUtils.equals("活动未开始", mParam.getActivityStatus()) || TextUtils.equals("活动已结束", mParam.getActivityStatus())) {
                            ToastUtils.show(mParam.getActivityStatus());
                        } else {
                            VoteVerifyUtil.getInstance().voteSingle((AppCompatActivity) getActivity(), mParam.getVoteUrl(), mParam.getFatherChannelId(), mParam.getChannelId(),
                                    contentsDTO.getId(), mParam.getEnableYiDun(), null, null).setOnVoteVerifyListener(new VoteVerifyUtil.VoteVerifyListener() {
                                @Override
                                public void onSuccess(MultipleVoteBean multipleVoteBean) {
                                    if (multipleVoteBean == null || isDetached() || mAdapter == null) {
                                        return;
                                    }
                                    String message = "";
                                    // Either status "0" or code 200 counts as success. The card's
                                    // count then goes up by one locally instead of being reloaded,
                                    // and the integral request gets the item's pubId.
                                    if (TextUtils.equals(multipleVoteBean.getStatus(), "0") || multipleVoteBean.getCode() == 200) {
                                        CztvHttpRequest.getIntegral(mParam.getFatherChannelId(), contentsDTO.getPubId());
                                        contentsDTO.setCustomVoteTotalNumber(contentsDTO.getCustomVoteTotalNumber() + 1);
                                        mAdapter.notifyItemChanged(position);
                                        // The success toast is the node's unit text followed by
                                        // the success suffix.
                                        message = mAdapter.getmToolUrlSecond() + "成功";
                                    } else {
                                        message = multipleVoteBean.getMsg();
                                    }
                                    VoteVerifyUtil.getInstance().showToast(getActivity(), message);
                                }

                                @Override
                                public void onError(String errorMsg) {
                                    if (isDetached()) {
                                        return;
                                    }
                                    VoteVerifyUtil.getInstance().showToast(getActivity(), errorMsg);
                                }

                                @Override
                                public void onVerify(String randStr, String ticket, HashMap<String, Integer> verifyData) {
                                    // A verification challenge opens the single-vote verify
                                    // dialog, but only if the host is an AppCompatActivity.
                                    if (isDetached() || !(getActivity() instanceof AppCompatActivity)) {
                                        return;
                                    }
                                    VoteVerifyUtil.getInstance().showVerifyDialogSingle(((AppCompatActivity) getActivity()), randStr,
                                            mParam.getFatherChannelId(), mParam.getChannelId(), contentsDTO.getId());
                                }
                            });
                        }
                        break;
                    // Multi-select checkbox on a card.
                    case R.id.item_vote_subject_select_check:
                        try {
                            if (view instanceof ImageView) {
                                // Unselected users are stopped by the login check, and then by the
                                // daily allowance flag in the first-page response.
                                if (!LoginInterceptor.loginCheck()) {
                                    return;
                                }
                                if (!mVoteTopicDetailBean.getData().isCustomAllowVote()) {
                                    ToastUtil.showShort(getActivity(), "今日已无" + mVoteTopicDetailBean.getData().getNodeList().get(0).getToolUrlSecond() + "次数");
                                    return;
                                }
                                // The limit applies only to adding. For example, with a maximum of
                                // 3 and three items picked, tapping a fourth shows the toast,
                                // while tapping a picked one still removes it.
                                if (!mAdapter.getMultipleSelectedMap().containsKey(contentsDTO.getId()) && mAdapter.getMultipleSelectedMap().size() >= mVoteTopicDetailBean.getData().getCustomVoteMaxNum()) {
                                    ToastUtil.showShort(getActivity(), "最多可选" + mVoteTopicDetailBean.getData().getCustomVoteMaxNum() + "项");
                                    return;
                                }
                                if (mAdapter.getMultipleSelectedMap().containsKey(contentsDTO.getId())) {
                                    mAdapter.getMultipleSelectedMap().remove(contentsDTO.getId());
                                } else {
                                    // The map is keyed by item id, and each entry stores the
                                    // item's vote total at the moment it was picked.
                                    mAdapter.getMultipleSelectedMap().put(contentsDTO.getId(), contentsDTO.getCustomVoteTotalNumber());
                                }
                                if (mListener != null) {
                                    mListener.onCheckedDataChange(mParam.getPosition(), mVoteTopicDetailBean, mAdapter.getMultipleSelectedMap());
                                }
                                ((ImageView) view).setImageResource(mAdapter.getMultipleSelectedMap().containsKey(contentsDTO.getId()) ? R.drawable.vote_selected : R.drawable.vote_unselected);
                            }
                        } catch (Exception e) {
                        }
                        break;
                }
            }
        });

        // pageNum is raised before the request. showError or an empty response lowers it again.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                requestData();
            }
        }, recyclerView);

        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doRefresh();
            }
        });

        // Looks up two non-public methods once, so the scroll listener below can call them without
        // repeating the lookup.
        try {
            // 一定要设置为可访问的（父类StaggeredGridLayoutManager中此方法不是public），否则报错
            mCheckForGapMethod = StaggeredGridLayoutManager.class.getDeclaredMethod("checkForGaps");
            mCheckForGapMethod.setAccessible(true);
            mMarkItemDecorInsetsDirtyMethod = RecyclerView.class.getDeclaredMethod("markItemDecorInsetsDirty");
            mMarkItemDecorInsetsDirtyMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // After each scroll, checkForGaps on the staggered layout manager reports whether it had
        // to fix column gaps. Only then are the item decoration insets marked dirty, so their
        // offsets are recomputed for the reshuffled items.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // 上面两个字段都是前面准备工作要用到的
                    // 最后调用，就是手动为ItemDecoration计算offset值
                    boolean isInvoked = (boolean) mCheckForGapMethod.invoke(recyclerView.getLayoutManager());
                    if (isInvoked) {
                        mMarkItemDecorInsetsDirtyMethod.invoke(recyclerView);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    Method mCheckForGapMethod;
    Method mMarkItemDecorInsetsDirtyMethod;

    /**
     * A failed first page shows the full error view, whose retry runs doRefresh. A failed later
     * page undoes the page increment and shows the footer failure state, so retrying asks for the
     * same page again.
     */
    private void showError() {
        if (pageNum == 1) {
            loadingLayout.showError();
        } else {
            pageNum--;
            mAdapter.loadMoreFail();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.fragment_vote_subject_searchId, R.id.fragment_vote_subject_search_closeId})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_vote_subject_searchId:
                // Searches with whatever is in the box, including an empty string, which leaves
                // the results container hidden.
                if (view.getAlpha() > 0 && mParam != null) {
                    String voteSource = searchEditText.getText().toString();
                    doSearchRefresh(voteSource);
                }
                break;
            case R.id.fragment_vote_subject_search_closeId:
                // The close button hides results, redraws the grid and clears the keyword.
                closeSearchFragment(true, true);
                break;
        }
    }

    /**
     * Public entry point for submitting every selected item in one vote. It needs the first-page
     * response for the min and max rules.
     */
    public void requestMultipleVote() {
        try {
            // Too few selections stops here. For example, with a minimum of 2 and one item picked,
            // only the toast is shown.
            if (mAdapter.getMultipleSelectedMap().size() < mVoteTopicDetailBean.getData().getCustomVoteMinNum()) {
                com.xinlan.utilstools.ToastUtils.show("最少选择" + mVoteTopicDetailBean.getData().getCustomVoteMinNum() + "项", getActivity());
                return;
            }
            // The overlay stays up until one of the callbacks below hides it.
            voteLoadingLayout.showOnlyLoading();
            VoteVerifyUtil.getInstance().vote((AppCompatActivity) getActivity(), mParam.getVoteUrl(), mParam.getFatherChannelId(), mParam.getChannelId(),
                    mAdapter.getMultipleSelectedMap(), mParam.getEnableYiDun(), null, null).setOnVoteVerifyListener(new VoteVerifyUtil.VoteVerifyListener() {
                @Override
                public void onSuccess(MultipleVoteBean multipleVoteBean) {
                    try {
                        voteLoadingLayout.showContent();
                        // The overlay is hidden first, so a response arriving after the page was
                        // left still clears it.
                        if (!isAdded() || getActivity() == null || !getUserVisibleHint()) {
                            return;
                        }
                        String message = "";
                        // Stricter than the single vote: success here needs both code 200 and
                        // status "0".
                        if (multipleVoteBean.getCode() == 200 && TextUtils.equals("0", multipleVoteBean.getStatus())) {
                            message = mVoteTopicDetailBean.getData().getNodeList().get(0).getToolUrlSecond() + "成功";
                            // A successful batch clears the selection, tells the listener, and
                            // stores the server's updated allow-vote flag.
                            mAdapter.getMultipleSelectedMap().clear();
                            if (mListener != null) {
                                mListener.onCheckedDataChange(mParam.getPosition(), mVoteTopicDetailBean, mAdapter.getMultipleSelectedMap());
                            }
                            if (mVoteTopicDetailBean != null) {
                                mVoteTopicDetailBean.getData().setCustomAllowVote(multipleVoteBean.getData().getAllowVote());
                            }
                            StringBuilder sb = new StringBuilder();
                            // The server returns a total per item id. Every loaded card whose id
                            // appears gets its total replaced, and its pubId is appended with a
                            // trailing comma. For example, two matched cards give "p1,p2,".
                            HashMap<String, Integer> map = new HashMap();
                            for (MultipleVoteBean.DataDTO.ListDTO filed : multipleVoteBean.getData().getList()) {
                                map.put(filed.getItemId(), filed.getTotal());
                            }
                            for (VoteTopicDetailBean.DataDTO.NodeListDTO.ContentsDTO bean : mAdapter.getData()) {
                                if (map.get(bean.getId()) != null) {
                                    bean.setCustomVoteTotalNumber(map.get(bean.getId()));
                                    sb.append(bean.getPubId()).append(",");
                                }
                            }
                            // Closing search with a refresh redraws the visible cards, so the new
                            // totals appear.
                            closeSearchFragment(true, true);
                            CztvHttpRequest.getIntegral(mParam.getFatherChannelId(), sb.toString());
                        } else {
                            message = multipleVoteBean.getMsg();
                        }
                        VoteVerifyUtil.getInstance().showToast(getActivity(), message);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    // Errors and cancellation both hide the overlay. Only errors show a toast, and
                    // only while this page is attached and visible.
                    if (voteLoadingLayout != null) {
                        voteLoadingLayout.showContent();
                    }
                    if (isAdded() && getUserVisibleHint()) {
                        VoteVerifyUtil.getInstance().showToast(getActivity(), errorMsg);
                    }
                }

                @Override
                public void onCancel() {
                    if (isAdded() && getContext() != null && voteLoadingLayout != null) {
                        voteLoadingLayout.showContent();
                    }
                }

                @Override
                public void onVerify(String randStr, String ticket, HashMap<String, Integer> verify) {
                    try {
                        if (!isAdded() || !(getActivity() instanceof AppCompatActivity)) {
                            return;
                        }
                        // Before the verify dialog opens, the overlay is hidden and the dialog
                        // receives the current selection map to resubmit.
                        voteLoadingLayout.showContent();
                        VoteVerifyUtil.getInstance().showVerifyDialog((AppCompatActivity) getActivity(), randStr, ticket, mParam.getChannelId(), mAdapter.getMultipleSelectedMap());
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void bindData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vote_subject_project;
    }

    OnRefreshListener mListener;

    /**
     * Implemented by the host. onRefresh runs on each successful first page, and
     * onCheckedDataChange runs after every selection change, batch success and first-page reset.
     * Both receive the page position from mParam.
     */
    public interface OnRefreshListener {
        void onRefresh(int position, VoteTopicDetailBean voteTopicDetailBean);

        void onCheckedDataChange(int position, VoteTopicDetailBean voteTopicDetailBean, HashMap<String, Integer> map);
    }

    /**
     * Only one listener is held. A later call replaces the earlier one, and callbacks are skipped
     * while it is null.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.mListener = listener;
    }
}
