/*
 * Shows a confirmation dialog with no title for deleting one list entry, reached through its
 * router path. The router injects the entry's position and delete url from the arguments. The
 * caller registers a YesClickListener before showing the dialog. Tapping the yes row passes both
 * values to that listener; the cancel row or a touch outside only dismisses. The view binding is
 * created in onCreateView and released in onDestroyView.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soldemex.trafficsound.R;

@Route(path = "/interaction/confirm_delete_fragment")
public class ConfirmDeleteFragment extends DialogFragment {


    @Autowired
    int position; //删除的position

    @Autowired(name = "url")
    String delUrl; //删除的url

    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.rl_yes)
    RelativeLayout rlYes;
    Unbinder unbinder;

    private ConfirmDeleteFragment.YesClickListener mYesClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Removing the title and clearing the window background happen before the view is
        // returned, so the layout's own shape is what appears on screen.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Fills position and delUrl from the arguments bundle; without it they keep their
        // defaults, 0 and null, and those reach the listener.
        ARouter.getInstance().inject(this);

        View v = inflater.inflate(R.layout.confirm_delete_popout, null);
        initView();
        // Binding runs after initView, so initView cannot yet use rlCancel or rlYes.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    public static ConfirmDeleteFragment getInstance() {
        ConfirmDeleteFragment fragment = new ConfirmDeleteFragment();
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Sets the window's enter and exit animation style before the superclass call.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.ModifyAvatarDialog;
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    private void initView() {

    }


    @OnClick({R.id.rl_cancel, R.id.rl_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_cancel:
                dismiss();
                break;
            case R.id.rl_yes:
                // The caller sets the listener through setmYesClickListener before showing the
                // dialog. A dialog the system recreated has none and is only dismissed. The dialog
                // is dismissed only after the callback returns.
                if (mYesClickListener != null) {
                    mYesClickListener.onYesClick(position, delUrl);
                }
                dismiss();
                break;
        }
    }

    public interface YesClickListener {
        void onYesClick(int position, String delUrl);
    }

    public void setmYesClickListener(ConfirmDeleteFragment.YesClickListener listener) {
        mYesClickListener = listener;
    }
}
