/*
 * Shows five push-notification switches and keeps them in sync with the server. initView reads the
 * stored user id and token, requests the current settings, and attaches listeners that turn each
 * switch into 1 (on) or 2 (off). Every toggle posts all five values together, but only after the
 * first load has succeeded, so the server never receives the initial zeros. If a save fails to
 * reach the server, the user is told and the settings are loaded again so the switches show the
 * server's values.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.TSBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.soldemex.trafficsound.widget.SwitchButton;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PushManagerActivity extends BaseActivity {

    @BindView(R.id.hb_push)
    HeaderBar headerBar;
    @BindView(R.id.ts_program_button)
    SwitchButton program;
    @BindView(R.id.ts_host_button)
    SwitchButton host;
    @BindView(R.id.ts_activity_button)
    SwitchButton activity;
    @BindView(R.id.ts_road_button)
    SwitchButton road;
    @BindView(R.id.ts_news_button)
    SwitchButton news;

    /**
     * Each holds 1 for on or 2 for off as the server uses them; all are 0 until the first load
     * succeeds.
     */
    int programNotice;
    int hostNotice;
    int activityNotice;
    int newsNotice;
    int roadNotice;
    /**
     * False until a load returns code 200; saveNotices returns early while it is false.
     */
    private boolean loaded;


    /**
     * Read once in initView; the same id and token go into both the load and every save.
     */
    private int userId;
    private String token;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pushmanager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        userId = SharedPrefs.getInt("userid");
        token = SharedPrefs.getString("token");
        initTitle();
        // The response arrives later. Until it does, the fields are still 0, so a toggle does not
        // send anything.
        loadNotices();
        program.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                // Only the tapped switch's field changes; the save then sends it together with the
                // current values of the other four.
                if (isChecked) {
                    programNotice = 1;
                } else {
                    programNotice = 2;
                }
                saveNotices();
            }
        });
        news.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                if (isChecked) {
                    newsNotice = 1;
                } else {
                    newsNotice = 2;
                }
                saveNotices();
            }
        });
        host.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                if (isChecked) {
                    hostNotice = 1;
                } else {
                    hostNotice = 2;
                }
                saveNotices();
            }
        });
        activity.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                if (isChecked) {
                    activityNotice = 1;
                } else {
                    activityNotice = 2;
                }
                saveNotices();
            }
        });
        road.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                if (isChecked) {
                    roadNotice = 1;
                } else {
                    roadNotice = 2;
                }
                saveNotices();
            }
        });
    }

    private void initTitle() {
        headerBar.setTitle(getString(R.string.push_name));
    }

    private void loadNotices() {
        // Posts userId and userToken as a JSON body with a 10-second connect timeout; the reply's
        // data object carries the five flags.
        String url = ApiConfig.BASE_URL+"v1/account/notice";
        RequestParams params = new RequestParams(url);
        JSONObject param = new JSONObject();
        try {
            param.put("userId", userId);
            param.put("userToken", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(param.toString());
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    String code = object.getString("code");
                    // Any code other than 200 leaves the fields, loaded and the switches as they
                    // were.
                    if (code.equals("200")) {
                        Gson gson = new Gson();
                        TSBean bean = gson.fromJson(result, TSBean.class);
                        TSBean.DataBean data = bean.getData();
                        hostNotice = data.getHostNotice();
                        activityNotice = data.getActivityNotice();
                        newsNotice = data.getNewsNotice();
                        programNotice = data.getProgramNotice();
                        roadNotice = data.getRoadNotice();
                        // loaded is set before the switches are updated, and after all five fields
                        // hold server values, so a save from here on sends real values.
                        loaded = true;
                        // Only 1 and 2 move a switch; any other value leaves that switch in its
                        // current position.
                        if (hostNotice == 1) {
                            host.setChecked(true);
                        } else if (hostNotice == 2) {
                            host.setChecked(false);
                        }
                        if (activityNotice == 1) {
                            activity.setChecked(true);
                        } else if (activityNotice == 2) {
                            activity.setChecked(false);
                        }
                        if (newsNotice == 1) {
                            news.setChecked(true);
                        } else if (newsNotice == 2) {
                            news.setChecked(false);
                        }
                        if (programNotice == 1) {
                            program.setChecked(true);
                        } else if (programNotice == 2) {
                            program.setChecked(false);
                        }
                        if (roadNotice == 1) {
                            road.setChecked(true);
                        } else if (roadNotice == 2) {
                            road.setChecked(false);
                        }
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

    private void saveNotices() {
        // Guards against saving before the server state is known, which would overwrite it with
        // zeros or partial values.
        if (!loaded) {
            return;
        }
        // Every save sends all five flags with the user id and token, so the request always
        // carries the complete settings.
        String url = ApiConfig.BASE_URL+"v1/account/notice/set";
        RequestParams params = new RequestParams(url);
        JSONObject param = new JSONObject();
        try {
            param.put("userId", userId);
            param.put("userToken", token);
            param.put("programNotice", programNotice);
            param.put("hostNotice", hostNotice);
            param.put("activityNotice", activityNotice);
            param.put("newsNotice", newsNotice);
            param.put("roadNotice", roadNotice);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(param.toString());
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    String code = object.getString("code");
                    if (code.equals("200")) {
                        Gson gson = new Gson();
                        TSBean bean = gson.fromJson(result, TSBean.class);
                        TSBean.DataBean data = bean.getData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed save shows a message and reloads, which puts the switches back to whatever
            // the server holds.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                System.out.println("---");
                ToastHelper.show(context, "保存失败，请检查网络后重试");
                loadNotices();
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
