/*
 * Binds the three views that SceneFragment marks with BindView. The constructor finds each by id
 * under the given root view and requires it to be present and of the declared type. unbind clears
 * those fields. Because it also clears its own target, a second call throws IllegalStateException.
 */
package com.soldemex.trafficsound.ui.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.to.aboomy.banner.Banner;
import com.soldemex.trafficsound.R;

public class SceneFragment_ViewBinding implements Unbinder {

    private SceneFragment target;

    public SceneFragment_ViewBinding(SceneFragment target, View source) {
        this.target = target;

        target.sceneBanner = Utils.findRequiredViewAsType(source, R.id.scene_banner, "field 'sceneBanner'", Banner.class);
        target.rvScene = Utils.findRequiredViewAsType(source, R.id.rv_scene, "field 'rvScene'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.scene_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SceneFragment target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sceneBanner = null;
        target.rvScene = null;
        target.refreshLayout = null;
    }

}
