/*
 * Hosts a list fragment under a recolored title bar. It reads a URL, a page title, a list type and
 * a needUser flag from the intent extras, adds a GetMoreListFragmentBlue built from them, and
 * finishes when the back button is tapped.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.soldemex.trafficsound.R;

public class GetMoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.blue_activity_get_more);

        FinalStatusBarUtil.setColor(this,getResources().getColor(R.color.app_default_color),0);
        FinalStatusBarUtil.setDarkMode(this);
        ImageView backButton = findViewById(R.id.go_back_btn);
        backButton.setImageResource(R.mipmap.back_white);
        TextView title = findViewById(com.tencent.tmfmini.sdk.R.id.tv_title);
        title.setTextColor(getResources().getColor(com.rich.oauth.R.color.white));
        findViewById(R.id.top_layout).setBackgroundColor(getResources().getColor(R.color.app_default_color));

        Bundle data = getIntent().getExtras();

        // key_str1, key_str2 and key_str3 carry the URL, page title and list type. The type is
        // passed on to the fragment, which stores it under its own key_str2.
        String url = data.getString("key_str1");
        String pageTitle = data.getString("key_str2");
        String type = data.getString("key_str3");
        boolean needUser = data.getBoolean("needUser", false);

        GetMoreListFragmentBlue fragment = GetMoreListFragmentBlue.newInstance(url, type,needUser);
        // The fragment is added into fragment_lay rather than replacing anything already there.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_lay, fragment).commit();

        backButton.setOnClickListener(view -> {
            finish();
        });

        title.setText(pageTitle);
    }

}
