/*
 * Builds a swipeable guide screen from four image resources, with one indicator dot per image
 * under the pager. initView inflates the layout, binds its views, creates the dots, and sets a
 * pager adapter that makes a GifImageView for each page and records each live page view by
 * position in registeredViews. On each page change, setCurDot moves the enabled state to the new
 * dot, stops the animation of the page being left and restarts the animation of the new page.
 * initView must run before any page change, because setCurDot reads the dots and registered views
 * it sets up.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xinlan.utilstools.ScreemUtils;
import com.soldemex.trafficsound.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class UserGuideFragment {

    @BindView(R.id.viewpager_launcher)
    ViewPager viewpagerLauncher;
    @BindView(R.id.ll_bottom_view)
    LinearLayout ll_bottom_view;

    /**
     * Resource ids shown by the pager, filled from image_res in initView; its size is the page
     * count.
     */
    private List<Integer> list = new ArrayList<>();

    // gif 加载资源
    private int[] image_res = {
            R.mipmap.ic_one,
            R.mipmap.ic_two,
            R.mipmap.ic_three,
            R.mipmap.ic_four,
    };
    /**
     * Weak references to page views keyed by position, added in instantiateItem and removed in
     * destroyItem, so setCurDot can reach the views of the current and previous pages.
     */
    private SparseArray<WeakReference<View>> registeredViews = new SparseArray<>();

    /**
     * Position whose dot is enabled; setCurDot compares the new position against it and updates it
     * after a change.
     */
    private int currentIndex = 0;

    public static UserGuideFragment newInstance() {
        return new UserGuideFragment();
    }

    public View initView(LayoutInflater inflater, Activity activity) {
        View view = inflater.inflate(R.layout.fragment_user_guide, null);
        ButterKnife.bind(this, view);
        for (int res : image_res) {
            // 设置圆点
            View dot = new View(activity);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            // Each dot is 10 dp square with a 4 dp left margin; the right and bottom margins, 6
            // and 12, are in raw pixels.
            params.width = ScreemUtils.dip2px(10.0f);
            params.height = ScreemUtils.dip2px(10.0f);
            params.setMargins(ScreemUtils.dip2px(4.0f), 0, 6, 12);
            dot.setBackground(activity.getResources().getDrawable(R.drawable.select_user_guide_status));
            // All dots start disabled; the enabled state marks the current page's dot.
            dot.setEnabled(false);
            ll_bottom_view.addView(dot, params);

            list.add(res);
        }
        currentIndex = 0;
        // Enables the first dot directly so it shows before any page change.
        ll_bottom_view.getChildAt(0).setEnabled(true);
        viewpagerLauncher.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                GifImageView imageView = new GifImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(new RelativeLayout.LayoutParams(
                        ViewGroup.MarginLayoutParams.MATCH_PARENT,
                        ViewGroup.MarginLayoutParams.MATCH_PARENT));
                imageView.setImageResource(list.get(position));
                container.addView(imageView);
                if (registeredViews != null) {
                    WeakReference<View> mWeakTabItem = new WeakReference<View>(imageView);
                    registeredViews.put(position, mWeakTabItem);
                }
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
                if (registeredViews != null) {
                    registeredViews.remove(position);
                }
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });

        viewpagerLauncher.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Posted so it runs after the pager has created its first page; with posi and currentIndex
        // both 0, this is the first-load case that starts page 0's animation.
        view.post(() -> setCurDot(0));

        return view;
    }

    private void setCurDot(int posi) {
        if (posi < 0 || posi > image_res.length) {
            return;
        }
        try {
            // firstLoad is true only for position 0 while currentIndex is also 0. It lets the
            // first page be set up even though the position has not changed, and it skips
            // disabling and stopping a previous page.
            boolean firstLoad = posi == currentIndex && posi == 0;
            if (currentIndex != posi || firstLoad) {
                if (!firstLoad) {
                    ll_bottom_view.getChildAt(currentIndex).setEnabled(false);
                }
                ll_bottom_view.getChildAt(posi).setEnabled(true);

                GifImageView old = (GifImageView) registeredViews.get(currentIndex).get();
                GifImageView gif = (GifImageView) registeredViews.get(posi).get();

                if(!firstLoad) {
                    // The resource value, read as a string, is checked for a .gif ending to tell
                    // animated images from still ones.
                    boolean oldIsGif = old.getContext().getResources().getString(list.get(currentIndex)).endsWith(".gif");
                    Drawable oldGifD = old.getDrawable();
                    if (oldIsGif && oldGifD instanceof GifDrawable) {
                        GifDrawable oldGif = (GifDrawable) oldGifD;
                        if (oldGif.isRunning()) {
                            oldGif.stop();
                        }
                    }
                }
                boolean isGif = gif.getContext().getResources().getString(list.get(posi)).endsWith(".gif");
                Drawable gifD = gif.getDrawable();
                if (isGif && gifD instanceof GifDrawable) {
                    GifDrawable imageFtGif = (GifDrawable) gifD;
                    // Sets the loop count to 0xFFFF and restarts from the first frame. Example:
                    // swiping from page 0 to 1 disables dot 0, enables dot 1, stops page 0's gif
                    // if it is running and restarts page 1's gif.
                    imageFtGif.setLoopCount(0xFFFF);
                    imageFtGif.reset();
                }
            }
            // Reached only without an exception; if a step above throws, for example because a
            // page view is no longer registered, currentIndex keeps its previous value.
            currentIndex = posi;
        } catch (Exception e) {
        }
    }
}
