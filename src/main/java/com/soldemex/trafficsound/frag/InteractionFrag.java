/*
 * Menu screen with four buttons: two open PMActivity with pmTypeKey 1 or 2, one shows a
 * coming-soon toast, and one opens HDActivity. InteractionFrag_ViewBinding attaches the click
 * handlers to the layout's views.
 */
package com.soldemex.trafficsound.frag;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.HDActivity;
import com.soldemex.trafficsound.activity.PMActivity;
import com.soldemex.trafficsound.helper.ToastHelper;

public class InteractionFrag extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.frag_interaction;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.hd_fm93)
    public void onFM93() {
        Intent intent = new Intent();
        intent.putExtra("pmTypeKey", 1);
        openActivity(PMActivity.class, intent);
    }

    @OnClick(R.id.hd_fm104_5)
    public void onFM104_5() {
        Intent intent = new Intent();
        intent.putExtra("pmTypeKey", 2);
        openActivity(PMActivity.class, intent);
    }

    @OnClick(R.id.hd_direct)
    public void onDirect() {
        ToastHelper.show(context, "敬请期待");
    }

    @OnClick(R.id.hd_signup)
    public void onSignup() {
        openActivity(HDActivity.class);
    }


}
