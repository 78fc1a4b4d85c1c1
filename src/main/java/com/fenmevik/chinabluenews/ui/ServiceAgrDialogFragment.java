/*
 * Shows the user service agreement dialog, with a link that opens the privacy page. The dialog
 * cannot be closed with the back key or by touching outside it. Cancel either hands control to the
 * listener or, with no listener, only dismisses. Agree always stores consent first. With a
 * listener, agree then reports to it; without one, it starts the SDK tasks and relaunches
 * MainActivity in a fresh task. Butter Knife binds the views in onCreateView and unbinds them in
 * onDestroyView.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.WebActivity;
import com.fenmevik.chinabluenews.pretaskload.appstarttask.BuglyTask;
import com.fenmevik.chinabluenews.pretaskload.appstarttask.JGPushTask;
import com.fenmevik.chinabluenews.pretaskload.appstarttask.X5WebViewTask2;
import com.fenmevik.chinabluenews.utils.Utils;
import com.obrara.appstartfaster.dispatcher.AppStartTaskDispatcher;
import com.soldemex.trafficsound.R;

/**
 * The user service agreement and privacy policy, asked on first start ("type") and from the basic
 * mode's "enter full mode" button ("model"). Agreeing stores the consent before the listener is
 * told; without a listener (basic mode) agreeing restarts into the full app. The back key does not
 * close it.
 */
public class ServiceAgrDialogFragment extends DialogFragment {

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

    /**
     * Factory that stores type under the "type" argument.
     */
    public static ServiceAgrDialogFragment getInstance(String type) {
        ServiceAgrDialogFragment fragment = new ServiceAgrDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog gets its content, and
        // onCreateView runs before the fragment sets that content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Returning true for the back key consumes both its down and up events, so the dialog
        // ignores back.
        getDialog().setOnKeyListener((DialogInterface dialog, int keyCode, KeyEvent event) -> keyCode == KeyEvent.KEYCODE_BACK);
        // Inflating with a null root drops the root layout params from the XML.
        View view = inflater.inflate(R.layout.private_agr_popout, null);
        Utils.setGrayModel(view);
        // Binding needs the inflated view; the unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        tv_content.setText("欢迎使用！我们依据相关法律法规制定了《用户服务协议》和《隐私政策》，请您在点击同意之前仔细阅读并充分理解相关条款。"
                + "您点击“同意”即表示您已阅读并同意全部条款；点击“不同意”将进入基本浏览模式，仅提供资讯浏览。");
        String link = "《用户服务协议》和《隐私政策》";
        // Only the trailing link text is clickable: the prefix has 5 characters and the link 15,
        // so the span covers characters 5 to 20.
        SpannableStringBuilder builder = new SpannableStringBuilder("查看完整的" + link);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                // Not calling super skips the default link styling, so the text is blue and has no
                // underline.
                textPaint.setColor(getResources().getColor(R.color.common_blue));
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.showPrivacy(getActivity(), false);
            }
        }, builder.length() - link.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the span would not receive clicks; the transparent highlight
        // removes the press background.
        tv_text.setMovementMethod(LinkMovementMethod.getInstance());
        tv_text.setHighlightColor(Color.TRANSPARENT);
        tv_text.setText(builder);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.rl_cancel, R.id.rl_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_cancel:
                // With a listener, the caller decides what refusal does; without one, the dialog
                // simply closes.
                if (mYesClickListener != null) {
                    mYesClickListener.onNoClick();
                } else {
                    dismiss();
                }
                break;
            case R.id.rl_yes:
                // Consent is stored before the listener or the restart runs, so code started
                // afterwards sees it.
                OverallConfig.getInstance().setServiceAgree(true);
                if (mYesClickListener != null) {
                    mYesClickListener.onYesClick();
                } else {
                    // From the basic mode: start the full app in place of it.
                    initThird();
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    // CLEAR_TASK with NEW_TASK removes the current activities, so MainActivity
                    // starts as the only one in a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Starts the SDKs that wait for the consent (crash reports, push, X5 web core).
     */
    public void initThird() {
        // Runs the three start tasks through the dispatcher, with a 3000 ms limit on waiting for
        // all of them.
        AppStartTaskDispatcher.create()
                .setShowLog(false)
                .setAllTaskWaitTimeOut(3000)
                .addAppStartTask(new BuglyTask())
                .addAppStartTask(new JGPushTask())
                .addAppStartTask(new X5WebViewTask2())
                .start();
    }

    public void setmYesClickListener(YesClickListener yesClickListener) {
        mYesClickListener = yesClickListener;
    }

    public interface YesClickListener {
        void onYesClick();

        void onNoClick();
    }
}
