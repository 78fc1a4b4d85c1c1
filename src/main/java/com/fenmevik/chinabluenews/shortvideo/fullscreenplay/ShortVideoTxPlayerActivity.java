/*
 * Plays a vertical, full-screen pager of short videos. The list comes from one of three sources
 * chosen in routerData: a detail id fetched through the presenter, a list handed over through the
 * OverallConfig singleton, or the list already held by a column presenter that ShortVideoManager
 * looks up by the "desc" key. onCreate must inject router extras, bind views, build the presenter
 * and create the adapter before routerData runs, because routerData reads all of them. A
 * page-change callback pauses and resumes each page's fragment, asks for more data near the end
 * and saves the settled index in ShortVideoManager. makeList and makeList2 set each item's next
 * title, which links the adapter's last item to the first new one.
 */
package com.fenmevik.chinabluenews.shortvideo.fullscreenplay;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.bluemediamain.map.mvp.BasePresenter;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.GetMoreListPresenter;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.NewsColumnListPresenter;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.shortvideo.ShortVideoTxPlayerAdapterTwo;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.liteav.demo.superplayer.interal.BlueVideoIntegralManager;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/short_video/tx_player_activity")
public class ShortVideoTxPlayerActivity extends BaseActivity implements ShortVideoTxPlayerContract.View {
    /**
     * Holds the last selected page. onPageSelected ignores a repeat of this value. It starts at 0,
     * so an initial selection of page 0 does nothing, and the scroll-state callback uses it to
     * find the current fragment.
     */
    private int mCurPos;//当前position
    /**
     * Rises before each load-more request, so the first extra request asks for page 2. The load
     * callbacks show the error or empty state only while this is still 1.
     */
    private int pageNum = 1;
    @BindView(R.id.activity_shortvideo_txplayer_viewpager2Id)
    ViewPager2 viewPager;
    ShortVideoTxPlayerAdapterTwo adapter;
    public ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> mOutSideData;
    /*
   * 数据来源
   * */
    private String dataMode = "-1";//1:按详情id加载;2:外部传入列表;3:外部传入列表并可加载更多;4:短视频列表
    @Autowired(name = "id")
    String newDetailId;//详情id 参数
    /**
     * When true, routerData takes the detail-id path before it looks at any list in OverallConfig.
     */
    @Autowired(name = "is_boolead")
    boolean isUserNewsDetailId;
    /**
     * Put in the extras with withSerializable by the list-taking start. If it is non-empty and a
     * list was passed in, the data mode becomes "3".
     */
    @Autowired(name = "url")
    public String mMoreUrl;//更多接口
    /**
     * The cursor sent with each "3"-mode request. It is replaced by the pubId of the last item in
     * each non-empty response.
     */
    String mLastPubId;//最后一条的pubId
    @Autowired(name = "desc")
    public String className;//短视频列表presenter的key
    /**
     * Stops a second load-more from starting while one is pending. The load callbacks set it back
     * to false.
     */
    private boolean isMoreLoading = false;
    @BindView(R.id.short_video_guide_group)
    View mGuide;
    @BindView(R.id.iv_right_slide)
    ImageView ivRightSlide;
    /**
     * Guide overlay progress: the first tap moves 0 to 1, the second moves 1 to 2, and the third
     * hides the overlay.
     */
    int step = 0;
    @BindView(R.id.iv_up_slide)
    ImageView ivUpSlide;
    @BindView(R.id.iv_seekbar_slide)
    View ivSeekbarSlide;
    /**
     * Created in onCreate before routerData, which sends the first detail or column request
     * through it.
     */
    ShortVideoTxPlayerPresenter shortVideoTxPlayerPresenter;

    /**
     * 按列表key打开
     */
    public static void start(String desc, Context context) {
        // Passes only "desc", so routerData takes the "4" list path unless a list is still waiting
        // in OverallConfig.
        ARouter.getInstance()
                .build("/short_video/tx_player_activity")
                .withString("desc", desc)
                .navigation(context);
    }

    /**
     * 按新闻详情id打开
     */
    public static void start(String id, boolean isBoolean, Context context) {
        // The flag goes in as "is_boolead". Only when it is true does routerData load the detail
        // by this id.
        ARouter.getInstance()
                .build("/short_video/tx_player_activity")
                .withString("id", id)
                .withBoolean("is_boolead", isBoolean)
                .navigation(context);
    }

