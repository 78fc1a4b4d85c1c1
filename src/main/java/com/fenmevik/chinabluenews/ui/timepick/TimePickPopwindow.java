/*
 * Shows a full-screen popup for picking a start hour and an end hour, preselected from the stored
 * no-push window that PushUitls returns as "start-end". The constructor inflates the layout, wires
 * both buttons to this class and fills three pickers through initTimePick and extracted. On
 * confirm, onClick reads both pickers, rejects equal hours, saves the pair through
 * PushUitls.setNoPushTime and tags the button with a readable range. It then hands the button to
 * the listener from setValueChangeListener.
 */
package com.fenmevik.chinabluenews.ui.timepick;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenmevik.chinabluenews.push.PushUitls;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class TimePickPopwindow extends PopupWindow implements View.OnClickListener {
    private boolean   issetdata = false;
    private Context   context;
    private TextView  btnSure;
    private TextView  btnCancel;
    PickerView2       hour1;
    PickerView2       hour2;
    PickerView2       noUse;
    /**
     * Called only after a confirm that passes the same-hour check, with the confirm button as
     * argument; its tag then holds the formatted range text.
     */
    View.OnClickListener mValueChangeListener;

    public TimePickPopwindow(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_time_pick, null);
        btnSure = (TextView) view.findViewById(R.id.btn_myinfo_sure);
        btnCancel = (TextView) view.findViewById(R.id.btn_myinfo_cancel);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // The ARGB value has alpha 0xb0, so the full-screen window dims the screen behind the
        // pickers instead of hiding it.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        if (!issetdata) {
            // The stored value must contain "-": without it, split returns one element and
            // split[1] throws. Each part must also be numeric for extracted.
            String string = PushUitls.getNoPushTime(context);
            String[] split = string.split("-");
            initTimePick(view, split[0], split[1]);
        }
        // Lets the popup extend past the screen bounds, so the dim backdrop can cover the whole
        // display.
        setClippingEnabled(false);
        setTouchable(true);
    }

    public void setValueChangeListener(View.OnClickListener valueChangeListener) {
        this.mValueChangeListener = valueChangeListener;
    }

    private void initTimePick(View view, String startHours, String endHours) {
        hour1 = view.findViewById(R.id.hour1);
        hour2 = view.findViewById(R.id.hour2);
        noUse = view.findViewById(R.id.nouser);
        extracted(hour1, startHours);
        extracted(hour2, endHours);
        // Nine identical "至" ("to") entries let the looping middle picker show the same separator
        // wherever it scrolls.
        List<String> stringList=new ArrayList();
        for (int i = 0; i < 9; i++) {
            stringList.add("至");
        }
        noUse.setDataList(stringList);
        noUse.setCanScrollLoop(true);
        noUse.setSelected(0);

    }



    /**
     * Index i holds the label for hour i, zero-padded to two digits ("00时" to "23时"), so the
     * parsed hour is also the index to select. For example, "7" or "07" both select "07时"; a
     * non-numeric value throws NumberFormatException.
     */
    private void extracted(PickerView2 hour, String selecHour) {
        List<String> stringList = new ArrayList<>();
        int selected = Integer.parseInt(selecHour);
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                stringList.add("0" + i + "时");
            } else {
                stringList.add(i + "时");
            }
        }
        hour.setDataList(stringList);
        // Left empty on purpose: the chosen values are read only when the confirm button is
        // pressed.
        hour.setOnSelectListener(( pickerView,item) -> {

        });
        hour.setCanScroll(true);
        hour.setCanScrollLoop(true);
        hour.setSelected(selected);
    }

    @Override
    public void onClick(View v) {
        if (v == btnSure) {
            hour1.getSelectedText();
            hour2.getSelectedText();
            String selectedText1 = hour1.getSelectedText();
            String selectedText2 = hour2.getSelectedText();
            // The zero padding makes the first two characters the hour digits, e.g. "09时" gives
            // "09".
            String substring = selectedText1.substring(0, 2);
            String substring1 = selectedText2.substring(0, 2);
            // Equal hours show a "cannot choose the same time" toast. The early return skips
            // dismiss, so the popup stays open for another choice.
            if (substring.equals(substring1)) {
                ToastUtil.showShort(context, "不可选择相同时间");
                return;
            }
            int hour1 = Integer.parseInt(substring);
            int hour2 = Integer.parseInt(substring1);
            // When the save returns true, the end is labeled as next day. For example, 22 and 07
            // give "22:00-次日07:00"; otherwise the tag reads "22:00-07:00".
            if (PushUitls.setNoPushTime(v.getContext(), hour1, hour2)) {
                v.setTag(substring + ":00-次日" + substring1 + ":00");
            } else {
                v.setTag(substring + ":00-" + substring1 + ":00");
            }
            mValueChangeListener.onClick(v);

        }
        // Reached by the cancel button and by a confirm that passed the same-hour check.
        dismiss();
    }

}
