package top.onecity.lxh.baselibrary.adapter.binding;

/**
 * Called after an item of a CommonBindRecyclerAdapter was bound, to set up more of its views.
 */
public interface OnBindViewClickListener<T> {
    void onBind(T item, BaseBindRecyclerViewHolder holder, int position);
}
