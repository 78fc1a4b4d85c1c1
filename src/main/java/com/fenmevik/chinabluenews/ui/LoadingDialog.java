/*
 * A dialog fragment, reachable by its ARouter path, whose only content is an animating
 * IosIndicatorView on a transparent window. It cannot be cancelled by the user, and isShowing lets
 * callers check its state before showing or dismissing it again.
 */
package com.fenmevik.chinabluenews.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * A spinner over the page while a request runs; the back key does not close it.
 */
@Route(path = "/app/common_loading_dialog_fragment")
public class LoadingDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With this set, neither the back key nor a touch outside closes it; only a dismiss call
        // does.
        setCancelable(false);
        // The dialog or its window can be null, so the background is cleared only when both exist.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        IosIndicatorView indicatorView = new IosIndicatorView(getContext());
        // Animation starts at once; the indicator cancels it itself when it is detached as the
        // dialog goes away.
        indicatorView.startAnimation();
        return indicatorView;
    }

    public boolean isShowing() {
        // False before the dialog has been created.
        return getDialog() != null && getDialog().isShowing();
    }
}
