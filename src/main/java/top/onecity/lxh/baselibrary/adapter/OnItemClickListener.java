package top.onecity.lxh.baselibrary.adapter;

/**
 * A tap on the list item at a position.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
