/*
 * Lets the user look up a company by name during an application and pick one from the results.
 * Each press of the search button and each edit of the text box posts the name as JSON to the
 * company-by-name endpoint. On a "200" response, the matching names and ids refill two parallel
 * lists, and the list view shows the names through an ArrayAdapter. Tapping a row posts an
 * ApplyEventBusBean with that row's name and id on the default EventBus and closes the screen.
 * Codes "600" and "800" clear the session and send the user to login, and a network error empties
 * the list.
 */
package com.soldemex.trafficsound.activity.map;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.BaseActivity;
import com.soldemex.trafficsound.adapter.SimpleTextWatcher;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.ApplyEventBusBean;
import com.soldemex.trafficsound.modle.ApplySearchBean;
import com.soldemex.trafficsound.utils.SessionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 申请时按名称搜索并选择公司
 */

public class ApplySearchActivity extends BaseActivity {

    @BindView(R.id.btn_top_apply_back)
    ImageButton mBack;
    @BindView(R.id.edit_apply_search)
    EditText etApplySearch;
    @BindView(R.id.search_apply_cancel)
    TextView mSearch;
    @BindView(R.id.lv_apply)
    ListView mApplyList;
    private int selectedIndex = 0;

    /**
     * companyNames and companyIds are index-aligned: entry i of each comes from the same result
     * item, so a tapped row position selects both its name and its id.
     */
    private List<String> companyNames = new ArrayList<>();
    private List<Integer> companyIds = new ArrayList<>();
    private ArrayAdapter<String> companyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initList();
        bindListeners();
    }

    private void bindListeners() {
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String companyName = etApplySearch.getText().toString().trim();
                searchCompany(companyName);
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each edit sends a request with the untrimmed text, unlike the button handler, which
        // trims first.
        etApplySearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                searchCompany(etApplySearch.getText().toString());
            }
        });
        mApplyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes both lists directly; this holds because both are always
                // cleared and refilled together in one pass.
                String companyName = companyNames.get(position);
                int companyId = companyIds.get(position);
                org.greenrobot.eventbus.EventBus.getDefault().post(new ApplyEventBusBean(companyName,companyId));
                finish();
            }
        });
    }

    private void initList() {
        // The adapter wraps companyNames itself, so the list is mutated in place and then
        // refreshed with notifyDataSetChanged rather than rebuilt.
        companyAdapter = new ArrayAdapter<>(context, android.R.layout.simple_expandable_list_item_1, companyNames);
        mApplyList.setAdapter(companyAdapter);
    }

    private void searchCompany(String companyName) {
        String url = ApiConfig.BASE_URL + "v1/auditing/getCompanyByName";
        RequestParams params = new RequestParams(url);
        JSONObject obj = new JSONObject();
        try {
            obj.put("name", companyName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(obj.toString());
        // Connect timeout of 10000 ms, that is 10 seconds; a slower connection ends in onError.
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    // The code field is compared as a string, so a non-200 code other than 600 or
                    // 800 changes neither the list nor the session.
                    if (code.equals("200")) {
                        ApplySearchBean bean = new Gson().fromJson(result, ApplySearchBean.class);
                        // Both lists are cleared before refilling, so an empty data array leaves
                        // the list blank rather than showing the previous results.
                        companyNames.clear();
                        companyIds.clear();
                        List<ApplySearchBean.DataBean> list = bean.getData();
                        for (int i = 0; i < list.size(); i++) {
                            String name = list.get(i).getCompanyName();
                            companyNames.add(name);
                            int id = list.get(i).getCompanyId();
                            companyIds.add(id);
                        }
                        companyAdapter.notifyDataSetChanged();
                    } else if (code.equals("600") || code.equals("800")) {
                        ToastHelper.show(context, obj.getString("result"));
                        SessionUtils.clear();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                // On failure the lists are emptied as well, so earlier results never stay visible
                // beside the error toast.
                companyNames.clear();
                companyIds.clear();
                companyAdapter.notifyDataSetChanged();
                ToastHelper.show(context, "网络请求失败，请稍后重试");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException ex) {
                System.out.println("---");
            }

            @Override
            public void onFinished() {
                System.out.println("---");
            }
        });
    }
}
