/*
 * Shows a list of strings as toggleable checkboxes and remembers the checked positions in a
 * SparseBooleanArray. Because of that record, a recycled row shows the right state when it is
 * bound again. Each tap stores the new state and recolours the text, white when checked. It then
 * notifies the optional listener with the tapped position.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.map.EasySearchActivity;

import java.util.ArrayList;
import java.util.List;

 public class SearchThingsAdapter extends RecyclerView.Adapter<SearchThingsAdapter.ViewHolder> {


    private OnItemClickListener2 listener;
    private List<String> items = new ArrayList<>();
    /**
     * Positions never stored read as false, so every item starts unchecked.
     */
    private final SparseBooleanArray checkedPositions = new SparseBooleanArray();
    private  Context context;
    /**
     * Takes the search activity but keeps it only as a Context, for inflation and colours.
     */
    public SearchThingsAdapter(EasySearchActivity context, List<String> items) {

        this.items = items;
        this.context=context;
    }

    public void setOnItemClickListener(SearchThingsAdapter.OnItemClickListener2 listener) {


        this.listener = listener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_things, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // String concatenation turns a null item into the text "null" instead of throwing.
        holder.checkBox.setText(""+items.get(position));
        boolean checked = checkedPositions.get(position);
        holder.checkBox.setChecked(checked);
        // Text colour follows the stored state: white when checked, `userInfo_font` otherwise.
        holder.checkBox.setTextColor(context.getResources().getColor(checked ? R.color.white : R.color.userInfo_font));
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view is the `bt_text` checkbox itself, and `findViewById` matches a
                // view's own id, so this returns that same box.
                CheckBox checkBox=(CheckBox) view.findViewById(R.id.bt_text);
                // By the time `onClick` runs the box has already toggled, so `isChecked` is the
                // new state.
                checkedPositions.put(position, checkBox.isChecked());
                if (checkBox.isChecked()){
                    checkBox.setTextColor(context.getResources().getColor(R.color.white));
                }else {


                    checkBox.setTextColor(context.getResources().getColor(R.color.userInfo_font));
                }
                // The listener is optional; taps still update state and colour without it.
                if (listener != null) {
                    listener.onItemClick(view, position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public  static class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;

        public ViewHolder(View view) {
            super(view);
            checkBox= (CheckBox) view.findViewById(R.id.bt_text);
        }

    }


    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

}
