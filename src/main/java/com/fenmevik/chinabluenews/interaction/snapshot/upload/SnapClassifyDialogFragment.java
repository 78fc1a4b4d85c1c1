/*
 * Shows a bottom-anchored dialog listing the upload categories passed in under the "data"
 * argument, and hands the tapped category back to the host activity. onAttach binds the host as
 * the listener. onCreateView reads the category list, builds the divided RecyclerView and wires
 * the cancel and row clicks. onActivityCreated then reshapes the dialog window. The same list
 * feeds both the adapter and the click lookup, so a row position maps straight to the CategoryBean
 * delivered.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.upload;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.interaction.snapshot.upload.adapter.SnapClassifyAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.ui.DividerItemDecorator;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

public class SnapClassifyDialogFragment extends DialogFragment {

    /**
     * Set in onAttach to the host activity; every row click reports through it.
     */
    private SnapClassifyDialogFragmentListener snapClassifyDialogFragmentListener;

    private TextView tv_cancel;

    private RecyclerView recycler;
    private SnapClassifyAdapter snapClassifyAdapter;
    /**
     * Shared by the adapter and the row click handler, so a position from the adapter indexes the
     * same element here.
     */
    private ArrayList<SnapShotUploadActivity.CategoryBean> datas;

    /**
     * The host activity must implement this to receive the chosen category.
     */
    public interface SnapClassifyDialogFragmentListener {
        void getDataFromDialogFragment(SnapShotUploadActivity.CategoryBean data);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the listener fails here with a ClassCastException naming
        // the activity, before any view is built.
        try {
            snapClassifyDialogFragmentListener = (SnapClassifyDialogFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implementon MyDialogFragment_Listener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_snap_classify, container, false);
        // The arguments must hold an ArrayList of CategoryBean under "data"; the cast is
        // unchecked.
        datas = (ArrayList<SnapShotUploadActivity.CategoryBean>) getArguments().getSerializable("data");
        recycler = view.findViewById(R.id.recycler);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecorator divider = new DividerItemDecorator(ContextCompat.getDrawable(getActivity(), R.drawable.divider_item));
        recycler.addItemDecoration(divider);
        snapClassifyAdapter = new SnapClassifyAdapter(getActivity(), datas);
        recycler.setAdapter(snapClassifyAdapter);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        snapClassifyAdapter.setOnItemClickListener(new BaseRecycleQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // The host receives the item first, and the dialog is dismissed only after that
                // call returns.
                snapClassifyDialogFragmentListener.getDataFromDialogFragment(datas.get(position));
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is available by this callback, so the window can be adjusted here.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Bottom gravity with full width makes the dialog span the screen along the bottom edge.
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.getAttributes().windowAnimations = R.style.bottomSheet_animation;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Applies the changed gravity and width to the window.
        window.setAttributes(attributes);
    }

}
