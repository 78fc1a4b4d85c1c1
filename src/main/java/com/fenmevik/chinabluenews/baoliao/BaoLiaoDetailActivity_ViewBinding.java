/*
 * Binds the activity's loadingLayout field to the required view with id loadingId, looked up in
 * the given source view or in the window's decor view. unbind clears the field, and a second call
 * throws because the target is already gone.
 */
package com.fenmevik.chinabluenews.baoliao;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.soldemex.trafficsound.R;

public class BaoLiaoDetailActivity_ViewBinding implements Unbinder {
    private BaoLiaoDetailActivity target;

    @UiThread
    public BaoLiaoDetailActivity_ViewBinding(BaoLiaoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaoLiaoDetailActivity_ViewBinding(BaoLiaoDetailActivity target, View source) {
        this.target = target;

        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingId, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        BaoLiaoDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingLayout = null;
    }
}
