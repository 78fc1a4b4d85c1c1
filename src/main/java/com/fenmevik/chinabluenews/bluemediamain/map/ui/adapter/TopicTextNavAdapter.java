/*
 * Supplies ViewPager pages, one per topic entry, each showing up to two headline rows plus a "look
 * more" link. A page first fills its rows from mRecords, a map keyed by the topic's pubId that the
 * caller owns and passes in. It then requests the topic's contents over the network; on success
 * the response rewrites the rows, wires their click handlers and hands the new titles to the
 * OnCallBackListener. The owner can then store those titles in mRecords, so later pages fill in at
 * once. Any exception while handling the response hides both rows.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.bean.TopicTextNavTitleBean;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicTextNavAdapter extends PagerAdapter {
    /**
     * The constructor copies entries into this list, so later changes to the caller's list do not
     * change the page count until a new adapter is built.
     */
    List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> mData=new ArrayList<>();

    public TopicTextNavAdapter(List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> data , Map<String,TopicTextNavTitleBean> mRecords,String navigationId) {
        this.mData.clear();
        this.mData.addAll(data);
        this.mRecords.clear();
        // From here on the adapter uses the caller's map itself, not a copy, so entries the caller
        // adds later are seen when pages are created.
        this.mRecords = mRecords;
        this.navigationId = navigationId;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the inflated page view itself as the key object, so a page
        // matches only its own view.
        return view == o;
    }

    Map<String, TopicTextNavTitleBean> mRecords =new HashMap<>();

    private String navigationId;

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_topic_text_nav, null);
        initView(convertView,position);
        container.addView(convertView);
        return convertView;
    }

    private void initView(View view,int position){

        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item = mData.get(position);
        TextView firstTitle = view.findViewById(R.id.fragment_topic_text_nav_first_titleId);
        TextView secondTitle = view.findViewById(R.id.fragment_topic_text_nav_second_titleId);
        View firstId = view.findViewById(R.id.firstId);
        View secondId = view.findViewById(R.id.secondId);

        // This sets the navigation id on the caller's entry object, not on a copy, before the
        // night-mode styling and the click handlers use that entry.
        item.setNavId(navigationId);
        NewsListNightUtils.setNavigationIdForNight(R.layout.fragment_topic_text_nav, item.isCustomIsProhibit(), view);
        // With no cached record the rows keep the visibility set in the layout until the network
        // response arrives.
        if (mRecords.containsKey(item.getPubId())){
            if (StringUtil.isNotEmpty(mRecords.get(item.getPubId()).getCustomFirst())){
                firstTitle.setText(mRecords.get(item.getPubId()).getCustomFirst());
                firstId.setVisibility(View.VISIBLE);
            }else {
                firstId.setVisibility(View.INVISIBLE);
            }
            if (StringUtil.isNotEmpty(mRecords.get(item.getPubId()).getCustomSecond())){
                secondTitle.setText(mRecords.get(item.getPubId()).getCustomSecond());
                secondId.setVisibility(View.VISIBLE);
            }else {
                secondId.setVisibility(View.INVISIBLE);

            }
        }
        // One request is made each time a page is instantiated, so a page rebuilt after the pager
        // discarded it fetches again.
        CztvHttpRequest.getTopicTextNav(item.getPubId(), new JsonCallback<NewBlueNewsColumnListEntity>() {
            @Override
            public void onSuccess(Response<NewBlueNewsColumnListEntity> response) {
                // The callback may arrive after the page was created; it only touches the views
                // when the title view still has a context.
                if (firstTitle != null && firstTitle.getContext() != null) {
                    try {
                        // An empty node list or a missing body throws here, and the catch below
                        // then hides both rows.
                        NewBlueNewsColumnListEntity.DataBean.NodeListBean bean = response.body().getData().getNodeList().get(0);
                        TopicTextNavTitleBean titleBean = new TopicTextNavTitleBean();

                        View lookMoreId = view.findViewById(R.id.fragment_topic_text_nav_look_moreId);
                        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contents = bean.getContents();

                            // One item fills only the first row; two or more fill both rows from
                            // the first two items; an empty list hides both rows.
                            if (contents.size() == 1) {
                                titleBean.setCustomFirst(contents.get(0).getTitle());
                                firstTitle.setText(titleBean.getCustomFirst());
                                firstId.setVisibility(View.VISIBLE);
                                secondId.setVisibility(View.INVISIBLE);
                            } else if (contents.size() > 1) {
                                titleBean.setCustomFirst(contents.get(0).getTitle());
                                titleBean.setCustomSecond(contents.get(1).getTitle());
                                firstTitle.setText(titleBean.getCustomFirst());
                                secondTitle.setText(titleBean.getCustomSecond());
                                firstId.setVisibility(View.VISIBLE);
                                secondId.setVisibility(View.VISIBLE);
                            } else {
                                firstId.setVisibility(View.INVISIBLE);
                                secondId.setVisibility(View.INVISIBLE);
                            }
                            // The listener receives a bean holding only the titles shown; with
                            // empty contents it carries no titles at all.
                            if (listener != null) {listener.onCallBack(item.getPubId(), titleBean);}
                            // Click handlers are attached only to rows made visible above, so each
                            // handler's index, 0 or 1, exists in contents.
                            if (firstId.getVisibility() == View.VISIBLE) {
                                firstId.setOnClickListener(v -> {
                                    try {
                                        // Failures while opening the article are logged.
                                        StartNewsActivityUtils.StartNewsActivity(v.getContext(), contents.get(0));
                                    } catch (Exception e) {
                                        Log.e("TopicTextNavAdapter", "Failed to open article", e);
                                    }
                                });

                            }
                            if (secondId.getVisibility() == View.VISIBLE) {
                                secondId.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            StartNewsActivityUtils.StartNewsActivity(v.getContext(), contents.get(1));
                                        } catch (Exception e) {
                                            Log.e("TopicTextNavAdapter", "Failed to open article", e);
                                        }
                                    }
                                });
                            }
                            // "Look more" opens the topic entry itself rather than one of its
                            // contents, and it is wired for every successful response.
                            lookMoreId.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    StartNewsActivityUtils.StartNewsActivity(v.getContext(), item);
                                }
                            });


                    } catch (Exception e) {
                        if (firstId != null && secondId != null) {
                            firstId.setVisibility(View.INVISIBLE);
                            secondId.setVisibility(View.INVISIBLE);
                        }

                    }
                }
            }
        });


    }
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view returned by instantiateItem is removed from the pager here, which pairs with
        // isViewFromObject.
        container.removeView((View) object);
    }

    OnCallBackListener listener;

    public void setOnCallBackListener(OnCallBackListener listener){
        this.listener = listener;
    }

    public interface OnCallBackListener{
        void onCallBack(String id ,TopicTextNavTitleBean titleBean);
    }

}
