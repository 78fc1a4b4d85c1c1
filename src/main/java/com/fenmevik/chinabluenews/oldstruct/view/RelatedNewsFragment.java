/*
 * Shows a list of related news items: the caller stores items with setData, and initView copies
 * them into a new adapter on a vertical RecyclerView, either in onCreateView or later through
 * refresh. setData hides the underline on the last item and blanks every item's audio URL before
 * storing the list. Tapping a row records its pubId in the news history, rebinds that row and
 * opens the detail screen with a copy of the item's type, id, URL and sub-type. The view fields
 * are filled by ButterKnife binding in onCreateView, so initView can only run after that.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.CategoryAdapter;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class RelatedNewsFragment extends Fragment {
    @BindView(R.id.related_news_list)
    RecyclerView relatedNewsList;

    /**
     * Items handed to the adapter; initView refills it from data each time it runs.
     */
    private List<ViewTypeItem> mData = new ArrayList<>();

    /**
     * Last list given to setData; startToDetail reads it by adapter position, so it must hold the
     * same items, in the same order, that the adapter shows.
     */
    private List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> data;

    private CategoryAdapter recycleAdapter;

    @BindView(R.id.fragment_related_news_titleId)
    TextView titleTextView;

    /**
     * Shown in the title view only when it has text at view creation.
     */
    String title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_related_news, container, false);
        ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        // With an empty or null title the layout's own text stays.
        if (StringUtil.isNotEmpty(title)){
            titleTextView.setText(title);
        }
        // Builds the list here when setData ran before the view existed; with null data the list
        // has no adapter.
        initView();
        return view;
    }

    private void initView() {
        if (data != null) {
            //刷新 避免数据重复
            mData.clear();
            mData.addAll(data);
            // A new adapter is built on every call, so refresh replaces the old adapter rather
            // than updating it.
            recycleAdapter = new CategoryAdapter(getActivity());
            recycleAdapter.setIBindingItemClickListener(new IBindingItemClickListener() {
                @Override
                public void onItemClicked(int position, Object item) {
                    // Both click variants that carry a position open the detail screen.
                    startToDetail(position);
                }

                @Override
                public void onItemClicked(int position, Object item, ViewGroup containerView, ViewGroup childContainerView) {
                    startToDetail(position);
                }

                @Override
                public void handlerChildViewDetached(RecyclerView childView, View view) {

                }

                @Override
                public void onItemClicked(int position, Object item, RecyclerView.Adapter adapter) {

                }

                @Override
                public void stopPlayer() {

                }
            });
            recycleAdapter.addAll(mData);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            relatedNewsList.setLayoutManager(linearLayoutManager);
            relatedNewsList.setAdapter(recycleAdapter);
            relatedNewsList.setHasFixedSize(true);
            relatedNewsList.setNestedScrollingEnabled(false);  //解决滑动冲突
        }

    }

    private void startToDetail(int position){
        // position is an index into data, so for a tap on the third row, data.get(2) is read.
        String  pubId = data.get(position).getPubId();
        // The pubId is added only once; notifyItemChanged then rebinds the row with the updated
        // history.
        if (!NewsHistoryUtils.judgeIsInHistory(pubId)) {
            NewsHistoryUtils.addHistory(pubId);
        }
        recycleAdapter.notifyItemChanged(position);
        // A fresh bean carries only type, pubId, detail URL and sub-type, so other fields of the
        // list item are not passed to the detail screen.
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
        contentsBean.setNewsType(data.get(position).getNewsType());
        contentsBean.setPubId(pubId);
        contentsBean.setNewsDetailUrl(data.get(position).getNewsDetailUrl());
        contentsBean.setSubType(data.get(position).getSubType());
        StartNewsActivityUtils.StartNewsActivity(getActivity(), contentsBean, "1");
    }

    public RelatedNewsFragment() {
    }


    public static RelatedNewsFragment newInstance() {
        RelatedNewsFragment fragment = new RelatedNewsFragment();
        return fragment;
    }

    /**
     * Changes the given items in place: for items a, b and c, c gets its underline hidden and all
     * three get an empty audio URL; an empty list is stored unchanged, and null makes later
     * initView calls do nothing.
     */
    public void setData(List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> data) {
        if (data != null && data.size() > 0) {
            data.get(data.size() - 1).setHaveDisplayUnderline(false);
        }
        //清空播报地址
        if (data != null) {
            for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean : data){
                contentsBean.setContentAudioUrl("");
            }
        }
        this.data = data;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Rebuilds the list after a later setData; returns early before onCreateView has bound
     * relatedNewsList or once the fragment is detached.
     */
    public void refresh() {
        if(relatedNewsList==null||isDetached())
            return;
        initView();
    }
}
