/*
 * Shows a full-width popup for choosing the article text size with a seek bar, plus a Cancel text
 * that closes it. The constructor inflates the content first, then sets the seek bar from the
 * current display mode, and only after that stores the click listener. When the user settles on a
 * position, the matching mode is written into the seek bar's tag. The seek bar itself is then
 * passed to that listener, so callers read the mode with getTag(). When English is requested, the
 * layout's size labels are replaced with English ones.
 */
package com.fenmevik.chinabluenews.newsdetail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenmevik.chinabluenews.newsdetail.seekbar.SignSeekBar;
import com.soldemex.trafficsound.R;

public class SettingFontPopupWindow extends PopupWindow {
    private View mRoot;
    private final Activity mContext;
    private SignSeekBar mSignSeekBar;
    private View.OnClickListener mOnClickListener;
    public SettingFontPopupWindow(Activity context, boolean isOrientationEnglish, int orientation, int sharePlatform, int displayMode,View.OnClickListener onClicLlistener) {
        super(context);
        mContext = context;
        // init has to run before initView and before the label lookups, because both find views
        // inside mRoot, and init is what inflates it.
        init(isOrientationEnglish);
        initView(displayMode);
        // The listener is assigned after initView. If setting the starting progress there fires
        // getProgressOnFinally, the null check in that callback drops the call, so no change is
        // reported during construction.
        mOnClickListener=onClicLlistener;

        if(isOrientationEnglish){
            ((TextView)mRoot.findViewById(R.id.nomalSize)).setText("Default");
            ((TextView)mRoot.findViewById(R.id.larger)).setText("Large");
            ((TextView)mRoot.findViewById(R.id.large)).setText("Max");
        }
    }

    private void initView(int displayMode) {
        mSignSeekBar = (SignSeekBar) mRoot.findViewById(R.id.sign_seekbar);
        mSignSeekBar.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                if(mOnClickListener==null)
                    return;
                // Tags mirror the displayMode values used below: progress 0 gives 2, 50 gives 1,
                // and any other value, including 100 or a position between those, gives 0. For
                // example, releasing at 50 tags 1, which is the mode that, passed in, puts the
                // thumb at 50.
                if(progress==0){
                    signSeekBar.setTag(2);
                }else if(progress==50){
                    signSeekBar.setTag(1);
                }else{
                    signSeekBar.setTag(0);
                }
                mOnClickListener.onClick(signSeekBar);
            }
            @Override
            public void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat) {

            }
        });

        // Mode 0 puts the thumb at 100, mode 2 at 0 and mode 1 at 50. Any other value leaves the
        // seek bar at its layout default.
        switch (displayMode){
            case 0:
                mSignSeekBar.setProgress(100);
                break;
            case 2:
                mSignSeekBar.setProgress(0);
                break;
            case 1:
                mSignSeekBar.setProgress(50);
                break;
        }
    }

    private void init(boolean isOrientationEnglish) {
        mRoot = LayoutInflater.from(mContext).inflate(R.layout.fontsize_set, null, false);
        setContentView(mRoot);
        //设置宽度(全屏)
        setFocusable(true);
        // Together with setFocusable, this lets a touch outside the popup reach it, and
        // PopupWindow treats that touch as a dismiss.
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvCancel=mRoot.findViewById(R.id.close_set);
        if(isOrientationEnglish){
            tvCancel.setText("Cancel");
        }
        tvCancel.setOnClickListener((v) -> dismiss());
        setAnimationStyle(R.style.public_DialogAnimation);
        // However the popup closes, by Cancel or by an outside touch, the host activity window's
        // alpha is set back to fully opaque.
        setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            lp.alpha = 1f;
            mContext.getWindow().setAttributes(lp);
        });


    }

}
