/*
 * A comment input dialog that sits at the bottom of the screen. It wires an emoji panel into the
 * text field and restyles the send button as text appears or vanishes. A send goes through login,
 * phone-binding, word-rule and one-second throttle checks before it calls the caller's PostComment
 * callback. show() registers a layout listener that tracks the soft keyboard and closes the dialog
 * when the keyboard goes away. dismiss() hides the keyboard, removes that listener and clears the
 * text. The send button does nothing until setSendListener is called.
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
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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

/**
 * 评论输入框
 */
public class EditCommentDialog extends AppCompatDialog {

    /**
     * Used for resources and toasts, and cast to Activity on the phone-binding path, so it must be
     * an Activity when that path can run.
     */
    private Context mContext;
    private View edit_comment_view;
    private PandaEmoEditText etContent;
    private TextView tvCancel;
    private TextView tvSend;
    private OnBeforeDismissListener onBeforeDismissListener;
    /**
     * Set only by the three-argument constructor; when true, the hint and send label switch to
     * English.
     */
    private boolean mIsEn;

    //评论字数限制
    private int CHAR_LIMIT_NUM = 300;


    /**
     * The window is made full width, wrap-content high and transparent, and anchored to the
     * bottom. The TextWatcher below reads tvSend, which is assigned only later in this
     * constructor; that works because no text change fires before construction ends.
     */
    public EditCommentDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        setCanceledOnTouchOutside(true);

        // Inflated with a null parent, so the window attributes set above control the size rather
        // than the root's own layout params.
        edit_comment_view = getLayoutInflater().inflate(R.layout.fragment_edit_comment, null);
        setContentView(edit_comment_view);
        etContent = edit_comment_view.findViewById(R.id.comment_content);
        mRlBottomLayout = edit_comment_view.findViewById(R.id.ll_bottom_view);
        mIvCallEmoticon = edit_comment_view.findViewById(R.id.iv_call_emoticon);
        mEmoticonView = edit_comment_view.findViewById(R.id.emoticonView);
        mRlContent = edit_comment_view.findViewById(R.id.rl_content);

        // Emoji picked in the panel are inserted into etContent.
        mEmoticonView.attachEditText(etContent);
        mEmoticonView.setEmoticonMenuClickListener(new IEmoticonMenuClickListener() {
            @Override
            public void onTabAddClick(View view) {
            }

            @Override
            public void onTabSettingClick(View view) {
            }
        });


