/*
 * Runs a chain of one-time guide overlays over four target views (theme, sport step, sign, chain),
 * keeping a per-step "shown" flag of "1" in shared preferences behind an in-memory cache.
 * startMeFragmentGuideView shows the theme step first. Each finished or skipped step is reported
 * through GuideShowListener.onDismiss, and a caller that passes that step to
 * handlerMeGuideOnDismiss moves to the next step in the fixed order theme, sport step, sign,
 * chain. A step's flag is set as soon as its overlay appears, and clear resets all four flags.
 */
package com.fenmevik.chinabluenews.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.binioter.guideview.component.GuideViewComponent;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

public class GuideShowManager {

    /**
     * Step keys serve as case labels in isNeedShowCurrentStep and updateStatus, so they must stay
     * final fields with literal initializers to remain compile-time constants.
     */
    public final String THEME_GUIDE_STEP = "theme";
    public final String SPORT_STEP_GUIDE_STEP = "sport_step";
    public final String SIGN_GUIDE_STEP = "sign";
    public final String CHAIN_GUIDE_STEP = "chain";


    /**
     * Holds the last overlay built; it blocks a second overlay while it is showing and is the one
     * dismissAll and refresh act on.
     */
    Guide mGuideView;
    /**
     * Cached flags: only a non-empty value is trusted, and a null or empty one makes the getter
     * read preferences again.
     */
    private String chainShowStatus;
    private String signShowStatus;
    private String sportStepShowStatus;
    private String themeShowStatus;
    GuideShowListener listener;

