/*
 * Provides a keyword search over lost-and-found posts, narrowed by category checkboxes in a filter
 * panel. Each non-blank edit, and each press of the confirm button, turns the checked positions in
 * filterFlags into a comma-separated filter string and posts a search. Every new request cancels
 * the previous one, and a sequence number discards any late reply. A successful reply replaces
 * lostsList and refreshes the result list, whose rows open a detail screen chosen by the search
 * type. Session-expiry codes clear the session and send the user to login.
 */
package com.soldemex.trafficsound.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.BaseActivity;
import com.soldemex.trafficsound.activity.FindDetailActivity;
import com.soldemex.trafficsound.activity.FindThing2Activity;
import com.soldemex.trafficsound.adapter.FindThingAdapter;
import com.soldemex.trafficsound.adapter.SearchThingsAdapter;
import com.soldemex.trafficsound.adapter.SimpleTextWatcher;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.listener.OnItemClickListener;
import com.soldemex.trafficsound.modle.FindThingBean;
import com.soldemex.trafficsound.utils.SessionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class EasySearchActivity extends BaseActivity {
    @BindView(R.id.btn_top_back)
    ImageButton btnTopBack;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_clear)
    ImageView tvClear;
    @BindView(R.id.iv_search_hint)
    ImageView ivSearchHint;
    @BindView(R.id.search_cancel)
    TextView searchCancel;
    @BindView(R.id.search_result_list)
    RecyclerView searchResultList;
    @BindView(R.id.search_panel)
    FrameLayout searchPanel;
    @BindView(R.id.rv_things)
    RecyclerView rvThings;
    @BindView(R.id.rl_reset)
    RelativeLayout rlReset;
    @BindView(R.id.rl_sure)
    RelativeLayout rlSure;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    /**
     * Adapter for the filter checkboxes; it is rebuilt on reset, which also clears filterFlags.
     */
    private SearchThingsAdapter thingsAdapter;
    /**
     * Read from the "type" intent extra; 1 lists typeLabels as filters and 2 lists categoryLabels.
     * It is sent with each search and decides which detail screen a result row opens.
     */
    private int searchType;
    /**
     * Handle to the search in flight, cancelled when a newer search starts.
     */
    private Callback.Cancelable searchRequest;
    /**
     * Owned by resultAdapter; it is cleared and refilled in place so the adapter keeps the same
     * list.
     */
    List<FindThingBean.DataBean.LostsBean> lostsList;
    FindThingAdapter resultAdapter;

    /**
     * Comma-separated filter values, rebuilt by buildFilterParam just before each search and sent
     * as "lftype".
     */
    private String filterTypeParam;
    /**
     * Incremented for each search; a reply whose captured value no longer matches was overtaken by
     * a newer search and is ignored.
     */
    private int searchSeq;
    private int filterFlag1;
    private int filterFlag2;
    private int filterFlag3;
    private int filterFlag4;
    private int filterFlag5;
    private int filterFlag6;
    private int filterFlag7;
    private int filterFlag8 = 0;

    private String[] typeLabels = new String[]{"寻人", "寻物"};
    private String[] categoryLabels = new String[]{"包类", "现金", "手机", "电脑", "行李", "证件", "资料", "其它"};
    private List<String> selectedLabels = new ArrayList<>();
    /**
     * One slot per filter position: 0 when unchecked, otherwise the position plus one.
     */
    private int[] filterFlags = new int[]{filterFlag1, filterFlag2, filterFlag3, filterFlag4, filterFlag5, filterFlag6, filterFlag7, filterFlag8};
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is missing, in which case no filter labels are added.
        searchType = getIntent().getIntExtra("type", 0);
        setupResultList();

        // Searches as the user types. A blank or whitespace-only text hides the clear button and
        // the result panel but leaves the old results in the list.
        editSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.toString().trim().length() > 0) {
                    tvClear.setVisibility(View.VISIBLE);
                    searchPanel.setVisibility(View.VISIBLE);
                    buildFilterParam();
                    searchThings(s.toString().trim());
                } else {
                    tvClear.setVisibility(View.GONE);
                    searchPanel.setVisibility(View.GONE);
                }
            }
        });

        // Toggles the filter panel's visibility on each tap.
        searchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llFilter.getVisibility() == View.VISIBLE) {
                    llFilter.setVisibility(View.GONE);
                } else {
                    llFilter.setVisibility(View.VISIBLE);
                }
            }
        });
        if (searchType == 1) {
            for (String label : typeLabels)
                selectedLabels.add(label);
        } else if (searchType == 2) {
            for (String label : categoryLabels)
                selectedLabels.add(label);
        }
        thingsAdapter = new SearchThingsAdapter(this, selectedLabels);
        // The filter labels are laid out three per row.
        rvThings.setLayoutManager(new GridLayoutManager(this, 3));
        rvThings.setAdapter(thingsAdapter);
        thingsAdapter.setOnItemClickListener(new SearchThingsAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View item, int position) {
                CheckBox checkBox = (CheckBox) item.findViewById(R.id.bt_text);
                updateFilterFlag(checkBox, position);
            }
        });
    }

    /**
     * Records a checkbox change in filterFlags. Position 2 checked sets filterFlags[2] to 3, and
     * unchecking sets it back to 0. A position of 8 or more matches no slot and is ignored.
     */
    private void updateFilterFlag(CheckBox checkBox, int position) {
        if (checkBox.isChecked()) {
            for (int i = 0; i < filterFlags.length; i++) {
                if (position == i) {
                    filterFlags[i] = position + 1;
                }
            }
        } else {
            for (int i = 0; i < filterFlags.length; i++) {
                if (position == i) {
                    filterFlags[i] = 0;
                }
            }
        }
    }

    /**
     * Posts a JSON body asking for page 1 with up to 100 results for the keyword, the search type
     * and the current filter string, with a 10-second connect timeout. Failed and cancelled
     * requests change nothing on screen.
     */
    private void searchThings(String keyword) {
        String URL = ApiConfig.BASE_URL + "v1/found/getTracings";
        // Captured per request so onSuccess can tell whether a newer search has started since this
        // one was sent.
        final int seq = ++searchSeq;
        RequestParams paramsUpload = new RequestParams(URL);
        JSONObject paramDate = new JSONObject();
        try {
            paramDate.put("type", searchType);
            paramDate.put("page", 1);
            paramDate.put("size", 100);
            paramDate.put("title", keyword);
            paramDate.put("lftype", filterTypeParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((BaseParams) paramsUpload).setBodyContent(paramDate.toString());
        paramsUpload.setConnectTimeout(10 * 1000);
        // Cancels the earlier request so only the newest keyword's search stays in flight.
        if (searchRequest != null) {
            searchRequest.cancel();
        }
        searchRequest = x.http().post(paramsUpload, new Callback.CommonCallback<String>() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                if (seq != searchSeq) {
                    return;
                }
                try {
                    JSONObject resultObject = new JSONObject(result);
                    // Code "200" replaces the results. "600" and "800" show the server's message,
                    // clear the session and open login. Any other code is ignored.
                    if (resultObject.getString("code").equals("200")) {
                        FindThingBean findThingBean = new Gson().fromJson(result, FindThingBean.class);
                        lostsList.clear();
                        lostsList.addAll(findThingBean.getData().getLosts());
                        resultAdapter.notifyDataSetChanged();
                    } else if (resultObject.getString("code").equals("600")
                            || resultObject.getString("code").equals("800")) {
                        ToastHelper.show(context, resultObject.getString("result"));
                        SessionUtils.clear();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
        });
    }

    /**
     * Creates the result list and its adapter. A tap on a row opens FindDetailActivity for search
     * type 1 or FindThing2Activity for type 2, passing the post id.
     */
    private void setupResultList() {
        lostsList = new ArrayList<>();
        resultAdapter = new FindThingAdapter(context, lostsList);
        searchResultList.setLayoutManager(new LinearLayoutManager(context));
        searchResultList.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                FindThingBean.DataBean.LostsBean bean = lostsList.get(position);
                Intent intent = new Intent();
                if (searchType == 1) {
                    intent.setClass(EasySearchActivity.this, FindDetailActivity.class);
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("type", 1);
                    intent.putExtra("fromMy", 0);
                } else if (searchType == 2) {
                    intent.setClass(EasySearchActivity.this, FindThing2Activity.class);
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("type", 1);
                    intent.putExtra("fromMy", 0);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_clear)
    public void onClearSearch() {
        ivSearchHint.setVisibility(View.VISIBLE);
        // Setting empty text fires the text watcher's blank branch, which hides the clear button
        // and the result panel.
        editSearch.setText("");
    }

    @OnClick(R.id.btn_top_back)
    public void onPressBack() {
        super.onBackPressed();
    }

    @OnClick({R.id.rl_reset, R.id.rl_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_reset:
                // A new adapter redraws the checkboxes unchecked; filterFlags is cleared to
                // match.
                Arrays.fill(filterFlags, 0);
                // The old adapter's listener is lost with it, so the click handler is attached
                // again.
                thingsAdapter = new SearchThingsAdapter(this, selectedLabels);
                rvThings.setAdapter(thingsAdapter);
                thingsAdapter.setOnItemClickListener(new SearchThingsAdapter.OnItemClickListener2() {
                    @Override
                    public void onItemClick(View item, int position) {
                        CheckBox checkBox = (CheckBox) item.findViewById(R.id.bt_text);
                        updateFilterFlag(checkBox, position);
                    }
                });
                break;
            case R.id.rl_sure:
                // Confirming hides the filter panel and searches again with the current text, even
                // if it is empty.
                llFilter.setVisibility(View.GONE);
                buildFilterParam();
                tvClear.setVisibility(View.VISIBLE);
                searchPanel.setVisibility(View.VISIBLE);
                searchThings(editSearch.getText().toString().trim());
                break;
        }
    }

    /**
     * Joins the non-zero slots of filterFlags, in order. For {1, 0, 3, 0, 0, 0, 0, 0} the loop
     * builds ",1,3", and the leading comma is then removed to give "1,3". With nothing checked the
     * result is an empty string.
     */
    private void buildFilterParam() {
        filterTypeParam = "";
        for (int param : filterFlags) {
            if (param != 0) {
                filterTypeParam += "," + param;
            }
        }
        if (filterTypeParam.indexOf(",") == 0) {
            filterTypeParam = filterTypeParam.substring(1, filterTypeParam.length());
        }
    }
}
