/*
 * Shows an incoming push as a dialog-style activity while the app is in use, letting the user
 * dismiss it or open the linked news item. onCreate binds views and finishes at once when there is
 * no push model or no link target; a sign-in push changes the button text and the layout. Confirm
 * builds a news content bean from the push link, reports the click and starts the news screen from
 * the app's current top activity. Cancel clears the stored push preferences. Screen density is
 * adapted in onCreate, in onResume and on every main-thread getResources call.
 */
package com.fenmevik.chinabluenews.push;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.oldstruct.model.PushModel;
import com.fenmevik.chinabluenews.personid.PersonalPlayAudioUtils;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.votesubject.widget.MaxHeightScrollView;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

import skin.support.widget.SkinCompatImageView;

import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

/**
 * app活跃状态挂起推送dialog
 */
public class ForegroundPushDialogActivity extends BaseActivity {

    @BindView(R.id.dialog_foreground_iconId)
    SkinCompatImageView titleImageView;
    @BindView(R.id.dialog_foreground_titleId)
    TextView titleTextView;
    @BindView(R.id.dialog_foreground_contentId)
    TextView contentTextView;
    @BindView(R.id.dialog_foreground_content_containerId)
    MaxHeightScrollView contentScrollView;
    @BindView(R.id.dialog_foreground_cancelId)
    TextView cancelTextView;
    @BindView(R.id.dialog_foreground_confirmId)
    TextView confirmTextView;
    @BindView(R.id.dialog_foreground_push_itemId)
    LinearLayout itemView;
    @BindView(R.id.dialog_foreground_buttonId)
    LinearLayout bottonLinearLayout;


    PushModel pushModel;

    @Override
    protected void setTheme() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a design size of 360 dp, scaled by width in portrait (width less than height) and
        // by height otherwise.
        AutoSizeCompat.autoConvertDensity(super.getResources(), 360, getResources().getDisplayMetrics().widthPixels < getResources().getDisplayMetrics().heightPixels);
        setContentView(R.layout.dialog_foreground_push);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        Utils.setGrayModel(this);
        // Without a link target there is nothing to open, so the dialog closes before any view is
        // filled.
        if (pushModel == null || pushModel.getLinked_to() == null) {
            finish();
            return;
        }
        titleTextView.setText(pushModel.getTitle() + "");
        contentTextView.setText(pushModel.getContent() + "");

        // A sign-in push gets a sign-in button label, loses its title and has its content centred.
        if (pushModel.getLinked_to() != null && TextUtils.equals(NewsType.SIGN.getType() + "", pushModel.getLinked_to().getNewsType())) {
            confirmTextView.setText("去签到");
            titleTextView.setVisibility(View.GONE);
            contentTextView.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void initSwipeBackFinish() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Density is reapplied on each resume, and audio playback is then paused while the dialog
        // is up.
        if (getResources() != null && getResources().getDisplayMetrics() != null) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 360, getResources().getDisplayMetrics().widthPixels < getResources().getDisplayMetrics().heightPixels);
        }
        PersonalPlayAudioUtils.getInstance().doPause();
    }


    @OnClick({R.id.rootId, R.id.dialog_foreground_cancelId, R.id.dialog_foreground_confirmId})
    public void onClick(View view) {
        // Clicks on the root view match no case and do nothing.
        switch (view.getId()) {
            case R.id.dialog_foreground_cancelId:
                // The catch still closes the dialog if writing the preferences throws.
                try {
                    SharePreferencesUtils.setBoolean(this, "isClickPushMsg", false);
                    SharePreferencesUtils.setString(this, "pushMsg", null);
                    SharePreferencesUtils.setString(this, "pushMsgPubId", null);
                    finish();
                } catch (Exception e) {
                    finish();
                }
                break;
            case R.id.dialog_foreground_confirmId:
                if (pushModel == null)
                    return;
                if (pushModel.getLinked_to() == null) {
                    ToastUtils.show("数据异常", this);
                    return;
                }
                // pub_id fills both the pub id and the detail URL of the bean.
                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean = new NewBlueNewsColumnListEntity
                        .DataBean.NodeListBean.ContentsBean();

                String newsType = pushModel.getLinked_to().getNewsType();
                String subType = pushModel.getLinked_to().getSubType();
                String pub_id = pushModel.getLinked_to().getPub_id();
                String tvChannelId = pushModel.getLinked_to().getTvChannelId();
                String title = pushModel.getLinked_to().getTitle();

                String vid = pushModel.getLinked_to().getVid();
                String mode = pushModel.getLinked_to().getMode();
                bean.setNewsType(newsType);
                bean.setPubId(pub_id);
                bean.setNewsDetailUrl(pub_id);
                bean.setSubType(subType);
                // Only mode "3" marks the item as VIP; any other value, including null, gives "0".
                bean.setIsVip("3".equals(mode) ? "1" : "0");
                if (!TextUtils.isEmpty(tvChannelId))
                    bean.setTvChannelId(tvChannelId);

                // The top activity is forced to portrait only when it is a BaseActivity.
                if (NewsApplication.getPushUseTopActivity() != null) {
                    if (NewsApplication.getPushUseTopActivity() instanceof BaseActivity) {
                        NewsApplication.getPushUseTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
                if (pushModel != null)
                    Gsutil.getInstance().reportClickPush(pushModel.getMsgId(), pub_id, null, null, pushModel.getTitle());
                // Falls back to the application context when no top activity is recorded.
                StartNewsActivityUtils.StartNewsActivity(NewsApplication.getPushUseTopActivity() == null ? NewsApplication.getAppContext() : NewsApplication.getPushUseTopActivity(), bean, "2");
                finish();
                break;
        }

    }

    @Override
    public Resources getResources() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), AutoSizeConfig.getInstance().getScreenWidth() > AutoSizeConfig.getInstance().getScreenHeight() ? 750 : 360, true);
        }
        return super.getResources();
    }

}
