/*
 * Shows one host's paged feed of dynamics in a pull-to-refresh list, and lets the user like or
 * comment on an item after logging in, or delete one. The refresh layout's callbacks set
 * refreshState and pageNum, getData builds a request from them, and getHostDynamicSuccess reads
 * the same two fields to decide whether to replace the list or append to it. Like and comment taps
 * record currentPosition before the request goes out, and the matching success callback edits the
 * item at that position in list, then notifies the adapter. The first resume and a publish event
 * on the EventBus each start an automatic refresh.
 */
package com.soldemex.trafficsound.ui.offcial;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.HostDymaicRequest;
import cn.com.zenvifen.network.model.request.HostDynamicPraiseRequest;
import cn.com.zenvifen.network.model.request.PostCommentRequest;
import cn.com.zenvifen.network.model.response.EventResponse;
import cn.com.zenvifen.network.model.response.HostDynamicPraiseResponse;
import cn.com.zenvifen.network.model.response.HostDynamicResponse;
import cn.com.zenvifen.network.model.response.PostCommentResponse;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldemex.common.base.BaseLazyFragment;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tool.ToastSameIosUtil;
import com.soldemex.trafficsound.ui.common.listener.PostCommentListener;
import com.soldemex.trafficsound.ui.common.presenter.PostCommentPresenter;
import com.soldemex.trafficsound.ui.login.LoginActivity;
import com.soldemex.trafficsound.ui.mine.CommentDetailActivity;
import com.soldemex.trafficsound.ui.mine.adapter.WholeAdapter;
import com.soldemex.trafficsound.ui.mine.listener.GetHostDymaicListener;
import com.soldemex.trafficsound.ui.mine.listener.HostDynamicListener;
import com.soldemex.trafficsound.ui.mine.presenter.GetHostDymaicPresenter;
import com.soldemex.trafficsound.ui.mine.presenter.HostDynamicPresenter;
import com.soldemex.trafficsound.widget.dialog.KeyMapDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 图文
 */
public class OfficialGraphicFragment extends BaseLazyFragment implements PostCommentListener, GetHostDymaicListener, HostDynamicListener, View.OnClickListener {

    /**
     * Backing list handed to WholeAdapter. It is cleared and refilled on refresh, appended to on
     * load-more, and edited in place by the like, comment and delete callbacks.
     */
    final private List<HostDynamicResponse.DataBean.HostDymaicsBean> list = new ArrayList<>();

    @BindView(R.id.whole_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.whole_refresh)
    SmartRefreshLayout refreshLayout;

    /**
     * Set in initView and released in onDestroyView.
     */
    Unbinder unbinder;

    private WholeAdapter adapter;
    private View noDtaView;

    private GetHostDymaicPresenter getHostDymaicPresenter;
    /**
     * Highest page already loaded. A refresh resets it to 1, and it rises only when a load-more
     * response arrives.
     */
    private int pageNum = 1;

    /**
     * 1 means the pending request is a refresh and 2 means a load-more; getHostDynamicSuccess
     * branches on this value.
     */
    private int refreshState = 1;

    /**
     * Host whose feed is loaded, read from the "id" argument. It stays 0 if the fragment has no
     * arguments.
     */
    private int officialHostId;

    private PostCommentPresenter postCommentPresenter;
    private HostDynamicPresenter hostDynamicPresenter;
    /**
     * Like icon of the row tapped last, kept so the success callback can swap its drawable.
     */
    private ImageView ivZan;

    /**
     * Id of the item the comment dialog posts to, set when the comment button is tapped.
     */
    private int commentId;

    /**
     * Adapter position of the last like or comment tap; the success callbacks update the item at
     * this index.
     */
    private int currentPosition;

    private KeyMapDialog commentDialog;

    /**
     * Guards onFragmentResume so the automatic refresh runs only on the first resume.
     */
    private boolean isAddData = false;

    /**
     * Stores the host id under "id", which initView reads back.
     */
    public static OfficialGraphicFragment newInstance(int id) {
        OfficialGraphicFragment fragment = new OfficialGraphicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_graphic;
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);

        initRecycler();
        initRefresh();

        getHostDymaicPresenter = new GetHostDymaicPresenter(this);
        hostDynamicPresenter = new HostDynamicPresenter(this);
        postCommentPresenter = new PostCommentPresenter(this);
        // Paired with the unregister in onDestroyView. It lets a successful publish reach
        // onMessageEvent.
        EventBus.getDefault().register(this);

