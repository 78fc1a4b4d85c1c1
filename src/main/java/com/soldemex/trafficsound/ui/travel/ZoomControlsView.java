/*
 * A vertical white strip with a "+" button above a "-" button, each a 40 dp square text view. A
 * click animates the zoom of the MapView passed to setMapView by one step. Until setMapView is
 * called, the buttons do nothing.
 */
package com.soldemex.trafficsound.ui.travel;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.soldemex.common.util.DimensionUtil;

/**
 * The map's own zoom buttons: "+" zooms in, "-" zooms out the map given by setMapView.
 */
public class ZoomControlsView extends LinearLayout {

    /**
     * Read at click time, so it can be set any time after the view is inflated.
     */
    private MapView mapView;

    public ZoomControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        addButton("+", true);
        addButton("-", false);
    }

    private void addButton(String text, boolean zoomIn) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(22);
        button.setTextColor(Color.parseColor("#333333"));
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(v -> {
            if (mapView == null) return;
            mapView.getMap().animateMapStatus(zoomIn ? MapStatusUpdateFactory.zoomIn() : MapStatusUpdateFactory.zoomOut());
        });
        // Both width and height are 40 dp converted to pixels, giving square buttons.
        addView(button, DimensionUtil.dp2px(40), DimensionUtil.dp2px(40));
    }

    public void setMapView(MapView mapView) {
        this.mapView = mapView;
    }
}
