/*
 * A label showing the picked path sits above a list that shows one address level at a time.
 * initData sets the tree and resets to provinces. Row taps go through onPick, which narrows the
 * list to the picked province's cities, then to the city's counties, and hands a county pick to
 * the listener. The picked province and city live in two fields that showProvinces clears.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.address.addresspickerlib;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.oldstruct.mine.address.addresspickerlib.bean.AddressBean;
import com.fenmevik.chinabluenews.oldstruct.mine.address.addresspickerlib.bean.City;
import com.fenmevik.chinabluenews.oldstruct.mine.address.addresspickerlib.bean.CommonAddressBean;
import com.fenmevik.chinabluenews.oldstruct.mine.address.addresspickerlib.bean.County;
import com.fenmevik.chinabluenews.oldstruct.mine.address.addresspickerlib.bean.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a province, then one of its cities, then one of its counties. The path picked so far is
 * shown on top; tapping it goes back to the province list. The listener gets all three levels.
 */
public class AddressPickerView extends LinearLayout {
    private final TextView mPathView;
    private final LevelAdapter mAdapter = new LevelAdapter();
    private AddressBean mData;
    private Province mProvince;
    private City mCity;
    private OnAddressPickerSureListener mListener;

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // dp() multiplies by screen density and truncates. At density 2.0, 16 becomes 32 pixels,
        // so the label gets 32 on the left and right and 16 on the top and bottom.
        int padding = dp(16);
        mPathView = new TextView(context);
        mPathView.setPadding(padding, padding / 2, padding, padding / 2);
        mPathView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mPathView.setOnClickListener(v -> showProvinces());
        addView(mPathView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(mAdapter);
        // A height of 0 with weight 1 lets the list take all the height left below the label.
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void initData(AddressBean data) {
        mData = data;
        showProvinces();
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        mListener = listener;
    }

    private void showProvinces() {
        mProvince = null;
        mCity = null;
        mPathView.setText("请选择");
        // Before initData runs, or when the data is null, the list is empty.
        mAdapter.setItems(mData == null ? null : mData.getProvince());
    }

    private void onPick(CommonAddressBean item) {
        if (item instanceof Province) {
            mProvince = (Province) item;
            mPathView.setText(mProvince.getName());
            mAdapter.setItems(mProvince.getCity());
        } else if (item instanceof City) {
            mCity = (City) item;
            mPathView.setText(mProvince.getName() + " " + mCity.getName());
            mAdapter.setItems(mCity.getCounty());
        } else if (item instanceof County && mListener != null) {
            mListener.onSureClick(mProvince, mCity, (County) item);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class LevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<CommonAddressBean> mItems = new ArrayList<>();

        void setItems(List<? extends CommonAddressBean> items) {
            // Items are copied into the adapter's own list, so later changes to the bean's list do
            // not show until setItems runs again.
            mItems.clear();
            if (items != null) {
                mItems.addAll(items);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setPadding(dp(16), dp(12), dp(16), dp(12));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CommonAddressBean item = mItems.get(position);
            ((TextView) holder.itemView).setText(item.getName());
            // The click listener is set on every bind because holders are reused for other rows.
            // It captures the item bound at that moment.
            holder.itemView.setOnClickListener((View v) -> onPick(item));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    public interface OnAddressPickerSureListener {
        void onSureClick(Province province, City city, County county);
    }
}
