/*
 * Lets the user arrange their news channels in a ChannelView with a "mine" group and a
 * "recommended" group. loadData asks the presenter for the user's columns and for the full column
 * list. The first successful user-column reply sorts them and then requests recommendations, and
 * that reply calls init() to build the view. Edits made in the view are turned back into column
 * ids by matching names against the full list and sent through addChannel; success posts an
 * "addChannel" event. An "add" or "delete" EventBus message sets type, which decides whether an
 * edit-state click appends or removes a channel.
 */
package com.soldemex.trafficsound.ui.news;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.zenvifen.network.model.request.AddNewsCloumnRequest;
import cn.com.zenvifen.network.model.response.ChannelRecommendResponse;
import cn.com.zenvifen.network.model.response.EventResponse;
import cn.com.zenvifen.network.model.response.NewsColumnResponse;

import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.news.adapter.BaseStyleAdapter;
import com.soldemex.trafficsound.ui.news.channelview.Channel;
import com.soldemex.trafficsound.ui.news.channelview.ChannelView;
import com.soldemex.trafficsound.ui.news.channelview.ViewHolder;
import com.soldemex.trafficsound.ui.news.listener.GetMyChannelListener;
import com.soldemex.trafficsound.ui.news.presenter.GetMyChannelPresenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelActivity extends MutualBaseActivity implements GetMyChannelListener {

    /**
     * Bound in initView, but only configured once init() runs after the recommendation reply.
     */
    @BindView(R.id.channelView)
    ChannelView channelView;
    /**
     * Released in onDestroy; null if initView never bound the views.
     */
    Unbinder unbinder;
    @BindView(R.id.back)
    ImageView back;
    /**
     * The groups handed to the view through MyAdapter.getChannelData, in insertion order: the
     * user's group first, then the recommended group.
     */
    private final LinkedHashMap<String, List<Channel>> data = new LinkedHashMap<>();
    /**
     * Number of the user's columns whose isDeploy is 0. It is passed to setChannelFixedCount, and
     * those columns are placed first in myFinalList.
     */
    private int count = 0;
    /**
     * Stays 0 until an EventBus message arrives; 1 after "add", 2 after "delete". While it is 0,
     * edit-state clicks change nothing and send nothing.
     */
    private int type;
    /**
     * Only the first getMyChannelSuccess reply is processed; later replies are ignored.
     */
    private boolean isFirstIn = true;
    private GetMyChannelPresenter myChannelPresenter;
    private final List<NewsColumnResponse.DataBean> myList = new ArrayList<>();


    /**
     * Copies of the user's columns, reordered with isDeploy 0 first and isDeploy 1 after; any
     * other value is dropped. Example: A=1, B=0, C=1, D=0 gives B, D, A, C with count 2.
     */
    private final List<NewsColumnResponse.DataBean> myFinalList = new ArrayList<>();

    private final List<ChannelRecommendResponse.DataBean> recommendList = new ArrayList<>();
    /**
     * Every column from getAllColumn, the only source for mapping a channel name to its id. While
     * it is empty, no sync request is sent.
     */
    private final List<NewsColumnResponse.DataBean> list = new ArrayList<>();

    /**
     * Shared buffer that is cleared and rebuilt before each sync request.
     */
    private final List<AddNewsCloumnRequest.NewsCloumnDTOListBean> requestList = new ArrayList<>();

    @Override
    protected void initVariables() {
        super.initVariables();
        // The presenter reports back to this activity through the GetMyChannelListener callbacks
        // below.
        myChannelPresenter = new GetMyChannelPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_channel);
        unbinder = ButterKnife.bind(this);
        // Registration lets onMessageEvent receive the add/delete messages; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        back.setOnClickListener(view -> finish());
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The reply to this request leads on to the recommendation request and then init(); the
        // next request fills list for resolving ids.
        myChannelPresenter.getMyChannel();
        myChannelPresenter.getAllColumn();
    }

    /**
     * The user's group; the same list object is stored in data, so the edit-click handlers add to
     * and remove from the list that was given to the view.
     */
    final List<Channel> myChannelList = new ArrayList<>();

    /**
     * Builds Channel objects from myFinalList and recommendList, then configures the view with the
     * fixed count, the styles and the edit listener.
     */
    private void init() {

        List<Channel> recommendChannel = new ArrayList<>();
        for (int i = 0; i < myFinalList.size(); i++) {
            String channelName = myFinalList.get(i).getName();
            Channel myChannel;
            // Indices 3 to 5 get the extra value 2, and indices 8 to 9 get 3; every other index,
            // including 6 and 7, uses the two-argument constructor. For ten columns this gives 2
            // at positions 3, 4 and 5, and 3 at positions 8 and 9.
            if (i > 2 && i < 6) {
                myChannel = new Channel(channelName, 2, i);
            } else if (i > 7 && i < 10) {
                myChannel = new Channel(channelName, 3, i);
            } else {
                myChannel = new Channel(channelName, i);
            }
            myChannelList.add(myChannel);
        }

        for (int i = 0; i < recommendList.size(); i++) {
            String channelName = recommendList.get(i).getName();
            // Recommended channels carry only a name.
            Channel recommendChannelList = new Channel(channelName);
            recommendChannel.add(recommendChannelList);
        }

        // LinkedHashMap保证key按添加顺序排列
        data.put("我的频道", myChannelList);
        data.put("推荐频道", recommendChannel);

        channelView.setChannelNormalBackground(R.drawable.bg_channel_normal); // 设置正常状态的背景
        channelView.setChannelEditBackground(R.drawable.bg_channel_edit); // 设置编辑状态的背景
        channelView.setChannelFocusedBackground(R.drawable.bg_channel_focused);// 设置选中状态的背景
        // 设置固定不可移动的条目个数,对上面设置的条目进行固定的占位
        channelView.setChannelFixedCount(count);
        // 设置推荐条目插入的位置
        channelView.setInsertRecommendPosition(6);

        // 通过设置不同的Adapter来配置样式
        channelView.setStyleAdapter(new MyAdapter());

        // Every sync path rebuilds the complete id list from the current channels and sends all of
        // it, not just the change.
        channelView.setOnChannelListener(new ChannelView.OnChannelListener() {

            // 当item进入编辑状态时的点击监听
            @Override
            public void channelEditStateItemClick(int position, Channel channel) {
                // Add mode appends the clicked channel at the end of the user's group before
                // syncing.
                if (type == 1) {
                    // 添加频道后，将我的频道同步到服务器
                    myChannelList.add(channel);

                    requestList.clear();
                    // For each of the user's channels, every column in list with an equal name
                    // contributes its id. A name that occurs twice in list yields two ids, and a
                    // name missing from list yields none. Example: mine = [News, Sports], list has
                    // News id 5 and Sports id 9, giving [5, 9].
                    for (int i = 0; i < myChannelList.size(); i++) {
                        String name = myChannelList.get(i).getChannelName();
                        for (int j = 0; j < list.size(); j++) {
                            AddNewsCloumnRequest.NewsCloumnDTOListBean addId = new AddNewsCloumnRequest.NewsCloumnDTOListBean();
                            String currentName = list.get(j).getName();
                            if (name.equals(currentName)) {
                                addId.setNewsCloumnId(list.get(j).getId());
                                requestList.add(addId);
                            }

                        }
                    }
                    AddNewsCloumnRequest addNewsCloumnRequest = new AddNewsCloumnRequest();
                    addNewsCloumnRequest.setNewsCloumnDTOList(requestList);
                    if (!list.isEmpty()) {
                        myChannelPresenter.addChannel(addNewsCloumnRequest);
                    }
                } else if (type == 2) {
                    // Assumes position indexes myChannelList; a position outside it makes remove
                    // throw IndexOutOfBoundsException.
                    myChannelList.remove(position);
                    requestList.clear();
                    for (int i = 0; i < myChannelList.size(); i++) {
                        String name = myChannelList.get(i).getChannelName();
                        for (int j = 0; j < list.size(); j++) {
                            AddNewsCloumnRequest.NewsCloumnDTOListBean addId = new AddNewsCloumnRequest.NewsCloumnDTOListBean();
                            String currentName = list.get(j).getName();
                            if (name.equals(currentName)) {
                                addId.setNewsCloumnId(list.get(j).getId());
                                requestList.add(addId);
                            }

                        }
                    }
                    AddNewsCloumnRequest addNewsCloumnRequest = new AddNewsCloumnRequest();
                    addNewsCloumnRequest.setNewsCloumnDTOList(requestList);

                    if (!list.isEmpty()) {
                        myChannelPresenter.addChannel(addNewsCloumnRequest);
                    }
                }
            }


            // Uses the view's result list instead of myChannelList, so the order the user left in
            // the view is the order of ids sent.
            @Override
            // 退出编辑状态的监听
            public void channelEditFinish(List<Channel> result) {
                requestList.clear();

                for (int i = 0; i < result.size(); i++) {
                    String name = result.get(i).getChannelName();
                    for (int j = 0; j < list.size(); j++) {
                        String currentName = list.get(j).getName();
                        AddNewsCloumnRequest.NewsCloumnDTOListBean addId = new AddNewsCloumnRequest.NewsCloumnDTOListBean();
                        if (name.equals(currentName)) {
                            addId.setNewsCloumnId(list.get(j).getId());
                            requestList.add(addId);
                        }
                    }
                }
                AddNewsCloumnRequest addNewsCloumnRequest = new AddNewsCloumnRequest();
                addNewsCloumnRequest.setNewsCloumnDTOList(requestList);
                // Without the column list no ids can be built, so nothing is sent.
                if (!list.isEmpty()) {
                    myChannelPresenter.addChannel(addNewsCloumnRequest);
                }
            }
        });
    }

    @Override
    public void getMyChannelSuccess(NewsColumnResponse response) {
        // The flag is cleared even when the data is empty. In that case no recommendation request
        // is made, so init() does not run.
        if (isFirstIn) {
            isFirstIn = false;
            if (response.getData() != null && response.getData().size() > 0) {
                myList.clear();
                myFinalList.clear();
                myList.addAll(response.getData());
                // isDeploy为0的栏目排在前面，并计入固定条目数
                for (int i = 0; i < myList.size(); i++) {
                    if (myList.get(i).getIsDeploy() == 0) {
                        // Each copy keeps only name, id and isDeploy.
                        NewsColumnResponse.DataBean newsColumnResponse = new NewsColumnResponse.DataBean();
                        newsColumnResponse.setName(myList.get(i).getName());
                        newsColumnResponse.setId(myList.get(i).getId());
                        newsColumnResponse.setIsDeploy(myList.get(i).getIsDeploy());
                        myFinalList.add(newsColumnResponse);
                    }

                }
                for (int i = 0; i < myList.size(); i++) {
                    if (myList.get(i).getIsDeploy() == 1) {
                        NewsColumnResponse.DataBean newsColumnResponse = new NewsColumnResponse.DataBean();
                        newsColumnResponse.setName(myList.get(i).getName());
                        newsColumnResponse.setId(myList.get(i).getId());
                        newsColumnResponse.setIsDeploy(myList.get(i).getIsDeploy());
                        myFinalList.add(newsColumnResponse);


                    }

                }
                // Because this block runs once, count starts from 0 here.
                for (int i = 0; i < myFinalList.size(); i++) {
                    if (myFinalList.get(i).getIsDeploy() == 0) {
                        count++;
                    }
                }
                // Requested only now, because init(), called from the reply, reads the finished
                // myFinalList.
                myChannelPresenter.channelRecommend();
            }
        }

    }

    @Override
    public void basicFailure(String errorMessage) {

    }

    @Override
    public void getChannelRecommendSuccess(ChannelRecommendResponse response) {
        // An empty reply keeps the earlier recommendList, and init() still runs, so the view is
        // built with an empty recommended group.
        if (response.getData() != null && response.getData().size() > 0) {
            recommendList.clear();
            recommendList.addAll(response.getData());
        }
        init();
    }

    @Override
    public void addChannelSuccess() {
        // This activity also receives the event, but onMessageEvent ignores any message other than
        // "add" and "delete".
        EventBus.getDefault().post(new EventResponse("addChannel"));
    }

    @Override
    public void getAllColumnSuccess(NewsColumnResponse response) {
        // An empty reply leaves the previous column list in place.
        if (response.getData() != null && response.getData().size() > 0) {
            list.clear();
            list.addAll(response.getData());

        }

    }

    /**
     * Delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventResponse eventResponse) {
        // Other messages leave type unchanged.
        if ("add".equals(eventResponse.getMessage())) {
            type = 1;
        } else if ("delete".equals(eventResponse.getMessage())) {
            type = 2;
        }
    }

    /**
     * 自定义Adapter返回带自定义样式的View
     */
    class MyAdapter extends BaseStyleAdapter<MyAdapter.MyViewHolder> {

        @Override
        public MyViewHolder createStyleView(ViewGroup parent, String name) {
            // Inflating with a null parent means the root layout parameters in the XML are not
            // applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_custom_channel, null);
            MyViewHolder holder = new MyViewHolder(view);
            holder.tv.setText(name);
            return holder;
        }

        @Override
        public LinkedHashMap<String, List<Channel>> getChannelData() {
            // Returns the activity's own map, so the view sees the groups built in init().
            return data;
        }

        // 即下面的条目
        @Override
        public void setNormalStyle(MyViewHolder holder) {
            holder.rl.setBackgroundResource(R.drawable.bg_channel_custom_fixed);
            // Shows only the add icon, so these items can be added but not deleted.
            holder.ivAdd.setVisibility(View.VISIBLE);
            holder.iv.setVisibility(View.INVISIBLE);
        }

        // 即上面固定或者是不可编辑的条目
        @Override
        public void setMineStyle(MyViewHolder holder) {
            holder.rl.setBackgroundResource(R.drawable.bg_channel_custom_fixed);
            holder.ivAdd.setVisibility(View.INVISIBLE);
            holder.iv.setVisibility(View.INVISIBLE);
        }

        // 固定不可操作的条目
        @Override
        public void setFixedStyle(MyViewHolder holder) {
            // Changes only the text colour and the add icon; the delete icon keeps whatever
            // visibility it had.
            holder.tv.setTextColor(Color.parseColor("#222222"));
            holder.ivAdd.setVisibility(View.INVISIBLE);
            holder.rl.setBackgroundResource(R.drawable.bg_channel_custom_fixed);
        }

        // 处于编辑状态
        @Override
        public void setEditStyle(MyViewHolder holder) {
            holder.rl.setBackgroundResource(R.drawable.bg_channel_custom_fixed);
            // Edit mode shows only the delete icon.
            holder.iv.setVisibility(View.VISIBLE);
            holder.ivAdd.setVisibility(View.INVISIBLE);
        }

        @Override
        public void setFocusedStyle(MyViewHolder holder) {
            // Leaves the delete icon's visibility unchanged.
            holder.ivAdd.setVisibility(View.INVISIBLE);
            holder.rl.setBackgroundResource(R.drawable.bg_channel_custom_fixed);
        }

        class MyViewHolder extends ViewHolder {

            final RelativeLayout rl;
            final TextView tv;
            final ImageView iv;
            final ImageView ivAdd;

            /**
             * Looks up the four child views once, so the style methods only change visibility and
             * backgrounds.
             */
            public MyViewHolder(View view) {
                super(view);
                rl = view.findViewById(R.id.rl_channel);
                tv = view.findViewById(R.id.tv_channel);
                iv = view.findViewById(R.id.iv_delete);
                ivAdd = view.findViewById(R.id.iv_add);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }

        // Unregistered before super.onDestroy so no more events reach the finishing activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
