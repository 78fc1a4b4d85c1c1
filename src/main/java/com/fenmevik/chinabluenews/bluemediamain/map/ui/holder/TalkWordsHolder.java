/*
 * Shows a node's topic words in a horizontally auto-scrolling list that other code can start or
 * stop through a LiveEventBus channel. The holder keeps the last bound node and its adapter in
 * fields. Binding rebuilds the adapter only when needed and starts scrolling if it is idle. The
 * event observer reads the stored node to decide whether an event targets this row, so events that
 * arrive before the first bind are ignored.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.TopicWordsAutoPollAdapter;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.banner.AutoScrollStatusBean;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.BlueItemTalkWordsBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;

public class TalkWordsHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, BlueItemTalkWordsBinding> {

    /**
     * This is the last bound node. The observer reads it to match events by navigation ID, and
     * onBindViewHolder compares against it by reference to decide whether to rebuild the adapter.
     */
    NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

    TopicWordsAutoPollAdapter adapter;

    /**
     * The observer is created once per holder so that the same instance passed to observeForever
     * can be removed on detach.
     */
    private final Observer<AutoScrollStatusBean> autoScrollObserver;

    public TalkWordsHolder(ViewGroup viewGroup, int layoutId,boolean mColorFul) {
        super(viewGroup, layoutId);
        Utils.setGrayModel(mHolderBinding.getRoot(),mColorFul);

        // The observer is registered only while the row is attached to a window, and it acts on
        // whatever bean was bound last.
        autoScrollObserver = new Observer<AutoScrollStatusBean>() {
                    @Override
                    public void onChanged(AutoScrollStatusBean bean) {
                        if (mData == null || bean == null || mHolderBinding == null || mHolderBinding.blueItemTopicWordsRecyclerviewId == null) {
                            return;
                        }
                        // The event carries the ID as a string, so the node's ID is turned into
                        // one by concatenation, whatever its type. A node with ID 12 matches only
                        // an event whose ID is "12".
                        boolean isSameColumn = TextUtils.equals(bean.getNavigationId(), "" + mData.getNavigationId());

                        if (isSameColumn) {
                            // Status 1 starts scrolling and status 2 stops it. Any other status,
                            // and any event for a different column, leaves the row as it is.
                            if (bean.getAutoScrollStatus() == 1) {
                                mHolderBinding.blueItemTopicWordsRecyclerviewId.start();
                            } else if (bean.getAutoScrollStatus() == 2) {
                                mHolderBinding.blueItemTopicWordsRecyclerviewId.stop();
                            }
                        }
                    }
                };
        mHolderBinding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // observeForever is not tied to a lifecycle, so it must be paired with the removal
                // on detach, or the holder stays subscribed after its view leaves the window.
                LiveEventBus.get("NEW_BLUE_COLUMN_LIST_AUTOSCROLL", AutoScrollStatusBean.class)
                        .observeForever(autoScrollObserver);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                LiveEventBus.get("NEW_BLUE_COLUMN_LIST_AUTOSCROLL", AutoScrollStatusBean.class)
                        .removeObserver(autoScrollObserver);
            }
        });
    }


    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean bean, int position) {
        super.onBindViewHolder(bean, position);
        // This is a reference comparison, so an equal but separately created bean still counts as
        // different and forces a rebuild.
        boolean otherBean = this.mData != bean;
        this.mData = bean;

        // The adapter is rebuilt only on the first bind, for a different bean or when the bean is
        // flagged for refresh.
        // The flag is cleared here so later binds reuse the adapter. getContents() must be
        // non-null on this path.
        if (adapter == null || otherBean || bean.isCustomNeedRefresh()) {
            bean.setCustomNeedRefresh(false);
            adapter = new TopicWordsAutoPollAdapter(mHolderBinding.getRoot().getContext(),
                    bean.getContents(),
                    bean.getNavigationId());
            LinearLayoutManager manager = new LinearLayoutManager(mHolderBinding.getRoot().getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);

            mHolderBinding.blueItemTopicWordsRecyclerviewId.setLayoutManager(manager);
            mHolderBinding.blueItemTopicWordsRecyclerviewId.scrollDirection = -1;
            // The content count is passed along with the adapter. bean.getContents() is read twice
            // on this path and must be non-null both times.
            mHolderBinding.blueItemTopicWordsRecyclerviewId.setAdapter(adapter,
                    bean.getContents().size());
        }

        // Starting only when idle keeps a rebind from restarting a scroll that is already running.
        if (!mHolderBinding.blueItemTopicWordsRecyclerviewId.running) {
            mHolderBinding.blueItemTopicWordsRecyclerviewId.start();
        }
        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_talk_words, bean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }
}
