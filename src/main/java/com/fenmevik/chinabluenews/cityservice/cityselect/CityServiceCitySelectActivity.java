/*
 * getCities always puts a CHOOSE row and the province TITLE row first, then the entries of CITIES
 * that contain the search text. Each edit of the search box rebuilds that list and swaps it into
 * the adapter. Choosing a city goes through the adapter's listener, which stores the name, sets
 * RESULT_OK and finishes. The back arrow finishes without setting a result.
 */
package com.fenmevik.chinabluenews.cityservice.cityselect;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.chinabluenews.base.BaseNoVideoActivity;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

/**
 * Picks the city of the city services: the current city on top, then the cities of the province,
 * filtered by the search text. The choice is kept ("city_service_city") and the page returns
 * RESULT_OK.
 */
@Route(path = "/city_service/city_service_city_select_activity")
public class CityServiceCitySelectActivity extends BaseNoVideoActivity {
    /**
     * Fixed city names in display order. The list always shows them in this order, leaving out
     * those that do not contain the keyword.
     */
    private static final String[] CITIES = {"杭州", "宁波", "温州", "嘉兴", "湖州", "绍兴", "金华", "衢州", "舟山", "台州", "丽水"};

    @BindView(R.id.back_arrow)
    ImageView backArrow;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private CitySelectAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_service_city_select);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The empty keyword matches every city, since any string contains "", so the first list
        // shows all eleven.
        mAdapter = new CitySelectAdapter(this, getCities(""));
        // The preference is written before setResult and finish, so it is already stored when this
        // page closes.
        mAdapter.setOnItemAddListener(cityName -> {
            SharePreferencesUtils.setString(this, "city_service_city", cityName);
            setResult(RESULT_OK);
            finish();
        });
        recyclerView.setAdapter(mAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so that stray spaces don't block matches. For example, " 州" trims to "州"
                // and keeps 杭州, 温州, 湖州, 衢州 and 台州.
                mAdapter.setData(getCities(s.toString().trim()));
                // A full notify is used because the whole list, including its row count, is
                // replaced.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private List<CityItem> getCities(String keyword) {
        List<CityItem> list = new ArrayList<>();
        // The CHOOSE and TITLE rows are added even when no city matches, so a search with no hits
        // still shows two rows.
        list.add(new CityItem("", CityEnum.CHOOSE));
        list.add(new CityItem("浙江省", CityEnum.TITLE));
        for (String city : CITIES) {
            // A plain substring test on the Chinese names.
            if (city.contains(keyword)) {
                list.add(new CityItem(city, CityEnum.ITEM));
            }
        }
        return list;
    }

    @OnClick(R.id.back_arrow)
    public void onViewClicked(View view) {
        finish();
    }
}
