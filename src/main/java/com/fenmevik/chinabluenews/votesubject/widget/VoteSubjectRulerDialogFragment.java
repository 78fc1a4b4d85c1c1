/*
 * Shows an activity rules dialog. Callers set the rule text and an optional title, then call show.
 * The view, bound through ButterKnife, displays them centered at full width over a light dim. Only
 * the rule text is written to the saved state and read back, under "ruler_desc". Tapping the close
 * view dismisses the dialog; touches outside it do not.
 */
package com.fenmevik.chinabluenews.votesubject.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldemex.trafficsound.R;

/**
 * @desc 活动规则Dialog
 */
public class VoteSubjectRulerDialogFragment extends AppCompatDialogFragment {

    @BindView(R.id.dialog_vote_subject_ruler_contentId)
    TextView contentView;

    String mRulerDesc,mTitle;

    @BindView(R.id.rule_title)
    TextView ruleTitleView;

    @BindView(R.id.dialog_vote_subject_ruler_scrollerId)
    NestedScrollView scrollView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation this restores the rule text. On first creation the value passed to setData
        // stays in place.
        if (savedInstanceState != null) {
            mRulerDesc = savedInstanceState.getString("ruler_desc");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("ruler_desc", mRulerDesc);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start to style the dialog window. It is centered, full width and content
        // height, with no window background so the layout draws its own, and a 0.3 dim behind it.
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(null);
        window.setDimAmount(0.3f);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_vote_subject_ruler, container, false);
        // Binding here fills contentView, ruleTitleView and scrollView and wires the close
        // listener before onViewCreated reads them.
        ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The text is read only here, so setData must be called before the view is created for the
        // text to appear.
        contentView.setText("" + mRulerDesc);
        // When the title is null or empty, the title view keeps the text from the layout.
        if (!TextUtils.isEmpty(mTitle)) {
            ruleTitleView.setText(mTitle);
        }
        scrollView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The dialog is shown only when this instance is not added and no fragment already holds
        // the tag, so repeated calls do not stack dialogs. Any exception from the remove
        // transaction or from show is caught and ignored, which leaves the dialog unshown.
        if (!isAdded() && manager.findFragmentByTag(tag) == null) {
            try {
                manager.beginTransaction().remove(this).commit();
                super.show(manager, tag);
            } catch (Exception e) {
            }
        }
    }

    @OnClick({R.id.dialog_vote_subject_ruler_closeId})
    public void onClick(View v) {
        int id = v.getId();
        // The close id is the only id bound to this handler.
        if (id == R.id.dialog_vote_subject_ruler_closeId) {// 关闭
            dismiss();
        }
    }

    public void setData(String rulerDesc) {
        mRulerDesc = rulerDesc;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
