/*
 * Turns a transit route's BusStep list into list rows and renders each one. Bus and railway rows
 * can expand in place to list their stations. The constructor flattens the route into
 * SchemeBusStep entries, with a start entry first and an end entry last. getView picks each row's
 * look from the entry's position and flags, and ArrowClick toggles the station list inside the
 * same row. Expansion state lives in the recycled view holder, so every bind resets it and a row
 * scrolled out and back shows collapsed.
 */
package com.soldemex.trafficsound.adapter.myadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RailwayStationItem;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.modle.SchemeBusStep;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BusSegmentListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Flattened rows. Index 0 is always the start entry and the last index is always the end
     * entry, which getView relies on to recognise them by position.
     */
    private List<SchemeBusStep> steps = new ArrayList<SchemeBusStep>();
    /**
     * Formats first and last bus times as 24-hour hours and minutes, such as 06:30.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public BusSegmentListAdapter(Context context, List<BusStep> roadWays) {
        this.context = context;
        // An entry with a null step marks the start row. With an empty route the list holds just
        // this entry and the end entry, two rows.
        SchemeBusStep start = new SchemeBusStep(null);
        start.setStart(true);
        steps.add(start);
        // One BusStep can produce up to four rows, in the order walk, bus, railway, taxi, one for
        // each segment that is present.
        for (BusStep busStep : roadWays) {
            // Walks of zero distance are dropped, so a step whose only segment is a zero-length
            // walk adds no row.
            if (busStep.getWalk() != null && busStep.getWalk().getDistance() > 0) {
                SchemeBusStep temp = new SchemeBusStep(busStep);
                temp.setWalk(true);
                steps.add(temp);
            }
            if (busStep.getBusLine() != null) {
                SchemeBusStep temp = new SchemeBusStep(busStep);
                temp.setBus(true);
                steps.add(temp);
            }
            if (busStep.getRailway() != null) {
                SchemeBusStep temp = new SchemeBusStep(busStep);
                temp.setRailway(true);
                steps.add(temp);
            }
            if (busStep.getTaxi() != null) {
                SchemeBusStep temp = new SchemeBusStep(busStep);
                temp.setTaxi(true);
                steps.add(temp);
            }
        }
        SchemeBusStep end = new SchemeBusStep(null);
        end.setEnd(true);
        steps.add(end);
    }

    @Override
    public int getCount() {
        return steps.size();
    }

    @Override
    public Object getItem(int arg0) {
        return steps.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    /**
     * Reuses convertView through the holder kept in its tag, then fills the row by branch: first
     * row, last row, then the middle kinds in the order walk, bus, railway, taxi.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        SegmentViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new SegmentViewHolder();
            convertView = View.inflate(context, R.layout.item_bus_segment, null);
            viewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.bus_item);
            viewHolder.lineNameView = (TextView) convertView.findViewById(R.id.bus_line_name);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.bus_time);
            viewHolder.dirIcon = (ImageView) convertView.findViewById(R.id.bus_dir_icon);
            viewHolder.stationNumView = (TextView) convertView.findViewById(R.id.bus_station_num);
            viewHolder.expandImage = (ImageView) convertView.findViewById(R.id.bus_expand_image);
            viewHolder.dirIconUp = (ImageView) convertView.findViewById(R.id.bus_dir_icon_up);
            viewHolder.dirIconDown = (ImageView) convertView.findViewById(R.id.bus_dir_icon_down);
            viewHolder.splitLine = (ImageView) convertView.findViewById(R.id.bus_seg_split_line);
            viewHolder.expandContent = (LinearLayout) convertView.findViewById(R.id.expand_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SegmentViewHolder) convertView.getTag();
        }

        SchemeBusStep step = steps.get(position);
        // A recycled row may still carry the previous row's expanded stations, arrow and click
        // listener, so all of them are reset before the branch sets its own.
        viewHolder.expanded = false;
        viewHolder.expandImage.setImageResource(R.drawable.down);
        viewHolder.expandContent.removeAllViews();
        viewHolder.splitLine.setVisibility(View.VISIBLE);
        viewHolder.itemLayout.setOnClickListener(null);

        // Position, not the start flag, selects the start row. The up connector is hidden so the
        // route line begins here.
        if (position == 0) {
            viewHolder.dirIcon.setImageResource(R.drawable.dir_start);
            viewHolder.lineNameView.setText("出发");
            viewHolder.timeView.setVisibility(View.GONE);
            viewHolder.dirIconUp.setVisibility(View.INVISIBLE);
            viewHolder.dirIconDown.setVisibility(View.VISIBLE);
            viewHolder.splitLine.setVisibility(View.GONE);
            viewHolder.stationNumView.setVisibility(View.GONE);
            viewHolder.expandImage.setVisibility(View.GONE);
        } else if (position == steps.size() - 1) {
            // The end row hides its down connector so the line ends here, and it keeps the split
            // line made visible above.
            viewHolder.dirIcon.setImageResource(R.drawable.dir_end);
            viewHolder.lineNameView.setText("到达终点");
            viewHolder.timeView.setVisibility(View.GONE);
            viewHolder.dirIconUp.setVisibility(View.VISIBLE);
            viewHolder.dirIconDown.setVisibility(View.INVISIBLE);
            viewHolder.stationNumView.setVisibility(View.INVISIBLE);
            viewHolder.expandImage.setVisibility(View.INVISIBLE);
        } else if (step.isWalk() && step.getWalk() != null && step.getWalk().getDistance() > 0) {
            // The distance is truncated to whole meters for display, so 152.8 becomes 152.
            viewHolder.dirIcon.setImageResource(R.drawable.dir13);
            viewHolder.dirIconUp.setVisibility(View.VISIBLE);
            viewHolder.dirIconDown.setVisibility(View.VISIBLE);
            viewHolder.lineNameView.setText("步行" + ((int) step.getWalk().getDistance()) + "米");
            viewHolder.timeView.setVisibility(View.GONE);
            viewHolder.stationNumView.setVisibility(View.GONE);
            viewHolder.expandImage.setVisibility(View.GONE);
        } else if (step.isBus() && step.getBusLines().size() > 0) {
            // Only the first of the step's bus lines is shown.
            viewHolder.dirIcon.setImageResource(R.drawable.dir14);
            viewHolder.dirIconUp.setVisibility(View.VISIBLE);
            viewHolder.dirIconDown.setVisibility(View.VISIBLE);
            viewHolder.lineNameView.setText(step.getBusLines().get(0).getBusLineName());
            viewHolder.timeView.setVisibility(View.VISIBLE);
            Date startTime = step.getBusLines().get(0).getFirstBusTime();
            Date endTime = step.getBusLines().get(0).getLastBusTime();
            // When either service time is missing, both time slots are left blank rather than
            // showing just one.
            if (startTime == null || endTime == null) {
                viewHolder.timeView.setText("线路 首班  末班 ");
            } else {
                viewHolder.timeView.setText("线路 首班 " + timeFormat.format(startTime) + " 末班 " + timeFormat.format(endTime));
            }
            viewHolder.stationNumView.setVisibility(View.VISIBLE);
            // The stop count is the pass-through stations plus one, so 3 intermediate stops show
            // as 4.
            viewHolder.stationNumView.setText((step.getBusLines().get(0).getPassStationNum() + 1) + "站");
            viewHolder.expandImage.setVisibility(View.VISIBLE);
            // The row position is stored as the layout's tag, and ArrowClick reads it back at
            // click time to fetch the step.
            ArrowClick arrowClick = new ArrowClick(viewHolder, step);
            viewHolder.itemLayout.setTag(position);
            viewHolder.itemLayout.setOnClickListener(arrowClick);
        } else if (step.isRailway() && step.getRailway() != null) {
            // Counted the same way as buses: via stops plus one.
            viewHolder.dirIcon.setImageResource(R.drawable.dir16);
            viewHolder.dirIconUp.setVisibility(View.VISIBLE);
            viewHolder.dirIconDown.setVisibility(View.VISIBLE);
            viewHolder.lineNameView.setText(step.getRailway().getName());
            viewHolder.timeView.setVisibility(View.GONE);
            viewHolder.stationNumView.setVisibility(View.VISIBLE);
            viewHolder.stationNumView.setText((step.getRailway().getViastops().size() + 1) + "站");
            viewHolder.expandImage.setVisibility(View.VISIBLE);
            ArrowClick arrowClick = new ArrowClick(viewHolder, step);
            viewHolder.itemLayout.setTag(position);
            viewHolder.itemLayout.setOnClickListener(arrowClick);
        } else if (step.isTaxi() && step.getTaxi() != null) {
            // Taxi rows reuse the bus icon and never expand.
            viewHolder.dirIcon.setImageResource(R.drawable.dir14);
            viewHolder.dirIconUp.setVisibility(View.VISIBLE);
            viewHolder.dirIconDown.setVisibility(View.VISIBLE);
            viewHolder.lineNameView.setText("打车到终点");
            viewHolder.timeView.setVisibility(View.GONE);
            viewHolder.stationNumView.setVisibility(View.GONE);
            viewHolder.expandImage.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the row's child views. expanded records whether expandContent currently shows station
     * rows for this row.
     */
    private class SegmentViewHolder {
        TextView lineNameView;
        TextView timeView;
        ImageView dirIcon;
        TextView stationNumView;
        ImageView expandImage;
        ImageView dirIconUp;
        ImageView dirIconDown;
        ImageView splitLine;
        LinearLayout expandContent;
        public RelativeLayout itemLayout;
        boolean expanded = false;
    }

    /**
     * Inserts a colon after the first two characters, so "0830" gives "08:30". Input shorter than
     * two characters makes substring throw.
     */
    public static String formatHourMinute(String time) {
        return time.substring(0, 2) + ":" + time.substring(2, time.length());
    }

    /**
     * Toggles the station list for one bus or railway row. holder is fixed for each listener,
     * while the step is looked up again from the tag on every click.
     */
    private class ArrowClick implements View.OnClickListener {

        private SegmentViewHolder holder;
        private SchemeBusStep step;

        public ArrowClick(SegmentViewHolder holder, SchemeBusStep step) {
            super();
            this.holder = holder;
            this.step = step;
        }

        @Override
        public void onClick(View v) {
            // getView set the tag to the row position, so the string round-trip yields that int.
            int position = Integer.parseInt(String.valueOf(v.getTag()));
            step = steps.get(position);
            if (step.isBus()) {
                // Expanding appends the departure station, every pass station and then the arrival
                // station, each as an inflated child row. Collapsing removes them all and flips
                // the arrow back.
                if (!holder.expanded) {
                    holder.expanded = true;
                    holder.expandImage.setImageResource(R.drawable.up);
                    this.addStationView(step.getBusLine().getDepartureBusStation());
                    for (BusStationItem item : step.getBusLine().getPassStations()) {
                        this.addStationView(item);
                    }
                    this.addStationView(step.getBusLine().getArrivalBusStation());
                } else {
                    holder.expanded = false;
                    holder.expandImage.setImageResource(R.drawable.down);
                    holder.expandContent.removeAllViews();
                }
            } else if (step.isRailway()) {
                // Railway stops use the same toggle, going through the RailwayStationItem overload
                // so each stop's time is shown.
                if (!holder.expanded) {
                    holder.expanded = true;
                    holder.expandImage.setImageResource(R.drawable.up);
                    this.addStationView(step.getRailway().getDeparturestop());
                    for (RailwayStationItem item : step.getRailway().getViastops()) {
                        this.addStationView(item);
                    }
                    this.addStationView(step.getRailway().getArrivalstop());
                } else {
                    holder.expanded = false;
                    holder.expandImage.setImageResource(R.drawable.down);
                    holder.expandContent.removeAllViews();
                }
            }
        }

        /**
         * Adds one child row naming a bus station to the holder's expanded area.
         */
        private void addStationView(BusStationItem item) {
            LinearLayout stationView = (LinearLayout) View.inflate(context, R.layout.item_bus_segment_ex, null);
            TextView titleView = (TextView) stationView.findViewById(R.id.bus_line_station_name);
            titleView.setText(item.getBusStationName());
            holder.expandContent.addView(stationView);
        }

        private void addStationView(RailwayStationItem item) {
            LinearLayout stationView = (LinearLayout) View.inflate(context, R.layout.item_bus_segment_ex, null);
            TextView titleView = (TextView) stationView.findViewById(R.id.bus_line_station_name);
            // The item time goes through formatHourMinute, so it must be at least two characters
            // long.
            titleView.setText(item.getName() + " " + formatHourMinute(item.getTime()));
            holder.expandContent.addView(stationView);
        }
    }
}
