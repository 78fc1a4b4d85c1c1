/*
 * Builds a SuperPlayerModel from a video's rate list. Each non-null rate becomes one
 * SuperPlayerURL, and the rate whose code type equals the default sets playDefaultIndex. url is
 * then taken from that index. Null or empty input returns a fresh, empty model.
 */
package com.fenmevik.chinabluenews.utils;

import android.text.TextUtils;

import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.model.VideoPopupRateType;
import com.tencent.liteav.demo.superplayer.model.entity.BaseVideoUrlsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the rates of a video (VideoPopupRateType) into the player's model: one URL per rate, in
 * order, the default rate selected, the first URL also as the plain url.
 */
public class PlayerConverterUtil {

    public static SuperPlayerModel getVideoPop(VideoPopupRateType<? extends BaseVideoUrlsBean> rateType) {
        SuperPlayerModel model = new SuperPlayerModel();
        if (rateType == null || rateType.getRateTyepInfo() == null || rateType.getRateTyepInfo().isEmpty()) {
            return model;
        }
        List<SuperPlayerModel.SuperPlayerURL> urls = new ArrayList<>();
        List<? extends BaseVideoUrlsBean> rates = rateType.getRateTyepInfo();
        for (int i = 0; i < rates.size(); i++) {
            BaseVideoUrlsBean bean = rates.get(i);
            if (bean == null) {
                continue;
            }
            // With isEn the display name comes from VideoPopupRateType.getUrlType; otherwise the
            // code type is shown as it is. A null name becomes "".
            String name = rateType.isEn() ? VideoPopupRateType.getUrlType(bean.getCodeType()) : bean.getCodeType();
            urls.add(new SuperPlayerModel.SuperPlayerURL(bean.getPlayUrl(), name == null ? "" : name));
            if (TextUtils.equals(bean.getCodeType(), rateType.getDefaultRateType())) {
                // The index counts added URLs, not rates, because null beans are skipped: rates
                // [SD, null, HD] with default HD give index 1. If several rates match, the last
                // one wins.
                model.playDefaultIndex = urls.size() - 1;
            }
        }
        if (!urls.isEmpty()) {
            model.multiURLs = urls;
            // Math.min keeps the index inside the list when playDefaultIndex is past the last URL.
            model.url = urls.get(Math.min(model.playDefaultIndex, urls.size() - 1)).url;
        }
        return model;
    }
}
