/*
 * Loads a paged news column list from the server and flattens its nested nodes into one list of
 * ViewTypeItem rows for a CategoryAdapter. start() must run first, because it creates the adapter
 * and sets the first-page path. onRefresh and onLoadMore set the page number and call getListData.
 * That call fetches on an IO thread in getRecommendData and passes the parsed entity to
 * handlerData on the main thread. handlerData rebuilds mData for page 1 or appends to it for later
 * pages, sending each node by view type to handleMarqueeData, handleNode, buildNewType and
 * addNodeBean, then resets and notifies the adapter. The fields mCurrentPage, mNextUrl and
 * mLastPubId are shared by the fetch and parse steps. The first page is cached in the background
 * and can be shown again once by onLocationRefresh while the list is still empty.
 */
package com.fenmevik.chinabluenews.preivewmodel;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.base.BaseObserver;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.bluemediamain.map.mvp.BasePresenter;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.contract.NewsColumnListBlueContract;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.CategoryAdapter;
import com.fenmevik.chinabluenews.config.LookType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.fenmevik.chinabluenews.pretaskload.preloader.NewBlueNewsColumnListLocationEntity;
import com.fenmevik.chinabluenews.utils.AppVersionUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.SystemNetUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Response;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;
import top.onecity.lxh.baselibrary.adapter.binding.OnBindItemClickListener;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

/**
 * Serves as the contract presenter for the view. It keeps the view both through attachView and in
 * its own mView field, which every UI callback uses.
 */
public class PreNewsColumnListPresenter extends BasePresenter<NewsColumnListBlueContract.View> implements NewsColumnListBlueContract.Presenter, View.OnClickListener {
    private NewsColumnListBlueContract.View mView;
    /**
     * Holds "999" only until the constructor replaces it with the app's version code, and is sent
     * as the clientVersion query parameter.
     */
    private String versionCode = "999";
    private String mId;//栏目id
    private CategoryAdapter mAdapter;
    private List<ViewTypeItem> mData;
    protected IBindingItemClickListener mIBindingItemClickListener;

    /**
     * Path of the first page, appended after the server root and "/portal". handlerError also
     * reports this path on failure.
     */
    private String mCurrentUrl;//当前的url

    /**
     * Taken from the last node of the first page and used as the request path for every later
     * page. When it is empty, getListData stops load-more without a request.
     */
    private String mNextUrl; //下一页URL
    /**
     * onLoadMore increments this before a fetch and handlerError decrements it on failure.
     * handlerData also overwrites it with the last node's pageNum on the first page.
     */
    private int mCurrentPage = 1;//当前页号
    private NewBlueNewsColumnListEntity mResultsBeans;
    /**
     * Paging cursor sent as the pubId parameter. It holds the pubId of the last content seen in a
     * type 8 or 16 node, or in the first node of a later page, and refreshes reset it to "".
     */
    private String mLastPubId;
    private String mLastLookType;
    private boolean mColorful;
    //专门用于记录第一页的下标
    private List<String> mFirstPaeIds = new ArrayList<>();

    public boolean needUser = false;

    public static interface OnLoadMoreOver {
        void onLoadMore(NewBlueNewsColumnListEntity entity);
    }

    /**
     * Reads the version code from the view's context, so the view must already supply a context
     * when the presenter is built.
     */
    public PreNewsColumnListPresenter(NewsColumnListBlueContract.View view) {
        attachView(view);
        mView = view;
        versionCode = "" + AppVersionUtils.getVersionCode(mView.getContext());

    }

    /**
     * Returns the adapter's own list, or null before start() has created the adapter.
     */
    public List<ViewTypeItem> getData() {
        if (mAdapter != null)
            return mAdapter.getData();
        return null;
    }

    public NewBlueNewsColumnListEntity getResultsBeans() {
        return mResultsBeans;
    }

    /**
     * Unsubscribes pending requests and shuts down the cache executor. A cache save that was
     * already submitted can still finish, but no new saves are accepted. Nulling the field lets a
     * later save create a fresh executor.
     */
    @Override
    public void onDestroy() {
        unSubscribe();
        if (executorService != null) {
            executorService.shutdown();
            executorService = null;
        }
    }

