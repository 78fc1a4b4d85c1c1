/*
 * Binds each comment row of a RecyclerView and handles the row's actions. Each row shows the
 * author's avatar, name and badges, the time, the emoji content (with an icon prefix for nice
 * comments), a like counter, a delete button on the user's own comments and a short nested list of
 * replies. Likes and deletions go to the server through CommentRequest, and the row's data and
 * views change only after the request returns. The host supplies callbacks for reply, show-more,
 * blacklist and delete through setters. Settings such as language, source, publication id,
 * famous-mouth user id and reply visibility are read on every bind, so they should be set before
 * rows are bound.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluehotranklist.CustomImageSpan;
import com.fenmevik.chinabluenews.comment.CommentDetailActivity;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.oldstruct.adapter.ChildFloorCommentListAdapterSmall;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinNicePicRelativeLayout;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.ui.LoadingDialog;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.userlibrary.comment.CommentRequest;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;
import com.zrtg.emojikeyboard.PandaEmoTranslator;

import java.util.Arrays;
import java.util.List;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

/**
 * Every row is bound from one ListBean. The base adapter holds the data list (getmData, addAll)
 * and the context field mContext.
 */
public class CommentListAdapterSmall extends BaseRecycleQuickAdapter<ListCommentBean.DataBean.ListBean> {
    private AddPraise addPraise;
    private LongClickComment longClickComment;
    private DeleteComment deleteComment;
    private Boolean mShowChildList;
    private String mSource = "";
    /**
     * Read through getEn() inside ternaries in bindData and showMoreChildData, so it must not be
     * set to null or unboxing fails. When true, rows show "Reply" and "Delete" and the raw
     * creation time instead of the formatted one.
     */
    private Boolean isEn = false;

    /**
     * A row whose user id equals this value gets the comment_user_mouth_tag badge, unless the row
     * is the viewer's own. The value is also passed on to child adapters and the detail screen.
     */
    private String famousMouthUserId = "-";

    /**
     * When false, the reply button is hidden on every row. When true, it shows only for items
     * whose status is "1".
     */
    private boolean mShowReply = true;

    public CommentListAdapterSmall(Context mContext, List<ListCommentBean.DataBean.ListBean> mData) {
        super(mContext, mData);
        this.mContext = mContext;
    }

    /**
     * Passed as the "pub_id" extra to CommentDetailActivity. It stays null until setmPubId is
     * called.
     */
    private String mPubId;

    /**
     * Appends a further page of comments through the base adapter's addAll.
     */
    public void addMoreData(List<ListCommentBean.DataBean.ListBean> dataList) {
        addAll(dataList);
    }


