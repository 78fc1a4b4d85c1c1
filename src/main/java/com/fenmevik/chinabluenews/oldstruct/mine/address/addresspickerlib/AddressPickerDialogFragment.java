/*
 * Bottom-sheet dialog that loads region data over HTTP and shows it in an AddressPickerView. It
 * forwards the confirmed province, city and county to the OnAddressListener set through
 * setOnAddressSure. The sheet opens at half the screen height below the status bar and is not
 * draggable. A loading layout shows progress, then either an error with retry or the picker once
 * data arrives.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.address.addresspickerlib;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevik.chinabluenews.base.BaseBottomSheetDialogFragment;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.mine.address.addresspickerlib.bean.AddressBean;
import com.fenmevik.chinabluenews.oldstruct.mine.address.addresspickerlib.bean.CommonAddressBean;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils;
import com.fenmevik.chinabluenews.utils.StatusBarUtil;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.widget.LoadingLayout;

/**
 * 类功能说明:调用:
 * 1。 实现接口 OnAddressListener
 * 2。 dialog.setOnAddressSure(listener);
 * 3。 onSureClick 1,2,3级联动的bean 返回
 */

public class AddressPickerDialogFragment extends BaseBottomSheetDialogFragment {

    @BindView(R.id.address_pickerviewId)
    AddressPickerView addressPickerView;
    @BindView(R.id.dialog_address_picker_loadingId)
    LoadingLayout loadingLayout;

    /**
     * 获取弹窗初始显示高度（屏幕去掉状态栏后的一半）
     *
     * @return
     */
    @Override
    public int getPeekHeight() {
        // For example, a 2400px screen with a 100px status bar gives (2400 - 100) / 2.0 = 1150px,
        // truncated to an int.
        return (int) ((ScreenNewUtils.getScreenHeight(getActivity()) - StatusBarUtil.getStatusBarHeight(getActivity())) / 2.0f);
    }


    @Override
    public void onViewCreated(View rootView) {
        Utils.setGrayModel(rootView);
        // Sets how strongly the content behind the sheet is darkened, on a 0 to 1 scale.
        getDialog().getWindow().setDimAmount(0.3f);
        // Binding must come before requestData and the listener setup, because both use the bound
        // views.
        ButterKnife.bind(this, rootView);
        requestData();
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestData();
            }
        });
        // Picker confirmations are dropped while no listener is set.
        addressPickerView.setOnAddressPickerSure((province, city, county) -> {
            if (mAddressListener != null) {
                mAddressListener.onSureClick(province, city, county);
            }
        });

    }

    @OnClick({R.id.address_closeId})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_closeId:
                dismiss();
                break;
        }
    }

    private void requestData() {

        CztvHttpRequest.getAreaData(new JsonCallback<AddressBean>() {
            @Override
            public void onSuccess(Response<AddressBean> response) {
                // These fields become null once the binding is cleared, so a response that arrives
                // after that is ignored.
                if (loadingLayout == null || addressPickerView == null) {
                    return;
                }
                if (response == null || response.body() == null) {
                    loadingLayout.showError();
                    return;
                }
                // The picker gets its data before the content is revealed.
                addressPickerView.initData(response.body());
                loadingLayout.showContent();
            }

            @Override
            public void onError(Response<AddressBean> response) {
                super.onError(response);
                if (loadingLayout == null || addressPickerView == null) {
                    return;
                }
                // Retry from this error state calls requestData again.
                loadingLayout.showError();
            }
        });
    }

    private OnAddressListener mAddressListener;

    public void setOnAddressSure(OnAddressListener onAddressListener) {
        mAddressListener = onAddressListener;
    }

    public interface OnAddressListener {
        void onSureClick(CommonAddressBean province, CommonAddressBean city, CommonAddressBean county);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_fragment_address_picker;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

}
