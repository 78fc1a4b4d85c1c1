/*
 * Fills each row of the system message list from one DataDTO. The content text is colored by
 * whether the item is in read history, the creation time is formatted, and the sender name is read
 * from the item's JSON extra field.
 */
package com.fenmevik.chinabluenews.user_center.privateletter;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.user_center.privateletter.bean.MessageSystemListBean;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.chinabluenews.utils.TimeUtil;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class MessageSystemAdapter extends BaseQuickAdapter<MessageSystemListBean.DataDTO, BaseViewHolder> {

    public MessageSystemAdapter(int layoutResId, List<MessageSystemListBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageSystemListBean.DataDTO item) {
        CustomSkinTextView tv_messageContent = helper.getView(R.id.item_message_system_contentId);
        // The history key is the item id with a fixed prefix; for example, id 42 gives
        // system_message_42.
        tv_messageContent.setHistoryTextColor(NewsHistoryUtils.judgeIsInHistory("system_message_" + item.getId()));
        tv_messageContent.setText(item.getMessageBody());

        helper.setText(R.id.item_message_system_timeId, TimeUtil.TimeFormat(item.getCreatedAt(), "yyyy/MM/dd HH:mm"));
        // senderName stays null when extra is empty or parsing throws, so the name view is then
        // set with null; a parsed but empty senderName becomes the fixed default.
        String senderName = null;
        try {
            if (StringUtil.isNotEmpty(item.getExtra())){
                senderName = JSON.parseObject(item.getExtra()).getString("senderName");
                if (StringUtil.isEmpty(senderName)){
                    senderName = "北高峰";
                }
            }
        } catch (Exception e) {
        }
        helper.setText(R.id.item_message_system_nameId,senderName);
    }
}
