/*
 * Groups callbacks for a picked date and for three picked option indexes, each with its view.
 */
package com.soldemex.trafficsound.widget;

import android.view.View;

import java.util.Date;

public interface IPickerView {


    interface IPickerViewTime {
        void onTimeSelect(Date date, View v);
    }


    interface IPickerViewOptions {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

}
