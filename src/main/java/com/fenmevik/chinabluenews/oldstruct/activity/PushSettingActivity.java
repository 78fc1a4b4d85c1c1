/*
 * Push-notification settings screen: a master switch gates delivery and shows or hides the
 * sub-settings, which are quiet hours, custom push position, subscription push, fan-welfare push
 * and weather alerts. Local choices are kept in shared preferences and server-backed ones are sent
 * through CztvHttpRequest. onCreate binds views and initView wires listeners and restores stored
 * state. onResume then re-reads the master flag, forcing it off when system notifications are
 * disabled, and switchStyle applies the layout and the cascade of switch-offs. Server-backed
 * switches change first and are rolled back when a request fails or returns a status other than
 * "0". Boolean flags mark programmatic setChecked calls so listeners skip requests or resets
 * during loading and rollback.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.view.PushSwitchCompat;
import com.fenmevik.chinabluenews.oldstruct.view.PushWarnDialogFragment;
import com.fenmevik.chinabluenews.push.PushUitls;
import com.fenmevik.chinabluenews.ui.timepick.TimePickPopwindow;
import com.fenmevik.chinabluenews.utils.ScheduleUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import com.xinlan.utilstools.DialogUtils;
import com.soldemex.trafficsound.R;

import java.io.Serializable;

import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

public class PushSettingActivity extends BaseActivity {
    Unbinder unbinder;
    /**
     * Cleared when a subscription request fails, so the rollback change that follows only resets
     * it to true instead of sending another request.
     */
    private boolean subscriblePushStatusOk = true;
    /**
     * False while getSubscribleStatus applies the server value, so the subscription listener
     * ignores that setChecked; onFinish sets it back to true.
     */
    private boolean switchSubscribleByUser = true;
    /**
     * Stays false until initView has restored the quiet-hours switch, so that restore does not
     * overwrite the stored times with the default.
     */
    private boolean mOpenOrCloseByUser = false;
    /**
     * True only during the switchStyle call in onResume; the master listener then ignores a
     * switch-on, so each resume does not force subscription and fan-welfare on or resend their
     * requests.
     */
    private boolean mPowerSwitchByResume = false;
    @BindView(R.id.activity_push_setting_switchId_no)
    PushSwitchCompat switchPushTimeCompatNo;

    @BindView(R.id.activity_push_setting_switchId)
    PushSwitchCompat switchCompat;


    @BindView(R.id.subscribe_push_setting_switchId)
    PushSwitchCompat switchSubscribleCompat;

    @BindView(R.id.weatheralter_push_setting_switchId)
    PushSwitchCompat weatheralterCompat;

    @BindView(R.id.bluefen_push_setting_switchId)
    PushSwitchCompat mBlueFenSwitchCompat;



    @BindView(R.id.activity_push_setting_sysstatusId)
    AppCompatTextView systemStatus;

    @BindView(R.id.custom_push_middle_itemId)
    ViewGroup middleItemView;

    @BindView(R.id.custom_push)
    ViewGroup customItem;

    @BindView(R.id.custom_push_top_itemId)
    ViewGroup topItemView;
    @BindView(R.id.custom_push_middle_circleId)
    ImageView middleView;
    @BindView(R.id.custom_push_top_circleId)
    ImageView topView;


    @BindView(R.id.subscribe_push)
    RelativeLayout mSubscribePushRoot;

    @BindView(R.id.bluefen_push)
    RelativeLayout mBlueFenPushRoot;


    @BindView(R.id.weatheralter_push)
    RelativeLayout mWeatherAlterePushRoot;

    /**
     * This id comes from another library's R class rather than the app's own.
     */
    @BindView(com.tencent.tmfmini.sdk.R.id.tv_title)
    TextView tvTitle;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_setting);
        // Must run before tvTitle and initView touch any bound field, as those fields are null
        // until bound.
        unbinder = ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.push_setting));
        initView();
    }

    private void initView() {
        // A tap flips the master switch only when system notifications are allowed; otherwise the
        // warning dialog offers the app's system settings page.
        switchCompat.setOntoggleListenner(() -> {
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                switchCompat.JustToggle();
            } else {
                showWarnDialog();//去设置页面打开通知权限
            }
        });

        // Fires for user taps and for the setChecked inside switchStyle. Turning on also turns on
        // subscription and fan-welfare pushes and sends both states to the server.
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // A switch-off is never skipped, so a resume that finds notifications disabled still
            // runs the full switch-off cascade.
            if (mPowerSwitchByResume && isChecked) return;
            switchStyle(isChecked,false);
            if(isChecked){
                switchSubscribleCompat.setChecked(true);
                mBlueFenSwitchCompat.setChecked(true);
                setBlueFenStatus(true);
                switchSubscribleStyle(true);
            }
        });


        switchSubscribleCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!switchSubscribleByUser) return;//非用户
            // After a failed request the rollback flip arrives here with the flag false and only
            // restores it, so no request is sent for it.
            if (subscriblePushStatusOk) {
                switchSubscribleStyle(isChecked);
            } else {
                subscriblePushStatusOk = true;
            }

        });


        // Each user change resets the stored window to the default and shows its default text,
        // then stores whether quiet hours are on; the edit row is visible only while on.
        switchPushTimeCompatNo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!mOpenOrCloseByUser) return;//非用户
            if (isChecked) {
                findViewById(R.id.edit_push_time).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.edit_push_time).setVisibility(View.GONE);
            }
            PushUitls.setDefaultPushTime(this);
            ((TextView)findViewById(R.id.activity_push_setting_switchId_edit)).setText("22:00-次日08:00");
            PushUitls.closeOrOpenPushTime(this,isChecked);
        });
        if (PushUitls.hasSetPushTime(this)) {
            switchPushTimeCompatNo.setChecked(true);
            findViewById(R.id.edit_push_time).setVisibility(View.VISIBLE);
            TextView editSet=(TextView)findViewById(R.id.activity_push_setting_switchId_edit);
            String[]tempArry = PushUitls.getNoPushTime(this).split("-");
            // Two parts, e.g. "22-8", show as "22:00-8:00"; any other count uses the first two
            // parts with the next-day marker between them.
            if(tempArry.length==2){
                editSet.setText(tempArry[0]+":00-"+tempArry[1]+":00");
            }else{
                editSet.setText(tempArry[0]+":00-次日"+tempArry[1]+":00");
            }

            // Writes the parsed hours back; a part that is not a plain integer makes
            // Integer.parseInt throw here.
            PushUitls.setNoPushTime(this,Integer.parseInt(tempArry[0]),Integer.parseInt(tempArry[1]));

        } else {
            switchPushTimeCompatNo.setChecked(false);
            findViewById(R.id.edit_push_time).setVisibility(View.GONE);

        }
        mOpenOrCloseByUser = true;//开启监听



        // Both values load only when notifications are allowed. The weather setChecked runs before
        // its listener is attached below, so loading it neither rewrites the preference nor starts
        // or stops the schedule.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            getSubscribleStatus();
            boolean weatherAlter=SharePreferencesUtils.getBoolean(this,"IS_WEATHER_ALTER",true);
            weatheralterCompat.setChecked(weatherAlter);
        }


        // "1" selects the top item and any other value the middle one; performClick goes through
        // onClick, which updates both icons and writes the same id back.
        String customPushID = SharePreferencesUtils.getString(this, "CUSTOM_PUSH_ID", "1");
        if (TextUtils.equals(customPushID, "1")) {
            topItemView.performClick();
        } else {
            middleItemView.performClick();
        }


        // Persists the weather-alert choice, then stops or starts the ScheduleUtils job to match.
        weatheralterCompat.setOnCheckedChangeListener((buttonView, isChecked)->{
            SharePreferencesUtils.setBoolean(this,"IS_WEATHER_ALTER", isChecked);
            if (!isChecked){
                ScheduleUtils.stop();

            }else {
                ScheduleUtils.startHeart();

            }

        });
        // Tapping an on switch asks for confirmation before turning it off; tapping an off switch
        // turns it on at once. In both cases the switch moves first and setBlueFenStatus reverts
        // it if the server refuses.
        mBlueFenSwitchCompat.setOntoggleListenner(new PushSwitchCompat.OnToggleListenner() {
            @Override
            public void onToggle() {

                if(mBlueFenSwitchCompat.isChecked()){
                    DialogUtils.showDialog(PushSettingActivity.this,"","关闭后您将无法获取最新的优惠资讯",new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mBlueFenSwitchCompat.setChecked(false);
                            setBlueFenStatus(false);
                        }
                    });

                }else{
                    setBlueFenStatus(true);
                    mBlueFenSwitchCompat.setChecked(true);
                }

            }
        });

        mBlueFenSwitchCompat.setOnCheckedChangeListener(((buttonView, isChecked) -> {

        }));



    }



    /**
     * Sends "1" for on and "2" for off. Status "0" keeps the switch; any other status or a network
     * error sets it back to !status. The switch's checked listener is empty, so that revert sends
     * no new request.
     */
    private void setBlueFenStatus(boolean status){
        CztvHttpRequest.setFanWelfareStatus(status?"1":"2", new JsonCallback<UserPushStatus>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<UserPushStatus> response) {
                // Responses can arrive after the screen is gone; unbind in onDestroy nulls the
                // bound views, so both checks guard the view access.
                if (PushSettingActivity.this.isDestroyed() || mBlueFenSwitchCompat == null) return;

                if (TextUtils.equals("0",response.body().status)){
                }else{
                    mBlueFenSwitchCompat.setChecked(!status);
                }

            }

            @Override
            public void onError(com.lzy.okgo.model.Response<UserPushStatus> response) {
                if (PushSettingActivity.this.isDestroyed() || mBlueFenSwitchCompat == null) return;
                mBlueFenSwitchCompat.setChecked(!status);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }


        });


    }

    /**
     * Fetches whether subscription push is on, isPraise "1" meaning on. When on and a user is
     * logged in, the fan-welfare row is shown and its state fetched next; when off, the row hides.
     * A status other than "0" changes nothing.
     */
    private void getSubscribleStatus() {
        CztvHttpRequest.getPushStatus(new JsonCallback<UserPushStatus>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<UserPushStatus> response) {

                if (PushSettingActivity.this.isDestroyed() || switchSubscribleCompat == null) return;
                if (TextUtils.equals("0",response.body().status)){
                    // Keeps the subscription listener from sending this server value straight back
                    // through switchSubscribleStyle.
                    switchSubscribleByUser=false;
                    if(TextUtils.equals("1",response.body().data.isPraise)){
                        switchSubscribleCompat.setChecked(true);
                        if ( NewsApplication.getUser_info() != null) {

                            mBlueFenPushRoot.setVisibility(View.VISIBLE);



                            getFanWelfareStatus();

                        } else {
                            mBlueFenPushRoot.setVisibility(View.GONE);

                        }

                    }else{
                        switchSubscribleCompat.setChecked(false);
                        mBlueFenPushRoot.setVisibility(View.GONE);


                    }

                }

            }
            @Override
            public void onFinish() {
                // OkGo calls onFinish after the success or error callback, so the listener is
                // re-enabled whatever the outcome.
                super.onFinish();
                switchSubscribleByUser=true;
            }

        });

    }

    private boolean switchBlueFenByUser=false;


    /**
     * Sets the fan-welfare switch from the server, isPraise "1" meaning on; a status other than
     * "0" leaves it unchanged. Its checked listener is empty, so this sends nothing.
     */
    private void getFanWelfareStatus() {
        CztvHttpRequest.getFanWelfareStatus(new JsonCallback<UserPushStatus>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<UserPushStatus> response) {

                if (PushSettingActivity.this.isDestroyed() || mBlueFenSwitchCompat == null) return;
                if (TextUtils.equals("0",response.body().status)){
                    switchBlueFenByUser=false;
                    if(TextUtils.equals("1",response.body().data.isPraise)){
                        mBlueFenSwitchCompat.setChecked(true);

                    }else{
                        mBlueFenSwitchCompat.setChecked(false);
                    }

                }

            }
            @Override
            public void onFinish() {
                super.onFinish();
                switchBlueFenByUser=true;
            }

        });

    }

    /**
     * Shows the fan-welfare row only for a logged-in user with subscription on, then sends the new
     * subscription state. Success while on refreshes fan-welfare from the server.
     */
    private void switchSubscribleStyle(final boolean isChecked) {
        if ( NewsApplication.getUser_info() != null) {
            if (!isChecked) {
                mBlueFenPushRoot.setVisibility(View.GONE);

            } else {
                mBlueFenPushRoot.setVisibility(View.VISIBLE);

            }
        } else {
            mBlueFenPushRoot.setVisibility(View.GONE);

        }
        CztvHttpRequest.setPushStatus(isChecked, new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                if (PushSettingActivity.this.isDestroyed() || switchSubscribleCompat == null) return;
                // A body that fails to parse as JSON leaves the switch, row and flag unchanged.
                try {
                    JSONObject result = JSONObject.parseObject(response.body());
                    if (TextUtils.equals("0", result.getString("status"))) {
                        subscriblePushStatusOk = true;
                        if (isChecked) {
                            getFanWelfareStatus();


                        }
                    } else {
                        // The flag is cleared before JustToggle flips the switch back, so the
                        // listener treats that flip as a rollback. Example: user turns
                        // subscription on, server answers "1", switch returns to off and the row
                        // hides.
                        subscriblePushStatusOk = false;
                        switchSubscribleCompat.JustToggle();
                        mBlueFenPushRoot.setVisibility(View.GONE);

                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                if (PushSettingActivity.this.isDestroyed() || switchSubscribleCompat == null) return;
                // A network failure rolls back the same way, but the row keeps the visibility set
                // before the request.
                subscriblePushStatusOk = false;
                switchSubscribleCompat.JustToggle();

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Obtains the warning fragment from ARouter by path; its confirm action opens the app's system
     * settings page and then dismisses the dialog.
     */
    private void showWarnDialog() {
        PushWarnDialogFragment pushWarnDialogFragment = (PushWarnDialogFragment) ARouter.getInstance().build("/mine/push_setting_warn_dialogfragment").navigation();
        pushWarnDialogFragment.setOnConfirmListenner(() -> {
            gosettingActivity();
            pushWarnDialogFragment.dismiss();
        });
        pushWarnDialogFragment.show(getSupportFragmentManager(), "PUSH_SETTING_WORN_DIALOG");
    }

    /**
     * Runs on first show and on return from system settings, so a permission change made there is
     * picked up. Example: stored flag true but notifications disabled gives switchStyle(false,
     * true); if that unchecks the switch, the master listener runs switchStyle(false, false) as
     * well.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean isPuashPowerOpen = SharePreferencesUtils.getBoolean(this, OverallConfig.getInstance().getParamPushSwitch(), true);
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            systemStatus.setText(getResources().getString(R.string.push_setting_turn_on));
        } else {
            systemStatus.setText(getResources().getString(R.string.push_setting_turn_off));
            isPuashPowerOpen = false;
        }
        // Marks this call as resume-driven so the master listener skips a switch-on; cleared right
        // after so later taps are handled normally.
        mPowerSwitchByResume = true;
        switchStyle(isPuashPowerOpen,true);
        mPowerSwitchByResume = false;
    }


    /**
     * The checked listener on switchCompat calls back into this method with setWeatherAlter=false
     * when it reports a change. So a switch-off from onResume still makes the weather switch
     * follow.
     */
    public void switchStyle(boolean isOpen,boolean setWeatherAlter) {
        // The switch follows isOpen, while the track drawable below reflects only the system
        // permission, so an allowed but closed switch keeps the normal track.
        switchCompat.setChecked(isOpen);
        //修改track背景颜色
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            switchCompat.setTrackResource(R.drawable.me_switch_track);
        } else {
            switchCompat.setTrackResource(R.drawable.me_switch_track_forbid);
        }
        // Turns the push service on or off in PushUitls to match the switch.
        PushUitls.switchPushService(this, isOpen);
        if (isOpen) {
            // Opening only reveals rows; it does not re-enable quiet hours, subscription or
            // fan-welfare. The subscription row also needs a logged-in user.
            customItem.setVisibility(View.VISIBLE);
            if ( NewsApplication.getUser_info() != null) {
                mSubscribePushRoot.setVisibility(View.VISIBLE);

            }
            findViewById(R.id.can_push_setting_switchId).setVisibility(View.VISIBLE);

            mWeatherAlterePushRoot.setVisibility(View.VISIBLE);

        } else {
            // Closing hides every sub-row, resets quiet hours to the default window and disables
            // them, then turns off fan-welfare and subscription and sends both states to the
            // server.
            customItem.setVisibility(View.GONE);
            mSubscribePushRoot.setVisibility(View.GONE);
            mBlueFenPushRoot.setVisibility(View.GONE);
            findViewById(R.id.can_push_setting_switchId).setVisibility(View.GONE);
            PushUitls.setDefaultPushTime(this);
            findViewById(R.id.edit_push_time).setVisibility(View.GONE);
            ((TextView)findViewById(R.id.activity_push_setting_switchId_edit)).setText("22:00-次日08:00");
            switchPushTimeCompatNo.setChecked(false);
            PushUitls.closeOrOpenPushTime(this,false);

            mWeatherAlterePushRoot.setVisibility(View.GONE);
            mBlueFenSwitchCompat.setChecked(false);
            setBlueFenStatus(false);
            switchSubscribleCompat.setChecked(false);
            switchSubscribleStyle(false);
        }
        // The weather switch follows isOpen only on listener-driven calls; the direct onResume
        // call passes true and leaves the loaded value.
        if (!setWeatherAlter){
            weatheralterCompat.setChecked(isOpen);
        }
    }


    //去设置通知权限
    public void gosettingActivity() {
        // Opens this app's page in system settings as a new task; a failure to start the intent is
        // ignored.
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception ex) {
        }
    }


    /**
     * ButterKnife routes clicks on the listed views here; the two custom-position items also
     * receive the performClick calls from initView.
     */
    @OnClick({R.id.go_back_btn, R.id.activity_push_setting_sysItemId, R.id.custom_push_middle_itemId, R.id.custom_push_top_itemId,R.id.edit_push_time, 2131300308})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.go_back_btn:

                onBackPressed();
                break;

            case R.id.activity_push_setting_sysItemId:
                gosettingActivity();
                break;

            // The middle and top items form a two-way choice: each marks its own icon selected,
            // clears the other's and stores "0" or "1" under CUSTOM_PUSH_ID.
            case R.id.custom_push_middle_itemId:
                middleView.setImageResource(R.mipmap.custom_push_setting_selected);
                topView.setImageResource(R.mipmap.custom_push_setting_unselected);
                SharePreferencesUtils.setString(this, "CUSTOM_PUSH_ID", "0");
                break;

            case R.id.custom_push_top_itemId:
                middleView.setImageResource(R.mipmap.custom_push_setting_unselected);
                topView.setImageResource(R.mipmap.custom_push_setting_selected);
                SharePreferencesUtils.setString(this, "CUSTOM_PUSH_ID", "1");
                break;
            case R.id.edit_push_time:
                // Opens the picker below the quiet-hours text, 80 px to the right; each picked
                // value arrives as the clicked view's String tag and is shown in that text.
                TimePickPopwindow popwindow = new TimePickPopwindow(this);
                popwindow.showAsDropDown(findViewById(R.id.activity_push_setting_switchId_edit), 80, 0);
                popwindow.setValueChangeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String tag = (String)v.getTag();
                        TextView view = (TextView)findViewById(R.id.activity_push_setting_switchId_edit);
                        view.setText(tag);
                    }
                });

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, which the isDestroyed and null checks in pending
        // callbacks rely on.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }



    /**
     * Response model for the push status requests: status "0" marks success and data.isPraise "1"
     * marks the push as on in the callbacks above.
     */
    public static class UserPushStatus implements Serializable {


        private String status;
        private String msg;
        private PushSettingActivity.UserPushStatus.DataBean data;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public PushSettingActivity.UserPushStatus.DataBean getData() {
            return data;
        }

        public void setData(PushSettingActivity.UserPushStatus.DataBean data) {
            this.data = data;
        }

        /**
         * Payload of a status response; isPraise holds the on or off value read by the callbacks
         * above.
         */
        public static class DataBean  {

            private String isPraise;
            private String praiseNum;

            public String getPraiseNum() {
                return praiseNum;
            }

            public void setPraiseNum(String praiseNum) {
                this.praiseNum = praiseNum;
            }

            public String getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(String isPraise) {
                this.isPraise = isPraise;
            }
        }
    }

}
