/*
 * Binds live-room chat comments in one of two presentations fixed at construction. In the vertical
 * overlay every row uses one layout with a sized nickname and city label. In the chat view, rows
 * are split into the current user's bubbles and everyone else's. Host status comes from matching
 * user ids against the host list given to the constructor, and both hosts and custom entries get
 * highlighted colours and backgrounds. The pull-black success listener is attached only to avatars
 * of non-host users outside the authentication list. In the chat view, setOnlyLookHost collapses
 * non-host rows instead of removing them from the data.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveMoreLinesItem;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinNicePicRelativeLayout;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.OnUserPullBlack;
import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;
import com.zrtg.emojikeyboard.PandaEmoTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 说说  列表适配器
 * <p>
 */
public class InteractCommentAdapter extends BaseRecycleQuickAdapter<ListCommentBean.DataBean.ListBean> {
    private static final int NICK_NAME_COLOR = Color.parseColor("#A0E5F8");

    /**
     * Set by the four-argument constructor; it decides both the layout returned by getItemViewType
     * and the branch taken in bindData.
     */
    private boolean isVertical = false;

    /**
     * Read only in the chat (non-vertical) branch, where it collapses rows whose author is not a
     * host.
     */
    private boolean isOnlyLookHost;
    /**
     * Host list checked by isHost on every bind; a comment's author counts as a host when any
     * entry's user id equals the comment's.
     */
    List<LiveMoreLinesItem.DataBean.MoreLinesListBean.LiveStreamHostsBean> mHostsBeans;

    public InteractCommentAdapter(Context context, List<ListCommentBean.DataBean.ListBean> list,
                                  List<LiveMoreLinesItem.DataBean.MoreLinesListBean.LiveStreamHostsBean> hostsBeans) {
        super(context, list);
        mContext = context;
        mHostsBeans = hostsBeans;
    }
    /**
     * When true, avatars and bubbles in the chat view never switch to night mode, even under the
     * dark theme.
     */
    private boolean mHasBg;

    public void setmHasBg(boolean mHasBg) {
        this.mHasBg = mHasBg;
    }


    public void setOnUserPullBlack(OnUserPullBlack onUserPullBlack) {
        this.onUserPullBlack = onUserPullBlack;
    }
    /**
     * Called when an avatar reports a successful pull-black; it may be null, and the avatar
     * listeners check for that before calling it.
     */
    OnUserPullBlack    onUserPullBlack;
    /**
     *
     * @param context
     * @param list
     * @param HostsBeans   主播列表 直播间
     * @param isVertical   是否垂直
     */
    public InteractCommentAdapter(FragmentActivity context, List<ListCommentBean.DataBean.ListBean> list,
                                  ArrayList<LiveMoreLinesItem.DataBean.MoreLinesListBean.LiveStreamHostsBean> HostsBeans,
                                  boolean isVertical) {
        // Delegates to the three-argument constructor, then records the presentation mode;
        // assigning the host list again leaves the same list in place.
        this(context, list, HostsBeans);
        this.isVertical = isVertical;
        mHostsBeans = HostsBeans;
    }