    @Override
    public void bindData(RecyclerViewHolder holder, int position, ListCommentBean.DataBean.ListBean item) {
        // True only for a logged-in viewer whose id matches the comment author. It hides the mouth
        // and big-V badges and shows the "yourself" tag instead.
        boolean isYourself = NewsApplication.isLogin() && TextUtils.equals(NewsApplication.getmUserID(), item.getUserId());
        SkinAvatarView iv = holder.getView(R.id.comment_user_avatar);
        iv.loadImage(item.getUserId(), item.getAvatar(), item.getCustomAvatarSkinUrl(), true);
        iv.setIsProhibitSkin(true);
        // Authenticated accounts and custom more-data items get a null listener. This also clears
        // a listener left by the previous item bound to a recycled holder.
        if (isBigV(item.getUserId()) || item.isCustomMoreData()) {
            iv.setOnPullBlackSuccessListener(null);
        } else {
            iv.setOnPullBlackSuccessListener(() -> {
                if (longClickComment != null) {
                    longClickComment.onUserPullBlackSuccess();
                }
            });
        }
        // getItemViewType returns only comment_item_small, so this branch binds every row.
        if (holder.getCurLayoutId() == R.layout.comment_item_small) {
            setContent(holder.getTextView(R.id.comment_user_content), item.getContent(), item.isNice());
            // Tapping the content opens the avatar view's dialog for this comment's dataId.
            holder.setText(R.id.comment_user_name, item.getNickname())
                .setVisible(R.id.comment_user_mouth_tag, TextUtils.equals(item.getUserId(), famousMouthUserId) && !isYourself)
                .setVisible(R.id.comment_user_bigV, isBigV(item.getUserId()) && !isYourself)
                .setVisible(R.id.comment_user_yourself_tag, isYourself)
                .setText(R.id.comment_time, getEn() ? item.getCreatTime() : item.getCreatTimeFormat())
                .setText(R.id.comment_user_reply, getEn() ? "Reply" : "回复")
                .setOnClickListener(R.id.comment_user_content, view -> iv.showDialogFragment(item.getDataId()))
                .setClickListener(R.id.comment_user_reply, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If loginExpireCheck returns false, the click stops here and nothing is
                        // passed to the host.
                        if (!LoginInterceptor.loginExpireCheck()) {
                            // 未登录，拦截
                            return;
                        }
                        if (longClickComment != null) {
                            // Hands the host the ll_comment view of this row together with the
                            // item, so the host can open a reply box next to that row.
                            longClickComment.onReplayComment(holder.getView(R.id.ll_comment), item);
                        }
                    }
                }
            );
            SkinNicePicRelativeLayout view = holder.getView(R.id.comment_user_content_root);
            // Loads a nine-patch background from the item's custom skin URL. The white chat-bubble
            // drawable is the default.
            view.loadNineBackground(item.getCustomLiveDialogLeftImg(), R.drawable.hd_chatfrom_bg_normal_white);
            // Unlike isYourself, this check does not test the login state. The label is set in
            // both branches, so a recycled row always keeps its text.
            if (NewsApplication.getmUserID().equals(item.getUserId())) {
                holder.setVisible(R.id.user_comment_del, true);
                holder.setText(R.id.user_comment_del, getEn() ? "Delete" : "删除")
                    .setClickListener(R.id.user_comment_del, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!LoginInterceptor.loginExpireCheck()) {
                                // 未登录，拦截
                                return;
                            }
                            showDeleteLoading(position, item);
                        }
                    });
            } else {
                holder.setVisible(R.id.user_comment_del, false);
                holder.setText(R.id.user_comment_del, getEn() ? "Delete" : "删除");
            }

            // Resets the reply list and the "view all" link to hidden before showMoreChildData
            // runs. A recycled holder would otherwise keep the replies of an earlier item.
            holder.setVisible(R.id.ll_list, false);

            holder.setVisible(R.id.reply_more, false);
            showMoreChildData(holder, item);

            // 点赞
            holder.setText(R.id.comment_user_zan, item.getThumb() + "")
                .setOnClickListener(R.id.iv_comment_user_zan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends "1" when the item is already liked and "0" otherwise. The item and
                        // icon flip only after code "200". Example: thumb 5 with isLike 1 becomes
                        // thumb 4 with isLike 0 and the zan icon.
                        CommentRequest.addCounter(item.getCounterBaseSn(), NewsApplication.getUUID(), item.getIsLike() > 0 ? "1" : "0", new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // An empty body changes nothing. A non-200 code shows the server's
                                // msg as a toast. Parse errors are swallowed, so the row stays as
                                // it was.
                                try {
                                    String result = response.body();
                                    if (!TextUtils.isEmpty(result)) {
                                        JSONObject resJson = JSONObject.parseObject(result);
                                        String code = resJson.getString("code");
                                        if ("200".equals(code)) {
                                            if (item.getIsLike() > 0) {
                                                item.setThumb(item.getThumb() - 1);
                                                item.setIsLike(0);
                                                holder.setImageResource(R.id.iv_comment_user_zan, R.mipmap.zan);
                                                holder.setText(R.id.comment_user_zan, item.getThumb() + "");
                                            } else {
                                                item.setThumb(item.getThumb() + 1);
                                                item.setIsLike(1);
                                                holder.setImageResource(R.id.iv_comment_user_zan, R.mipmap.zan_s);
                                                holder.setText(R.id.comment_user_zan, item.getThumb() + "");
                                            }
                                        } else {
                                            ToastUtil.showShort(mContext, resJson.getString("msg"));
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                            }
                        });
                    }
                });

            // Sets the like icon from the item's current isLike on every bind, since holders are
            // reused.
            if (item.getIsLike() > 0) {
                holder.setImageResource(R.id.iv_comment_user_zan, R.mipmap.zan_s);
            } else {
                holder.setImageResource(R.id.iv_comment_user_zan, R.mipmap.zan);
            }
            // The status is turned into a string before it is compared, so any numeric or string
            // status of 1 counts.
            holder.setVisible(R.id.comment_user_reply, mShowReply ? TextUtils.equals(item.getStatus() + "", "1") : false);
        }
    }

    /**
     * For nice comments a leading space is added and later covered by the icon span at 0..1.
     * Example: "hi" becomes " hi" with the icon drawn over index 0. The emoji conversion is
     * asynchronous, so the text appears when the callback runs.
     */
    private void setContent(TextView textView, String content, boolean isNice) {
        String contentBuff = isNice ? " " + content : content;
        PandaEmoTranslator.getInstance().makeEmojiSpannableAsync(contentBuff, (t) -> {
            try {
                // The callback runs after binding has returned, so both the view and the result
                // are checked before use, and exceptions are ignored.
                if (textView != null && t != null) {
                    if (isNice) {
                        t.setSpan(new CustomImageSpan(mContext, (R.mipmap.ic_nice_comment), 33), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    textView.setText(t);
                }
            } catch (Exception e) {
            }
        });
    }

    /**
     * 显示加载框并删除评论
     */
    private void showDeleteLoading(int position, ListCommentBean.DataBean.ListBean item) {
        // The loading dialog needs the fragment manager of an AppCompatActivity. If the context
        // does not resolve to one, no dialog is shown and no delete request is sent.
        if (mContext != null && ViewUtils.findAppCompatActivity(mContext) != null) {
            LoadingDialog loadingDialog = (LoadingDialog) ARouter.getInstance().build("/app/common_loading_dialog_fragment").navigation();
            loadingDialog.show(ViewUtils.findAppCompatActivity(mContext).getSupportFragmentManager(), "LOADING_DIALOG");
            String sessionId = "";
            String userId = "";
            // With no user info, the request is sent with an empty session id and user id.
            if (NewsApplication.getUser_info() != null) {
                sessionId = NewsApplication.getUser_info().getSessionId();
                userId = NewsApplication.getmUserID();
            }
            CommentRequest.closeMyComment(item.getCommentSn(), userId, sessionId, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The dialog is dismissed before the response is checked, so it closes
                    // whatever the outcome.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }

                    // A missing response or body stops here: nothing is reported and no row is
                    // removed.
                    if (response == null || response.body() == null) return;
                    LvReportUtils.reportDeleteComment(item.getCommentSn());
                    CommonResponse.showToastForDelete(CommentListAdapterSmall.this.mContext, response, false);
                    // The row is removed at the comment's current index, only while it is still
                    // in the list and the comment's user id still matches the current user.
                    int index = getmData().indexOf(item);
                    if (index >= 0 && NewsApplication.getmUserID().equals(item.getUserId())) {
                        getmData().remove(index);
                        notifyItemRemoved(index);
                        // After the row is gone, Gsutil is told the deletion is done and the host
                        // receives the removed item.
                        Gsutil.getInstance().reportDeleteCommentComplete();
                        if (deleteComment != null) {
                            deleteComment.onDeleteComment(item);
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // On error only the dialog is closed; the list and the row stay unchanged.
                    super.onError(response);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Builds a new layout manager and child adapter on every bind. With zero replies nothing is
     * done, so the hidden state set in bindData stays.
     */
    private void showMoreChildData(RecyclerViewHolder holder, ListCommentBean.DataBean.ListBean item) {
        RecyclerView rc_more_Comment = holder.getView(R.id.inherit_comment_list);
        ChildFloorCommentListAdapterSmall childFloorCommentListAdapterSmall = null;
        if (item.getModelListSize() > 0) {
            holder.setVisible(R.id.ll_list, true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rc_more_Comment.setLayoutManager(layoutManager);
            // Example: 5 replies with a show size of 2 gives subList(0, 2), a visible link and the
            // label "查看全部5条回复". The label always shows the full count.
            if (item.getModelListSize() > item.getModelListShowSize()) {//超过显示条数时只显示前几条
                childFloorCommentListAdapterSmall = new ChildFloorCommentListAdapterSmall(mContext, item.getModelList().subList(0, item.getModelListShowSize()));
                holder.setVisible(R.id.reply_more, true);
            } else {
                childFloorCommentListAdapterSmall = new ChildFloorCommentListAdapterSmall(mContext, item.getModelList());
                holder.setVisible(R.id.reply_more, false);
            }
            // The child adapter gets the same source and famous-mouth id, so badges in the replies
            // match the parent rows.
            childFloorCommentListAdapterSmall.setmSource(mSource);
            childFloorCommentListAdapterSmall.setFamousMouthUserId(famousMouthUserId);
            rc_more_Comment.setAdapter(childFloorCommentListAdapterSmall);
            childFloorCommentListAdapterSmall.notifyDataSetChanged();
            holder.setText(R.id.reply_more, "查看全部" + item.getModelListSize() + "条回复")
                .setClickListener(R.id.reply_more, (v) -> {
                    if (longClickComment != null) {
                        longClickComment.onShowMoreComment(item);
                    }
                    Intent intent = new Intent(mContext, CommentDetailActivity.class);
                    intent.putExtra("pub_id", mPubId);
                    intent.putExtra("id", item.getDataId()); // dataId
                    intent.putExtra("sn", item.getCommentSn()); // commentSn
                    intent.putExtra("niceComment", item.isNice());
                    intent.putExtra("en", getEn());
                    intent.putExtra("source", mSource);
                    intent.putExtra("famousMouthUserId", famousMouthUserId);
                    mContext.startActivity(intent);
                });
        }
    }

    /**
     * A single view type for every item; bindData relies on it to reach its binding branch.
     */
    @Override
    protected int getItemViewType(int position, ListCommentBean.DataBean.ListBean item) {
        return R.layout.comment_item_small;
    }


    private void getMoreChildComments(int position, ListCommentBean.DataBean.ListBean item) {

    }

    /**
     * Appending "" turns a null comment into the text "null". The icon span replaces the first
     * character, and unlike setContent no space is added first.
     */
    private SpannableString getComment(String comment) {
        SpannableString spannableString = PandaEmoTranslator.getInstance().makeEmojiSpannable(comment + "");
        spannableString.setSpan(new CustomImageSpan(mContext, (R.mipmap.ic_nice_comment), 33), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    public void setAddPraise(AddPraise aPraise) {
        addPraise = aPraise;
    }

    public interface AddPraise {
        void onAddPraise(String sn, int type);
    }


    /**
     * Sets the reply, show-more and blacklist callbacks. While it is null, those actions do only
     * their local part, such as opening the detail screen.
     */
    public void setLongClickComment(LongClickComment isAddPraise) {
        longClickComment = isAddPraise;
    }

    /**
     * onUserPullBlackSuccess has an empty default, so a host only overrides it when it must react
     * to a blacklist.
     */
    public interface LongClickComment {
        void onReplayComment(View view, ListCommentBean.DataBean.ListBean item);

        void onShowMoreComment(ListCommentBean.DataBean.ListBean item);

        default void onUserPullBlackSuccess() {

        }
    }


    public void setDeleteComment(DeleteComment isAddPraise) {
        deleteComment = isAddPraise;
    }

    /**
     * Called after a deleted comment has been removed from the list and the removal has been
     * notified.
     */
    public interface DeleteComment {
        void onDeleteComment(ListCommentBean.DataBean.ListBean item);
    }


    public void showChildList(boolean isShow) {
        mShowChildList = isShow;
    }

    /**
     * Read only while binding, so rows already on screen change only after they are bound again.
     */
    public void setIsShowReply(boolean mShowReply) {
        this.mShowReply = mShowReply;
    }

    public Boolean getEn() {
        return isEn;
    }

    /**
     * Must not be null: bindData unboxes this value.
     */
    public void setEn(Boolean en) {
        isEn = en;
    }

    public String getmSource() {
        return mSource;
    }

    /**
     * Forwarded to the child reply adapters and to the detail screen as the "source" extra.
     */
    public void setmSource(String mSource) {
        this.mSource = mSource;
    }

    public String getFamousMouthUserId() {
        return famousMouthUserId;
    }

    /**
     * Compared by exact string equality with each item's user id.
     */
    public void setFamousMouthUserId(String famousMouthUserId) {
        this.famousMouthUserId = famousMouthUserId;
    }

    /**
     * 是否是大V
     */
    private boolean isBigV(String userId) {
        // Splits the comma-separated authentication list from the app config and looks for an
        // exact match, with no trimming. Example: with "12,34", "34" gives true but "3" and " 34"
        // give false. Any exception, such as missing config, gives false.
        boolean result = false;
        try {
            List<String> selections = Arrays.asList(NewsApplication.getAppConfig().getData().getAuthenticationList().split(","));
            if (selections != null && selections.contains(userId)) {
                return true;
            }
        } catch (Exception e) {
            return result;
        }
        return result;
    }

    public String getmPubId() {
        return mPubId;
    }

    /**
     * Set this before the "view all" link is tapped; otherwise the detail screen gets a null
     * "pub_id".
     */
    public void setmPubId(String mPubId) {
        this.mPubId = mPubId;
    }
}
