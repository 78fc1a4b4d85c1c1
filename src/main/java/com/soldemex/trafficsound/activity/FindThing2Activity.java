/*
 * Shows one lost-or-found record fetched from the server by the type and id in the launching
 * Intent. When opened with fromMy set to 1, it also lets the owner end the search. initView reads
 * the extras and the stored user id, sets up the header, starts loadDetail and builds the image
 * grid. loadDetail's callback fills the text views, keeps state, appends the image paths, wraps
 * each one in previewMedia and then notifies the adapter; a tapped image opens
 * PicturePreviewActivity on that list. The header's end text opens showFinishDialog only while
 * state is the in-progress text, and confirming calls finishFind, which on code 200 posts an
 * EventBus event and closes the screen.
 */
package com.soldemex.trafficsound.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.ImageAdapter;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.listener.OnItemClickListener2;
import com.soldemex.trafficsound.modle.FindThing2Bean;
import com.soldemex.trafficsound.modle.MyFindEventBusBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.view.ScrollGridLayoutManager;
import com.soldemex.trafficsound.widget.HeaderBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FindThing2Activity extends BaseActivity {

    @BindView(R.id.hb_fdd2)
    HeaderBar headerBar;

    //详情
    @BindView(R.id.fdd2_title)
    TextView mTitle;
    @BindView(R.id.fdd2_time)
    TextView mTime;
    @BindView(R.id.fdd2_type)
    TextView mType;
    @BindView(R.id.fdd2_state)
    TextView mState;
    @BindView(R.id.fdd2_findtime)
    TextView mFindTime;
    @BindView(R.id.fdd2_findaddress)
    TextView mFindAddr;
    @BindView(R.id.fdd2_findcar)
    TextView mCarName;
    @BindView(R.id.fdd2_findthing)
    TextView mFindThingAddr;
    @BindView(R.id.fdd2_findphone)
    TextView mFindPhone;
    @BindView(R.id.fdd2_content)
    TextView mFindContent;
    @BindView(R.id.fdd2_img)
    RecyclerView mFindImg;

    @BindView(R.id.myfind_content)
    LinearLayout mMyfindContent;

    /**
     * Shows imagePaths in a grid; it is created in initView after loadDetail has started, and
     * loadDetail's callback notifies it.
     */
    ImageAdapter adapter;

    /**
     * Sent as type and id in both the detail and the finish requests; each defaults to 0 when its
     * extra is missing.
     */
    int findType;
    int lostId;

    /**
     * Set to 1 when opened from the user's own list; only then does the header get the end action
     * and do the owner section and images become visible. It is also sent to the server as isMy.
     */
    int fromMy;
    int userId;
    /**
     * Record state from the last successful detail load, and null until then, so tapping end
     * before the load finishes shows the not-in-progress toast.
     */
    String state;

    /**
     * Default preview options, passed unchanged to PicturePreviewActivity as function_config.
     */
    FunctionConfig functionConfig = new FunctionConfig();
    List<String> imagePaths = new ArrayList<>();
    /**
     * Holds one LocalMedia per entry of imagePaths, in the same order, so an adapter position also
     * indexes the same image in the preview.
     */
    List<LocalMedia> previewMedia = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_thing2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        findType = intent.getIntExtra("type", 0);
        lostId = intent.getIntExtra("id", 0);
        fromMy = intent.getIntExtra("fromMy", 0);

        // Read once here and sent, as userId, only by finishFind.
        userId = SharedPrefs.getInt("userid");

        headerBar.setTitle("详情");

        if (fromMy == 1) {
            headerBar.setBackground();
            headerBar.setRightTextSize("结束", 13.0F);
            headerBar.setOnRightTextClickListsner(new HeaderBar.OnCustonClickListener() {
                @Override
                public void customClick(View v) {
                    // Comparing with the literal first keeps a null state from throwing; a null
                    // state simply fails the check.
                    if ("进行中".equals(state)) {
                        showFinishDialog();
                    } else {
                        ToastHelper.show(context, "只有处于进行中状态才能够结束");
                    }
                }
            });
        }

        // Only starts the request; the reply is handled later in its callback, which is where the
        // detail fields and the adapter are updated.
        loadDetail();

        adapter = new ImageAdapter(context, imagePaths);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int pos, View view) {
                System.out.println("findDetail----");

                Intent intent = new Intent();
                // The ArrayList cast selects the Serializable overload of putExtra. The same list
                // is passed as both the full and the selected preview list, and pos picks the
                // first image shown.
                intent.putExtra("previewList", (Serializable) previewMedia);
                intent.putExtra("previewSelectList", (Serializable) previewMedia);
                intent.putExtra("position", pos);
                intent.putExtra("bottom_preview", true);
                intent.putExtra("function_config", functionConfig);
                intent.putExtra("hide_bottom", true);
                intent.putExtra("save_image", true);
                intent.setClass(context, PicturePreviewActivity.class);
                context.startActivity(intent);
            }
        });

        // A span count of 1 gives a single column of images.
        ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(context, 1);
        mFindImg.setLayoutManager(layoutManager);
        mFindImg.setAdapter(adapter);
    }

    /**
     * Asks the server to end this record, sending userId, type and id as a JSON body with a 10
     * second connect timeout. Only a reply code of 200 has any effect; any other code, a parse
     * error or a failed request leaves the screen open without a message.
     */
    private void finishFind() {
        String url = ApiConfig.BASE_URL + "v1/found/finishLost";
        RequestParams params = new RequestParams(url);
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", userId);
            obj.put("type", findType);
            obj.put("id", lostId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(obj.toString());
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // getString also turns a numeric code into text, so both 200 and "200" match;
                    // a missing code throws and is caught below.
                    if (object.getString("code").equals("200")) {
                        ToastHelper.show(context, "结束成功");
                        // Tells subscribers elsewhere, with the tag findthing, that a record was
                        // ended, before this screen closes.
                        EventBus.getDefault().post(new MyFindEventBusBean("findthing"));
                        FindThing2Activity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                System.out.println("---");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                System.out.println("---");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    //结束
    private void showFinishDialog() {
        // Confirm calls finishFind; the close button does nothing beyond the dialog's own
        // dismissal.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确定结束搜寻吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishFind();
            }
        });
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * Fetches the record by type and id, with isMy taken from fromMy, and fills the screen on code
     * 200. A failed request shows a retry toast; a non-200 code or bad JSON leaves the views as
     * laid out.
     */
    private void loadDetail() {
        String url = ApiConfig.BASE_URL + "v1/found/getLostInfo";
        RequestParams params = new RequestParams(url);
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", findType);
            obj.put("id", lostId);
            obj.put("isMy", fromMy);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(obj.toString());
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("code").equals("200")) {
                        // The reply is parsed twice: once as a plain JSONObject for the code
                        // check, and again with Gson into FindThing2Bean to read the fields.
                        FindThing2Bean bean = new Gson().fromJson(result, FindThing2Bean.class);
                        FindThing2Bean.DataBean dataBean = bean.getData();
                        mTitle.setText(dataBean.getTitle());
                        mTime.setText(dataBean.getCreateTime());
                        mType.setText(dataBean.getInfo());
                        mCarName.setText(dataBean.getCarName());

                        state = dataBean.getState();

                        // Only the in-progress state gets the fixed highlight color; every other
                        // state keeps the layout's text color.
                        if (dataBean.getState().equals("进行中")) {
                            mState.setText(dataBean.getState());
                            mState.setTextColor(Color.parseColor("#038def"));
                        } else {
                            mState.setText(dataBean.getState());
                        }
                        mFindAddr.setText(dataBean.getFoundAddress());
                        mFindTime.setText(dataBean.getFoundDate());
                        mFindThingAddr.setText(dataBean.getNowAddress());
                        mFindPhone.setText(dataBean.getContactPhone());

                        if (fromMy == 1) {
                            mMyfindContent.setVisibility(View.VISIBLE);
                            mFindImg.setVisibility(View.VISIBLE);
                        } else {
                            mMyfindContent.setVisibility(View.GONE);
                            mFindImg.setVisibility(View.GONE);
                        }

                        mFindContent.setText(dataBean.getContent());

                        // loadDetail runs only from initView, so imagePaths is empty before this
                        // point, and the loop wraps each path in order, which keeps previewMedia
                        // aligned with the grid.
                        List<String> strings = bean.getData().getImage();
                        imagePaths.addAll(strings);
                        for (int i = 0; i < imagePaths.size(); i++) {
                            String p = imagePaths.get(i);
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(p);
                            previewMedia.add(localMedia);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                System.out.println("---");
                // Only a failure of the detail request is shown to the user; finishFind only
                // prints its errors.
                ToastHelper.show(context, "加载失败，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                System.out.println("---");
            }

            @Override
            public void onFinished() {
            }
        });
    }

}
