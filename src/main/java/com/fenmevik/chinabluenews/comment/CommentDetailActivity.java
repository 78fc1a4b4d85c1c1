/*
 * Shows one comment and its replies in a window anchored to the bottom of the screen, and lets the
 * user answer a reply. onCreate sizes the window and calls loadComment. loadComment reads the
 * intent extras into fields, fetches the comment by its "sn" extra, fills the header views through
 * setUserInfo, and copies each child reply into a ListCommentBean for a CommentFragment. The
 * fragment is created only on the first successful load, and later loads give it new data and
 * refresh it. Tapping edit on a reply stores that item and opens EditCommentDialog. A successful
 * send is reported, clears the input and reloads the comment.
 */
package com.fenmevik.chinabluenews.comment;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluehotranklist.CustomImageSpan;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.oldstruct.view.CommentFragment;
import com.fenmevik.chinabluenews.oldstruct.view.EditCommentDialog;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinNicePicRelativeLayout;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.fenmevik.chinabluenews.utils.datahandler.HandlerCommentBeanUtil;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.userlibrary.comment.CommentInfo;
import com.fenmevik.userlibrary.comment.CommentRequest;
import com.fenmevik.userlibrary.comment.CommentUtil;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.lvbing.calligraphyview.ViewPumpContextWrapper;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;
import com.zrtg.emojikeyboard.PandaEmoTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class CommentDetailActivity extends FragmentActivity {

    /**
     * Stays null until the first successful load, then is reused so that a reload refreshes its
     * list instead of adding a second fragment.
     */
    private CommentFragment commentFragment;

    private String mPubId;
    private String mDataId;
    /**
     * When true, getComment puts an icon span in front of the header comment's text.
     */
    private boolean mIsNice;

    private EditCommentDialog mEditCommentDialog;
    /**
     * The reply being answered. The fragment's edit listener sets it just before the dialog opens,
     * and the send handler passes it to handlerPublishComment.
     */
    private ListCommentBean.DataBean.ListBean mRelyCommentItem;
    /**
     * When true, the header title is set to "Comments", and the flag is passed on to the fragment.
     */
    private boolean mIsEn;
    private String mSource;
    /**
     * Compared with the comment author's id to decide whether the mouth tag is shown.
     */
    private String mFamousMouthUserId;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPumpContextWrapper before the activity uses it, so the
        // layouts inflated here go through that wrapper.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_item_detail);
        findViewById(R.id.close_view).setOnClickListener(view -> finish());
        initWindown();
        // Runs after setContentView because loadComment looks up views and replaces the fragment
        // container in this layout.
        loadComment();
    }

    private void initWindown() {
        Window window = getWindow();
        // Removes the decor view's padding so the content can reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        // Runs after setAttributes and replaces the height with WRAP_CONTENT. The window ends up
        // full width, as tall as its content, and held at the bottom by the gravity set above.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    private void showEditComment() {
        // The dialog is built once and reused, while the emotion keyboard is set up again each
        // time the dialog is shown.
        if (mEditCommentDialog == null) {
            initCommentDialog();
        }
        mEditCommentDialog.initEmotionKeyboard(this);
        mEditCommentDialog.show();
        mEditCommentDialog.getEtContent().requestFocus();
        // The soft keyboard is requested 100 ms after the dialog is shown and the field is
        // focused, rather than in the same step.
        mEditCommentDialog.getEtContent().postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEditCommentDialog.getEtContent(), InputMethodManager.SHOW_FORCED);
        }, 100);
    }

    /**
     * 初始化评论框
     */
    private void initCommentDialog() {

        mEditCommentDialog = new EditCommentDialog(this, R.style.CustomDialogNew);
        mEditCommentDialog.setSendListener(() -> {
            // Empty input shows a toast and leaves the dialog open without sending anything.
            if (TextUtils.isEmpty(mEditCommentDialog.getContent())) {
                ToastUtil.showShort(this, "内容不能为空");
                return;
            }

            // Sends the text as a reply to mRelyCommentItem on the data mDataId, with the user id,
            // session id and device UUID. The result comes back through handlerCommentResponse.
            CommentUtil.handlerPublishComment(mRelyCommentItem, mEditCommentDialog.getContent(),
                    mDataId, NewsApplication.getmUserID(), NewsApplication.getUser_info().getSessionId(), NewsApplication.getUUID(), ((response, bean) -> {
                        handlerCommentResponse(response, bean);
                    }));
        });
    }

    private void handlerCommentResponse(Response<String> response, ListCommentBean.DataBean.ListBean bean) {

        // The server's message is shown whatever the response code is.
        ToastUtil.showLong(CommentDetailActivity.this, CommonResponse.getResponseMsg(response));

        // Only code "200" reports the comment, clears the input and reloads. Any other code keeps
        // the typed text, and the dialog is dismissed in both cases.
        if ("200".equals(CommonResponse.getResponseCode(response, mDataId))) {
            //上报行为采集
            LvReportUtils.reportEasyComment(mPubId, mEditCommentDialog.getContent(), null,
                    bean != null ? bean.getUserId() : null, bean != null ? bean.getId() : null, CommonResponse.getResponseAddMsgSn(response));
            mEditCommentDialog.clearContent();
            // Reloading reads the same intent extras again, and because the fragment already
            // exists, it only refreshes the fragment's list.
            loadComment();
        }
        mEditCommentDialog.dismiss();
    }

    /**
     * 评论详情
     */
    public void loadComment() {
        // The extras are read again on every call, so each reload uses the same ids that started
        // the activity.
        mPubId = getIntent().getStringExtra("pub_id");
        mDataId = getIntent().getStringExtra("id");
        mIsNice = getIntent().getBooleanExtra("niceComment", false);
        mIsEn = getIntent().getBooleanExtra("en", false);
        mSource = getIntent().getStringExtra("source");
        mFamousMouthUserId = getIntent().getStringExtra("famousMouthUserId");

        if (mIsEn) {
            TextView title = findViewById(R.id.comment_detail_header);
            title.setText("Comments");
        }

        String sessionId;
        String userId;
        if (NewsApplication.getUser_info() != null) {
            sessionId = NewsApplication.getUser_info().getSessionId();
            userId = NewsApplication.getmUserID();
        } else {
            // With no user info, the fetch is sent with empty user and session ids.
            sessionId = "";
            userId = "";
        }
        // The comment is fetched by the "sn" extra, not by mDataId.
        HandlerCommentBeanUtil.commentInfoAndSkin(getIntent().getStringExtra("sn"), userId, sessionId, new HandlerCommentBeanUtil.CommentCallback() {
            @Override
            public void onDetailSuccess(CommentInfo commentInfo) {
                // The result can arrive after the activity has been destroyed, and it is dropped
                // in that case.
                if (isDestroyed()) {
                    return;
                }

                try {
                    if (commentInfo == null) {
                        ToastUtil.showLong(CommentDetailActivity.this, "评论已经删除");
                        return;
                    }

                    // A null result and a non-"200" code both produce the same deleted-comment
                    // toast, and neither touches the views.
                    if (!"200".equals(commentInfo.getCode())) {
                        ToastUtil.showLong(CommentDetailActivity.this, "评论已经删除");
                        return;
                    }

                    setUserInfo(commentInfo);

                    ListCommentBean commentBean = new ListCommentBean();
                    ListCommentBean.DataBean dataBean = new ListCommentBean.DataBean();

                    // Each child reply is copied field by field into the ListBean type that
                    // CommentFragment uses, keeping the order. For example, three children become
                    // three ListBeans in the same order.
                    List<ListCommentBean.DataBean.ListBean> listBeans = new ArrayList<>(commentInfo.getData().getChildModelList().size());
                    for (CommentInfo.DataBean.ChildModelListBean dataBean1 : commentInfo.getData().getChildModelList()) {
                        ListCommentBean.DataBean.ListBean saveItem = new ListCommentBean.DataBean.ListBean();
                        saveItem.setAvatar(dataBean1.getAvatar());
                        saveItem.setCustomAvatarSkinUrl(dataBean1.getCustomAvatarSkinUrl());
                        saveItem.setCustomLiveDialogLeftImg(dataBean1.getCustomLiveDialogLeftImg());
                        saveItem.setCustomLiveDialogRightImg(dataBean1.getCustomLiveDialogRightImg());
                        saveItem.setUserId(dataBean1.getUserId());
                        saveItem.setCommentSn(dataBean1.getCommentSn());
                        saveItem.setContent(dataBean1.getContent());
                        saveItem.setDataId(dataBean1.getDataId());
                        saveItem.setDeviceId(dataBean1.getDeviceId());
                        saveItem.setFatherId(dataBean1.getFatherId());
                        saveItem.setCreatTime(dataBean1.getCreatTime());
                        saveItem.setCreatTimeFormat(dataBean1.getCreatTimeFormat());
                        saveItem.setId(dataBean1.getId());
                        saveItem.setIsLike(dataBean1.getIsLike());
                        saveItem.setJson(dataBean1.getJson());
                        saveItem.setThumb(dataBean1.getThumb());
                        saveItem.setNickname(dataBean1.getNickname());
                        saveItem.setFatherNickname(dataBean1.getFatherNickname());
                        saveItem.setFatherUserId(dataBean1.getFatherUserId());

                        listBeans.add(saveItem);
                    }

                    dataBean.setList(listBeans);
                    commentBean.setData(dataBean);

                    if (commentFragment == null) {
                        FragmentManager supportFragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        commentFragment = CommentFragment.newInstance();
                        // Data and options are set on the new fragment before the transaction is
                        // committed. The edit listener is attached just after the commit.
                        commentFragment.setData(commentBean, mDataId, mPubId);
                        commentFragment.setIsEn(mIsEn);
                        commentFragment.setSource(mSource);
                        commentFragment.setFamousMouthUserId(mFamousMouthUserId);
                        commentFragment.setmShowHeader(false);
                        transaction.replace(R.id.news_detail_comment_fragment_container, commentFragment);
                        transaction.commit();
                        commentFragment.setEditListener(new CommentFragment.OnEditComment() {
                            @Override
                            public void onEdit(View v, ListCommentBean.DataBean.ListBean item) {
                                mRelyCommentItem = item;
                                showEditComment();
                            }
                        });
                    } else {
                        // On later loads the existing fragment gets the rebuilt list and redraws
                        // it. The edit listener attached earlier stays in place.
                        commentFragment.setData(commentBean, mDataId, mPubId);
                        commentFragment.refreshData();
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (isDestroyed()) {
                    return;
                }
                ToastUtil.showLong(CommentDetailActivity.this, "评论已经删除");
            }
        });
    }

    private void setUserInfo(CommentInfo item) {
        View commentUserYourselfTag = findViewById(R.id.comment_user_yourself_tag);
        View commentUserMouthTag = findViewById(R.id.comment_user_mouth_tag);

        View commentUserBigV = findViewById(R.id.comment_user_bigV);

        // A comment counts as the viewer's own only when the viewer is logged in and the ids
        // match. Both the mouth tag and the big-V badge are hidden on the viewer's own comment.
        boolean isYour = NewsApplication.isLogin() && TextUtils.equals(NewsApplication.getmUserID(), item.getData().getUserId());
        commentUserYourselfTag.setVisibility(isYour ? View.VISIBLE : View.GONE);
        commentUserMouthTag.setVisibility(TextUtils.equals(item.getData().getUserId(), mFamousMouthUserId) && !isYour ? View.VISIBLE : View.GONE);
        commentUserBigV.setVisibility(isBigV(item.getData().getUserId()) && !isYour ? View.VISIBLE : View.GONE);

        TextView commentUserName = findViewById(R.id.comment_user_name);
        commentUserName.setText(item.getData().getNickname());

        TextView commentTime = findViewById(R.id.comment_time);
        commentTime.setText(item.getData().getCreatTimeFormat());

        TextView commentUserContent = findViewById(R.id.comment_user_content);
        SkinNicePicRelativeLayout contentRootLayout = findViewById(R.id.comment_user_content_root);
        commentUserContent.setText(getComment(item.getData().getContent()));

        // The left-side bubble image from the comment's skin is loaded as the content background,
        // with hd_chatfrom_bg_normal_white passed along with it.
        contentRootLayout.loadNineBackground(item.getData().getCustomLiveDialogLeftImg(), R.drawable.hd_chatfrom_bg_normal_white);

        TextView zanCommentUser = findViewById(R.id.comment_user_zan);
        // Adding an empty string turns the count into text, so a numeric count is not read by
        // setText as a string resource id.
        zanCommentUser.setText(item.getData().getThumb() + "");

        SkinAvatarView commentUserAvatar = findViewById(R.id.comment_user_avatar);
        commentUserAvatar.loadImage(item.getData().getUserId(), item.getData().getAvatar(), item.getData().getCustomAvatarSkinUrl(), true);

        View relyCommentUser = findViewById(R.id.comment_user_reply);
        // The reply and delete buttons are hidden in this header.
        relyCommentUser.setVisibility(View.GONE);

        View deleteCommentUser = findViewById(R.id.user_comment_del);
        deleteCommentUser.setVisibility(View.GONE);

        findViewById(R.id.iv_comment_user_zan).setOnClickListener(v -> {
        });

        deleteCommentUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete action runs only when loginExpireCheck passes. It then closes the
                // comment by its sn, using empty ids when there is no user info.
                if (!LoginInterceptor.loginExpireCheck()) {
                    return;
                }
                String sessionId;
                String userId;
                if (NewsApplication.getUser_info() != null) {
                    sessionId = NewsApplication.getUser_info().getSessionId();
                    userId = NewsApplication.getmUserID();
                } else {
                    sessionId = "";
                    userId = "";
                }
                CommentRequest.closeMyComment(item.getData().getCommentSn(), userId, sessionId, new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null response or body skips both the report and the toast. The
                        // deletion is reported whenever a body arrives, but only code "200" closes
                        // the screen.
                        if (response != null && response.body() != null) {
                            LvReportUtils.reportDeleteComment(item.getData().getCommentSn());

                            ToastUtil.showLong(CommentDetailActivity.this, CommonResponse.getResponseMsg(response));
                            if ("200".equals(CommonResponse.getResponseCode(response, ""))) {
                                finish();
                            }
                        }
                    }
                });
            }
        });
    }

    private SpannableString getComment(String title) {
        // A normal comment only gets its emoji converted. A nice comment gets a leading space,
        // which the icon span then covers over index 0 to 1. For example, "hi" becomes " hi", and
        // the icon is drawn in place of the space.
        if (!mIsNice) {
            return PandaEmoTranslator.getInstance().makeEmojiSpannable(title);
        }
        SpannableString spanco = PandaEmoTranslator.getInstance().makeEmojiSpannable(" " + title);
        spanco.setSpan(new CustomImageSpan(this, R.mipmap.ic_nice_comment, 33), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spanco;
    }

    private boolean isBigV(String itemUserId) {
        try {
            // The authentication list from the app config is split on commas and matched exactly,
            // without trimming. For example, the list "12,34" makes "34" a big-V, while "12, 34"
            // yields " 34" and does not match "34".
            String[] array = NewsApplication.getAppConfig().getData().getAuthenticationList().split(",");
            List<String> bigVUserIds = Arrays.asList(array);
            if (bigVUserIds.contains(itemUserId)) {
                return true;
            }
        } catch (Exception ex) {
        }
        return false;
    }
}