    public void addMoreData(List<ListCommentBean.DataBean.ListBean> list) {
        addAll(list);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ListCommentBean.DataBean.ListBean item) {
        // In the vertical overlay, every row shows an avatar, a nickname line and the content,
        // whoever wrote it.
        if (isVertical) {
            SkinAvatarView yourselfIvUserheadId = (SkinAvatarView) holder.getView(R.id.others_iv_userheadId);
            yourselfIvUserheadId.loadImage(item.getUserId(), item.getAvatar(),item.getCustomAvatarSkinUrl(), true);
            // Every bind either sets or clears the listener, because holders are reused and a
            // listener from an earlier comment would otherwise stay attached. Only non-host,
            // non-custom authors whose id is outside the authentication list get one.
            if (!isHost(item)&&!item.isCustomMoreData()) {
                if (!isBigV(item.getUserId())) {
                    yourselfIvUserheadId.setOnPullBlackSuccessListener(() -> {
                        if (null != onUserPullBlack)
                            onUserPullBlack.onPullBlack();
                    });
                }else {
                    yourselfIvUserheadId.setOnPullBlackSuccessListener( null);
                }
            }else {
                yourselfIvUserheadId.setOnPullBlackSuccessListener( null);
            }

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            String blank = "      ";  //昵称前的留白
            stringBuilder.append(blank);

            stringBuilder.append(item.getNickname());
            int cityIndex = stringBuilder.length(); //city 部分起始的角标
            if(StringUtil.isNotEmpty(item.getCity())){
                stringBuilder.append("（").append(item.getCity().trim()).append("）：");


                int idx = stringBuilder.length();
                // Worked example: nickname "Ann" after the six-space blank gives cityIndex 9.
                // Appending "（X）：" makes the length 13, so the 10dp span covers 9 to 12, which is
                // the bracketed city, and the trailing "：" keeps its normal size.
                AbsoluteSizeSpan address_size = new AbsoluteSizeSpan(10, true);
                stringBuilder.setSpan(address_size, cityIndex, idx - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }


            holder.setText(R.id.v_livingroom_comments, stringBuilder);

            // Emoji are rendered at size 16 here; the chat layouts call the translator without a
            // size.
            holder.setText(R.id.v_livingroom_comments_contentId, PandaEmoTranslator.getInstance().makeEmojiSpannable(item.getContent(),16));

            // Host and custom entries get gold content text and all others get white, and both
            // cases are set so a reused row never keeps the old colour.
            if (isHost(item)||item.isCustomMoreData()){
                holder.setTextColor(R.id.v_livingroom_comments_contentId, Color.parseColor("#E9B20A"));
            }else{
                holder.setTextColor(R.id.v_livingroom_comments_contentId, Color.WHITE);

            }


        } else {
            // In chat mode, only-host filtering hides rows through their layout size and
            // visibility, so positions and data stay the same.
            if (isOnlyLookHost()) {
                setVisibleItem(position, holder.itemView, isHost(item));
            } else {
                setVisibleItem(position, holder.itemView, true);
            }
            switch (holder.getCurLayoutId()) {
                case R.layout.interact_comment_yourself_item:
                    SkinAvatarView yourselfIvUserheadId = (SkinAvatarView) holder.getView(R.id.yourself_iv_userheadId);
                    // Night mode applies only when the dark theme is on and no background is set;
                    // the same expression is used for every avatar and bubble in the chat view.
                    yourselfIvUserheadId.startViewNightMode(ThemeManager.getInstance().isShowingNightMode()&&!mHasBg);
                    // The current user's own avatar never gets a pull-black listener.
                    yourselfIvUserheadId.loadImageForYourSelf(true);
                    yourselfIvUserheadId.setOnPullBlackSuccessListener( null);

                    holder.setText(R.id.yourself_chatcontentId, PandaEmoTranslator.getInstance().makeEmojiSpannable(item.getContent()));
                    SkinNicePicRelativeLayout yourselfBubbleId = (SkinNicePicRelativeLayout) holder.getView(R.id.yourself_bubbleId);
                    yourselfBubbleId.startViewNightMode(ThemeManager.getInstance().isShowingNightMode()&&!mHasBg);
                    // Loads the custom right-side bubble image, with the blue drawable passed as
                    // the default resource.
                    yourselfBubbleId.loadNineBackground(item.getCustomLiveDialogRightImg(),R.drawable.hd_chatfrom_bg_normal_blue);
                    // Text is black when a custom bubble image is given and white when the default
                    // blue bubble is used.
                    if(StringUtil.isNotEmpty(item.getCustomLiveDialogRightImg())){
                        holder.setTextColor(R.id.yourself_chatcontentId, Color.parseColor("#000000"));
                    }else{
                        holder.setTextColor(R.id.yourself_chatcontentId, Color.parseColor("#FFFFFF"));

                    }
                    break;
                case R.layout.interact_comment_others_item:
                    SkinAvatarView othersIvUserheadId = (SkinAvatarView) holder.getView(R.id.others_iv_userheadId);
                    othersIvUserheadId.startViewNightMode(ThemeManager.getInstance().isShowingNightMode()&&!mHasBg);
                    othersIvUserheadId.loadImage(item.getUserId(), item.getAvatar(),item.getCustomAvatarSkinUrl(), true);
                    if (!isHost(item)&&!item.isCustomMoreData()) {
                        if (!isBigV(item.getUserId())) {
                            othersIvUserheadId.setOnPullBlackSuccessListener(() -> {
                                if (null != onUserPullBlack)
                                    onUserPullBlack.onPullBlack();
                            });
                        }else {
                            othersIvUserheadId.setOnPullBlackSuccessListener( null);
                        }
                    }else {
                        othersIvUserheadId.setOnPullBlackSuccessListener( null);
                    }

                    // Ordinary authors get their trimmed city in brackets after the nickname;
                    // hosts and custom entries show the nickname only.
                    holder.setText(R.id.others_nicknameId, item.getNickname()+( (!isHost(item)&&!item.isCustomMoreData())?("  （" + item.getCity().trim() + "）" ):"") )
                            .setText(R.id.others_chatcontentId, PandaEmoTranslator.getInstance().makeEmojiSpannable(item.getContent()));
                    // Starts from the white bubble, and hosts or custom entries switch to yellow;
                    // the chosen drawable is passed together with the custom left-side image.
                    int dialogBg=R.drawable.hd_chatfrom_bg_normal_white;
                    if (isHost(item)||item.isCustomMoreData()){
                        dialogBg=R.drawable.hd_chatfrom_bg_normal_yellow;
                    }
                    SkinNicePicRelativeLayout othersBubbleId = (SkinNicePicRelativeLayout) holder.getView(R.id.others_bubbleId);
                    othersBubbleId.startViewNightMode(ThemeManager.getInstance().isShowingNightMode()&&!mHasBg);
                    othersBubbleId.loadNineBackground(item.getCustomLiveDialogLeftImg(),dialogBg);
                    break;
            }
        }
    }

    /**
     * Layout ids also serve as view types. Vertical mode uses one layout for all rows; otherwise
     * the current user's comments get the yourself layout and everyone else's get the others
     * layout.
     */
    @Override
    protected int getItemViewType(int position, ListCommentBean.DataBean.ListBean item) {
        if (isVertical) {
            return R.layout.interact_comment_others_item_v;
        } else
            return isYourSelf(item) ? R.layout.interact_comment_yourself_item :
                    R.layout.interact_comment_others_item;
    }

    /**
     * A new LayoutParams replaces the old one on each call. Visible rows after the first get a
     * -10dp top margin, which pulls them up against the row above. Hidden rows are sized 0 by 0
     * and set to GONE, so they take no space but keep their position in the list.
     */
    public void setVisibleItem(int position, View itemView, boolean visible) {
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        if (visible) {
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            layoutParams.topMargin = position == 0 ? 0 : -DisplayUtil.dip2px(mContext, 10);
            itemView.setVisibility(View.VISIBLE);
        } else {
            layoutParams.height = 0;
            layoutParams.width = 0;
            itemView.setVisibility(View.GONE);
        }
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * Linear scan over the host list. TextUtils.equals also treats two null ids as equal, so a
     * comment with no user id matches a host entry with no user id.
     */
    public boolean isHost(ListCommentBean.DataBean.ListBean item) {
        for (LiveMoreLinesItem.DataBean.MoreLinesListBean.LiveStreamHostsBean mHostsBean : mHostsBeans) {
            if (TextUtils.equals(item.getUserId(), mHostsBean.getUserId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches the id against the comma-separated authentication list in the app config. Tokens are
     * not trimmed, so "a, b" yields " b", which does not match "b". Any exception while reading
     * the config gives false.
     */
    private boolean isBigV(String userId) {
        try {
            String authenticationList = NewsApplication.getAppConfig().getData().getAuthenticationList();
            List<String> userids = Arrays.asList(authenticationList.split(","));
            if (userids.contains(userId))
                return true;
        } catch (Exception e) {

        }
        return false;

    }


    /**
     * Compares the comment's user id with the logged-in user's id held by the application.
     */
    public boolean isYourSelf(ListCommentBean.DataBean.ListBean item ) {
        return TextUtils.equals(NewsApplication.getmUserID(), item.getUserId());
    }


    public boolean isOnlyLookHost() {
        return isOnlyLookHost;
    }

    public void setOnlyLookHost(boolean onlyLookHost) {
        isOnlyLookHost = onlyLookHost;
    }

    /**
     * Clears the backing list without any notify call here, so callers have to notify the adapter
     * themselves.
     */
    public void clearData() {
        mData.clear();
    }

    /**
     * The channel tag and the room mode are held for callers; no binding code in this class reads
     * them.
     */
    private String streamTag;//子频道标记
    private int listMode;//直播间模式

    public String getStreamTag() {
        return streamTag;
    }

    public void setStreamTag(String streamTag) {
        this.streamTag = streamTag;
    }

    public int getListMode() {
        return listMode;
    }

    public void setListMode(int listMode) {
        this.listMode = listMode;
    }
}
