/*
 * Shows a full-width comment input dialog at the bottom of the screen, with an optional emoji
 * panel and image button, and hands a checked comment to a caller-supplied PostComment callback.
 * The constructor inflates the layout, caps the input length and recolours the send button as text
 * appears. initEmotionKeyboard either starts an emoji configuration download or wires the emoji
 * keyboard. setSendListener makes the send button run login and mobile-number checks, then
 * clickHandler applies configured word rules and a one-second throttle before calling onPost. A
 * global-layout listener, added in show() and removed in dismiss(), watches the soft keyboard and
 * closes the dialog when the keyboard hides while no emoji panel is showing.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.app.Activity;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.alibaba.fastjson.JSON;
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

import java.util.List;

import skin.support.widget.SkinCompatImageView;

public class EditCommentDialog2 extends AppCompatDialog {

    /**
     * Run by clickHandler once a comment passes every check; onPost takes no arguments, so the
     * callee reads the text through getContent() or getEtContent().
     */
    public interface PostComment {
        void onPost();
    }

    private TextView tvCancel;
    private TextView tvSend;
    private OnBeforeDismissListener onBeforeDismissListener;

    private PandaEmoEditText etContent;
    /**
     * Run at the start of dismiss(); the constructor sets it to hide the soft keyboard.
     */
    protected interface OnBeforeDismissListener {
        void onDismiss();
    }

    private Context mContext;
    private View edit_comment_view;

    private KeyBoardManager emotionKeyboard;

    LinearLayout mRlBottomLayout;

    //IM风格表情 和 隐藏键盘
    SkinCompatImageView mIvCallEmoticon;

    //IM风格表情集合
    PandaEmoView mEmoticonView;

    //内容
    LinearLayout mRlContent;

    /**
     * True while the emoji panel is up, set as the inverse of inputShow in the keyboard manager's
     * input callback; the layout listener will not dismiss while it is true.
     */
    boolean mEmotionShowing;

    public void setOnSelectImageListener(OnSelectImageListener onSelectImageListener) {
        this.mOnSelectImageListener = onSelectImageListener;
    }

    public interface OnSelectImageListener {
        void onSelectImage();
    }

    OnSelectImageListener mOnSelectImageListener;

    /**
     * Time of the last accepted send in epoch milliseconds. A send goes through only when more
     * than gapTime (1000 ms) has passed, so a second tap 600 ms after the first is ignored.
     */
    private long recordTime;
    private long gapTime = 1000;

    ImageView mSelectImgView;

    /**
     * Maximum comment length, enforced by the LengthFilter on etContent and checked again in
     * clickHandler.
     */
    private int CHAR_LIMIT_NUM = 300;

    /**
     * The TextWatcher added below uses tvSend, which is assigned near the end of this constructor,
     * so no text may be set on etContent before that assignment.
     */
    public EditCommentDialog2(Context context, int theme) {
        super(context, theme);
        mContext = context;

        Window window = getWindow();//获得当前窗体对象
        window.setGravity(Gravity.BOTTOM);//设置窗体显示位置 底部
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置背景全透明
        window.getDecorView().setPadding(0, 0, 0, 0);//设置上下左右间隔


        WindowManager.LayoutParams lp = window.getAttributes();//获得窗体的参数
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽充满父容器
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);//设置窗体参数

        this.setCanceledOnTouchOutside(true);

        edit_comment_view = getLayoutInflater().inflate(R.layout.fragment_edit_comment2, null);
        this.setContentView(edit_comment_view);

        etContent = edit_comment_view.findViewById(R.id.comment_content);

        mRlBottomLayout = edit_comment_view.findViewById(R.id.ll_bottom_view);
        mIvCallEmoticon = edit_comment_view.findViewById(R.id.iv_call_emoticon);
        mEmoticonView = edit_comment_view.findViewById(R.id.emoticonView);
        mRlContent = edit_comment_view.findViewById(R.id.rl_content);
        mSelectImgView = edit_comment_view.findViewById(R.id.iv_select_image);
        //设置表情键盘点击事件
        mEmoticonView.attachEditText(etContent);
        mEmoticonView.setEmoticonMenuClickListener(new IEmoticonMenuClickListener() {
            @Override
            public void onTabAddClick(View v) {
            }

            @Override
            public void onTabSettingClick(View v) {
            }
        });


        // LengthFilter truncates any input, typed or pasted, beyond CHAR_LIMIT_NUM (300)
        // characters.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CHAR_LIMIT_NUM)});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                //根据评论输入内容，改变发送按钮颜色
                if (s.length() > 0) {

                    // The send button's tag holds a state string: "0" when empty, "1" after the
                    // first nonempty change and "2" on later changes. Only the step from null or
                    // "0" to "1" applies the white text and selected background. For example,
                    // typing "ab" sets "1" and then "2", so the button is restyled once.
                    String tag = (String) tvSend.getTag();

                    if (tag != null && Integer.parseInt(tag) >= 1) {
                        tvSend.setTag("2");
                    } else {
                        tvSend.setTag("1");
                        tvSend.setTextColor(mContext.getResources().getColor(com.rich.oauth.R.color.white));
                        tvSend.setBackgroundResource(R.drawable.bg_ai_edit_comment_sel);
                    }


                } else {
                    // Emptying the field resets the tag to "0" and restores the unselected
                    // colours, so the next character restyles the button again.
                    tvSend.setTag("0");
                    tvSend.setTextColor(mContext.getResources().getColor(R.color.edit_comment_send_unselect_color));
                    tvSend.setBackgroundResource(R.drawable.bg_ai_edit_comment_unsel);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() > CHAR_LIMIT_NUM) {
                    Toast.makeText(mContext, "评论字数不能超过" + Integer.toString(CHAR_LIMIT_NUM) + "字", Toast.LENGTH_SHORT).show();
                }

            }
        });
        tvCancel = edit_comment_view.findViewById(R.id.cancel_comment);
        tvCancel.setOnClickListener(v -> dismiss());

        tvSend = edit_comment_view.findViewById(R.id.send_comment);

        // 在dismiss前隐藏键盘
        onBeforeDismissListener = ()-> EditCommentDialog2.this.HideKeyBoard();

        // 软键盘弹出时调整窗口大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    private boolean mIsEn;//是否是英文版

    /**
     *
     * @param context
     * @param theme
     * @param isEn    当前新闻是否为英文版
     */
    public EditCommentDialog2(Context context, int theme, boolean isEn) {
        // Delegates first so that etContent and tvSend exist before the English hint and label are
        // applied; when isEn is false, the layout's own texts stay.
        this(context, theme);
        mIsEn = isEn;
        if (isEn) {
            etContent.setHint("I think...");
            tvSend.setText("Send");
        }
    }

    /**
     * Takes the hosting activity. When no emoji configuration is loaded, it only starts a download
     * using the app config's md5 and URL (skipped if that config or its data is null) and returns.
     * The emoji button is therefore shown, and the keyboard bound, only on a call made while the
     * configuration is present.
     */
    public void initEmotionKeyboard(Activity activity) {

        if (NewsApplication.getEmojiConfig() == null) {
            if (NewsApplication.getAppConfig() != null && NewsApplication.getAppConfig().getData() != null) {
                EmojiResource.downloadEmojiConfig(activity, NewsApplication.getAppConfig().getData().getEmojiMd5(), NewsApplication.getAppConfig().getData().getEmojiUrl());
            }
            return ;
        }

        mIvCallEmoticon.setVisibility(View.VISIBLE);

        // Binds the button, panel and locked content area to the keyboard manager. The input
        // listener records whether the emoji panel replaced the keyboard, swaps the button icon
        // and, when the text keyboard shows, adds keyboardLayoutListener again.
        emotionKeyboard = KeyBoardManager.with(activity).bindToEmotionButton(mIvCallEmoticon).setEmotionView(mEmoticonView).bindToLockContent(mRlContent)
                .setOnInputListener(inputShow -> {
                    mEmotionShowing = !inputShow;
                    if (inputShow) {
                        mIvCallEmoticon.setImageResource(R.mipmap.theme_ic_add_emoji);
                        mRlBottomLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
                    } else {
                        mIvCallEmoticon.setImageResource(R.mipmap.theme_ic_add_keyboard);
                    }
                });

        emotionKeyboard.setOnEmotionButtonOnClickListener(new KeyBoardManager.OnEmotionButtonOnClickListener() {
            int height = 0;

            @Override
            public boolean onEmotionButtonOnClickListener(View v) {

                switch (v.getId()) {

                }//end switch
                return false;

            }
        });
    }


    /**
     * Replaces the send button's click handler. The order matters: the login check comes first,
     * and text that is blank after trimming is ignored silently. Next, a user who is not logged in
     * is sent to one-key login, and a user with no stored mobile number is sent to binding, both
     * after dismissing. Only then does clickHandler run. The cast requires the dialog's context to
     * be an Activity.
     */
    public void setSendListener(PostComment post) {
        tvSend.setOnClickListener(v -> {

            if(!LoginInterceptor.loginCheck())
                return;

            String content = getContent().trim();
            if (content.isEmpty())
                return;

            if (!NewsApplication.isLogin()) {
                dismiss();
                OneKeyLoginActivity.start();
                return;
            }

            if (TextUtils.isEmpty(NewsApplication.getMobile())){
                dismiss();
                UserMobileUtils.Companion.goBandMobile((Activity) this.mContext, false, "");
                return;
            }

            clickHandler(post);

        });
    }

    /**
     * Checks the trimmed text again: if empty or longer than CHAR_LIMIT_NUM it shows a toast;
     * otherwise it applies the word rules, then the throttle, then login, and finally calls
     * post.onPost().
     */
    private void clickHandler(PostComment post){
        String content = getContent().trim();
        if (content.isEmpty()) {
            Toast.makeText(mContext, "评论内容不能为空", Toast.LENGTH_SHORT).show();
        } else if (getContent().trim().length() > CHAR_LIMIT_NUM) {
            Toast.makeText(mContext, "评论字数不能超过" + Integer.toString(CHAR_LIMIT_NUM) + "字", Toast.LENGTH_SHORT).show();
        } else {
            //检测是否有违反规则词汇
            try {
                // The rules arrive as a JSON string in the app config and are parsed into
                // CommentRules. Each rule is a regular expression that must match the whole
                // trimmed comment (String.matches), and the first match shows its tip and blocks
                // the send. Any exception here, such as a null config, is printed, and the send
                // proceeds without rules.
                String reg = NewsApplication.getAppConfig().getData().getSimpleCommentWordRegexpress();
                CommentRules regBean = JSON.parseObject(reg, CommentRules.class);
                List<CommentRules.CommentRulesItem> rules = regBean.getCommentRules();
                if (rules != null && rules.size() > 0) {
                    for (int i = 0; i < rules.size(); i++) {
                        if (getContent().trim().matches(rules.get(i).getRule())) {
                            ToastUtils.show(rules.get(i).getTip());
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Taps within gapTime of the last accepted one fall through with no feedback.
            // recordTime is updated before the login checks, so a tap stopped there still restarts
            // the one-second window.
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - recordTime > gapTime) {
                recordTime = currentTimeMillis;
                // When the user is not logged in, the keyboard is hidden and the dialog closed
                // before loginCheck decides whether to post.
                if (!NewsApplication.isLogin()) {
                    HideKeyBoard();
                    dismiss();
                }
                if(!LoginInterceptor.loginCheck()) {
                    return;
                }

                post.onPost();
            }
        }
    }

    /**
     * Fastjson target for the rule JSON: an object whose commentRules array holds items with a
     * rule (regular expression) field and a tip (message) field.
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

    /**
     * 显示发送图片按钮
     */
    public void setSelectImage() {
        mSelectImgView.setVisibility(View.VISIBLE);
        // The listener field is read at click time, so it may be set before or after this call;
        // with none set, a click does nothing.
        mSelectImgView.setOnClickListener(v -> {
            if (mOnSelectImageListener != null)
                mOnSelectImageListener.onSelectImage();
        });
    }

    /**
     * Whether the last layout check saw the keyboard up. It lets the listener dismiss only on a
     * change from visible to hidden, and dismiss() resets it.
     */
    private boolean wasKeyboardVisible = false;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Each global layout schedules a check 500 ms later; any exception in that check is
            // swallowed.
            mRlBottomLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        Rect r = new Rect();
                        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                        int[] location = new int[2];
                        mRlBottomLayout.getLocationOnScreen(location);
                        // The keyboard counts as visible when the distance from the bottom bar's
                        // screen y to the frame height exceeds 15% of that height. Example: with a
                        // 2000 px frame the threshold is 300. A bar at y 1100 gives 900, so the
                        // keyboard is visible. A bar at y 1850 gives 150, so it is hidden, and if
                        // it was visible before and no emoji panel shows, the dialog closes. A bar
                        // above y 300 is skipped unless the keyboard was visible before.
                        int screenHeight = r.bottom - r.top;
                        int keypadHeight = screenHeight - location[1];
                        double percentage = screenHeight * 0.15;
                        // 刚打开页面时键盘隐藏，且键盘不在底部，保证每次只进入一次隐藏键盘的逻辑
                        if (location[1] < (int) percentage && !wasKeyboardVisible)
                            return;

                        boolean isVisible = keypadHeight > percentage;
                        if (isVisible) {
                            wasKeyboardVisible = true;
                        } else {
                            // 键盘由显示变为隐藏且未显示表情时关闭对话框
                            if (wasKeyboardVisible && (emotionKeyboard == null || !emotionKeyboard.isInputViewShow()) && !mEmotionShowing) {
                                dismiss();
                            }
                            wasKeyboardVisible = false;
                        }
                    } catch (Exception e) {
                    }
                }
            }, 500);
        }
    };

    /**
     * Hides the soft input using the dialog window's token; does nothing when there is no context
     * or no input method service.
     */
    private void HideKeyBoard() {
        if (mContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Returns the text untrimmed; the send checks trim it themselves.
     */
    public String getContent() {
        return etContent.getText().toString();
    }

    public void clearContent() {
        etContent.setText("");
    }

    public EditText getEtContent() {
        return etContent;
    }

    /**
     * Shows nothing when loginExpireCheck fails. Adding the layout listener after super.show()
     * starts keyboard tracking, and dismiss() removes it.
     */
    @Override
    public void show() {

        if(!LoginInterceptor.loginExpireCheck())
            return;

        super.show();
        // 监听软键盘显示状态
        mRlBottomLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * Hides the keyboard first, resets the emoji panel and icon, and closes the dialog. Then it
     * clears the keyboard flag, stops layout tracking and empties the text, which through the
     * watcher returns the send button to its "0" state.
     */
    @Override
    public void dismiss() {
        if (onBeforeDismissListener != null)
            onBeforeDismissListener.onDismiss();

        if (mEmoticonView != null) {
            mIvCallEmoticon.setImageResource(R.mipmap.theme_ic_add_emoji);
            mEmoticonView.setVisibility(View.GONE);
        }
        super.dismiss();
        wasKeyboardVisible = false;

        mRlBottomLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        etContent.setText("");
    }
}
