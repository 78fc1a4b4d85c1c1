/*
 * Hosts a TV page inside a screen with two header buttons, live TV and broadcast, and a frame that
 * holds one child TvFragment. bindData creates the TvFragment, tries any pending auto-selection
 * and places the child in the frame; visibility hints and onPause/onResume are passed on to that
 * child. page_type records which header button is active and controls both click handling and
 * whether visibility is passed on. startLookTvAutoSelect lets outside code ask for a named tab and
 * channel in the child to be selected; the request stays pending until the child, the bound tab
 * root and user visibility are all present.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.utils.HeartUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.statusbar.StatusBarHeightView;
import com.soldemex.trafficsound.R;

public class RadioTvFragment extends BaseFragment {

    /**
     * Parsed once when the class loads; setTextViewStatus uses these for selected and unselected
     * header text.
     */
    private static final int SELECTED_TEXTCOLOR = Color.parseColor("#478EFA");
    private static final int UNSELECTED_TEXTCOLOR = Color.parseColor("#3B434E");

    @BindView(R.id.status_bar)
    StatusBarHeightView statusBarHeightView;
    @BindView(R.id.look_live_btn)
    TextView lookLivebtn;
    @BindView(R.id.listen_broadcast_btn)
    TextView broadcastBtn;
    @BindView(R.id.layFrame)
    FrameLayout layFrame;
    @BindView(R.id.video_tab)
    RelativeLayout tabRoot;


    /**
     * Null until bindData runs, which is why every use goes through a null check.
     */
    private TvFragment tvFragment;
    /**
     * Holds the id of the active header button, either look_live_btn or listen_broadcast_btn.
     */
    private int page_type;

    public TvFragment getTvFragment() {
        return tvFragment;
    }

    @Override
    public void bindData() {
        // Live TV is the starting mode, matching the TvFragment that setDefaultFragment places in
        // the frame.
        page_type = R.id.look_live_btn;

        tvFragment = TvFragment.newInstance("电视");
        // Carries out a request that startLookTvAutoSelect made before the child existed; with no
        // pending request this does nothing.
        executeTablayoutSelect();

        setDefaultFragment();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; ButterKnife fills the @BindView fields and the click
        // handler from it before it is returned.
        View root = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, root);
        Utils.setGrayModel(root);
        return root;
    }

    public static RadioTvFragment newInstance(String arg1) {
        RadioTvFragment fragment = new RadioTvFragment();
        Bundle bundle = new Bundle();
        // Stored under the key "agrs1"; nothing shown reads it back.
        bundle.putString("agrs1", arg1);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置默认的fragment
     */
    private void setDefaultFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in layFrame, so calling bindData again swaps in the
        // new TvFragment; commit takes effect asynchronously.
        transaction.replace(R.id.layFrame, tvFragment);
        transaction.commit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When shown, the child is told it is visible only in live mode, and stays hidden in
        // broadcast mode. When hidden, the child, if present, is told so and HeartUtils.cancel is
        // called.
        if (isVisibleToUser) {
            if (getTvFragment() != null) {
                if (page_type == R.id.look_live_btn) {
                    getTvFragment().setUserVisibleHint(true);
                }
            }
        } else {
            if (getTvFragment() != null) {
                getTvFragment().setUserVisibleHint(false);
                HeartUtils.cancel();
            }
        }
    }

    boolean isStartAutoSelected;
      String autoSelectTabName;
      String autoSelectTvChannelId;

    /**
     * Records the request and tries it at once; if a condition is not met, the flag stays set and
     * the next executeTablayoutSelect call, such as the one in bindData, tries again.
     */
    public void startLookTvAutoSelect(String autoSelectTabName, String autoSelectTvChannelId) {
        isStartAutoSelected = true;
        this.autoSelectTabName = autoSelectTabName;
        this.autoSelectTvChannelId = autoSelectTvChannelId;
        executeTablayoutSelect();

    }

    private void executeTablayoutSelect() {
            if (isStartAutoSelected && getTvFragment() != null && getUserVisibleHint() && tabRoot != null) {
                // Cleared before the work, so a request is applied at most once.
                isStartAutoSelected = false;

                // The channel id is passed straight to the child only when the requested tab is
                // "直播".
                if (getTvFragment() != null && TextUtils.equals("直播", autoSelectTabName))
                  getTvFragment().setTvChannelIdFromPush(autoSelectTvChannelId);

                // Posted to the tab root so it runs after pending UI work, when the child's
                // tabLayout may exist; visibility is checked again because it can change before
                // the runnable runs.
                tabRoot.post(() -> {
                    // Stops at the first title equal to the requested name, whether or not that
                    // tab could be selected. For example, a name matching titles[1] selects tab 1,
                    // stores the channel id in the on-demand fragment's arguments and has that
                    // fragment reload through upDate.
                    for (int i = 0; i < getTvFragment().titles.length; i++) {
                        if (TextUtils
                                .equals(autoSelectTabName, getTvFragment().titles[i])) {
                            if (getTvFragment().tabLayout != null && getTvFragment().tabLayout
                                    .getTabCount() > i && getUserVisibleHint()) {
                                getTvFragment().tabLayout.getTabAt(i).select();
                                if (i == 1) {
                                    getTvFragment().getOnDemandFragment().getArguments()
                                            .putString("channelId", autoSelectTvChannelId);
                                    getTvFragment().getOnDemandFragment().upDate();

                                }
                            }
                            break;
                        }
                    }

                });
            }

    }

    /**
     * Passes pause and resume straight to the child fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(getTvFragment() != null){
            getTvFragment().onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if(getTvFragment() != null){
            getTvFragment().onResume();
        }
    }

    @OnClick({R.id.listen_broadcast_btn, R.id.look_live_btn})
    public void onClick(View v) {

        // Each branch acts only when switching modes; tapping the button that is already active
        // changes nothing.
        switch (v.getId()) {
            case R.id.listen_broadcast_btn:
                if (page_type == R.id.look_live_btn) {
                    // Broadcast mode tints the status bar, swaps the button styles and hides the
                    // child.
                    statusBarHeightView.setBackgroundColor(getResources().getColor(R.color.text_732_color_listen_broadcast));
                    page_type = R.id.listen_broadcast_btn;
                    setTextViewStatus(lookLivebtn, false);
                    setTextViewStatus(broadcastBtn, true);
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    if (getTvFragment() != null) getTvFragment().setUserVisibleHint(false);
                }
                break;
            case R.id.look_live_btn:
                if (page_type == R.id.listen_broadcast_btn) {
                    // Back in live mode, the tab root and status bar turn white, and the child is
                    // shown again before the header styles swap back.
                    tabRoot.setBackgroundColor(getResources().getColor(com.rich.oauth.R.color.white));
                    statusBarHeightView.setBackgroundColor(getResources().getColor(com.rich.oauth.R.color.white));
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    if (getTvFragment() != null) {
                        getTvFragment().setUserVisibleHint(true);
                    }
                    page_type = R.id.look_live_btn;
                    setTextViewStatus(lookLivebtn, true);
                    setTextViewStatus(broadcastBtn, false);
                }
                break;
        }
    }

    private void setTextViewStatus(TextView textView, boolean selected) {
        // Selected text is 18sp in SELECTED_TEXTCOLOR and unselected text is 15sp in
        // UNSELECTED_TEXTCOLOR; sp sizes follow the user's font scale.
        if (selected) {
            textView.setTextColor(SELECTED_TEXTCOLOR);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else {
            textView.setTextColor(UNSELECTED_TEXTCOLOR);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tv_radio;
    }
}
