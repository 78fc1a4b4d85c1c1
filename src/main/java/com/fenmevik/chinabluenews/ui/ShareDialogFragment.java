/*
 * Bottom-anchored dialog with two horizontal rows of actions, each item identified only by a
 * drawable resource id. Callers configure it through the setters and listeners before show.
 * onCreateView then sets up the window, clears both lists and calls initView, which fills the
 * share row (mData) from androidScriptData or defaultShares and the extra row (mData2) from the
 * need* flags, giving each list to a NewShareDialogAdapter. If both rows end up empty the dialog
 * dismisses itself. While it is showing, the update methods push collect and like state into the
 * second row's adapter.
 */
package com.fenmevik.chinabluenews.ui;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.oldstruct.adapter.NewShareDialogAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

public class ShareDialogFragment extends AppCompatDialogFragment {

    private RecyclerView shareGridView;        //带头图标的gridview分享内容
    private RecyclerView mCustomView;        // 自定义分享内容（如收藏）

    /**
     * Created only when the second row has items, which is why every update method checks it for
     * null.
     */
    private NewShareDialogAdapter mCustomAdapter;

    private BaseRecycleQuickAdapter.OnItemClickListener<Integer> mListener;        //分享内容点击事件回调
    private BaseRecycleQuickAdapter.OnItemClickListener<Integer> mCustomListener;        //自定义内容点击事件回调

    private Boolean needHistory = false;        //是否需要历史记录
    private Boolean needDownLoad = false;        //是否需要下载
    private Boolean needCollect = false;        //是否需要收藏条目
    /**
     * Passed into the second row's adapter when it is built, and changed later through the update
     * methods.
     */
    private Boolean isCollect = false;          //是否已经收藏
    private Boolean needRefresh = false;        //是否需要刷新页面
    private Boolean needCopy = false;        //是否需要复制页面链接
    private Boolean needSystemShare = false;


    private Boolean needBrowser = false;        //是否要用浏览器打开
    private Boolean isLike = false;
    private Boolean needLike = false;
    private Boolean needBill = false;

    private Boolean needReport = false;        //是否需要举报
    private Boolean needFontSize = false;
    private Boolean needUnInterested = false;       //是否需要不感兴趣，拉黑


    /**
     * Praise count handed to the second row's adapter together with isLike.
     */
    private String mPraiseNum = "0";        //点赞数量

    /**
     * When false, the share row is hidden, the title is blank and mData is emptied even after
     * items were added.
     */
    private boolean canShare = true;//默认可以分享



    /**
     * When true, the share row is cut down to the first two entries of defaultShares, whatever was
     * loaded before.
     */
    private Boolean onlyWechat = false;

    public void setCanShare(boolean canShare) {
        this.canShare = canShare;
    }

    public void setOnlyWechat(Boolean onlyWechat) {
        this.onlyWechat = onlyWechat;
    }

    /**
     * Passed only to the share row's adapter.
     */
    String mCustomBillText;//自定义的账单文案

    /**
     * Selects the English title and is forwarded to both adapters.
     */
    private boolean isEn;

    /*分享图标*/
    public int[] defaultShares = new int[]{
            R.mipmap.share_wechat_v2, R.mipmap.share_wechat_moment_v2, R.mipmap.share_weibo_v2,
            R.mipmap.share_dingding_v2, R.mipmap.share_qq_v2, R.mipmap.share_qqspace_v2
    };

