/*
 * Turns the launch extras into a content bean, hands it to the shared news launcher and finishes
 * straight away, so it shows no UI of its own; without news_type it only closes.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;

/**
 * Opens the content an ad, a floating entry or a scanned code points to (extras news_type,
 * subType, id, url, isVip) and closes itself.
 */
public class AdJumpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // extras.get rather than getString lets news_type arrive as any type, and String.valueOf
        // below turns an int 3 into "3".
        if (extras != null && extras.get("news_type") != null) {
            String id = extras.getString("id");
            String url = extras.getString("url");
            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
            contentsBean.setNewsType(String.valueOf(extras.get("news_type")));
            contentsBean.setSubType(extras.getString("subType"));
            contentsBean.setPubId(id);
            // With no url the id doubles as the detail url, e.g. id "123" with url "" gives "123".
            contentsBean.setNewsDetailUrl(TextUtils.isEmpty(url) ? id : url);
            // Anything other than exactly "1", including null, becomes "0".
            contentsBean.setIsVip(TextUtils.equals("1", extras.getString("isVip")) ? "1" : "0");
            StartNewsActivityUtils.StartNewsActivity(this, contentsBean, "1");
        }
        // Runs on both paths, after the launch when there is one.
        finish();
    }
}
