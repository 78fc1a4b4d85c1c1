/*
 * Shows a centred confirm/cancel dialog. Its content, cancel and confirm texts come from
 * ARouter-injected fields, and its taps are reported to an OnConfirmAndCancelListener. onCreate
 * runs the injection before onCreateDialog reads those fields, and the fragment lifecycle keeps
 * that order. Cancel notifies the listener and then dismisses. Confirm only notifies, handing over
 * this fragment so the listener decides whether to dismiss. show refuses to add a second copy
 * under the same tag.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

public class NightWarnDialogFragment extends AppCompatDialogFragment {


    AppCompatTextView contentAppTextView;
    public OnConfirmAndCancelListener mListenner;
    AppCompatTextView cancelAppTextView;
    AppCompatTextView confirmAppTextView;
    /**
     * ARouter.inject in onCreate fills these from the route's extras of the same name. They stay
     * null when the caller passes none, and the layout's own text is then kept.
     */
    @Autowired
    String title;
    @Autowired
    String cancel;
    @Autowired
    String confirm;

    @Nullable
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog mDialog = new Dialog(getActivity(), R.style.MyDialogForDialogFragment);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_fragment_night_warn);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // Dims the screen behind the dialog by 30 percent.
            window.setDimAmount(0.3f);
        }
        contentAppTextView= mDialog.findViewById(R.id.dialog_fragment_night_content);
        cancelAppTextView = (AppCompatTextView) (mDialog.findViewById(R.id.dialog_fragment_push_night_warn_cancelId));
        confirmAppTextView = (AppCompatTextView) (mDialog.findViewById(R.id.dialog_fragment_push_night_warn_confirmId));
        cancelAppTextView.setOnClickListener(v -> {
            dismiss();
        });
        confirmAppTextView.setOnClickListener(v -> {
            if(null != mListenner){
                // Confirm does not dismiss; the listener gets this fragment and closes it if it
                // wants.
                mListenner.OnConfirm(NightWarnDialogFragment.this);
            }
        });
        // Replaces the listener set just above, so a cancel tap reports onCancel first and then
        // dismisses.
        cancelAppTextView.setOnClickListener(v -> {
            if(null != mListenner){
                mListenner.onCancel(NightWarnDialogFragment.this);
            }
            dismiss();
        });
        if (StringUtil.isNotEmpty(title) && null != contentAppTextView) {
            contentAppTextView.setText(title);
        }
        if (StringUtil.isNotEmpty(cancel) && null != cancelAppTextView) {
            cancelAppTextView.setText(cancel);
        }
        if (StringUtil.isNotEmpty(confirm) && null != confirmAppTextView) {
            confirmAppTextView.setText(confirm);
        }
        return mDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Shows only when this instance is not attached and no fragment already holds the tag. The
        // remove commit first clears any pending record of this instance. An exception from either
        // step is dropped, and the dialog then simply does not appear.
        if (!this.isAdded() &&  manager.findFragmentByTag(tag) == null) {
            try {
                manager.beginTransaction().remove(this).commit();
                super.show(manager, tag);
            } catch (Exception e) {
            }
        }
    }

    public void setOnConfirmListenner(OnConfirmAndCancelListener listenner) {
        this.mListenner = listenner;
    }

}
