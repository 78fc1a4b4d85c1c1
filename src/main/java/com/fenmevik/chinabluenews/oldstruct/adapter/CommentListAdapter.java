/*
 * Binds top-level comments into a RecyclerView using the comment_item layout. Each row gets an
 * avatar, a name with badges, emoji-rendered text, a like counter, delete and reply controls, and
 * a nested list of child replies. The host sets site id, source, pub id, the English flag and the
 * famous-mouth user id through setters before binding, because bindData and the child list read
 * those fields on every bind. Likes and deletes go through CommentRequest with StringCallback. On
 * success the item is changed in place and its row is refreshed, or the item is removed from the
 * shared data list, and the LongClickComment and DeleteComment callbacks report user actions to
 * the host.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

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
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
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

public class CommentListAdapter extends BaseRecycleQuickAdapter<ListCommentBean.DataBean.ListBean> {

    /**
     * Receives reply, show-more and pull-black events. While null, those taps do nothing, but the
     * show-more tap still opens the detail screen.
     */
    private LongClickComment longClickComment;
    private DeleteComment deleteComment;
    /**
     * Passed on to the child reply adapter and to the detail screen as the "source" extra.
     */
    private String mSource = "";
    /**
     * When true, the time uses the raw creation time, and the reply and delete labels are shown in
     * English.
     */
    private Boolean isEn = false;
    /**
     * Compared with each comment's user id to show the mouth tag. It is also passed to the child
     * adapter and the detail screen.
     */
    private String famousMouthUserId = "-";
    private String mPubId;
    /**
     * Compared with CztvHttpRequest.SITE_ID to decide whether real nicknames are shown.
     */
    private String mSiteId;


    /**
     * Appends a further page through the base adapter's addAll.
     */
    public void addMoreData(List<ListCommentBean.DataBean.ListBean> datalist) {
        addAll(datalist);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final int position, final ListCommentBean.DataBean.ListBean itemData) {
        // True only when a user is logged in and that user wrote this comment. It hides the mouth
        // and big-V tags and shows the "yourself" tag instead.
        boolean isYourself = NewsApplication.isLogin() && TextUtils.equals(NewsApplication.getmUserID(), itemData.getUserId());
        SkinAvatarView avatarView = (SkinAvatarView) holder.getView(R.id.comment_user_avatar);
        // Avatar taps are blocked unless the comment's source id is "93".
        avatarView.setForbidAvatarClick(!TextUtils.equals("93", itemData.getSourceId()));
        avatarView.loadImage(itemData.getUserId(),
                itemData.getAvatar(),
                itemData.getCustomAvatarSkinUrl(),
                true);
        avatarView.setIsProhibitSkin(true);
        // The listener is cleared, not just left unset, because holders are recycled and could
        // keep a previous row's callback. Big-V users and custom-more items get no pull-black
        // callback.
        if (isBigV(itemData.getUserId()) || itemData.isCustomMoreData()) {
            avatarView.setOnPullBlackSuccessListener(null);
        } else {
            avatarView.setOnPullBlackSuccessListener(() -> {
                if (longClickComment != null) {
                    longClickComment.onUserPullBlackSuccess();
                }
            });
        }
        // getItemViewType always returns this layout, so in practice every row runs this block.
        if (holder.getCurLayoutId() == R.layout.comment_item) {
            setContent(holder.getTextView(R.id.comment_user_content), itemData.getContent(), itemData.isNice());

            // The real nickname is shown when the adapter's site id matches SITE_ID, or else when
            // the comment's source id is "93". In every other case a fixed anonymous netizen label
            // is shown.
            holder.setText(R.id.comment_user_name, TextUtils.equals(mSiteId, CztvHttpRequest.SITE_ID) ?
                    itemData.getNickname()
                    : TextUtils.equals("93", itemData.getSourceId()) ?
                    itemData.getNickname()
                    : "中国蓝新闻网友")
                    //大V标志控制
                    .setVisible(R.id.comment_user_mouth_tag, TextUtils.equals(itemData.getUserId(), famousMouthUserId) && !isYourself)
                    .setVisible(R.id.comment_user_bigV, isBigV(itemData.getUserId()) && !isYourself)
                    .setVisible(R.id.comment_user_yourself_tag, isYourself)
                    .setText(R.id.comment_time, getEn() ? itemData.getCreatTime() : itemData.getCreatTimeFormat())
                    .setText(R.id.comment_user_reply, getEn() ? "Reply" : "回复")
                    .setOnClickListener(R.id.comment_user_content,
                            view -> avatarView.showDialogFragment(itemData.getDataId()))

                    .setClickListener(R.id.comment_user_reply, new View.OnClickListener() {
                        public void onClick(View view) {
                            // Stops when the login check fails, so the host's reply handler only
                            // runs for a valid session.
                            if (!LoginInterceptor.loginExpireCheck()) return;
                            if (longClickComment != null) {
                                longClickComment.onReplayComment(holder.getView(R.id.ll_comment), itemData);
                            }
                        }
                    });

            ((SkinNicePicRelativeLayout) holder.getView(R.id.comment_user_content_root)).loadNineBackground(itemData.getCustomLiveDialogLeftImg(), R.drawable.hd_chatfrom_bg_normal_white);

            // Ownership here compares only user ids and does not check isLogin, unlike isYourself
            // above.
            if (NewsApplication.getmUserID().equals(itemData.getUserId())) {
                holder.setVisible(R.id.user_comment_del, true);
                holder.setText(R.id.user_comment_del, getEn() ? "Delete" : "删除");
                holder.setClickListener(R.id.user_comment_del, new View.OnClickListener() {
                    public void onClick(View view) {
                        if (!LoginInterceptor.loginExpireCheck()) return;
                        showDeleteLoading(position, itemData);
                    }
                });
            } else {
                holder.setVisible(R.id.user_comment_del, false);
                // The label is set in both branches so a recycled holder shows the current
                // language when it becomes visible again.
                holder.setText(R.id.user_comment_del, getEn() ? "Delete" : "删除");
            }
            // Both are hidden first and re-shown by showMoreChildData only when children exist, so
            // a recycled row does not keep another comment's replies.
            holder.setVisible(R.id.ll_list, false);
            holder.setVisible(R.id.reply_more, false);
            showMoreChildData(holder, itemData);

            // A like tap sends "1" if the item is already liked and "0" otherwise, so the server
            // toggles the state. On code "200" the item is toggled locally: for example, thumb 5
            // with isLike 1 becomes thumb 4 with isLike 0 and the plain icon. Any other code shows
            // the server's msg. Parse errors are swallowed, and onError changes nothing on screen.
            holder.setText(R.id.comment_user_zan, itemData.getThumb() + "")
                    .setOnClickListener(R.id.iv_comment_user_zan, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CommentRequest.addCounter(itemData.getCounterBaseSn(), NewsApplication.getUUID(), itemData.getIsLike() > 0 ? "1" : "0", new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        String jsonObject = response.body();
                                        if (!TextUtils.isEmpty(jsonObject)) {
                                            JSONObject object = JSONObject.parseObject(jsonObject);
                                            if ("200".equals(object.getString("code"))) {
                                                if (itemData.getIsLike() > 0) {
                                                    itemData.setThumb(itemData.getThumb() - 1);
                                                    itemData.setIsLike(0);
                                                    holder.setImageResource(R.id.iv_comment_user_zan, R.mipmap.zan);
                                                    holder.setText(R.id.comment_user_zan, itemData.getThumb() + "");
                                                } else {
                                                    itemData.setThumb(itemData.getThumb() + 1);
                                                    itemData.setIsLike(1);
                                                    holder.setImageResource(R.id.iv_comment_user_zan, R.mipmap.zan_s);
                                                    holder.setText(R.id.comment_user_zan, itemData.getThumb() + "");
                                                }
                                            } else {
                                                ToastUtil.showShort(mContext, object.getString("msg"));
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

            // The icon is set from the stored like state at bind time, so it matches after
            // recycling and after a local toggle.
            if (itemData.getIsLike() > 0) {
                holder.setImageResource(R.id.iv_comment_user_zan, R.mipmap.zan_s);
            } else {
                holder.setImageResource(R.id.iv_comment_user_zan, R.mipmap.zan);
            }

            // Reply is offered only when the host allows it and the status is 1. The status is
            // turned into a string so the comparison works whatever its type.
            holder.setVisible(R.id.comment_user_reply, mShowReply && TextUtils.equals("" + itemData.getStatus(), "1"));
        }
    }

    /**
     * A nice comment gets a leading space, and the image span over range 0..1 replaces that space
     * instead of the first character. A null view or span from the async callback is dropped
     * silently.
     */
    private void setContent(TextView tv, String content, boolean isNice) {
        String temp = isNice ? (" " + content) : content;
        // The emoji spannable is built asynchronously, and the TextView is only filled when the
        // callback runs.
        PandaEmoTranslator.getInstance().makeEmojiSpannableAsync(temp, (sp) -> {
            if (tv == null || sp == null) {
                return;
            }
            try {
                if (isNice) {
                    sp.setSpan(new CustomImageSpan(mContext, R.mipmap.ic_nice_comment, 33), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                tv.setText(sp);
            } catch (Exception e) {
            }
        });
    }

    /**
     * 二级评论在一级评论下展示
     */
    private void showMoreChildData(RecyclerViewHolder holder, final ListCommentBean.DataBean.ListBean itemData) {
        // Nested list that shows this comment's replies inside the row.
        RecyclerView innerRecyclerView = holder.getView(R.id.inherit_comment_list);

        if (itemData.getModelListSize() > 0) {
            holder.setVisible(R.id.ll_list, true);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            innerRecyclerView.setLayoutManager(manager);

            ChildFloorCommentListAdapter adapter;
            // When there are more replies than the show size, only the first show-size entries are
            // bound and "view all" appears. For example, 5 replies with a show size of 2 gives
            // subList(0,2) plus the button.
            if (itemData.getModelListSize() > itemData.getModelListShowSize()) {
                adapter = new ChildFloorCommentListAdapter(mContext, itemData.getModelList().subList(0, itemData.getModelListShowSize()));
                holder.setVisible(R.id.reply_more, true);
            } else {
                adapter = new ChildFloorCommentListAdapter(mContext, itemData.getModelList());
                holder.setVisible(R.id.reply_more, false);
            }
            // The child adapter gets the same site id, source and famous-mouth id, so reply names
            // and tags follow the parent's rules.
            adapter.setmSiteId(mSiteId);
            adapter.setmSource(mSource);
            adapter.setFamousMouthUserId(famousMouthUserId);
            innerRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // The label uses the full reply count, not the number shown. A tap first notifies the
            // listener and then always opens CommentDetailActivity with this comment's id, sn and
            // the adapter settings.
            holder.setText(R.id.reply_more, "查看全部" + itemData.getModelListSize() + "条回复")
                    .setClickListener(R.id.reply_more,
                            view -> {
                                if (longClickComment != null) {
                                    longClickComment.onShowMoreComment(itemData);
                                }

                                Intent intent = new Intent(mContext, CommentDetailActivity.class);
                                intent.putExtra("pub_id", mPubId);
                                intent.putExtra("id", itemData.getDataId());
                                intent.putExtra("sn", itemData.getCommentSn());
                                intent.putExtra("niceComment", itemData.isNice());
                                intent.putExtra("en", getEn());
                                intent.putExtra("source", mSource);
                                intent.putExtra("famousMouthUserId", famousMouthUserId);
                                mContext.startActivity(intent);
                            });
        }
    }

    private void getMoreChildComments(int position, ListCommentBean.DataBean.ListBean itemData) {
    }

    /**
     * 生成带精选图标的表情文本
     */
    private SpannableString getComment(String text) {
        // Unlike setContent, no leading space is added, so the icon span covers the text's first
        // real character.
        SpannableString sp = PandaEmoTranslator.getInstance().makeEmojiSpannable("" + text);
        CustomImageSpan span = new CustomImageSpan(mContext, R.mipmap.ic_nice_comment, 33);
        sp.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return sp;
    }

    /**
     * 删除评论
     */
    private void showDeleteLoading(final int position, final ListCommentBean.DataBean.ListBean itemData) {
        // A fragment manager from an AppCompatActivity is needed to show the loading dialog.
        // Without one the method returns before any request is sent.
        if (mContext == null || ViewUtils.findAppCompatActivity(mContext) == null) {
            return;
        }
        // The dialog is obtained through ARouter by path and cast, then shown under a fixed tag.
        LoadingDialog loadingDialog = (LoadingDialog) ARouter.getInstance().build("/app/common_loading_dialog_fragment").navigation();
        loadingDialog.show(ViewUtils.findAppCompatActivity(mContext).getSupportFragmentManager(), "LOADING_DIALOG");

        // Both values stay empty strings when no user info exists, and the request is still sent
        // with them.
        String sessionId = "";
        String userId = "";
        if (NewsApplication.getUser_info() != null) {
            sessionId = NewsApplication.getUser_info().getSessionId();
            userId = NewsApplication.getmUserID();
        }
        CommentRequest.closeMyComment(itemData.getCommentSn(), userId, sessionId, new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Any response with a non-null body is treated as handled: the delete is reported
                // and a toast is shown before the list is touched.
                if (response != null && response.body() != null) {
                    LvReportUtils.reportDeleteComment(itemData.getCommentSn());

                    CommonResponse.showToastForDelete(mContext, response, false);
                    // The item's current index is looked up because the list may have shrunk
                    // since this row was bound. The item is removed only for its owner.
                    int index = getmData().indexOf(itemData);
                    if (index >= 0) {
                        if (NewsApplication.getmUserID().equals(itemData.getUserId())) {//如果是用户本人
                            getmData().remove(index);
                            notifyItemRemoved(index);
                            // After the row is removed, completion is reported and the host is
                            // told which item went away.
                            Gsutil.getInstance().reportDeleteCommentComplete();
                            if (deleteComment != null) {
                                deleteComment.onDeleteComment(itemData);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                // On failure only the dialog is closed, and the list stays unchanged.
                super.onError(response);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 判断是不是大V用户
     */
    private boolean isBigV(String useId) {
        try {
            // The authentication list from app config is a comma-separated id string. For example,
            // "12,34" with id "34" returns true. Any exception, such as missing config, gives
            // false. The list is split again on every call.
            List<String> vList = Arrays.asList(NewsApplication.getAppConfig().getData().getAuthenticationList().split(","));
            if (vList.contains(useId)) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    private AddPraise addPraise;

    public interface AddPraise {
        void onAddPraise(String itemId, int position);
    }

    public void setAddPraise(AddPraise addPraise) {
        this.addPraise = addPraise;
    }

    /**
     * Host callbacks for row actions. onUserPullBlackSuccess has an empty default, so implementers
     * may leave it out.
     */
    public interface LongClickComment {
        void onReplayComment(View pos, ListCommentBean.DataBean.ListBean hotBean);

        void onShowMoreComment(ListCommentBean.DataBean.ListBean hotBean);

        default void onUserPullBlackSuccess() {
        }
    }

    public void setLongClickComment(LongClickComment longClickComment) {
        this.longClickComment = longClickComment;
    }

    public void setDeleteComment(DeleteComment deleteComment) {
        this.deleteComment = deleteComment;
    }

    public interface DeleteComment {
        void onDeleteComment(ListCommentBean.DataBean.ListBean hotBean);
    }

    private Boolean mShowChildList;

    public void showChildList(boolean showChildList) {
        mShowChildList = showChildList;
    }

    /**
     * Defaults to true, so reply buttons show unless the host turns them off.
     */
    private boolean mShowReply = true;

    public void setIsShowReply(boolean isShow) {
        mShowReply = isShow;
    }

    //是否为英文界面
    public Boolean getEn() {
        return isEn;
    }

    public void setEn(Boolean en) {
        isEn = en;
    }

    public String getmSource() {
        return mSource;
    }

    public void setmSource(String mSource) {
        this.mSource = mSource;
    }

    public String getFamousMouthUserId() {
        return famousMouthUserId;
    }

    public void setFamousMouthUserId(String famousMouthUserId) {
        this.famousMouthUserId = famousMouthUserId;
    }

    public String getmPubId() {
        return mPubId;
    }

    public void setmPubId(String mPubId) {
        this.mPubId = mPubId;
    }

    public String getmSiteId() {
        return mSiteId;
    }

    public void setmSiteId(String mSiteId) {
        this.mSiteId = mSiteId;
    }

    /**
     * The layout resource id serves as the view type, and every item uses comment_item.
     */
    @Override
    protected int getItemViewType(int position, ListCommentBean.DataBean.ListBean itemData) {
        return R.layout.comment_item;
    }

    public CommentListAdapter(Context context, List<ListCommentBean.DataBean.ListBean> datas) {
        super(context, datas);
        // mContext is assigned again after super. Dialogs, toasts, spans and the detail intent all
        // read it.
        this.mContext = context;
    }

}
