/*
 * Lets the user add a new delivery address, or edit or delete an existing one, chosen by the
 * routed type extra. onCreate binds the views and injects the router extras before reading type;
 * outside add mode it fills the form from mData through loadView. loadView and the picker callback
 * both set the three region fields that submit later sends. submit validates the form, builds a
 * parameter map and calls either the add or the update request; on success it sets RESULT_OK and
 * finishes. On a back press the form is compared with its starting state, and a confirmation
 * dialog appears if anything differs.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.address;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.mine.address.addresspickerlib.AddressPickerDialogFragment;
import com.fenmevik.chinabluenews.oldstruct.mine.address.addresspickerlib.bean.City;
import com.fenmevik.chinabluenews.oldstruct.mine.address.addresspickerlib.bean.CommonAddressBean;
import com.fenmevik.chinabluenews.oldstruct.mine.address.addresspickerlib.bean.County;
import com.fenmevik.chinabluenews.oldstruct.mine.address.addresspickerlib.bean.Province;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.ui.CommonDialogUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.entity.AddressListBean;
import com.fenmevik.userlibrary.entity.BaseEntity;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.HashMap;

/**
 * 修改地址
 */
@Route(path = "/mine/edit_address_activity")
public class EditAddressActivity extends BaseActivity {
    @BindView(com.tencent.tmfmini.sdk.R.id.tv_title)
    TextView titleTextView;
    @BindView(R.id.tv_save_image)
    TextView rightTextView;
    @BindView(R.id.edit_address_selectorId)
    CustomSkinTextView addressSelector;
    @BindView(R.id.edit_address_detailId)
    EditText detailAddressEditText;
    @BindView(R.id.edit_address_nameId)
    EditText nameEditText;
    @BindView(R.id.edit_address_phoneId)
    EditText mobileEditText;
    @BindView(R.id.edit_address_checkBoxId)
    CheckBox checkBox;


    @BindView(R.id.edit_address_deleteId)
    TextView deleteTextView;

    /**
     * "add" selects add mode; any other value, null included, selects edit mode, which shows the
     * delete button and relies on mData being injected.
     */
    @Autowired
    String type;


    /**
     * The address being edited; loadView and delete dereference it without a null check, so edit
     * mode needs this extra.
     */
    @Autowired(name = "data")
    AddressListBean.ListBean mData;

    /**
     * Created on the first tap of the selector and reused after that.
     */
    AddressPickerDialogFragment dialogFragment;

    /**
     * Region selections that submit sends; in add mode they stay null until the picker returns,
     * and a null level leaves its name and code keys out of the request.
     */
    CommonAddressBean mCurrentProvince;
    CommonAddressBean mCurrentCity;
    CommonAddressBean mCurrentCounty;

    /**
     * Empty override without a super call, so the base class implementation does not run for this
     * screen.
     */
    @Override
    public void initSwipeBackFinish() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        ButterKnife.bind(this);
        // Injection must come before the type check below, since type and mData are filled here.
        ARouter.getInstance().inject(this);

        titleTextView.setText("收货地址");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("保存");
        detailAddressEditText.setFilters(new InputFilter[]{new EmojiExcludeFilter()});

