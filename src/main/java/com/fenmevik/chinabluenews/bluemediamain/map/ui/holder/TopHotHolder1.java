/*
 * Binds a node of hot-top contents by grouping its items into rows and handing the groups to a
 * MultiCommonAdapter in a nested list. A consecutive run of items whose display type is "0" or "1"
 * shares one group, while each item of any other type gets a group of its own. The header gets a
 * More link and a font picked by isEn when the node asks for them.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Typeface;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.adapter.MultiCommonAdapter;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.BlueItemContentHotTop1Binding;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

@Deprecated
public class TopHotHolder1 extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, BlueItemContentHotTop1Binding> {
    /**
     * Kept so the nested adapter gets the same grey-mode flag as this row.
     */
    protected boolean mColorFul;

    public TopHotHolder1(ViewGroup viewGroup, int layoutId, IBindingItemClickListener itemClickListener, boolean mColorFul) {
        super(viewGroup, layoutId);
        setBindingItemClickListener(itemClickListener);
        this.mColorFul = mColorFul;
        mHolderBinding.tophotlist.setLayoutManager(new LinearLayoutManager(mHolderBinding.tophotlist.getContext()));
        Utils.setGrayModel(mHolderBinding.getRoot(), mColorFul);
    }


    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean bean, int position) {
        mHolderBinding.setVariable(4, bean);
        if (bean.isShowMore()) {
            mHolderBinding.setGetMore(MoreClickHandler.getInstance());
            // The More label is "More" for English nodes and "更多" otherwise.
            mHolderBinding.layoutHeader.headMoreTxt.setText(bean.getIsEn() ? "More" : "更多");
        }
        if (bean.isSourceSubject()) {
            mHolderBinding.layoutHeader.headName.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), bean.getIsEn() ? "fonts/FZCYSJW.TTF" : "fonts/FZLTZHJW.TTF"));
        }

        // The nested list does not scroll on its own, so scrolling stays with the outer list.
        mHolderBinding.tophotlist.setNestedScrollingEnabled(false);
        mHolderBinding.tophotlist.setHasFixedSize(true);
        ArrayList<List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean>> list = new ArrayList<>();
        Map<String, List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean>> map = new HashMap<>();
        // displayIndex is the index of the open group for display types "0" and "1" (-1 when none
        // is open). index is where the next group goes, and dl is the open group.
        int displayIndex = -1;
        int index = 0;
        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> dl = null;
        for (int i = 0; i < bean.getContents().size(); i++) {
            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean rd = bean.getContents().get(i);
            // Each content bean is stamped with the node's navigation ID, which changes the shared
            // bean in place.
            rd.setNavId(bean.getNavigationId());
            // getDisplayType() must be non-null here.
            if (rd.getDisplayType().equals("1") || rd.getDisplayType().equals("0")) {
                // Types 0, 1, 2, 0 for A, B, C, D give [[A,B],[C],[D]]. A opens group 0 and B
                // joins it. C moves index to 1 and takes that slot. D then sees index 2, which
                // differs from displayIndex 0, so it opens a new group.
                if (index == displayIndex) {
                    dl.add(rd);
                    list.set(index, dl);
                } else {
                    dl = new ArrayList<>();
                    dl.add(rd);
                    map.clear();
                    map.put("1", dl);
                    list.add(index, dl);
                    displayIndex = index;
                }
            } else {
                ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contentslist = new ArrayList<>();
                // After a grouped run, index still points at that run's group, so it is moved past
                // it. When the previous item was also a single, index already equals the list size
                // and stays put.
                if (list.size() != index) {
                    index++;
                }
                contentslist.add(rd);
                list.add(index, contentslist);
                index++;
            }
        }


        MultiCommonAdapter adapter = new MultiCommonAdapter(mHolderBinding.tophotlist.getContext(), false);
        adapter.setParentNodeData(bean.getLookType(), bean.getOriginLookType(), bean.getIsPureImageLayout());
        adapter.setColorful(mColorFul);
        adapter.addAll(list);
        adapter.setIBindingItemClickListener(mIBindingItemClickListener);
        // The adapter is rebuilt from the freshly grouped list on every bind.
        mHolderBinding.tophotlist.setAdapter(adapter);
        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_hot_top1, bean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }
}
