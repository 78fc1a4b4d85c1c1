/*
 * Binds chat messages for a vertical live video room into single-line comment rows and plays voice
 * messages from those rows. convert picks the sender's name, avatar and body by message kind. Text
 * and sound messages read sender details from a JSON custom element chained after their first
 * element. Member-join rows come from memberJoin, which fetches user profiles asynchronously
 * before adding them. sendMessage and memberJoin both append and then scroll to the last row,
 * while mCurPlayView records whose GIF stopAudio must rewind, including when the adapter is
 * detached.
 */
package com.fenmevik.chinabluenews.im_vertical_video;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.im_vertical_video.bean.CustomExtraMessageBean;
import com.fenmevik.chinabluenews.im_vertical_video.bean.MemberMessageBean;
import com.fenmevik.chinabluenews.im_vertical_video.bean.SoundMessageBean;
import com.fenmevik.chinabluenews.im_vertical_video.bean.TUIMessageBean;
import com.fenmevik.chinabluenews.im_vertical_video.bean.TextMessageBean;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.chinabluenews.vertical_video.AudioPlayer;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.utovr.gson.Gson;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;
import com.zrtg.emojikeyboard.PandaEmoTranslator;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class IMVerLiveAdapter extends BaseQuickAdapter<TUIMessageBean, BaseViewHolder> {

    public IMVerLiveAdapter(List<TUIMessageBean> data) {
        // Every row inflates the same layout; message kinds differ only in which views convert
        // shows and what text it builds.
        super(R.layout.item_im_interact_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TUIMessageBean item) {
        boolean isTextData = item instanceof TextMessageBean;
        boolean isSoundData = item instanceof SoundMessageBean;
        // Only text and sound messages take sender details from the custom element; member-join
        // rows take the other branch, and any other kind leaves name, avatar URL and body null.
        boolean isCanStatistic = isTextData || isSoundData;

        TextView content = helper.getView(com.galrimex.data.R.id.content);
        SkinAvatarView avatar = helper.getView(R.id.avatar);

        String pre_content = "：";
        CharSequence suf_content = null;
        String displayName = null;
        String nickName = null;
        String avatar_url = null;
        String sAvatar = null;
        int defaultIcon = R.mipmap.default_user_icon;

        // The default icon is set on every bind because the member branch may swap in the guest
        // icon, and a recycled row must not keep it.
        avatar.setAvatarDefaultResourceId(defaultIcon);
        // setGone with false hides the sound button; only the sound branch shows it again, so a
        // recycled row that once held a voice message does not keep it.
        helper.setGone(R.id.play_sound_bg, false);
        helper.addOnClickListener(R.id.play_sound_bg);

        if (isCanStatistic) {
            CustomExtraMessageBean customExtraMessageBean = getExtraCustomBean(item);
            // A null bean falls back to the message's own face URL. The empty bean returned on a
            // failed parse is used as it is, so its unset avatar is taken instead.
            avatar_url = customExtraMessageBean != null ? customExtraMessageBean.getAvatar() : item.getFaceUrl();
            sAvatar = customExtraMessageBean != null ? customExtraMessageBean.getSkinAvatar() : null;
            nickName = customExtraMessageBean != null ? customExtraMessageBean.getNickName() : null;
            if (isTextData) {
                TextMessageBean textMessageBean = (TextMessageBean) item;
                displayName = textMessageBean.onGetDisplayString();
                suf_content = PandaEmoTranslator.getInstance().makeEmojiSpannable(displayName, 16);
            } else if (item instanceof SoundMessageBean) {
                helper.setGone(R.id.play_sound_bg, true);
                SoundMessageBean soundMessageBean = (SoundMessageBean) item;
                GifImageView avatar_play = helper.getView(R.id.play_sound_status);
                TextView duration = helper.getView(R.id.play_sound_duration);
                duration.setText(String.format("%s秒", soundMessageBean.getDuration()));
                ViewGroup.LayoutParams duration_layoutParams = duration.getLayoutParams();
                // The cast requires the duration view's parent to be a FrameLayout; any other
                // parent's LayoutParams would throw ClassCastException here.
                FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) duration_layoutParams;
                //判断昵称长度，如果超过长度，时长显示需增加左边距
                if (nickName != null && nickName.length() >= 9) {//限制长度
                    frameLayoutParams.leftMargin = DisplayUtil.dip2px(mContext, 40);
                } else {
                    frameLayoutParams.leftMargin = DisplayUtil.dip2px(mContext, 36);
                }
                avatar_play.setVisibility(View.VISIBLE);
                // A recycled row may still hold a running GIF; stopping it keeps an idle row
                // static, and it does not touch audio playback itself.
                Drawable avatar_playDrawable = avatar_play.getDrawable();
                if (avatar_playDrawable instanceof GifDrawable) {
                    ((GifDrawable) avatar_playDrawable).stop();
                }
            }
        } else if (item instanceof MemberMessageBean) {
            MemberMessageBean messageBean = (MemberMessageBean) item;
            // A member counts as a guest only when both nickname and avatar are empty; a member
            // with a nickname but no avatar keeps the nickname and gets a null avatar URL.
            boolean isYouke = StringUtil.isEmpty(messageBean.getNickName()) && StringUtil.isEmpty(messageBean.getAvatar());
            nickName = isYouke ? "游客" : messageBean.getNickName();
            avatar_url = StringUtil.isNotEmpty(messageBean.getAvatar()) ? messageBean.getAvatar() : null;
            sAvatar = messageBean.getsAvatar();
            avatar.setAvatarDefaultResourceId(isYouke ? R.mipmap.default_youke_icon : defaultIcon);
            suf_content = "  来了";
            // Clearing the prefix drops the separator, so the nickname is followed directly by the
            // join text.
            pre_content = null;
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // The six leading spaces belong to the text and fall inside the colored range, so the
        // nickname starts at index 6.
        stringBuilder.append("      ");

        //如果昵称不为空，优先显示
        if (StringUtil.isNotEmpty(nickName)) {
            stringBuilder.append(nickName);
        }
        if (StringUtil.isNotEmpty(pre_content)) {
            stringBuilder.append(pre_content);
        }

        // Example: nickname "Amy" plus the separator gives length 6 + 3 + 1 = 10. The color covers
        // indices 0 to 10, and the body appended afterwards keeps the default color because an
        // exclusive-exclusive span does not grow over text added at its end.
        int length = stringBuilder.length();
        // One span object is created lazily and reused for every row this adapter binds.
        if (mForegroundColorSpan == null) {
            mForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ffA0E5F8"));
        }
        //设置文字颜色
        stringBuilder.setSpan(mForegroundColorSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (suf_content != null) {
            stringBuilder.append(suf_content);
        }
        content.setText(stringBuilder);
        avatar.loadImage(item.getUserId(), avatar_url, sAvatar, true);
    }

    /**
     * Reads the element chained after the first text or sound element, casts it to a custom
     * element and parses its bytes as JSON. Several failures are caught and yield a new empty bean
     * instead of null: another element type leaving the element null, no next element, a next
     * element that is not custom, or malformed JSON.
     */
    private CustomExtraMessageBean getExtraCustomBean(TUIMessageBean messageBean) {
        try {
            V2TIMMessage v2TIMMessage = messageBean.getV2TIMMessage();
            V2TIMElem v2TIMElem = null;
            switch (v2TIMMessage.getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT: {
                    V2TIMTextElem textElem = v2TIMMessage.getTextElem();
                    if (textElem != null && textElem.getNextElem() != null) {
                        v2TIMElem = textElem.getNextElem();
                    }
                    break;
                }
                case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND: {
                    V2TIMSoundElem soundElem = v2TIMMessage.getSoundElem();
                    if (soundElem != null && soundElem.getNextElem() != null) {
                        v2TIMElem = soundElem.getNextElem();
                    }
                    break;
                }
            }
            V2TIMCustomElem customElem = (V2TIMCustomElem) v2TIMElem;
            // The bytes are decoded with the platform default charset.
            String jsonStr = new String(customElem.getData());
            return new Gson().fromJson(jsonStr, CustomExtraMessageBean.class);
        } catch (Exception e) {
            return new CustomExtraMessageBean();
        }
    }

    /**
     * Appends one message and scrolls to the last adapter position; e.g. 5 items and 1 header give
     * 5 + 1 - 1 = 5. Exceptions from either step are swallowed.
     */
    public void sendMessage(RecyclerView recyclerView, TUIMessageBean messageBean) {
        try {
            addData(messageBean);
            recyclerView.scrollToPosition(mData.size() + getHeaderLayoutCount() - 1);
        } catch (Exception e) {

        }
    }

    /**
     * Only the current user's own ID (app user ID or device UUID) is filtered, and only after its
     * first join row. Other IDs go through every time, duplicates included, and an empty list
     * makes no request.
     */
    public void memberJoin(RecyclerView recyclerView, List<V2TIMGroupMemberInfo> memberList) {
        List<String> userIdList = new ArrayList<>();
        for (V2TIMGroupMemberInfo memberInfo : memberList) {
            String userId = memberInfo.getUserID();
            if (TextUtils.equals(userId, NewsApplication.getmUserID()) || TextUtils.equals(userId, NewsApplication.getUUID())) {
                if (isShowedSelfJoinTip) {
                    continue;
                }
                // The flag is set before the profile request completes, so a failed request still
                // counts as the row having been shown.
                isShowedSelfJoinTip = true;
            }
            userIdList.add(userId);
        }
        if (userIdList.size() == 0) {
            return;
        }
        V2TIMManager.getInstance().getUsersInfo(userIdList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infoList) {
                try {
                    List<MemberMessageBean> joinInfo = new ArrayList<>();
                    for (V2TIMUserFullInfo info : infoList) {
                        // The skin avatar comes from custom info under the key
                        // ImManager.updateImUserInfo writes; a missing map or key leaves it null.
                        String skinAvatar = info.getCustomInfo() != null && info.getCustomInfo().containsKey(ImLoginManager.IM_CUSTOM_SKIN_AVATAR) ? new String(info.getCustomInfo().get(ImLoginManager.IM_CUSTOM_SKIN_AVATAR)) : null;
                        joinInfo.add(new MemberMessageBean(info.getUserID(), info.getNickName(), info.getFaceUrl(), skinAvatar));
                    }
                    // All fetched profiles are added in one batch; a failed lookup adds nothing.
                    addData(joinInfo);
                    recyclerView.scrollToPosition(mData.size() + getHeaderLayoutCount() - 1);
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });

    }

    ForegroundColorSpan mForegroundColorSpan;
    /**
     * GIF view of the row whose voice message was last started; stopAudio rewinds it.
     */
    private GifImageView mCurPlayView;
    /**
     * Keeps the current user's own join row to at most one per adapter instance.
     */
    private boolean isShowedSelfJoinTip;

    /**
     * A tap while audio plays always stops it. If the playing path equals this message's URL the
     * tap ends there, acting as a toggle; otherwise the tapped message starts playing.
     */
    public void onSoundMessageClicked(ImHistoryBean.DataDTO.MessageBodyDTO.SoundDTO data, GifImageView playStatus) {
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stopPlay();
            if (TextUtils.equals(AudioPlayer.getInstance().getPath(), data.getUrl())) {
                return;
            }
        }
        startAudio(data, playStatus);
        this.mCurPlayView = playStatus;
    }

    //停止播放
    public void stopAudio(Boolean force) {
        try {
            // Only an explicit false calls stopPlay. Null (from startAudio and detach) and true
            // (from the completion callback) just rewind the last started row's GIF to its first
            // frame.
            if (force != null && !force) {
                AudioPlayer.getInstance().stopPlay();
            }
            if (mCurPlayView != null) {
                Drawable avatar_playDrawable = mCurPlayView.getDrawable();
                if (avatar_playDrawable instanceof GifDrawable) {
                    GifDrawable drawable = (GifDrawable) avatar_playDrawable;
                    drawable.stop();
                    drawable.seekToFrame(0);
                }
            }
        } catch (Exception e) {

        }
    }

    //开始播放
    public void startAudio(ImHistoryBean.DataDTO.MessageBodyDTO.SoundDTO data, GifImageView playStatus) {
        try {
            // Rewinds the previous row's GIF before this row's GIF starts, so the old row does not
            // keep animating.
            stopAudio(null);
            Drawable drawable = playStatus.getDrawable();
            if (drawable instanceof GifDrawable && !((GifDrawable) drawable).isRunning()) {
                ((GifDrawable) drawable).start();
            }
            AudioPlayer.getInstance().startPlay(data.getUrl(), new AudioPlayer.Callback() {
                @Override
                public void onCompletion(Boolean success) {
                    // True skips stopPlay and only rewinds the GIF held in mCurPlayView.
                    stopAudio(true);
                }

                @Override
                public void onError() {

                }
            });
            this.mCurPlayView = playStatus;
        } catch (Exception e) {

        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Passing null does not call stopPlay; it only rewinds the current GIF.
        stopAudio(null);
    }
}
