/*
 * Binds live-room comment rows and converts IM SDK messages into the same row data. convert builds
 * one styled line: six spaces, the nickname and a full-width colon in one colour, then
 * emoji-rendered text, or, for a voice message, a sound bubble placed beside or below the text.
 * The bubble's placement compares the nickname's pixel width against maxWidth, so setMaxWidth
 * should be called before rows bind. convertToServiceData fills a DataDTO from a text or sound
 * message bean, taking the sender from a JSON custom element chained after the main element, which
 * getExtraCustomBean parses.
 */
package com.fenmevik.chinabluenews.im_vertical_video;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmevik.chinabluenews.im_vertical_video.bean.CustomExtraMessageBean;
import com.fenmevik.chinabluenews.im_vertical_video.bean.SoundMessageBean;
import com.fenmevik.chinabluenews.im_vertical_video.bean.TUIMessageBean;
import com.fenmevik.chinabluenews.im_vertical_video.bean.TextMessageBean;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.utovr.gson.Gson;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;
import com.zrtg.emojikeyboard.PandaEmoTranslator;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class NewIMVerCommentAdapter extends BaseQuickAdapter<ImHistoryBean.DataDTO, BaseViewHolder> {

    public NewIMVerCommentAdapter(List<ImHistoryBean.DataDTO> data) {
        super(R.layout.item_im_interact_comment, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ImHistoryBean.DataDTO item) {

        // A null user leaves the nickname as "".
        ImHistoryBean.DataDTO.UserDTO userDto = item.getUser();
        String nickName = "";
        if(userDto != null){
            nickName = userDto.getNick_name();
        }
        TextView contentView = helper.getView(com.galrimex.data.R.id.content);
        // Rows are recycled, so the sound bubble is hidden on every bind and only shown again for
        // voice messages; its click is registered so the adapter's child click listener gets taps.
        helper.setGone(R.id.play_sound_bg, false);
        helper.addOnClickListener(R.id.play_sound_bg);

        SpannableString messageText = null;
        // A non-empty custom sound URL marks a voice message; messageText then stays null and the
        // line holds only the name.
        if (StringUtil.isNotEmpty(item.getCustomSoundUrl())) {
            //说明是一条语音消息
            helper.setGone(R.id.play_sound_bg, true);
            GifImageView status = helper.getView(R.id.play_sound_status);
            TextView duration = helper.getView(R.id.play_sound_duration);
            View bgView = helper.getView(R.id.play_sound_bg);
            duration.setText(String.format("%s秒", item.getCustomSoundDuration()));
            //布局处理
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bgView.getLayoutParams();
            // Width of "nickname：" in the content view's paint plus 116dp kept for the bubble;
            // e.g. a 300px name at density 3 gives 300 + 348 = 648px.
            float measureText = contentView.getPaint()
                    .measureText(nickName + "：");
            //内容宽度
            int allWidth = (int) (measureText + DisplayUtil.dip2px(mContext, 116));
            // Layout params stay on recycled rows, so rules from an earlier bind are cleared
            // before the rule is chosen again.
            params.removeRule(RelativeLayout.CENTER_VERTICAL);
            params.removeRule(RelativeLayout.BELOW);
            params.removeRule(RelativeLayout.ALIGN_START);
            params.removeRule(RelativeLayout.RIGHT_OF);
            Log.i("DevUser", "getMaxWidth()=" + getMaxWidth() + ",contentWidth=" + allWidth);
            //超出屏幕，换行显示
            if ((nickName.length() >= 9 && getMaxWidth() > 0 && allWidth >= getMaxWidth())
                    || (getMaxWidth() == 0 && nickName.length() >= 9)) {
                params.addRule(RelativeLayout.BELOW, com.galrimex.data.R.id.content);
                params.addRule(RelativeLayout.ALIGN_START, com.galrimex.data.R.id.content);
            } else {
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.addRule(RelativeLayout.RIGHT_OF, com.galrimex.data.R.id.content);
            }
            bgView.setLayoutParams(params);
            status.setVisibility(View.VISIBLE);

            //停止正在播放的动画
            Drawable drawable = status.getDrawable();
            if (drawable instanceof GifDrawable) {
                GifDrawable gifDrawable = (GifDrawable) drawable;
                if (gifDrawable.isRunning()) {
                    gifDrawable.stop();
                }
            }
        } else {
            // Text is rendered with emoji at size 16.
            String text = item.getMessage_body().getText();
            messageText = PandaEmoTranslator.getInstance().makeEmojiSpannable(text, 16);
        }

        SpannableStringBuilder nameSpan = new SpannableStringBuilder("      ");
        if (StringUtil.isNotEmpty(nickName)) {
            nameSpan.append(nickName);
        }
        nameSpan.append("：");
        // The coloured span length counts the six leading spaces as well as the colon.
        int nicknameLength = nameSpan.length();
        // One span instance is created lazily and shared by every row.
        if (mForegroundColorSpan == null) {
            mForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ffA0E5F8"));
        }
        nameSpan.setSpan(mForegroundColorSpan, 0, nicknameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (messageText != null) {
            nameSpan.append(messageText);
        }

        contentView.setText(nameSpan);

        AppCompatImageView avatarView = helper.getView(R.id.avatar);
        String avatar = userDto != null ? userDto.getAvatar() : null;
        // The default user icon resource is passed along for rows whose avatar is null.
        GlideUtil.loadCircleImage(mContext, avatar, avatarView, R.mipmap.default_user_icon);
    }


    /**
     * Marks the item as SDK-sourced and stamps the message time; text beans get their display
     * string, sound beans keep the bean plus a duration and local sound path, and other bean types
     * leave the body empty. Exceptions are swallowed, so a partly filled DTO can be returned.
     */
    public ImHistoryBean.DataDTO convertToServiceData(final TUIMessageBean bean) {
        ImHistoryBean.DataDTO dto = new ImHistoryBean.DataDTO();
        try {
            dto.setCustomSdkSource(true);
            dto.setCustomImSdkMsgTimestamp(bean.getV2TIMMessage().getTimestamp());
            ImHistoryBean.DataDTO.UserDTO userDTO = new ImHistoryBean.DataDTO.UserDTO();
            ImHistoryBean.DataDTO.MessageBodyDTO bodyDTO = new ImHistoryBean.DataDTO.MessageBodyDTO();
            dto.setUser(userDTO);
            dto.setMessage_body(bodyDTO);
            // Never null: a missing or unreadable extra element yields an empty
            // CustomExtraMessageBean.
            CustomExtraMessageBean customBean = getExtraCustomBean(bean);
            userDTO.setNick_name(customBean.getNickName());
            userDTO.setAvatar(customBean.getAvatar());
            userDTO.setUser_id(customBean.getUserId());
            if (bean instanceof TextMessageBean) {
                bodyDTO.setText(((TextMessageBean) bean).onGetDisplayString());
            } else if (bean instanceof SoundMessageBean) {
                SoundMessageBean messageBean = (SoundMessageBean) bean;
                dto.setSoundMessageBean(messageBean);
                ImHistoryBean.DataDTO.MessageBodyDTO.SoundDTO soundDTO = new ImHistoryBean.DataDTO.MessageBodyDTO.SoundDTO();
                bodyDTO.setSound(soundDTO);
                soundDTO.setDuration(messageBean.getDuration());
                soundDTO.setUrl(ChatFileDownloadPresenter.getSoundPath(messageBean));
            }
        } catch (Exception e) {
        }
        return dto;
    }

    /**
     * Reads only the element chained right after a text or sound element; any other type leaves
     * elem null. A null elem, a non-custom next element or bad JSON all throw here and fall
     * through to a new empty bean.
     */
    private CustomExtraMessageBean getExtraCustomBean(final TUIMessageBean bean) {
        try {
            V2TIMMessage v2TIMMessage = bean.getV2TIMMessage();
            V2TIMCustomElem elem = null;
            switch (v2TIMMessage.getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT: {
                    V2TIMTextElem textElem = v2TIMMessage.getTextElem();
                    if (textElem != null && textElem.getNextElem() != null) {
                        elem = (V2TIMCustomElem) textElem.getNextElem();
                    }
                    break;
                }
                case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                    V2TIMSoundElem soundElem = v2TIMMessage.getSoundElem();
                    if (soundElem != null && soundElem.getNextElem() != null) {
                        elem = (V2TIMCustomElem) soundElem.getNextElem();
                    }
                    break;
            }
            // Payload bytes decoded with the platform default charset before JSON parsing.
            String data = new String(elem.getData());
            final Gson g = new Gson();
            return g.fromJson(data, CustomExtraMessageBean.class);
        } catch (Exception e) {
        }
        return new CustomExtraMessageBean();
    }


    ForegroundColorSpan mForegroundColorSpan;


    /**
     * Pixel width compared against allWidth in convert; 0 switches to the length-only wrap rule.
     */
    int maxWidth;

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }
}
