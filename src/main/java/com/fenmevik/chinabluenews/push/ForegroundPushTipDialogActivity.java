/*
 * Shows weather alerts in a dialog-style screen as a stack, always displaying the last record.
 * ARouter fills the starting list, and alerts from later intents go on top. Each close press
 * removes the shown alert and reveals the one below, and the screen finishes when only one is
 * left. Every displayed alert is reported over HTTP together with an area code.
 */
package com.fenmevik.chinabluenews.push;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.weatheralert.Weatheralert;
import com.zenbefen.android.chinablue.databinding.PushDialogWarmBinding;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

/**
 *    description : 前台气象通知
 */
//前台通知
@Route(path = "/weather/PushForegroundTipDialogActivity/")
public class ForegroundPushTipDialogActivity extends BaseActivity {

    PushDialogWarmBinding mViewDataBinding;

    @Override
    protected void setTheme() {
    }

    @Override
    public void initSwipeBackFinish() {
    }
    /**
     * Working stack of alerts; the last element is the one on screen and new alerts are appended
     * at the end.
     */
    ArrayList<Weatheralert.DataBean> mRecordData = new ArrayList<Weatheralert.DataBean>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Shares the injected list object rather than copying it, so later pops and appends change
        // that same list.
        mRecordData = weatheralertModel;
        mViewDataBinding = DataBindingUtil.setContentView(this, R.layout.push_dialog_warm);
        ARouter.getInstance().inject(this);
        mViewDataBinding.tipTitle.scrollOnce(true);
        // With three records, the first two presses each pop the top alert and show the next one
        // down; the third press finishes.
        mViewDataBinding.tipClose.setOnClickListener(v -> {
            if (mRecordData.size()==1){
                finish();
            }else {
                mRecordData.remove(mRecordData.size()-1);
                loadView(getLastRecordData());
            }

        });
        loadView(getLastRecordData());
    }

    private void loadView(Weatheralert.DataBean data){
        // An empty stack leaves nothing to show, so the dialog closes instead.
        if (data==null){
            finish();
            return;
        }
        mViewDataBinding.tipContent.setText(data.getDescription());
        mViewDataBinding.tipTitle.setText(data.getHeadline());
        mViewDataBinding.tipTitle.resetCustomScroll();
        mViewDataBinding.tipTime.setText(data.getSendTime());
        mViewDataBinding.tipSource.setText("来源："+data.getSender());
        if (data.getEventType()!=null && data.getSeverity()!=null){
            // Builds a mipmap name from the lower-cased event type and severity, joined with
            // underscores after a "w_" prefix.
            String iconName = "w_"+data.getEventType().toLowerCase()+"_"+data.getSeverity().toLowerCase();
            int identifier = getResources().getIdentifier(iconName, "mipmap", getPackageName());
            // getIdentifier returns 0 when no such resource exists, so the current image is kept.
            if (identifier!=0){
                mViewDataBinding.tipImg.setImageResource(identifier);
            }
        }
        // Push launches report the alert's own area code; other launches use the app-wide adcode.
        CztvHttpRequest.reportCommentAndPraise("weatheralert", data.getIdentifier(), isPush?data.getAreaCode() : NewsApplication.getAdcode(), "1");
    }

    @Autowired(name = "weatheralertModel")
    ArrayList<Weatheralert.DataBean> weatheralertModel;
    @Autowired(name = "isPush")
    boolean isPush;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New alerts go on top, so the newest shows first and closing returns to the older ones.
        ArrayList<Weatheralert.DataBean> data = (ArrayList<Weatheralert.DataBean>) intent.getSerializableExtra("data");
        mRecordData.addAll(data);
        loadView(getLastRecordData());
    }

    /**
     * Gives the top of the stack, or null when it is empty, which loadView treats as a reason to
     * finish.
     */
    private Weatheralert.DataBean getLastRecordData(){
        if (mRecordData.size()>0){
            return mRecordData.get(mRecordData.size() - 1);
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
