/*
 * Shows an activities screen with three tabs, each backed by its own fragment swapped into
 * hf_content, and an advert panel filled from the server. initView registers with EventBus, sets
 * the title and shows the first tab. The first successful location event triggers fetchAdverts.
 * Its response is stored in advertList, and a message to handler then updates the advert views.
 * Tapping the advert image opens its URL in StartWebviewActivity, and the close button hides the
 * panel.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.frag.HDBMFragment;
import com.soldemex.trafficsound.frag.HDTPFragment;
import com.soldemex.trafficsound.frag.HDWJDCFragment;
import com.soldemex.trafficsound.modle.AdvertPicBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class HDActivity extends BaseActivity {


    @BindView(R.id.title)
    HeaderBar title;
    @BindView(R.id.hf_content)
    FrameLayout hfContent;
    @BindView(R.id.advert_panel)
    FrameLayout advert_panel;
    @BindView(R.id.map_titl_back)
    ImageView map_titl_back;
    @BindView(R.id.close_advert)
    ImageView close_advert;
    /**
     * The three tab lists are index-aligned: entry i of hdPanels, hdTitle and hdDots belong to the
     * same tab, and selectTab relies on that order.
     */
    @BindViews({R.id.tp1,R.id.tp2,R.id.tp3})
    List<View>hdPanels;
    @BindViews({R.id.tp_title1,R.id.tp_title2,R.id.tp_title3})
    List<TextView>hdTitle;
    @BindViews({R.id.tp_dot1,R.id.tp_dot2,R.id.tp_dot3})
    List<View>hdDots;

    private String tag = "HDActivity";

    /**
     * Records which tab was last chosen. The click handlers update it after swapping fragments.
     */
    TabType currentTab = TabType.HDBMLIST;
    enum TabType
    {
        HDBMLIST,HDTPLIST,HDWJDCLIST;
    }
    /**
     * Each fragment is created once in initFragments and reused on every tab switch, so switching
     * back does not create a new instance here.
     */
    private HDBMFragment bmFragment;
    private HDTPFragment tpFragment;
    private HDWJDCFragment wjdcFragment;

    List<AdvertPicBean.DataBean> advertList = new ArrayList<>();
    /**
     * Set only by handler from the first advert, so both stay null until an advert has loaded.
     */
    private String advertImage,advertUrl;
    /**
     * Makes the advert request happen once per activity instance, even though location events keep
     * arriving.
     */
    private boolean firstLocation = true;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration must happen before location events can reach onLocationChanged; onDestroy
        // unregisters, so the subscription ends with this instance.
        EventBus.getDefault().register(this);
        initTitle();
        initFragments();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation location) {
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            String city = location.getCity();
            if(firstLocation){
                firstLocation=false;
                // Only the city from the fix is passed on. The province in the request stays
                // fixed.
                fetchAdverts(city);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initFragments(){
        bmFragment = new HDBMFragment();
        tpFragment = new HDTPFragment();
        wjdcFragment = new HDWJDCFragment();
        replaceFragment(R.id.hf_content,bmFragment);
    }
    void initTitle() {
        title.setTitle(getString(R.string.hd_title));
    }

    /**
     * Every tab click follows the same order: restyle the tab strip, swap the fragment, then
     * record the tab.
     */
    @OnClick(R.id.tp1)
    public void HD(){
        selectTab(0);
        replaceFragment(R.id.hf_content,bmFragment);
        currentTab = TabType.HDBMLIST;

    }
    @OnClick(R.id.tp2)
    public void TP(){
        selectTab(1);
        replaceFragment(R.id.hf_content,tpFragment);
        currentTab = TabType.HDTPLIST;
    }
    @OnClick(R.id.tp3)
    public void WJDC(){
        selectTab(2);
        replaceFragment(R.id.hf_content,wjdcFragment);
        currentTab = TabType.HDWJDCLIST;
    }
    /**
     * Example: selectTab(1) gives the second title the white colour and shows its dot, while
     * titles 0 and 2 get base_white and their dots become INVISIBLE, so they still keep their
     * layout space.
     */
    void selectTab(int position){
        for(int i=0;i<hdPanels.size();i++){
            TextView tv = hdTitle.get(i);
            View dot = hdDots.get(i);
            if(i==position){
                tv.setTextColor(getResources().getColor(R.color.white));
                dot.setVisibility(View.VISIBLE);
            }else{
                tv.setTextColor(getResources().getColor(R.color.base_white));
                dot.setVisibility(View.INVISIBLE);
            }
        }
    }


    @OnClick(R.id.map_titl_back)
    public void jumptoAdvertDetail() {
        Intent intent = new Intent(context,StartWebviewActivity.class);
        intent.putExtra("url",advertUrl);
        startActivity(intent);

    }
    @OnClick(R.id.close_advert)
    public void closeAdvert() {
        // GONE removes the panel from layout; nothing in this class shows it again unless another
        // advert message is handled.
        advert_panel.setVisibility(View.GONE);
    }
    private void fetchAdverts(String city){
        final String url = ApiConfig.BASE_URL+"v1/pics";
        RequestParams params = new RequestParams(url);

        JSONObject jsonObject = new JSONObject();
        try {
            // Sends the stored int user id and token with type 9, a fixed province string and the
            // located city.
            jsonObject.put("userId",SharedPrefs.getInt("userid"));
            jsonObject.put("userToken",SharedPrefs.getString("token"));
            jsonObject.put("type",9);
            jsonObject.put("provice","浙江省");
            jsonObject.put("city",city);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(jsonObject.toString());
        params.setConnectTimeout(1000*10);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    String code = obj.getString("code");
                    // Only code "200" is parsed. Other codes, JSON errors, network errors and
                    // cancellation leave the advert panel unchanged.
                    if(code.equals("200")){
                        AdvertPicBean bean = new Gson().fromJson(response,AdvertPicBean.class);
                        List<AdvertPicBean.DataBean> advertPic = bean.getData();
                        // The list is filled first and the message is sent afterwards, so
                        // handleMessage sees the new entries when it reads advertList.
                        advertList.addAll(advertPic);
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                Log.d(tag,"onError: "+throwable.getMessage());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cancelledException) {
                Log.d(tag,"onCancelled: "+cancelledException.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Created with the no-argument constructor while the activity is being built, so it is tied to
     * that thread's Looper, and handleMessage updates the views there.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==0){
                // With adverts present, only the first entry is shown and its image and link are
                // saved; an empty list hides the panel instead.
                if(advertList.size()!=0) {
                    close_advert.setVisibility(View.VISIBLE);
                    advert_panel.setVisibility(View.VISIBLE);
                    AdvertPicBean.DataBean advertPic = advertList.get(0);
                    advertImage = advertPic.getImage();
                    advertUrl = advertPic.getImageUrl();
                    Glide.with(context).load(advertImage).into(map_titl_back);
                }else{
                    advert_panel.setVisibility(View.GONE);
                }

            }
        }
    };
}
