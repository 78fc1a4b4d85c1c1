package top.onecity.lxh.baselibrary.adapter;

/**
 * Picks the layout of a list item; the layout id is also the item's view type.
 */
public interface MultiTypeSupport<T> {
    int getLayoutId(T item, int position);
}
