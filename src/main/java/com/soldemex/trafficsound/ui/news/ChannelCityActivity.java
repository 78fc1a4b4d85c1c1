/*
 * Lets the user choose a city column. It takes the current city name and id from the intent
 * extras, shows the name at the top, and lists the other city columns from the presenter in a
 * four-column grid. Tapping a grid city swaps it with the shown city. Leaving by the back icon or
 * the back key returns the shown name and its id.
 */
package com.soldemex.trafficsound.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.zenvifen.network.model.response.CityColumnResponse;

import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.news.adapter.ChannelCityAdapter;
import com.soldemex.trafficsound.ui.news.listener.GetMyChannelListener;
import com.soldemex.trafficsound.ui.news.presenter.GetMyChannelPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChannelCityActivity extends MutualBaseActivity implements GetMyChannelListener {
    private ChannelCityAdapter channelCityAdapter;
    private final List<CityColumnResponse.DataBean> list = new ArrayList<>();
    /**
     * Unmodified copy of the response used to look up ids by name; list is what the grid shows and
     * what gets swapped.
     */
    private final List<CityColumnResponse.DataBean> final_list = new ArrayList<>();
    private String changeCity;
    private int cityId;
    /**
     * Id of the city that was shown before a tap, found by name in final_list; it keeps its last
     * value if no name matches.
     */
    private int selectId;
    private GetMyChannelPresenter getMyChannelPresenter;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_channel_city);
        unbinder = ButterKnife.bind(this);
        initRecycler();
        // Expects the extras "local_city" (name) and "id".
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            changeCity = bundle.getString("local_city");
            cityId = bundle.getInt("id");
        }
        tvLocation.setText(changeCity);
    }

    private void initRecycler() {
        channelCityAdapter = new ChannelCityAdapter(list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(channelCityAdapter);
        // Example: the top shows Beijing (id 1) and the grid holds [Shanghai 2, Wuhan 3]. Tapping
        // position 0 sets selectId to 1, puts Shanghai on top with cityId 2, and appends Beijing.
        // Removing position 0 then leaves [Wuhan, Beijing]. The tapped item is read before it is
        // removed.
        channelCityAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            changeCity = tvLocation.getText().toString();
            for (int i = 0; i < final_list.size(); i++) {
                if (changeCity.equals(final_list.get(i).getName())) {
                    selectId = final_list.get(i).getId();
                }
            }
            tvLocation.setText(list.get(position).getName());
            cityId = list.get(position).getId();
            CityColumnResponse.DataBean dataBean = new CityColumnResponse.DataBean();
            dataBean.setName(changeCity);
            dataBean.setId(selectId);
            list.add(dataBean);
            list.remove(position);
            channelCityAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Uses the presenter created in initVariables.
        getMyChannelPresenter.getColumnCity();

    }


    @OnClick(R.id.back)
    public void clickView(View view) {
        // Only the back view is bound to this handler.
        switch (view.getId()) {
            case R.id.back:
                setResult();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // setResult() already calls finish(); the default back handling then runs.
        setResult();
        super.onBackPressed();
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        getMyChannelPresenter = new GetMyChannelPresenter(this);
    }

    @Override
    public void basicFailure(String errorMessage) {

    }

    @Override
    public void getColumnCitySuccess(CityColumnResponse response) {
        // Both lists are cleared first, so a repeated reply does not duplicate entries.
        list.clear();
        final_list.clear();

        if (response.getData() != null && response.getData().size() > 0) {
            list.addAll(response.getData());
            final_list.addAll(response.getData());
        }
        // Removes the city shown at the top so it does not also appear in the grid.
        for (int i = 0; i < list.size(); i++) {
            if (changeCity.equals(list.get(i).getName())) {
                list.remove(i);
            }
        }
        channelCityAdapter.notifyDataSetChanged();
    }

    private void setResult() {
        changeCity = tvLocation.getText().toString();
        // The result carries the shown name under "change_city" and its id under "id".
        setResult(RESULT_OK, new Intent().putExtra("change_city", changeCity).putExtra("id",cityId));
        finish();
    }
}
