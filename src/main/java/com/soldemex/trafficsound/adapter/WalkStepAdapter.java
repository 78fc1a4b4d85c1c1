/*
 * Shows a list of WalkStep objects in a ListView, filling each row of map_navi_item from one step:
 * the step's instruction text, and its distance and duration turned into display text by
 * DistanceFormatter.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.route.WalkStep;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.utils.DistanceFormatter;

import java.util.List;

/**
 * The steps of a walking route, one row each: the instruction, its length and its duration.
 */
public class WalkStepAdapter extends BaseAdapter {

    private Context context;
    private List<WalkStep> steps;

    public WalkStepAdapter(Context context, List<WalkStep> steps) {
        this.context = context;
        this.steps = steps;
    }

    @Override
    public int getCount() {
        return steps.size();
    }

    @Override
    public Object getItem(int position) {
        return steps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when the ListView has none to recycle. A recycled row keeps
            // its old views, so all three texts are set below on every call, replacing the
            // previous step's values.
            convertView = LayoutInflater.from(context).inflate(R.layout.map_navi_item, parent, false);
        }
        WalkStep step = steps.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(step.getInstruction());
        ((TextView) convertView.findViewById(R.id.tv_distance)).setText(DistanceFormatter.formatDistance((int) step.getDistance()));
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(DistanceFormatter.formatDuration((int) step.getDuration()));
        return convertView;
    }
}
