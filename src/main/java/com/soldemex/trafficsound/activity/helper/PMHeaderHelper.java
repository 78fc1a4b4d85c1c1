/*
 * Declares the cover-flow pager field that a generated ButterKnife binding fills from the
 * pm_corver view.
 */
package com.soldemex.trafficsound.activity.helper;

import butterknife.BindView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.CoverFlowViewPager;

public class PMHeaderHelper {

    @BindView(R.id.pm_corver)
    CoverFlowViewPager pmCorver;
}
