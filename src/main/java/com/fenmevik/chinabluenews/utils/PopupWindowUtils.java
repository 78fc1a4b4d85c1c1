/*
 * Shows a full-width popup listing topic names in a two-column grid. It is placed at the anchor
 * view's screen position and sized to reach the bottom of the screen. Picking a name reports its
 * position through OnConfirmListener and closes the popup. The close button, a tap on the popup
 * background or a touch outside also close it.
 */
package com.fenmevik.chinabluenews.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.oldstruct.adapter.SubjectPopupNamesAdapter;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils;
import com.soldemex.trafficsound.R;

import java.util.List;

public class PopupWindowUtils {


    /**
     * 专题的弹窗
     * @param list 要显示的数据
     * @param view 弹窗显示位置所依据的控件
     * @param checkposition 默认选中哪个
     */
    public void  showSubjectTabPopupWindow(Context context, List<String> list, View view, int checkposition, OnConfirmListener listener){
        // A null or empty list means no popup is shown.
        if (list == null ||  list.size() ==0){
            return;
        }
        //用于存放PopupWindow显示位置的数组
        final int location[] = new int[2];
        //获取当前控件在屏幕中的位置
        view.getLocationOnScreen(location);
        /*
         * 初始化PopupWindow窗口
         */
        PopupWindow popupWindow = new PopupWindow(context);
        View localView = LayoutInflater.from(context).inflate(R.layout.activity_subject_popupwindow,null);

        int height = ScreenNewUtils.getScreenHeight(context);
        int statusHeight= StatusBarUtil.getStatusBarHeight(context); //状态栏高度
        // Height runs from the anchor's top to the screen bottom, plus the status bar: screen
        // 2000, anchor y 600 and status bar 80 give 1480.
        int popHeight =  height-location[1] + statusHeight;  //要使用的高度

        /*
         * 设置PopupWindow窗口属性
         */
        popupWindow.setContentView(localView);                    //设置要显示的view
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(popHeight);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Focusable together with outside-touchable lets a touch outside the popup dismiss it.
        popupWindow.setOutsideTouchable(true);      //设定点击窗口外部，隐藏窗口
        /*
         * 获取popupWindow窗口中布局控件
         */
        RecyclerView recyclerView = localView.findViewById(R.id.activity_subject_popupwindow_recyclerviewId);
        GridLayoutManager manager = new GridLayoutManager(context,2);
        recyclerView.setLayoutManager(manager);
        SubjectPopupNamesAdapter adapter = new SubjectPopupNamesAdapter(context,list,checkposition);
        recyclerView.setAdapter(adapter);
        // The listener is optional; the popup closes whether or not one is set.
        adapter.setOnItemClickListener((view1, position, item) -> {
            if (listener != null){
                listener.OnConfirm(position); // 回调结果
            }
            popupWindow.dismiss();
        });

        localView.findViewById(R.id.activity_subject_popupwindow_closeId).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        localView.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        /*
         * 设置PopupWindow窗口显示的位置
         */
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,location[0],location[1]);
    }




    /**
     * Receives the index within the list of the picked topic.
     */
    public interface OnConfirmListener {
        void OnConfirm(int position);
    }






}
