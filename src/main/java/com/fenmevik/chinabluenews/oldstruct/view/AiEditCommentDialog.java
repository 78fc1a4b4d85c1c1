/*
 * A bottom-anchored comment input dialog with an emoji panel and an AI button that cycles through
 * suggested comment texts. The constructor builds the window, wires the views, subscribes to the
 * activity-scoped AiViewModel's answers and requests suggestions when remote config enables them.
 * Callers then use initEmotionKeyboard to set AI visibility and bind the emoji keyboard, and
 * setSendListener to attach the send flow. show and dismiss attach and detach the keyboard layout
 * listener and the answers observer. The layout listener closes the dialog once the soft keyboard
 * goes away after being visible, unless the emoji panel is showing.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.ai.AiViewModel;
import com.fenmevik.chinabluenews.ai.CommAIAnswerData;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.emoji.EmojiResource;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.user.UserMobileUtils;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.hjq.toast.ToastUtils;
import com.soldemex.trafficsound.R;
import com.zrtg.emojikeyboard.KeyBoardManager;
import com.zrtg.emojikeyboard.listeners.IEmoticonMenuClickListener;
import com.zrtg.emojikeyboard.view.PandaEmoEditText;
import com.zrtg.emojikeyboard.view.PandaEmoView;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import skin.support.widget.SkinCompatImageView;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;

public class AiEditCommentDialog extends AppCompatDialog {

    private PandaEmoEditText etContent;
    private TextView tvSend;
    private TextView tvCancel;
    private Activity mContext;
    private View edit_comment_view;
    String mTitle;
    String mPubId;
    /**
     * Caps input through the LengthFilter and also bounds the trimmed length in clickHandler and
     * the toast text.
     */
    private int CHAR_LIMIT_NUM = 300;


    private KeyBoardManager emotionKeyboard;
    LinearLayout mRlBottomLayout;
    SkinCompatImageView mIvCallEmoticon;
    PandaEmoView mEmoticonView;
    LinearLayout mRlContent;

    private boolean mIsEn;
    /**
     * Set only by initEmotionKeyboard; until then it is false, so a successful answer hides the AI
     * button.
     */
    private boolean mNeedAi;
    /**
     * Time of the last accepted send in ms; it starts at 0, so the first tap always passes the
     * gapTime check.
     */
    private long recordTime;

    public interface PostComment {
        void onPost(boolean isAiEdit);
    }

    GifImageView mAiEdit;
    /**
     * Replaced as a whole by each successful answer, with one entry per string in the "output"
     * array.
     */
    ArrayList<String> mAiListText = new ArrayList<>();
    AiViewModel mAnswersViewModel;
    private AppCompatActivity mAnswersOwner;
    private Observer<CommAIAnswerData> mAnswersObserver;
    /**
     * Stays at -1 while no suggestion has been applied; onPost receives mTextIndex != -1, and
     * clearing the text resets it.
     */
    private int mTextIndex = -1;

    public AiEditCommentDialog(Activity context, int theme, String title, String pubId) {
        super(context, theme);
        this.mContext = context;
        this.mTitle = title;
        this.mPubId = pubId;

        // Bottom gravity, a transparent background, zero decor padding and MATCH_PARENT width make
        // the dialog span the full screen width at the bottom.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        setCanceledOnTouchOutside(true);
        edit_comment_view = getLayoutInflater().inflate(R.layout.fragment_edit_ai_comment, null);
        setContentView(edit_comment_view);
        etContent = (PandaEmoEditText) edit_comment_view.findViewById(R.id.comment_content);
        mRlBottomLayout = edit_comment_view.findViewById(R.id.ll_bottom_view);
        mIvCallEmoticon = edit_comment_view.findViewById(R.id.iv_call_emoticon);
        mEmoticonView = edit_comment_view.findViewById(R.id.emoticonView);
        mRlContent = edit_comment_view.findViewById(R.id.rl_content);
        mAiEdit = edit_comment_view.findViewById(R.id.iv_ai_edit);
        // Each tap shows the next suggestion and wraps around: with 3 items the index goes
        // -1→0→1→2, then at 2 (>= 3-1) it resets to -1 and increments to 0. The cursor is moved to
        // the end of the inserted text.
        mAiEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (mAiListText == null || mAiListText.size() == 0) {
                        return;
                    }
                    if (mTextIndex >= mAiListText.size() - 1) {
                        mTextIndex = -1;
                    }
                    mTextIndex++;
                    etContent.setText(mAiListText.get(mTextIndex));
                    etContent.setSelection(mAiListText.get(mTextIndex).length());
                    mAiEdit.setImageResource(R.mipmap.ic_ai_edit_next);
                } catch (Exception e) {

                }
            }
        });


        mEmoticonView.attachEditText(etContent);
        mEmoticonView.setEmoticonMenuClickListener(new IEmoticonMenuClickListener() {
            @Override
            public void onTabAddClick(View view) {

            }

            @Override
            public void onTabSettingClick(View view) {

            }
        });


        // Limits typed and pasted text to CHAR_LIMIT_NUM characters.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CHAR_LIMIT_NUM)});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // The tag on tvSend records the send state. "0" means empty, and the first
                // non-empty change moves it to "1" and styles the button as enabled. Later changes
                // only set "2", so the restyling runs once. Example: typing "a" turns "0" into "1"
                // and restyles; typing "b" turns "1" into "2".
                if (charSequence.length() > 0) {
                    String tag = (String) tvSend.getTag();

                    if (tag != null && Integer.parseInt(tag) >= 1) {
                        tvSend.setTag("2");
                    } else {
                        tvSend.setTag("1");
                        tvSend.setTextColor(mContext.getResources().getColor(com.rich.oauth.R.color.white));
                        tvSend.setBackgroundResource(R.drawable.bg_ai_edit_comment_sel);
                    }

                } else {
                    tvSend.setTag("0");
                    tvSend.setTextColor(mContext.getResources().getColor(R.color.ai_edit_comment_send_unselect_color));
                    tvSend.setBackgroundResource(R.drawable.bg_ai_edit_comment_unsel);
                    // Resetting the icon and the index makes the next AI tap after the box is
                    // emptied start again at the first suggestion.
                    mAiEdit.setImageResource(R.mipmap.ic_ai_edit_comment);
                    mTextIndex = -1;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > CHAR_LIMIT_NUM) {
                    Toast.makeText(mContext, "评论字数不能超过" + Integer.toString(CHAR_LIMIT_NUM) + "字", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvCancel = (TextView) edit_comment_view.findViewById(R.id.cancel_comment);
        tvCancel.setOnClickListener(view -> {
            dismiss();
        });

        tvSend = (TextView) edit_comment_view.findViewById(R.id.send_comment);
        // Hides the soft keyboard from dismiss before the window goes away.
        onBeforeDismissListener = () -> {
            HideKeyBoard();
        };
        // Resizing the window above the keyboard is what moves mRlBottomLayout, which the layout
        // listener measures.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Without an AppCompatActivity, mAnswersViewModel stays null, so show and dismiss skip the
        // observer and no suggestions are requested.
        AppCompatActivity appCompatActivity = ViewUtils.findAppCompatActivity(context);
        if (appCompatActivity == null) {//无法弹起
            return;
        }

        mAnswersViewModel = new ViewModelProvider(appCompatActivity).get(AiViewModel.class);
        mAnswersOwner = appCompatActivity;
        mAnswersObserver = new Observer<CommAIAnswerData>() {
            @Override
            public void onChanged(CommAIAnswerData commAIAnswerData) {
                try {
                    // Expects the message to be a JSON string with an "output" array, for example
                    // {"output":["a","b"]}, which gives two suggestions. A parse error or a
                    // missing array falls into the catch and shows the unavailable icon.
                    if (commAIAnswerData.getCode() == 0) {
                        String output = commAIAnswerData.getMessage();
                        JSONObject jsonObject = JSON.parseObject(output);
                        JSONArray outputArray = jsonObject.getJSONArray("output");
                        mAiListText = new ArrayList<>(outputArray.size());
                        for (int i = 0; i < outputArray.size(); i++) {
                            mAiListText.add(outputArray.getString(i));
                        }
                        if (mNeedAi) {
                            mAiEdit.setVisibility(View.VISIBLE);
                            mAiEdit.setImageResource(R.mipmap.ic_ai_edit_comment);
                        } else {
                            mAiEdit.setVisibility(View.GONE);
                        }

                    } else {
                        //没有接口
                        mAiEdit.setImageResource(R.mipmap.ic_ai_unedit_comment);
                    }
                } catch (Exception e) {
                    mAiEdit.setImageResource(R.mipmap.ic_ai_unedit_comment);
                }
            }
        };
        // Observes with the activity as lifecycle owner. show observes again with the same owner
        // and observer, and dismiss removes the observer.
        mAnswersViewModel.getAnswersData().observe(appCompatActivity, mAnswersObserver);
        try {
            // Suggestions are requested only when the config flag is on and the app id is
            // non-empty; otherwise the unavailable icon is shown. An exception anywhere in the
            // config chain is swallowed and leaves the icon as it was.
            if (ConfigBeanManager.getInstance().getAppConfig().getData().getEnableAISCommentForPinnedArticles() && !TextUtils.isEmpty(ConfigBeanManager.getInstance().getAppConfig().getData().getAliBaiLianAISCommentForPinnedArticlesAppId())) {
                mAnswersViewModel.requestAiCommentsData(ConfigBeanManager.getInstance().getAppConfig().getData().getAliBaiLianAISCommentForPinnedArticlesAppId(), mTitle, mPubId);
            } else {
                mAiEdit.setImageResource(R.mipmap.ic_ai_unedit_comment);
            }
        } catch (Exception e) {

        }
    }

    boolean mEmotionShowing;
    private boolean wasKeyboardVisible = false;
    /**
     * Runs 500 ms after each layout pass and compares the visible frame height with the bottom
     * layout's screen y. Example: a frame of 0..2000 gives a threshold of 300, and a layout at
     * y=1900 gives 100, which counts as not visible. The early return ignores a layout near the
     * top until a visible state has been recorded.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            mRlBottomLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Rect r = new Rect();
                    // 获取 Window 的可见区域
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    final int[] location = new int[2];
                    mRlBottomLayout.getLocationOnScreen(location);
                    // 计算键盘高度
                    int screenHeight = (r.bottom - r.top);
                    int keyboardHeight = screenHeight - (location[1]);
                    double threshold = screenHeight * 0.15;
                    if (location[1] < (int) threshold && !wasKeyboardVisible) {
                        return;
                    }
                    boolean isKeyboardVisible = keyboardHeight > threshold;
                    if (isKeyboardVisible) {//表情键盘显示
                        wasKeyboardVisible = true;
                    } else {
                        //表情键盘隐藏,文字键盘隐藏了,如果之前表情键盘弹起过
                        if (wasKeyboardVisible && (emotionKeyboard == null || !emotionKeyboard.isInputViewShow()) && !mEmotionShowing) {
                            dismiss();
                        }
                        wasKeyboardVisible = false;
                    }
                }
            }, 500);
        }
    };
    /**
     * Minimum gap in ms between two accepted sends in clickHandler.
     */
    private long gapTime = 1000;

    /**
     * If the emoji config is absent, this starts its download and returns early. In that case
     * mNeedAi, AI visibility and emotionKeyboard stay unchanged, and the layout listener tolerates
     * the null keyboard.
     */
    public void initEmotionKeyboard(Activity activity, boolean needAi) {
        if (NewsApplication.getEmojiConfig() == null) {
            if (NewsApplication.getAppConfig() != null && NewsApplication.getAppConfig().getData() != null) {
                EmojiResource.downloadEmojiConfig(activity, NewsApplication.getAppConfig().getData().getEmojiMd5(), NewsApplication.getAppConfig().getData().getEmojiUrl());
            }
            return;
        }
        mNeedAi = needAi;

        if (mNeedAi) {
            mAiEdit.setVisibility(View.VISIBLE);
        } else {
            mAiEdit.setVisibility(View.GONE);
        }
        mIvCallEmoticon.setVisibility(View.VISIBLE);
        emotionKeyboard = KeyBoardManager.with(activity)
                .bindToEmotionButton(mIvCallEmoticon)
                .setEmotionView(mEmoticonView)
                .bindToLockContent(mRlContent)
                .setOnInputListener(new KeyBoardManager.OnInputShowListener() {

                    @Override
                    public void showInputView(boolean isInput) {
                        // mEmotionShowing is true while the emoji panel replaces text input. The
                        // layout listener is removed before being re-added so it is never
                        // registered twice.
                        mEmotionShowing = !isInput;
                        if (isInput) {
                            mIvCallEmoticon.setImageResource(R.mipmap.theme_ic_add_emoji);
                            mRlBottomLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
                            mRlBottomLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
                        } else {
                            mIvCallEmoticon.setImageResource(R.mipmap.theme_ic_add_keyboard);
                        }
                    }
                });
        emotionKeyboard.setOnEmotionButtonOnClickListener(new KeyBoardManager.OnEmotionButtonOnClickListener() {
            int height = 0;

            @Override
            public boolean onEmotionButtonOnClickListener(View v) {
                // The switch has no cases, so this listener returns false for every view.
                switch (v.getId()) {
                    default:
                        break;
                }
                return false;
            }
        });

    }

    public void setSendListener(PostComment postComment) {
        // Checks run in this order: login interceptor, non-blank content, login state, bound
        // mobile number, then clickHandler. Missing login or a missing mobile number closes the
        // dialog first and opens the login or binding screen.
        tvSend.setOnClickListener(v -> {
            if(!LoginInterceptor.loginCheck()){
                return;
            }
            if (getContent().trim().isEmpty()) {
                return;
            }
            // 判断是否已经登陆
            if (!NewsApplication.isLogin()) {
                dismiss();
                OneKeyLoginActivity.start();
                return;
            }

            if(TextUtils.isEmpty(NewsApplication.getMobile())){
                dismiss();
                UserMobileUtils.Companion.goBandMobile(mContext,false,"");
                return;
            }

            clickHandler(postComment);

        });

    }


    private void clickHandler(PostComment postComment) {
        if (getContent().trim().isEmpty()) {
            // 评论内容为空
            Toast.makeText(mContext, "评论内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (getContent().trim().length() > CHAR_LIMIT_NUM) {
            // 评论字数超过限制
            Toast.makeText(mContext, "评论字数不能超过" + Integer.toString(CHAR_LIMIT_NUM) + "字", Toast.LENGTH_SHORT).show();
            return;
        }
        try {

            // Rules come from remote config JSON of the form
            // {"commentRules":[{"rule":...,"tip":...}]}. The first rule whose regex matches the
            // whole trimmed text shows its tip and blocks the send. A parse error is printed and
            // the send continues.
            List<CommentRules.CommentRulesItem> icons = JSON.parseObject(NewsApplication.getAppConfig().getData().getSimpleCommentWordRegexpress(), CommentRules.class).getCommentRules();
            if (icons != null && icons.size() > 0) {
                for (int i = 0; i < icons.size(); i++) {
                    if (getContent().trim().matches(icons.get(i).getRule())) {
                        ToastUtils.show(icons.get(i).getTip());
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentMillis = System.currentTimeMillis();
        // Throttles sends. Taps at 5000 and 5600 ms: the second is ignored because the gap of 600
        // is not above 1000. A tap at 6100 is accepted because the gap is 1100. recordTime changes
        // only on accepted taps.
        if (currentMillis - recordTime > gapTime) {//记录点击 正规化
            recordTime = currentMillis;

            if (!NewsApplication.isLogin()) {
                HideKeyBoard();
                dismiss();
            }
            if (!LoginInterceptor.loginCheck()) {
                return;
            }
            // True when a suggestion was applied since the text was last empty, even if the user
            // then edited it.
            postComment.onPost(mTextIndex != -1);

        }
    }

    private void HideKeyBoard() {
        if (mContext == null) return;
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the dialog's own decor view token, so it works on the dialog window rather than
            // the activity's.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Returns the raw text; callers trim it themselves before checking it.
     */
    public String getContent() {
        return etContent.getText().toString();
    }

    /**
     * 清空输入框内容
     */
    public void clearContent() {
        etContent.setText("");
    }

    public EditText getEtContent() {
        return etContent;
    }


    @Override
    public void show() {
        // Returns without showing when loginExpireCheck reports false.
        if(!LoginInterceptor.loginExpireCheck()){
            return;
        }

        super.show();
        // Added on every show and removed in dismiss, so repeated show/dismiss cycles keep a
        // single registration.
        mRlBottomLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        if (mAnswersViewModel != null) {
            mAnswersViewModel.getAnswersData().observe(mAnswersOwner, mAnswersObserver);
        }
        if (mNeedAi) {
            mAiEdit.setVisibility(View.VISIBLE);
            // The edit icon is restored only when suggestions have already loaded; otherwise the
            // current icon is kept.
            if (mAiListText.size() > 0) {
                mAiEdit.setImageResource(R.mipmap.ic_ai_edit_comment);
            }
        } else {
            mAiEdit.setVisibility(View.GONE);
        }

    }

    private OnBeforeDismissListener onBeforeDismissListener;

    @Override
    public void dismiss() {
        // Order matters: the keyboard is hidden and the emoji panel reset before the window
        // closes. Clearing the text afterwards fires onTextChanged with empty text, which resets
        // the send tag, the button style, the AI icon and mTextIndex. Then the listener and the
        // observer are detached.
        if (onBeforeDismissListener != null) {
            onBeforeDismissListener.onDismiss();
        }
        if (mEmoticonView != null) {
            mIvCallEmoticon.setImageResource(R.mipmap.theme_ic_add_emoji);
            mEmoticonView.setVisibility(View.GONE);
        }
        super.dismiss();
        wasKeyboardVisible = false;
        etContent.setText("");
        mRlBottomLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        if (mAnswersViewModel != null) {
            mAnswersViewModel.getAnswersData().removeObserver(mAnswersObserver);
        }
    }

    protected interface OnBeforeDismissListener {
        void onDismiss();
    }


    /**
     * Fastjson target for the comment rule config parsed in clickHandler, filled through its
     * public fields or setters.
     */
    public static class CommentRules {

        public List<CommentRulesItem> commentRules;

        public List<CommentRulesItem> getCommentRules() {
            return commentRules;
        }

        public void setCommentRules(List<CommentRulesItem> commentRules) {
            this.commentRules = commentRules;
        }

        public static class CommentRulesItem {
            public String rule;
            public String tip;

            public String getRule() {
                return rule;
            }

            public void setRule(String rule) {
                this.rule = rule;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }
        }
    }
}
