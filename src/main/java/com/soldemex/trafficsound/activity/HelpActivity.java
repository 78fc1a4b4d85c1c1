/*
 * Shows help questions in a list and opens the chosen answer in HelpDetailActivity; the header's
 * right title opens feedback for logged-in users. loadProblems posts an empty JSON object to the
 * account service and appends the returned problems to the list the adapter wraps.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.HelpAdapter;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.listener.OnItemClickListener2;
import com.soldemex.trafficsound.modle.HelpBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.hb_help)
    HeaderBar headerBar;
    private HelpAdapter adapter;
    /**
     * Backing list passed to HelpAdapter; only loadProblems' success callback fills it, and item
     * clicks read the question and answer from it by position.
     */
    private List<HelpBean.DataBean.ProblemsBean> problems = new ArrayList<>();
    @BindView(R.id.recycle_help)
    RecyclerView recyclerView;
    /**
     * Read once in initView; a value of 0 means not logged in.
     */
    int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView(Bundle state) {

        initHeader();
        userId = SharedPrefs.getInt("userid");
        // loadProblems only starts the request; its success callback notifies the adapter created
        // just below.
        loadProblems();
        adapter = new HelpAdapter(context, problems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int position, View view) {
                // The answer travels as "content" and the question as "title".
                Intent intent = new Intent(getBaseContext(), HelpDetailActivity.class);
                intent.putExtra("content", problems.get(position).getAnswer());
                intent.putExtra("title", problems.get(position).getQuestion());
                startActivity(intent);
            }
        });
    }

    private void initHeader() {
        headerBar.setTitle(getString(R.string.help));
        headerBar.setAndShowRightTitle(getString(R.string.feed_back));
        headerBar.getRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With user id 0 the header click shows a toast, clears the session and starts
                // login; otherwise it opens FeedbackActivity.
                if (userId == 0) {
                    ToastHelper.show(context, "请先登录");
                    SessionUtils.logout();
                    LoginHelper.startLogin((BaseActivity) context);
                }
                else navigateTo(FeedbackActivity.class);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void loadProblems() {
        String url = ApiConfig.ACCOUNT_BASE_URL + "v1/account/question";
        RequestParams request = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        // The body is the JSON text of an empty object, "{}".
        request.setBodyContent(jsonObject.toString());
        request.setConnectTimeout(10000);
        org.xutils.x.http().post(request, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                // On failure the message is logged and a network hint is shown; the list stays
                // empty.
                Log.e("ex", throwable.getMessage());
                ToastHelper.show(context, "加载失败，请检查网络");
            }

            @Override
            public void onSuccess(String string) {
                try {
                    JSONObject jsonObject1 = new JSONObject(string);
                    if (jsonObject1.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        HelpBean bean = gson.fromJson(string, HelpBean.class);
                        List<HelpBean.DataBean.ProblemsBean> problems1 = bean.getData().getProblems();
                        // Problems are appended rather than replaced; initView calls loadProblems
                        // only once.
                        problems.addAll(problems1);
                        adapter.notifyDataSetChanged();
                    }
                    // Codes "600" and "800" clear the session and start login without showing a
                    // toast.
                    if (jsonObject1.getString("code").equals("600") || jsonObject1.getString("code").equals("800")) {
                        SessionUtils.logout();
                        LoginHelper.startLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.e("cex", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }


}
