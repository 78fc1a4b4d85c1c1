/*
 * Hosts the report list screen: it sets the title font and text, adds the list fragment obtained
 * from an ARouter route into fragment_lay, and shows the user avatar view, which opens another
 * routed activity. Activity results are forwarded to that fragment so that its request code can
 * trigger a refresh.
 */
package com.fenmevik.chinabluenews.baoliao;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.soldemex.trafficsound.R;

public class BaoLiaoActivity extends BaseActivity {

    private BGFBaoLiaoFragment mBaoLiaoFragment;
    /**
     * Request code the fragment uses to start the detail screen; the fragment's onActivityResult
     * checks for it again.
     */
    public static final int BAO_LIAO_LIST_REQUEST_CODE = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baoliaobang_activity);
        CztvHttpRequest.reportData("bangbangtuan");
        ImageView backImg = (ImageView) findViewById(R.id.go_back_btn);
        TextView text = (TextView) findViewById(R.id.tv_title);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/FZCYSJW.TTF");
        text.setTypeface(typeface);
        // The route must resolve to a BGFBaoLiaoFragment, otherwise this cast throws.
        mBaoLiaoFragment = (BGFBaoLiaoFragment) ARouter.getInstance().build("/news/bgf_report_media__fragment")
                .navigation();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_lay, mBaoLiaoFragment).commit();
        backImg.setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("北高峰帮帮团");
        SkinAvatarView user_header = (SkinAvatarView) findViewById(R.id.user_header);
        user_header.loadImageForYourSelf(true);
        user_header.setVisibility(View.VISIBLE);
        user_header.setOnClickListener(view -> {
            // This activity is started without a request code, so it never produces a result for
            // onActivityResult.
            ARouter.getInstance().build("/news/mine_bao_liao_activity").navigation(BaoLiaoActivity.this);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment started the detail screen with this activity as context, so the result
        // arrives here and must be passed on by hand.
        if(mBaoLiaoFragment != null) {
            mBaoLiaoFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}
