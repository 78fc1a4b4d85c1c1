package com.fenmevik.chinabluenews.oldstruct.contract;

import com.fenmevik.chinabluenews.oldstruct.presenter.GetPlayUrlPresenter;

import java.util.ArrayList;

/**
 * Fetching the play addresses of a channel; the view gets the streams, or null on failure.
 */
public interface GetPlayUrlContract {

    interface View {
        void getPlayUrlSuccess(ArrayList<GetPlayUrlPresenter.M3u8Bean> m3u8Beans);
    }

    interface Presenter {
        void getPlayUrl(String channelId);

        void getPlayUrl(String channelId, String type);
    }
}
