/*
 * A dialog that lists the contents of one news node in a RecyclerView. It spans the full screen
 * width, is as tall as the screen plus the status bar, sits over a translucent background, and
 * tapping outside does not close it. The constructor inflates and binds the layout, sets up the
 * window, clears the underline flag on the node's last item, then fills the list through initView.
 * Every row holder shares one BlueNewsListController and the node's navigation id. Lists longer
 * than four items are capped to the height of four rows after layout, and show() refreshes the
 * adapter before displaying.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevik.chinabluenews.bluemediamain.BlueNewsListController;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.NoImgesBindingHolder;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.BaseBindRecyclerViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindRecyclerAdapter;

/**
 * 快讯列表弹窗
 */
public class NewsFlashDialog extends AppCompatDialog {

    /**
     * Filled by ButterKnife.bind in the constructor, which must run before initView touches these
     * fields.
     */
    @BindView(R.id.recycleviewId)
    RecyclerView recyclerView;

    @BindView(R.id.listroot)
    LinearLayout recyclerViewRoot;
    private CommonBindRecyclerAdapter adapter;
    private View rootView;
    /**
     * Read from the node in the constructor and passed to every row holder and to the night
     * styling call.
     */
    private String mNavigationId;

    public NewsFlashDialog(Context context, NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeListBean) {
        super(context);
        rootView = getLayoutInflater().inflate(R.layout.dialog_newsflash_list, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        Window window = getWindow();
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#20000000")));
        // These side paddings of 40 are raw pixels, not dp, so the visible margin varies with
        // screen density.
        window.getDecorView().setPadding(40, 0, 40, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // getScreenHeight returns 0 for a null context, which would leave only the status bar
        // height.
        attributes.height = getScreenHeight(context) + FinalStatusBarUtil.getStatusBarHeight(context);
        window.setAttributes(attributes);
        // Touches outside are ignored, so the close button is the only control in this code that
        // dismisses the dialog.
        setCanceledOnTouchOutside(false);

        // Index size-1 is the last item, so the node needs at least one content item; for example,
        // five items give index 4.
        int i = nodeListBean.getContents().size() - 1;
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = nodeListBean.getContents().get(i);
        contentsBean.setHaveDisplayUnderline(false);
        mNavigationId = nodeListBean.getNavigationId();
        initView(nodeListBean);

    }


    public int getScreenHeight(Context context) {
        if (context != null) {
            return context.getResources().getDisplayMetrics().heightPixels;
        }
        return 0;
    }

    private void initView(NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeListBean) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // One controller is shared by every holder and is handed the adapter, so both work on the
        // same list.
        BlueNewsListController blueNewsListController = new BlueNewsListController(getContext());

        // Every row uses NoImgesBindingHolder with the no-image layout, whatever the view type.
        adapter = new CommonBindRecyclerAdapter<ViewTypeItem>(getContext(), R.layout.blue_item_content_recommend_no_image) {
            @Override
            public BaseBindRecyclerViewHolder createHolder(ViewGroup parent, int layoutResId, int viewType) {
                return new NoImgesBindingHolder(parent, R.layout.blue_item_content_recommend_no_image, blueNewsListController, mNavigationId);
            }
        };
        blueNewsListController.setRecyclerViewAdapter(adapter);
        adapter.addAll(nodeListBean.getContents());
        recyclerView.setAdapter(adapter);
        if (nodeListBean.getContents().size() > 4) {
            // limit the list height to the first four items
            recyclerView.postDelayed(() -> {
                int height = 0;
                for (int i = 0; i < 4; i++) {
                    height += recyclerView.getChildAt(i).getHeight();
                }
                recyclerViewRoot.getLayoutParams().height = height + DisplayUtil.dip2px(recyclerView.getContext(), 40f);
                recyclerViewRoot.requestLayout();
            }, 0);
        }

        NewsListNightUtils.setNavigationIdForNight(R.layout.dialog_newsflash_list, NewsListNightUtils.isCustomIsProhibit(false, mNavigationId), rootView);
    }

    @OnClick(R.id.closeId)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeId:
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.show();
    }
}
