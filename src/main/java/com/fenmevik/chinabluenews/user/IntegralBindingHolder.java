/*
 * Binds one points-task row in a list. It hides rows whose action is 31 or whose status is "0",
 * picks a section heading and star icon, sizes a progress bar from points and maxPoints, and fills
 * the reward, rule text and action-button icon for each action code. A tap on the button routes by
 * action code to an app page, to the in-app URL handler, to login, invite or phone binding, to a
 * permission dialog or to an attestation dialog. For timed viewing tasks and step counting,
 * setTaskProgressTip builds a minutes or steps label. The bound position is stored as the tag of
 * the tip view, and the asynchronous results (steps, attestation) compare that tag with their own
 * position before they touch the views. setDailyState reads the progress bar, so it relies on
 * setMax and setProgress having run earlier in the same bind.
 */
package com.fenmevik.chinabluenews.user;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.invite.InviteCodeActivity;
import com.fenmevik.chinabluenews.invite.InviteFriendActivity;
import com.fenmevik.chinabluenews.msgchain.AttestationDialogFragmentWhite;
import com.fenmevik.chinabluenews.oldstruct.activity.CommonWebActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.MobileRegisterActivity;
import com.fenmevik.chinabluenews.oldstruct.view.manager.soprts.SportsManager;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.web.FloatWebManager;
import com.fenmevik.userlibrary.UserUtils;
import com.google.gson.Gson;
import com.zenbefen.android.chinablue.databinding.ItemIntegralBinding;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.liteav.demo.superplayer.interal.BroadcastIntegralManager;
import com.tencent.liteav.demo.superplayer.interal.IntegralRecordBean;
import com.tencent.liteav.demo.superplayer.interal.LiveRoomIntegralManager;
import com.tencent.liteav.demo.superplayer.interal.LookTvIntegralManager;
import com.tencent.liteav.demo.superplayer.model.utils.PlayerTimerUtils;
import com.tencent.liteav.demo.superplayer.model.utils.SharePreferencesUtils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;
import top.onecity.lxh.baselibrary.ioc.ViewUtils;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

/**
 * One holder is created per item view and rebound to many rows, so any view state set in one bind
 * (icon, clickability, visibility) carries over to the next row unless that bind sets it again.
 */
public class IntegralBindingHolder  extends CommonBindViewHolder<IntegralBean.DataBean,ItemIntegralBinding> {
    //配置中是否开启答题挑战H5
    private boolean mHaveAnswer = false;
    /**
     * When non-empty, blankUrl writes this value into the xxlFloatNewsType query parameter of
     * every URL it routes. Null or empty leaves URLs unchanged.
     */
    private String xxlFloatModeParams;
    /**
     * Gray mode is applied to the root once per holder. The quiz flag is read from the app config
     * only here, so a config that changes later does not reach holders that already exist.
     */
    public IntegralBindingHolder(ViewGroup parent, int layoutId, IBindingItemClickListener bindingItemClickListener,boolean isGrayMode,String floatModeParams) {
        super(parent, layoutId);
        setBindingItemClickListener(bindingItemClickListener);
        xxlFloatModeParams = floatModeParams;
        Utils.setGrayModel(mHolderBinding.getRoot(),isGrayMode);
        if(NewsApplication.getAppConfig()!=null && NewsApplication.getAppConfig().getData()!=null && NewsApplication.getAppConfig().getData().getOnOrOff().showQuizChallengeH5()){
            mHaveAnswer = true;
        }
    }

