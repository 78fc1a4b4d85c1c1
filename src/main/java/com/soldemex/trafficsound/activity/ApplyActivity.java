/*
 * Lets a user file a role application as a driver or as a police officer, and shows the state of
 * any application already on the server. On start, and again on each change of the role radio,
 * loadAuditInfo posts the user id and role. It then fills the form from the reply and either locks
 * it (status 1, under review) or unlocks it (status 0). onApplySure checks the fields for the
 * current typeCode in a fixed order and hands them to submitApplication, which locks the form on a
 * 200 reply. The shared companyId is written by the audit reply, by a sticky EventBus event for
 * drivers and by a wheel popup for police.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.map.ApplySearchActivity;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.ApplyEventBusBean;
import com.soldemex.trafficsound.modle.ApplyReviewBean;
import com.soldemex.trafficsound.utils.InputUtils;
import com.soldemex.trafficsound.utils.NumberUtils;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.view.WheelViewforAdd;
import com.soldemex.trafficsound.widget.HeaderBar;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class ApplyActivity extends BaseActivity {

    @BindView(R.id.hb_apply)
    HeaderBar headerBar;

    @BindView(R.id.apply_type)
    RadioGroup mRadioGroup;

    @BindView(R.id.apply_driver)
    RadioButton rb_driver;
    @BindView(R.id.apply_police)
    RadioButton rb_police;
    @BindView(R.id.apply_carnumber_name)
    TextView tvCarNumber;
    @BindView(R.id.apply_phone_name)
    TextView tvPhone;
    @BindView(R.id.apply_suoshu_name)
    TextView tvSuoshu;
    @BindView(R.id.apply_zigenumber_name)
    TextView tvZigeNumber;
    @BindView(R.id.apply_suretext)
    TextView tvApplySure;
    @BindView(R.id.apply_name)
    EditText etName;
    @BindView(R.id.apply_carnumber)
    EditText etCarNumber;
    @BindView(R.id.apply_phone)
    EditText etPhone;
    @BindView(R.id.apply_zigenumber)
    EditText etZigeNumber;

    @BindView(R.id.activity_apply)
    LinearLayout rootView;
    @BindView(R.id.apply_sure)
    LinearLayout mApplySure;

    /**
     * Label that doubles as the company/detachment picker: its text shows the chosen name, and
     * tapping it runs onGetSuoshu.
     */
    @BindView(R.id.apply_suoshu)
    TextView popSuoshu;
    private View popupView;
    private PopupWindow popupWindow;
    private WheelViewforAdd companyWheel;
    private LinearLayout backButtonLayout;
    private LinearLayout okButtonLayout;
    private String selectedCompany;
    /**
     * Fixed list of police detachments shown in the wheel; a name's index plus one becomes
     * companyId.
     */
    private ArrayList<String> companyNames;
    private Handler handler = null;

    /**
     * Selected role as the string "1" or "2". It stays null until a radio change or an audit reply
     * sets it, and while it is null onApplySure and onGetSuoshu do nothing.
     */
    private String typeCode;
    //角色:1、驾驶员，2、警员
    int roleType = 1;
    /**
     * Id of the chosen company or detachment. A value of 0 means none is chosen and blocks
     * submission. It is written by the audit reply, getMessage and the popup OK button, and is
     * reset to 0 on each role change.
     */
    private int companyId;
    /**
     * Read once when the activity object is constructed, so loadAuditInfo sends whatever id
     * SharedPrefs held at that moment.
     */
    int userId = SharedPrefs.getInt("userid");
    String token = SharedPrefs.getString("token");
    private String userName;
    private String companyName;
    private String phoneNumber;
    private String carNumber;
    private String qualificationNumber;

    /**
     * Length caps swapped onto the EditTexts per role: 10 characters for the police short number
     * and badge number, 11 for phones, and 20 for the driver's service certificate.
     */
    InputFilter[] shortNumberFilters = new InputFilter[]{ new InputFilter.LengthFilter(10) };
    InputFilter[] phoneFilters = new InputFilter[]{ new InputFilter.LengthFilter(11) };
    InputFilter[] serviceCertFilters = new InputFilter[]{ new InputFilter.LengthFilter(20) };
    /**
     * Public and static, so the role last reported by the server is readable from other classes.
     * Only loadAuditInfo writes it, and only for types 1 and 2.
     */
    public static byte currentType = 1;
    private int type;
    private int status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering first lets EventBus deliver an already posted sticky ApplyEventBusBean at
        // once, so getMessage may run before the audit request below returns.
        EventBus.getDefault().register(this);
        // Sends role 0 because no role is chosen yet; the reply's own type then selects the radio
        // button and typeCode.
        loadAuditInfo(0);
        InputUtils.configure(etName);
        InputUtils.configure(etCarNumber);
        initHeader();
        initCompanyList();
        initRadioGroup();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView so the bus stops delivering to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, it also receives an event posted before registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getMessage(ApplyEventBusBean event) {
        // Replaces any id taken from the audit reply or the popup; a later role change resets it
        // to 0.
        companyId = event.getCompanyId();
        popSuoshu.setText(event.getCompanyName());

    }

    private void initRadioGroup() {
        // Each role change refetches that role's application and relabels the form. companyId is
        // reset to 0 and the label to the prompt, so a company picked under the other role cannot
        // be submitted.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.apply_driver) {
                    roleType = 1;
                    // The request is asynchronous, so the resets below run first and the reply
                    // later overwrites the fields with the server's data for this role.
                    loadAuditInfo(roleType);

                    popSuoshu.setText("请选择所属公司");

                    //对控件重新赋值
                    tvPhone.setText("联系方式");
                    etPhone.setFilters(phoneFilters);
                    etPhone.setHint("请输入手机号码");

                    tvCarNumber.setText("车牌号");
                    etCarNumber.setHint("请输入车牌号");

                    tvZigeNumber.setText("服务资格证号");
                    etZigeNumber.setHint("请输入服务资格证号");
                    etZigeNumber.setFilters(serviceCertFilters);

                    tvSuoshu.setText("所属公司");
                    // typeCode decides which validation branch onApplySure runs and which picker
                    // onGetSuoshu opens.
                    typeCode = "1";

                    companyId = 0;
                } else if (i == R.id.apply_police) {
                    roleType = 2;
                    loadAuditInfo(roleType);

                    popSuoshu.setText("请选择所属支队");

                    //对控件重新赋值
                    tvPhone.setText("手机全号");
                    etPhone.setHint("请输入手机全号");
                    etPhone.setFilters(phoneFilters);

                    tvCarNumber.setText("公安短号");
                    etCarNumber.setHint("请输入公安短号");
                    etCarNumber.setFilters(shortNumberFilters);


                    tvZigeNumber.setText("警号");
                    etZigeNumber.setHint("请输入警号");
                    etZigeNumber.setFilters(shortNumberFilters);

                    tvSuoshu.setText("所属支队");

                    typeCode = "2";

                    companyId = 0;

                }

            }
        });

    }

    /**
     * 初始化头部
     */
    private void initHeader() {
        headerBar.setTitle("填写申请表");
    }

    /**
     * onButtonClick
     */
    @OnClick({R.id.apply_sure})
    public void onApplySure() {
        // Checks run top to bottom, and only the first failing one shows a toast; nothing is sent
        // until all pass. For example, a driver with a name and the phone "15412345678" stops at
        // the phone format check, because prefix 154 is rejected.
        if ("1".equals(typeCode)) {
            if (etName.getText().toString().equals("")) {
                ToastHelper.show(context, "请输入姓名");
            } else if (etPhone.getText().toString().equals("")) {
                ToastHelper.show(context, "请输入联系方式");
            } else if (!isValidPhone(etPhone.getText().toString().trim())) {
                ToastHelper.show(context, "请输入正确手机号");
            }
             else if (etCarNumber.getText().toString().equals("")) {
                ToastHelper.show(context, "请输入车牌号");
            } else if (tvCarNumber.getText().equals("车牌号") && !NumberUtils.isCarNumber(etCarNumber.getText().toString())) {
                ToastHelper.show(context, "请输入正确的车牌号");
            }
            else if (etZigeNumber.getText().toString().equals("")) {
                ToastHelper.show(context, "请输入服务资格证号");
            } else if (companyId == 0) {
                ToastHelper.show(context, "请选择所属公司");
            } else {
                // Sends role 1 with the field texts as typed; the phone check above used a trimmed
                // copy.
                submitApplication(1, etName.getText().toString(), etPhone.getText().toString(),
                        etCarNumber.getText().toString(), etZigeNumber.getText().toString(), companyId);
            }
        } else if ("2".equals(typeCode)) {
            if (etName.getText().toString().equals("")) {
                ToastHelper.show(context, "请输入姓名");
            } else if (etPhone.getText().toString().equals("")) {
                ToastHelper.show(context, "请输入手机全号");
            }
            else if (!isValidPhone(etPhone.getText().toString().trim())) {
                ToastHelper.show(context, "请输入正确的手机全号");
            }
            else if (etCarNumber.getText().toString().equals("")) {
                ToastHelper.show(context, "请输入公安短号");
            } else if (etZigeNumber.getText().toString().equals("")) {
                ToastHelper.show(context, "请输入警号");
            } else if (companyId == 0) {
                ToastHelper.show(context, "请选择所属支队");
            } else {
                submitApplication(2, etName.getText().toString(), etPhone.getText().toString(),
                        etCarNumber.getText().toString(), etZigeNumber.getText().toString(), companyId);
            }
        }
    }

    public static boolean isValidPhone(String phone) {
        // Accepts exactly 11 digits whose first three form an allowed prefix: 130-149, 170-179,
        // 150-159 except 154, and 180 or 185-189. For example, "13812345678" passes (138, then
        // eight digits), "18112345678" fails on 181, and a 12-digit number fails the $ anchor.
        String expression = "^((17[0-9])|(14[0-9])|(13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";
        if (Pattern.matches(expression, phone)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * onButtonClick
     */
    @OnClick(R.id.apply_suoshu)
    public void onGetSuoshu() {

        // Drivers choose their company on ApplySearchActivity, and the choice can reach this
        // screen through getMessage; police pick from the local wheel popup.
        if ("1".equals(typeCode)) {
            startActivity(new Intent(getBaseContext(), ApplySearchActivity.class));
        } else if ("2".equals(typeCode)) {
            // A new popup is built on every tap, so the isShowing check passes for each fresh
            // instance.
            initPopup();
            if (popupWindow != null && !popupWindow.isShowing()) {
                popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * 初始化PopupWindow视图
     */

    private void initPopup() {
        // Inflated with a null parent because the PopupWindow, not a layout, holds the view.
        popupView = LayoutInflater.from(this).inflate(R.layout.addr_picker, null);
        companyWheel = (WheelViewforAdd) popupView.findViewById(R.id.company);
        backButtonLayout = (LinearLayout) popupView.findViewById(R.id.box_btn_back);
        okButtonLayout = (LinearLayout) popupView.findViewById(R.id.box_btn_ok);

        //创建PopupWindow
        popupWindow = new PopupWindow(popupView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // Dims the activity as soon as the popup is built. The dismiss listener below restores
        // full opacity, so both the back button and an outside dismissal undim the screen.
        setWindowAlpha(0.5f);
        //使用自定PopupWindw视图的时候必须设置背景才能获得焦点
        Drawable drawable = ContextCompat.getDrawable(this,
                R.drawable.background);
        popupWindow.setBackgroundDrawable(drawable);

        //popupWindow窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setWindowAlpha(1);
            }
        });

        companyWheel.setOnSelectListener(new WheelViewforAdd.OnCompanySelectListener() {

            @Override
            public void onSelected(int selectedIndex, String item) {
                // Takes the name from companyNames by index, so the OK handler's indexOf finds the
                // same entry.
                selectedCompany = companyNames.get(selectedIndex);
            }

            @Override
            public void onScrolled(int index, String item) {
            }
        });


        backButtonLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        okButtonLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // OK does nothing until onSelected has stored a name. Clearing it afterwards means
                // the next popup needs a fresh selection.
                if (null != selectedCompany) {
                    // Ids are positional, index plus one: "高速杭州支队" at index 1 gives companyId 2.
                    // Reordering initCompanyList changes the ids sent.
                    companyId = companyNames.indexOf(selectedCompany) + 1;
                    popSuoshu.setText(selectedCompany);
                    popupWindow.dismiss();
                    selectedCompany = null;
                }
            }
        });

        // The thread only posts to the main looper. The main thread is still inside onGetSuoshu,
        // so setData and setDefault run after the popup has been shown and that call has returned.
        Thread timer = new Thread() {
            @Override
            public void run() {
                super.run();

                new Handler(Looper.getMainLooper()).post(
                        new Runnable() {
                            @Override
                            public void run() {
                                companyWheel.setData(companyNames);
                                companyWheel.setDefault(0);
                            }
                        }
                );

            }
        };
        timer.start();
    }

    public void setWindowAlpha(float alpha) {
        // Alpha applies to the whole activity window: 0.5 is half transparent and 1 is opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 初始化公司列表
     */
    private void initCompanyList() {
        // Order matters here, because onSelected and the OK handler map a name to companyId by its
        // position in this list.
        companyNames = new ArrayList<>();

        companyNames.add("高速总队");
        companyNames.add("高速杭州支队");
        companyNames.add("高速绍兴支队");
        companyNames.add("高速湖州支队");
        companyNames.add("高速嘉兴支队");
        companyNames.add("高速宁波支队");
        companyNames.add("高速台州支队");
        companyNames.add("高速温州支队");
        companyNames.add("高速金华支队");
        companyNames.add("高速衢州支队");
        companyNames.add("高速丽水支队");
        companyNames.add("高速舟山支队");

    }


    /**
     * 提交申请
     */
    private void submitApplication(int type, String name, String phone, String carnumber, String quanumber, int companyname) {

        // Posts a JSON body rather than form fields. The companyname parameter receives companyId
        // from onApplySure and is sent under the key companyId.
        String applicationUrl = ApiConfig.baseUrl + "v1/auditing/diverAuditing";
        // Reads the user id from SharedPrefs again; this local hides the field read at
        // construction.
        int userId = SharedPrefs.getInt("userid");
        RequestParams auditingRequest = new RequestParams(applicationUrl);
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("userId", userId);
            paramsJSON.put("type", type);
            paramsJSON.put("name", name);
            paramsJSON.put("phone", phone);
            paramsJSON.put("carNumber", carnumber);
            paramsJSON.put("qualificationNumber", quanumber);
            paramsJSON.put("companyId", companyname);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        auditingRequest.setBodyContent(paramsJSON.toString());
        // 10-second connect timeout; a failure reaches onError, which shows a retry toast.
        auditingRequest.setConnectTimeout(10000);

        org.xutils.x.http().post(auditingRequest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject applicationResults = new JSONObject(result);

                    if (applicationResults.getString("code").equals("200")) {

                        // Same locked state that loadAuditInfo applies for status 1: grey button,
                        // fields and role buttons disabled, picker no longer clickable.
                        mApplySure.setBackgroundColor(Color.parseColor("#b9b9b9"));
                        tvApplySure.setText("正在审核中");
                        mApplySure.setEnabled(false);
                        etName.setEnabled(false);
                        etPhone.setEnabled(false);
                        etCarNumber.setEnabled(false);
                        etZigeNumber.setEnabled(false);
                        popSuoshu.setClickable(false);
                        disableRadioGroup(mRadioGroup);

                    } else if (applicationResults.getString("code").equals("600") || applicationResults.getString("code").equals("800")) {
                        ToastHelper.show(context, applicationResults.getString("result"));
                        SessionUtils.clearSession();
                        LoginHelper.startLogin((BaseActivity) ApplyActivity.this.context);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                System.out.println("---");
                ToastHelper.show(context, "提交失败，请检查网络后重试");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                System.out.println("---");
            }

            @Override
            public void onFinished() {
                System.out.println("---");
            }
        });
    }

    private void loadAuditInfo(int role) {
        String applicationUrl = ApiConfig.baseUrl + "v1/auditing/getAuditingInfo";
        RequestParams params = new RequestParams(applicationUrl);


        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("userId", userId);
            // role is 0 on the first load, and 1 or 2 when called from the radio listener.
            paramsJSON.put("type", role);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setBodyContent(paramsJSON.toString());
        params.setConnectTimeout(10000);

        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject applyInfo = new JSONObject(result);


                    if (applyInfo.getString("code").equals("200")) {
                        // Scalar fields come through Gson, while the company array is read from
                        // the raw JSON below.
                        ApplyReviewBean resultsBean = new Gson().fromJson(result, ApplyReviewBean.class);
                        ApplyReviewBean.DataBean resultData = resultsBean.getData();
                        type = resultData.getType();
                        // currentType follows only types 1 and 2; any other value keeps the
                        // previous one.
                        if (type == 2) {
                            currentType = 2;
                        } else if (type == 1) {
                            currentType = 1;
                        }
                        userName = resultData.getName();
                        phoneNumber = resultData.getPhone();
                        carNumber = resultData.getCarNumber();
                        qualificationNumber = resultData.getQualificationNumber();

                        try {
                            JSONArray company = applyInfo.getJSONObject("data").getJSONArray("company");

                            int companyLength = company.length();
                            // Starts with the first entry as the default, then every entry with
                            // isChoose 1 overrides it, so the last marked entry wins. For example,
                            // A(id 3), B(id 5, isChoose 1), C(id 7) give B and 5; with none
                            // marked, the result is A and 3.
                            if (companyLength > 0) {
                                companyName = company.getJSONObject(0).getString("companyName");
                                companyId = company.getJSONObject(0).getInt("companyId");
                                for (int j = 0; j < companyLength; j++) {
                                    JSONObject jsonObject = company.getJSONObject(j);

                                    if (jsonObject.getInt("isChoose") == 1) {
                                        companyName = jsonObject.getString("companyName");

                                        companyId = jsonObject.getInt("companyId");
                                    }
                                }
                            } else {
                                // An empty array shows an empty label but leaves companyId at its
                                // previous value.
                                companyName = "";
                            }
                        } catch (JSONException e) {
                            // A malformed entry blanks the name, while companyId keeps whatever
                            // was set before the failure.
                            companyName = "";
                            e.printStackTrace();
                        }


                        status = resultData.getStatus();

                        etName.setText(userName);
                        etPhone.setText(phoneNumber);
                        etCarNumber.setText(carNumber);
                        etZigeNumber.setText(qualificationNumber);
                        popSuoshu.setText(companyName);

                        // Status 1 locks the form as under review and 0 unlocks it; any other
                        // status leaves the enabled state as it was.
                        if (status == 1) {
                            mApplySure.setBackgroundColor(Color.parseColor("#b9b9b9"));
                            tvApplySure.setText("正在审核中");
                            mApplySure.setEnabled(false);
                            etName.setEnabled(false);
                            etPhone.setEnabled(false);
                            etCarNumber.setEnabled(false);
                            etZigeNumber.setEnabled(false);
                            popSuoshu.setClickable(false);
                            disableRadioGroup(mRadioGroup);

                        } else if (status == 0) {
                            mApplySure.setBackgroundColor(Color.parseColor("#038def"));
                            tvApplySure.setText("确认申请");
                            mApplySure.setEnabled(true);
                            etName.setEnabled(true);
                            etPhone.setEnabled(true);
                            etCarNumber.setEnabled(true);
                            etZigeNumber.setEnabled(true);
                            popSuoshu.setClickable(true);
                            enableRadioGroup(mRadioGroup);
                        }

                        // check() fires the radio listener only if the checked id changes. That
                        // listener then resets companyId and the label and sends another
                        // loadAuditInfo for this type. The second reply refills the fields, and
                        // since the id no longer changes, the chain ends there.
                        if (type == 2) {
                            mRadioGroup.check(R.id.apply_police);
                            // Marks the view selected as well as checked, relying on the driver
                            // button being the group's first child and the police button its
                            // second.
                            mRadioGroup.getChildAt(1).setSelected(true);
                            typeCode = "2";
                        } else if (type == 1) {
                            mRadioGroup.check(R.id.apply_driver);
                            mRadioGroup.getChildAt(0).setSelected(true);
                            typeCode = "1";
                        }
                    }
                    // Checked separately from 200. A session code here clears the session and
                    // opens login without the toast that submitApplication shows.
                    if (applyInfo.getString("code").equals("600") || applyInfo.getString("code").equals("800")) {

                        SessionUtils.clearSession();
                        LoginHelper.startLogin((BaseActivity) ApplyActivity.this.context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged; the form keeps its current contents and typeCode.
                Log.e("ex", String.valueOf(ex.getMessage()), ex);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.e("cex", cex.getMessage());
            }

            @Override
            public void onFinished() {
                System.out.println("");
            }


        });


    }

    /**
     * Disables each child so the role cannot change while an application is under review; the
     * RadioGroup itself stays enabled.
     */
    public void disableRadioGroup(RadioGroup mRadioGroup) {
        for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
            mRadioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Reverses disableRadioGroup when the audit reply reports status 0.
     */
    public void enableRadioGroup(RadioGroup mRadioGroup) {
        for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
            mRadioGroup.getChildAt(i).setEnabled(true);
        }
    }

}
