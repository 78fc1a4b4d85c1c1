/*
 * Adapts a two-level driving guide for an ExpandableListView. Each group is an ExpandFirst, and
 * its children come from that group's second list. Groups and children both go through fillRow,
 * which fills one map_navi_item row with a title and a distance and hides the time field. A group
 * brings its distance as a ready string. For a child, fillRow is given an int length, which is
 * formatted here with DistanceFormatter.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.modle.ExpandListBean;
import com.soldemex.trafficsound.utils.DistanceFormatter;

import java.util.List;

/**
 * The driving guide: one group per road (name and length, with its traffic lights), its child
 * rows the single guide steps on that road.
 */
public class ExpandListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<ExpandListBean.ExpandFirst> groups;

    public ExpandListAdapter(Context context, List<ExpandListBean.ExpandFirst> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getSecondList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getSecondList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are only positions, and child ids repeat from 0 in every group. hasStableIds returns
        // false, so the list does not keep them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ExpandListBean.ExpandFirst group = groups.get(groupPosition);
        // The group's distance is already text in the bean, so it is shown as it is.
        return fillRow(convertView, parent, group.getTitle(), group.getDistanceFirst());
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ExpandListBean.ExpandFirst.ExpandSecond child = groups.get(groupPosition).getSecondList().get(childPosition);
        // The child row shows the step's detail text and its length formatted as a distance.
        return fillRow(convertView, parent, child.getDetail(), DistanceFormatter.formatDistance(child.getLength()));
    }

    private View fillRow(View convertView, ViewGroup parent, String title, String distance) {
        // Group and child rows share one layout, so a recycled view of either kind is refilled the
        // same way.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.map_navi_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(title);
        ((TextView) convertView.findViewById(R.id.tv_distance)).setText(distance);
        // The time field is hidden on every fill, because this shared row layout also carries a
        // duration that the guide does not show.
        convertView.findViewById(R.id.tv_time).setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Guide steps cannot be selected, so tapping a child does nothing.
        return false;
    }
}
