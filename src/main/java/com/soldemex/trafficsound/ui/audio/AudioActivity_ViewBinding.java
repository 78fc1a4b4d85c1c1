/*
 * Connects AudioActivity to its layout: the constructor finds the three bound views and the two
 * clickable rows, assigns the views to the activity's fields and sends clicks on both rows to
 * clickView, and unbind undoes all of it.
 */
package com.soldemex.trafficsound.ui.audio;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soldemex.trafficsound.R;

public class AudioActivity_ViewBinding implements Unbinder {
    private AudioActivity target;

    private View viewRlBack;
    private View viewRlPlaying;

    public AudioActivity_ViewBinding(AudioActivity target) {
        // Searches the activity's whole window, so setContentView must already have run, as it
        // does in initView before binding.
        this(target, target.getWindow().getDecorView());
    }

    public AudioActivity_ViewBinding(final AudioActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.idol_tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.idol_ban_viewPager, "field 'viewPager'", ViewPager.class);
        target.ivPlaying = Utils.findRequiredViewAsType(source, R.id.iv_playing, "field 'ivPlaying'", ImageView.class);
        viewRlBack = Utils.findRequiredView(source, R.id.rl_back, "method 'clickView'");
        // Rapid repeat taps are debounced before they reach clickView.
        viewRlBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });
        viewRlPlaying = Utils.findRequiredView(source, R.id.rl_playing, "method 'clickView'");
        viewRlPlaying.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AudioActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.ivPlaying = null;


        // Removing the listeners drops the views' references back to the activity.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewRlPlaying.setOnClickListener(null);
        viewRlPlaying = null;
    }
}
