/*
 * Fills CommentFragment's empty image, RecyclerView and list container from the inflated view, and
 * releases them again in unbind. ButterKnife.bind reaches this class through the target class's
 * name.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class CommentFragment_ViewBinding implements Unbinder {
    private CommentFragment target;

    public CommentFragment_ViewBinding(CommentFragment target, View source) {
        this.target = target;

        // Throws if any of the three ids is absent, or if the typed views are of a different
        // class.
        target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.iv_no_comment, "field 'tvNoComment'", ImageView.class);
        target.hotCommentList = Utils.findRequiredViewAsType(source, R.id.hot_comment_list, "field 'hotCommentList'", RecyclerView.class);
        target.commentListView = Utils.findRequiredView(source, R.id.comment_list, "field 'commentListView'");
    }

    @Override
    public void unbind() {
        CommentFragment target = this.target;
        // Guards against a repeat unbind: once target has been cleared, any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNoComment = null;
        target.hotCommentList = null;
        target.commentListView = null;
    }
}
