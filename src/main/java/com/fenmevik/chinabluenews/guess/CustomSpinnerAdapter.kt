package com.fenmevik.chinabluenews.guess

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * The points a user can stake on a guess ("100积分"...); selectedPos is the chosen entry, shown
 * highlighted in the drop-down.
 */
class CustomSpinnerAdapter(context: Context, list: List<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list.map { it + "积分" }) {
    var selectedPos = 0

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        (view as TextView).setTextColor(if (position == selectedPos) Color.parseColor("#527DD2") else Color.parseColor("#333333"))
        return view
    }
}
