package top.onecity.lxh.baselibrary.adapter.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a CommonBindRecyclerAdapter; mHolderBinding is the item's binding when it has one.
 */
public abstract class BaseBindRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    public ViewDataBinding mHolderBinding;

    public BaseBindRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBindViewHolder(T item, int position);
}