    @Override
    public void start() {
        // The first-page path is fixed here, and its isColorful=0 matches the false colorful flag
        // given to the adapter.
        mCurrentUrl = "/api/bgfBrowseModeList?isColorful=0";
        mColorful = false;
        if (!TextUtils.isEmpty(mCurrentUrl)) {
            mAdapter = new CategoryAdapter(mView.getContext());
            mAdapter.setColorful(mColorful);
            mView.setRecyclerViewAdapter(mAdapter);
            // Items that are not ContentsBean instances fail the cast, and the empty catch drops
            // the click. Only content rows open the detail route, with their pubId and navId as
            // extras.
            mAdapter.setOnItemClickListener(new OnBindItemClickListener<ViewTypeItem>() {
                @Override
                public void onClick(ViewTypeItem item, int position) {
                    try {
                        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) item;
                        ARouter.getInstance()
                                .build("/news/pre_common_news_detail_activity")
                                .withString("pub_id", contentsBean.getPubId())
                                .withString("navigation_id", contentsBean.getNavId())
                                .navigation();
                    } catch (Exception e) {

                    }
                }
            });
        }

    }

    @Override
    public void getListData() {
        // An empty path means start() has not run, so the view gets the failure state and refresh
        // code -1.
        if (TextUtils.isEmpty(mCurrentUrl)) {
            mView.stopRefresh(-1);
            mView.getDataFail();
            return;
        }
        // 是否加载更多操作并且没有下一页的url
        if ((mCurrentPage > 1) && TextUtils.isEmpty(mNextUrl)) {
            // Past the last page the spinner is stopped and a toast is shown, and no request is
            // sent.
            mView.stopLoadMore();
            ToastUtil.showShort(mView.getContext(), "没有更多数据了");
            return;
        }

        //获取新API数据
        getNewApiData();
    }

    /**
     * Hands the fetch to getRecommendData, which builds its own query parameters from the
     * presenter's page fields.
     */
    private void getNewApiData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "10");
        params.put("pageNum", "" + mCurrentPage);
        getRecommendData();
    }

    /**
     * Runs on the main thread with an entity that getRecommendData has already checked for a
     * non-empty node list and status "0". mCurrentPage decides between a full rebuild and an
     * append.
     */
    private void handlerData(NewBlueNewsColumnListEntity resultsBeans) {
        int newItemCount = 0;
        mResultsBeans = resultsBeans;
        // A refresh starts from empty adapter data, an empty mData and cleared audio beans, so
        // rows from the old first page never mix with new ones.
        if (mCurrentPage == 1) {
            //清空
            mAdapter.clear();
            if (mData == null) {
                mData = new ArrayList<>();
            } else {
                mData.clear();
            }

            getNewsAudioDataBeans().clear();

            // Runs before the loop, so any footer node it appends is part of the node list the
            // loop walks. The size read next is taken after that append.
            handleIsExistMoreLoad(mResultsBeans);

            int size = mResultsBeans.getData().getNodeList().size();
            for (int i = 0; i < size; i++) {
                NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeListBean = mResultsBeans.getData().getNodeList().get(i);
                // Saves the server's lookType before later branches overwrite it with "16" or
                // "999". buildNewType and addNodeBean rely on that saved original.
                nodeListBean.setOriginLookType(nodeListBean.getLookType());
                if (i == mResultsBeans.getData().getNodeList().size() - 1) {
                    //保存最后一个的nextUrl 用于下一次加载
                    mNextUrl = nodeListBean.getNextUrl();
                    mCurrentPage = nodeListBean.getPageNum();
                    mLastLookType = nodeListBean.getLookType();
                    nodeListBean.setLastItem(false);
                }
                String viewType = nodeListBean.getViewType();

                // Type "22" is grouped as a marquee. Types "1", "2" and "29" add each content as
                // its own row with display type "0_". Every other type is forced to lookType "16"
                // and expanded by handleNode.
                switch (viewType) {
                    case "22":
                        //单个轮播处理
                        handleMarqueeData(nodeListBean);
                        break;
                    case "1":
                    case "2":
                    case "29":
                        ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contents = nodeListBean.getContents();
                        for (int j = 0; j < contents.size(); j++) {
                            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = contents.get(j);
                            contentsBean.setDisplayType("0_");
                            contentsBean.setContentAudioUrl("");
                            mData.add(contentsBean);
                        }
                        break;
                    default:
                        nodeListBean.setLookType("16");
                        nodeListBean.setOriginLookType("16");
                        handleNode(nodeListBean);
                        break;
                }
            }
            // Row count before the reset. notifyDataSetChanged receives it, but the false range
            // flag makes it do a full refresh.
            int itemCount = mAdapter.getItemCount();

            // Counts how many ids from the previous first page have dropped out. Example: the
            // previous ids are [a,b,c,d] and the new list is [c,d,e,f]. retainAll leaves [c,d], so
            // newItemCount is 4 − 2 = 2, and the stored ids become [c,d,e,f]. On the first load
            // nothing is stored yet, so the count stays 0.
            if (mResultsBeans.getData().getPubIdList() != null && mResultsBeans.getData().getPubIdList().size() > 0) {
                if (mFirstPaeIds.size() > 0) {
                    //比较第一页的 pubIdList id 是否是同一组id
                    int firstPaeSize = mFirstPaeIds.size();
                    mFirstPaeIds.retainAll(mResultsBeans.getData().getPubIdList());
                    //上一次第一页中不再出现的 id 数量
                    newItemCount = firstPaeSize - mFirstPaeIds.size();

                    mFirstPaeIds.clear();
                    mFirstPaeIds.addAll(mResultsBeans.getData().getPubIdList());
                } else {
                    mFirstPaeIds.addAll(mResultsBeans.getData().getPubIdList());
                }
            }
            //重置，局部加载
            mAdapter.resetAll(mData);

            // Caches the rebuilt first page so onLocationRefresh can show it again later.
            saveLocationListData(mData);
            notifyDataSetChanged(false, itemCount);
            // Passes a count of zero or more here, while handlerError uses the negative codes -1,
            // -2 and -3.
            mView.stopRefresh(newItemCount);
            mView.showContent(false);
        } else {
            // A later page only uses the first node of the response, expanded as lookType "16"
            // through handleNode.
            boolean isDataHasService = false;
            // Index of the last row before the append. With 20 existing rows it is 19, so
            // notifyDataSetChanged inserts from position 20.
            int newItemCount1 = mData.size() - 1;
            List<NewBlueNewsColumnListEntity.DataBean.NodeListBean> res = mResultsBeans.getData().getNodeList();
            ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contents = res.get(0).getContents();
            res.get(0).setLastItem(false);
            if (contents != null && contents.size() > 0) {
                // Moves the cursor to the last pubId of this page, so the next request continues
                // after it.
                mLastPubId = contents.get(contents.size() - 1).getPubId();
            }
            NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeListBean = res.get(0);
            // An empty page adds no rows, and the adapter is not notified.
            if (nodeListBean.getContents().size() > 0) {
                nodeListBean.setLookType("16");
                nodeListBean.setOriginLookType("16");
                handleNode(nodeListBean);
                isDataHasService = true;
            }
            //重置，局部加载
            mAdapter.resetAll(mData);
            if (isDataHasService) {
                notifyDataSetChanged(true, newItemCount1);
            }
        }

        // Ends the load-more spinner for every page after the first, including when the first
        // page's pageNum set the counter above 1.
        if (mCurrentPage > 1) {
            mView.stopLoadMore();
        }

    }

    /**
     * Resets load-more to enabled, then decides from the last node's viewType. Only "8" or "16"
     * keeps load-more on. Any other non-empty type turns it off and appends a lookType "588"
     * footer node that marks the end of the list. A missing or empty node list, or an empty
     * viewType, leaves load-more enabled.
     */
    private void handleIsExistMoreLoad(NewBlueNewsColumnListEntity resultsBeans) {
        mView.stopLoadMore();
        mView.setEnableLoadMore(true);
        if (resultsBeans == null || resultsBeans.getData() == null || resultsBeans.getData().getNodeList() == null || resultsBeans.getData().getNodeList().size() == 0) {
        } else {
            List<NewBlueNewsColumnListEntity.DataBean.NodeListBean> nodeList = resultsBeans.getData().getNodeList();
            String viewType = nodeList.get(nodeList.size() - 1).getViewType();
            if (StringUtil.isEmpty(viewType)) return;
            boolean isNewData = (TextUtils.equals(viewType, "8") || TextUtils.equals(viewType, "16"));
            mView.setEnableLoadMore(isNewData);
            if (!isNewData) {
                //显示底部没有更多数据
                NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeListBeanTips = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();
                nodeListBeanTips.setLookType("588");
                resultsBeans.getData().getNodeList().add(nodeListBeanTips);
            }
        }
    }

    /**
     * 处理轮播数据
     */
    private void handleMarqueeData(NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeListBean) {
        // Groups consecutive contents that share a newsSort value into wrapper beans whose
        // innerContents hold the group. The newsSort sequence 1,1,2,2,2,3 gives three wrappers of
        // sizes 2, 3 and 1, while 1,2,1 also gives three wrappers because only neighbours are
        // merged. The node, now holding the wrappers, becomes a single row.
        if (nodeListBean != null && nodeListBean.getContents() != null && nodeListBean.getContents().size() != 0) {
            List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contentsBeans = nodeListBean.getContents();
            ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> newContentBean = new ArrayList<>();

            List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> currentListData = new ArrayList<>();
            for (int i = 0; i < contentsBeans.size(); i++) {
                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean obj = contentsBeans.get(i);


                // The last element is added to the running group first and then flushed, so the
                // final group always includes it.
                boolean lastPos = (i == contentsBeans.size() - 1);
                if (currentListData.size() == 0) {
                    currentListData = new ArrayList<>();
                    currentListData.add(obj);
                } else {
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean objj = currentListData.get(currentListData.size() - 1);
                    if (objj.getNewsSort() == obj.getNewsSort()) {
                        currentListData.add(obj);
                    } else {
                        //添加进去
                        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean innerContentsBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> adds = new ArrayList<>();
                        // The group is copied before currentListData is cleared for reuse. Without
                        // the copy, the wrapper would end up holding the emptied list.
                        adds.addAll(currentListData);
                        innerContentsBean.setInnerContents(adds);
                        newContentBean.add(innerContentsBean);
                        //清空 再次保存
                        currentListData.clear();
                        currentListData.add(obj);
                    }
                }
                if (lastPos) {
                    //添加进去
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean innerContentsBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                    List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> adds = new ArrayList<>();
                    adds.addAll(currentListData);
                    innerContentsBean.setInnerContents(adds);
                    newContentBean.add(innerContentsBean);
                }
            }
            nodeListBean.setContents(newContentBean);
            mData.add(nodeListBean);

        }
    }

    /**
     * Optionally adds the node itself as a header row, with its real lookType moved to
     * lookTypeJump and "999" put in its place. It then puts all contents into one helper row
     * flagged as the last item. Null contents stop it after the header. Empty contents add no
     * helper row, because the loop never reaches its last index.
     */
    private void handleLeftRightGrid(NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeListBean, boolean isTitle) {

        if (isTitle) {
            nodeListBean.setLookTypeJump(nodeListBean.getLookType());
            nodeListBean.setLookType("999");
            mData.add(nodeListBean);
        }
        if (nodeListBean.getContents() == null) return;
        ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> list = null;
        for (int i = 0; i < nodeListBean.getContents().size(); i++) {
            if (list == null) {
                list = new ArrayList<>();
            }
            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = nodeListBean.getContents().get(i);
            list.add(contentsBean);
            if (nodeListBean.getContents().size() - 1 == i) {
                addNodeBean(true, nodeListBean, list);
            }
        }

    }

    /**
     * 独立处理单个数据，也就是列表基础类型的数据 比如 大图模式 、标题模式 等
     */
    private void handleNode(NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeListBean) {
        // Any exception while a node is expanded is swallowed here. Rows added before the failure
        // stay in mData, and the caller goes on to the next node.
        try {
            ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contents = nodeListBean.getContents();
            if (contents == null) return;
            // Nodes of type 8 and 16 carry the paging cursor, so their last pubId becomes the next
            // request's pubId.
            if (TextUtils.equals("8", nodeListBean.getViewType()) || TextUtils.equals("16", nodeListBean.getViewType())) {
                if (contents != null && contents.size() > 0) {
                    mLastPubId = contents.get(contents.size() - 1).getPubId();
                }
            }
            // Type "16" contents become separate rows with display type "1" and no audio URL.
            if (nodeListBean.getViewType().equals("16")) {
                for (int i = 0; i < contents.size(); i++) {
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = contents.get(i);
                    contentsBean.setDisplayType("1");
                    contentsBean.setContentAudioUrl("");
                    mData.add(contentsBean);
                }
            } else {
                // Every type other than "8" gets a header row. The header keeps the real lookType
                // in lookTypeJump behind the "999" marker, which is why buildNewType reads
                // lookTypeJump first.
                if (!TextUtils.equals("8", nodeListBean.getViewType())) {
                    nodeListBean.setLookTypeJump(nodeListBean.getLookType());
                    nodeListBean.setLookType("999");
                    mData.add(nodeListBean);
                }
                buildNewType(nodeListBean);
            }
        } catch (Exception e) {

        }


    }

    private void buildNewType(NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeListBean) {


        // Prefers lookTypeJump because handleNode may already have replaced lookType with "999". A
        // lookType of "8" marks audio content.
        String lookType = nodeListBean.getLookTypeJump() != null ? nodeListBean.getLookTypeJump() : nodeListBean.getLookType();
        boolean isAudioType = lookType.equals("8");

        // Only nodes whose original lookType is "12" get default tag and title colors and default
        // icons, and only when their style leaves those values empty.
        if ("12".equals(nodeListBean.getOriginLookType())) {
            if (TextUtils.isEmpty(nodeListBean.getStyle().getTagColor())) {
                nodeListBean.getStyle().setTagColor("#D10E25");
                nodeListBean.getStyle().setTitleColor("#D10E25");
            }
            if (TextUtils.isEmpty(nodeListBean.getStyle().getPlayIcon())) {
                nodeListBean.getStyle().setPlayIcon("2131690226");
                nodeListBean.getStyle().setMoreIcon("2131690224");
            }
        }

        // Collects all contents into one list. Each content gets the style's play icon, and each
        // audio content also gets a visible tag.
        ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> list = null;
        for (int i = 0; i < nodeListBean.getContents().size(); i++) {
            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = nodeListBean.getContents().get(i);
            if (list == null) {
                list = new ArrayList<>();
            }
            if (isAudioType) {
                contentsBean.setShowTag(true);
            }
            contentsBean.setIconUrl(nodeListBean.getStyle().getPlayIcon());
            list.add(contentsBean);
        }
        // Empty contents leave the list null, so neither a helper row nor an ending row is added.
        if (list != null) {
            addNodeBean(!isAudioType, nodeListBean, list);
        }
        // 只有一条内容时追加一个结尾项
        if (nodeListBean.getContents().size() == 1) {
            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean lastBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
            lastBean.setDisplayType("last");
            mData.add(lastBean);
        }
    }

    /**
     * Wraps a content list in a synthetic lookType "12" row that shares the source node's style
     * object. The row records the source's original lookType and its current lookType, which is
     * "999" if handleNode has already made the source a header. The caller decides whether the row
     * is flagged as the last item; audio groups are not flagged.
     */
    private void addNodeBean(boolean addHelpAudio, NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeListBean, ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> list) {

        NewBlueNewsColumnListEntity.DataBean.NodeListBean helperNode = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();
        helperNode.setLookType("12");
        helperNode.setOriginLookType(nodeListBean.getOriginLookType());
        helperNode.setContents(list);
        helperNode.setStyle(nodeListBean.getStyle());
        helperNode.setLastItem(addHelpAudio);
        helperNode.setPreviousLookType(nodeListBean.getLookType());

        mData.add(helperNode);
    }


    /**
     * 得到最终显示的adapter
     */
    @Override
    public RecyclerView.Adapter getAdapter() {
        // Returns null before start() has run.
        return mAdapter;
    }

    /**
     * Uses a range insert only for appended pages. newItemCount is the index of the last row that
     * existed before. Example: 20 old rows and 10 new ones give 30 rows and newItemCount 19, so
     * the insert covers positions 20 to 29, a count of 30 − 19 − 1 = 10. Any other case redraws
     * the whole list.
     */
    public void notifyDataSetChanged(boolean isUseRangeAction, int newItemCount) {
        if (isUseRangeAction && mCurrentPage > 1) {
            mAdapter.notifyItemRangeInserted(newItemCount + 1, mAdapter.getItemCount() - newItemCount - 1);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取云平台 推荐页面数据
     */
    private void getRecommendData() {

        // The emitter body runs on an IO thread and uses OkGo's blocking execute, then delivers
        // the result to the main thread.
        Observable.create((ObservableOnSubscribe<NewBlueNewsColumnListEntity>) emitter -> {
                    try {
                        Response response = null;
                        String result = null;
                        // The first page uses the fixed path and later pages use the
                        // server-supplied nextUrl, both under the "/portal" prefix.
                        String url = CztvHttpRequest.SEVER + "/portal" + (mCurrentPage == 1 ? mCurrentUrl : mNextUrl);
                        GetRequest<String> request = OkGo.<String>get(url)
                                .params("clientVersion", versionCode)
                                .params("pubId", mLastPubId + "")
                                .params("pageNum", mCurrentPage + "")
                                .params("terminal", "1");
                        // siteId and sourceId are added only when the URL does not already contain
                        // them in their "&name" form.
                        if (!url.contains("&siteId")) {
                            request.params("siteId", CztvHttpRequest.SITE_ID);
                        }
                        if (!url.contains("&sourceId")) {
                            request.params("sourceId", "93");
                        }
                        response = request.execute();
                        if (response != null && response.body() != null)
                            result = response.body().string();

                        if (StringUtil.isNotEmpty(result)) {
                            NewBlueNewsColumnListEntity resultsBeans = JSON.parseObject(result, NewBlueNewsColumnListEntity.class);
                            // A missing entity or data, an empty node list or a status other than
                            // "0" is treated as failure. handlerError ignores the throwable, so
                            // these cases reach the same error handling as a thrown exception.
                            if (resultsBeans == null || resultsBeans.getData() == null || resultsBeans.getData().getNodeList() == null || resultsBeans.getData().getNodeList().size() == 0 || !TextUtils.equals("0", resultsBeans.getStatus())) {
                                emitter.onError(null);
                            } else {
                                boolean haveDatas = (resultsBeans.getData().getNodeList() != null && resultsBeans.getData().getNodeList().size() > 0) ? true : false;
                                if (haveDatas) {//过滤没有类型数据
                                    // On the first page only, nodes are dropped when their
                                    // lookType is non-empty and is not a key of the LookType map.
                                    // Nodes with an empty lookType are kept. The iterator's remove
                                    // allows deletion during the walk.
                                    if (mCurrentPage == 1) {
                                        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean> nodeListBeans = resultsBeans.getData().getNodeList();
                                        Map<String, String> classMap = LookType.getLookTypeMap();
                                        Iterator<NewBlueNewsColumnListEntity.DataBean.NodeListBean> iterator = nodeListBeans.iterator();
                                        while (iterator.hasNext()) {
                                            NewBlueNewsColumnListEntity.DataBean.NodeListBean bean = iterator.next();
                                            String lookType = bean.getLookType();
                                            if (StringUtil.isNotEmpty(lookType) && !classMap.containsKey(lookType)) {
                                                iterator.remove();
                                            }
                                        }
                                        // mId is written on the IO thread. It is "" when the
                                        // response has no extNode.
                                        mId = resultsBeans.getData().getExtNode() != null ? resultsBeans.getData().getExtNode().getId() : "";
                                    }
                                    emitter.onNext(resultsBeans);
                                } else {
                                    emitter.onError(null);
                                }
                            }
                        } else {
                            emitter.onError(null);
                        }
                    } catch (Exception e) {
                        // Network, body-read and JSON parse exceptions all end here and reach
                        // handlerError.
                        emitter.onError(e);
                    }
                }
        ).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NewBlueNewsColumnListEntity>() {
                    @Override
                    public void onNext(NewBlueNewsColumnListEntity newsListsBean) {
                        handlerData(newsListsBean);
                    }

                    @Override
                    public void onError(Throwable e) {

                        handlerError();
                    }
                });
    }

    /**
     * Returns true only when the app config's government-affairs scope channel equals mId and its
     * status is "1". Any exception while the config is read gives false.
     */
    private boolean haveGovAffairsColumnData() {
        boolean onSave = false;
        try {
            ConfigBean.DataBean.GovAffairs govAffairs = NewsApplication.getAppConfig().getData().getGovAffairs();
            if (govAffairs != null && TextUtils.equals(govAffairs.getScopeChannelId(), mId)
                    && TextUtils.equals("1", govAffairs.getStatus())) {
                onSave = true;
            }
        } catch (Exception e) {
        }
        return onSave;
    }

    /**
     * For later pages it rolls the counter back so a retry requests the same page, and shows a
     * no-more-data toast only if no entity has ever loaded. For the first page it shows the
     * failure view when nothing is displayed. Otherwise it keeps the old content and reports -2
     * with a network toast when offline, or -3. The first-page path is reported in every case.
     */
    private void handlerError() {
        if (mCurrentPage > 1) {
            mCurrentPage--;
            mView.stopRefresh(-1);
            mView.stopLoadMore();
            if (mResultsBeans == null)
                ToastUtil.showShort(mView.getContext(), "没有更多数据了");
        } else {
            //第一页判断是否有数据
            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                mView.getDataFail();
                mView.stopRefresh(-1);
            } else {
                if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                    ToastUtil.showShort(mView.getContext(), "网络故障,请检查网络");
                    mView.stopRefresh(-2);
                } else {
                    mView.stopRefresh(-3);
                }
            }
        }

        CztvHttpRequest.reportError(mCurrentUrl);
    }

    @Override
    public void onLoadMore() {
        // Increments before fetching. A failed request is rolled back by handlerError.
        mCurrentPage++;
        getListData();
    }

    @Override
    public void onRefresh() {
        // Resets the page and cursor so the first page is requested again, and stops any playback
        // through the listener registered by setIVideoStatusChange.
        mCurrentPage = 1;
        mLastPubId = "";
        if (mIBindingItemClickListener != null) {
            mIBindingItemClickListener.stopPlayer();
        }
        getListData();
    }

    //上一次是否由新闻切过来，并替换，如果有替换则无需再替换了
    boolean isLoadedLocationRefresh = false;
    //保留当前新闻替换下来的内容
    private NewBlueNewsColumnListLocationEntity mLocationListEntity;

    public NewBlueNewsColumnListLocationEntity getmLocationListEntity() {
        return mLocationListEntity;
    }

    //替换到新闻tab的缓存内容
    public boolean onLocationRefresh() {
        // Works only once. The flag is set before the cache is read, so a failed or skipped
        // attempt also blocks later calls. The cache is applied only when the adapter and view
        // exist and the adapter shows nothing yet. The local variable shadows the field, which is
        // assigned through this.
        if (isLoadedLocationRefresh) {
            return false;
        }
        mCurrentPage = 1;
        mLastPubId = "";
        try {
            isLoadedLocationRefresh = true;
            // Reads the same key that saveLocationListData writes to.
            NewBlueNewsColumnListLocationEntity mLocationListEntity = NewsApplication.getDataSave().getObject("leadDefaultFragmentData", NewBlueNewsColumnListLocationEntity.class);

            if (mLocationListEntity != null && mAdapter != null && mView != null && (mAdapter.getData() == null || mAdapter.getData().size() == 0)) {
                isLoadedLocationRefresh = true;
                this.mLocationListEntity = mLocationListEntity;
                mAdapter.resetAll(mLocationListEntity.getList());
                notifyDataSetChanged(false, 0);
                mView.scrollRecyclerViewToPos(0);
                mView.showContent(true);
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Created lazily as a single thread, so cache writes run in the order they were submitted.
     */
    ExecutorService executorService;

    /**
     * Copies the list on the main thread, so the next refresh's mData.clear() cannot change what
     * is being saved. The items themselves are not copied. An empty or null list skips the save.
     */
    private void saveLocationListData(List<ViewTypeItem> mData) {
        if (mData == null || mData.size() <= 0) {
            return;
        }
        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor();
        }
        final List<ViewTypeItem> snapshot = new ArrayList<>(mData);
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                NewBlueNewsColumnListLocationEntity entity = new NewBlueNewsColumnListLocationEntity();
                entity.setNewBlueNewsColumnList(snapshot);
                NewsApplication.getDataSave().setObject("leadDefaultFragmentData", entity);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The instanceof check is false while mAdapter is null, so calling this before start() does
     * nothing.
     */
    public void setKey(String key) {
        if (mAdapter instanceof CategoryAdapter) {
            mAdapter.setListType(key);
        }
    }

    /**
     * The listener is stored only if the adapter exists. If this is called before start(), the
     * listener is dropped, and onRefresh then has no player to stop.
     */
    public void setIVideoStatusChange(IBindingItemClickListener iVideoStatusChange) {
        if (mAdapter != null) {
            mIBindingItemClickListener = iVideoStatusChange;
            mAdapter.setIBindingItemClickListener(iVideoStatusChange);
        }
    }
}