        if (TextUtils.equals(type, "add")) {
            deleteTextView.setVisibility(View.GONE);
            // Placeholder colour for add mode; the picker callback switches to the normal colour
            // once a region is picked.
            addressSelector.setSkinTextColorResource(R.color.theme_d3d2d2_with_c9cacc);
        } else {
            deleteTextView.setVisibility(View.VISIBLE);
            addressSelector.setSkinTextColorResource(R.color.theme_3B434E_with_c9cacc);
            loadView();
        }
    }


    private void loadView() {
        // Produces "Province City County " with a trailing space; checkFinish trims both sides
        // before it compares, so the space does not count as a change.
        addressSelector.setText(mData.getRecvProvince() + " " + mData.getRecvCity() + " " + mData.getRecvCounty() + " ");

        // Rebuilds region beans from the saved names and codes, so an edit that keeps the same
        // region resubmits it without opening the picker.
        Province p = new Province();
        p.setCode(mData.getRecvProvinceCode());
        p.setName(mData.getRecvProvince());
        mCurrentProvince = p;

        City city = new City();
        city.setCode(mData.getRecvCityCode());
        city.setName(mData.getRecvCity());
        mCurrentCity = city;

        County county = new County();
        county.setCode(mData.getRecvCountyCode());
        county.setName(mData.getRecvCounty());
        mCurrentCounty = county;

        detailAddressEditText.setText(mData.getRecvAddr());
        nameEditText.setText(mData.getRecvUserName());
        mobileEditText.setText(mData.getRecvMobileFull());
        // Only a stored value of 1 checks the box; any other value leaves it unchecked.
        checkBox.setChecked(mData.getRecvDefault() == 1);
    }

    @OnClick({R.id.edit_address_deleteId, R.id.edit_address_selectorId, R.id.tv_save_image, R.id.go_back_btn})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.go_back_btn:
                onBackPressed();
                break;
            case R.id.tv_save_image:
                submit();
                break;
            case R.id.edit_address_deleteId:
                showDeletDialog();
                break;
            case R.id.edit_address_selectorId:
                if (dialogFragment == null) dialogFragment = new AddressPickerDialogFragment();
                dialogFragment.show(getSupportFragmentManager(), "ADDRESS_PICKER");
                // The listener is set again on every tap and replaces the previous one on the
                // reused dialog.
                dialogFragment.setOnAddressSure(new AddressPickerDialogFragment.OnAddressListener() {
                    @Override
                    public void onSureClick(CommonAddressBean province, CommonAddressBean city, CommonAddressBean county) {
                        dialogFragment.dismiss();

                        StringBuilder sb = new StringBuilder();

                        mCurrentProvince = province;
                        mCurrentCity = city;
                        mCurrentCounty = county;
                        if (province != null && province.getName() != null) {
                            sb.append(province.getName() + " ");
                        }

                        if (city != null && city.getName() != null) {
                            sb.append(city.getName() + " ");
                        }

                        if (county != null && county.getName() != null) {
                            sb.append(county.getName() + " ");
                        }

                        addressSelector.setText(sb.toString());
                        addressSelector.setSkinTextColorResource(R.color.theme_3B434E_with_c9cacc);

                    }
                });

                break;
        }
    }

    private void submit() {

        // Trimmed so the placeholder check below still matches when the label carries spaces.
        String addr = addressSelector.getText().toString().trim();
        String detailAddr = detailAddressEditText.getText().toString().trim();
        String name = nameEditText.getText().toString().trim();
        String phone = mobileEditText.getText().toString().trim();


        // Rejects an empty selector or the placeholder text, which means no region has been chosen
        // yet.
        if (StringUtil.isEmpty(addr) || TextUtils.equals(addr, "省份、城市、区县")) {
            ToastUtils.show("请填写正确的地址");
            return;
        }

        if (StringUtil.isEmpty(detailAddr)) {
            ToastUtils.show("请填写正确的地址");
            return;
        }

        // After trimming, a name of one character, such as "A", is rejected.
        if (StringUtil.isEmpty(name) || name.length() < 2) {
            ToastUtils.show("请填写正确的姓名");
            return;
        }

        if (StringUtil.isEmpty(phone)) {
            ToastUtils.show("请填写正确的手机号");
            return;
        }

        // "13800000000" passes; "23800000000" or a ten-character number starting with 1 fails.
        if (!(phone.startsWith("1") && phone.length() == 11)) {
            ToastUtils.show("请填写正确的手机号");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("recvAddr", detailAddr);


        // Sent as the string "1" or "0", while loadView reads recvDefault back as the int 1.
        map.put("recvDefault", checkBox.isChecked() ? "1" : "0");
        map.put("recvMobile", phone);
        map.put("recvUserName", name);

        if (mCurrentProvince != null) {
            map.put("recvProvince", mCurrentProvince.getName());
            map.put("recvProvinceCode", mCurrentProvince.getCode());

        }

        if (mCurrentCity != null) {
            map.put("recvCity", mCurrentCity.getName());
            map.put("recvCityCode", mCurrentCity.getCode());

        }

        if (mCurrentCounty != null) {
            map.put("recvCounty", mCurrentCounty.getName());
            map.put("recvCountyCode", mCurrentCounty.getCode());
        }


        if (TextUtils.equals(type, "add")) {
            UserUtils.addAddress(map, NewsApplication.getUser_info().getSessionId(), NewsApplication.getmUserID(),
                    new JsonCallback<BaseEntity>() {
                        @Override
                        public void onSuccess(Response<BaseEntity> response) {
                            // A null response or body counts as failure; a body whose isSuccess is
                            // false shows the server's message and keeps the screen open.
                            if (response == null || response.body() == null) {
                                ToastUtils.show("添加失败");
                            } else {
                                if (response.body().isSuccess()) {
                                    ToastUtils.show("添加成功");
                                    // RESULT_OK is what makes MyAddressActivity reload its list
                                    // for this request code.
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    ToastUtils.show(response.body().getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<BaseEntity> response) {
                            super.onError(response);
                            ToastUtils.show("异常错误");
                        }
                    });

        } else {
            // The id tells the update request which address it changes; without mData no id is
            // sent.
            if (mData != null) {
                map.put("id", mData.getId());
            }

            UserUtils.update(map, NewsApplication.getUser_info().getSessionId(), NewsApplication.getmUserID(),
                    new JsonCallback<BaseEntity>() {
                        @Override
                        public void onSuccess(Response<BaseEntity> response) {
                            if (response == null || response.body() == null) {
                                ToastUtils.show("修改失败");
                            } else {
                                if (response.body().isSuccess()) {
                                    ToastUtils.show("修改成功");
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    ToastUtils.show(response.body().getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<BaseEntity> response) {
                            super.onError(response);
                            ToastUtils.show("异常错误");
                        }
                    });
        }


    }

    /**
     * 返回按钮
     */
    @Override
    public void onBackPressed() {
        // When nothing has changed the screen closes with RESULT_OK straight away, without asking.
        if (checkFinish()) {
            setResult(RESULT_OK);
            finish();
        } else {
            showFinishDialog();
        }
    }

    /**
     * In add mode this returns true only when every field is empty, the selector is empty or shows
     * the placeholder, and the box is unchecked. In edit mode it returns true only when each field
     * equals mData's value. Unlike submit, these texts are untrimmed, so a trailing space typed
     * into the name counts as a change.
     */
    private boolean checkFinish() {

        String addr = addressSelector.getText().toString();
        String detailAddr = detailAddressEditText.getText().toString();
        String name = nameEditText.getText().toString();
        String phone = mobileEditText.getText().toString();

        if (TextUtils.equals(type, "add")) {
            return (StringUtil.isEmpty(addr) || TextUtils.equals(addr.trim(), "省份、城市、区县"))
                    && StringUtil.isEmpty(detailAddr)
                    && StringUtil.isEmpty(name)
                    && StringUtil.isEmpty(phone)
                    && !checkBox.isChecked();
        } else {
            if (mData == null) return true;

            // For province "P", city "C" and county "D" both sides become "P C D", matching the
            // label that loadView set.
            return TextUtils.equals(addr.trim(), (mData.getRecvProvince() + " " + mData.getRecvCity() + " " + mData.getRecvCounty() + " ").trim())
                    && TextUtils.equals(detailAddr, mData.getRecvAddr())
                    && TextUtils.equals(name, mData.getRecvUserName())
                    && TextUtils.equals(phone, mData.getRecvMobileFull())
                    && (mData.getRecvDefault() == (checkBox.isChecked() ? 1 : 0));

        }


    }

    private void delete() {
        // The id is turned into a string, and here the user ID comes before the session ID, the
        // reverse of the add and update calls.
        UserUtils.deleteAddress("" + mData.getId(), NewsApplication.getmUserID(), NewsApplication.getUser_info().getSessionId(), new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                if (response == null || response.body() == null) {
                    ToastUtils.show("删除失败");
                } else {
                    if (response.body().isSuccess()) {
                        ToastUtils.show("删除成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.show(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                super.onError(response);
                ToastUtils.show("异常错误");
            }
        });

    }

    /**
     * Kept as fields so the dialog lambdas can dismiss their own dialog.
     */
    AlertDialog finishDialog;
    AlertDialog deleteDialog;


    private void showFinishDialog() {

        finishDialog = CommonDialogUtil.init(true, this,

                (View v) -> {

                    // Finishes without setResult, so the caller gets RESULT_CANCELED and does not
                    // reload its list.
                    finish();
                },


                (v) -> {
                    finishDialog.dismiss();
                },
                getLayoutInflater().inflate(R.layout.dialog_editaddress_finish, null)
        );

    }

    private void showDeletDialog() {


        // The first button only dismisses; the second dismisses and then sends the delete request.
        deleteDialog = CommonDialogUtil.init(false, this,

                (View v) -> {
                    deleteDialog.dismiss();

                },


                (v) -> {
                    deleteDialog.dismiss();
                    delete();
                    //删除调用接口
                },
                getLayoutInflater().inflate(R.layout.dialog_editaddress_delete, null)
        );

    }
}
