/*
 * Full-screen host for one location's column list. The location name, taken from the launching
 * intent's extras under key_str1, is passed to a new BlueLocationColumnListFragment added to the
 * bluemedia_location container. With no extras the activity finishes at once, and the go_back view
 * also finishes it.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.bluemap;

import android.os.Bundle;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.soldemex.trafficsound.R;

public class BlueMediaLocationActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blue_activity_bluemedia_location);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            BlueLocationColumnListFragment fragment = BlueLocationColumnListFragment.newInstance(bundle.getString("key_str1"));

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.bluemedia_location, fragment)
                    .commit();
        } else {
            finish();
        }

        findViewById(R.id.go_back).setOnClickListener(v -> finish());
    }
}