        if (getArguments() != null) {
            officialHostId = getArguments().getInt("id");
        }

    }

    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Marks the response as an append, so getHostDynamicSuccess adds to the list
                // instead of replacing it.
                refreshState = 2;
                // The next page is requested, but pageNum only advances once that page arrives.
                pageNum++;
                getData();
                // Example: with pageNum 2, setCurrPage inside getData copies 3 into the request,
                // and this decrement then restores 2.
                pageNum--;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshState = 1;
                // Back to the first page; the success handler clears the list before adding.
                pageNum = 1;
                getData();
            }
        });
    }

    private void getData() {
        HostDymaicRequest request = new HostDymaicRequest();
        request.setCurrPage(pageNum);
        request.setObjectId(officialHostId);
        // A logged-out user is sent as user id 0. Otherwise the stored id string is parsed, which
        // throws if it is not numeric.
        if (!TextUtils.isEmpty(AppUserInfoManager.getInstance().getUserId())) {
            request.setUserId(Integer.parseInt(AppUserInfoManager.getInstance().getUserId()));
        } else {
            request.setUserId(0);
        }
        // Ten items per page. The total page count in the response decides whether load-more stays
        // enabled.
        request.setPageSize(10);
        getHostDymaicPresenter.getHostDynamic(request);
    }

    private void initRecycler() {
        adapter = new WholeAdapter(list);
        // A delete request from a row stores the item and shows a bottom confirmation dialog. The
        // dialog is built once and reused on later deletes, and onClick sends the delete only for
        // the commit button.
        adapter.eventListener = deletingItem -> {
            OfficialGraphicFragment.this.deletingItem = deletingItem;
            if (dialog == null) {
                dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
                View view = getLayoutInflater().inflate(R.layout.my_dialog_comment, null);
                ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.official_delete_dynamic_tip);
                view.findViewById(R.id.commit).setOnClickListener(this);
                view.findViewById(R.id.btn_cancel).setOnClickListener(this);
                dialog.setContentView(view);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // Lifts the bottom-gravity dialog 20 pixels above the screen edge.
                lp.y = 20;
                dialogWindow.setAttributes(lp);
                dialog.show();
            } else {
                dialog.show();
            }
        };

        // Empty-state view, inflated without attaching it. The adapter shows it when a refresh
        // returns no items or for one specific failure message.
        noDtaView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                //评论
                case R.id.ll_comment: {
                    // Position and item id are saved before login is checked, so
                    // postCommentSuccess later knows which row to update.
                    currentPosition = position;
                    commentId = list.get(position).getId();
                    if (AppUserInfoManager.getInstance().haveLogin()) {
                        showComment();
                    } else {
                        // When not logged in, open the login screen instead.
                        LoginActivity.openActivity(requireContext(), "");
                    }
                    break;
                }
                //点赞
                case R.id.ll_zan: {
                    currentPosition = position;

                    if (AppUserInfoManager.getInstance().haveLogin()) {
                        HostDynamicPraiseRequest request = new HostDynamicPraiseRequest();
                        request.setObjectId(list.get(currentPosition).getId());
                        // Only reached when logged in, so getUserId is expected to hold a numeric
                        // id here.
                        request.setUserId(Integer.parseInt(AppUserInfoManager.getInstance().getUserId()));
                        hostDynamicPresenter.hostDynaMicPraise(request);
                        // view is the tapped ll_zan child, so the icon is looked up inside it.
                        ivZan = view.findViewById(R.id.iv_zan);
                    } else {
                        LoginActivity.openActivity(requireContext(), "");
                    }
                    break;
                }
                //查看全部评论
                case R.id.tv_all_comment: {

                    Bundle bundle = new Bundle();
                    // Opens the full comment list for the item's id; this needs no login.
                    bundle.putInt("id", list.get(position).getId());
                    CommentDetailActivity.openActivity(getActivity(), bundle);
                    break;
                }
                default:
                    break;
            }
        });
    }

    private void publishComment(String content) {

        PostCommentRequest request = new PostCommentRequest();
        request.setContent(content);
        // commentId was set by the last comment tap.
        request.setObjectId(commentId);
        // Object type is fixed at 3 for every comment posted from this screen.
        request.setObjectType(3);
        request.setUserId(AppUserInfoManager.getInstance().getUserId());
        postCommentPresenter.postComment(request);
    }

    /**
     * 弹出评论框
     */
    private void showComment() {
        // A new dialog is built on each tap. Its callback posts the text and closes the dialog,
        // and the index argument is ignored.
        commentDialog = new KeyMapDialog(false, "", (content, index) -> {
            publishComment(content);
            commentDialog.dismiss();
        });
        commentDialog.show(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // First load: autoRefresh goes through onRefresh, so page 1 is fetched and replaces the
        // list.
        if (!isAddData) {
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
            // Set even if refreshLayout was null, so later resumes never retry.
            isAddData = true;
        }
    }

    @Override
    public void getHostDynamicSuccess(HostDynamicResponse response) {

        // refreshState was set by the callback that issued this request.
        switch (refreshState) {
            case 1: {
                // Refresh: replace the whole list with page 1.
                list.clear();
                list.addAll(response.getData().getHostDymaics());
                if (list.size() > 0) {
                    adapter.setList(list);
                } else {
                    // An empty page 1 shows the empty view instead.
                    adapter.setEmptyView(noDtaView);
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                // Load-more: the requested page has now arrived, so pageNum catches up to it.
                pageNum++;
                list.addAll(response.getData().getHostDymaics());
                adapter.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }
        // Both spinners are finished because this handler serves refresh and load-more alike.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Example: with totalPage 3, load-more stays on at pageNum 1 and 2 and turns off once
            // pageNum reaches 3.
            refreshLayout.setEnableLoadMore(pageNum < response.getData().getTotalPage());
        }
    }

    @Override
    public void basicFailure(String message) {
        // Stops whichever spinner is running.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // This one server message shows the empty view instead of a toast; any other message is
        // toasted.
        if ("主播不存在".equals(message)) {

            adapter.setEmptyView(noDtaView);
        } else {
            showToast(message);
        }
    }

    @Override
    public void hostDynamicPraiseSuccess(HostDynamicPraiseResponse response) {
        showToast(response.getResult());
        // Only the result text is read from the response, so the like flag is flipped locally: 0
        // becomes 1, and anything else becomes 0.
        if (list.get(currentPosition).getIsPraise() == 0) {
            list.get(currentPosition).setIsPraise(1);
        } else {
            list.get(currentPosition).setIsPraise(0);
        }
        // The count follows the new flag. A like adds 1 and an unlike subtracts 1, so a count of 5
        // becomes 6 on a like.
        if (list.get(currentPosition).getIsPraise() == 0) {
            adapter.getItem(currentPosition).setPraiseCount(list.get(currentPosition).getPraiseCount() - 1);
        } else {
            adapter.getItem(currentPosition).setPraiseCount(list.get(currentPosition).getPraiseCount() + 1);
        }
        // ivZan is the icon from the last tap, which matches currentPosition.
        ivZan.setBackgroundResource(list.get(currentPosition).getIsPraise() == 1 ? R.drawable.icon_praise_on : R.drawable.icon_praise_off);
        adapter.notifyItemChanged(currentPosition);
    }

    /**
     * Item chosen for deletion. onClick sends its id, and deleteDynamicSuccess removes it from
     * list.
     */
    private HostDynamicResponse.DataBean.HostDymaicsBean deletingItem;

    @Override
    public void deleteDynamicSuccess() {
        // Removed by an equals match rather than by position, so earlier changes to the list do
        // not shift it.
        list.remove(deletingItem);
        adapter.setList(list);
        showToast("删除成功");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if initView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void postCommentSuccess(PostCommentResponse response) {
        showToast(response.getResult());
        // A local comment entry, with the posted content and the current user's name, is appended
        // so the row updates without a reload.
        HostDynamicResponse.DataBean.HostDymaicsBean.CommentsBean commentsBean = new HostDynamicResponse.DataBean.HostDymaicsBean.CommentsBean();
        commentsBean.setContent(response.getContent());
        commentsBean.setUserName(AppUserInfoManager.getInstance().getUserName());
        list.get(currentPosition).getComments().add(commentsBean);
        // The displayed comment count rises by one to match.
        list.get(currentPosition).setCommentNum(list.get(currentPosition).getCommentNum() + 1);
        adapter.notifyItemChanged(currentPosition);

        // The points toast appears only when the response reports a non-zero score.
        if (response.getData().getScore().getScore() != 0)
            ToastSameIosUtil.show(getActivity(), "积分+" + response.getData().getScore().getScore(), true);

    }

    /**
     * Runs on the main thread, so the refresh can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventResponse response) {
        //发布动态成功
        if ("upDynamicSuccess".equals(response.getMessage())) {
            // refreshLayout is null after the bindings are released; otherwise a post from the
            // publish screen reloads page 1.
            if (refreshLayout != null)
                refreshLayout.autoRefresh();
        }
    }

    private Dialog dialog;

    @Override
    public void onClick(View view) {
        // Only the commit button sends the delete, with the id as a string; both buttons close the
        // dialog.
        if (view.getId() == R.id.commit) {
            hostDynamicPresenter.deleteHostDynamic(deletingItem.getId() + "");
        }
        dialog.dismiss();
    }
}
