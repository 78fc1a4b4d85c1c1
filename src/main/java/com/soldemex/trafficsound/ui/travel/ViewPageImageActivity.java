/*
 * Reads a list of picture paths and a start index from the launching intent, then shows one
 * full-screen picture per page in a pager with an "n/total" label. initVariables fills imgPathList
 * and position, and initView builds the pager from them, so both fields must be set before
 * initView runs. Each page loads its picture through ImageLoader with a loading drawable. A tap on
 * any page finishes the screen.
 */
package com.soldemex.trafficsound.ui.travel;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.zenvifen.util.ImageLoader;

import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pictures of "imgPathList" (paths or urls) full screen, starting at "position"; a tap
 * closes it.
 */
public class ViewPageImageActivity extends MutualBaseActivity {

    /**
     * Starts empty so getCount returns 0 and no page is built when the intent carries no list.
     */
    private List<String> imgPathList = new ArrayList<>();
    private int position;

    @Override
    protected void initVariables() {
        super.initVariables();
        Bundle bundle = getIntent().getExtras();
        // Without extras the list stays empty and position stays 0.
        if (bundle == null) return;
        position = bundle.getInt("position");
        // Unchecked cast: the extra must be a serializable list of strings, such as an ArrayList,
        // or this line throws.
        List<String> list = (List<String>) bundle.getSerializable("imgPathList");
        if (list != null) imgPathList = list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_view_page_image);
        ViewPager viewPager = findViewById(R.id.view_pager);
        TextView tvIndex = findViewById(R.id.tv_middle);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgPathList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setBackgroundColor(Color.BLACK);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageLoader.load(imageView, imgPathList.get(position), R.drawable.loading_img_news);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The label is one-based, so the third of five pictures reads "3/5".
                tvIndex.setText((position + 1) + "/" + imgPathList.size());
            }
        });
        // Set directly so the label is correct before any page change is reported.
        tvIndex.setText((position + 1) + "/" + imgPathList.size());
        viewPager.setCurrentItem(position);
    }
}
