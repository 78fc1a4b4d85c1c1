/*
 * Shows and sends live chat messages for one IM group. The group id and comment id come from the
 * fragment arguments; the view setup registers a login observer, a message listener and a group
 * listener, then starts SDK init, and a successful login joins the group. Incoming messages and
 * member joins for this group are appended to the list adapter, and text or audio messages sent
 * from the host go to the same group and are appended on success. onDestroyView removes the
 * listeners, leaves the group and stops audio playback.
 */
package com.fenmevik.chinabluenews.vertical_video;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.im_vertical_video.ChatMessageBuilder;
import com.fenmevik.chinabluenews.im_vertical_video.ChatMessageParser;
import com.fenmevik.chinabluenews.im_vertical_video.IMVerLiveAdapter;
import com.fenmevik.chinabluenews.im_vertical_video.IUIKitCallback;
import com.fenmevik.chinabluenews.im_vertical_video.ImHistoryBean;
import com.fenmevik.chinabluenews.im_vertical_video.ImLoginManager;
import com.fenmevik.chinabluenews.im_vertical_video.ImManager;
import com.fenmevik.chinabluenews.im_vertical_video.bean.TUIMessageBean;
import com.fenmevik.chinabluenews.oldstruct.view.EditCommentDialog;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.userlibrary.UserUtils;
import com.zenbefen.android.chinablue.databinding.FragmentImInteractCommentBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class IMVInteractCommentFragment extends BaseFragment {
    // Filled from the "group_id" argument by ARouter injection
    String groupId;
    // Filled from the "comment_id" argument by ARouter injection
    String commentUUId;

    ImLoginManager.ImInitCallBack mLoginListener;
    V2TIMAdvancedMsgListener mListener;
    V2TIMGroupListener mGroupListener;
    FragmentImInteractCommentBinding binding;
    IMVerLiveAdapter adapter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        Utils.setGrayModel(binding.getRoot());
        // Runs in initView, before onViewCreated, so groupId is already set when the listeners
        // filter by it and onLoginSuccess joins the group.
        ARouter.getInstance().inject(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListener();
        initEvent();
        // Called after initListener, so the login observer is already registered when init runs.
        ImLoginManager.getInstance().initSdk();
    }


    private void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new IMVerLiveAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback's adapter parameter is the clicked list's adapter and shadows the
                // field; a position with no item is ignored.
                if (adapter == null || adapter.getItem(position) == null) {
                    return;
                }
                ImHistoryBean.DataDTO item = (ImHistoryBean.DataDTO) adapter.getItem(position);
                // Only clicks on the sound background of an item with a sound body play audio; the
                // GIF status view is looked up inside the clicked view.
                if (view.getId() == R.id.play_sound_bg && item.getMessage_body() != null && item.getMessage_body().getSound() != null) {
                    GifImageView gifImageView = view.findViewById(R.id.play_sound_status);
                    // The outer field is named explicitly because the parameter named adapter
                    // shadows it.
                    IMVInteractCommentFragment.this.adapter.onSoundMessageClicked(item.getMessage_body().getSound(), gifImageView);
                }
            }
        });
    }

    private void initListener() {
        mListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (isDetached() || getContext() == null) { // 已经退出当前的fragment，这里无需处理防止崩溃
                    return;
                }
                if (!TextUtils.equals(groupId, msg.getGroupID())) { //非本群消息
                    return;
                }
                // The message is parsed into a TUIMessageBean and appended to the list, which is
                // passed along with the RecyclerView.
                TUIMessageBean messageBean = ChatMessageParser.parsePresentMessage(msg);
                if (adapter != null) {
                    adapter.sendMessage(binding.recyclerView, messageBean);
                }
            }
        };
        mGroupListener = new V2TIMGroupListener() {

            @Override
            public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
                // Joins are filtered by group, like new messages.
                if (!TextUtils.equals(groupId, groupID)) {
                    return;
                }
                if (adapter != null) {
                    // The whole list of joined members is handed to the adapter in one call.
                    adapter.memberJoin(binding.recyclerView, memberList);
                }
            }

            // Members leaving cause no change in the list.
            @Override
            public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
            }
        };
        // Only a successful login has an effect, joining the group in groupId; init success is
        // just logged, and errors are ignored.
        mLoginListener = new ImLoginManager.ImInitCallBack() {
            @Override
            public void onLoginSuccess() {
                Log.i("ImManager", "onLoginSuccess");
                ImManager.getInstance().joinGroup(groupId);

            }

            @Override
            public void initOnSuccess() {
                Log.i("ImManager", "initOnSuccess");
            }

            @Override
            public void initOnError(int code, String msg) {

            }

            @Override
            public void onLoginError(int code, String msg) {

            }

            @Override
            public void onLoginSignError() {

            }
        };
        ImLoginManager.getInstance().addAppLoginObserver(mLoginListener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mListener);
        // The message listener is added, while the group listener is set into the manager's single
        // slot; onDestroyView clears that slot with null.
        V2TIMManager.getInstance().setGroupListener(mGroupListener);
    }

    private void initEvent() {
        // Observed with the view's lifecycle owner, so this is removed when the view is destroyed.
        // Each login refresh re-runs SDK init and, through the
        // observer, rejoins the group.
        LiveEventBus.get("login_refresh_two_level", Object.class).observe(getViewLifecycleOwner(), o -> {
            ImLoginManager.getInstance().initSdk();
        });
    }


    /**
     * Nothing is sent when the dialog is null or its content is empty. On both success and error
     * the dialog is dismissed if showing; success also appends the sent message, and error shows
     * the error text when it is not empty.
     */
    public void sendTextMessage(EditCommentDialog mEditCommentDialog) {
        String content = mEditCommentDialog != null ? mEditCommentDialog.getContent() : null;
        if (StringUtil.isEmpty(content)) {
            return;
        }

        // The text is built into a message and sent to groupId; the callbacks may arrive after the
        // view is gone, hence the checks below.
        ImManager.getInstance().sendMessage(ChatMessageBuilder.buildTextMessage(content), groupId, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {
                if (isDetached() || getContext() == null) { // 已经退出当前的fragment，这里无需处理防止崩溃
                    return;
                }
                if (mEditCommentDialog.isShowing()) {
                    mEditCommentDialog.dismiss();
                }
                if (adapter != null) {
                    adapter.sendMessage(binding.recyclerView, data);
                }
            }

            @Override
            public void onProgress(Object data) {

            }

            @Override
            public void onError(int errorCode, String errorMessage, TUIMessageBean data) {
                if (isDetached() || getContext() == null) { // 已经退出当前的fragment，这里无需处理防止崩溃
                    return;
                }
                if (mEditCommentDialog.isShowing()) {
                    mEditCommentDialog.dismiss();
                }
                if (StringUtil.isNotEmpty(errorMessage)) {
                    ToastUtils.show(errorMessage, getActivity());
                }
            }
        });

    }

    /**
     * Sends the recorded file at path with its duration to groupId. On success the message is
     * appended and action code 4 is reported with the user's session id and commentUUId; on error
     * the error text is shown when not empty.
     */
    public void sendAudioMessage(String path, long duration) {
        ImManager.getInstance().sendMessage(ChatMessageBuilder.buildAudioMessage(path, duration), groupId, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {
                if (isDetached() || getContext() == null) { // 已经退出当前的fragment，这里无需处理防止崩溃
                    return;
                }
                if (adapter != null) {
                    adapter.sendMessage(binding.recyclerView, data);
                }

                // Runs only after the audio send succeeds, so a failed send reports no action.
                UserUtils.doAction(4, NewsApplication.getUser_info().getSessionId(), commentUUId, new IntegralAddCallback(4));
            }

            @Override
            public void onProgress(Object data) {

            }

            @Override
            public void onError(int errorCode, String errorMessage, TUIMessageBean data) {
                if (isDetached() || getContext() == null) { // 已经退出当前的fragment，这里无需处理防止崩溃
                    return;
                }
                if (StringUtil.isNotEmpty(errorMessage)) {
                    ToastUtils.show(errorMessage, getActivity());
                }
            }
        });
    }

    @Override
    public void bindData() {

    }

    /**
     * Undoes what initListener and the login join set up, so a recreated view does not leave an
     * older registration active.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ImLoginManager.getInstance().removeAppLoginObserver(mLoginListener);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mListener);
        V2TIMManager.getInstance().setGroupListener(null);
        ImManager.getInstance().quitGroup(groupId);
        stopAudio();
    }

    /**
     * Public so the host can stop playback too; null is passed to the adapter's stopAudio.
     */
    public void stopAudio(){
        if (adapter != null) {
            adapter.stopAudio(null);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_interact_comment;
    }
}
