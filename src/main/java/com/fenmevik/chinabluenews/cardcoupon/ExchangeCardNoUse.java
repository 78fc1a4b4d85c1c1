/*
 * Inflates a card layout and shows a coupon's effective start time; callers create the view, then
 * pass the coupon to loadData.
 */
package com.fenmevik.chinabluenews.cardcoupon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldemex.trafficsound.R;

public class ExchangeCardNoUse extends FrameLayout {

    /**
     * Start-time label found in initView; if the layout lacks that id it stays null and loadData
     * does nothing.
     */
    TextView time;

    public ExchangeCardNoUse(@NonNull Context context) {
        this(context, null);
    }

    public ExchangeCardNoUse(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ExchangeCardNoUse(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.item_exchange_card_no_use, this, true);
        time = view.findViewById(R.id.item_exchange_ex_start_time);
    }

    public void loadData(CouponDetailBean.DataDTO data) {
        if (time != null) {
            // Shows the start time after a fixed label; string concatenation prints a null value
            // as the text null.
            time.setText("生效时间：" + data.getExStartTime());
        }
    }
}
