/*
 * Binds the fragment's preview player view by id when constructed and clears it on unbind. Nulling
 * the target first makes a repeated unbind throw IllegalStateException.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.coverpic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.superplayer.PreviewPlayerView;
import com.soldemex.trafficsound.R;

public class CoverVideoItemFragment_ViewBinding implements Unbinder {

    private CoverVideoItemFragment target;

    public CoverVideoItemFragment_ViewBinding(CoverVideoItemFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks a player view with this id, so the fragment's player field is
        // non-null after binding.
        target.player = Utils.findRequiredViewAsType(source, R.id.fragment_cover_video_playerId, "field 'player'", PreviewPlayerView.class);
    }

    @Override
    public void unbind() {
        CoverVideoItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.player = null;
    }
}
