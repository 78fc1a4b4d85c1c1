/*
 * Shows a bottom-anchored dialog with a short video's title, description and author line. ARouter
 * injects the source tag and the VerticalVideoParam before ButterKnife binds the views.
 * onViewCreated fills the title and either the description or an empty-description placeholder
 * from that item, then requests the news detail to build the time and author text asynchronously.
 * onStart places the window, and the show/onDetach pair uses mShowPending to stop double adds.
 */
package com.fenmevik.chinabluenews.shortvideo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

/**
 * Detail: 查看作品短视频信息dialog
 */
public class LookDetailDialogFragment extends AppCompatDialogFragment {


    //源_标识，用于区分哪个界面打开dialog
    @Autowired(name = "source")
    String mSource;
    /**
     * Injected by ARouter in onCreateView; onViewCreated dereferences it, so the caller must
     * supply it.
     */
    @Autowired(name = "data")
    VerticalVideoParam item;

    @BindView(R.id.video_title)
    TextView mTitle;
    @BindView(R.id.video_time_author)
    TextView mVideoTimeAuthor;

    @BindView(R.id.detail_dec)
    ScrollView mDetailDecView;

    @BindView(R.id.no_detail_dec)
    FrameLayout mNoDetailDecView;

    @BindView(R.id.img_no_brief)
    ImageView mNoBriefBg;

    @BindView(R.id.brief)
    TextView mBrief;

    @BindView(R.id.brief_tip)
    TextView mBriefTip;

    @BindView(R.id.close_view)
    ImageView mCloseView;

    /**
     * Set when show() starts adding the dialog and cleared in onDetach, covering the gap before
     * isAdded() turns true.
     */
    private boolean mShowPending;

    @OnClick({R.id.close_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_view:
                dismiss();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // With bottom gravity, attributes.y is an upward offset from the bottom edge of the
        // screen.
        attributes.gravity = Gravity.BOTTOM;

        float deltaY = 0.0F;
        // For the short-video source, the dialog is raised 47 dp, converted to pixels by
        // DisplayUtil; any other source, including null, uses 0.
        if (TextUtils.equals(mSource, "SHORT_VIDEO_FRAGMENT")) {
            //区分哪个界面，应对不同界面TAB首位是否存在
            deltaY = 47.0F;
        }
        attributes.y = DisplayUtil.dip2px(getActivity(), deltaY);
        window.setAttributes(attributes);

        // Full width, content height, and no background, dim or default window frame, with the
        // custom animation style.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(null);
        window.setDimAmount(0f);
        window.setWindowAnimations(R.style.public_DialogAnimation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before binding and before onViewCreated, so mSource and item are set by
        // the time they are read.
        ARouter.getInstance().inject(this);
        View v = inflater.inflate(R.layout.dialogfragment_shortvideo_look_detail, null);
        ButterKnife.bind(this, v);
        Utils.setGrayModel(v);
        // Removes the dim behind the dialog; a tap outside the dialog still dismisses it.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().setCanceledOnTouchOutside(true);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the network request before the local fields are filled; its result updates only
        // the time and author view.
        requestAuthorData();
        if (!TextUtils.isEmpty(item.getTitle()) && mTitle != null) {
            mTitle.setText(item.getTitle());
        }

        // A non-empty description shows the scrolling text, and otherwise the placeholder is
        // shown; English items switch the label or the placeholder image.
        if (!TextUtils.isEmpty(item.getDesc()) && mBrief != null) {
            mDetailDecView.setVisibility(View.VISIBLE);
            mNoDetailDecView.setVisibility(View.GONE);
            mBrief.setText("" + item.getDesc());
            if (item.isEn()) {
                if (mBriefTip != null)
                    mBriefTip.setText("Description");
            }
        } else if (mDetailDecView != null && mNoDetailDecView != null) {
            mDetailDecView.setVisibility(View.GONE);
            mNoDetailDecView.setVisibility(View.VISIBLE);
            if (item.isEn()) {
                if (mNoBriefBg != null)
                    mNoBriefBg.setImageResource(R.mipmap.no_brief_en);
            }

        }

    }

    private void requestAuthorData() {

        CztvHttpRequest.getNewsDetail(item.getPubId(), new JsonCallback<CommonNewsDetail>() {
            @Override
            public void onSuccess(Response<CommonNewsDetail> response) {
                // Ignores a response that arrives after the dialog has been detached.
                if (!isAdded() || getActivity() == null)
                    return;
                // Only status "0" with data is used; errors and other statuses leave the time and
                // author view unchanged.
                if (response != null && response.body() != null && TextUtils.equals("0", response.body().getStatus()) && response.body().getData() != null) {
                    CommonNewsDetail.DataBean data = response.body().getData();
                    String author = data.getAuthor();
                    String pushTime = data.getPublishTime();
                    // For example, publish time "T" with author "X" gives "T 编辑 X", or just "T"
                    // for English content; an empty author leaves the time unchanged.
                    if (!TextUtils.isEmpty(author)) {
                        //英文内容不展示作者
                        pushTime = (TextUtils.isEmpty(pushTime) ? "" : pushTime) + (data.getIsEn() ? "" : " 编辑 " + author);
                    }
                    // When both time and author are empty, the view keeps its layout text.
                    if (!TextUtils.isEmpty(pushTime) && mVideoTimeAuthor != null) {
                        mVideoTimeAuthor.setText(pushTime);
                    }
                }
            }

            @Override
            public void onError(Response<CommonNewsDetail> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skips showing if this dialog is already added or being added, so repeated calls do not add it twice.
        if (!this.isAdded() && !mShowPending) {
            mShowPending = true;
            super.show(manager, tag);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so that the same instance can be shown again after it is dismissed.
        mShowPending = false;
    }
}
