/*
 * Hosts a news item's comment list and a dialog for writing a new comment. onCreate reads the
 * item's identifiers and flags from the launching intent into fields. initView then embeds a
 * routed comment-list fragment and builds the edit dialog. Tapping the edit entry calls
 * showEditComment, which opens the dialog only when comments are allowed. The dialog's send button
 * publishes the text, and handlerCommentResponse reports a successful post, refreshes the fragment
 * and clears the dialog, while PostCommentView handles results that arrive through the contract's
 * view interface.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.oldstruct.contract.CommentContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PostCommentResult;
import com.fenmevik.chinabluenews.oldstruct.view.CommentListFragment;
import com.fenmevik.chinabluenews.oldstruct.view.EditCommentDialog;
import com.fenmevik.chinabluenews.utils.datahandler.CommentReportParam;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.userlibrary.comment.CommentUtil;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class ShowNewsCommentActivity extends BaseActivity implements CommentContract.View {

    @BindView(R.id.thinkId)
    TextView thinkTextView;
    /**
     * Comment target id from the "id" extra; it is passed to both the fragment and the publish
     * call.
     */
    private String mCommentuuId;
    /**
     * Picks English over Chinese for the hint text and is passed on to the dialog and the
     * fragment.
     */
    private boolean mIsEn;
    private CommentListFragment mCommentFragment;
    private EditCommentDialog mEditCommentDialog;
    @BindView(R.id.go_edit_comment)
    View goEditComment;

    private String mPubId;
    private String mChannelId;
    private String mSiteId;
    private String mTitle;
    private int mNewsType;
    private String mCover;
    /**
     * The "1" default is overwritten in onCreate by the intent extra; if that extra is absent the
     * field becomes null and showEditComment refuses to open the editor.
     */
    private String mAllow_comment = "1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_news_comment);
        ButterKnife.bind(this);
        mCommentuuId = getIntent().getStringExtra("id");
        mIsEn = getIntent().getBooleanExtra("isEn", false);
        mPubId = getIntent().getStringExtra("pub_id");
        mChannelId = getIntent().getStringExtra("channel_id");
        mSiteId = getIntent().getStringExtra("site_id");
        // Falls back to the image-text type when the intent carries no "type" extra.
        mNewsType = getIntent().getIntExtra("type", NewsType.IMAGE_TEXT.getType());
        mTitle = getIntent().getStringExtra("title");
        mCover = getIntent().getStringExtra("image");
        mAllow_comment = getIntent().getStringExtra("allow_comment");
        CharSequence sequence = mIsEn ? "I think..." : "说出你的想法";
        thinkTextView.setText(sequence);
        // Must run after the extras are read, because the fragment and the dialog are built from
        // these fields.
        initView();
    }


    private void initView() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Auto refresh is turned off, so the list reloads only when doRefresh is called after a
        // successful post.
        mCommentFragment = (CommentListFragment) ARouter.getInstance().build("/news/comment_list_fragment").withString("id", mCommentuuId).withBoolean("isEn", mIsEn).withBoolean("is_boolead", true).withString("pub_id", mPubId).withString("allow_comment", mAllow_comment).withBoolean("need_auto_refresh", false).navigation();
        fragmentTransaction.add(R.id.news_comment_list_fragment_container, mCommentFragment);
        fragmentTransaction.commit();
        // The dialog must exist before any click, since showEditComment and the send listener both
        // dereference mEditCommentDialog.
        initCommentDialog();
    }

    private void showEditComment() {

        // Only the exact string "1" permits commenting; null or any other value shows a toast and
        // returns without opening the dialog.
        if (!TextUtils.equals("1", mAllow_comment)) {
            ToastUtils.show("当前稿件禁止评论", NewsApplication.getAppContext());
            return;
        }
        mEditCommentDialog.initEmotionKeyboard(this);
        mEditCommentDialog.show();
        mEditCommentDialog.getEtContent().requestFocus();
        // The keyboard request is deferred by 100 ms, so it runs after the dialog has been shown
        // and the input has requested focus.
        mEditCommentDialog.getEtContent().postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) getSystemService
                    (INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEditCommentDialog.getEtContent(), InputMethodManager
                    .SHOW_FORCED);

        }, 100);
    }

    private void initCommentDialog() {
        mEditCommentDialog = new EditCommentDialog(this, R.style.CustomDialogNew, mIsEn);
        // Empty input shows a short prompt and nothing is sent.
        mEditCommentDialog.setSendListener(() -> {
            //发送请求
            if (TextUtils.isEmpty(mEditCommentDialog.getContent())) {
                ToastUtil.showShort(mEditCommentDialog.getContext(), "请输入内容");
                return;
            }
            // The callback forwards only the raw response; the bean argument is ignored.
            CommentUtil.handlerPublishComment(null,
                    mEditCommentDialog.getContent(),
                    mCommentuuId,
                    NewsApplication.getmUserID(),
                    NewsApplication.getUser_info().getSessionId(),
                    NewsApplication.getUUID(),
                    (response, bean) -> handlerCommentResponse(response));
        });
    }

    /**
     * A toast is shown for every outcome; success means the response code for this comment id
     * equals "200".
     */
    private void handlerCommentResponse(Response<String> response) {
        CommonResponse.showToast(this, response, mIsEn, mCommentuuId);
        String code = CommonResponse.getResponseCode(response, mCommentuuId);
        if ("200".equals(code)) {
            // The report reads the dialog's current content, so it must run before clearContent
            // below; its last argument is the message sequence taken from the response.
            LvReportUtils.reportComment(
                    new CommentReportParam(
                            mPubId,
                            mChannelId,
                            null,
                            mTitle,
                            null,
                            mNewsType + "",
                            mCover,
                            mEditCommentDialog.getContent(),
                            mSiteId,
                            mCommentuuId,
                            true,
                            CommonResponse.getResponseAddMsgSn(response)
                    ));
            mCommentFragment.doRefresh();
            // On failure this is skipped, so the text stays in the dialog and reappears when it is
            // reopened.
            mEditCommentDialog.clearContent();
        }
        // The dialog closes whether or not the post succeeded.
        mEditCommentDialog.dismiss();
    }


    @OnClick({R.id.go_edit_comment, R.id.go_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_edit_comment:
                showEditComment();
                break;
            case R.id.go_back_btn:
                finish();
                break;
        }
    }

    @Override
    public void PostCommentView(PostCommentResult postCommentResult) {
        Toast.makeText(this, postCommentResult.getResultMsg(), Toast.LENGTH_SHORT).show();
        // Here success is a result code of "1", not the "200" checked in handlerCommentResponse;
        // any other code leaves the dialog open with its text.
        if (postCommentResult.getResultCode().equals("1")) {
            mEditCommentDialog.dismiss();
            mEditCommentDialog.clearContent();
            mCommentFragment.doRefresh();
        }
    }
}
