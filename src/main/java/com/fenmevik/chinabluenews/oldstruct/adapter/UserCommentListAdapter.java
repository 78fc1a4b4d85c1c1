/*
 * Shows a user's own comments in a list, each row with the commented article's title, a delete
 * button and an expandable block of replies. On a row's first bind it asks the server which
 * replies are new and caches that id list on the item. addChild then sets up the reply-count
 * label, and later binds reuse the cache. Tapping the count loads reply pages of mPageNoSize
 * through getMoreChildComments, which inflates child rows, marks any new replies it shows as read
 * and updates the expand/collapse label. Delete taps and collapses are reported through the two
 * listener interfaces.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluehotranklist.CustomImageSpan;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.comment.CommentRequest;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.zenbefen.android.chinablue.databinding.UserCommentChildItemBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;
import com.zrtg.emojikeyboard.PandaEmoTranslator;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class UserCommentListAdapter extends BaseRecycleQuickAdapter<ListCommentBean.DataBean.ListBean> {

    private DeleteListener DeleteListener;
    /**
     * Page size for reply requests, also used to work out how many replies remain after each
     * loaded page.
     */
    private int mPageNoSize = 5;
    /**
     * Position of the row whose replies were expanded most recently. The close listener receives
     * the collapsing row's own position.
     */
    private int expandPosion = -1;
    /**
     * End icon for the more-replies label once every reply is shown and the label offers to
     * collapse.
     */
    private Drawable mCommnentsInvisible;
    /**
     * End icon for the more-replies label while replies remain to be loaded.
     */
    private Drawable mCommentsChildShow;


    /**
     * Both label icons are loaded once here so getMoreChildComments can reuse them for every page
     * it loads.
     */
    public UserCommentListAdapter(Context mContext, List<ListCommentBean.DataBean.ListBean> data) {
        super(mContext, data);
        this.mContext = mContext;
        this.mCommnentsInvisible = mContext.getDrawable(R.mipmap.comments_invisible);
        this.mCommentsChildShow = mContext.getDrawable(R.mipmap.comments_showmore);
    }

    public void setDeleteListener(UserCommentListAdapter.DeleteListener deleteListener) {
        DeleteListener = deleteListener;
    }

    /**
     * The listener is called with a row's position when that row's replies are collapsed.
     */
    public void setOnExpandListener(IExpandCommentListener listener){
        this.mOCloseListener = listener;
    }
    public void addMoreData(List<ListCommentBean.DataBean.ListBean> data){
        this.addAll(data);
    }

    @Override
    protected int getItemViewType(int position, ListCommentBean.DataBean.ListBean item) {
        return R.layout.item_user_comment;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ListCommentBean.DataBean.ListBean item) {
        if (holder.getCurLayoutId() == R.layout.item_user_comment) {
            holder.setOnClickListener(R.id.user_comment_del, v -> {
                DeleteListener.onDelete(position, item);
            });
            // Default text for when the item has no article json; it is replaced by the article
            // title when json is present.
            String content = "对不起，该内容已删除";
            if (item.getJson() != null)
                content = item.getJson().getTitle();
            // The tag records which item currently owns this recycled row; addChild compares
            // against it so a late network reply for a previous item is dropped.
            holder.getView(R.id.child_conment).setTag(item);
            // First bind of this item: views left over from a recycled row are cleared and hidden
            // before the ids of new replies are fetched.
            if(!item.isHavedRequest()){
                ((LinearLayout) holder.getView(R.id.child_conment)).removeAllViews();
                holder.getView(R.id.child_conment).setVisibility(View.GONE);
                holder.setVisible(R.id.show_more_child_comments, false);
                holder.setVisible(R.id.user_comment_child_count, false);
                CztvHttpRequest.findCommentIdByUserIdAndBeCommentId(item.getCommentSn(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try{
                            // Marked before parsing, so a failed parse still counts as requested
                            // and the fetch is not repeated on rebind.
                            item.setHavedRequest(true);
                            JSONObject jsonObject = JSONObject.parseObject(response.body());
                            JSONArray array = jsonObject.getJSONArray("data");
                            // The data array holds the serial numbers of new replies as strings. A
                            // non-empty array puts the row in new-reply mode and is cached for
                            // rebinds; an empty array or any parse error falls back to the plain
                            // count.
                            if(array.size() > 0){
                                List<String> childNewCount= array.toJavaList(String.class);
                                item.setCustomStringList(childNewCount);
                                addChild(holder,item,position,true ,childNewCount);
                            }else {
                                addChild(holder,item,position,false, null);
                            }
                        }catch (Exception e){
                            addChild(holder,item,position,false, null);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        addChild(holder,item,position,false, null);
                    }
                });
            }else {
                // Cached path: the same outcome as the fetch, built from the stored id list
                // without a network call.
                LinearLayout commentChildRoot = ((LinearLayout) holder.getView(R.id.child_conment));
                commentChildRoot.removeAllViews();
                if(item.getCustomStringList() != null && item.getCustomStringList().size() > 0){
                    addChild(holder,item,position,true ,item.getCustomStringList());
                }else {
                    addChild(holder,item,position,false, null);
                }
            }
            // Status 2 hides the comment body and the article link and shows tv_show_del; only the
            // time and title text are set.
            if (2 == item.getStatus()) {
                holder.setText(R.id.user_comment_time, item.getCreatTimeFormat())
                        .setText(R.id.user_comment_news_content, content)
                        .setVisible(R.id.ll_content, false)
                        .setVisible(R.id.user_comment_content, false)
                        .setVisible(R.id.tv_show_del, true);

            } else {
                if(item.isNice()){
                    holder.setText(R.id.user_comment_content, getComment(item.getContent()));
                }else {
                    holder.setText(R.id.user_comment_content, PandaEmoTranslator.getInstance().makeEmojiSpannable(item.getContent()));
                }

                holder.setText(R.id.user_comment_time, item.getCreatTimeFormat())
                        .setVisible(R.id.ll_content, true)
                        .setVisible(R.id.user_comment_content, true)
                        .setVisible(R.id.tv_show_del, false);

                // Appending "" makes the check work whatever type getIsClose returns. "1" shows
                // the deleted-content text in place of the title, and a tap then shows a toast
                // instead of opening the article.
                if("1".equals(item.getIsClose() +"")){
                    holder.setText(R.id.user_comment_news_content, "对不起，该内容已删除");
                }else {
                    holder.setText(R.id.user_comment_news_content, content);
                }
                holder.setClickListener(R.id.ll_content, v -> {
                    if(!"1".equals(item.getIsClose() +"") && item.getJson() != null){
                        // A content bean is built from the article json so the shared news
                        // launcher can open it; pubId fills both the detail url and the pub id.
                        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean info = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                        info.setNewsType(item.getJson().getNewsType());
                        info.setNewsDetailUrl(item.getJson().getPubId());
                        info.setPubId(item.getJson().getPubId());
                        info.setTvChannelId(item.getJson().getChannelId());
                        info.setChannelId( item.getJson().getChannelId());
                        info.setSubType(item.getJson().getSubType());
                        StartNewsActivityUtils.StartNewsActivity(mContext, info, "1");
                    }else {
                        ToastUtil.showShort(mContext, "对不起，该内容已删除");
                    }
                });
            }

        }
    }

    /**
     * A space is prepended and the image span covers only index 0 to 1, so the badge replaces that
     * space and sits before the emoji-converted text without hiding any of its characters.
     */
    private SpannableString getComment(String conment){
        SpannableString ss =  PandaEmoTranslator.getInstance().makeEmojiSpannable(" " + conment);
        CustomImageSpan span = new CustomImageSpan(mContext,R.mipmap.ic_nice_comment, 33);
        ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    private IExpandCommentListener mOCloseListener;

    /**
     * Sets up the reply label and click handlers for one row; isShowNew is true only when
     * newCounts holds the non-empty list of new reply ids.
     */
    private void addChild(RecyclerViewHolder holder, ListCommentBean.DataBean.ListBean item, int position,boolean isShowNew,  List<String> newCounts){
        LinearLayout childCommentRoot = ((LinearLayout) holder.getView(R.id.child_conment));
        // Drops the call if the row has been rebound to another item since the request started.
        if (childCommentRoot.getTag() != item) return;
        TextView remainTv = ((TextView) holder.getView(R.id.show_more_child_comments));
        // 子元素个数
        int cilds = item.getChildrenNm();
        // A fresh counter for each call, shared by both click lambdas; AtomicInteger serves as a
        // mutable holder that a lambda can capture. The count tap loads page 1, and each later
        // more-tap increments first, loading page 2, then 3.
        AtomicInteger pageNo = new AtomicInteger(1);
        // A comment with no replies hides the whole reply block and both labels.
        if (cilds == 0) {
            childCommentRoot.setVisibility(View.GONE);
            childCommentRoot.removeAllViews();
            holder.setVisible(R.id.show_more_child_comments, false);
            holder.setVisible(R.id.user_comment_child_count, false);
        }else {
            // Example: three new ids give "3条新回复" in gold; otherwise a total of 8 gives "8条回复" in
            // blue.
            holder.setText(R.id.user_comment_child_count,isShowNew?(+newCounts.size()+ "条新回复") : (item.getChildrenNm()+"条回复"));
            if (isShowNew) {
                holder.setTextColor(R.id.user_comment_child_count,Color.parseColor("#E9B20A"));
            } else{
                holder.setTextColor(R.id.user_comment_child_count,Color.parseColor("#577AEE"));
            }
            holder.setVisible(R.id.user_comment_child_count, true);
            //点击更多子评论
            holder.setClickListener(R.id.show_more_child_comments, v -> {
                // The collapse text is set by getMoreChildComments once the last page is shown.
                // Collapsing resets the page to 1, restores the total-count label, removes the
                // child views and tells the listener this row's position.
                if("收起所有回复".equals(remainTv.getText())){
                    pageNo.set(1);
                    holder.setVisible(R.id.user_comment_child_count, true);
                    holder.setText(R.id.user_comment_child_count,item.getChildrenNm() + "条回复");
                    holder.setTextColor(R.id.user_comment_child_count,Color.parseColor("#577AEE"));
                    childCommentRoot.setVisibility(View.GONE);
                    childCommentRoot.removeAllViews();
                    remainTv.setVisibility(View.GONE);
                    mOCloseListener.onClose(position);
                }else {
                    // Any other label text loads the next page, and its child rows are appended
                    // below those already shown.
                    getMoreChildComments(pageNo.incrementAndGet(), item, childCommentRoot, remainTv,newCounts);
                }
            });
            holder.setClickListener(R.id.user_comment_child_count, v -> {
                // Ignored while the block is open, so page 1 is not loaded and appended twice.
                if(childCommentRoot.getVisibility() == View.VISIBLE){
                    return;
                }
                holder.setVisible(R.id.user_comment_child_count, false);
                expandPosion = position;
                childCommentRoot.setVisibility(View.VISIBLE);
                remainTv.setVisibility(View.VISIBLE);
                getMoreChildComments(pageNo.get(), item, childCommentRoot, remainTv,newCounts);
            });
        }
    }

    private void getMoreChildComments(int currentPage, ListCommentBean.DataBean.ListBean item, LinearLayout childCommentRoot, TextView remainTv, List<String> newCounts) {
        // Sends the parent comment id, the current user id and session from NewsApplication, and
        // the page number and size.
        CommentRequest.queryChildCommentslist(item.getId(), NewsApplication.getmUserID(), currentPage, mPageNoSize, NewsApplication.getUser_info().getSessionId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    final ListCommentBean commentBean = !TextUtils.isEmpty(response.body()) ? JSONObject.parseObject(response.body(), ListCommentBean.class) : null;
                    // A missing body, a non-200 code or an empty list leaves every view and the
                    // label as they are.
                    if (commentBean == null || !"200".equals(commentBean.getCode()) || commentBean.getData().getList()== null || commentBean.getData().getList().size() == 0) {
                        return;
                    }
                    // Adds the rows to the block and returns their comment serial numbers joined
                    // by commas.
                    String childSn = getChildComment(childCommentRoot, commentBean);
                    if(!TextUtils.isEmpty(childSn)&& newCounts != null){
                        // Only the shown replies that are also in the new-id list are marked read
                        // on the server; on success 0 is posted on the user_comments_rely_count
                        // bus channel.
                        String newList = getRepetition(Arrays.asList(childSn.split(",")),newCounts);
                        if(newList != null){
                            CztvHttpRequest.updateByCommentId(newList, new StringCallback(){
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try{
                                        LiveEventBus.get("user_comments_rely_count").post(0);
                                    }catch (Exception e){
                                    }
                                }
                            });
                        }
                    }

                    // Example: 12 replies with page size 5 leave 7 after page 1 and 2 after page
                    // 2, so the label shows those counts; page 3 gives -3, so the collapse text
                    // and icon appear.
                    int offset = mPageNoSize * currentPage;
                    int c =  item.getChildrenNm() - offset;
                    if (c <= 0) {
                        remainTv.setText("收起所有回复");
                        remainTv.setCompoundDrawablesWithIntrinsicBounds(null,null,mCommnentsInvisible,null);
                    } else {
                        remainTv.setText("展开"+ c + "条回复");
                        remainTv.setCompoundDrawablesWithIntrinsicBounds(null,null,mCommentsChildShow,null);
                    }
                }catch (Exception ignore){
                }
            }
        });
    }

    /**
     * Returns the elements of list2 that also occur in list1, in list2's order and joined by
     * commas, or null when none match. Example: list1 [a,b,c] and list2 [b,d,c] give "b,c"; a
     * duplicate in list2 is repeated.
     */
    public static String getRepetition(List<String> list1, List<String> list2) {
        boolean hasRepetition = false;
        StringBuilder repetitionValue = new StringBuilder();
        for (String temp : list2) {
            if (list1.contains(temp)) {
                hasRepetition = true;
                repetitionValue.append(temp).append(",");
            }
        }
        if (hasRepetition) {
            // Drops the trailing comma.
            return repetitionValue.substring(0, repetitionValue.length() - 1);
        }
        return null;
    }

    /**
     * Inflates one child row per reply and attaches it to the block. It fills a circular avatar
     * (default icon as placeholder), the nickname, emoji-converted content and time, and collects
     * the serial numbers.
     */
    private String getChildComment(LinearLayout childCommentRoot, ListCommentBean commentBean){
        try{
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            int size = commentBean.getData().getList().size();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < size; i++) {
                UserCommentChildItemBinding childBinding = DataBindingUtil.inflate(inflater, R.layout.user_comment_child_item, childCommentRoot, true);
                ListCommentBean.DataBean.ListBean childBean = commentBean.getData().getList().get(i);
                GlideUtil.loadCircleImage(childCommentRoot.getContext(), childBean.getAvatar(), childBinding.commentUserAvatar, R.mipmap.default_user_icon);
                childBinding.commentUserName.setText(childBean.getNickname());
                childBinding.commentUserContent.setText(PandaEmoTranslator.getInstance().makeEmojiSpannable(childBean.getContent()));
                childBinding.commentTime.setText(childBean.getCreatTimeFormat());
                builder.append(childBean.getCommentSn()).append(",");
            }
            // The trailing comma is cut off; on any exception null is returned, and the caller
            // then skips the read update.
            return  builder.delete(builder.lastIndexOf(","), builder.length()).toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public interface DeleteListener {
        /**
         * Receives the row position and item whose delete button was tapped.
         */
        void onDelete(int i, ListCommentBean.DataBean.ListBean item);
    }

    public interface IExpandCommentListener {
        /**
         * Receives the position of the row whose replies were collapsed.
         */
        void onClose(int expandPosion);
    }
}
