/*
 * Runs a four-page onboarding pager with a bobbing swipe hint, and ends onboarding either through
 * a GuideAdapter callback or when the user drags past the last page. Both routes go through
 * showServiceDialog. If the service agreement was already accepted, it calls the
 * OnSplashEndListenner at once. Otherwise it shows an agreement dialog: accepting fetches a token
 * and then calls the listener, while declining opens PreMainActivity and finishes the host
 * activity. isPress tracks dragging, and isOpen stops the drag route after the first call.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmevik.chinabluenews.RefreshTokenInterceptor;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.GuideAdapter;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.preivewmodel.PreMainActivity;
import com.fenmevik.chinabluenews.ui.ServiceAgrDialogFragment;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

public class GuideFragment extends Fragment {
    GuideAdapter adapter;
    /**
     * Number of guide pages; initView fills the adapter with the indices 0 to 3.
     */
    private final int PAGE_SIZE = 4;
    @BindView(R.id.viewpager_launcher)
    ViewPager2 viewpagerLauncher;

    @BindView(R.id.loading_init)
    LinearLayout loading_init;

    @BindView(R.id.guide_hua_dong)
    ImageView tipView;
    /**
     * isPress is true only during a drag. isOpen becomes true on the first showServiceDialog call
     * and is never cleared, so a drag on the last page triggers it at most once.
     */
    private boolean isPress;
    private boolean isOpen;
    /**
     * Looping hint animation, cancelled and released in onDestroyView so that it stops with the
     * view.
     */
    private ObjectAnimator indexA;

    public GuideFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_guide, container, false);
        // Binding must come before initView and startAnimation, since both use the bound views.
        ButterKnife.bind(this, inflate);
        initView();

        startAnimation();
        return inflate;
    }

    /**
     * 引导页滑动提示动画
     */
    private void startAnimation() {
        // The hint bobs 30 dp down and back, 1 s each way, until the view is destroyed.
        indexA = ObjectAnimator.ofFloat(tipView, "translationY", 0, DisplayUtil.dip2px(getActivity(), 30));
        indexA.setDuration(1000);
        indexA.setInterpolator(new LinearInterpolator());
        indexA.setRepeatCount(ValueAnimator.INFINITE);
        indexA.setRepeatMode(ValueAnimator.REVERSE);
        indexA.start();
    }

    @Override
    public void onDestroyView() {
        if (indexA != null) {
            indexA.cancel();
            indexA = null;
        }
        super.onDestroyView();
    }

    public static GuideFragment newInstance() {
        GuideFragment fragment = new GuideFragment();
        return fragment;
    }

    private void initView() {
        // The adapter receives this fragment and a callback that ends onboarding.
        adapter = new GuideAdapter(this, () -> {
            showServiceDialog();
        });

        viewpagerLauncher.setAdapter(adapter);
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < PAGE_SIZE; i++) {
            list.add(i);
        }
        adapter.setNewData(list);

        viewpagerLauncher.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Matches a drag on the last page with zero pixel offset, where the pager cannot
                // move further. For example, with 4 items this means position 3, offset 0, while
                // dragging.
                if (adapter.getItemCount() - 1 == position && isPress
                        && positionOffsetPixels == 0 && ! isOpen) {
                    showServiceDialog();
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // isPress is true only while the user's finger is dragging.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING){
                    isPress = true;
                }else{
                    isPress = false;
                }
            }
        });
    }

    private void showServiceDialog() {
        isOpen = true;
        boolean serviceAgree = OverallConfig.getInstance().isServiceAgree();
        if (serviceAgree) {
            if(listenner != null){
                listenner.onSplashEnd();
            }
        } else {
            // The agreement dialog is hosted by this fragment's child fragment manager.
            ServiceAgrDialogFragment serviceAgrDialogFragment = ServiceAgrDialogFragment.getInstance("type");
            serviceAgrDialogFragment.setmYesClickListener(new ServiceAgrDialogFragment.YesClickListener() {
                @Override
                public void onYesClick() {
                    // Ignores the accept when the fragment or activity is gone, because the rest
                    // touches views and the activity.
                    if (isDetached() || getActivity() == null || getActivity().isDestroyed()) return;
                    isPress = false;
                    loading_init.setVisibility(View.VISIBLE);
                    if (serviceAgrDialogFragment.isAdded())
                        serviceAgrDialogFragment.dismiss();
                    // Both accept and decline store false under this preference key before
                    // continuing.
                    SharePreferencesUtils.setBoolean(NewsApplication.getAppContext(), "CUR_BIG_VERSION_1200", false);
                    // The rest runs in the token callback: initThird, a privacy policy version
                    // report when app config data exists, and then the end listener.
                    RefreshTokenInterceptor.getToken(() -> {
                        serviceAgrDialogFragment.initThird();
                        if (ConfigBeanManager.getInstance().getAppConfig() != null && ConfigBeanManager.getInstance().getAppConfig().getData() != null) {
                            CztvHttpRequest.reportAgreePrivacyPolicy(ConfigBeanManager.getInstance().getAppConfig().getData().getPrivacyPolicyVersion() + "");
                        }
                        if(listenner != null){
                            listenner.onSplashEnd();
                        }

                    });
                }

                @Override
                public void onNoClick() {
                    SharePreferencesUtils.setBoolean(NewsApplication.getAppContext(), "CUR_BIG_VERSION_1200", false);
                    // Declining opens PreMainActivity with CLEAR_TOP and finishes the host
                    // activity instead of calling the listener.
                    Intent preMainIntent = new Intent(getActivity(), PreMainActivity.class);
                    preMainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(preMainIntent);
                    getActivity().finish();
                }
            });
            serviceAgrDialogFragment.show(getChildFragmentManager(), "");
        }
    }

    /**
     * Receives the end of onboarding; when it is null, ending does nothing further.
     */
    public OnSplashEndListenner listenner;

    public void setOnSplashEndListenner(OnSplashEndListenner listenner){
        this.listenner = listenner;
    }

    public interface OnSplashEndListenner {
        void onSplashEnd();
    }
}
