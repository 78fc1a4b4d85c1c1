/*
 * Overlay that shows a cover image and a GradientRoundRectView animation while a setting is
 * applied, then a result message. showLoading makes it visible and starts the animation.
 * showSuccess or showError then completes or stops the animation, shows the text, and posts the
 * shared runnable, which hides the overlay after 2000 ms. A tap while the text shows hides it at
 * once. "Loading" means the overlay is visible and the text is not; attach and detach restart or
 * stop the animation only in that state.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevik.loadimage.image.GlideUtil;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

public class SkinLoadingLayout extends FrameLayout {

    GradientRoundRectView gradientRoundRectView;
    ImageView imageView;
    TextView textView;
    String mCover;

    public SkinLoadingLayout(Context context) {
        this(context, null);
    }

    public SkinLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SkinLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // Passing true attaches the inflated views to this layout itself, so the click listener
        // covers the whole overlay.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.item_skin_loading, this, true);

        gradientRoundRectView = root.findViewById(R.id.gradientRoundRectView);
        imageView = root.findViewById(R.id.imageId);
        textView = root.findViewById(R.id.textviewId);

        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Taps only act while a result is shown; the pending hide is removed first so
                    // it cannot run later. Any exception here is swallowed.
                    if(textView != null && textView.getVisibility() == View.VISIBLE){ //结果提示显示中
                        textView.removeCallbacks(runnable);
                        setVisibility(GONE);
                    }
                }catch (Exception e){
                }
            }
        });
    }

    public void showLoading(String cover){
        mCover = cover;
        if(imageView != null){
            // A null or empty cover shows the app's default color instead of loading an image.
            if(StringUtil.isEmpty(cover)){
                imageView.setImageResource(R.color.app_default_color);
            }else {
                GlideUtil.loadImageNoHolder(getContext(), cover, imageView);
            }
        }
        if(gradientRoundRectView != null){
            gradientRoundRectView.start();
        }
        if(textView != null){
            // Cancels a hide still pending from an earlier result so it cannot close this new
            // loading state. INVISIBLE marks the loading state that the attach and detach checks
            // look for.
            textView.removeCallbacks(runnable);
            textView.setVisibility(INVISIBLE);
        }
        setVisibility(VISIBLE);
    }

    /**
     * One shared instance, so removeCallbacks in the click handler and in showLoading can cancel
     * what showSuccess and showError posted.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(getContext() == null || gradientRoundRectView == null){
                return;
            }
            setVisibility(GONE);
        }
    };

    public void showSuccess(){
        if(gradientRoundRectView != null){
            gradientRoundRectView.complete();
        }
        if(textView != null){
            textView.setVisibility(VISIBLE);
            textView.setText("设置成功");
            textView.postDelayed(runnable, 2000);
        }
    }

    public void showError(String errorMsg){

        if(gradientRoundRectView != null){
            gradientRoundRectView.stop();
        }

        if(textView != null){
            textView.setVisibility(VISIBLE);
            // A null or empty errorMsg falls back to the default failure text.
            textView.setText(StringUtil.isNotEmpty(errorMsg) ? errorMsg:"设置失败");
            textView.postDelayed(runnable, 2000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if(getVisibility() == VISIBLE){
            if(textView != null && textView.getVisibility() != VISIBLE){//加载中
                if(gradientRoundRectView != null){
                    gradientRoundRectView.start();
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops the animation when the overlay is removed mid-load; onAttachedToWindow starts it
        // again if it comes back in the same state.
        if(getVisibility() == VISIBLE){
            if(textView != null && textView.getVisibility() != VISIBLE){//加载中
                if(gradientRoundRectView != null){
                    gradientRoundRectView.stop();
                }
            }
        }
    }
}
