/*
 * Binds one no-image news list item. The constructor registers the click listener, passes the root
 * view to Utils.setGrayModel and stores the navigation id. onBindViewHolder pushes the item and
 * its visibility flags into data-binding variables, tints the title by reading history, then
 * executes the bindings before the navigation-based styling is applied. The static dynamic method
 * measures the source/time row after a delay and hides fields that do not fit.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.tencent.tmfmini.sdk.R;
import com.xinlan.utilstools.ScreemUtils;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * 无图样式
 */
public class NoImgesBindingHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, ViewDataBinding> {
    /**
     * Read only in the time-visibility flag; while false, the time shows whenever a list show time
     * is present.
     */
    private  boolean blueMedia=false;
    public NoImgesBindingHolder(ViewGroup parent, int layout, IBindingItemClickListener listener, String navigationId) {
        super(parent,layout );
        setBindingItemClickListener(listener);
        Utils.setGrayModel(mHolderBinding.getRoot());
        // Kept for the styling step at the end of onBindViewHolder.
        mNavigationId=navigationId;
    }

    private  String mNavigationId;

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean model, int position) {
        model.setCustomIsProhibit(true);
        // 数据绑定变量：bean
        mHolderBinding.setVariable(4, model);

        //来源是否显示
        boolean isLSL= !TextUtils.isEmpty(model.getSource());
        // Binding variable 16 is the source flag; TextUtils.isEmpty treats null like "", so a
        // missing source hides it.
        mHolderBinding.setVariable(16,isLSL);
        //行业 标签控制--开始---
        boolean isHY=false;
        // A null or empty tag list leaves the flag false, and only the first tag's text is
        // checked.
        if (model.getNewsTags() != null && model.getNewsTags().size()>0){
            isHY=!TextUtils.isEmpty(model.getNewsTags().get(0).getTag());
        }
        if (isHY){
            if (!TextUtils.isEmpty(model.getListShowTime()) && model.getListShowTime().length()>6){
                boolean dynamic = model.getViewType().equals("DISPLAY1");
            }
        }
        // Binding variable 17 carries the industry-tag flag computed above.
        mHolderBinding.setVariable(17,isHY);
        //行业 标签控制--结束---

        // 是否显示时间
        mHolderBinding.setVariable(18,!blueMedia&&!TextUtils.isEmpty(model.getListShowTime()));

        // 无图样式标记
        mHolderBinding.setVariable(14,true);
        View rootView=mHolderBinding.getRoot();
        // Schedules the overflow check on the row shown for this item.
        dynamic(rootView,position);
        CustomSkinTextView tvTitle = (CustomSkinTextView)rootView.findViewById(R.id.tv_item_title);
        // The title colour depends on whether the item's pubId is found in reading history.
        tvTitle.setHistoryTextColor(NewsHistoryUtils.judgeIsInHistory(model.getPubId()));
        // The lambda captures this bind's position and model, so every rebind installs a fresh
        // listener.
        itemView.setOnClickListener(v -> onBindViewClicked(position, model));
        // Applies the variables set above to the views now rather than on the next frame.
        mHolderBinding.executePendingBindings();
        // The navigation id decides the flag handed to the binding-level styling call.
        boolean isCustomEnable = NewsListNightUtils.isCustomIsProhibit(false, mNavigationId);
        NewsListNightUtils.setNavigationIdForViewDataBinding(mHolderBinding,isCustomEnable);
    }

    /**
     * 判断是否超出屏幕 超出则隐藏隐藏后面右侧
     */
    public static void dynamic(View rootView,int position){
        final TextView titleV = rootView.findViewById(R.id.tv_item_title);
        final TextView tv_item_time = rootView.findViewById(com.soldemex.trafficsound.R.id.tv_item_time);
        final TextView tv_item_source = rootView.findViewById(com.soldemex.trafficsound.R.id.tv_item_source);
        final TextView tv_item_tags = rootView.findViewById(com.soldemex.trafficsound.R.id.tv_item_tags);
        final TextView tv_item_clicked = rootView.findViewById(com.soldemex.trafficsound.R.id.tv_item_clicked);
        final LinearLayout source_pv_time=rootView.findViewById(com.soldemex.trafficsound.R.id.source_pv_time);
        final ImageView status=rootView.findViewById(com.soldemex.trafficsound.R.id.recomment_status);
        // Layouts without the source/time row skip the check entirely.
        if(source_pv_time!=null) {
           // The delay lets layout finish; getWidth returns 0 before a view is measured, which
           // would make nothing overflow.
           source_pv_time.postDelayed(new Runnable() {
               @Override
               public void run() {
                   int layoutW = source_pv_time.getWidth();
                   int timeW = tv_item_time.getWidth();
                   int sourceW = tv_item_source.getWidth();
                   int tagsW = tv_item_tags.getWidth();
                   int clickedW = tv_item_clicked.getWidth();
                   // 4个间隔距离
                   int intervalW = ScreemUtils.dip2px(8) * 4 + ScreemUtils.dip2px(4);
                   int codeW = timeW + sourceW + tagsW + clickedW + intervalW;
                   // Example: layout 600, time 150, source 200, tags 180, clicked 100, gaps 72
                   // give 702, so the source is hidden.
                   if (codeW >= layoutW) {
                       //内容超出屏幕 隐藏来源字段
                       tv_item_source.setVisibility(View.GONE);

                       // Only the source width is removed, the gaps stay counted: 702 − 200 = 502
                       // < 600, so the tags stay visible in the example.
                       if (codeW - sourceW >= layoutW) {
                           //第一次隐藏后计算如果还超出屏幕 隐藏标签字段
                           tv_item_tags.setVisibility(View.GONE);
                       }
                   }
               }
           },100);
      }
    }
}
