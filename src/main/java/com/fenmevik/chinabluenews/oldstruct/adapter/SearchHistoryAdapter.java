/*
 * Backs a ListView of search history strings with the list passed in, which it edits in place.
 * getView reuses rows through a ViewHolder stored in the view tag and puts the row's string on the
 * delete button's tag. A delete click reports that string to the callback, removes the first equal
 * entry and refreshes the list. setListInfo replaces the contents in the same list object.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史记录Adapter
 */
public class SearchHistoryAdapter extends BaseAdapter {
    private final ArrayList<String> list;
    private Context context;
    private onDeleteCallBack callBack;
    public SearchHistoryAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        // The list is stored without a copy, so delItem and setListInfo also change the caller's
        // list.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        ViewHolder holder ;
        String s = null;
        // A position past the end leaves s null, and the row shows empty text.
        if (list != null && list.size() > pos) {
            s = list.get(pos);
        }
        if (view != null && view.getTag() != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_search_menu, null);
            holder.txt_title = (TextView) view.findViewById(R.id.txt_title);
            holder.del = (ImageView) view.findViewById(R.id.tv_del);
            view.setTag(holder);
        }

        holder.txt_title.setText(s);
        // The button carries its own string, so the click handler reads the value of the row it
        // currently shows, even after the view is recycled.
        holder.del.setTag(s);
        // The delete listener is attached only when a callback is set, so setCallBack must come
        // before rows are drawn.
        if (callBack != null){
            holder.del.setOnClickListener( v -> {
                if (list != null) {
                    callBack.onDeleteItem((String)v.getTag());
                    delItem((String)v.getTag());
                    notifyDataSetChanged();
                }
            });
        }
        return view;
    }

    /**
     * Removes only the first match; duplicates stay, and a title that is not found changes
     * nothing.
     */
    public void delItem(String title) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(title)) {
                list.remove(i);
                break;
            }
        }
    }

    /**
     * Clears the list first, so passing null leaves it empty.
     */
    public void setListInfo(List<String> lists){
        list.clear();
        if (lists != null) {
            list.addAll(lists);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder {
        TextView txt_title;
        ImageView del;
    }


    public interface onDeleteCallBack{
        void onDeleteItem(String pos);
    }

    public void setCallBack(onDeleteCallBack callBack) {
        this.callBack = callBack;
    }
}
