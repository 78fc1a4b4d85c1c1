/*
 * Builds the preview screen in code: a black frame holding a ViewPager2 and a page counter centred
 * at the top. The selection list and start position are read from the bundle extra. The pager gets
 * an inline adapter that loads each path with Glide into a full-screen image, and a page callback
 * keeps the counter in step.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.preview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Full-screen preview of the pictures picked for an upload, opened on the tapped one; swipe between
 * them, tap to close. The extra "extra_default_bundle" holds the pictures ("state_selection") and
 * the tapped position ("collection_position").
 */
public class MySelectedPreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("extra_default_bundle");
        // A missing bundle or list gives an empty list and a start position of 0; the pager is
        // then empty and the counter reads "1/0".
        ArrayList<PreViewItem> items = bundle != null ? bundle.getParcelableArrayList("state_selection") : null;
        if (items == null) items = new ArrayList<>();
        int position = bundle != null ? bundle.getInt("collection_position") : 0;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager2 pager = new ViewPager2(this);
        root.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // 40 dp converted to pixels and truncated.
        lp.topMargin = (int) (40 * getResources().getDisplayMetrics().density);
        root.addView(indicator, lp);
        setContentView(root);

        // items is reassigned above, so this final copy is what the anonymous adapter and callback
        // capture.
        final ArrayList<PreViewItem> pictures = items;
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A tap on any picture closes the preview.
                image.setOnClickListener(v -> finish());
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The Glide request is tied to the item view, so a recycled page's earlier request
                // is replaced.
                Glide.with(holder.itemView).load(pictures.get(position).getPath()).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return pictures.size();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: the page at position 2 of 5 shows "3/5".
                indicator.setText((position + 1) + "/" + pictures.size());
            }
        });
        pager.setCurrentItem(position, false);
        // Set directly as well, so the counter does not rely on the callback reporting the opening
        // page.
        indicator.setText((position + 1) + "/" + pictures.size());
    }
}
