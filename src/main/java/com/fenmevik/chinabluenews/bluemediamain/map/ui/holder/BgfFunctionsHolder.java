/*
 * Binds a row of shortcut buttons, each wired on every bind to its own destination. Two reopen
 * MainActivity with a key extra that selects a section. One routes to an anchor list with the
 * signed-in user's name and id, and one opens a fixed subject page. The bound bean is read only
 * for its navigation id, which decides night-mode styling.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bgf.BGFFunctionBean;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.SubjectActivity;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.BgfFunctionItemContentBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * 快捷按钮点击
 */
public class BgfFunctionsHolder extends CommonBindViewHolder<BGFFunctionBean, BgfFunctionItemContentBinding> {


    public BgfFunctionsHolder(ViewGroup parent, int layoutId, IBindingItemClickListener mIBindingItemClickListener, boolean isGrayMode) {
        super(parent, layoutId);

        setBindingItemClickListener(mIBindingItemClickListener);

        Utils.setGrayModel(mHolderBinding.getRoot(), isGrayMode);
    }


    private CommonRecyclerAdapter adapter;


    @Override
    public void onBindViewHolder(BGFFunctionBean bgfFunctionBean, int position) {
        mHolderBinding.goBroadcast.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), MainActivity.class);
            intent.putExtra("key", "bgf_program_interaction");
            // FLAG_ACTIVITY_CLEAR_TOP makes an existing MainActivity in the task receive the
            // intent and closes the activities above it, instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            v.getContext().startActivity(intent);
        });


        mHolderBinding.bgfPlayer.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), MainActivity.class);
            intent.putExtra("key", "bgf_information");
            // This section also carries a categoryType extra alongside the key.
            intent.putExtra("categoryType", "18");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            v.getContext().startActivity(intent);
        });

        mHolderBinding.bgfUsers.setOnClickListener(v -> {
            // The name and user id are read from the application at tap time, so they reflect the
            // current login rather than the one at bind.
            ARouter.getInstance()
                    .build("/mine/cztv/anchor_list_activity")
                    .withInt("position", 0)
                    .withString("name", NewsApplication.getSname())
                    .withString("user_id", NewsApplication.getmUserID())
                    .navigation();
        });

        mHolderBinding.bgfWenyu.setOnClickListener(v -> {
            SubjectActivity.StartSubjectActivity(v.getContext(), "2596221", false, "160");
        });

        // Night mode is decided by passing false and the bean's navigation id to
        // isCustomIsProhibit.
        NewsListNightUtils.setNavigationIdForNight(R.layout.functions_item_content, NewsListNightUtils.isCustomIsProhibit(false, bgfFunctionBean.getNavigationId()), mHolderBinding.getRoot());
    }

    /**
     * Gives every item a right gap of space pixels. The item at layout position 0 also gets a 20
     * px left padding, set directly on its view.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect,
                                   View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view) == 0) {
                view.setPadding(20, 0, 0, 0);
            }
            outRect.right = space;
        }

    }
}
