package top.onecity.lxh.baselibrary.adapter.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What the holders of a data-binding list report: item taps (plain, with the inner adapter that
 * was tapped, or with the views a video is to be played in), and that a playing item left the
 * screen.
 */
public interface IBindingItemClickListener<T> {

    void onItemClicked(int position, T item);

    void onItemClicked(int position, T item, RecyclerView.Adapter adapter);

    void onItemClicked(int position, T item, ViewGroup container, ViewGroup clickView);

    void stopPlayer();

    void handlerChildViewDetached(RecyclerView recyclerView, View view);

    /**
     * The adapter of the list the listener serves.
     */
    default void setRecyclerViewAdapter(CommonBindRecyclerAdapter adapter) {
    }
}
