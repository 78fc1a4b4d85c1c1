/*
 * Shows one user's snapshot posts in a two-column staggered grid with pull-to-refresh and
 * load-more paging. Whether mUserId matches the logged-in user decides several things: which list
 * is requested, the empty image, what retry does, and whether delete works. refresh resets pageNum
 * to 1; load-more raises it first, and a failure past page one lowers it again. Page one replaces
 * the adapter's data and later pages append to it. Deleting goes through ConfirmDeleteFragment,
 * then a server call, then removal of the row at the stored position.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot.adapter.MySnapShotAdapter;
import com.fenmevik.chinabluenews.interaction.snapshot.pickphoto.PhotoDialogFragment;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.model.UserCenterPrivacyBean;
import com.fenmevik.chinabluenews.user_center.bean.UserCenterConfig;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.votesubject.widget.CustomStaggeredGridLayoutManager;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.zenbefen.android.chinablue.databinding.FragmentMySnapShotBinding;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldemex.trafficsound.R;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

@Route(path = "/interaction/my_snap_shot_fragment")
public class MySnapShotFragment extends BaseFragment {


    /**
     * isYourSelf compares mUserId with the logged-in id.
     */
    public String mUserId;
    public String name;
    public String type;

    FragmentMySnapShotBinding binding;
    MySnapShotAdapter adapter;
    /**
     * The page to request, starting at 1. refresh resets it, onLoadMore raises it before
     * requesting, and failures past page 1 lower it.
     */
    int pageNum = 1;
    /**
     * Top offset for the loading view, applied only when greater than zero.
     */
    int mMarginTop;

    /**
     * privacy selects the filter for another user's list and the footer text. userConcernStatus
     * "4", or the setting privacy, makes refresh show noPrivacy instead of loading.
     */
    String privacy;
    String userConcernStatus;

    MySnapShotBean.DataBean mResultsBeans;

    @Override
    public void bindData() {

        refresh();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        ARouter.getInstance().inject(this);
        Utils.setGrayModel(binding.getRoot());
        loadView();
        return binding.getRoot();
    }

    private void loadView() {
        // Two vertical columns; GAP_HANDLING_NONE keeps the manager from shifting items between
        // columns to close gaps.
        CustomStaggeredGridLayoutManager layoutManager = new CustomStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setLayoutManager(layoutManager);//设置瀑布流布局管理器
        ((DefaultItemAnimator)binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator)binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations off and a zero duration, updated items are redrawn without an
        // animation.
        binding.recyclerView.getItemAnimator().setChangeDuration(0);
        adapter = new MySnapShotAdapter(R.layout.my_snap_shot_item_v2, new ArrayList<>(),mUserId);
        binding.recyclerView.setAdapter(adapter);
        adapter.closeLoadAnimation();
        // The adapter's own load-more is off; paging comes only from the refresh layout's
        // onLoadMore.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's adapter parameter shadows the field; the check skips positions with no
            // item.
            if (adapter == null || adapter.getItem(position) == null) {
                return;
            }
            MySnapShotBean.DataBean.UgcListBean item = (MySnapShotBean.DataBean.UgcListBean) adapter.getItem(position);
            DispatchActivity.launchSnapShotDetailActivity(item.getPubId(), "2", item.getUgcTitle(), getActivity());
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (adapter == null || adapter.getItem(position) == null) {
                return;
            }

            // Child clicks, such as the delete button, do nothing on another user's list.
            if (!isYourSelf()) {
                return;
            }

            MySnapShotBean.DataBean.UgcListBean item = (MySnapShotBean.DataBean.UgcListBean) adapter.getItem(position);
            if (view.getId() == R.id.tv_del) {
                // getOriginId is passed as the delete url that the dialog later hands back to
                // deleteItem.
                showConfirmDelete(position, item.getOriginId());
            }

        });

        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                requestData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        binding.loading.setEmptyImage(isYourSelf() ? R.mipmap.theme_empty_snap_shot : R.drawable.theme_empty_content);
        if (mMarginTop > 0) {
            binding.loading.setTopView(mMarginTop);
        }
        // On the user's own list, retry opens the photo picker to post something. On another
        // user's list it shows loading and refreshes.
        binding.loading.setOnRetryClickListener(v -> {
            if (isYourSelf()) {
                ((PhotoDialogFragment) ARouter.getInstance().build("/interaction/photo_select_fragment")
                        .withString("type", type).withBoolean("jump", true).navigation()).show(getChildFragmentManager(), "2");
            } else {
                binding.loading.showLoading();
                refresh();
            }
        });
    }

    private void requestData() {
        if (isYourSelf()) {
            // The own list always uses NO_PRIVACY; another user's list sends the privacy field.
            CztvHttpRequest.getMyProductionList(UserCenterConfig.NO_PRIVACY, mUserId, pageNum + "", new JsonCallback<MySnapShotBean>() {
                @Override
                public void onSuccess(Response<MySnapShotBean> response) {
                    handlerSuccess(response);
                }

                @Override
                public void onError(Response<MySnapShotBean> response) {
                    handlerError();
                }
            });
        } else {
            CztvHttpRequest.getUserPublishingList(privacy, mUserId, pageNum + "", new JsonCallback<MySnapShotBean>() {
                @Override
                public void onSuccess(Response<MySnapShotBean> response) {
                    handlerSuccess(response);
                }

                @Override
                public void onError(Response<MySnapShotBean> response) {
                    handlerError();
                }
            });
        }
    }

    private void handlerSuccess(Response<MySnapShotBean> response) {
        // A response that arrives after the fragment has left its activity is dropped, and pageNum
        // keeps its raised value.
        if (isDetached() || getActivity() == null || getContext() == null || getActivity().isDestroyed()) {
            return;
        }
        // The loading view and both refresh indicators are settled first, on every path below.
        binding.loading.showContent();
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
        MySnapShotBean resultsBeans = response.body();
        // Only status "0" with data counts as success. A failure on a later page keeps the current
        // list and rolls pageNum back.
        if (resultsBeans == null || !"0".equals(resultsBeans.getStatus()) || resultsBeans.getData() == null) {
            if (pageNum == 1) {
                binding.loading.showError();
            } else {
                pageNum--;
            }
            return;
        }
        mResultsBeans = resultsBeans.getData();
        // An empty page 1 shows the empty view. On a later page, another user with a half-year or
        // three-month limit gets the privacy footer, and other cases get a toast. pageNum is not
        // lowered here, so another load-more asks for the page after it.
        if (mResultsBeans.getUgcList()==null ||mResultsBeans.getUgcList().size() == 0) {
            if (pageNum == 1) {
                binding.loading.showEmpty();
            } else {
                if (!isYourSelf() && (TextUtils.equals(privacy, UserCenterConfig.HALF_YEAR_PRIVACY) || TextUtils.equals(privacy, UserCenterConfig.THREE_MONTH_PRIVACY))) {
                    showFooterView(true);
                } else {
                    ToastUtil.showShort(getActivity(), "没有更多数据了");
                }
            }
            return;
        }

        // Example: refresh sets pageNum to 1, so the results replace the list. One load-more makes
        // it 2, and those results are appended.
        if (pageNum == 1) {
            adapter.setNewData(mResultsBeans.getUgcList());
        } else {
            adapter.addData(mResultsBeans.getUgcList());
        }
    }

    private void handlerError() {
        if (isDetached() || getActivity() == null || getContext() == null || getActivity().isDestroyed()) {
            return;
        }
        binding.loading.showContent();
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
        // Example: a failed load-more at pageNum 3 drops it to 2, so the next load-more asks for 3
        // again. A failed page 1 shows the error view.
        if (pageNum == 1) {
            binding.loading.showError();
        } else {
            pageNum--;
        }
    }

    private boolean isYourSelf() {
        // TextUtils.equals treats two nulls as equal, so a null mUserId counts as self when the
        // logged-in id is also null.
        return TextUtils.equals(mUserId, NewsApplication.getmUserID());
    }

    public void showConfirmDelete(int position, String url) {
        // The router returns the dialog with position and url set as arguments. The listener is
        // attached before show so that a yes click reaches deleteItem.
        ConfirmDeleteFragment fragment = (ConfirmDeleteFragment) ARouter.getInstance().build("/interaction/confirm_delete_fragment")
                .withInt("position", position).withString("url", url).navigation();
        fragment.setmYesClickListener((position1, delUrl) -> deleteItem(position1, delUrl));
        fragment.show(getChildFragmentManager(), type);
    }

    public void deleteItem(int position, String url) {
        // Concatenating with an empty string turns a null url into the text "null".
        CztvHttpRequest.delectProduction("" + url, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String s = response.body();
                    // An empty body is ignored without any message.
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    JSONObject jsonObject = JSONObject.parseObject(s);
                    // On status "0" the row at the captured position is removed, and the empty
                    // view appears once the adapter reports zero items. Any other status shows the
                    // server's msg as a toast.
                    if ("0".equals(jsonObject.getString("status"))) {
                        if (adapter == null) {
                            return;
                        }
                        adapter.remove(position);
                        if (adapter.getItemCount() == 0) {
                            binding.loading.showEmpty();
                        }
                    } else {
                        ToastUtil.showShort(getActivity(), jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.showShort(getActivity(), "请检查网络");
            }
        });
    }

    /**
     * true adds at most one footer describing the privacy time limit and turns off load-more.
     * false removes all footers but leaves load-more alone; refresh re-enables it separately.
     */
    public void showFooterView(boolean isFooter) {
        if (adapter != null) {
            if (isFooter) {
                if (adapter.getFooterLayoutCount() == 0) {
                    View footView = LayoutInflater.from(getActivity()).inflate(R.layout.item_trends_footview, null);
                    TextView footText = footView.findViewById(R.id.footText);
                    String str = new UserCenterPrivacyBean().getStrByPrivacy(privacy);
                    footText.setText("用户设置仅显示最近" + str + "的发布");
                    adapter.addFooterView(footView);
                }
                binding.refresh.setEnableLoadMore(false);
            } else {
                adapter.removeAllFooterView();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Code 666 reloads the list. Code 23 takes the paths Matisse returns and opens the
                // upload screen with type.
                case 666:
                    refresh();
                    break;
                case 23://相册
                    ArrayList<String> list = new ArrayList<>();
                    for (String path : Matisse.obtainPathResult(data)) {
                        list.add(path);
                    }
                    DispatchActivity.launchSnapShotUploadActivity(type, list, getActivity());
                    break;
            }
        }
    }

    /**
     * 在别的界面可以主动触发刷新
     */
    public void refresh() {

        // For another user with concern status "4" or the setting privacy, no request is made and
        // noPrivacy becomes visible; pageNum and footers stay as they were.
        if(!isYourSelf() && (TextUtils.equals("4",userConcernStatus) || TextUtils.equals(privacy,UserCenterConfig.SETTING_PRIVACY))){
            binding.noPrivacy.setVisibility(View.VISIBLE);
        }else{
            // Resets paging, removes a privacy footer left from an earlier end of list, and turns
            // back on the load-more that showFooterView(true) turned off.
            pageNum = 1;
            showFooterView(false);
            binding.refresh.setEnableLoadMore(true);
            requestData();
        }

    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_my_snap_shot;
    }
}
