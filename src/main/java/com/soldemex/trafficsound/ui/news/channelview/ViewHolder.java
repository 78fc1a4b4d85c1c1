/*
 * Base class that keeps the View passed at construction in a final field for subclasses.
 */
package com.soldemex.trafficsound.ui.news.channelview;

import android.view.View;

public abstract class ViewHolder {
    final View itemView;
    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

}
