/*
 * A search screen: each non-blank edit of the search box posts a JSON body to the host lookup
 * endpoint through xUtils, cancelling the request still running. A "200" reply replaces the
 * results list shown by EasySearchResultAdapter; a "600" or "800" reply clears the session and
 * opens the login screen. The "type" extra picks what a tapped result opens, and together with
 * "radiotype" is sent in every request. The search button reruns the current text, and the clear
 * button empties the box, which hides the panel through the text watcher.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.EasySearchResultAdapter;
import com.soldemex.trafficsound.adapter.SimpleTextWatcher;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.listener.OnItemClickListener2;
import com.soldemex.trafficsound.modle.ProgramSearchBean;
import com.soldemex.trafficsound.utils.SessionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 搜索页面
 */
public class EsaySearch extends BaseActivity {
    @BindView(R.id.btn_top_back)
    ImageButton btnTopBack;
    @BindView(R.id.iv_search_hint)
    ImageView ivSearchHint;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_clear)
    ImageView tvClear;
    @BindView(R.id.search_cancel)
    TextView searchCancel;
    @BindView(R.id.search_result_list)
    RecyclerView searchResultList; //search result list
    @BindView(R.id.search_panel)
    FrameLayout searchPanel;

    EasySearchResultAdapter adapter; //搜索结果的adapter
    List<ProgramSearchBean.DataBean> results; //搜索结果
    private int searchType;//1搜索节目     2搜索主持人
    /**
     * Read from the "radiotype" extra and sent as the "serchType" field of each request.
     */
    private int radioType;
    /**
     * The latest request still in flight, cancelled before the next one is sent.
     */
    private Callback.Cancelable searchRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_easysearch;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both extras default to 0 when absent; a searchType other than 1 or 2 gives a tapped
        // result no target activity.
        searchType = getIntent().getIntExtra("type", 0);
        radioType = getIntent().getIntExtra("radiotype", 0);
        setupResultList();
        editSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-blank edit sends a new request and cancels the one before it, so only
                // the latest request's response clears and refills the list. Blank text only
                // hides the panel; old results stay in the list.
                if (s != null && s.toString().trim().length() > 0) {
                    tvClear.setVisibility(View.VISIBLE);
                    searchPanel.setVisibility(View.VISIBLE);
                    searchHosts(s.toString().trim());
                } else {
                    tvClear.setVisibility(View.GONE);
                    searchPanel.setVisibility(View.GONE);
                }
            }
        });
        searchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current text is sent even when it is blank, unlike the text watcher, which
                // sends only non-blank text.
                searchHosts(editSearch.getText().toString().trim());
            }
        });
    }
    //搜索主持人
    private void searchHosts(String keyword) {
        // The body is a JSON object with type, serchType and name, built fresh for each keyword.
        String url = ApiConfig.BASE_URL + "v1/host/getByName";
        RequestParams ru = new RequestParams(url);
        JSONObject jo = new JSONObject();
        try {
            jo.put("type", searchType);
            jo.put("serchType", radioType);
            jo.put("name", keyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cast to BaseParams is how the raw JSON string becomes the POST body.
        BaseParams rp = (BaseParams) ru;
        rp.setBodyContent(jo.toString());
        // Connection attempts give up after 10 seconds.
        ru.setConnectTimeout(10000);
        if (searchRequest != null) {
            searchRequest.cancel();
        }
        searchRequest = x.http().post(ru, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jso = new JSONObject(s);
                    // Only a "200" reply touches the list, replacing it wholesale; codes other
                    // than 200, 600 and 800 are ignored.
                    if (jso.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        ProgramSearchBean bean = gson.fromJson(s, ProgramSearchBean.class);
                        results.clear();  //每次搜索先清空数据
                        results.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    } else if (jso.getString("code").equals("600") || jso.getString("code").equals("800")) {
                        // The server's "result" text is shown before the session is cleared and
                        // the login screen opened.
                        ToastHelper.show(context, jso.getString("result"));
                        SessionUtils.clearSession();
                        LoginHelper.launchLogin((BaseActivity) context);
                    }
                } catch (Exception e) {
                    // A malformed reply, or a missing code or result field, is only logged.
                    e.printStackTrace();
                }
            }

            // Failures and cancellations leave the current results and panel as they are.
            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cancelledException) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //点击清空搜索
    @OnClick(R.id.tv_clear)
    public void onClearSearch() {
        ivSearchHint.setVisibility(View.VISIBLE);
        // Setting empty text fires the watcher, which hides the clear button and the results
        // panel.
        editSearch.setText("");
    }

    private void setupResultList() {
        results = new ArrayList<>();
        adapter = new EasySearchResultAdapter(context, results);
        searchResultList.setLayoutManager(new LinearLayoutManager(context));
        searchResultList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes results directly, the same list the adapter shows.
                ProgramSearchBean.DataBean data = results.get(position);
                Intent intent = new Intent();
                if (searchType == 1){
                    intent.setClass(EsaySearch.this, PMDetailActivity.class);
                    // A program result passes its id as a number under "id", while a host result
                    // passes it as a String under "hostid".
                    intent.putExtra("id",data.getId());
                }else if (searchType == 2){
                    intent.setClass(EsaySearch.this, AnchorDetailActivity.class);
                    intent.putExtra("hostid",String.valueOf(data.getId()));
                }
                startActivity(intent);
            }
        });

    }

    // 返回
    @OnClick(R.id.btn_top_back)
    public void onPressBack() {
        // Goes straight to the default back handling, closing this screen.
        super.onBackPressed();
    }

}
