/*
 * Shows a title-less, transparent dialog from the private_agr_popout layout that the user cannot
 * dismiss by touching outside or pressing back. After binding, it colours the tail of tv_text and
 * makes it tappable to open the privacy page through WebActivity.showPrivacy, and it fills
 * tv_content from the "content" argument. The two buttons are the only way out, and each forwards
 * to a YesClickListener. The listener must be set with setmYesClickListener before a button can be
 * tapped, and the "content" argument must be supplied before the dialog is shown.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Objects;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenmevik.chinabluenews.oldstruct.activity.WebActivity;
import com.fenmevik.chinabluenews.utils.Utils;
import com.soldemex.trafficsound.R;

public class PrivateAgrDialogFragment extends DialogFragment {

    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.rl_yes)
    RelativeLayout rlYes;
    Unbinder unbinder;
    private YesClickListener mYesClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置背景可点击取消
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.private_agr_popout, null);
        Utils.setGrayModel(view);
        // Runs after the touch-outside setting above, so its false value is the one that holds. It
        // also makes the dialog non-cancelable and swallows the back key.
        initView();
        // The view fields are null until this bind, so all the span work below has to come after
        // it.
        unbinder = ButterKnife.bind(this, view);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tv_text.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.common_blue));
        // Colours from index 28 to length-1, which leaves out the last character. For a
        // 40-character text the colour covers 28..38 while the click span covers 28..39. The text
        // needs at least 29 characters, or the end comes before the start and setSpan rejects the
        // range.
        spannableStringBuilder.setSpan(colorSpan, 28, tv_text.getText().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan, so
        // the link would not respond.
        tv_text.setMovementMethod(LinkMovementMethod.getInstance());
        TextClick textClick = new TextClick();
        spannableStringBuilder.setSpan(textClick, 28, tv_text.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_text.setText(spannableStringBuilder);
        // A transparent highlight stops the tapped link from showing a selection background.
        tv_text.setHighlightColor(getResources().getColor(android.R.color.transparent));


        // Reads the "content" argument, so the dialog must be created with arguments that include
        // that key; getArguments() is dereferenced without a check.
        tv_content.setText(getArguments().getString("content"));

        return view;
    }


    private void initView() {
        getDialog().setCancelable(false);
        // 设置点击范围外是否取消显示
        getDialog().setCanceledOnTouchOutside(false);
        // 设置返回键监听
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Consuming KEYCODE_BACK by returning true keeps the dialog open, while every
                // other key is passed on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Returns a fragment with no arguments, so the caller still has to attach a "content" bundle
     * before showing it.
     */
    public static PrivateAgrDialogFragment getInstance() {
        return new PrivateAgrDialogFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Sets the window enter/exit animation style before the super call, using the dialog
        // window that exists by this point.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).getAttributes().windowAnimations = R.style.ModifyAvatarDialog;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding's view references and click listeners once the view is gone.
        unbinder.unbind();
    }

    @OnClick({R.id.rl_cancel, R.id.rl_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_cancel:
                // Both branches call the listener without a null check, so a listener has to be
                // registered before either button can be pressed.
                mYesClickListener.onNoClick();
                break;
            case R.id.rl_yes:
                mYesClickListener.onYesClick();
                break;
        }
    }


    /**
     * The empty updateDrawState leaves the paint unchanged, so the default link colour and
     * underline are not applied. The span's look comes only from the colour span set alongside it.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint textPaint) {

        }

        @Override
        public void onClick(@NonNull View view) {
            WebActivity.showPrivacy(getActivity(), false);
        }
    }

    public void setmYesClickListener(YesClickListener yesClickListener) {
        mYesClickListener = yesClickListener;
    }

    public interface YesClickListener {
        void onYesClick();
        void onNoClick();
    }
}
