package top.onecity.lxh.framelibrary.flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the child views of a FlowLayout: one view per item, inflated from generateLayout(position)
 * and filled by getView.
 */
public abstract class FlowAdapter<T> {

    protected final Context mContext;
    protected final List<T> mDatas;

    public FlowAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    /**
     * Fills view (inflated from generateLayout(position)) with item.
     */
    protected abstract void getView(T item, View view, int position);

    /**
     * The layout of the item at position.
     */
    protected abstract int generateLayout(int position);

    public int getCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * A filled view for the item at position.
     */
    public View createView(ViewGroup parent, int position) {
        View view = LayoutInflater.from(mContext != null ? mContext : parent.getContext())
                .inflate(generateLayout(position), parent, false);
        getView(mDatas.get(position), view, position);
        return view;
    }
}