    /**
     * Checks run in order: an overlay already showing returns with no callback; all four flags set
     * reports (step, false, true); an ineligible step reports (step, false, false); otherwise the
     * overlay is built and shown.
     */
    public synchronized void showGuideView(View view,int imgRes, int position,int marginTop,int marginRight,boolean overlayTarget,String currentStep) {

        if(mGuideView!=null&&mGuideView.isShowing()){
            return;
        }

        if(isAllShowedForMeFragment()){
            if (null!=listener) {
                listener.onDismiss(currentStep,false,true);
            }
            return;
        }

        // A missing or hidden target also sets this step's flag inside isNeedShowCurrentStep, so
        // skipping it still counts toward isAllShowedForMeFragment.
        if(!isNeedShowCurrentStep(view,currentStep)){
            if (null!=listener) {
                listener.onDismiss(currentStep,false,false);
            }
            return;
        }

        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view)
                .setAlpha(170)
                .setHighTargetCorner(20)
                .setHighTargetPadding(4);

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                // Setting the flag on show rather than on close means an overlay that appeared
                // once is not offered again, even if the app stops before it is closed.
                updateStatus(currentStep);
            }

            @Override
            public void onDismiss() {
                if (null!=listener) {
                    // isAllHide is computed at close time, so closing the last unflagged step
                    // reports true.
                    listener.onDismiss(currentStep,true,isAllShowedForMeFragment());
                }
            }
        });

        GuideViewComponent component = new GuideViewComponent(position,marginRight,marginTop, Gravity.CENTER_VERTICAL);
        component.setImageSource(imgRes);
        builder.addComponent(component);
        builder.setOverlayTarget(overlayTarget);
        mGuideView = builder.createGuide();
        // The target view's context is cast to Activity, and a view with any other context throws
        // ClassCastException here.
        mGuideView.show((Activity) view.getContext());
    }


    /**
     * 当前引导关闭后按顺序显示下一个引导
     * @param currentStep
     * @param chainView
     * @param signView
     * @param sportStepView
     */
    public void handlerMeGuideOnDismiss(String currentStep,View chainView,View signView,View sportStepView){

        // The chain step has no successor, and any other key does nothing, so the sequence ends
        // after the chain step.
        if(TextUtils.equals(currentStep,THEME_GUIDE_STEP)){
            showSportStepGuideView(sportStepView);
        }else if(TextUtils.equals(currentStep,SPORT_STEP_GUIDE_STEP)){
            showSignGuideView(signView);
        }else if(TextUtils.equals(currentStep,SIGN_GUIDE_STEP)){
            showChainGuideView(chainView);
        }
    }

    public void startMeFragmentGuideView(View view){
        showThemeGuideView(view);
    }

    private void showChainGuideView(View view) {
        // Chain uses placement 1 with a 40 top offset, while the other three use placement 4 with
        // right offsets of 30, -30 and -40.
        showGuideView(view,R.mipmap.guideview_chain,1,40,0,false,CHAIN_GUIDE_STEP);
    }

    private void showSignGuideView(View view){
        showGuideView(view,R.mipmap.guideview_user_sign,4,0,30,false,SIGN_GUIDE_STEP);
    }

    private void showSportStepGuideView(View view){
        showGuideView(view,R.mipmap.guideview_sport_step,4,0,-30,false,SPORT_STEP_GUIDE_STEP);
    }

    private void showThemeGuideView(View view){
        showGuideView(view,R.mipmap.guideview_theme_step,4,0,-40,false,THEME_GUIDE_STEP);
    }

    public boolean isNeedShowCurrentStep(View view, String step) {
        // a missing or hidden target marks the step as already shown
        if(view==null||view.getVisibility()!= View.VISIBLE){
            updateStatus(step);
            return false;
        }
        // step must not be null, because switching on a null String throws NullPointerException.
        // When the user is logged out, sport step and sign return false without setting their
        // flags, so they are offered again after login. An unknown key returns true.
        switch (step){
            case THEME_GUIDE_STEP:
                return !TextUtils.equals("1", getThemeShowStatus());
            case SPORT_STEP_GUIDE_STEP:
                return !TextUtils.equals("1", getSportStepShowStatus())&&NewsApplication.isLogin();
            case SIGN_GUIDE_STEP:
                return !TextUtils.equals("1", getSignShowStatus())&&NewsApplication.isLogin();
            case CHAIN_GUIDE_STEP:
                return !TextUtils.equals("1", getChainShowStatus());
        }
        return true;
    }

    /**
     * An unknown key leaves every flag unchanged.
     */
    private void updateStatus(String currentStep) {
        switch (currentStep){
            case THEME_GUIDE_STEP:
                setThemeShowStatus("1");
                break;
            case SPORT_STEP_GUIDE_STEP:
                setSportStepShowStatus("1");
                break;
            case SIGN_GUIDE_STEP:
                setSignShowStatus("1");
                break;
            case CHAIN_GUIDE_STEP:
                setChainShowStatus("1");
                break;
        }
    }

    /**
     * True only when all four flags equal "1". It is checked both before showing and when an
     * overlay closes.
     */
    private boolean isAllShowedForMeFragment(){
        boolean sportStep =  TextUtils.equals("1", getSportStepShowStatus());
        boolean sign = TextUtils.equals("1", getSignShowStatus());
        boolean chain = TextUtils.equals("1", getChainShowStatus());
        boolean theme =  TextUtils.equals("1", getThemeShowStatus());
        return sportStep&&sign&&chain&&theme;
    }


    public void setGuideShowListener(GuideShowListener listener){
        this.listener = listener;
    }


    public void dismissAll() {
        if(mGuideView!=null){
            mGuideView.dismiss();
        }
    }

    public interface GuideShowListener{
        void onDismiss(String currentStep, boolean isCurrentDismiss, boolean isAllHide);
    }

    /**
     * Writes null to the cache and to preferences for every key, so each getter then reads null
     * and every step becomes eligible again.
     */
    public void clear() {
        setChainShowStatus(null);
        setSignShowStatus(null);
        setSportStepShowStatus(null);
        setThemeShowStatus(null);
    }

    public String getChainShowStatus() {
        // An absent key comes back as null and is cached as null, so it is read from preferences
        // again on each call until a setter stores a value.
        if(StringUtil.isNotEmpty(chainShowStatus)){
            return chainShowStatus;
        }else{
           return chainShowStatus = SharePreferencesUtils.getString(NewsApplication.getAppContext(), "mefragment_guideview_chain", null);
        }
    }

    /**
     * Updates the cache and preferences together. The other three setters follow the same pattern
     * with their own keys.
     */
    public void setChainShowStatus(String chainShowStatus) {
        this.chainShowStatus = chainShowStatus;
        SharePreferencesUtils.setString(NewsApplication.getAppContext(), "mefragment_guideview_chain", chainShowStatus);
    }

    public String getSignShowStatus() {
        if(StringUtil.isNotEmpty(signShowStatus)){
            return signShowStatus;
        }else{
            return signShowStatus = SharePreferencesUtils.getString(NewsApplication.getAppContext(), "mefragment_guideview_sign", null);
        }
    }

    public void setSignShowStatus(String signShowStatus) {
        this.signShowStatus = signShowStatus;
        SharePreferencesUtils.setString(NewsApplication.getAppContext(), "mefragment_guideview_sign", signShowStatus);
    }

    public String getSportStepShowStatus() {
        if(StringUtil.isNotEmpty(sportStepShowStatus)){
            return sportStepShowStatus;
        }else{
           return sportStepShowStatus = SharePreferencesUtils.getString(NewsApplication.getAppContext(), "mefragment_guideview_sport", null);
        }
    }

    public void setSportStepShowStatus(String sportStepShowStatus) {
        this.sportStepShowStatus = sportStepShowStatus;
        SharePreferencesUtils.setString(NewsApplication.getAppContext(), "mefragment_guideview_sport", sportStepShowStatus);
    }

    public String getThemeShowStatus() {
        if(StringUtil.isNotEmpty(themeShowStatus)){
            return themeShowStatus;
        }else{
           return themeShowStatus = SharePreferencesUtils.getString(NewsApplication.getAppContext(), "mefragment_guideview_theme", null);
        }
    }

    public void setThemeShowStatus(String themeShowStatus) {
        this.themeShowStatus = themeShowStatus;
        SharePreferencesUtils.setString(NewsApplication.getAppContext(), "mefragment_guideview_theme", themeShowStatus);
    }

    /**
     * Only an overlay that is currently showing is refreshed against the given activity; otherwise
     * nothing happens.
     */
    public void refresh(FragmentActivity activity) {
        if(mGuideView!=null&&mGuideView.isShowing()){
            mGuideView.refresh(activity);
        }
    }
}
