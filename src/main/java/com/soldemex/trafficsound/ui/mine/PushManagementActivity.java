/*
 * Shows five notification switches, fills them from the server's saved settings, and saves all
 * five back each time one is toggled. initVariables creates the GetNoticePresenter, which both
 * loadData and setNotice use. initView sets the layout and attaches a listener to each switch, and
 * loadData asks for the current settings. getNoticeSuccess stores the five values in the int
 * fields, marks them loaded and sets each switch to match. Those int fields are the state shared
 * by the server reply and the switch listeners: each listener writes only its own field, then
 * setNotice sends all five.
 */
package com.soldemex.trafficsound.ui.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.NoticeRequest;
import cn.com.zenvifen.network.model.request.SetNoticeRequest;
import cn.com.zenvifen.network.model.response.NoticeResponse;

import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.mine.listener.GetNoticeListener;
import com.soldemex.trafficsound.ui.mine.presenter.GetNoticePresenter;
import com.soldemex.trafficsound.widget.SwitchButton;

public class PushManagementActivity extends MutualBaseActivity implements GetNoticeListener {

    @BindView(R.id.ts_program_button)
    SwitchButton tsProgramButton;
    @BindView(R.id.ts_host_button)
    SwitchButton tsHostButton;
    @BindView(R.id.ts_activity_button)
    SwitchButton tsActivityButton;
    @BindView(R.id.ts_road_button)
    SwitchButton tsRoadButton;
    @BindView(R.id.ts_news_button)
    SwitchButton tsNewsButton;
    Unbinder unbinder;
    /**
     * Created in initVariables. It has to exist before loadData or any switch change runs, because
     * both call it.
     */
    private GetNoticePresenter getNoticePresenter;

    // 1 = switch checked, 2 = switch unchecked
    int programNotice;//节目通知设置
    int hostNotice;//主持通知设置
    int activityNotice;//活动通知设置
    int roadNotice;//路况通知设置
    int newsNotice;//新闻通知设置
    // True once the server's settings have been stored in the fields above.
    private boolean noticeLoaded;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_push_manage_ment);
        unbinder = ButterKnife.bind(this);
        // Each listener maps its switch to 1 or 2 and then saves. For example, checking the
        // program switch when the loaded values were all 2 sends program 1 and the other four
        // still at 2.
        tsProgramButton.setOnCheckedChangeListener(isChecked -> {
            if (isChecked) {
                programNotice = 1;
            } else {
                programNotice = 2;
            }
            setNotice();
        });
        tsNewsButton.setOnCheckedChangeListener(isChecked -> {
            if (isChecked) {
                newsNotice = 1;
            } else {
                newsNotice = 2;
            }
            setNotice();
        });
        tsHostButton.setOnCheckedChangeListener(isChecked -> {
            if (isChecked) {
                hostNotice = 1;
            } else {
                hostNotice = 2;
            }
            setNotice();
        });
        tsActivityButton.setOnCheckedChangeListener(isChecked -> {
            if (isChecked) {
                activityNotice = 1;
            } else {
                activityNotice = 2;
            }
            setNotice();
        });
        tsRoadButton.setOnCheckedChangeListener(isChecked -> {
            if (isChecked) {
                roadNotice = 1;
            } else {
                roadNotice = 2;
            }
            setNotice();
        });
    }

    /**
     * Every toggle sends all five values, so one change resends the other four. Nothing is sent
     * until the settings have loaded, so unloaded 0 defaults never reach the server.
     */
    private void setNotice() {
        if (!noticeLoaded) {
            return;
        }
        SetNoticeRequest setNoticeRequest = new SetNoticeRequest();
        setNoticeRequest.setActivityNotice(activityNotice);
        setNoticeRequest.setHostNotice(hostNotice);
        setNoticeRequest.setNewsNotice(newsNotice);
        setNoticeRequest.setProgramNotice(programNotice);
        setNoticeRequest.setRoadNotice(roadNotice);
        // The user id and token are read from AppUserInfoManager each time a save is sent, not
        // cached in the activity.
        setNoticeRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
        setNoticeRequest.setUserToken(AppUserInfoManager.getInstance().getUserToken());

        getNoticePresenter.setNotice(setNoticeRequest);
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        getNoticePresenter = new GetNoticePresenter(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The reply comes back through getNoticeSuccess or basicFailure on this activity, which
        // the presenter received as its listener.
        NoticeRequest noticeRequest = new NoticeRequest();
        noticeRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
        noticeRequest.setUserToken(AppUserInfoManager.getInstance().getUserToken());
        getNoticePresenter.getNotice(noticeRequest);
    }

    @Override
    public void getNoticeSuccess(NoticeResponse noticeResponse) {
        // getData() is read without a null check, so a successful response must carry data.
        NoticeResponse.DataBean data = noticeResponse.getData();
        hostNotice = data.getHostNotice();
        activityNotice = data.getActivityNotice();
        newsNotice = data.getNewsNotice();
        programNotice = data.getProgramNotice();
        roadNotice = data.getRoadNotice();
        // The flag is set only after all five fields hold server values, so any later setNotice
        // sends those values instead of the 0 defaults.
        noticeLoaded = true;

        // Only 1 and 2 map to a switch state. Any other value leaves the switch as it was, while
        // the field keeps that value and later saves send it unchanged.
        if (hostNotice == 1) {
            tsHostButton.setChecked(true);
        } else if (hostNotice == 2) {
            tsHostButton.setChecked(false);
        }
        if (activityNotice == 1) {
            tsActivityButton.setChecked(true);
        } else if (activityNotice == 2) {
            tsActivityButton.setChecked(false);
        }
        if (newsNotice == 1) {
            tsNewsButton.setChecked(true);
        } else if (newsNotice == 2) {
            tsNewsButton.setChecked(false);
        }
        if (programNotice == 1) {
            tsProgramButton.setChecked(true);
        } else if (programNotice == 2) {
            tsProgramButton.setChecked(false);
        }
        if (roadNotice == 1) {
            tsRoadButton.setChecked(true);
        } else if (roadNotice == 2) {
            tsRoadButton.setChecked(false);
        }
    }

    @Override
    public void basicFailure(String meg) {

    }

    @OnClick({R.id.rl_back})
    public void clickView(View view) {
        // Only the back row is routed here; it closes the screen.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

        }
    }
}