        //限制评论字数
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CHAR_LIMIT_NUM)});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button's tag holds a small state: "0" when empty, "1" after the first
                // non-empty change and "2" after later ones. The style changes only when the text
                // goes from empty (or no tag) to non-empty, and back. For example, typing "a"
                // turns null into "1" and selects the style; "ab" turns "1" into "2" without
                // restyling; deleting everything sets "0" and unselects.
                if (s.length() > 0) {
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
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        tvSend = edit_comment_view.findViewById(R.id.send_comment);

        // Hides the keyboard at the start of dismiss(), while the window and its token still
        // exist.
        this.onBeforeDismissListener = () -> HideKeyBoard();

        // ADJUST_RESIZE lets the window shrink when the keyboard opens. The layout listener
        // depends on that shrink to detect the keyboard from where the bottom layout lands.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public EditCommentDialog(Context context, int theme, boolean isEn) {
        this(context, theme);
        this.mIsEn = isEn;
        if (mIsEn) {
            etContent.setHint("I think...");
            tvSend.setText("Send");

        }
    }


    //#################表情#################
    private KeyBoardManager emotionKeyboard;
    LinearLayout mRlBottomLayout;
    SkinCompatImageView mIvCallEmoticon;
    PandaEmoView mEmoticonView;
    LinearLayout mRlContent;
    boolean mEmotionShowing;

    /**
     * Builds the emoji keyboard only once NewsApplication holds an emoji config. Without a config
     * it starts a download, if app config data is present, and returns; emotionKeyboard then stays
     * null and the emoji button is not made visible here, so this must be called again later to
     * enable emoji.
     */
    public void initEmotionKeyboard(Activity activity) {

        if (NewsApplication.getEmojiConfig() == null) {
            if (NewsApplication.getAppConfig() != null && NewsApplication.getAppConfig().getData() != null)
                EmojiResource.downloadEmojiConfig(
                        activity,
                        NewsApplication.getAppConfig().getData().getEmojiMd5(),
                        NewsApplication.getAppConfig().getData().getEmojiUrl()
                );

            return;
        }

        mIvCallEmoticon.setVisibility(View.VISIBLE);

        emotionKeyboard = KeyBoardManager.with(activity)
                .bindToEmotionButton(mIvCallEmoticon)
                .setEmotionView(mEmoticonView)
                .bindToLockContent(mRlContent)
                .setOnInputListener(new KeyBoardManager.OnInputShowListener() {
                    @Override
                    public void showInputView(boolean realShow) {
                        // True while the emoji panel replaces the keyboard. The layout listener
                        // checks it so that the keyboard closing to make room for the panel does
                        // not close the dialog.
                        mEmotionShowing = !realShow;
                        if (realShow) {
                            mIvCallEmoticon.setImageResource(R.mipmap.theme_ic_add_emoji);

                            //监听键盘是否弹出
                            mRlBottomLayout.getViewTreeObserver()
                                    .addOnGlobalLayoutListener(keyboardLayoutListener);
                        } else
                            mIvCallEmoticon.setImageResource(R.mipmap.theme_ic_add_keyboard);
                    }
                });

        emotionKeyboard.setOnEmotionButtonOnClickListener(new KeyBoardManager.OnEmotionButtonOnClickListener() {
            int height = 0;


            @Override
            public boolean onEmotionButtonOnClickListener(View view) {
                view.getId();
                return false;
            }
        });


    }
    //#################表情#################

    //定义接口
    public interface PostComment {
        //发送评论时回调
        void onPost();
    }

    //设置发送评论的监听
    public void setSendListener(PostComment iPostComment) {
        // The order of checks matters. loginCheck runs first, and text that is empty or only
        // whitespace is ignored without a message. A logged-out user gets the dialog closed and
        // one-key login started. A user with no mobile number gets the dialog closed and is sent
        // to bind one. Only a user who passes all of these reaches clickHandler.
        tvSend.setOnClickListener(v -> {
            //登录检查
            if (!LoginInterceptor.loginCheck()) return;
            //判断评论是否为空
            if (getContent().trim().isEmpty()) {
                return;
            }
            //判断登录
            if (!NewsApplication.isLogin()) {
                dismiss();
                OneKeyLoginActivity.start();
            }
            //判断绑定手机号
            else if (TextUtils.isEmpty(NewsApplication.getMobile())) {
                dismiss();
                UserMobileUtils.Companion.goBandMobile((Activity) mContext, false, "");
            }
            //发评论
            else {
                clickHandler(iPostComment);
            }
        });
    }

    private long recordTime;
    private long gapTime = 1000;

    /**
     * Repeats the empty check with a toast and checks the trimmed length against CHAR_LIMIT_NUM,
     * then applies the configured word rules and a throttle before calling onPost.
     */
    private void clickHandler(PostComment iPostComment) {
        //判断评论是否为空
        if (getContent().trim().isEmpty()) {
            Toast.makeText(mContext, "评论内容不能为空", Toast.LENGTH_SHORT).show();
        } else if (getContent().trim().length() > CHAR_LIMIT_NUM) {
            Toast.makeText(mContext, "评论字数不能超过" + Integer.toString(CHAR_LIMIT_NUM) + "字", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // The rules are parsed from JSON in the app config on every send. Any exception
                // here, for example when the config is absent, is only printed, and the send goes
                // on as if no rule matched.
                List<CommentRules.CommentRulesItem> list = JSON.parseObject(NewsApplication.getAppConfig().getData().getSimpleCommentWordRegexpress(), CommentRules.class).getCommentRules();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // String.matches needs the regex to match the whole trimmed comment. The
                        // first rule that matches shows its tip and blocks the send.
                        if (getContent().trim().matches(list.get(i).getRule())) {
                            ToastUtils.show(list.get(i).getTip());
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // recordTime starts at 0, so the first send always passes. After a send at t=5000 ms,
            // a click at 5800 (gap 800, not over 1000) is ignored and one at 6001 passes. The
            // timestamp updates even if the login check below then stops the send.
            long recordTime2 = System.currentTimeMillis();
            if (recordTime2 - recordTime > gapTime) {
                recordTime = recordTime2;
                // A logged-out user's dialog is closed here; onPost runs only if loginCheck
                // returns true.
                if (!NewsApplication.isLogin()) {
                    HideKeyBoard();
                    dismiss();
                }
                if (!LoginInterceptor.loginCheck()) {
                    return;
                }
                iPostComment.onPost();
            }
        }
    }

    /**
     * Returns without doing anything if there is no context; otherwise it closes the soft input
     * tied to this dialog's window.
     */
    private void HideKeyBoard() {
        if (mContext == null) {
            return;
        }

        InputMethodManager im = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                    InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }

    /**
     * Returns the raw text without trimming; callers that need trimming, like the checks above, do
     * it themselves.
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
     * Each layout pass schedules a check 500 ms later, after the resize has settled. The keyboard
     * counts as open when the visible height minus the bottom layout's top exceeds 15% of the
     * visible height. With visibleHeight 2000 the threshold is 300: a top at 1200 gives 800, so
     * open; a top at 1900 gives 100, so closed.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            mRlBottomLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        //计算出可见屏幕的高度
                        Rect rect = new Rect();
                        // 获取屏幕在窗口中能显示的区域
                        EditCommentDialog.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                        //可见区域的高度
                        int visibleHeight = rect.bottom - rect.top;
                        // 获取mRlBottomLayout距离屏幕的顶部的高度
                        int[] location = new int[2];
                        mRlBottomLayout.getLocationOnScreen(location);
                        //mRlBottomLayout位于可见高度的15%以内且键盘此前未弹出时不处理
                        if (location[1] < (int) (visibleHeight * 0.15) && !wasKeyboardVisible) return;
                        //通过计算mRlBottomLayout距离屏幕的顶端的距离和屏幕高度的差来判断键盘的状态
                        boolean openKeyboard = (visibleHeight - location[1]) > (int) (visibleHeight * 0.15);

                        //键盘弹出时记录状态，键盘收起且未显示表情面板时关闭弹窗
                        if (openKeyboard) {
                            wasKeyboardVisible = true;
                        } else {
                            // Only a change from open to closed closes the dialog, and not when
                            // the emoji panel is showing, whether reported by the keyboard manager
                            // or by mEmotionShowing. Any exception in the check is swallowed.
                            if (wasKeyboardVisible) {
                                if ((emotionKeyboard == null || !emotionKeyboard.isInputViewShow()) && !mEmotionShowing) {
                                    dismiss();
                                }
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
     * Remembers whether the keyboard was seen open, so a later closed reading counts as a
     * transition; dismiss() resets it.
     */
    private boolean wasKeyboardVisible = false;

    @Override
    public void show() {
        // When loginExpireCheck fails, the dialog is not shown and no listener is added.
        if (!LoginInterceptor.loginExpireCheck()) return;
        super.show();

        //监听键盘是否弹出
        mRlBottomLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * The emoji icon and panel are reset so the next show starts without the panel. Removing the
     * listener after super.dismiss() stops a closed dialog from reacting to layout passes.
     * Clearing the text fires the TextWatcher, which resets the send button to its empty state.
     */
    @Override
    public void dismiss() {
        if (this.onBeforeDismissListener != null) {
            this.onBeforeDismissListener.onDismiss();
        }
        if (mEmoticonView != null) {
            mIvCallEmoticon.setImageResource(R.mipmap.theme_ic_add_emoji);
            mEmoticonView.setVisibility(View.GONE);
        }

        super.dismiss();
        wasKeyboardVisible = false;
        mRlBottomLayout.getViewTreeObserver()
                .removeOnGlobalLayoutListener(
                        keyboardLayoutListener
                );

        etContent.setText("");
    }

    protected interface OnBeforeDismissListener {
        void onDismiss();
    }

    /**
     * Target type for fastjson parsing of the word-rule config. Each item pairs a regex (rule)
     * tested against the whole trimmed comment with the message (tip) shown when it matches.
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
            public String tip;
            public String rule;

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
