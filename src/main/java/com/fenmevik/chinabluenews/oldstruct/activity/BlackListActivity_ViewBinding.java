/*
 * Wires BlackListActivity's view fields by looking up each id in a source view, which is the
 * window's decor view by default, and assigning the typed result. unbind clears those fields and
 * can run only once.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.tmfmini.sdk.R;

public class BlackListActivity_ViewBinding implements Unbinder {
    private BlackListActivity target;

    public BlackListActivity_ViewBinding(BlackListActivity target) {
        // Binds against the whole window content, so every id must already be in the layout set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public BlackListActivity_ViewBinding(BlackListActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is absent or the view has the wrong type, and the
        // message names the field.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.goBackView = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.go_back_btn, "field 'goBackView'");
        target.loadingLayout = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.activity_black_list_loadingId, "field 'loadingLayout'", LoadingLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.activity_black_list_refreshId, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.activity_black_list_recyclerViewId, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BlackListActivity target = this.target;
        // A second unbind throws instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.goBackView = null;
        target.loadingLayout = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
