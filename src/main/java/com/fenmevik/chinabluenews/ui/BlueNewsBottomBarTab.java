/*
 * Draws one bottom-bar tab as a FrameLayout that stacks a selected and an unselected icon, chosen
 * by the config item's router key and toggled by visibility. The order-1 tab also gets a count
 * badge view. While that badge is visible it owns the icon visibility, and selectTab hands off to
 * showCountView. The "my" tab can show a sign-in tip, decided either from a status passed in or
 * from a network query. BlueNewsBottomBar creates each tab with its config item and initial
 * selection and later drives selectTab, initImageResource and the badge methods.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.datamodel.SignInBean;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinGifImageView;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 描述：底部tab栏
 */

public class BlueNewsBottomBarTab extends FrameLayout {
    /**
     * Must not be null: init reads getOrder and refreshUnSignTip reads getKey without checks. The
     * bar passes an empty placeholder when config lacks an order.
     */
    ConfigBean.DataBean.BottomIcons.Icons mTabItem;
    SkinGifImageView selectedImageView;
    SkinGifImageView unselectedImageView;

    GifImageView wormSignImageView;

    /**
     * Read only in init, to set the selected icon's starting visibility.
     */
    boolean mIsInitSelected;
    /**
     * Created only for the order-1 tab and null for the others, so badge methods check it.
     */
    BottomTabRigTopPointView imgRigTopPointView;

    public BlueNewsBottomBarTab(Context context,ConfigBean.DataBean.BottomIcons.Icons item,boolean isSelected) {
        this(context, null,item,isSelected);
    }

    public BlueNewsBottomBarTab(Context context, AttributeSet attrs,ConfigBean.DataBean.BottomIcons.Icons item,boolean isSelected) {
        this(context, attrs, 0,item,isSelected);
    }

    public BlueNewsBottomBarTab(Context context, AttributeSet attrs, int defStyle,ConfigBean.DataBean.BottomIcons.Icons item,boolean isSelected) {
        super(context, attrs, defStyle);
        mTabItem=item;
        mIsInitSelected=isSelected;
        init(context);
    }

    /**
     * The unselected icon starts INVISIBLE on every tab. It becomes visible only when
     * selectTab(false), showCountView or hideCountView later shows it.
     */
    private void init(Context context) {
        unselectedImageView = new SkinGifImageView(context);
        unselectedImageView.setAdjustViewBounds(true);
        unselectedImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        unselectedImageView.setVisibility(View.INVISIBLE);

        selectedImageView = new SkinGifImageView(context);
        selectedImageView.setAdjustViewBounds(true);
        selectedImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        selectedImageView.setVisibility(mIsInitSelected?View.VISIBLE:View.INVISIBLE);

        LayoutParams paramsUnselected = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        // Both icons fill the height minus 5dp top and bottom margins and are centered
        // horizontally.
        paramsUnselected.topMargin = DisplayUtil.dip2px(context, 5f);
        paramsUnselected.bottomMargin = DisplayUtil.dip2px(context, 5f);
        paramsUnselected.gravity = Gravity.CENTER_HORIZONTAL;

        LayoutParams paramsSelected = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        paramsSelected.topMargin = DisplayUtil.dip2px(context, 5f);
        paramsSelected.bottomMargin = DisplayUtil.dip2px(context, 5f);
        paramsSelected.gravity = Gravity.CENTER_HORIZONTAL;

        initImageResource();
        // Adding order sets the z-order: the selected icon draws above the unselected one.
        addView(unselectedImageView, paramsUnselected);
        addView(selectedImageView, paramsSelected);
        // -1 means the sign-in status is unknown, so the "my" tab asks the server.
        refreshUnSignTip(-1);        //初始化显示是否显示未签到对应的按钮

        // Added last, so the badge draws above both icons.
        if (mTabItem.getOrder()==1) {
            //第一个tab才需要创建View  用于显示刷新的UI
            imgRigTopPointView = new BottomTabRigTopPointView(context);
            imgRigTopPointView.setAdjustViewBounds(true);
            imgRigTopPointView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imgRigTopPointView.setVisibility(View.INVISIBLE);
            imgRigTopPointView.setImageResource(R.drawable.bottom_home_refresh);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            params.topMargin = DisplayUtil.dip2px(context, 5f);
            params.bottomMargin = DisplayUtil.dip2px(context, 5f);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            addView(imgRigTopPointView, params);
        }
    }

    /**
     * A null or empty key leaves both images unset. Any non-empty key not in the switch gets the
     * generic new-page pair.
     */
    public void initImageResource() {
          if (mTabItem!=null&&!StringUtil.isEmpty(mTabItem.getKey())) {
              switch (mTabItem.getKey()) {
                  case "bgf_information":
                      selectedImageView.setImageResource(R.drawable.bottom_icon_home_selected);
                      unselectedImageView.setImageResource(R.drawable.bottom_icon_home_unselected);
                      break;
                  case "my":
                      selectedImageView.setImageResource(R.drawable.bottom_icon_mine_selected);
                      unselectedImageView.setImageResource(R.drawable.bottom_icon_mine_unselected);
                      break;
                  case "bgf_homepage":
                      selectedImageView.setImageResource(R.drawable.bottom_icon_bgf_home_selected);
                      unselectedImageView.setImageResource(R.drawable.bottom_icon_bgf_home_unselected);
                      break;
                  case "bgf_program_interaction":
                      selectedImageView.setImageResource(R.drawable.bottom_icon_bgf_program_selected);
                      unselectedImageView.setImageResource(R.drawable.bottom_icon_bgf_program_unselected);
                      break;
                  default:
                      selectedImageView.setImageResource(R.drawable.bottom_icon_new_page_selected);
                      unselectedImageView.setImageResource(R.drawable.bottom_icon_new_page_unselected);
                      break;
              }
              //初始化
              Drawable drawable = selectedImageView.getDrawable();
              if (null != drawable && drawable instanceof GifDrawable) {
                  GifDrawable gd = (GifDrawable) drawable;
                  // Limits the selected GIF to a single play.
                  gd.setLoopCount(1);
              }
        }
    }

