/*
 * Shows the my-news layout with no data loading; before creation it injects itself through the
 * host's component, so the host must be a MainActivity.
 */
package com.soldemex.trafficsound.frag;

import android.os.Bundle;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.MainActivity;

public class MyNewsFragment extends BaseFragment{

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_news;
    }


    @Override
    protected void initBeforeCreate() {
        ((MainActivity) getActivity()).getAppComponent()
                .plus(getDelegate()).inject(this);
    }

    @Override
    protected void initViewsAndData(Bundle state) {
    }


}
