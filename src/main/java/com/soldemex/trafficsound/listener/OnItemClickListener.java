package com.soldemex.trafficsound.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position, View view);
}
