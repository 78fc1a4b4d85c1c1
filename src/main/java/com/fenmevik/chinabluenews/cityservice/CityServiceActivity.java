/*
 * Registered with ARouter under a city-service path, this screen inflates a layout with a
 * fragment_lay container and places a new CityServiceFragment in it; that fragment does all the
 * loading and display.
 */
package com.fenmevik.chinabluenews.cityservice;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.cityservice.mainpage.CityServiceFragment;
import com.soldemex.trafficsound.R;

@Route(path = "/city_service/city_service_fragment")
public class CityServiceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_serivce);

        CityServiceFragment fragment = new CityServiceFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_lay, fragment).commit();
    }


}
