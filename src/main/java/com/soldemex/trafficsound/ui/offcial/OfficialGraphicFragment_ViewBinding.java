/*
 * Binds and releases the fragment's two views. The constructor looks up the recycler and refresh
 * layout by id and assigns them to the target, and unbind sets them and the stored target to null.
 */
package com.soldemex.trafficsound.ui.offcial;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

public class OfficialGraphicFragment_ViewBinding implements Unbinder {
    private OfficialGraphicFragment target;

    public OfficialGraphicFragment_ViewBinding(OfficialGraphicFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.whole_recycler, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.whole_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OfficialGraphicFragment target = this.target;
        // A second unbind throws, because the first one cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
