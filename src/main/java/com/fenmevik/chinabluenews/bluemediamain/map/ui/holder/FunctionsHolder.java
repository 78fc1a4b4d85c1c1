/*
 * Binds a row of broadcast channels, each shown with its logo and name in a horizontal list.
 * Tapping a channel opens its link through UrlUtil.decodeUrl. The constructor sets up the list and
 * its spacing once. Each bind builds a new inner adapter only when a different data object is
 * bound, compared by reference, and always reapplies night styling to the root. The inner adapter
 * also applies night styling to each channel item, using the prohibit flag of the data it was
 * built with.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Rect;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.activity.right_slide.RightSlideData;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.FunctionsItemContentBinding;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class FunctionsHolder extends CommonBindViewHolder<RightSlideData.DataDTO,
        FunctionsItemContentBinding> {
/**
 * A raw type; it is only ever assigned the channel adapter built in onBindViewHolder.
 */
private CommonRecyclerAdapter adapter;
/**
 * The data object the adapter was built for; onBindViewHolder compares it by reference.
 */
private RightSlideData.DataDTO boundData;
    public FunctionsHolder(ViewGroup root, int layoutId, IBindingItemClickListener listener, boolean isGrayViewModel) {
        super(root, layoutId);
        setBindingItemClickListener(listener);
        LinearLayoutManager manager = new LinearLayoutManager(mHolderBinding.list.getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHolderBinding.list.setLayoutManager(manager);
        // 12px to the right of each item, applied by the decoration below.
        mHolderBinding.list.addItemDecoration(new FunctionsHolder.SpaceItemDecoration(12));
        Utils.setGrayModel(mHolderBinding.getRoot(),isGrayViewModel);
    }

    @Override
    public void onBindViewHolder(RightSlideData.DataDTO itemData, int position) {
        List<RightSlideData.DataDTO.BroadcastChannelListDTO> ra = itemData.getBroadcastChannelList();
        // The adapter is built again whenever the holder is bound to a different item, so the
        // list ra and the itemData used inside convert and the click handler match this bind.
        if(null== adapter || boundData != itemData) {
            boundData = itemData;
            adapter =
                    new CommonRecyclerAdapter<RightSlideData.DataDTO.BroadcastChannelListDTO>(
                            mHolderBinding.list.getContext(), ra,
                            R.layout.functions_list_item) {
                        @Override
                        public void convert(ViewHolder holder, RightSlideData.DataDTO.BroadcastChannelListDTO item) {

                            ImageView imageView = (ImageView) holder.getView(R.id.iv_service);
                            TextView textView = (TextView) holder.getView(R.id.tv_service_name);
                            GlideUtil.loadImage(mContext, item.getChannelLogo(), imageView);
                            // When the channel name is empty, the text view is left unchanged.
                            if (StringUtil.isNotEmpty(item.getChannelName())) {
                                //适配显示上两行的问题
                                String test = "浙江城市广";
                                // The width of a fixed five-character sample, measured with the
                                // view's paint, becomes the text width, so every name wraps at
                                // that sample's width.
                                float widthTest = textView.getPaint().measureText(test);
                                // getWidth() is 0 before the first layout, so the first bind
                                // always sets the width. The int is widened to float for the
                                // comparison, and the values match only when the measured width is
                                // a whole number equal to it.
                                int width = textView.getWidth();
                                if (width != widthTest) {
                                    ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                                    layoutParams.width = (int) widthTest;
                                    textView.setLayoutParams(layoutParams);
                                }
                                // The regex matches literal backslash sequences in the name text,
                                // such as the two characters "\n", and replaces them with <br />.
                                // For example, "A\r\nB" becomes "A<br />B", one break, because the
                                // "\r\n" alternative is tried first. Html.fromHtml then turns the
                                // break tags into line breaks.
                                textView.setText(Html.fromHtml(item.getChannelName().replaceAll("(\\\\r\\\\n|\\\\r|\\\\n|\\\\n\\\\r)", "<br />")));
                            }
                            // itemData here is the one from the bind that built this adapter,
                            // which stays valid because the adapter is rebuilt whenever the data
                            // object changes.
                            NewsListNightUtils.setNavigationIdForNight(R.layout.functions_list_item, itemData.isCustomIsProhibit(), holder.itemView);
                        }
                    };

            // The index is looked up in ra from the bind that built the adapter, so it must stay within that list.
            adapter.setOnItemClickListener((index) -> UrlUtil.decodeUrl(mHolderBinding.list.getContext(), ra.get(index).getLinkUrl()));

            mHolderBinding.list.setAdapter(adapter);
        }
        // Runs on every bind, even when the cached adapter is kept.
        NewsListNightUtils.setNavigationIdForNight(R.layout.functions_item_content, itemData.isCustomIsProhibit(), mHolderBinding.getRoot());
    }

    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;
        public SpaceItemDecoration(int space) {
            this.space = space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the first child gets 20px of left padding. The others are reset to 0, so a view
            // that was first and is then reused at another position loses that padding.
            if(parent.getChildLayoutPosition(view) == 0){
                view.setPadding(20,0,0,0);
            } else {
                view.setPadding(0,0,0,0);
            }
            // Every item, including the last, gets space pixels on its right.
            outRect.right = space;
        }
    }
}
