/*
 * Fragment whose view is just the inflated item_common_recycler layout, with no further setup.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.soldemex.trafficsound.R;

public class ToufuFragment extends Fragment {


    /**
     * Passing false returns the layout unattached to container; the fragment manager adds it
     * itself.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 加载布局并返回该视图
        return inflater.inflate(R.layout.item_common_recycler, container, false);
    }
}
