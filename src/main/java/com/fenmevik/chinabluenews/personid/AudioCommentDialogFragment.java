/*
 * Shows the comment list for one audio item in a bottom sheet and lets the user post a new
 * comment. After the view is created, the item is injected as mData and a CommentListFragment
 * built from its fields is placed in the sheet's container. The comment context is then registered
 * in CommentRequest, and the EditCommentDialog composer is created. Sending a comment goes to
 * CommentUtil, and handlerCommentResponse reports it, refreshes the list and reloads comments.
 * loadComment passes each non-null result to the optional listener, which also hears about
 * dismissal. A login refresh event triggers the same reload while the sheet is visible.
 */
package com.fenmevik.chinabluenews.personid;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.oldstruct.view.CommentListFragment;
import com.fenmevik.chinabluenews.oldstruct.view.EditCommentDialog;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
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
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class AudioCommentDialogFragment extends BottomSheetDialogFragment {
    /**
     * Optional callback, checked for null before every use, so the sheet works with no listener
     * set.
     */
    OnShortVideoCommentListListenner mListenner;
    @BindView(R.id.user_avatorId)
    SkinAvatarView avator;
    /**
     * The same tag is used when the child list is added and when onDestroyView looks it up to
     * remove it.
     */
    private String commentListFragmentTag = "SHORT_VIDEO_COMMENT_LIST";
    /**
     * Filled by ARouter.inject in onViewCreated from the "data" route extra. If it is still null,
     * view setup stops early and neither the list nor the composer is created.
     */
    @Autowired(name = "data")
    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mData;
    /**
     * Kept across view recreation, so a second onViewCreated reuses this instance instead of
     * building a new one.
     */
    private CommentListFragment mCommentFragment;

    @Override
    public void onStart() {
        super.onStart();
        try {
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            // Looks up the sheet container. Skipping the collapsed state means a drag down hides
            // the sheet instead of stopping halfway. Any exception here is ignored, which leaves
            // the default behaviour in place.
            FrameLayout bottomSheet = dialog.getDelegate().findViewById(com.galrimex.data.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();

        window.getAttributes();

        // ADJUST_NOTHING keeps the sheet from resizing when a keyboard opens. Text input happens
        // in the separate composer dialog.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.public_DialogAnimation);
        window.setDimAmount(0.0f);
        // No dim and a null window background, so only the inflated layout's own background is
        // visible.
        window.setBackgroundDrawable(null);
        return dialog;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MyDialogForDialogFragment);
        // Bound to this fragment's lifecycle. A login refresh reloads comments only while the
        // sheet is showing.
        LiveEventBus.get("login_refresh_two_level", Object.class)
                .observe(this, o -> {
                    if (isVisible()) {
                        loadComment();
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_audio_comment_list, null);
        Utils.setGrayModel(view);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().setCanceledOnTouchOutside(true);

        //  设置高度
        int mHeight = (int) (ScreenNewUtils.getScreenHeight(getContext())
                - StatusBarUtil.getStatusBarHeight(getContext())
                - DisplayUtil.dip2px(getContext(), 48) - (ScreenUtils.getScreenWidth(getContext()) * 210.00f) / 375.00f);
        // Height is the screen height minus the status bar, 48dp, and a band 210/375 of the screen
        // width tall. For example, take a 1080×2340 screen with an 80px status bar at density 3.
        // That gives 2340 − 80 − 144 − 604.8 = 1511.2, which the cast truncates to 1511px.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight));

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must run before mData is read. ButterKnife then binds the avatar and the two
        // click handlers.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this, view);

        if (mData == null) {
            return;
        }
        avator.loadImageForYourSelf(true);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (mCommentFragment == null) {

            // The child is created with need_auto_refresh false, so it does not load by itself.
            // The reuse branch below calls doRefresh explicitly.
            mCommentFragment = (CommentListFragment) ARouter.getInstance().build("/news/comment_list_fragment")
                    .withString("id", mData.getCommentUuid())
                    .withString("pub_id", mData.getPubId())
                    .withBoolean("isEn", mData.getIsEn())
                    .withBoolean("is_boolead", false)
                    .withString("allow_comment", mData.getAllowComment())
                    .withBoolean("need_auto_refresh", false)
                    .navigation();
            ft.replace(R.id.dialogframent_shortvideo_comment_list_container, mCommentFragment, commentListFragmentTag);
            // commitAllowingStateLoss lets the transaction run even after state has been saved.
            ft.commitAllowingStateLoss();
        } else {
            ft.replace(R.id.dialogframent_shortvideo_comment_list_container, mCommentFragment, commentListFragmentTag);
            ft.commitAllowingStateLoss();
            mCommentFragment.doRefresh();
        }
        initCommentLoad();
        initCommentDialog();
    }

    private void initCommentLoad() {
        // Registers this item's uuid, user, publisher and title with CommentRequest. getNewsType()
        // is turned into a string by concatenating it with "".
        CommentRequest.setCommentJson(mData.getCommentUuid(), NewsApplication.getUUID(),
                NewsApplication.getSname(), mData.getPubId(),
                mData.getNewsType() + "",
                mData.getTitle());

    }

    private void showEditComment() {
        // Any value other than "1", including null, blocks the composer and shows a toast.
        if (mData != null && !TextUtils.equals(mData.getAllowComment(), "1")) {
            ToastUtils.show("当前稿件禁止评论", NewsApplication.getAppContext());
            return;
        }
        mEditCommentDialog.initEmotionKeyboard(getActivity());
        mEditCommentDialog.show();
        mEditCommentDialog.getEtContent().requestFocus();
        // The keyboard is forced open 100 ms later, after the dialog is shown and the field has
        // focus.
        mEditCommentDialog.getEtContent().postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEditCommentDialog.getEtContent(), InputMethodManager.SHOW_FORCED);
        }, 100);
    }

    private EditCommentDialog mEditCommentDialog;

    private void initCommentDialog() {
        // A new composer is made each time the view is created. Its send handler reads mData, so
        // it depends on the null check in onViewCreated.
        mEditCommentDialog = new EditCommentDialog(getActivity(), R.style.CustomDialogNew);
        mEditCommentDialog.setSendListener(() -> {
            // TextUtils.isEmpty is true for both null and "", so nothing is sent in either case.
            if (TextUtils.isEmpty(mEditCommentDialog.getContent())) {
                ToastUtil.showShort(getActivity(), "请输入内容");
                return;
            }
            CommentUtil.handlerPublishComment(null, mEditCommentDialog.getContent(), mData.getCommentUuid(), NewsApplication.getmUserID(), NewsApplication.getUser_info().getSessionId(), NewsApplication.getUUID(), (response, bean) -> handlerCommentResponse(response));
        });
    }

    private void handlerCommentResponse(Response<String> response) {
        // The toast covers every outcome. Only the code "200" takes the success path below.
        CommonResponse.showToast(getActivity(), response, mData.getIsEn(), mData.getCommentUuid());
        String responseCode = CommonResponse.getResponseCode(response, mData.getCommentUuid());
        CommentReportParam model;
        if ("200".equals(responseCode)) {
            // The report reads the composer's text here, so it must be built before clearContent
            // empties the field.
            model = new CommentReportParam(mData.getPubId(), mData.getNewsChannelId(),
                    mData.getChannelName(), mData.getTitle(), mData.getShareInfo().getShareUrl(), NewsType.AUDIO.getType() + "", mData.getThumbnail(), mEditCommentDialog.getContent(),
                    mData.getSiteId(), mData.getCommentUuid(), false, CommonResponse.getResponseAddMsgSn(response));

            LvReportUtils.reportComment(model);
            mEditCommentDialog.clearContent();
            if (mCommentFragment != null) {
                mCommentFragment.doRefresh();
            }
            // The embedded list is refreshed, and the listener separately receives a freshly
            // loaded list.
            loadComment();
        }
        // The composer closes on failure too. Its text is kept then, because clearContent runs
        // only on success.
        mEditCommentDialog.dismiss();
    }


    private void loadComment() {
        // Without a logged-in user, an empty session string is sent.
        String session = NewsApplication.getUser_info() != null ? NewsApplication.getUser_info().getSessionId() : "";

        HandlerCommentBeanUtil.queryCommentListAndSkin(
                mData.getCommentUuid(), "1", session, NewsApplication.getmUserID(),
                new HandlerCommentBeanUtil.CommentCallback() {
                    @Override
                    public void onSuccess(ListCommentBean mCommnetBean) {
                        // A null result is dropped silently. The listener is told only about
                        // non-null results.
                        if (mCommnetBean != null) {
                            if (mListenner != null) {
                                mListenner.onLoadCommentListComplete(mCommnetBean);
                            }
                        }
                    }
                }, mData.getPubId()
        );
    }


    @OnClick({R.id.go_edit_comment, R.id.close_view})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.go_edit_comment:

                showEditComment();
                break;
            case R.id.close_view:
                dismiss();
                break;
        }
    }

    public void setOnShortVideoCommentListListenner(OnShortVideoCommentListListenner mListenner) {
        this.mListenner = mListenner;
    }


    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Shows the sheet only when it is not attached and nothing is registered under the tag
        // yet, which avoids adding it twice. Exceptions from the transaction or the show call are
        // ignored.
        if (!isAdded() && fragmentManager.findFragmentByTag(tag) == null) {
            try {
                fragmentManager.beginTransaction().remove(this).commit();
                super.show(fragmentManager, tag);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener is notified after the base class has handled the dismissal.
        super.onDismiss(dialog);
        if (null != mListenner) {
            mListenner.onDismiss();
        }
    }

    /**
     * onLoadCommentListComplete receives each non-null list loaded by loadComment. onDismiss fires
     * whenever the sheet is dismissed.
     */
    public interface OnShortVideoCommentListListenner {
        void onLoadCommentListComplete(ListCommentBean commentBean);

        void onDismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            FragmentManager fragmentManager = getChildFragmentManager();
            if (fragmentManager != null && fragmentManager.beginTransaction() != null) {
                // Removes the child list that was tagged in onViewCreated. The field
                // mCommentFragment keeps the instance, so the next view creation replaces it back
                // in.
                Fragment fragmentToRemove = fragmentManager.findFragmentByTag(commentListFragmentTag);
                if (fragmentToRemove != null) {
                    fragmentManager.beginTransaction().remove(fragmentToRemove).commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {
        }


    }
}
