/*
 * Base class for bottom-sheet dialogs that sizes the sheet, disables its collapsed state and wires
 * views after inflation. onCreate runs ARouter injection and applies the dialog style.
 * onCreateDialog makes the window undimmed, backgroundless and closeable by an outside tap.
 * onCreateView inflates the subclass layout, and onViewCreated binds ButterKnife before handing
 * off to the subclass hook. The sheet frame is looked up in onStart, after the dialog has been
 * created, and its height and drag settings are applied there.
 */
package com.fenmevik.chinabluenews.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galrimex.data.R;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public void onStart() {
        super.onStart();

        // Any failure here is swallowed, such as a dialog that is not a BottomSheetDialog or a
        // parent that is not a CoordinatorLayout, and the sheet keeps its default behavior.
        try {
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);

            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);

                // A non-positive value leaves the sheet's layout height and peek height unchanged.
                // A positive one, say 600 px, sets both, so the sheet is 600 px tall and peeks at
                // 600 px.
                int height = getPeekHeight();
                if (height > 0) {
                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) layoutParams;
                    params.height = height;
                    bottomSheet.setLayoutParams(params);
                    behavior.setPeekHeight(height);
                }
                behavior.setDraggable(isDraggable());

                //禁用BottomSheet折叠状态
                behavior.setSkipCollapsed(true);
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定ARouter
        ARouter.getInstance().inject(this);
        // The style has to be set here, before onCreateDialog builds the dialog, for it to take
        // effect.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, com.soldemex.trafficsound.R.style.MyDialogForDialogFragment);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        //设置弹出和隐藏的Dialog动画
        window.setWindowAnimations(com.soldemex.trafficsound.R.style.public_DialogAnimation);
        // A dim of zero leaves the content behind the sheet undarkened, and a null background lets
        // the layout draw its own.
        dialog.getWindow().setDimAmount(0f);
        dialog.getWindow().setBackgroundDrawable(null);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every sheet view goes through Utils.setGrayModel before it is returned to the dialog.
        View view = inflater.inflate(getLayout(), null);
        Utils.setGrayModel(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The subclass hook runs only after ButterKnife has bound its fields, so bound views are
        // ready to use there.
        onViewCreated(view);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Nothing is shown when this fragment is already added or when any fragment already holds
        // the tag, which keeps repeated calls from stacking duplicate sheets.
        if (isAdded() || manager.findFragmentByTag(tag) != null) {
            return;
        }
        try {
            // Any pending instance of this fragment is removed first. Exceptions from either step,
            // such as committing after state has been saved, are ignored, so the call then does
            // nothing.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            //Ignore
        }
    }

    /**
     * Override to return false to stop the user dragging the sheet; it is read once in onStart.
     */
    public boolean isDraggable() {
        return true;
    }

    public abstract int getPeekHeight();

    public abstract void onViewCreated(View view);

    public abstract int getLayout();
}
