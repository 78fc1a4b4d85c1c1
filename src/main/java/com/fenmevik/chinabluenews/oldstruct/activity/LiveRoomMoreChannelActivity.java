/*
 * Shows a four-column grid of broadcast channels passed in by the caller. onCreate injects routing
 * arguments and binds the views. It then reads the channel list from the intent's serializable
 * "data" extra and hands it to a LiveChannelListAdapter. The back button finishes the activity.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.bluemediamain.bluemedia.bean.BlueMediaPlusChannel;
import com.fenmevik.chinabluenews.oldstruct.adapter.LiveChannelListAdapter;
import com.soldemex.trafficsound.R;

import java.util.List;

public class LiveRoomMoreChannelActivity extends BaseActivity {

    @BindView(com.tencent.tmfmini.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.channel_list)
    RecyclerView channelList;
    public List<BlueMediaPlusChannel.DataBean.BroadcastChannelListBean> data;
    LiveChannelListAdapter liveChannelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ARouter fills the annotated fields from the intent extras.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_live_room_more_channel);
        ButterKnife.bind(this);
        // The cast is unchecked, so a list of another element type is not caught here. A missing
        // extra yields null.
        data = (List<BlueMediaPlusChannel.DataBean.BroadcastChannelListBean>) getIntent().getSerializableExtra("data");
        channelList.setLayoutManager(new GridLayoutManager(this, 4));
        liveChannelAdapter = new LiveChannelListAdapter(this, data);
        // Fixed title text for the screen.
        tvTitle.setText("频道列表");
        channelList.setAdapter(liveChannelAdapter);
    }

    @OnClick(R.id.go_back_btn)
    public void onViewClicked() {
        finish();
    }
}