    /**
     * When non-empty, used in place of defaultShares for the share row; callers fill it, directly
     * or through getAndroidScriptData, before the view is built.
     */
    public ArrayList<Integer> androidScriptData = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);        //点击区域外关闭
        // Background colour comes from a resource, and setNavbarColor makes the navigation bar
        // white to match the sheet.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.share_dialog_fragmentbg)));
        setNavbarColor(getDialog().getWindow());
        View view = inflater.inflate(R.layout.share_popout, null);
        String shareTitle = canShare ? (isEn ? "Share to" : "分享到") : "";
        ((TextView) view.findViewById(R.id.rl_share_toId)).setText(shareTitle);
        shareGridView = view.findViewById(R.id.share_grid_view);
        mCustomView = view.findViewById(R.id.share_other_view);

        if (canShare) {
            shareGridView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int pos = parent.getChildAdapterPosition(view);
                    // Reads mData at layout time, so only the last share item gets the extra 14dp
                    // right offset.
                    if (pos == (mData.size() - 1)) {
                        outRect.right = DisplayUtil.dip2px(getActivity(), 14);
                    }

                }
            });
        } else {
            shareGridView.setVisibility(View.GONE);
            // Without the share row, the extra row's existing layout params get a 22dp top margin.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mCustomView.getLayoutParams();
            params.topMargin = DisplayUtil.dip2px(mCustomView.getContext(), 22);
        }


        // Same trailing 14dp offset for the last item of the second row, measured against mData2.
        mCustomView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                if (pos == (mData2.size() - 1)) {
                    outRect.right = DisplayUtil.dip2px(getActivity(), 14);
                }
            }
        });
        view.findViewById(R.id.rl_exit_text_view).setOnClickListener(v -> dismiss());        //点击关闭dialog事件
        // initView and setCustomView only append, so clearing here stops a rebuilt view from
        // holding duplicate items.
        mData.clear();
        mData2.clear();

        initView();

        Utils.setGrayModel(view);
        return view;
    }

    /**
     * 设置导航栏颜色
     */
    public static void setNavbarColor(Window window) {
        // The flag is required for setNavigationBarColor to take effect on the window.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.parseColor("#ffffffff"));
    }

    private ArrayList<Integer> mData = new ArrayList<>();  //share dialog的数据集合
    private ArrayList<Integer> mData2 = new ArrayList<>();   //share dialog的数据集合

    /**
     * Order matters: onlyWechat replaces the base list, the bill icon is then inserted at index 0,
     * and system share and download are appended. For example onlyWechat with needBill and
     * needDownload gives bill, WeChat, moment, download.
     */
    private void initView() {
        if (androidScriptData.size() > 0) {
            mData.addAll(androidScriptData);
        } else {
            for (int i = 0; i < defaultShares.length; i++) {
                mData.add(defaultShares[i]);
            }
        }

        if (onlyWechat) {
            mData.clear();
            mData.add(defaultShares[0]);
            mData.add(defaultShares[1]);
        }

        if (needBill) {
            mData.add(0, R.mipmap.share_bill_icon);
        }

        if (needSystemShare) {
            mData.add(R.mipmap.share_system_share);
        }

        if (needDownLoad) {
            mData.add(R.mipmap.ic_share_download);
        }


        if (canShare) {
            setLayoutManager(shareGridView);
            NewShareDialogAdapter adapter = new NewShareDialogAdapter(getActivity(), false, false, mData);
            adapter.setEn(isEn());
            adapter.setCustomBillText(mCustomBillText);
            shareGridView.setAdapter(adapter);
            adapter.setOnItemClickListener(mListener);
        } else {
            mData.clear();
        }

        setCustomView();

        // Checked after both rows are built, so with canShare false and no extra-row flags the
        // dialog is dismissed during onCreateView.
        if (mData.size() == 0 && mData2.size() == 0) {
            dismiss();
        }

    }

    /**
     * Both rows scroll horizontally, each with its own new layout manager.
     */
    private void setLayoutManager(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Items are appended in a fixed order: history, collect, font size, report, uninterested,
     * copy, refresh, browser. The history, collect, copy, refresh and browser flags are set back
     * to false once used, so a later rebuild leaves them out unless their setters are called
     * again. Font size, report and uninterested stay set.
     */
    private void setCustomView() {
        if (needHistory) {                //判断是否需要添加历史记录选项到分享页
            mData2.add(R.mipmap.ic_share_history);
            needHistory = false;
        }

        if (needCollect) {          //判断是否添加收藏选项到分享页
            mData2.add(R.mipmap.share_collect_icon);
            needCollect = false;
        }

        if (needFontSize) {
            //判断是否添加字号
            mData2.add(R.mipmap.ic_share_fonsize);
        }

        if (needReport) {
            //判断是否添加举报
            mData2.add(R.mipmap.news_report);
        }

        if (needUnInterested) {
            //判断是否添加不感兴趣，拉黑
            mData2.add(R.mipmap.uninterested);
        }


        if (needCopy) {          //判断是否需要添加复制链接选项到分享页
            mData2.add(R.mipmap.share_copy_icon);
            needCopy = false;
        }

        if (needRefresh) {          //判断是否需要添加刷新页面选项到分享页
            mData2.add(R.mipmap.share_refresh_icon);
            needRefresh = false;
        }


        if (needBrowser) {
            mData2.add(R.mipmap.share_browser_icon);
            needBrowser = false;
        }

        if (mData2.size() > 0) {
            mCustomView.setVisibility(View.VISIBLE);
            setLayoutManager(mCustomView);
            // Gets the collect, like and praise state so it can draw those items, and is kept for
            // the update methods.
            mCustomAdapter = new NewShareDialogAdapter(getActivity(), isCollect, isLike, mPraiseNum, mData2);
            mCustomAdapter.setEn(isEn());
            mCustomView.setAdapter(mCustomAdapter);
            mCustomAdapter.setOnItemClickListener(mCustomListener);
        } else {
            mCustomView.setVisibility(View.GONE);
        }
    }

    public void setGridViewListener(BaseRecycleQuickAdapter.OnItemClickListener<Integer> listener) {        //分享内容点击回调接口函数
        mListener = listener;
    }

    public void setCustomViewListener(BaseRecycleQuickAdapter.OnItemClickListener<Integer> listener) {        //自定义内容点击回调接口函数
        mCustomListener = listener;
    }

    @Override
    public void onStart() {
        // Runs once the dialog window exists, so the width and gravity set here apply to the shown
        // window, making it full width and pinned to the bottom.
        super.onStart();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        android.view.WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = LinearLayout.LayoutParams.MATCH_PARENT;    //宽度设置为屏幕
        p.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(p);     //设置生效

    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // Shows only when this instance is not added and no fragment holds the tag, so a second
        // call while the dialog is up does nothing. A removal of this instance is committed first,
        // and any exception from either step is swallowed, leaving the dialog unshown.
        if (!isAdded() && manager.findFragmentByTag(tag) == null)
            try {
                manager.beginTransaction().remove(this).commit();
                super.show(manager, tag);
            } catch (Exception e) {
            }
    }

    public static ShareDialogFragment getInstance() {
        return new ShareDialogFragment();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The enter and exit animation style is set on the existing window attributes before
        // super.onActivityCreated.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.windowAnimations = R.style.ShareDialog;      //进出场动画
        super.onActivityCreated(savedInstanceState);
    }


    public void setNeedCollect(Boolean needCollect) {
        this.needCollect = needCollect;
    }


    public void setNeedHistory(Boolean needHistory) {
        this.needHistory = needHistory;
    }

    public void setNeedDownload(Boolean needDownLoad) {
        this.needDownLoad = needDownLoad;
    }

    public void setNeedBrowser(Boolean needBrowser) {
        this.needBrowser = needBrowser;
    }

    public void setNeedRefresh(Boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public void setNeedCopy(Boolean needCopy) {
        this.needCopy = needCopy;
    }

    public void setNeedSystemShare(Boolean needSystemShare) {
        this.needSystemShare = needSystemShare;
    }

    public void setNeedLike(Boolean needLike) {
        this.needLike = needLike;
    }

    public void setNeedBill(Boolean needBill) {
        this.needBill = needBill;
    }


    /**
     * Refreshes the second row like onlyUpdateCollectStatus, then also closes the dialog if it is
     * attached.
     */
    public void updateCollectStatus(Boolean isCollect) {
        this.isCollect = isCollect;
        if (mCustomAdapter != null) {
            mCustomAdapter.setIsCollect(isCollect);
            mCustomAdapter.notifyDataSetChanged();
        }

        if (isAdded()) {
            dismiss();
        }

    }

    public void onlyUpdateCollectStatus(Boolean isCollect) {
        this.isCollect = isCollect;
        if (mCustomAdapter != null) {
            mCustomAdapter.setIsCollect(isCollect);
            mCustomAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The value is stored even before the adapter exists, so a later build passes it into the new
     * adapter.
     */
    public void updateLikeStatus(Boolean isLike) {
        this.isLike = isLike;
        if (mCustomAdapter != null) {
            mCustomAdapter.setLike(isLike);
            mCustomAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Updates the like state and the praise count together, and both are kept for any later build
     * of the second row.
     */
    public void updateLikeStatus(Boolean isLike, String praiseNum) {
        this.isLike = isLike;
        this.mPraiseNum = praiseNum;
        if (mCustomAdapter != null) {
            mCustomAdapter.setLikeStatus(isLike, mPraiseNum);
            mCustomAdapter.notifyDataSetChanged();
        }
    }

    public void setNeedReport(boolean needReport) {
        this.needReport = needReport;
    }

    public void setNeedUnInterested(boolean needUnInterested) {
        this.needUnInterested = needUnInterested;
    }

    public boolean isEn() {
        return isEn;
    }

    public void setEn(boolean en) {
        isEn = en;
    }

    public int[] getDefaultShares() {
        return defaultShares;
    }

    public ArrayList<Integer> getAndroidScriptData() {
        return androidScriptData;
    }

    public void setNeedFontSize(boolean needFontSize) {
        this.needFontSize = needFontSize;
    }

    public void setCustomBillText(String customBillText) {
        this.mCustomBillText = customBillText;
    }
}
