/*
 * Shows group-member join notices as a vertical ticker: each notice is a row inflated from one
 * layout and appended to a ViewFlipper, which animates between rows. Member lists from the IM SDK
 * are mapped to MemberMessageBean entries and passed to join, as are lists given to showMembers;
 * join adds the rows and starts a chain of delayed flips. A plain text notice can also be appended
 * and shown at once. The posted flip runnable and the self-join flag are state shared across
 * calls.
 */
package com.fenmevik.chinabluenews.im_vertical_video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.im_vertical_video.bean.MemberMessageBean;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class ImMemBerJoinView extends FrameLayout {

    ViewFlipper viewFlipper;

    public ImMemBerJoinView(Context context) {
        this(context, null);
    }

    public ImMemBerJoinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImMemBerJoinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Removing existing children first leaves the flipper as the only direct child of this
        // layout.
        removeAllViews();
        viewFlipper = new ViewFlipper(getContext());
        viewFlipper.setInAnimation(getContext(), R.anim.anim_member_join_in);
        viewFlipper.setOutAnimation(getContext(), R.anim.anim_member_join_out);
        // The flipper takes the size of the current entry.
        addView(viewFlipper, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Persists for the life of the view, so once the current user's tip has been added, later
     * addData calls skip it, whether the user is matched by user ID or by UUID.
     */
    private boolean isShowedSelfJoinTip;

    public void addData(List<V2TIMGroupMemberInfo> list) {
        List<MemberMessageBean> joinMsgList = new ArrayList<>();
        for (V2TIMGroupMemberInfo info : list) {

            // the current user's own join tip is shown only once
            if (TextUtils.equals(info.getUserID(), NewsApplication.getmUserID()) || TextUtils.equals(info.getUserID(), NewsApplication.getUUID())) {
                if (isShowedSelfJoinTip) {
                    continue;
                }
                isShowedSelfJoinTip = true;
            }

            joinMsgList.add(new MemberMessageBean(info.getUserID(), info.getNickName(), info.getFaceUrl(), null));
        }
        join(joinMsgList);
    }

    public void addData(String msg){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_im_member_join, null);
        // The content id comes from another module's R class and must exist in
        // item_im_member_join, or findViewById returns null and setText fails.
        TextView tvContent = view.findViewById(com.galrimex.data.R.id.content);
        tvContent.setText(msg);
        // Flips straight to the appended row without removing a pending delayed flip.
        viewFlipper.addView(view);
        viewFlipper.showNext();
    }

    public void showMembers(List<MemberMessageBean> list) {
        join(list);
    }

    private void join(List<MemberMessageBean> list) {
        if (list != null && list.size() > 0) {
            for (MemberMessageBean bean : list) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_im_member_join, null);
                TextView tvContent = view.findViewById(com.galrimex.data.R.id.content);
                SkinAvatarView avatar = view.findViewById(R.id.avatar);
                // A member with both an empty nickname and an empty avatar is treated as a guest
                // and gets the fixed guest label in place of a nickname.
                boolean isGuest = StringUtil.isEmpty(bean.getNickName()) && StringUtil.isEmpty(bean.getAvatar());
                tvContent.setText(((isGuest ? "游客" : bean.getNickName()) + "  来了"));
                avatar.loadImage(bean.getUserId(), bean.getAvatar(), bean.getsAvatar(), true);
                viewFlipper.addView(view);
            }
            // Cancelling any pending flip first keeps a single delayed chain running; otherwise
            // each join would start its own chain and rows would advance faster than once a
            // second.
            viewFlipper.removeCallbacks(runnable);
            showNext();
        }
    }

    /**
     * Kept in a field so the same instance can be both posted and removed with removeCallbacks.
     */
    Runnable runnable = this::showNext;

    // flips to the next entry and keeps flipping until the last one is shown
    private void showNext() {
        if (viewFlipper != null) {
            // Read before showNext, since showNext changes the displayed index.
            int displayedChild = viewFlipper.getDisplayedChild();
            int childCount = viewFlipper.getChildCount();
            viewFlipper.showNext();
            // With three rows and row 0 shown: flip to 1 and repost; from 1 flip to 2 and repost;
            // from 2 the check fails, so no flip is scheduled after this one.
            if (displayedChild < childCount - 1) {
                viewFlipper.postDelayed(runnable, 1000);
            }
        }
    }

}
