/*
 * Links the activity's tabLayout and viewPager2 fields to their views by id, and clears both
 * fields again on unbind.
 */
package com.fenmevik.chinabluenews.interaction;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.soldemex.trafficsound.R;

public class ActivityListActivity_ViewBinding implements Unbinder {
    private ActivityListActivity target;


    public ActivityListActivity_ViewBinding(ActivityListActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityListActivity_ViewBinding(ActivityListActivity target, View source) {
        this.target = target;

        // Throws if a view is missing or of the wrong type; the quoted field name appears in the
        // error.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_activity_list_tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.activity_activity_list_viewpager2, "field 'viewPager2'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        ActivityListActivity target = this.target;
        // A second unbind fails because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.tabLayout = null;
        target.viewPager2 = null;
    }
}
