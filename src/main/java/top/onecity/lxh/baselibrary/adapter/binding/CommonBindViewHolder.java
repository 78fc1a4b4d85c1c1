package top.onecity.lxh.baselibrary.adapter.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holder that inflates its item layout with data binding. A tap on the item is reported to the
 * IBindingItemClickListener.
 */
public abstract class CommonBindViewHolder<T, B extends ViewDataBinding> extends BaseBindRecyclerViewHolder<T> {

    public B mHolderBinding;
    protected IBindingItemClickListener mIBindingItemClickListener;

    public CommonBindViewHolder(ViewGroup parent, int layoutId) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false).getRoot());
        mHolderBinding = DataBindingUtil.getBinding(itemView);
        super.mHolderBinding = mHolderBinding;
    }

    public void setBindingItemClickListener(IBindingItemClickListener listener) {
        mIBindingItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(T item, int position) {
        itemView.setOnClickListener(v -> onBindViewClicked(position, item));
    }

    @SuppressWarnings("unchecked")
    protected void onBindViewClicked(int position, Object item) {
        if (mIBindingItemClickListener != null) {
            mIBindingItemClickListener.onItemClicked(position, item);
        }
    }

    /**
     * A tap that plays a video inside the item: container is where the player goes.
     */
    @SuppressWarnings("unchecked")
    protected void onBindViewClicked(int position, Object item, ViewGroup container, ViewGroup clickView) {
        if (mIBindingItemClickListener != null) {
            mIBindingItemClickListener.onItemClicked(position, item, container, clickView);
        }
    }
}
