/*
 * Lets the signed-in user choose interest tags from a four-column grid and save them to their
 * profile. If a token is stored, fetchLabs posts the user id. A successful reply appends the tags
 * to labs and sends message 0, and the handler then calls setupAdapter to build the grid. Tapping
 * a tag toggles its isChoise flag and updates selectedIds, with a cap of ten. The save button
 * joins selectedIds into a comma list for saveLabs, and success there sends message 1, which
 * returns a result and closes the screen.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.AllLabBean;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.widget.HeaderBar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserHobbyActivity extends BaseActivity {

    @BindView(R.id.hb_hobby)
    HeaderBar headerBar;
    @BindView(R.id.recycle_hobby)
    RecyclerView recyclerView;
    /**
     * Holds the tags as the server returned them. Each tag's isChoise value (0 or 1) decides how
     * it is drawn, so this list holds the display state.
     */
    private List<AllLabBean.DataBean.LabsBean> labs = new ArrayList<>();
    com.zhy.adapter.recyclerview.CommonAdapter<AllLabBean.DataBean.LabsBean> adapter;
    /**
     * Ids of the chosen tags, used for the ten-tag cap and for the save request. Because it is a
     * set, adding the same id twice leaves a single entry.
     */
    HashSet<Integer> selectedIds = new HashSet<>();
    private String token;
    private int userId;

    /**
     * Network callbacks reach the UI through this handler. Message 0 means labs is filled and the
     * grid can be built. Message 1 means the save succeeded, so the screen returns RESULT_OK with
     * "select" set and then finishes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                setupAdapter();
            } else if (msg.what == 1) {
                Intent intent = new Intent();
                intent.putExtra("select", "已填写");
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userhobby;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setupHeaderBar();

        loadUserData();
    }

    private void setupAdapter() {
        // Four columns that scroll vertically.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        // Seeds the selection with tags the server already marks as chosen, so the cap and the
        // save include them before any tap.
        for (AllLabBean.DataBean.LabsBean lab : labs) {
            if (lab.getIsChoise() == 1) {
                selectedIds.add(lab.getId());
            }
        }
        adapter = new com.zhy.adapter.recyclerview.CommonAdapter<AllLabBean.DataBean.LabsBean>(context, R.layout.item_hobby, labs) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, AllLabBean.DataBean.LabsBean labsBean, int position) {
                holder.setText(R.id.tv_hobby_tag, labsBean.getName());
                // A value other than 0 or 1 sets neither colour nor background, so the view keeps
                // whatever it showed before.
                int isChoise = labsBean.getIsChoise();
                if (isChoise == 0) {
                    holder.setTextColor(R.id.tv_hobby_tag, getResources().getColor(R.color.base_black));
                    holder.setBackgroundRes(R.id.tv_hobby_tag, R.drawable.shape_hobby);
                } else if (isChoise == 1) {
                    // Adding an id that was already seeded has no effect, because selectedIds is a
                    // set.
                    selectedIds.add(labsBean.getId());
                    holder.setTextColor(R.id.tv_hobby_tag, getResources().getColor(R.color.white));
                    holder.setBackgroundRes(R.id.tv_hobby_tag, R.drawable.shape_hobby_select);
                }

                // The listener belongs to the whole adapter, so position indexes directly into
                // labs.
                adapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        int isChoise = labs.get(position).getIsChoise();
                        if (isChoise == 0) {
                            // The size > 9 check blocks a tap only when ten tags are already
                            // chosen. With 9 chosen, the tap is accepted and makes 10; with 10
                            // chosen, an eleventh tap is refused with a toast.
                            if (selectedIds.size() > 9) {
                                ToastHelper.show(context, "最多选择10个");
                            } else {
                                // The flag is changed before notifyDataSetChanged so that convert
                                // draws the new colours on the redraw.
                                labs.get(position).setIsChoise(1);
                                adapter.notifyDataSetChanged();
                                selectedIds.add(labs.get(position).getId());
                            }
                        } else if (isChoise == 1) {
                            // Deselecting has no limit, and removing the id frees a place under
                            // the cap.
                            labs.get(position).setIsChoise(0);
                            adapter.notifyDataSetChanged();
                            selectedIds.remove(labs.get(position).getId());
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Long presses are not consumed.
                        return false;
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);//设置适配器
        recyclerView.setLayoutManager(layoutManager);//设置类型
    }

    private void loadUserData() {
        // If the stored token equals "", nothing is fetched. labs then stays empty and no adapter
        // is set.
        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            fetchLabs();
        }
    }

    private void setupHeaderBar() {
        headerBar.setTitle(getString(R.string.mhobby));
        headerBar.setAndShowRightTitle(getString(R.string.save));
        headerBar.getRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is built from selectedIds, not from labs, so its order follows the
                // set's iteration order rather than the order of taps.
                if (selectedIds.size() != 0) {
                    StringBuffer sb = new StringBuffer();
                    Iterator<Integer> iterator = selectedIds.iterator();
                    while (iterator.hasNext()) {
                        Integer next = iterator.next();
                        sb.append(next + ",");
                    }
                    // Removes the trailing comma: ids 3 and 7 produce "3,7,", which becomes "3,7".
                    // The size check above ensures at least one id, so the buffer is never empty
                    // at this point.
                    String label = sb.toString().substring(0, sb.length() - 1);
                    saveLabs(label);
                } else {
                    ToastHelper.show(context, "至少选择一个标签");
                }
            }
        });
    }

    // 获取兴趣爱好列表
    private void fetchLabs() {
        // The JSON body carries only userId, and the connection attempt gives up after 10000 ms.
        String url = ApiConfig.baseUrl + "v1/account/getAllLab";
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // "result" is read before the code is checked. A reply without it raises
                    // JSONException, which is only printed, whatever the code.
                    String mess = jsonObject.getString("result");
                    if (jsonObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        AllLabBean labBean = gson.fromJson(result, AllLabBean.class);
                        List<AllLabBean.DataBean.LabsBean> list = labBean.getData().getLabs();
                        // New tags are appended, not replaced. The grid is built once the handler
                        // receives message 0.
                        labs.addAll(list);

                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }
                    // Codes 600 and 800 mean the session has ended: the server message is shown,
                    // stored session data is cleared and the login screen opens.
                    if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                        ToastHelper.show(UserHobbyActivity.this.context, mess);
                        SessionUtils.clear();
                        LoginHelper.goToLogin((BaseActivity) UserHobbyActivity.this.context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged, and the grid stays empty.
                Log.e("onError", String.valueOf(ex.getMessage()));
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.e("onCancelled", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    // 保存兴趣爱好
    private void saveLabs(String labIds) {
        String url = ApiConfig.baseUrl + "v1/account/update/userinfo";
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("userToken", token);
            // labIds is the comma list built by the save button, sent together with the user id
            // and token.
            jsonObject.put("labIds", labIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        ((org.xutils.http.BaseParams) params).setBodyContent(jsonObject.toString());
        org.xutils.x.http().post(params,
                new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            String mess = jsonObject.getString("result");
                            // The server message is shown for every reply that parses, whether it
                            // succeeded or not.
                            ToastHelper.show(context, mess);
                            if ("200".equals(code)) {

                                // Only code "200" closes the screen, by sending message 1.
                                Message msg = new Message();
                                msg.what = 1;
                                handler.sendMessage(msg);
                            }
                            if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                                ToastHelper.show(UserHobbyActivity.this.context, mess);
                                SessionUtils.clear();
                                LoginHelper.goToLogin((BaseActivity) UserHobbyActivity.this.context);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Network errors and cancellation are ignored, so the user stays on the screen
                    // with no message.
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                    }

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

}
