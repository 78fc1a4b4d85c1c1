/*
 * Shows a short video's comments in a bottom-sheet dialog: a CommentListFragment is placed in a
 * child container, an EditCommentDialog posts new comments, and a danmaku switch reports toggles.
 * The video's details arrive in mData through ARouter injection under "data". onCreate sets the
 * style and listens for login refreshes. onCreateDialog and onCreateView make the window
 * transparent and size the sheet. onViewCreated then injects the data, binds views, attaches the
 * list and runs the three init steps in order. A successful post is reported, the child list is
 * refreshed and the first page is queried again. The host hears about switch toggles, dismissal
 * and loaded comment lists only through mListenner, which it must set itself.
 */
package com.fenmevik.chinabluenews.shortvideo;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.oldstruct.view.CommentListFragment;
import com.fenmevik.chinabluenews.oldstruct.view.EditCommentDialog;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils;
import com.fenmevik.chinabluenews.utils.StatusBarUtil;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.datahandler.CommentReportParam;
import com.fenmevik.chinabluenews.utils.datahandler.HandlerCommentBeanUtil;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.userlibrary.comment.CommentRequest;
import com.fenmevik.userlibrary.comment.CommentUtil;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.superplayer.ui.view.DanmaKuSwitch;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class ShortVideoCommentDialogFragment extends BottomSheetDialogFragment {

    /**
     * Stays null until ARouter.inject runs in onViewCreated; onViewCreated stops early when
     * nothing is injected.
     */
    @Autowired(name = "data")
    VerticalVideoParam mData;

    private EditCommentDialog mEditCommentDialog;
    private CommentListFragment mCommentFragment;

    /**
     * The same tag adds the child list in onViewCreated and finds it again for removal in
     * onDestroyView.
     */
    private String commentListFragmentTag = "SHORT_VIDEO_COMMENT_LIST";

    @Override
    public void onStart() {
        super.onStart();
        // Any failure, such as the dialog not being a BottomSheetDialog or the lookup failing, is
        // swallowed and the sheet keeps its default behavior.
        try {
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            FrameLayout bottomSheet = dialog.getDelegate().findViewById(com.galrimex.data.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // With skipCollapsed set, dragging the sheet down hides it instead of stopping at
                // the collapsed height.
                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        //去除遮罩
        Window window = dialog.getWindow();
        window.getAttributes();
        // The keyboard neither resizes nor pans this sheet; typing happens in the separate
        // EditCommentDialog window.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.public_DialogAnimation);
        // A zero dim amount and a null background leave the content behind the sheet fully
        // visible.
        window.setDimAmount(0f);//让背景保持透明
        window.setBackgroundDrawable(null);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before onCreateDialog builds the dialog, or the theme
        // is not applied.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.MyDialogForDialogFragment);
        // The observer is tied to this fragment's lifecycle, and it reloads comments only while
        // the sheet is on screen.
        LiveEventBus.get("login_refresh_two_level", Object.class).observe(this, o -> {
            if (isVisible()) {
                loadComment();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent drops the root's XML layout params, which is why explicit
        // params are set below.
        View view = inflater.inflate(R.layout.dialogfragment_shortvideo_comment_list, null);
        Utils.setGrayModel(view);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//去遮罩
        getDialog().setCanceledOnTouchOutside(true);
        // Height is the screen height minus the status bar, a 48dp strip and a band equal to the
        // screen width times 210/375. Example: height 2340, status bar 80, 48dp at density 3 =
        // 144, width 1080 gives 604.8, so h = (int) 1511.2 = 1511.
        int h = (int) (ScreenNewUtils.getScreenHeight(getContext()) - StatusBarUtil.getStatusBarHeight(getContext()) - DisplayUtil.dip2px(getContext(), 48.0F)
            - ScreenUtils.getScreenWidth(getContext()) * 210.0F / 375.0F);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection and view binding come before the null check, so danmaKuSwitch is bound even
        // when no data arrived.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this, view);
        if (mData == null) {
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // On the first view the list fragment is built from the route with the video's ids and
        // flags; the cast assumes the route yields a CommentListFragment.
        if(mCommentFragment == null){
            mCommentFragment = (CommentListFragment) ARouter.getInstance()
                .build("/news/comment_list_fragment")
                .withString("id", mData.getCommentUuid())
                .withString("pub_id", mData.getPubId())
                .withBoolean("isEn", mData.isEn())
                .withBoolean("is_boolead", false)
                .withString("site_id",mData.getSiteId())
                .withString("allow_comment",mData.getAllowComment())
                .withBoolean("need_auto_refresh", false)
                .navigation();
            // commitAllowingStateLoss avoids an exception when state is already saved, at the cost
            // of the transaction possibly being lost on restore.
            transaction.replace(R.id.dialogframent_shortvideo_comment_list_container,
                mCommentFragment, commentListFragmentTag);
            transaction.commitAllowingStateLoss();
        }else{
            // When the view is recreated, the kept instance is put back and refreshed, because
            // onDestroyView removed it from the container.
            transaction.replace(R.id.dialogframent_shortvideo_comment_list_container,
                mCommentFragment, commentListFragmentTag);
            transaction.commitAllowingStateLoss();
            mCommentFragment.doRefresh(); // 更新状态
        }
        // initCommentLoad must run before any post, since it records the identifiers the comment
        // request uses; initCommentDialog creates mEditCommentDialog, which the click and response
        // handlers need.
        initCommentLoad();
        initCommentDialog();
        initDanmaku();
    }

    private void initDanmaku() {
        // If any part of the app config is missing, the switch keeps its layout defaults but still
        // gets the listener below.
        if (NewsApplication.getAppConfig() != null && NewsApplication.getAppConfig().getData() != null && NewsApplication.getAppConfig().getData().getOnOrOff() != null) {
            boolean blueVideoBarrageOn = NewsApplication.getAppConfig().getData().getOnOrOff().isBlueVideoBarrageOn();
            // A saved user choice in isOpenShortVideoDanmu wins over the config; the config value
            // applies only while that choice is null.
            danmaKuSwitch.setCheckStatus(SuperPlayerGlobalConfig.isOpenShortVideoDanmu == null ? blueVideoBarrageOn : SuperPlayerGlobalConfig.isOpenShortVideoDanmu.booleanValue()); //默认和配置保持一致，因为用户可能关闭弹幕
            danmaKuSwitch.setVisibility(blueVideoBarrageOn ? View.VISIBLE : View.GONE);
        }
        danmaKuSwitch.setOnCheckedChangeListener(new DanmaKuSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(DanmaKuSwitch dks, boolean isChecked) {
                if (mListenner != null) {
                    mListenner.onCheckedChanged(dks,isChecked);
                }
            }
        });
    }


    private void initCommentLoad() {
        // The news type is turned into a string by concatenating it with "".
        CommentRequest.setCommentJson(mData.getCommentUuid(), NewsApplication.getUUID(), NewsApplication.getSname(), mData.getPubId(), "" + mData.getNewsType(), mData.getTitle());
    }


    private void showEditComment() {
        // Only an allow_comment value of exactly "1" lets the editor open. When mData is null the
        // check is skipped.
        if (mData != null && !TextUtils.equals("1",mData.getAllowComment())){
            ToastUtils.show("当前稿件禁止评论", NewsApplication.getAppContext());
            return;
        }
        mEditCommentDialog.initEmotionKeyboard(getActivity());
        mEditCommentDialog.show();
        mEditCommentDialog.getEtContent().requestFocus();

        // Showing the keyboard is delayed 100 ms so the dialog's window exists and the field holds
        // focus when the request is made.
        mEditCommentDialog.getEtContent().postDelayed(() -> {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(mEditCommentDialog.getEtContent(), InputMethodManager.SHOW_FORCED);
        }, 100);
    }

    private void initCommentDialog() {
        mEditCommentDialog = new EditCommentDialog(getActivity(), R.style.CustomDialogNew);
        mEditCommentDialog.setSendListener(() -> {
            // Empty content only shows a toast; no request is sent.
            if (TextUtils.isEmpty(mEditCommentDialog.getContent())) {
                ToastUtil.showShort(getActivity(), "请输入内容");
                return;
            }
            // The publish callback's response goes to handlerCommentResponse; the bean it also
            // receives is unused.
            CommentUtil.handlerPublishComment(null, mEditCommentDialog.getContent(),
                mData.getCommentUuid(), NewsApplication.getmUserID(),
                NewsApplication.getUser_info().getSessionId(), NewsApplication.getUUID(), (response, bean) -> handlerCommentResponse(response));
        });
    }

    private void handlerCommentResponse(Response<String> response) {
        // The toast is shown for every response, whatever its code.
        CommonResponse.showToast(getActivity(), response, mData.isEn(), mData.getCommentUuid());
        String code = CommonResponse.getResponseCode(response, mData.getCommentUuid());
        // Only code "200" reports the comment, clears the editor and refreshes. The report reads
        // getContent() before clearContent() runs, so this order must stay.
        if ("200".equals(code)) {
            LvReportUtils.reportComment(
                new CommentReportParam(
                    mData.getPubId(),
                    mData.getNewsChannelId(),
                    mData.getChannelName(),
                    mData.getTitle(),
                    mData.getShareUrl(),
                    NewsType.SHORT_VIDEO.getType() + "",
                    mData.getThumbnail(),
                    mEditCommentDialog.getContent(),
                    mData.getSiteId(), mData.getCommentUuid(),
                    false,
                    CommonResponse.getResponseAddMsgSn(response)
                )
            );
            mEditCommentDialog.clearContent();
            if (mCommentFragment != null) {
                mCommentFragment.doRefresh();
            }
            loadComment();
        }
        // The editor is dismissed on success and failure alike.
        mEditCommentDialog.dismiss();
    }

    private void loadComment() {
        String sessionId;
        // Without a logged-in user, the query is sent with an empty session id.
        if (NewsApplication.getUser_info() != null) {
            sessionId = NewsApplication.getUser_info().getSessionId();
        } else {
            sessionId = "";
        }

        // Requests page "1" and forwards the result to the host only when it is non-null and a
        // listener is set.
        HandlerCommentBeanUtil.queryCommentListAndSkin(this.mData.getCommentUuid(), "1", sessionId, NewsApplication.getmUserID(), new HandlerCommentBeanUtil.CommentCallback() {
            @Override
            public void onSuccess(ListCommentBean comment) {
                if (comment != null && mListenner != null) {
                    mListenner.onLoadCommentListComplete(comment);
                }
            }
        },mData.pubId);
    }

    /**
     * ButterKnife's binding attaches this handler to both ids; any other id falls through without
     * effect.
     */
    @OnClick({R.id.go_edit_comment, R.id.close_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_edit_comment: {
                showEditComment();
            }
            break;
            case R.id.close_view: {
                dismiss();
            }
            break;
        }
    }


    @BindView(R.id.danmaku_switchId)
    DanmaKuSwitch danmaKuSwitch;

    public interface OnShortVideoCommentListListenner {
        void onCheckedChanged(DanmaKuSwitch dks, boolean isChecked);

        void onDismiss();

        void onLoadCommentListComplete(ListCommentBean comment);
    }

    /**
     * Package-private, and null-checked at every use, so the fragment works without a host
     * listener.
     */
    OnShortVideoCommentListListenner mListenner;

    public void setOnShortVideoCommentListListenner(final OnShortVideoCommentListListenner listenner) {
        mListenner = listenner;
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing is skipped when this fragment is already added or the tag is already taken. A
        // leftover entry for this fragment is removed first, and any exception is swallowed, so
        // show may do nothing without notice.
        if (!isAdded()) {
            if (manager.findFragmentByTag(tag) == null) {
                try {
                    //如果已经加到当前FragmentManager下，先移除掉
                    final FragmentTransaction transaction = manager.beginTransaction();
                    transaction.remove(this).commit();
                    super.show(manager, tag);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The host is told only after the dialog's own dismiss handling has run.
        super.onDismiss(dialog);
        if (mListenner != null) {
            mListenner.onDismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            FragmentManager manager = getChildFragmentManager();
            // Any failure while removing the child list is swallowed, since the view is already
            // gone.
            if (manager == null || manager.beginTransaction() == null)
                return;
            // Removing the child list here lets onViewCreated attach the kept instance again
            // without finding it already in the container.
            Fragment fragment = manager.findFragmentByTag(commentListFragmentTag);
            if(fragment != null){
                manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        } catch (Exception ex) {
        }
    }
}
