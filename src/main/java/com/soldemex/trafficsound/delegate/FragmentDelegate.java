package com.soldemex.trafficsound.delegate;

import android.support.v4.app.Fragment;

/**
 * The fragment a fragment-scoped injection is for.
 */
public class FragmentDelegate {

    private final Fragment fragment;

    public FragmentDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
