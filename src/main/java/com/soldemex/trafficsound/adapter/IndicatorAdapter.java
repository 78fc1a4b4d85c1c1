/*
 * Draws a row of indicator dots, one for each entry in states: blue for true and gray for false.
 * The list is kept by reference, not copied. Its size is the item count, and a change to it shows
 * once the adapter is notified.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldemex.trafficsound.R;

import java.util.List;

public class IndicatorAdapter extends BaseRecycleViewAdapter {
    private List<Boolean> states;

    public IndicatorAdapter(Context context, List<Boolean> states) {
        super(context);
        this.states = states;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CircleViewHolder(inflateItemView(parent, R.layout.textview_circle));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CircleViewHolder viewHolder = (CircleViewHolder) holder;
        viewHolder.bindData();
    }

    @Override
    public int getItemCount() {
        return states.size();
    }

    class CircleViewHolder extends RecyclerView.ViewHolder {
        int position;
        @BindView(R.id.tv_circle)
        TextView tvCircle;

        public CircleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        void bindData() {
            // The index comes from the holder's layout position, not the bind argument. Example:
            // states [true, false, false] gives a blue first dot and gray second and third dots.
            position = getLayoutPosition();
            if (states.get(position)){
                tvCircle.setBackgroundResource(R.drawable.blue_circle);
            }else {
                tvCircle.setBackgroundResource(R.drawable.gray_circle);
            }
        }
    }

}
