/*
 * Callback for a tapped list row, receiving the row's position and the tapped view.
 */
package com.soldemex.trafficsound.listener;

import android.view.View;

public interface OnItemClickListener2 {
    void onItemClick(int position, View view);
}
