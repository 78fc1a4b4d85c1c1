/*
 * Assigns CommentFragmentSmall's three view fields from its inflated layout and sets them back to
 * null on unbind. ButterKnife.bind finds this class from the target class's name.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class CommentFragmentSmall_ViewBinding implements Unbinder {
    private CommentFragmentSmall target;

    public CommentFragmentSmall_ViewBinding(CommentFragmentSmall target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout, and the typed lookups also
        // throw if the view has another class.
        target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.iv_no_comment, "field 'tvNoComment'", ImageView.class);
        target.hotCommentList = Utils.findRequiredViewAsType(source, R.id.hot_comment_list, "field 'hotCommentList'", RecyclerView.class);
        target.commentListView = Utils.findRequiredView(source, R.id.comment_list, "field 'commentListView'");
    }

    @Override
    public void unbind() {
        CommentFragmentSmall target = this.target;
        // The first unbind clears target, so a second unbind throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNoComment = null;
        target.hotCommentList = null;
        target.commentListView = null;
    }
}
