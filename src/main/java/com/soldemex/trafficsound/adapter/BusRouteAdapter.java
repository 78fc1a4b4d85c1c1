/*
 * Lists the plans of a bus route search, using the path list taken from the result when the
 * adapter is made. getView reuses a map_navi_item row and builds its title from the plan's steps.
 * It formats the length and duration with DistanceFormatter. It then sets a click listener that
 * hands the whole BusPath to BusDetailActivity.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.map.BusDetailActivity;
import com.soldemex.trafficsound.utils.DistanceFormatter;

import java.util.List;

/**
 * One row per bus plan of a route search: the lines it rides ("12路 > 3路"), its length and its
 * duration. A tap opens the plan's segments in BusDetailActivity.
 */
public class BusRouteAdapter extends BaseAdapter {

    private Context context;
    private List<BusPath> paths;

    public BusRouteAdapter(Context context, BusRouteResult result) {
        this.context = context;
        this.paths = result.getPaths();
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.map_navi_item, parent, false);
        }
        final BusPath path = paths.get(position);
        StringBuilder lines = new StringBuilder();
        for (BusStep step : path.getSteps()) {
            // A step with no bus line adds nothing. The separator goes in only once text exists,
            // so the title never starts or ends with " > ".
            if (step.getBusLine() == null) continue;
            if (lines.length() > 0) lines.append(" > ");
            String name = step.getBusLine().getBusLineName();
            // A line name is cut at its first "(": "12路(A--B)" becomes "12路", while a name without
            // one is kept whole.
            lines.append(name.contains("(") ? name.substring(0, name.indexOf("(")) : name);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(lines);
        ((TextView) convertView.findViewById(R.id.tv_distance)).setText(DistanceFormatter.formatDistance((int) path.getDistance()));
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(DistanceFormatter.formatDuration((int) path.getDuration()));
        // The listener is set again on every bind and captures the path of this position. A
        // recycled row therefore always opens the plan it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BusDetailActivity.class);
                // The BusPath goes along as a parcelable extra under "bus_path".
                intent.putExtra("bus_path", path);
                // NEW_TASK is added because the context may not be an activity, and starting an
                // activity from a non-activity context needs this flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