    public void selectTab(boolean isSelect) {
        // While the badge shows, visibility is handed to showCountView with the badge's stored
        // count, so the badge is kept.
        if (isCountShowing()) {
            showCountView( imgRigTopPointView.getMessageNum(), isSelect);
        } else {
            selectedImageView.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
             Drawable drawable = selectedImageView.getDrawable();
            if (null != drawable && drawable instanceof GifDrawable) {
                GifDrawable gd = (GifDrawable) drawable;
                gd.setLoopCount(1);
                gd.reset(); // 让它不播放，只会会到第一帧
            }
            unselectedImageView.setVisibility(isSelect ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Only affects the tab keyed "my". A known status of 0 shows the tip; any other known value
     * hides it.
     */
    public void refreshUnSignTip(int isSignIn) {
        if (TextUtils.equals(mTabItem.getKey(), "my")) {
            if (isSignIn != -1) { // >-1 说明明确的知道是否已签到了
                showSignTipIcon(isSignIn == 0);
            } else {
                // The query is made only inside the sign-tip range; outside it an unknown status
                // changes nothing.
                if (ConfigBeanManager.getInstance().isSignTipRange()) {
                    CztvHttpRequest.getUserGetClockIn("1", new JsonCallback<SignInBean>() {
                        @Override
                        public void onSuccess(Response<SignInBean> response) {
                            // A missing body, a status other than "0" or missing data leaves the
                            // tip as it was. Otherwise the tip shows unless getIsClockIn equals
                            // "1".
                            if (null == response || null == response.body()) {
                                return;
                            }
                            SignInBean signInBean = response.body();
                            if (!TextUtils.equals("0", signInBean.getStatus())) {
                                return;
                            }
                            if (signInBean.getData() == null) {
                                return;
                            }

                            if(BlueNewsBottomBarTab.this.getContext()==null){
                                return;
                            }
                            showSignTipIcon(!TextUtils.equals("1",signInBean.getData().getIsClockIn()));
                        }
                    });
                }
            }
        }
    }

    private void showSignTipIcon(boolean show) {
        // The range is checked again here, so a show request outside the range hides the tip. The
        // tip image is created on first show and reused, placed top-end as a 14dp square 4dp from
        // the top and 24dp from the right.
        if (show&&ConfigBeanManager.getInstance().isSignTipRange() ) {
            if (wormSignImageView == null) {
                LayoutParams parms = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                parms.gravity = Gravity.TOP | Gravity.END;
                parms.topMargin = DisplayUtil.dip2px(getContext(), 4f);
                parms.rightMargin = DisplayUtil.dip2px(getContext(), 24f);
                parms.width = DisplayUtil.dip2px(getContext(), 14f);
                parms.height = DisplayUtil.dip2px(getContext(), 14f);
                wormSignImageView = new GifImageView(getContext());
                wormSignImageView.setImageResource(R.mipmap.ic_unsign_tip);
                addView(wormSignImageView, parms);
            }
            wormSignImageView.setVisibility(View.VISIBLE);
        } else {
            if (wormSignImageView != null) {
                wormSignImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns null for every tab except order 1.
     */
    public BottomTabRigTopPointView getImgRigTopPointView() {
        return imgRigTopPointView;
    }

    //   顶部的按钮
    public void showCountView(int mListSize, boolean isSelect) {
        if(imgRigTopPointView!=null){
            if (mListSize > 0) {
                imgRigTopPointView.setVisibility(View.VISIBLE);
                imgRigTopPointView.setMessageNum(mListSize);
                imgRigTopPointView.setHaveMesage(true);
                selectedImageView.setVisibility(View.INVISIBLE);
                if (isSelect) {
                    imgRigTopPointView.setImageResource(R.drawable.bottom_home_refresh);
                    unselectedImageView.setVisibility(View.INVISIBLE);
                } else { //未选中
                    imgRigTopPointView.setImageDrawable(null);
                    unselectedImageView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The argument is the bar's current order; comparing it with this tab's order decides which
     * icon reappears once the badge is hidden.
     */
    public void hideCountView(int mCurrentSelectIndex) {
        if (imgRigTopPointView!=null){
            imgRigTopPointView.setVisibility(View.INVISIBLE);
            imgRigTopPointView.setHaveMesage(false);
            boolean isSelect=mTabItem.getOrder()==mCurrentSelectIndex?true:false;
            selectedImageView.setVisibility(isSelect?View.VISIBLE:View.INVISIBLE);
            unselectedImageView.setVisibility(isSelect?View.INVISIBLE:View.VISIBLE);
        }
    }

    /**
     * selectTab uses this to choose between the badge path and the plain icon toggle.
     */
    public boolean isCountShowing(){
        return imgRigTopPointView != null && imgRigTopPointView.getVisibility() == View.VISIBLE;
    }
}
