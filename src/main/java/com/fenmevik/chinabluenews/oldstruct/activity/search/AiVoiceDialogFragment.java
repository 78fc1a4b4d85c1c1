/*
 * Shows a bottom-sheet dialog for voice search. A long press on the microphone image starts
 * recognition, and partial text from ALiVoiceUtils appears live in the content view. Lifting the
 * finger stops recognition and dismisses the dialog. If the finger ends inside or below the image,
 * the text goes to ButtonClickListener one second later; if it ends above the image, the text is
 * discarded. The dialog spans the screen width at the bottom, with no title and a transparent
 * background.
 */
package com.fenmevik.chinabluenews.oldstruct.activity.search;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.ai.ALiVoiceUtils;
import com.fenmevik.chinabluenews.ai.VibrateHelp;
import com.fenmevik.chinabluenews.utils.Utils;
import com.soldemex.trafficsound.R;

import pl.droidsonroids.gif.GifImageView;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;
import top.onecity.lxh.baselibrary.utils.PermissionUtils;

public class AiVoiceDialogFragment extends DialogFragment {
    GifImageView mGifVoiceView;
    ImageView mVoiceView;
    TextView mTipVoiceUp;
    TextView mTipVoiceDown;
    TextView mVoiceContent;
    ALiVoiceUtils voiceUtils;

    public interface ButtonClickListener {
        void doSearch(String searchStr);
    }

    /**
     * Set by the host through setButtonClickListener; when null, the delayed search is skipped and
     * the text is kept.
     */
    ButtonClickListener buttonClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Title and background are set on the dialog window here, before it is shown. The root is
        // inflated with a null parent, so onStart sets the window size instead.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = inflater.inflate(R.layout.activity_search_ai_dialog, null);
        mGifVoiceView=rootView.findViewById(R.id.do_ai_voice);
        mVoiceView = rootView.findViewById(R.id.do_ai_voice2);
        mTipVoiceUp =rootView.findViewById(R.id.do_ai_voice_up);
        mTipVoiceDown =rootView.findViewById(R.id.do_ai_voice_down);
        mVoiceContent=rootView.findViewById(R.id.ce_input_content);

        // Tapping the search icon or the text only dismisses; neither starts a search.
        rootView.findViewById(R.id.do_ai_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();
            }
        });
        mVoiceContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        ARouter.getInstance().inject(this);
        initView();
        Utils.setGrayModel(rootView);
        return rootView;
    }
    private void initView() {
        AppCompatActivity appCompatActivity = ViewUtils.findAppCompatActivity(getContext());
        // A new recogniser is created each time the view is created, bound to the hosting
        // AppCompatActivity.
        voiceUtils=new ALiVoiceUtils(appCompatActivity);
        voiceUtils.setOnAliVoiceListener(new ALiVoiceUtils.OnAliVoiceListener() {
            @Override
            public void onLoadContent(String content) {
                // Recognition callbacks can come after the view is gone, hence the null check.
                if(mVoiceContent!=null){
                    mVoiceContent.setText(content);
                }
            }

            @Override
            public void onLoadContentComplete() {

            }

            @Override
            public void initError() {

            }
        });
        mVoiceView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AppCompatActivity appCompatActivity = ViewUtils.findAppCompatActivity(getContext());
                // Without audio permission it opens the voice settings and does not start
                // recognition.
                if (!PermissionUtils.requestAudioPermissionForMain(appCompatActivity, getResources().getString(com.fenmevik.loadimage.R.string.AI_AUDIO_REQUEST))) {
                    voiceUtils.goVoiceSetting(appCompatActivity);
                    return false;
                }

                // 100 ms vibration marks the start of recording.
                VibrateHelp.vSimple(getContext(), 100L);

                mVoiceContent.setText("");
                mGifVoiceView.setVisibility(View.VISIBLE);
                mTipVoiceUp.setVisibility(View.VISIBLE);
                mTipVoiceDown.setVisibility(View.INVISIBLE);
                if (voiceUtils != null) {
                    voiceUtils.startDialog();
                }
                // Returns false even after starting, so the long click is not reported as
                // consumed.
                return false;
            }
        });
        // Sees every touch event on the image. It consumes only UP and CANCEL and returns false
        // for the rest, so the long-press detection still receives them.
        mVoiceView.setOnTouchListener((view,event)->{
            if (event.getAction() == MotionEvent.ACTION_UP||event.getAction() == MotionEvent.ACTION_CANCEL) {
                // A negative y means the finger was released above the image's top edge, which
                // cancels: the text is cleared. Any other release, including CANCEL, schedules the
                // search.
                if (event.getY() < 0) {
                    mVoiceContent.setText("");
                } else {
                    // The text is read 1000 ms later, after stopDialog(true) below has run, so
                    // text set in that interval is included.
                    mTipVoiceDown.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (buttonClickListener != null) {
                                buttonClickListener.doSearch(mVoiceContent.getText().toString());
                                mVoiceContent.setText("");
                            }
                        }
                    }, 1000);
                }
                if (voiceUtils != null)
                    voiceUtils.stopDialog(true);
                stopRecording();
                mTipVoiceDown.setVisibility(View.VISIBLE);
                mTipVoiceUp.setVisibility(View.INVISIBLE);
                mGifVoiceView.setVisibility(View.INVISIBLE);
                dismiss();
                return true;
            }
            return false;
        });
    }

    private void stopRecording() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // set width of dialog

        DisplayMetrics dm = new DisplayMetrics();
        // The window is stretched to the activity display's full pixel width and pinned to the
        // bottom.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dm.widthPixels;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The animation style is set on the window attributes before super.onActivityCreated runs.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.BottomDialog;  //设置dialog动画
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Replaces any earlier listener; only the latest receives doSearch.
     */
    public void setButtonClickListener(ButtonClickListener listener) {
        buttonClickListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