    /**
     * 传入视频列表及更多接口打开
     */
    public static void start(String desc,
                             ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> list,
                             String url, Context context) {
        // The list travels through the singleton, not the extras. routerData in the new activity
        // reads it and then clears it.
        OverallConfig.getInstance().setContentsBeanActivityIntentList(list);
        ARouter.getInstance()
                .build("/short_video/tx_player_activity")
                .withSerializable("url", url)
                .withString("desc", desc)
                .navigation(context);
    }

    /**
     * Not calling super keeps the activity and its fragments from writing state to the bundle, so
     * a re-created activity builds its pages again through routerData.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //不保存状态
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortvideo_txplayer);
        // Must run before routerData, which reads the injected id, flag, url and desc fields.
        ARouter.getInstance().inject(this);
        // Binds viewPager and the guide views that initGuildDialog and initView use next.
        ButterKnife.bind(this);
        FinalStatusBarUtil.setDarkMode(this);
        shortVideoTxPlayerPresenter = new ShortVideoTxPlayerPresenter(this, this);
        initGuildDialog();
        // Creates the adapter before routerData adds data to it.
        initView();
        routerData();

        // While the app's picture-in-picture player is active, posts "pause" on that channel so
        // its subscribers pause.
        if(AppPlayerManager.isInPictureInPictureMode){
            LiveEventBus.get("PictureInPictureActions").post("pause");
        }
    }

    @BindView(R.id.activity_shortvideo_txplayer_loadingId)
    LoadingLayout loadingLayout;

    private void initView() {
        // The listener removes itself the first time it fires, so it runs only once. It requests
        // focus again only if the pager already holds it.
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (viewPager != null) {
                    viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (viewPager.hasFocus()) {
                        viewPager.requestFocus();
                    }
                }
            }
        });

        new ArrayList<>();
        // The callback moves on one page with animation unless the current page is the last. With
        // 3 items and item 2 showing, nothing happens.
        adapter = new ShortVideoTxPlayerAdapterTwo(this, false, "SHORT_VIDEO_ACTIVITY", () -> {
            //上滑
            if (viewPager.getCurrentItem() < adapter.getData().size() - 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
        });
        // Keeps three pages on each side of the current one alive, so the nearby fragments can
        // still be fetched with getFragment.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private boolean mIsReverseScroll;
            private int mCurItem;

            /**
             * 监听页面滚动事件
             * 此处的这两个参数都是position 开始的position是0。当从第一页滑到第二页的时候，这个position会都变为1。
             * positionOffset表示从一个页面滑向另一个页面的趋势，从0变到1在变到0，一个来回就是滑动了一页。
             * @param position
             * @param positionOffset 当前页面偏移的百分比
             * @param positionOffsetPixels 当前页面偏移的像素位置
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Scroll direction is judged against mCurItem, the item recorded when dragging
                // started.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = (position < mCurItem) ? true : false;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == mCurPos) {
                    return;
                }
                mCurPos = position;
                //接近末尾时加载更多
                if (TextUtils.equals("3", dataMode)) {
                    // Loads more when the list size minus the selected position is below five.
                    // With 12 items, selecting page 8 gives 4, so page pageNum+1 is requested
                    // after mLastPubId.
                    if (adapter != null && adapter.getData().size() - position < 5 && !isMoreLoading) {
                        isMoreLoading = true;
                        pageNum++;
                        shortVideoTxPlayerPresenter.getColumnNews(mMoreUrl, mLastPubId, pageNum);
                    }
                } else if (TextUtils.equals("4", dataMode)) {
                    // For a GetMoreListPresenter whose first node's isPageUpDown is not "1",
                    // paging is off and this returns. Any exception in that lookup, such as an
                    // empty node list, is swallowed, and the load-more check still runs.
                    try {
                        BasePresenter basePresenter = ShortVideoManager.getInstance().getNewsColumnListPresenter(className);
                        //不支持上下翻页时不加载更多
                        if (basePresenter != null && basePresenter instanceof GetMoreListPresenter
                                && !((GetMoreListPresenter) basePresenter).getResultsBeans().getData().getNodeList().get(0).getIsPageUpDown().equals("1")) {
                            return;
                        }
                    } catch (Exception e) {

                    }
                    if (adapter != null && adapter.getData().size() - position < 5 && !isMoreLoading) {
                        isMoreLoading = true;
                        pageNum++;
                        // The presenter's result comes back through the OnLoadMoreOver set in
                        // handlerListVideoData, and that callback clears isMoreLoading.
                        if (StringUtil.isNotEmpty(className)) {
                            ShortVideoManager.getInstance().getNewsColumnListPresenter(className).onLoadMore();
                        }
                    }
                }
            }

            // The position at which the last idle state was handled. Starting at -1 makes the
            // first idle count as a new page.
            int SCROLL_STATE_IDLE_POSITION = -1;

            /**
             * 滚动状态改变时调用
             * 会执行SCROLL_STATE_DRAGGING、SCROLL_STATE_SETTLING 和SCROLL_STATE_IDLE
             * 三种状态中的一种，具体的数值在0-2之间。SCROLL_STATE_DRAGGING表示用户拖动事件，
             * SCROLL_STATE_IDLE表示空闲状态
             * @param state
             */
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {//拖动
                    // Records the item before the drag and pauses the current fragment's playback
                    // while the user drags.
                    mCurItem = viewPager.getCurrentItem();//记录滑动前
                    if (adapter != null && adapter.getFragment(mCurPos) != null) {
                        adapter.getFragment(mCurPos).onDraggingPause();
                    }

                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    //无滑动
                    boolean resume = SCROLL_STATE_IDLE_POSITION == mCurPos ? false : true;

                    SCROLL_STATE_IDLE_POSITION = mCurPos;
                    if (adapter != null && adapter.getFragment(SCROLL_STATE_IDLE_POSITION) != null) {

                        adapter.getFragment(SCROLL_STATE_IDLE_POSITION).onViewpagerResume(resume);
                    }


                    // In the list modes, saves the resting index so a later open of this screen
                    // can start on it.
                    if (TextUtils.equals("4", dataMode) || TextUtils.equals("3", dataMode)) {
                        ShortVideoManager.getInstance().setIndex(SCROLL_STATE_IDLE_POSITION);
                    }
                }
            }


        });


    }


    /**
     * 处理数据
     */
    private void routerData() {
        // Order of choice: the detail id, then a list passed in from outside, then the list held
        // by the shared column presenter.
        mOutSideData = OverallConfig.getInstance().getContentsBeanActivityIntentList();
        if (isUserNewsDetailId) {
            dataMode = "1";
            shortVideoTxPlayerPresenter.getNewsDetail(newDetailId);
        } else if (mOutSideData != null) {
            // Clears the singleton so a later launch does not pick up the same list again.
            OverallConfig.getInstance().setContentsBeanActivityIntentList(null);
            handlerOutsideVideoData();
        } else {
            handlerListVideoData();
        }


        // 设置短视频状态
        ShortVideoManager.getInstance().setVisible(true);
    }

    /**
     * 处理外部直接传入视频的数据
     */
    private void handlerOutsideVideoData() {
        // Sets the next titles before adding. On the first fill the adapter is empty, so only
        // links inside the list are set.
        makeList2(mOutSideData);
        adapter.addData(mOutSideData);
        // Goes to the saved index without animation, but only if that index fits inside the list.
        if (adapter != null && adapter.getData().size() > ShortVideoManager.getInstance().getIndex()) {
            viewPager.setCurrentItem(ShortVideoManager.getInstance().getIndex(), false);
        }
        // With a more-url, the first extra page is asked for at once: pageNum becomes 2 and the
        // cursor is the pubId of the last item passed in.
        if (StringUtil.isNotEmpty(mMoreUrl)) {
            dataMode = "3";
            pageNum++;
            isMoreLoading = true;
            mLastPubId = mOutSideData.get(mOutSideData.size() - 1).getPubId();
            shortVideoTxPlayerPresenter.getColumnNews(mMoreUrl, mLastPubId, pageNum);
        } else {
            // Without a more-url the list is fixed, and the saved index is set back to 0.
            dataMode = "2";
            ShortVideoManager.getInstance().setIndex(0);
        }

    }

    private void handlerListVideoData() {
        dataMode = "4";

        // Copies the presenter's current content items, then listens for its later load-more
        // results.
        BasePresenter basePresenter = ShortVideoManager.getInstance().getNewsColumnListPresenter(className);
        if (basePresenter != null && basePresenter instanceof NewsColumnListPresenter) {
            NewsColumnListPresenter presenter = (NewsColumnListPresenter) basePresenter;
            List<ViewTypeItem> voList = presenter.getData();
            ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean>  list = makeList(voList);
            if (adapter != null) {
                adapter.addData(list);
            }
            // The callback is held by the shared presenter, which is why onDestroy sets it back to
            // null.
            presenter.setLoadMoreOver(new NewsColumnListPresenter.OnLoadMoreOver() {
                @Override
                public void onLoadMore(NewBlueNewsColumnListEntity news) {
                    try {
                        isMoreLoading = false;
                        // Checks the chain down to the first node's contents. An empty node list
                        // still throws on get(0), and the catch swallows it.
                        if (adapter == null || viewPager == null || isDestroyed() || news == null || news.getData() == null || news.getData().getNodeList() == null
                                || news.getData().getNodeList().get(0) == null || news.getData().getNodeList().get(0).getContents() == null)
                            return;
                        adapter.addData(makeList2(news.getData().getNodeList().get(0).getContents()));
                    } catch (Exception e) {

                    }
                }
            });
        } else if (basePresenter != null && basePresenter instanceof GetMoreListPresenter) {
            GetMoreListPresenter presenter = (GetMoreListPresenter) basePresenter;
            List<ViewTypeItem> voList = presenter.getData();
            ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean>  list = makeList(voList);
            if (adapter != null) {
                adapter.addData(list);
            }
            presenter.setLoadMoreOver(new GetMoreListPresenter.OnLoadMoreOver() {
                @Override
                public void onLoadMore(NewBlueNewsColumnListEntity news) {
                    try {
                        isMoreLoading = false;
                        // Checks less than the other branch. A null deeper in the response throws
                        // and is swallowed by the catch.
                        if (adapter == null || viewPager == null || isDestroyed() || news == null) {
                            return;
                        }
                        adapter.addData(makeList2(news.getData().getNodeList().get(0).getContents()));
                    } catch (Exception e) {

                    }
                }
            });
        }

        // Runs after the adapter is filled so the saved index can be compared with the real list
        // size.
        if (adapter != null && adapter.getData().size() > ShortVideoManager.getInstance().getIndex()) {
            viewPager.setCurrentItem(ShortVideoManager.getInstance().getIndex(), false);
        }
    }
    /**
     * Keeps only the ContentsBean entries and sets each one's next title from the item that
     * follows it, if that item is also a ContentsBean. For [A, X, B], where X is another type, it
     * returns [A, B] and A gets no next title. The adapter's last item is linked only when entry 0
     * is a ContentsBean.
     */
    private  ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> makeList(List<ViewTypeItem> voList) {
        ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> list = new ArrayList<>();

        for (int i = 0; i < voList.size(); i++) {

            if (voList.get(i) instanceof NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) {
                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = ((NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) voList.get(i));
                list.add(contentsBean);
                if (i == 0&& adapter!=null && adapter.getData().size()>0){
                    adapter.getData().get(adapter.getData().size()-1).setNextTitle(contentsBean.getTitle());
                }

                if (i < voList.size() - 1
                        && voList.get(i + 1) instanceof NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) {
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean2 = ((NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) voList.get(i + 1));
                    contentsBean.setNextTitle(contentsBean2.getTitle());
                }
            }
        }
        return list;
    }

    /**
     * Changes the list in place and returns the same list, or null for null input. Appending [A,
     * B, C] after adapter item Z sets Z→A, A→B, B→C and leaves C alone.
     */
    @Nullable
    private ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> makeList2(ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> mOutSideData) {
        if (mOutSideData == null) {
            return null;
        }
        for (int i = 0; i < mOutSideData.size(); i++) {
            if (i == 0&& adapter!=null && adapter.getData().size()>0){
                adapter.getData().get(adapter.getData().size()-1).setNextTitle(mOutSideData.get(0).getTitle());
            }
            if (i < mOutSideData.size() - 1) {
                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean = mOutSideData.get(i + 1);
                mOutSideData.get(i).setNextTitle(bean.getTitle());
            }
        }
        return mOutSideData;
    }

    @Override
    public void loadNewsDetailSuccess(ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> response) {

        try {

            loadingLayout.showContent();
            // A null response shows the error state, and an empty one shows the empty state, but
            // only on the first page. On later pages these are silent. Items added here get no
            // next-title links.
            if (response == null) {
                if (pageNum == 1) {
                    loadingLayout.showError();
                }
                return;
            }
            if (response.size() == 0) {
                if (pageNum == 1) {
                    loadingLayout.showEmpty();
                }
                return;
            }


            if (adapter != null) {
                adapter.addData(response);
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void loadColumnNewsSuccess(ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> response) {
        try {
            // Cleared first, so a failed or empty page still lets the next load-more run.
            isMoreLoading = false;
            loadingLayout.showContent();
            if (response == null) {
                if (pageNum == 1) {
                    loadingLayout.showError();
                }
                return;
            }
            if (response.size() == 0) {
                if (pageNum == 1) {
                    loadingLayout.showEmpty();
                }
                return;
            }
            // The cursor moves forward before the items are added, so the next request continues
            // after this page.
            mLastPubId = response.get(response.size() - 1).getPubId();
            if (adapter != null) {
                adapter.addData(makeList2(response));
            }
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.activity_shortvideo_txplayer_finishId)
    public void onClick(View view) {
        int id_view = view.getId();
        // Closes the screen. The close button is wired to this in the binding class.
        if (id_view == R.id.activity_shortvideo_txplayer_finishId) {
            finish();
        }
    }

    private void initGuildDialog() {
        // The overlay appears only while the saved guide flag is unset. The third tap hides it and
        // saves the flag, so it is not shown again.
        if (!ShortVideoGuideDialogFragment.getShortVideoGuideSP()) {
            mGuide.setVisibility(View.VISIBLE);
            View.OnClickListener onClickListener = view -> {
                if (step == 0) {

                    ivRightSlide.setVisibility(View.VISIBLE);
                    ivUpSlide.setVisibility(View.GONE);
                    ivSeekbarSlide.setVisibility(View.GONE);
                    step++;
                } else if (step == 1) {
                    step++;
                    ivRightSlide.setVisibility(View.GONE);
                    ivUpSlide.setVisibility(View.GONE);
                    ivSeekbarSlide.setVisibility(View.VISIBLE);
                } else if (step == 2) {

                    mGuide.setVisibility(View.GONE);
                    ShortVideoGuideDialogFragment.setShortVideoGuideSP();
                }
            };
            mGuide.setOnClickListener(onClickListener);
        }
    }

    @BindView(R.id.fragment_blue_video_integral_itemId)
    FrameLayout integralCountContainer;

    @Override
    public void onResume() {
        super.onResume();
        // Gives the integral counter container to the manager each time the screen resumes, and
        // again on stop.
        BlueVideoIntegralManager.getInstance().onResume(integralCountContainer, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BlueVideoIntegralManager.getInstance().onStop(integralCountContainer, this);
    }

    @Override
    protected void onDestroy() {
        // Only "4" mode registers callbacks on the shared presenters. Removing them stops those
        // presenters from calling into this destroyed activity.
        if (TextUtils.equals(dataMode, "4")) {
            BasePresenter basePresenter = ShortVideoManager.getInstance().getNewsColumnListPresenter(className);
            if (basePresenter != null && basePresenter instanceof NewsColumnListPresenter) {
                NewsColumnListPresenter presenter = (NewsColumnListPresenter) basePresenter;
                presenter.setLoadMoreOver(null);
            }
            if (basePresenter != null && basePresenter instanceof GetMoreListPresenter) {
                GetMoreListPresenter presenter = (GetMoreListPresenter) basePresenter;
                presenter.setLoadMoreOver(null);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The current page's fragment gets the back press first. Only if it returns false does the
        // activity handle it.
        if (viewPager != null&&adapter!=null&&
                adapter.getFragment(viewPager.getCurrentItem())!=null) {
            boolean back = adapter.getFragment(viewPager.getCurrentItem()).onBackPressed();
            if (!back) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }


}
