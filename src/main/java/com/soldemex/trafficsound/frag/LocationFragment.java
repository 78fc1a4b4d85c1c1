/*
 * Shows the address carried by AMap location updates that arrive through EventBus. The fragment
 * registers in initViewsAndData and unregisters in onDestroyView; in between, onLocationChanged
 * runs on the main thread for each posted AMapLocation, writes a non-empty address into the text
 * view and hides the image. Its views are bound with ButterKnife in onCreateView, and the Unbinder
 * kept there is released in onDestroyView.
 */
package com.soldemex.trafficsound.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.soldemex.trafficsound.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationFragment extends BaseFragment {
    @BindView(R.id.tv_location_showLocation)
    TextView tvLocationShowLocation;
    @BindView(R.id.image_location)
    ImageView imageLocation;
    Unbinder unbinder2;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_locatioan;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroyView; onLocationChanged is the subscriber EventBus
        // finds through @Subscribe.
        EventBus.getDefault().register(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can release these view fields.
        unbinder2 = ButterKnife.bind(this,view);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a successful fix updates the views; any other result is logged with its error code
        // and info.
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            String address = aMapLocation.getAddress().trim();
            if (address != null  && !address.isEmpty()) {
                tvLocationShowLocation.setText(address);
            }
            if (!address.isEmpty()) {
                // The image stays visible until an address has been shown.
                imageLocation.setVisibility(View.GONE);
            }
        } else {
            android.util.Log.e("LocationFragment", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            if (aMapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_CONNECTION) {

            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops further events from reaching the views that unbind is about to
        // clear.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder2.unbind();
    }
}
