/*
 * Serves a fixed list of fragments to a ViewPager. Page n is the list's nth fragment, and the page
 * count is the list's size, so the list must not be null.
 */
package com.soldemex.trafficsound.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragAdapter extends FragmentPagerAdapter{
	private List<Fragment> fragments;
	public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override  
    public Fragment getItem(int position) { 
		return fragments.get(position);
    }  
  
    @Override  
    public int getCount() {  
        return  fragments.size();
    }  

}
