/*
 * Binds each VoiceBean into an item_audio_play_list row and marks the picked track differently
 * from the other rows.
 */
package com.soldemex.trafficsound.ui.audio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.services.VoiceBean;

import java.util.List;

public class VoiceListAdapter extends BaseQuickAdapter<VoiceBean, BaseViewHolder> {


    public VoiceListAdapter(List<VoiceBean> dataList) {
        super(R.layout.item_audio_play_list, dataList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VoiceBean item) {
        helper.setText(R.id.tv_audio_name, item.getName())
                .setText(R.id.tv_play_num, String.valueOf(item.getPlayNum()))
                .setText(R.id.tv_publish_time, item.getReleaseDate());

        // These three views change with the item's picked flag; the name and play-count text
        // colours below follow the same flag, white when unpicked and color_4E76F4 when picked.
        ImageView isListenerImg = helper.getView(R.id.iv_isListener);
        TextView textAudioNum = helper.getView(R.id.tv_audio_num);
        ImageView playNumImg = helper.getView(R.id.iv_play_num);

        // Both branches set every view they touch, because rows are recycled: a row that last
        // showed the picked track must hide its listening icon and show its number again. A picked
        // row replaces its number with iv_isListener and the checked icon.
        if (item.isPick()) {
            isListenerImg.setVisibility(View.VISIBLE);
            textAudioNum.setVisibility(View.GONE);
            playNumImg.setImageDrawable(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_checked_audio_num, null));
        } else {
            isListenerImg.setVisibility(View.GONE);
            textAudioNum.setVisibility(View.VISIBLE);
            // The number is 1-based, taken from the holder's layout position, so the row at
            // position 2 reads 3.
            textAudioNum.setText(String.valueOf(helper.getLayoutPosition() + 1));
            playNumImg.setImageDrawable(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_unchecked_audio_num, null));
        }

        ((TextView) helper.getView(R.id.tv_audio_name)).setTextColor(!item.isPick() ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.color_4E76F4));
        ((TextView) helper.getView(R.id.tv_play_num)).setTextColor(!item.isPick() ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.color_4E76F4));
    }
}
