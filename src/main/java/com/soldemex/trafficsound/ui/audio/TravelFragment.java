/*
 * Shows four fixed tiles for one voice column and opens OutAudioPlayActivity for the tapped tile.
 * newInstance stores the column id as a string argument. initView parses that id, builds four
 * entries with types 1 to 4 and their drawables, and then hands the list to a TravelAdapter. That
 * adapter's click handler packs the column id and the tile's type into the launch extras.
 */
package com.soldemex.trafficsound.ui.audio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.zenvifen.network.model.response.TravelModelResponse;

import com.soldemex.common.base.BaseLazyFragment;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.audio.presenter.TravelAdapter;

import java.util.ArrayList;
import java.util.List;

public class TravelFragment extends BaseLazyFragment {
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private final List<TravelModelResponse> list = new ArrayList<>();
    /**
     * Stays 0 when no arguments were set; both the id and column_id extras carry this value.
     */
    private int voiceColumnId;

    public static TravelFragment newInstance(String id) {
        TravelFragment spaceFragment = new TravelFragment(); // 创建fragment的对象。
        Bundle bundle = new Bundle();                 // 创建Bundle对象。
        bundle.putString("id", id);    // 存入数据。
        spaceFragment.setArguments(bundle);           // 为Fragment设置数据。
        return spaceFragment;
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null)
            voiceColumnId = Integer.parseInt(getArguments().getString("id"));
        for (int i = 1; i < 5; i++) {
            TravelModelResponse management = new TravelModelResponse();
            management.setType(i);
            list.add(management);
        }
        // Backgrounds are set by index, so this relies on the loop above having added these four
        // entries in order.
        list.get(0).setBackrgound(R.drawable.travel_fifteen);
        list.get(1).setBackrgound(R.drawable.travel_thirty);
        list.get(2).setBackrgound(R.drawable.travel_fouty_five);
        list.get(3).setBackrgound(R.drawable.travel_hour);

        initRecycler();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_travel;
    }

    private void initRecycler() {
        TravelAdapter adapter = new TravelAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", voiceColumnId);
            // type and from_type always match here: entry i was created with type i + 1, so
            // tapping the third tile (i = 2) sends type 3 and from_type 3.
            bundle.putInt("type", list.get(i).getType());
            bundle.putInt("from_type", i + 1);
            bundle.putInt("column_id", voiceColumnId);
            startActivity(new Intent(getActivity(), OutAudioPlayActivity.class).putExtras(bundle));
        });
    }

}
