/*
 * Lets the user choose which of two pages opens first, shows the choice with a check image, and
 * saves it to the server. On start it reads the user id from shared preferences, asks the server
 * for the current choice and ticks the matching option. The header's save button sends whatever
 * `selection` holds when it is pressed. `selection` is shared by the server load, the two click
 * handlers and the save button. A successful save stores the returned value under "firstpage",
 * hands result code 2 back to the caller and closes the page.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.api.ApiClient;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.widget.HeaderBar;

import org.json.JSONObject;

public class FirstPageActivity extends BaseActivity {
    @BindView(R.id.iv_duigou_01)
    ImageView iv_duigou_01;
    @BindView(R.id.iv_duigou_02)
    ImageView iv_duigou_02;

    @BindView(R.id.hb_tittle)
    HeaderBar tittle;

    int userId;
    String selection;          // 当前选择的首页："1" 或 "2"，选中项用对号显示。

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first_page;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        userId = SharedPrefs.getInt("userid");
        loadFirstPage();
        initHeader();
    }

    private void loadFirstPage() {
        ApiClient.getFirstPage(userId, new ApiClient.FirstPageCallback() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only a "200" reply changes the ticks. Data other than "1" or "2" ticks
                    // nothing and leaves `selection` unchanged, yet is still stored under
                    // "firstpage".
                    if (object.getString("code").equals("200")) {
                        String data = object.getString("data");
                        if (data.equals("1")) {
                            selectOption((byte) 1);
                        } else if (data.equals("2")) {
                            selectOption((byte) 2);
                        }

                        SharedPrefs.put("firstpage", data);
                    }

                    // Codes "600" and "800" clear the session and open the login flow. A reply
                    // that fails to parse is only printed.
                    if (object.getString("code").equals("600") || object.getString("code").equals("800")) {
                        SessionUtils.clear();
                        LoginHelper.startLogin((BaseActivity) context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each handler only moves the tick and sets `selection`. Nothing is saved until the header's
     * save button is pressed.
     */
    public void onGoClick(View view) {
        selectOption((byte) 1);
    }

    public void onNewsClick(View view) {
        selectOption((byte) 2);
    }

    /**
     * 选择默认首页
     * 1 为第一项
     * 2 选择新闻界面
     *
     * @param priority 选中的项
     */
    private void selectOption(byte priority) {

        // Both ticks are hidden first, so at most one stays visible.
        iv_duigou_01.setVisibility(View.GONE);
        iv_duigou_02.setVisibility(View.GONE);

        if (priority == 1) {
            selection = "1";
            iv_duigou_01.setVisibility(View.VISIBLE);
        } else {
            selection = "2";
            iv_duigou_02.setVisibility(View.VISIBLE);
        }
    }


    private void initHeader(){

        // The selection starts from the "show" extra until the value loaded from the server arrives.
        selection = getIntent().getStringExtra("show");

        tittle.setTitle("选择默认首页");
        tittle.setAndShowRightTitle(getString(R.string.save));
        tittle.getRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "1" or "2" trigger a save; any other string does nothing.
                switch (selection){
                    case "1":
                        saveSelection("1");
                        break;
                    case "2":
                        saveSelection("2");
                        break;
                }
            }
        });
    }

    private void saveSelection(String selection) {
        ApiClient.saveFirstPage(userId, selection, new ApiClient.SaveCallback() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("code").equals("200")) {
                        String data = object.getString("data");
                        SharedPrefs.put("firstpage", data);

                        Intent intent = new Intent();
                        // The caller receives result code 2 with an empty intent. The stored
                        // "firstpage" value comes from the reply's data, not from the argument.
                        setResult(2, intent);
                        finish();
                    }

                    if (object.getString("code").equals("600") || object.getString("code").equals("800")) {
                        SessionUtils.clear();
                        LoginHelper.startLogin((BaseActivity) context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }

}
