/*
 * Shows a two-tab comment screen. Tapping a tab recolours both labels, swaps the matching fragment
 * into fl_replace_comment and records the active tab in commentType. Both fragments are created
 * once in initFragments and reused on every switch, so initFragments must run before either tab
 * handler. The unread count read from MainActivity decides how the dot views look.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.frag.MyCommentFragment;
import com.soldemex.trafficsound.frag.OtherReplyFragment;
import com.soldemex.trafficsound.widget.HeaderBar;

public class CommentActivity extends BaseActivity {

    @BindView(R.id.hb_comment)
    HeaderBar headerBar;

    @BindView(R.id.our_comment_tv)
    TextView ourComment;

    @BindView(R.id.other_reply_tv)
    TextView otherReply;

    /**
     * Starts on the own-comments tab, which matches the fragment that initFragments shows first.
     */
    CommentType commentType = CommentType.MYCOMMENTTYPE;

    private MyCommentFragment myCommentFragment;

    private OtherReplyFragment otherReplyFragment;

    @BindView(R.id.red_dot)
    View redDot;

    private   int unreadCount;
    private View unreadDot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle();
        initFragments();
        // The count is read only here, at setup, so later changes to MainActivity.commentCount are
        // not reflected on this screen.
        unreadCount = MainActivity.commentCount;
        unreadDot = findViewById(R.id.red_dot1);
        // A positive count paints the red dot onto red_dot1, exactly zero makes the bound red_dot
        // transparent, and a negative count leaves both views as the layout draws them.
        if(unreadCount > 0 ){
            unreadDot.setBackground(context.getResources().getDrawable(R.drawable.shape_red_dot));
        }
        else if(unreadCount == 0){
            redDot.setBackground(context.getResources().getDrawable(R.color.transparent));
        }
    }

    private void initFragments() {
        myCommentFragment = new MyCommentFragment();
        otherReplyFragment = new OtherReplyFragment();
        replaceFragment(R.id.fl_replace_comment, myCommentFragment);
    }

    private void initTitle() {
        headerBar.setTitle(getString(R.string.comment));
    }

    /**
     * Both tab handlers keep the label colours, the shown fragment and commentType in step, with
     * base_blue marking the active label.
     */
    @OnClick(R.id.our_comment_tv)
    public void OurComment() {
        ourComment.setTextColor(getResources().getColor(R.color.base_blue));
        otherReply.setTextColor(getResources().getColor(R.color.black));
        replaceFragment(R.id.fl_replace_comment, myCommentFragment);
        commentType = CommentType.MYCOMMENTTYPE;
    }

    @OnClick(R.id.other_reply_tv)
    public void OtherReply() {
        ourComment.setTextColor(getResources().getColor(R.color.black));
        otherReply.setTextColor(getResources().getColor(R.color.base_blue));
        replaceFragment(R.id.fl_replace_comment, otherReplyFragment);
        commentType = CommentType.OTHERCOMMENTTYPE;
    }

    enum CommentType {
        MYCOMMENTTYPE, OTHERCOMMENTTYPE
    }

}