    /**
     * Edits the item's existing RecyclerView params in place. Collapsing to 0x0 as well as GONE
     * makes the list give the row no space, and setLayoutParams is needed so the edited params
     * take effect and trigger a new layout.
     */
    public void setVisibility(boolean visible){
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (visible){
            param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            param.width = RecyclerView.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        }else{
            itemView.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        itemView.setLayoutParams(param);
    }

    @Override
    public void onBindViewHolder(IntegralBean.DataBean data, int position) {
        // Read once per bind and captured by the click lambda below, so a tap acts on the invited
        // state as it was at bind time.
        boolean isInvated = NewsApplication.isInvited();
        // A row is collapsed when its action is 31 or its status is "0". For example, action "31"
        // with status "1" is collapsed, and so is action "2" with status "0". Integer.valueOf
        // throws on a non-numeric action.
        if (Integer.valueOf(data.getAction()) == 31 || "0".equals(data.getStatus())){
            setVisibility(false);
        }else {
            setVisibility(true);
        }
        // These flags compare the action text with decimal strings, unlike the switches below,
        // which parse it as a number.
        boolean isNewUserType = String.valueOf(31).equals(data.getAction());//是否是新手类型
        boolean isChallengeType = String.valueOf(34).equals(data.getAction());//是否是挑战类型、
        boolean isDayeType = String.valueOf(15).equals(data.getAction());
        boolean isSportsData = String.valueOf(10080).equals(data.getAction());//是进阶类型
        // Resets the heading and the progress bar to their defaults before the branches below,
        // because a recycled holder still shows the previous row's state.
        mHolderBinding.specialTitle.setVisibility(View.GONE);
        mHolderBinding.integralProgress.setVisibility(View.VISIBLE);
        final Context context = mHolderBinding.title.getContext();
        // Default star icon, drawn at the end of the title. Some branches below replace it with
        // the big star.
        Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_user_center_star);
        mHolderBinding.title.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        // Max is set before progress so the progress is clamped to the new max. ProgressBar clamps
        // progress into 0..max, so points 12 with max 10 shows 10, and setDailyState then treats
        // the task as over.
        mHolderBinding.integralProgress.setMax(Integer.valueOf(data.getMaxPoints()));
        mHolderBinding.integralProgress.setProgress(Integer.valueOf(data.getPoints()));
        // An action cannot equal both 31 and 34, so position 0 always takes the else branch and
        // gets the daily-task heading. At later positions only actions 31, 34 and 10080 show a
        // heading, and 10027 only swaps the icon. Any other action keeps the heading hidden from
        // the reset above.
        if ((isNewUserType && isChallengeType) || (position != 0)){
            if (isNewUserType){
                mHolderBinding.specialTitle.setVisibility(View.VISIBLE);
                mHolderBinding.specialTitle.setText("新手任务");
                mHolderBinding.integralProgress.setVisibility(View.GONE);
                Drawable drawable1 = context.getResources().getDrawable(R.mipmap.icon_user_center_big_star);
                mHolderBinding.title.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable1,null);
            }else if (isChallengeType){
                mHolderBinding.specialTitle.setVisibility(View.VISIBLE);
                mHolderBinding.specialTitle.setText("挑战任务");
                Drawable drawable1 = context.getResources().getDrawable(R.mipmap.icon_user_center_star);
                mHolderBinding.title.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable1,null);

            }else if(isSportsData){
                mHolderBinding.specialTitle.setVisibility(View.VISIBLE);
                mHolderBinding.specialTitle.setText("进阶任务");
                Drawable drawable1 = context.getResources().getDrawable(R.mipmap.icon_user_center_star);
                mHolderBinding.title.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable1,null);
            }else if(String.valueOf(10027).equals(data.getAction())){
                Drawable drawable1 = context.getResources().getDrawable(R.mipmap.icon_user_center_big_star);
                mHolderBinding.title.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable1,null);
            }
        }else{
            mHolderBinding.specialTitle.setVisibility(View.VISIBLE);
            mHolderBinding.specialTitle.setText("日常任务");

        }
        // The listener is replaced on every bind. It captures this bind's data, context and
        // invited flag, so a tap always acts on the row last bound. Codes that are not listed, and
        // code 1, do nothing.
        mHolderBinding.integralDo.setOnClickListener(v->{
            switch (Integer.valueOf(data.getAction())) {
                case 1:
                    break;
                case 2:
                case 34:
                    // Builds an in-app route URL whose type query is a NewsType value and hands it
                    // to blankUrl, which passes it to UrlUtil.decodeUrl to choose the destination.
                    blankUrl(context,"https://_blank?type="+NewsType.MAIN_ACTIVITY_INDEX.getValue());
                    break;
                case 4://分享新闻（直播）
                case 5://分享直播
                    blankUrl(context,"https://_blank?type="+NewsType.MAIN_ACTIVITY_INDEX.getValue());
                    break;
                case 10079:
                    blankUrl(context,"https://_blank?type="+NewsType.MAIN_ACTIVITY_BROADCAST.getValue());
                    break;
                case 10078:
                    blankUrl(context,"https://_blank?type="+NewsType.MAIN_ACTIVITY_LOOK_TV_LIVE.getValue());
                    break;
                case 10080:
                    blankUrl(context,"https://_blank?type="+NewsType.MAIN_ACTIVITY_LIVE_LIST.getValue());
                    break;
                case 15:
                    // When no user is logged in this opens one-key login instead of the
                    // invite-friends page.
                    if (NewsApplication.getUser_info() == null){
                         OneKeyLoginActivity.start();
                    }else{
                        v.getContext().startActivity(new Intent(context, InviteFriendActivity.class));
                    }
                    break;
                case 29:
                    // Opens the invite-code page only if the user had not been invited at bind
                    // time. Otherwise the tap does nothing.
                    if (!isInvated){
                        Intent intent = new Intent();
                        intent.setClass(context, InviteCodeActivity.class);
                        v.getContext().startActivity(intent);
                    }
                    break;
                case 31:
                    // Opens phone binding only for a logged-in user whose mobile is empty. Extra
                    // type 2 and the title go to the register screen.
                    if (NewsApplication.getUser_info() != null && TextUtils.isEmpty(NewsApplication.getUser_info().getMobile())){
                        Intent intent = new Intent();
                        intent.setClass(context, MobileRegisterActivity.class);
                        intent.putExtra("type",2);
                        intent.putExtra("title","绑定手机号");
                        v.getContext().startActivity(intent);
                    }
                    break;
                case 32:
                    blankUrl(context,"https://_blank?type="+NewsType.MAIN_ACTIVITY_INDEX.getValue());
                    break;
                case 10008:
                    // The steps task needs the activity-recognition permission. If it is granted,
                    // the tap routes to the main index. Otherwise the sports permission dialog is
                    // shown through the hosting activity's support fragment manager.
                    if (ContextCompat.checkSelfPermission(mHolderBinding.getRoot().getContext(), Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED) {
                        blankUrl(context,"https://_blank?type="+NewsType.MAIN_ACTIVITY_INDEX.getValue());
                    }else{
                        AppCompatActivity  appCompatActivity = ViewUtils.findAppCompatActivity(mHolderBinding.getRoot().getContext());
                        SportsManager.Companion.getInstance().showSportPermissionWornDialog(mHolderBinding.getRoot().getContext(),appCompatActivity.getSupportFragmentManager());
                    }
                    break;
                case 10027:
                    // Opens the quiz page from the config link, with the user flag extra set. A
                    // missing config does nothing, and an empty link shows a short "try again
                    // later" toast.
                    if (NewsApplication.getAppConfig() != null && NewsApplication.getAppConfig().getData() != null){
                        String url  = NewsApplication.getAppConfig().getData().getQuizChallengeH5Link();
                        if (!TextUtils.isEmpty(url)){
                            Intent intent = new Intent(v.getContext(), CommonWebActivity.class);
                            intent.putExtra("title","答题专区");
                            intent.putExtra("isAddUser","1");
                            intent.putExtra("url",url);
                            v.getContext().startActivity(intent);
                        }else{
                            ToastUtil.showShort(v.getContext(),"请稍后再试");
                        }
                    }
                    break;
                case 10050:
                    blankUrl(context,"https://_blank?type="+NewsType.MAIN_ACTIVITY_INDEX.getValue());
                    break;
                case 10073://实名认证
                    // Only for rows not yet attested. The dialog fragment is obtained by route
                    // path. Its listener writes the result into the bean and swaps the icon, and
                    // on success it reports action 10073 with the session id so points are added.
                    // The dialog is shown only when the context resolves to a FragmentActivity.
                    if (!data.isAttestation()){
                        FragmentActivity  activity = (FragmentActivity)ViewUtils.findActivity(context);
                        AttestationDialogFragmentWhite attestationDialogFragment = (AttestationDialogFragmentWhite) ARouter.getInstance().build("/news/white_attestation_update_dialogfragment").navigation(context);
                        attestationDialogFragment.setOnDialogListener(attestation -> {
                            data.setAttestation(attestation);
                            if (attestation){
                                mHolderBinding.integralDo.setImageResource(R.mipmap.intergral_over);
                                //添加积分
                                UserUtils.doAction(10073, NewsApplication.getUser_info().getSessionId(), "", new IntegralAddCallback(10073));
                            }else{
                                mHolderBinding.integralDo.setImageResource(R.mipmap.intergral_do);
                            }
                        });
                        if (activity != null){
                            attestationDialogFragment.show(activity.getSupportFragmentManager(),"attestation_white");
                        }
                    }

                    break;
                case 10082:
                    blankUrl(context,"https://_blank?type="+NewsType.MAIN_ACTIVITY_INDEX.getValue());
                    break;
                case 10413:
                    // Opens the activity-list page by route path, with the root view's context.
                    ARouter.getInstance().build("/interaction/activity_list_activity").navigation(mHolderBinding.getRoot().getContext());
                    break;
            }
        });
        // Installs new full-width, wrap-content params and makes the row visible. The default case
        // of the switch below hides it again for actions it does not list.
        setVisibleItem(mHolderBinding.getRoot(),true);
        //积分
        mHolderBinding.markScore.setText("+"+data.getPoints());
        //描述
        mHolderBinding.ruleComment.setVisibility(View.GONE);
        // The remark is shown by default. The 10073 case hides it, and the final check below
        // decides whether the rule comment is shown.
        mHolderBinding.ruleRemark.setVisibility(View.VISIBLE);
        //对特殊类型规则做单独特殊处理
        setTaskProgressTip(data,position);
        // Sets the remark text and the button's icon and clickability for each action. Unlisted
        // actions reach the default case and are collapsed.
        switch (Integer.parseInt(data.getAction())) {
            case 1://签到
                // Daily-capped tasks show points earned against the daily cap. For example, points
                // 5 with maxPoints 10 gives "已获5分/每日上限10分".
                mHolderBinding.ruleRemark.setText("已获"+data.getPoints()+"分/每日上限"+data.getMaxPoints()+"分");
                // Marks the task over and not clickable once progress equals max. The check-in
                // button is then made unclickable either way.
                setDailyState();
                mHolderBinding.integralDo.setClickable(false);
                mHolderBinding.ruleComment.setVisibility(View.VISIBLE);
                break;
            case 2://看新闻
            case 4://分享新闻（直播）
            case 5://分享直播
            case 34:
            case 10027://答题专区
            case 10050:
                mHolderBinding.ruleRemark.setText("已获"+data.getPoints()+"分/每日上限"+data.getMaxPoints()+"分");
                setDailyState();
                if (Integer.parseInt(data.getAction()) == 2 || Integer.parseInt(data.getAction()) == 4
                        || Integer.parseInt(data.getAction()) == 34 ||
                        Integer.parseInt(data.getAction()) == 10027 || Integer.parseInt(data.getAction()) == 10050){
                }else if (Integer.parseInt(data.getAction()) == 10078){//看电视
                    mHolderBinding.integralDo.setClickable(true);
                }else if(Integer.parseInt(data.getAction()) == 10079){//我评评广播
                    mHolderBinding.integralDo.setClickable(true);
                }else if(Integer.parseInt(data.getAction()) == 10080){//我评评直播
                    mHolderBinding.integralDo.setClickable(true);
                }else if(Integer.parseInt(data.getAction()) == 10413){//每日活动
                    mHolderBinding.integralDo.setClickable(true);
                }
                mHolderBinding.ruleComment.setVisibility(View.VISIBLE);
                break;
            // Invite-friends row: no progress bar, always the to-do icon, and the remark comes
            // from the bean.
            case 15:
                mHolderBinding.integralProgress.setVisibility(View.GONE);
                mHolderBinding.integralDo.setImageResource(R.mipmap.intergral_do);
                mHolderBinding.markScore.setText("+"+data.getPoints());
                mHolderBinding.ruleRemark.setText(data.getRuleRemark());
                mHolderBinding.ruleComment.setVisibility(View.VISIBLE);
                break;
            case 29://输入邀请码
                // Uses the invited flag read at the start of this bind, the same value the click
                // handler received.
                if (isInvated){
                    mHolderBinding.integralDo.setImageResource(R.mipmap.intergral_over);
                }else{
                    mHolderBinding.integralDo.setImageResource(R.mipmap.intergral_do);
                }
                mHolderBinding.integralProgress.setVisibility(View.GONE);
                mHolderBinding.ruleRemark.setText(data.getRuleRemark());
                mHolderBinding.markScore.setText("+"+data.getPoints());
                mHolderBinding.ruleComment.setVisibility(View.VISIBLE);
                break;
            case 31://绑定手机号
                // Any logged-in user gets the over icon and a button that cannot be clicked.
                // Logged-out users get the to-do icon. The remark embeds the per-task points from
                // getOnePoints.
                if (NewsApplication.getUser_info() != null){
                    //根据情况更换绑定手机号的背景图
                    mHolderBinding.integralDo.setImageResource(R.mipmap.intergral_over);
                    mHolderBinding.integralDo.setClickable(false);
                }else{
                    mHolderBinding.integralDo.setImageResource(R.mipmap.intergral_do);
                }
                mHolderBinding.ruleRemark.setText("绑定手机号/奖励"+data.getOnePoints()+"/永久一次");
                break;
            case 32://阅读时长
                mHolderBinding.integralProgress.setVisibility(View.VISIBLE);
                mHolderBinding.ruleRemark.setText("已获"+data.getPoints()+"分/每日上限"+data.getMaxPoints()+"分");
                // Any positive points count as finished for reading time, and the remark then
                // shows the cap as earned. For example, points "3" with maxPoints "10" shows
                // "已获10分/每日上限10分". Empty or zero points keep the to-do icon.
                if (!TextUtils.isEmpty(data.getPoints())){
                    if (Integer.valueOf(data.getPoints()) > 0){
                        mHolderBinding.integralDo.setImageResource(R.mipmap.intergral_over);
                        mHolderBinding.ruleRemark.setText("已获"+data.getMaxPoints()+"分/每日上限"+data.getMaxPoints()+"分");
                    }else{
                        mHolderBinding.integralDo.setImageResource(R.mipmap.intergral_do);
                    }
                }else{
                    mHolderBinding.integralDo.setImageResource(R.mipmap.intergral_do);
                }
                mHolderBinding.ruleComment.setVisibility(View.VISIBLE);
                break;
            case 10008:
                //特殊处理 累计步数完成后不可点击
                boolean isStepsFinish = TextUtils.equals(data.getMaxPoints(),data.getPoints());
                mHolderBinding.integralDo.setClickable(!isStepsFinish);
                mHolderBinding.integralDo.setImageResource(isStepsFinish ? R.mipmap.intergral_over : R.mipmap.intergral_do);
                mHolderBinding.markScore.setText("+"+data.getPoints());
                mHolderBinding.ruleRemark.setText(data.getRuleRemark());
                mHolderBinding.ruleComment.setVisibility(View.VISIBLE);
                setVisibleItem(mHolderBinding.getRoot(),true);
                break;
            case 10073://实名认证
                // Attestation state is fetched on every bind. A status of "0" means the "data"
                // field holds the attested flag; it updates the bean, and the icon while this holder
                // still shows the row.
                CztvHttpRequest.getUserAttestationData(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null && response.body() != null){
                            // The body is parsed as a JSON object. Only a status of "0" is acted
                            // on, and any other status leaves the bean and the icon unchanged.
                            JSONObject jsonObject = (JSONObject) JSONObject.parse(response.body());
                            String status = jsonObject.getString("status");
                            if ("0".equals(status)){
                                Boolean attested =  jsonObject.getBoolean("data");
                                data.setAttestation(attested);
                                Object tag = mHolderBinding.taskProgressTip.getTag();
                                // The tag is the position stored by setTaskProgressTip during the
                                // latest bind, boxed as an Integer, so both sides are compared as
                                // strings.
                                if (tag == null || !TextUtils.equals(String.valueOf(tag),String.valueOf(position))){
                                    return;
                                }
                                if (attested){
                                    //更改背景图
                                    mHolderBinding.integralDo.setImageResource(R.mipmap.intergral_over);
                                }else{
                                    mHolderBinding.integralDo.setImageResource(R.mipmap.intergral_do);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
                // These lines run as soon as the request starts, before the response arrives. The
                // icon is left as it is until the callback sets it.
                mHolderBinding.integralProgress.setVisibility(View.GONE);
                mHolderBinding.ruleRemark.setText(data.getRuleRemark());
                mHolderBinding.markScore.setText("+"+data.getPoints());
                mHolderBinding.ruleComment.setVisibility(View.VISIBLE);
                // Only the attestation row hides the remark. Its rule text can still appear
                // through the rule comment check at the end of this method.
                mHolderBinding.ruleRemark.setVisibility(View.GONE);
                break;
            case 10079://我评评广播
            case 10078://我评评看电视
            case 10080://我评评直播
            case 10082:
            case 10413:
                // Same daily-cap text and setDailyState call as the earlier daily group, for the
                // viewing, listening and activity tasks.
                mHolderBinding.ruleRemark.setText("已获"+data.getPoints()+"分/每日上限"+data.getMaxPoints()+"分");
                setDailyState();
                // For 10078, 10079, 10080 and 10413 the button is made clickable again even after
                // setDailyState marked the task over, so only the icon signals completion. 10082
                // keeps setDailyState's result.
                if (Integer.parseInt(data.getAction()) == 2 || Integer.parseInt(data.getAction()) == 4
                        || Integer.parseInt(data.getAction()) == 34 ||
                        Integer.parseInt(data.getAction()) == 10027 || Integer.parseInt(data.getAction()) == 10050){
                }else if (Integer.parseInt(data.getAction()) == 10078){//看电视
                    mHolderBinding.integralDo.setClickable(true);
                }else if(Integer.parseInt(data.getAction()) == 10079){//我评评广播
                    mHolderBinding.integralDo.setClickable(true);
                }else if(Integer.parseInt(data.getAction()) == 10080){//我评评直播
                    mHolderBinding.integralDo.setClickable(true);
                }else if(Integer.parseInt(data.getAction()) == 10413){//每日活动
                    mHolderBinding.integralDo.setClickable(true);
                }
                mHolderBinding.ruleComment.setVisibility(View.VISIBLE);
                break;
            default:
                // Unlisted actions are collapsed, which undoes the visible params set just before
                // the switch.
                setVisibleItem(mHolderBinding.getRoot(),false);
                break;
        }
        // This check runs last, so it overrides every rule-comment visibility set in the switch.
        // An empty remark hides the comment and any other remark is shown as its text.
        if (!TextUtils.isEmpty(data.getRuleRemark())){
            mHolderBinding.ruleComment.setVisibility(View.VISIBLE);
            mHolderBinding.ruleComment.setText(data.getRuleRemark());
        }else {
            mHolderBinding.ruleComment.setVisibility(View.GONE);
        }

        mHolderBinding.title.setText(data.getRuleName());

    }


    /**
     * Stores the position as the tag of the tip view first, so the asynchronous callbacks can tell
     * whether the holder still shows this row. The whole body sits in a catch-all, so a parse
     * error (for example, non-numeric points) leaves the tip as it was and returns quietly.
     */
    public void setTaskProgressTip(IntegralBean.DataBean data,int position){
        try{
            mHolderBinding.taskProgressTip.setTag(position);
            switch (Integer.parseInt(data.getAction())){
                case 10078://长时间挂到我评评看电视
                case 10079://长时间挂到我评评收听广播
                case 10080:
                    // Picks the shared-preferences key and the per-award duration from the manager
                    // of that action. The formulas below treat the duration as the time for one
                    // award and divide by 60 to report minutes.
                    String spKey = null;
                    long accumulativeTime = 0;
                    if (Integer.parseInt(data.getAction()) == 10078){
                        spKey = "LOOK_TV_INTEGRAL";
                        accumulativeTime = LookTvIntegralManager.getInstance().getIntegralDuration();
                    }else if (Integer.parseInt(data.getAction()) == 10079){
                        spKey = "BROADCAST_INTEGRAL";
                        accumulativeTime = BroadcastIntegralManager.getInstance().getIntegralDuration();
                    }else if (Integer.parseInt(data.getAction()) == 10080){
                        spKey = "LIVE_ROOM_INTEGRAL";
                        accumulativeTime = LiveRoomIntegralManager.getInstance().getIntegralDuration();
                    }
                    //当前已经完成的时长
                    int old_progressTime = 0;
                    // The tip is made visible before any parsing. If parsing throws, it stays
                    // visible with the text from its previous bind.
                    mHolderBinding.taskProgressTip.setVisibility(View.VISIBLE);
                    float old_points = Float.parseFloat(data.getPoints());
                    // If onePoints is 0, the float division gives Infinity. The cast then yields
                    // Integer.MAX_VALUE, or 0 when the duration is also 0 (NaN).
                    float one_points = Float.parseFloat(data.getOnePoints());
                    float top_points = Float.parseFloat(data.getMaxPoints());
                    //完成所有积分的时长（向下取整）
                    int totalTime = (int)Math.floor((top_points/one_points)*accumulativeTime/60);
                    //如果没达到积分的上限 当前达到的累计时长（向下取整）
                    if (old_points < top_points){
                        // Example: maxPoints 30, onePoints 5 and duration 600 give totalTime
                        // floor(6*600/60) = 60. Points 10 give floor(2*600/60) = 20 here.
                        old_progressTime = (int)Math.floor((old_points/one_points)*accumulativeTime/60);
                        //读取本地保存的记录 较准确的计算已经完成的分钟数
                        String recordJson = SharePreferencesUtils.getString(itemView.getContext(), spKey, "");
                        if (StringUtil.isNotEmpty(recordJson)){
                            Gson gson = new Gson();
                            IntegralRecordBean recordBean = gson.fromJson(recordJson, IntegralRecordBean.class);
                            String nowtime = PlayerTimerUtils.TimeFormat13(System.currentTimeMillis(), "yyyy-MM-dd");
                            if (recordBean!=null && TextUtils.equals(recordBean.getUserId(), UserInfoUtil.getUserID()) && TextUtils.equals(nowtime,recordBean.getTime())){
                                //当前未满一分钟的时长
                                if (recordBean.getProgress()>0){
                                    int progressTimeEx = (int)Math.floor((1-recordBean.getProgress())*accumulativeTime/60);
                                    old_progressTime = old_progressTime + progressTimeEx;
                                }
                            }
                        }
                    }else{
                        //已达积分上限，取完成所有积分的时长
                        old_progressTime = totalTime;
                    }
                    //UI
                    Object tag2 = mHolderBinding.taskProgressTip.getTag();
                    if (tag2 == null || !TextUtils.equals(String.valueOf(tag2),String.valueOf(position))){
                        return;
                    }
                    mHolderBinding.taskProgressTip.setText(old_progressTime+"/"+totalTime+"分钟");
                    break;
                case 10008://累计步数
                    // Steps arrive through a callback, possibly after the holder has been rebound.
                    // Refused permission and failure leave the tip text unchanged.
                    mHolderBinding.taskProgressTip.setVisibility(View.VISIBLE);
                    final Activity activity = ViewUtils.findActivity(itemView.getContext());
                    SportsManager.Companion.getInstance().getSteps(activity, false, new SportsManager.SportsDataListener() {
                        @Override
                        public void onPermissionRefused() {
                            //无权限不在这里做任何操作
                        }

                        @Override
                        public void onData(long steps) {
                            //UI
                            Object tag = mHolderBinding.taskProgressTip.getTag();
                            // Drops the result when the holder now shows another position, so a
                            // recycled row never receives this row's step count.
                            if (tag == null || !TextUtils.equals(String.valueOf(tag),String.valueOf(position))){
                                return;
                            }
                            mHolderBinding.taskProgressTip.setText("今日步数"+steps);
                        }

                        @Override
                        public void onFail() {
                        }
                    });
                    break;
                default:
                    // Only the timed tasks and step counting show the tip. Every other action
                    // hides it.
                    mHolderBinding.taskProgressTip.setVisibility(View.GONE);
                    break;
            }
        }catch (Exception e){
        }
    }

    /**
     * Unlike setVisibility, this installs new params instead of editing the existing ones, so any
     * margins on the old params are lost. Visible means full width and wrap height, and hidden
     * means 0x0 and GONE.
     */
    public void setVisibleItem(View itemView,boolean visible){
        RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (visible){
            param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            param.width = RecyclerView.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        }else{
            param.height = 0;
            param.width = 0;
            itemView.setVisibility(View.GONE);
        }
        itemView.setLayoutParams(param);
    }
    /**
     * Reads the progress bar instead of the bean, so it must run after setMax and setProgress in
     * onBindViewHolder. When progress has not reached max it sets the to-do icon but leaves
     * clickability as it was.
     */
    private void setDailyState() {
        if (mHolderBinding.integralProgress.getProgress() == mHolderBinding.integralProgress.getMax()) {
            mHolderBinding.integralDo.setImageResource(R.mipmap.intergral_over);
            mHolderBinding.integralDo.setClickable(false);
        } else {
            mHolderBinding.integralDo.setImageResource(R.mipmap.intergral_do);
        }
    }

    /**
     * With non-empty float params, the xxlFloatNewsType query parameter is replaced or added. If
     * the resulting URL is in float mode, the current float web view is removed before routing.
     * Any exception is swallowed, so a failed route gives no feedback.
     */
    private void blankUrl(Context context , String url){
        try {
            if (StringUtil.isNotEmpty(xxlFloatModeParams)){
                url = StringUtil.replaceOrAddParam(url,"xxlFloatNewsType",xxlFloatModeParams);
                if (FloatWebManager.getInstance().isXxlFloatMode(url)){
                    FloatWebManager.getInstance().removeWebViewToManager();
                }
            }
            UrlUtil.decodeUrl(context,url);
        }catch (Exception e){

        }
    }
}
