package com.fenmevik.chinabluenews.oldstruct.contract;

import java.util.List;

/**
 * A list of favourites (or own comments) whose items can be deleted one by one or in a batch.
 */
public interface ListExtraContract {

    interface View {
        void deleteFavView(int position);

        void batchDeleteFavView();

        void delectFav(List<String> list);
    }
}
