/*
 * Builds the view for one article content block from a type code and a text or HTML string,
 * inflating it against an activity that is held weakly. The application calls init once to create
 * the shared instance. Callers then fetch it with getInstance, attach the current activity with
 * setActivity, and call getItemView for each block. getInstance returns null until init has run,
 * and every getItemView branch inflates from mActivity.get(), so an activity must be set and still
 * alive.
 */
package com.fenmevik.chinabluenews.web;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.xinlan.utilstools.ScreemUtils;
import com.soldemex.trafficsound.R;

import java.lang.ref.WeakReference;

/**
 * Html生成器
 */
public class HtmlHelper {

    private NewsApplication mApp;
    /**
     * Weak so the shared instance does not keep a finished activity alive; once the activity is
     * collected, get() returns null and getItemView fails on the null context.
     */
    private WeakReference<Activity> mActivity;

    private static HtmlHelper ourInstance;

    private HtmlHelper(NewsApplication mApp) {
        this.mApp = mApp;
    }

    public static HtmlHelper getInstance() {
        return ourInstance;
    }

    /**
     * Creates the instance only on the first call; later calls keep the first application object
     * and ignore their argument.
     */
    public static void init(NewsApplication mApp) {
        if (ourInstance == null){
            ourInstance = new HtmlHelper(mApp);
        }
    }

    /**
     * Replaces any earlier activity and returns the shared instance so calls can be chained, e.g.
     * setActivity(a).getItemView(0, html).
     */
    public HtmlHelper setActivity(Activity activity){
        this.mActivity = new WeakReference<>(activity);
        return ourInstance;
    }

    /**
     * 根据类型创建view
     */
    public View getItemView(int type, String html){
        // Types 0 and 2 both render HTML in the same body typeface with the same padding. Type 2
        // differs by using 18sp instead of 15sp and 15 extra pixels of line spacing. Each branch
        // loads the typeface from assets again on every call.
        if (type == 0){
            CustomSkinTextView textView = (CustomSkinTextView) LayoutInflater.from(mActivity.get())
                    .inflate(R.layout.web_content_text, null);
            textView.setTypeface(Typeface.createFromAsset(mActivity.get().getAssets(), "fonts/FZCYSJW.TTF"));
            textView.setPadding(ScreemUtils.dip2px(10), ScreemUtils.dip2px(15),
                    ScreemUtils.dip2px(10), ScreemUtils.dip2px(10));
            textView.setTextSize(COMPLEX_UNIT_SP, 15.0f);
            textView.setText(Html.fromHtml(html));
            return textView;
        }else if (type == 2){
            CustomSkinTextView textView = (CustomSkinTextView) LayoutInflater.from(mActivity.get())
                    .inflate(R.layout.web_content_text, null);
            textView.setTypeface(Typeface.createFromAsset(mActivity.get().getAssets(), "fonts/FZCYSJW.TTF"));
            textView.setPadding(ScreemUtils.dip2px(10), ScreemUtils.dip2px(15),
                    ScreemUtils.dip2px(10), ScreemUtils.dip2px(10));
            textView.setLineSpacing(15.0f, 1.0f);
            textView.setTextSize(COMPLEX_UNIT_SP, 18.0f);
            textView.setText(Html.fromHtml(html));
            return textView;
        }else if (type == 3){
            // Type 3 returns only the inflated web-view layout, and the html argument is not used.
            return LayoutInflater.from(mActivity.get())
                    .inflate(R.layout.web_content_webview, null);
        }else if (type == 5){
            View mSubscribeView = LayoutInflater.from(mActivity.get())
                    .inflate(R.layout.blue_newsdetail_subscribe, null);
            // The tag marks this view so it can be located later among the content views by its
            // tag value.
            mSubscribeView.setTag("channel_subscribe");
            return mSubscribeView;
        }else if (type == 1){
            CustomSkinTextView textView = (CustomSkinTextView) LayoutInflater.from(mActivity.get())
                    .inflate(R.layout.web_content_text, null);
            textView.setTypeface(Typeface.createFromAsset(mActivity.get().getAssets(), "fonts/FZLTHJW.TTF"));
            textView.setTextSize(COMPLEX_UNIT_SP, 12.0f);
            // Unlike the other text branches, type 1 sets the string as plain text, so any HTML
            // tags in it are shown literally.
            textView.setText(html);
            return textView;
        }else if (type == 7) {
            View view = LayoutInflater.from(mActivity.get()).inflate(R.layout.content_brief_text, null);
            // Type 7 returns the whole inflated layout, with the text placed in its brief child
            // rather than in the root view.
            CustomSkinTextView textView = view.findViewById(R.id.brief);
            textView.setText(html);
            return view;
        } else if (type == 6){
            CustomSkinTextView textView = (CustomSkinTextView) LayoutInflater.from(mActivity.get())
                    .inflate(R.layout.web_content_text, null);
            textView.setSkinTextColorResource(R.color.theme_c3bbb3_with_c9cacc);
            textView.setTypeface(Typeface.createFromAsset(mActivity.get().getAssets(), "fonts/FZLTXHJW.TTF"));
            textView.setTextSize(COMPLEX_UNIT_SP, 18.0f);
            int dp12 = DisplayUtil.dip2px(mActivity.get(), 12);
            textView.setPadding(dp12, dp12, dp12, dp12);
            textView.setCompoundDrawablePadding(dp12);
            Drawable drawable = mActivity.get().getResources().getDrawable(R.mipmap.img_news_summery_divider);
            // setCompoundDrawables draws the drawable at its own bounds, so the bounds must be set
            // first. For example, with a screen width of 1080 and 20dp converting to 60 px, the
            // right edge is 1020, giving a divider 1019 px wide and 19 px tall below the text.
            drawable.setBounds(1,1,
                    NewsApplication.getScreenWidth() - DisplayUtil.dip2px(mActivity.get(),20),20);
            textView.setCompoundDrawables(null,null,null, drawable);
            textView.setText(Html.fromHtml(html));
            return textView;
        }else {
            // Any other type, such as 4 or a negative value, falls through to a right-aligned 12sp
            // HTML line.
            CustomSkinTextView textView = (CustomSkinTextView) LayoutInflater.from(mActivity.get())
                    .inflate(R.layout.web_content_text, null);
            textView.setSkinTextColorResource(R.color.theme_b2b2b2_with_c9cacc);
            textView.setTextSize(COMPLEX_UNIT_SP, 12.0f);
            textView.setGravity(Gravity.RIGHT);
            textView.setText(Html.fromHtml(html));
            return textView;
        }
    }
}
