/*
 * Lets the user apply with name, phone, short number, badge number and a chosen detachment, all
 * sent as an application of type 2. loadData asks for the user's existing type-2 audit info. The
 * reply fills the form, loads the detachment picker, and locks everything while status is 1. The
 * picker reads selectData and maps the chosen index back through options1Items, so those two lists
 * must stay in the same order. Submitting validates each field in turn and sends selectId as the
 * company id; failures are silently ignored.
 */
package com.soldemex.trafficsound.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.AuditingInfoRequest;
import cn.com.zenvifen.network.model.request.DiverAuditingRequest;
import cn.com.zenvifen.network.model.response.AuditingInfoResponse;
import cn.com.zenvifen.network.model.response.NormalResponse;
import cn.com.zenvifen.network.model.response.SelectBean;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tool.PickerViewManager;
import com.soldemex.trafficsound.ui.mine.listener.AuditingInfoListener;
import com.soldemex.trafficsound.ui.mine.listener.DriverAuditingListener;
import com.soldemex.trafficsound.ui.mine.presenter.AuditingInfoPresenter;
import com.soldemex.trafficsound.ui.mine.presenter.DriverAuditingPresenter;

import java.util.ArrayList;
import java.util.List;

public class ApplyTrafficPoliceActivity extends MutualBaseActivity implements AuditingInfoListener, DriverAuditingListener {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_car_number)
    EditText etCarNumber;
    @BindView(R.id.et_certificate)
    EditText etCertificate;
    @BindView(R.id.tv_detachment)
    TextView tvDetachment;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_detachment)
    LinearLayout llDetachment;
    /**
     * Handle from ButterKnife.bind; calling unbind on it nulls the bound views.
     */
    Unbinder unbinder;
    /**
     * Holds the id and name of each company, at the same index as the name in selectData.
     */
    private final List<SelectBean> options1Items = new ArrayList<>();
    /**
     * Plain names handed to the picker, in the same order as options1Items.
     */
    private final List<String> selectData = new ArrayList<>();
    /**
     * Company list from the last audit reply, used to find the chosen detachment when the form is
     * locked.
     */
    private final List<AuditingInfoResponse.DataBean.CompanyBean> list = new ArrayList<>();
    private DriverAuditingPresenter driverAuditingPresenter;
    private AuditingInfoPresenter auditingInfoPresenter;
    /**
     * Company id of the last picker choice; 0 until the user picks one.
     */
    private int selectId;

    /**
     * Starts the screen without extras; all its data comes from loadData.
     */
    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, ApplyTrafficPoliceActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_apply_traffic_police);
        unbinder = ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.ll_detachment, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_detachment:
                showSelect();
                break;
            case R.id.btn_commit:
                // When MultipleClicksUtil.isShortClick() returns true, the tap is dropped before
                // any validation or request.
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                // Checks run in this order, and the first empty field shows a toast and stops.
                // isEmpty does not trim, so input made only of spaces passes.
                if (etName.getText().toString().isEmpty()) {
                    showToast("请输入姓名");
                    return;
                }
                if (etPhone.getText().toString().isEmpty()) {
                    showToast("请输入联系方式");
                    return;
                }
                if (etCarNumber.getText().toString().isEmpty()) {
                    showToast("请输入公安短号");
                    return;
                }
                if (etCertificate.getText().toString().isEmpty()) {
                    showToast("请输入警号");
                    return;
                }
                // Until the picker callback sets a name, the label still holds this exact prompt
                // text, which is treated as "no detachment chosen".
                if ("请选择您的所属支队".equals(tvDetachment.getText().toString())) {
                    showToast("请选择支队");
                    return;
                }

                DiverAuditingRequest diverAuditingRequest = new DiverAuditingRequest();
                diverAuditingRequest.setCarNumber(etCarNumber.getText().toString());
                diverAuditingRequest.setName(etName.getText().toString());
                diverAuditingRequest.setPhone(etPhone.getText().toString());
                // Type 2 matches the type used by the audit-info request in loadData.
                diverAuditingRequest.setType(2);
                diverAuditingRequest.setCompanyId(selectId);
                diverAuditingRequest.setQualificationNumber(etCertificate.getText().toString());
                diverAuditingRequest.setAuditingId(0);
                // The user id is passed as the stored string, without parsing.
                diverAuditingRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
                driverAuditingPresenter.driverAuditing(diverAuditingRequest);
                break;
            default:
                break;
        }
    }

    /**
     * A new picker is built on each tap. Choosing index 1 of ["A","B"] shows "B" and stores
     * options1Items.get(1).getId() in selectId. If the audit reply has not arrived yet, selectData
     * is empty and the picker has nothing to offer.
     */
    private void showSelect() {

        PickerViewManager pickerViewManager = new PickerViewManager(this, "所属支队", 0, (options1, options2, options3, v) -> {
            tvDetachment.setText(options1Items.get(options1).getName());
            selectId = options1Items.get(options1).getId();
        });
        OptionsPickerView pvOptions = pickerViewManager.getPickerView();
        pvOptions.setPicker(selectData);
        pvOptions.show();
    }

    @Override
    protected void loadData() {
        super.loadData();
        AuditingInfoRequest auditingInfoRequest = new AuditingInfoRequest();
        auditingInfoRequest.setType(2);
        auditingInfoRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
        auditingInfoPresenter.auditingInfo(auditingInfoRequest);
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        // Both presenters receive this activity and report back through its listener methods.
        driverAuditingPresenter = new DriverAuditingPresenter(this);
        auditingInfoPresenter = new AuditingInfoPresenter(this);
    }

    @Override
    public void auditingInfoSuccess(AuditingInfoResponse getCompanyResponse) {
        etName.setText(getCompanyResponse.getData().getName());
        etPhone.setText(getCompanyResponse.getData().getPhone());
        etCarNumber.setText(getCompanyResponse.getData().getCarNumber());
        etCertificate.setText(getCompanyResponse.getData().getQualificationNumber());

        // Each company adds one entry to both parallel lists in the same step, which keeps their
        // indices aligned for the picker.
        for (AuditingInfoResponse.DataBean.CompanyBean companyBean : getCompanyResponse.getData().getCompany()) {
            SelectBean selectBean = new SelectBean();
            selectBean.setId(companyBean.getCompanyId());
            selectBean.setName(companyBean.getCompanyName());
            selectData.add(companyBean.getCompanyName());
            options1Items.add(selectBean);
        }

        list.clear();
        list.addAll(getCompanyResponse.getData().getCompany());
        // Status 1 disables every input, the picker row and the submit button. Any other status
        // enables them all.
        if (getCompanyResponse.getData().getStatus() == 1) {
            btnCommit.setText("正在审核中");
            btnCommit.setEnabled(false);
            etName.setEnabled(false);
            etPhone.setEnabled(false);
            etCarNumber.setEnabled(false);
            etCertificate.setEnabled(false);
            llDetachment.setEnabled(false);
            // Every company flagged isChoose == 1 overwrites the label, so if several are flagged
            // the last one wins.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getIsChoose() == 1) {
                    tvDetachment.setText(list.get(i).getCompanyName());
                }
            }
            btnCommit.setBackgroundResource(R.drawable.btn_disable_radius);
        } else {
            btnCommit.setEnabled(true);
            etName.setEnabled(true);
            etPhone.setEnabled(true);
            etCarNumber.setEnabled(true);
            etCertificate.setEnabled(true);
            llDetachment.setEnabled(true);
            btnCommit.setText("提交申请");
            btnCommit.setBackgroundResource(R.drawable.btn_pressed_radius);
        }
    }

    @Override
    public void driverAuditingSuccess(NormalResponse normalResponse) {
        showToast(normalResponse.getResult());
    }

    @Override
    public void basicFailure(String errorMessage) {

    }
}
