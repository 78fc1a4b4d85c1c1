/*
 * Shows three video lists, a non-scrolling vertical list and two two-column grids, and each list
 * object is shared with its own adapter. Tapping a row starts DirectPlayActivity with the video's
 * id and url plus a per-list objectType, then reports the click through AdvertApi. The two "more"
 * labels open DirectDetailPlayActivity with the matching type. fetchVideos requests one page per
 * list and refills that list in place before notifying its adapter. The init methods must create
 * the lists before fetchVideos runs, because the callback clears and fills them directly.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.DirectAdapter;
import com.soldemex.trafficsound.adapter.LiveListAdapter;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.api.AdvertApi;
import com.soldemex.trafficsound.listener.OnItemClickListener2;
import com.soldemex.trafficsound.modle.BackPlayBean;
import com.soldemex.trafficsound.view.ScrollGridLayoutManager;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.soldemex.trafficsound.widget.WaveView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LiveListActivity extends BaseActivity {
    @BindView(R.id.title)
    HeaderBar title;
    
    @BindView(R.id.rightnow_paly)
    RecyclerView rightnowPaly;
    @BindView(R.id.back_paly)
    RecyclerView backPaly;
    @BindView(R.id.tv_back_play_more)
    TextView tvBackPlayMore;
    @BindView(R.id.tv_wonderful_play_more)
    TextView tvWonderfulPlayMore;
    @BindView(R.id.wonderful_paly)
    RecyclerView wonderfulPaly;
    @BindView(R.id.waveview)
    WaveView waveview;
    
    DirectAdapter rightNowAdapter;
    List<BackPlayBean.DataBean.VideosBean> rightNowVideos;
    LiveListAdapter backAdapter;
    List<BackPlayBean.DataBean.VideosBean> backVideos;
    LiveListAdapter wonderfulAdapter;
    List<BackPlayBean.DataBean.VideosBean> wonderfulVideos;
    private BackPlayBean backPlayBean;
    
    /**
     * Read once when the activity object is created, so the click reports don't see a user id
     * stored later in SharedPrefs until the activity is recreated.
     */
    int userId = SharedPrefs.getInt("userid");
    
    @Override
    protected int getLayoutId() {
        return R.layout.actiity_anchor;
    }
    
    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle();
        initRightNowList();
        initBackList();
        initWonderfulList();
        // onResume requests the same three pages again, so each return to the screen refreshes all
        // lists. Responses may arrive in any order, since each one touches only its own list.
        fetchVideos(3);
        fetchVideos(2);
        fetchVideos(1);
        
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        fetchVideos(3);
        fetchVideos(2);
        fetchVideos(1);
    }
    
    private void initWonderfulList() {
        wonderfulVideos = new ArrayList<>();
        // The adapter receives this same list, so later updates must change it in place with clear
        // and addAll. Assigning a new list would leave the grid showing the old one.
        wonderfulAdapter = new LiveListAdapter(context, wonderfulVideos);
        wonderfulPaly.setLayoutManager(new ScrollGridLayoutManager(context, 2));
        wonderfulPaly.setAdapter(wonderfulAdapter);
        wonderfulAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int position, View view) {
                // position indexes wonderfulVideos directly, which matches the adapter's rows only
                // because both share one list. objectType 2 here equals the page number
                // fetchVideos uses for this list.
                int id = wonderfulVideos.get(position).getId();
                Intent intent = new Intent(context, DirectPlayActivity.class);
                intent.putExtra("objectType", 2);
                intent.putExtra("videoUrl", wonderfulVideos.get(position).getUrl());
                intent.putExtra("id", id);
                startActivity(intent);
                AdvertApi.reportClick(userId, wonderfulVideos.get(position).getId(), 4, 4);
            }
        });
    }
    
    private void initBackList() {
        backVideos = new ArrayList<>();
        backAdapter = new LiveListAdapter(context, backVideos);
        backPaly.setLayoutManager(new ScrollGridLayoutManager(context, 2));
        backPaly.setAdapter(backAdapter);
        backAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int position, View view) {
                int id = backVideos.get(position).getId();
                Intent intent = new Intent(context, DirectPlayActivity.class);
                intent.putExtra("objectType", 3);
                intent.putExtra("videoUrl", backVideos.get(position).getUrl());
                intent.putExtra("id", id);
                startActivity(intent);
                AdvertApi.reportClick(userId, backVideos.get(position).getId(), 4, 6);
            }
        });
    }
    
    private void initRightNowList() {
        rightNowVideos = new ArrayList<>();
        rightNowAdapter = new DirectAdapter(context, rightNowVideos);
        // Overriding canScrollVertically to return false stops this RecyclerView from scrolling by
        // itself, so the list does not consume vertical drags over it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rightnowPaly.setLayoutManager(linearLayoutManager);
        rightnowPaly.setAdapter(rightNowAdapter);
        rightNowAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int position, View view) {
                int id = rightNowVideos.get(position).getId();
                Intent intent = new Intent(context, DirectPlayActivity.class);
                // objectType 1 matches page 1, which fetchVideos loads into rightNowVideos; the
                // back list uses 3 and the wonderful list uses 2 in the same way.
                intent.putExtra("objectType", 1);
                intent.putExtra("videoUrl", rightNowVideos.get(position).getUrl());
                intent.putExtra("id", id);
                startActivity(intent);
                AdvertApi.reportClick(userId, rightNowVideos.get(position).getId(), 4, 5);
                
            }
        });
    }
    
    void initTitle() {
        title.setTitle("视频");
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and onViewClicked to this activity's views; the binding needs
        // the content view to exist, so it comes after super.onCreate.
        ButterKnife.bind(this);
    }
    
    
    @OnClick({R.id.tv_back_play_more, R.id.tv_wonderful_play_more})
    public void onViewClicked(View view) {
        // Types 3 and 2 are the same numbers as the pages fetched for the back list and the
        // wonderful list.
        switch (view.getId()) {
            case R.id.tv_back_play_more:
                Intent intent = new Intent(context, DirectDetailPlayActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.tv_wonderful_play_more:
                Intent intent1 = new Intent(context, DirectDetailPlayActivity.class);
                intent1.putExtra("type", 2);
                startActivity(intent1);
                break;
        }
    }
    
    // 1 fills the right-now list, 2 the wonderful list, anything else the playback list
    private void fetchVideos(int page) {
        // Only the third argument changes between calls; the other three are the same for every
        // list.
        AdvertApi.requestVideos(1, 4, page, 1, new AdvertApi.PlaybackCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // When code is not "200" the list keeps its previous contents, but the code
                    // below still notifies the adapter and starts the wave view.
                    if (code.equals("200")) {
                        Gson gson = new Gson();
                        // Each response overwrites backPlayBean, so it only ever holds the page
                        // parsed most recently.
                        backPlayBean = gson.fromJson(result, BackPlayBean.class);
                        // Example: fetchVideos(2) returns code "200" with five videos, so
                        // wonderfulVideos is emptied and then holds those five, while
                        // rightNowVideos and backVideos stay untouched.
                        if (page==1){
                            rightNowVideos.clear();
                            rightNowVideos.addAll(backPlayBean.getData().getVideos());
                        }else if(page==2){
                            wonderfulVideos.clear();
                            wonderfulVideos.addAll(backPlayBean.getData().getVideos());
                        }else {
                            backVideos.clear();
                            backVideos.addAll(backPlayBean.getData().getVideos());
                        }
                    }
                    if (page==1){
                        rightNowAdapter.notifyDataSetChanged();
                    }else if(page==2){
                        wonderfulAdapter.notifyDataSetChanged();
                    }else {
                        backAdapter.notifyDataSetChanged();
                    }
                    waveview.setRun(true);
                    
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
