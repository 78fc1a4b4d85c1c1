package top.onecity.lxh.baselibrary.adapter.binding;

/**
 * A tap on a whole item of a CommonBindRecyclerAdapter.
 */
public interface OnBindItemClickListener<T> {
    void onClick(T item, int position);
}
