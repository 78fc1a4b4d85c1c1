/*
 * Runs the guide screen: it fetches guide pictures from the server, shows them as pages in a
 * ViewPager with a row of dot indicators, and leaves the screen when the user taps skip or the
 * show button. fetchPics posts the request and hands a parsed HomePagerBean to a PicsCallback.
 * That callback fills imageUrls, builds one ImageView page per URL, then calls setupIndicators,
 * which ties dot selection and show-button visibility to the pager position. enterApp sends a
 * second request and, from its response and the stored password, picks HomePagerActivity,
 * LoginActivity or MainActivity, then finishes this screen.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldemex.trafficsound.AppState;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.MyPagerAdapter;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.modle.HomePagerBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class GuideActivity extends BaseActivity {

    ViewPager viewPager;
    RadioGroup radioGroup;
    TextView showButton;
    TextView jumpButton;
    /**
     * Filled only from the picture response, in server order, so index i is both page i and
     * indicator id i.
     */
    List<String> imageUrls = new ArrayList<>();
    /**
     * Default city sent to HomePagerActivity. onLocationChanged replaces it after a successful
     * location fix. It is not used in the picture requests, which read AppState.
     */
    private String city = "杭州市";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation location) {
        // A failed or null fix keeps the previous city, so the default stays until a successful
        // fix arrives.
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            city = location.getCity();
        }
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        radioGroup = (RadioGroup) findViewById(R.id.pager_radiogroup);
        showButton = (TextView) findViewById(R.id.show);
        jumpButton=(TextView)findViewById(R.id.tv_jump);

        // The pager and indicators are built only inside this callback. If the request fails or
        // returns a non-200 code, the pager stays without an adapter and the two buttons are the
        // only way forward.
        fetchPics(new PicsCallback() {
            @Override
            public void onPicsLoaded(HomePagerBean bean) {
                if(bean.getData()!=null){

                    // A null or empty data list skips all building, so setupIndicators never gets
                    // an empty list and its modulo by size cannot divide by zero.
                    if(bean.getData()!=null&&bean.getData().size()>0){
                        for(int i=0;i<bean.getData().size();i++){

                            imageUrls.add(bean.getData().get(i).getImage());
                        }


                        List<ImageView> views = new ArrayList<>();

                        for (int i = 0; i < imageUrls.size(); i++) {
                            ImageView imageview = new ImageView(GuideActivity.this);
                            imageview.setScaleType(ImageView.ScaleType.FIT_XY);
                            // Glide loads each image asynchronously, so pages can appear before
                            // their pictures do. FIT_XY stretches each image to fill its page.
                            Glide.with(GuideActivity.this).load(imageUrls.get(i)).into(imageview);
                            views.add(imageview);
                        }

                        viewPager.setAdapter(new MyPagerAdapter(views));
                        setupIndicators(imageUrls);
                    }
                }


            }
        });

        // Skip and show lead to the same exit. Both go through the enterApp request, so neither
        // one navigates until the server answers.
        jumpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enterApp();
            }
        });
        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enterApp();
            }
        });
    }
    private void fetchPics(final PicsCallback callback){
        // Posts a JSON body, not form fields, to the pictures endpoint, with type "1" and a
        // province/city pair.
        final String url = ApiConfig.BASE_URL+"v1/pics";
        RequestParams params = new RequestParams(url);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type","1");//1:辅导页;2图片列表
            // Both AppState values must be non-empty to be sent. If either is empty, both fall
            // back to the fixed default pair, so a province is never paired with an unrelated
            // city.
            if(!TextUtils.isEmpty(AppState.city)&&!TextUtils.isEmpty(AppState.province)){
                jsonObject.put("provice",AppState.province);
                jsonObject.put("city",AppState.city);
            }else {
                jsonObject.put("provice","浙江省");
                jsonObject.put("city","杭州市");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(jsonObject.toString());
        // Connect timeout of 10 000 ms, i.e. 10 seconds.
        params.setConnectTimeout(1000*10);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    String code = obj.getString("code");
                    // Only a "code" of "200" reaches the callback. Other codes, a missing "code"
                    // key, an unparsable body, network errors and cancellation all end without any
                    // visible effect.
                    if("200".equals(code)){
                        HomePagerBean bean = new Gson().fromJson(response,HomePagerBean.class);
                        callback.onPicsLoaded(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cancelledException) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Adds one disabled RadioButton per URL to radioGroup and links it to the pager, so the dot
     * for the current page is checked and the show button appears only on the last page.
     */
    private void setupIndicators(List<String> urls) {
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 5;
        for (int i = 0; i < urls.size(); i++) {
            RadioButton radiobutton = new RadioButton(this);
            // Disabled so taps on a dot do nothing; the checked dot is driven only by pager
            // movement.
            radiobutton.setEnabled(false);

            // The id equals the page index, which lets radioGroup.check(position) and check(0)
            // address dots directly.
            radiobutton.setId(i);
            radiobutton.setButtonDrawable(R.drawable.dot_selector);
            // The first dot is added without params, so it has no left margin; each later dot is
            // offset by 5 px from the one before.
            if (i == 0) {
                radioGroup.addView(radiobutton);
            } else {
                radioGroup.addView(radiobutton, params);
            }
        }
        radioGroup.check(0);

        final List<String> finalUrls = urls;

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Example with 3 URLs: while page 2 is shown, position is 2, dot 2 is checked and
                // 2 == 3 - 1 makes showButton visible; on pages 0 and 1 it is hidden.
                radioGroup.check(position % finalUrls.size());
                if (position == finalUrls.size() - 1) {
                    showButton.setVisibility(View.VISIBLE);
                } else {
                    showButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void enterApp() {
        // Posts type "2" with userId "0" and an empty userToken, plus the same province/city
        // fallback as fetchPics, and uses the reply only to choose the next screen.
        final String url = ApiConfig.BASE_URL+"v1/pics";
        RequestParams params = new RequestParams(url);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId","0");
            jsonObject.put("userToken","");
            jsonObject.put("type","2");//1:辅导页;2图片列表

            if(!TextUtils.isEmpty(AppState.city)&&!TextUtils.isEmpty(AppState.province)){
                jsonObject.put("provice",AppState.province);
                jsonObject.put("city",AppState.city);
            }else {
                jsonObject.put("provice","浙江省");
                jsonObject.put("city","杭州市");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(jsonObject.toString());
        params.setConnectTimeout(1000*10);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // A non-empty "data" array sends the user to HomePagerActivity with the
                    // current city. A missing or empty array falls through to the login check. If
                    // "data" is present but not an array, getJSONArray throws and no navigation
                    // happens.
                    if(jsonObject.has("data")&&jsonObject.getJSONArray("data").length()>0){

                        Intent intent = new Intent();
                        intent.putExtra("city",city);
                        //如果数据不为空则进入首页
                        navigateTo(HomePagerActivity.class,intent);
                        finish();
                    }else{
                        // is_login is true when the stored "password" string is empty, and that
                        // case opens LoginActivity; any other stored value opens MainActivity.
                        boolean is_login = "".equals(SharedPrefs.getString("password"));
                        if(is_login){
                            //如果没有登录则进入登录页面
                            navigateTo(LoginActivity.class);
                            // Each branch calls finish() after navigating, so the guide screen is
                            // not left in the back stack.
                            finish();
                        }else{
                            navigateTo(MainActivity.class);
                            finish();
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // Network errors and cancellation are only logged, so the user stays on the guide
                // and can tap again.
                Log.d("","onError: "+throwable.getMessage());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cancelledException) {
                Log.d("","onCancelled: "+cancelledException.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });

    }


    /**
     * Lets fetchPics hand the parsed bean back to initView, which builds the pages.
     */
    interface PicsCallback{
        void onPicsLoaded(HomePagerBean bean);
    }
}
