/*
 * Binds a subject node to a header and a horizontal strip of thumbnails. Thumbnail sizes depend on
 * the node's look type, and each item click is passed to the base holder with the whole node. The
 * constructor sets up the strip's layout manager and spacing once. Each bind builds a fresh
 * adapter, touch listener and footer for the current node. Pulling the strip past its end triggers
 * MoreClickHandler for the node, which acts as a "see more" gesture; pull-down refresh is turned
 * off.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.ui.tvcoluumn.TvColumnHorizontalFoot;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.BlueItemContentSubjectBinding;
import com.soldemex.trafficsound.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class SubjectHolder extends CommonBindViewHolder<NodeListBean, BlueItemContentSubjectBinding> {

    private RecyclerView.OnItemTouchListener mTouchListener;

    public SubjectHolder(ViewGroup parent, int layoutResId, IBindingItemClickListener bindingItemClickListener, boolean grayModel) {
        super(parent, layoutResId);
        setBindingItemClickListener(bindingItemClickListener);
        // The layout manager and spacing decoration are set once per holder here, so rebinding
        // never stacks extra decorations.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mHolderBinding.subjectList.getContext(), RecyclerView.HORIZONTAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHolderBinding.subjectList.setHasFixedSize(true);
        mHolderBinding.subjectList.setLayoutManager(linearLayoutManager);
        mHolderBinding.subjectList.addItemDecoration(new SpaceItemDecoration2(DisplayUtil.dip2px(mHolderBinding.subjectList.getContext(), 5)));

        Utils.setGrayModel(mHolderBinding.getRoot(), grayModel);
    }

    @Override
    public void onBindViewHolder(NodeListBean bean, int pos) {
        // The header font is only set for subject nodes, loaded from the assets folder and chosen
        // by the node's English flag.
        if (bean.isSourceSubject()) {//是专题
            //英文字体
            mHolderBinding.layoutHeader.headName.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), (bean.getIsEn() ? "fonts/FZCYSJW.TTF" : "fonts/FZLTZHJW.TTF")));
        }
        // 4 is the generated binding variable id for the node bean
        mHolderBinding.setVariable(4, bean);
        mHolderBinding.setGetMore(MoreClickHandler.getInstance());
        //根据是否展示头设置topMargin
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHolderBinding.refreshLayout.getLayoutParams();
        // Any showHeader value other than "1", including null, gives the 12dp top margin; "1"
        // gives 2dp.
        if ("1".equals(bean.getShowHeader())) {
            layoutParams.topMargin = DisplayUtil.dip2px(itemView.getContext(), 2);
        } else {
            layoutParams.topMargin = DisplayUtil.dip2px(itemView.getContext(), 12);
        }
        if ("33".equals(bean.getLookType())) {//宽屏
        } else if ("7".equals(bean.getLookType())) {

        }
        // A new adapter over the node's contents is built on every bind, so the strip always shows
        // the current node's items.
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter<ContentsBean>(mHolderBinding.subjectList.getContext(), bean.getContents(), R.layout.blue_item_content_subject_item) {
            @Override
            public void convert(ViewHolder holder, ContentsBean contentsBean) {
                RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.subject_item_root);
                // Item size follows the node's look type: "33" gives 256x145dp, "7" gives
                // 137x78dp, and anything else 92x52dp.
                if ("33".equals(bean.getLookType())) {//宽屏
                    relativeLayout.getLayoutParams().width = DisplayUtil.dip2px(itemView.getContext(), 256);
                    relativeLayout.getLayoutParams().height = DisplayUtil.dip2px(itemView.getContext(), 145);
                } else if ("7".equals(bean.getLookType())) {
                    relativeLayout.getLayoutParams().width = DisplayUtil.dip2px(itemView.getContext(), 137);
                    relativeLayout.getLayoutParams().height = DisplayUtil.dip2px(itemView.getContext(), 78);
                } else {
                    relativeLayout.getLayoutParams().width = DisplayUtil.dip2px(itemView.getContext(), 92);
                    relativeLayout.getLayoutParams().height = DisplayUtil.dip2px(itemView.getContext(), 52);
                }
                ImageView imageView = (ImageView) holder.getView(R.id.iv_subject_item);
                GlideUtil.loadImage(imageView.getContext(), contentsBean.getThumbnail(), imageView);
                NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_subject_item, bean.isCustomIsProhibit(), holder.itemView);

            }

            @Override
            public int getItemViewType(int position) {
                return super.getItemViewType(position);
            }
        };
        // The click passes the item's position together with the parent node, so the handler can
        // find the tapped content within the node.
        adapter.setOnItemClickListener(position -> {
            //专题内列表点击
            onBindViewClicked(position, bean);
        });
        mHolderBinding.subjectList.setAdapter(adapter);
        // The previous bind's listener is removed first, so a recycled holder keeps exactly one
        // touch listener on the strip.
        if (mTouchListener != null) {
            mHolderBinding.subjectList.removeOnItemTouchListener(mTouchListener);
        }
        mTouchListener = new RecyclerView.SimpleOnItemTouchListener() {
            private float downX;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = e.getX();
                        // On touch down, the parent is asked not to intercept, so a horizontal
                        // drag stays with the strip instead of being taken by the outer list.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        float dis = Math.abs(e.getX() - downX);

                        // Lifting the finger hands interception back to the parent.
                        rv.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Returning false never consumes events, so item clicks and scrolling inside the
                // strip still work.
                return false;
            }
        };
        mHolderBinding.subjectList.addOnItemTouchListener(mTouchListener);

        // The footer is rebuilt each bind so its skin follows the current node's prohibit flag.
        TvColumnHorizontalFoot foot = new TvColumnHorizontalFoot(mHolderBinding.refreshLayout.getContext());
        foot.setIsProhibitSkin(bean.isCustomIsProhibit());
        mHolderBinding.refreshLayout.setFooterView(foot);
        //禁止下拉
        mHolderBinding.refreshLayout.setEnablePullToRefresh(false);
        mHolderBinding.refreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {

            @Override
            public void onLoadingMore() {
                new MoreClickHandler().onClick(mHolderBinding.refreshLayout, bean);
                mHolderBinding.refreshLayout.refreshComplete();
            }

            @Override
            public void onRefreshing() {
            }

        });
        // Night styling is applied to the whole subject card after binding, using the node's
        // prohibit flag.
        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_subject, bean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }


}
