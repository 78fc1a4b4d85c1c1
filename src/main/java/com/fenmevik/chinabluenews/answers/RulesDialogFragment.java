/*
 * Shows rule text as HTML in a full-width dialog pinned to the bottom of the screen. The dialog is
 * 320dp tall, has no title, no dimming, and ignores taps outside it. Callers set the content with
 * setRuleContent and a close callback with setOnDiss before showing it. The text is rendered in
 * onResume, and the close callback fires both when the close button is tapped (with that view) and
 * when the dialog is dismissed (with null). show commits with state loss allowed.
 */
package com.fenmevik.chinabluenews.answers;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.soldemex.trafficsound.R;

public class RulesDialogFragment extends DialogFragment {

    /**
     * Shared by the close button and onDismiss, so a close tap followed by dismissal can call it
     * twice.
     */
    private View.OnClickListener mOnDissClickListener;
    private String mRuleContent;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Window changes here run before the content view is attached.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.share_dialog_fragmentbg)));
        // Inflated without a parent, so the window layout set in onStart decides the size.
        return inflater.inflate(R.layout.answers_rules_popout, null);
    }

    public void setRuleContent(String ruleContent) {
        mRuleContent = ruleContent;
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        if (view != null) {
            TextView t = view.findViewById(R.id.rule_text);
            view.findViewById(R.id.close_rules).setOnClickListener(itemView -> {
                if (null != mOnDissClickListener) {
                    mOnDissClickListener.onClick(itemView);
                }
            });
            // The empty-string prefix turns a null content into the text "null" rather than
            // passing null to Html.fromHtml.
            t.setText(Html.fromHtml("" + mRuleContent));
        }
    }

    public void setOnDiss(View.OnClickListener onClickListener) {
        mOnDissClickListener = onClickListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The height set here is replaced a few lines later by the fixed 320dp height.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
        p.width = dm.widthPixels;
        // 320dp is converted to pixels for the current screen density.
        p.height = DisplayUtil.dip2px(getContext(), 320);
        p.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(p);
        getDialog().getWindow().setDimAmount(0f);
    }


    public static RulesDialogFragment getInstance() {
        return new RulesDialogFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The animation style is put on the window attributes before super runs, so it is in place
        // when the dialog is shown.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.ShareDialog;  //添加动画
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.add(this, tag);
        // Allowing state loss lets the dialog be shown after the activity has saved its state,
        // without the commit throwing. The returned 0 is not a back-stack id.
        transaction.commitAllowingStateLoss();
        return 0;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (null != mOnDissClickListener) {
            // Passes null as the view, which lets the callback tell dismissal apart from a
            // close-button tap.
            mOnDissClickListener.onClick(null);
        }
    }
}
