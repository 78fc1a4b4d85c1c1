/*
 * ViewPager adapter with one page per broadcast channel, each showing up to three marquee headline
 * titles. A page is first filled from the records map of earlier titles keyed by channel id. A
 * column-news request for that channel then replaces them with the first one to three contents of
 * the first node, wires the clicks and the look-more link, and passes the new titles to the
 * OnCallBackListener if one is set. Clicks either decode the channel's link URL or open the tapped
 * article, depending on the channel's out-link flag.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.bean.TopicTextNavTitleBean;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.model.FourTabListBean;
import com.fenmevik.chinabluenews.ui.CustomMarqueeTextView;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardTopicTextNavAdapter extends PagerAdapter {

    // 父容器传递的数据源
    List<FourTabListBean.DataDTO.BroadcastChannelListDTO> mData = new ArrayList<>();
    /**
     * Cached titles per channel id; the constructor swaps in the caller's map, so both sides share
     * one instance.
     */
    Map<String, TopicTextNavTitleBean> mRecords = new HashMap<>();
    private String navigationId ;

    OnCallBackListener listener;

    public CardTopicTextNavAdapter(List<FourTabListBean.DataDTO.BroadcastChannelListDTO> data, Map<String, TopicTextNavTitleBean> records,String nid) {
        // The channel list is copied into this adapter's own list, so the page count follows that
        // copy.
        this.mData.clear();
        this.mData.addAll(data);
        // The clear runs on the field's fresh empty map before the reference is replaced, so the
        // caller's entries are left untouched.
        this.mRecords.clear();
        this.mRecords = records;
        this.navigationId= nid;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page root View returned by instantiateItem is its own key object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent and then added by hand; destroyItem removes that same view.
        View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_card_topic_text_nav, null);
        initView(inflate,position);
        container.addView(inflate);
        return inflate;
    }

    private void initView(View view,int pos) {

        FourTabListBean.DataDTO.BroadcastChannelListDTO item = mData.get(pos);

        item.getLinkUrl();


        CustomMarqueeTextView tv_topic_first_title = view.findViewById(R.id.fragment_topic_text_nav_first_titleId);
        CustomMarqueeTextView tv_topic_second_title = view.findViewById(R.id.fragment_topic_text_nav_second_titleId);

        CustomMarqueeTextView tv_topic_third_title = view.findViewById(R.id.fragment_topic_text_nav_third_titleId);
        View tv_topic_first_view = view.findViewById(R.id.firstId);
        View tv_topic_second_view = view.findViewById(R.id.secondId);
        View tv_topic_third_view = view.findViewById(R.id.thirdId);

        // The navigation id is stored on the channel item before its isCustomIsProhibit() is read
        // for night styling.
        item.setNavId(navigationId);
        // 设置夜间模式
        NewsListNightUtils.setNavigationIdForNight(R.layout.fragment_card_topic_text_nav, item.isCustomIsProhibit(), view);


        // 读取缓存中的文章信息
        if(mRecords.containsKey(item.getChannelId())) {
            // Cached titles are shown at once while the request runs; each empty slot becomes
            // INVISIBLE, so it keeps its layout space.
            String first = mRecords.get(item.getChannelId()).getCustomFirst();
            String second = mRecords.get(item.getChannelId()).getCustomSecond();
            String third = mRecords.get(item.getChannelId()).getCustomThird();
            if(StringUtil.isNotEmpty(first)){
                tv_topic_first_title.setText(first);
                tv_topic_first_view.setVisibility(View.VISIBLE);
                tv_topic_first_title.startCustomCMarquee();
            }else{
                tv_topic_first_view.setVisibility(View.INVISIBLE);
            }
            if(StringUtil.isNotEmpty(second)){
                tv_topic_second_title.setText(mRecords.get(item.getChannelId()).getCustomSecond());
                tv_topic_second_title.startCustomCMarquee();
                tv_topic_second_view.setVisibility(View.VISIBLE);
            }else{
                tv_topic_second_view.setVisibility(View.INVISIBLE);
            }
            if(StringUtil.isNotEmpty(third)){
                tv_topic_third_title.setText(mRecords.get(item.getChannelId()).getCustomThird());
                tv_topic_third_title.startCustomCMarquee();
                tv_topic_third_view.setVisibility(View.VISIBLE);
            }else{
                tv_topic_third_view.setVisibility(View.INVISIBLE);
            }
        }else{
            // With no cached entry for this channel, all three slots stay hidden until the request
            // answers.
            tv_topic_first_view.setVisibility(View.INVISIBLE);
            tv_topic_second_view.setVisibility(View.INVISIBLE);
            tv_topic_third_view.setVisibility(View.INVISIBLE);
        }


        /**
         * 实时请求数据
         */
        CztvHttpRequest.getColumnNews(item.getChannelId(), "", new JsonCallback<NewBlueNewsColumnListEntity>() {
            @Override
            public void onSuccess(Response<NewBlueNewsColumnListEntity> response) {
                // Skips the update when the first title view or its context is unavailable.
                if (tv_topic_first_title == null || tv_topic_first_title.getContext() == null) {
                    return;
                }

                try{
                    // A missing body, data object or node list, or an empty node list, throws here
                    // and falls into the catch, which hides every slot.
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean bean = response.body().getData().getNodeList().get(0);
                    TopicTextNavTitleBean tb = new TopicTextNavTitleBean();
                    View tv_topic_look_more = view.findViewById(R.id.fragment_topic_text_nav_look_moreId);

                    List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> beanm = bean.getContents();


                    // Slots follow the content count; two contents show slots one and two and hide
                    // the third, and four or more still fill only three.
                    if(beanm.size()==1){
                        // 只有一条内容时只显示第一条
                        tb.setCustomFirst(beanm.get(0).getTitle());
                        tv_topic_first_title.setText(tb.getCustomFirst());
                        tv_topic_first_title.startCustomCMarquee();
                        tv_topic_first_view.setVisibility(View.VISIBLE);
                        tv_topic_second_view.setVisibility(View.INVISIBLE);
                        tv_topic_third_view.setVisibility(View.INVISIBLE);
                    }else if(beanm.size()>1){
                        tb.setCustomFirst(beanm.get(0).getTitle());
                        tb.setCustomSecond(beanm.get(1).getTitle());
                        if(beanm.size()>2){
                            tb.setCustomThird(beanm.get(2).getTitle());
                            tv_topic_third_title.setText(tb.getCustomThird());
                            tv_topic_third_title.startCustomCMarquee();
                            tv_topic_third_view.setVisibility(View.VISIBLE);
                        }else{
                            tv_topic_third_view.setVisibility(View.INVISIBLE);
                        }

                        tv_topic_first_title.setText(tb.getCustomFirst());
                        tv_topic_second_title.setText(tb.getCustomSecond());
                        tv_topic_second_title.startCustomCMarquee();
                        tv_topic_first_title.startCustomCMarquee();
                        tv_topic_first_view.setVisibility(View.VISIBLE);
                        tv_topic_second_view.setVisibility(View.VISIBLE);

                    }else{
                        tv_topic_first_view.setVisibility(View.INVISIBLE);
                        tv_topic_second_view.setVisibility(View.INVISIBLE);
                        tv_topic_third_view.setVisibility(View.INVISIBLE);
                    }


                    // Reports the fresh titles for this channel id, with an empty bean when there
                    // were no contents; on an exception before this point nothing is reported.
                    if(listener!=null){
                        listener.onCallBack(item.getChannelId(),tb);
                    }


                    // Handlers go only on visible slots, and visibility was set from beanm's size
                    // just above, so each slot's index into beanm exists.
                    if(tv_topic_first_view.getVisibility()==View.VISIBLE) {
                        tv_topic_first_view.setOnClickListener(v -> {
                            doComClick(v.getContext(),item.isOutLink(),item.getLinkUrl(), beanm.get(0));
                        });

                        //传入滚动事件
                        tv_topic_first_title.setOnCallBack(new CustomMarqueeTextView.OnCallBack() {
                            @Override
                            public void onEnd(CustomMarqueeTextView tv) {
                                // Calls resetCustomScroll on this title whenever its marquee
                                // reports onEnd.
                                tv_topic_first_title.resetCustomScroll();
                            }
                        });
                    }

                    if(tv_topic_second_view.getVisibility()==View.VISIBLE) {
                        tv_topic_second_view.setOnClickListener(v -> {
                            doComClick(v.getContext(),item.isOutLink(),item.getLinkUrl(), beanm.get(1));
                        });
                        tv_topic_second_title.setOnCallBack(new CustomMarqueeTextView.OnCallBack() {
                            @Override
                            public void onEnd(CustomMarqueeTextView tv) {
                                tv_topic_second_title.resetCustomScroll();
                            }
                        });
                    }
                    if(tv_topic_third_view.getVisibility()==View.VISIBLE) {
                        tv_topic_third_view.setOnClickListener(v -> {
                            doComClick(v.getContext(),item.isOutLink(),item.getLinkUrl(), beanm.get(2));
                        });

                        //传入滚动事件
                        tv_topic_third_title.setOnCallBack(new CustomMarqueeTextView.OnCallBack() {
                            @Override
                            public void onEnd(CustomMarqueeTextView tv) {
                                tv_topic_third_title.resetCustomScroll();
                            }
                        });
                    }

                    //查看更多
                    tv_topic_look_more.setOnClickListener(v->{
                        // Look-more always decodes the channel's linkUrl, whatever the out-link
                        // flag says.
                        UrlUtil.decodeUrl(v.getContext(), item.getLinkUrl());
                    });

                }catch (Exception e){
                    // Any failure while reading the response or binding leaves all three slots
                    // hidden.
                    tv_topic_first_view.setVisibility(View.INVISIBLE);
                    tv_topic_second_view.setVisibility(View.INVISIBLE);
                    tv_topic_third_view.setVisibility(View.INVISIBLE);
                }


            }
        });


    }

    /**
     * When bo is true, the link is decoded and the article argument is ignored; otherwise the
     * article detail opens. Exceptions from either path are caught and dropped here.
     */
    private void doComClick(Context context,boolean bo,String link,NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item) {
        try {
            if(bo){
                UrlUtil.decodeUrl(context,link);
                return;
            }else{
                StartNewsActivityUtils.StartNewsActivity(context,item);
                return;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem added, matching the view-as-key rule in
        // isViewFromObject.
        container.removeView((View) object);
    }

    /**
     * Only requests that finish after this call reach the listener, so set it before pages are
     * instantiated.
     */
    public void setOnCallBackListener(OnCallBackListener listener){
        this.listener=listener;
    }

    public interface OnCallBackListener{
        void onCallBack(String id, TopicTextNavTitleBean beaninfo);
    }
}
