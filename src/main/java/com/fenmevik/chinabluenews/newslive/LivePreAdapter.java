/*
 * Binds each live-preview node to a card row with a 16:9 cover area, a VIP badge, a title coloured
 * by reading history, time plus reservation count, and a reserve button. Tapping the row opens the
 * live room through StartNewsActivityUtils with a ContentsBean built from the node. The reserve
 * state lives in three places that must agree: the bean's isAppointment, the button's view tag and
 * its icon. "1" means reserved, "2" means not reserved, and any other value shows a start icon on
 * which taps send no request. Only a successful response updates all three.
 */
package com.fenmevik.chinabluenews.newslive;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.hjq.toast.ToastUtils;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.ScreemUtils;
import com.soldemex.trafficsound.R;

import java.util.List;

public class LivePreAdapter extends BaseRecycleQuickAdapter<LivePreViewModel.LivePreBean.DataBean.ModuleListBean.NodeListBean> {

    /**
     * Keeps the context in the base class's mContext field, which the reservation success toast
     * reads for its string.
     */
    public LivePreAdapter(Context context, List<LivePreViewModel.LivePreBean.DataBean.ModuleListBean.NodeListBean> list) {
        super(context, list);
        this.mContext = context;
    }

    /**
     * Appends a page of nodes through the base class's addAll.
     */
    public void addMoreData(List<LivePreViewModel.LivePreBean.DataBean.ModuleListBean.NodeListBean> nodeList) {
        addAll(nodeList);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, final LivePreViewModel.LivePreBean.DataBean.ModuleListBean.NodeListBean bean) {

        View rootView = holder.getView(R.id.iv_pre_image_root);
        // Sizes the image root to a 16:9 box from the screen width; multiplying before dividing
        // keeps integer precision, for example 1080 * 9 = 9720, and 9720 / 16 = 607.
        rootView.getLayoutParams().height = ScreemUtils.getWidthInPx() * 9 / 16;
        //会员标识
        holder.setVisible(R.id.live_pre_list_isvipId, TextUtils.equals("1", bean.getIsVip()));
        CustomSkinTextView preTitleView = (CustomSkinTextView) holder.getView(R.id.tv_pre_title);
        // Marks titles already read by switching the text to its history colour.
        preTitleView.setHistoryTextColor(NewsHistoryUtils.judgeIsInHistory(bean.getPubId()));
        preTitleView.setText(bean.getNewsTitle());
        //直播预告显示时间
        holder.setText(R.id.tv_time, bean.getShowTime() + "   " + bean.getAppointmentNum());

        ImageView preImageView = (ImageView) holder.getView(R.id.iv_pre_img);


        holder.itemView.setOnClickListener(v -> {
            //直播首页跳转至直播间
            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
            contentsBean.setPubId(bean.getPubId());
            // The live room type is turned into a string because ContentsBean holds newsType as
            // text.
            contentsBean.setNewsType(NewsType.LIVING_ROOM.getType() + "");
            contentsBean.setIsVip(bean.getIsVip());
            contentsBean.setSubType(bean.getSubType());
            StartNewsActivityUtils.StartNewsActivity(v.getContext(), contentsBean);
        });

        // 预告背景图片
        GlideUtil.loadImage(
                preImageView.getContext(),
                bean.getNewsImage().get(0).getUrl(),
                preImageView
        );

        //直播预约功能按钮
        holder.setVisible(R.id.tv_pre_share, true);
        // The tag holds the current reserve state. The callbacks below update the tag, icon and
        // bean, and a second tap reads the tag.
        holder.setTag(R.id.tv_pre_share,bean.getIsAppointment());
        // Icon follows the bound state, so a recycled row never keeps the previous node's icon.
        if ("1".equals(bean.getIsAppointment())) {
            holder.setImageResource(R.id.tv_pre_share, R.mipmap.live_pre_reserved);
        } else if ("2".equals(bean.getIsAppointment())) {
            holder.setImageResource(R.id.tv_pre_share, R.mipmap.live_pre_unreserve);
        } else {
            holder.setImageResource(R.id.tv_pre_share, R.mipmap.pre_begin);
        }
        // The current state is read from the tag, not the bean. For an add, the request carries
        // the PushManager client id and passes "3" for VIP nodes or "2" otherwise.
        holder.setOnClickListener(R.id.tv_pre_share, view -> {
            String tag= (String) ((ImageView) view).getTag();

            //如果按钮显示是已预约状态，则点击该按钮进行取消预约操作
            if ("1".equals(tag)) {

                // Cancels by channel id and pub id; no other StringCallback method is overridden
                // here.
                CztvHttpRequest.delLiveAppoint(bean.getChannelId(), bean.getPubId(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String message = CommonResponse.getResponseCode(response, null);
                        // Only a response code of "0" counts as success; any other code leaves
                        // bean, tag and icon unchanged.
                        if ("0".equals(message)) {
                            //取消预约成功
                            bean.setIsAppointment("2");
                            holder.setTag(R.id.tv_pre_share,"2");
                            holder.setImageResource(R.id.tv_pre_share, R.mipmap.live_pre_unreserve);
                            ToastUtils.show("取消预约");
                        }

                    }
                });
            }  else if ("2".equals(tag)) {
                //添加预约发送请求
                CztvHttpRequest.addLiveAppoint(
                        bean.getChannelId(),
                        bean.getChannelName(),
                        PushManager.getInstance().getClientid(view.getContext()),
                        bean.getNewsType(),
                        bean.getPlayTime(),
                        bean.getPubId(),
                        bean.getNewsTitle(),
                        "1".equals(bean.getIsVip()) ? "3" : "2",
                        new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String message = CommonResponse.getResponseCode(response, null);
                                // Same success rule as cancelling: the code must be "0" before the
                                // state flips to "1".
                                if ("0".equals(message)) {
                                    //预约成功
                                    bean.setIsAppointment("1");
                                    holder.setTag(R.id.tv_pre_share,"1");
                                    holder.setImageResource(R.id.tv_pre_share, R.mipmap.live_pre_reserved);
                                    // The message comes from a string resource through mContext,
                                    // unlike the fixed text shown on cancel.
                                    ToastUtils.show(mContext.getResources().getString(R.string.live_pre_success_message));
                                }

                            }
                        });
            }

        });
    }

    @Override
    protected int getItemViewType(int position, LivePreViewModel.LivePreBean.DataBean.ModuleListBean.NodeListBean nodeListBean) {
        // Every row returns the same layout id as its view type, so all rows share one holder
        // type.
        return R.layout.live_pre_item_content;
    }
}
