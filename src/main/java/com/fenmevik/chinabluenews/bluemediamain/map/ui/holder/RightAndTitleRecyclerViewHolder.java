/*
 * Binds a node as a header followed by a vertical list of its contents, shown through
 * GetMoreAdapter. Before binding, every child is stamped with the node's navigation id and display
 * type "1". The header's font and the "More"/"更多" label follow the node's isEn flag. Tapping a row
 * opens the article through StartNewsActivityUtils and then redraws that row.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.GetMoreAdapter;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.ItemRightTitleRecycleviewBinding;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class RightAndTitleRecyclerViewHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, ItemRightTitleRecycleviewBinding> {

    /**
     * Owned by this holder and reused across binds. It is cleared each time, so rows from a
     * previously bound node do not remain.
     */
    List<ViewTypeItem> mData = new ArrayList<>();


    public RightAndTitleRecyclerViewHolder(ViewGroup parent, int resource, IBindingItemClickListener itemClickListener, boolean isDisableGrayModel) {
        super(parent, resource);
        setBindingItemClickListener(itemClickListener);

        Utils.setGrayModel(mHolderBinding.getRoot(),isDisableGrayModel);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean model, int position) {
        super.onBindViewHolder(model, position);


        // The beans are changed in place, so every child carries the node's navigation id and
        // display type "1", whatever the server sent.
        if(model.getContents()!=null){
            for(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean : model.getContents()){
                bean.setNavId(model.getNavigationId());

                bean.setDisplayType("1");
            }
        }
        if (model.isSourceSubject()) {

            // Only source-subject nodes have their header typeface switched: FzCu for English,
            // Medium otherwise.
            mHolderBinding.layoutHeader.headName.setTypeface(model.getIsEn() ? OverallConfig.getInstance().getFzCu() : OverallConfig.getInstance().getMedium());

            mHolderBinding.setVariable(4, model);
        } else {

            mHolderBinding.setVariable(4, model);
        }

        mHolderBinding.setGetMore(MoreClickHandler.getInstance());


        // 设置更多
        mHolderBinding.getRoot().<TextView>findViewById(R.id.head_more_txt).setText(model.getIsEn() ? "More" : "更多");


        mHolderBinding.itemRightRecycleviewId.setLayoutManager(new LinearLayoutManager(itemView.getContext()));

        GetMoreAdapter listadapter = new GetMoreAdapter(itemView.getContext(), -1);

        mHolderBinding.itemRightRecycleviewId.setAdapter(listadapter);

        if (mData != null) {
            mData.clear();
        } else {
            mData = new ArrayList<>();
        }

        // A node with null contents leaves the list empty rather than failing.
        if (model.getContents() != null) {
            mData.addAll(model.getContents());
        }

        listadapter.resetAll(mData);
        listadapter.notifyDataSetChanged();

        // The inner list sits inside the outer scrolling feed, so it does not take part in nested
        // scrolling.
        mHolderBinding.itemRightRecycleviewId.setNestedScrollingEnabled(false);

        // If the cast fails, the exception is caught and the tap does nothing. After launching,
        // notifyItemChanged rebinds the tapped row.
        listadapter.setOnItemClickListener((item, index) -> {

            try {
                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean temp = (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) item;

                StartNewsActivityUtils.StartNewsActivity(mHolderBinding.getRoot().getContext(), temp);

                listadapter.notifyItemChanged(index);

            } catch (Exception e) {

            }
        });

        NewsListNightUtils.setNavigationIdForNight(R.layout.item_right_title_recycleview, model.isCustomIsProhibit(), mHolderBinding.getRoot());
    }
}
