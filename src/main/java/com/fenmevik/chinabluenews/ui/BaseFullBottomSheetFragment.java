package com.fenmevik.chinabluenews.ui;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet that opens expanded to the height of the screen (less the top offset); behavior is
 * its BottomSheetBehavior once shown.
 */
public class BaseFullBottomSheetFragment extends BottomSheetDialogFragment {

    protected BottomSheetBehavior<View> behavior;
    private int mTopOffset;

    /**
     * Space in px left free above the sheet.
     */
    public void setTopOffset(int topOffset) {
        mTopOffset = topOffset;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        View sheet = getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            params.height = getResources().getDisplayMetrics().heightPixels - mTopOffset;
            sheet.setLayoutParams(params);
            behavior = BottomSheetBehavior.from(sheet);
            behavior.setPeekHeight(params.height);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
