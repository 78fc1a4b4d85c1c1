/*
 * Shows a centered survey dialog for a news item: one row per option, and once an option is
 * chosen, a rate bar and percentage on every row. initView reads mData while onCreateView runs, so
 * mData must already be set by then. Tapping a row submits that option; when the server returns
 * status "0", the listener gets the row index. setUpData rebuilds all rows from new data. The
 * listener's onDismiss fires from the close button and again from onDestroyView.
 */
package com.fenmevik.chinabluenews.utils.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.fenmevik.chinabluenews.base.BaseDialogUtils;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.newsdetail.NewsSurveyBean;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.zenbefen.android.chinablue.databinding.DialogNewsSurveyBinding;
import com.zenbefen.android.chinablue.databinding.DialogNewsSurveyItemBinding;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

public class SurveyDialogFragment extends AppCompatDialogFragment {

    /**
     * Survey data; its option list drives both the row views and the shown rates.
     */
    NewsSurveyBean mData;

    DialogNewsSurveyBinding mDialogNewsSuveryBinding;
    OnJoinSurveyListener listener;

    /**
     * One binding per option, in the same order as getNewsSurveyOptions, so index i in both refers
     * to the same option. setUpData clears and refills it.
     */
    private ArrayList<DialogNewsSurveyItemBinding> mDialogNewsSurveyItemBinding = new ArrayList<>();

    @BindView(R.id.dialog_closeId)
    ImageView closeView;


    public SurveyDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_news_survey, container);
        ARouter.getInstance().inject(SurveyDialogFragment.this);
        // ButterKnife fills closeView and DataBinding binds the same view tree; initView needs
        // both, so it must run after these two lines.
        ButterKnife.bind(this, view);
        mDialogNewsSuveryBinding = DataBindingUtil.bind(view);
        initView();
        return mDialogNewsSuveryBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void initView() {
        mDialogNewsSuveryBinding.surveyTitle.setText(mData.getData().getQuestionTitle());
        closeView.setVisibility(View.VISIBLE);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(listener!=null){
                    listener.onDismiss();
                }
            }
        });

        // -1 means no explicit selection; setUpData then takes the option the server marked as
        // chosen, if any.
        setUpData(mData,-1);
    }

    /**
     * Clears and rebuilds every row from data. A selIndex of -1 is replaced by the first option
     * whose getIsChooseOption is true, or stays -1 when none is.
     */
    public void setUpData(NewsSurveyBean data, int selIndex){
        mData = data;
        mDialogNewsSuveryBinding.linearItemRoot.removeAllViews();
        mDialogNewsSurveyItemBinding.clear();
        for (int i = 0; i < mData.getData().getNewsSurveyOptions().size(); i++) {
            // Once selIndex leaves -1 the check fails, so only the first chosen option counts;
            // options [false, true, true] give selIndex 1.
            if(selIndex == -1 && mData.getData().getNewsSurveyOptions().get(i).getIsChooseOption()){
                selIndex = i;
            }
            mDialogNewsSuveryBinding.linearItemRoot.addView(getItemView(i,mData.getData().getNewsSurveyOptions().get(i)));
        }
        setSurveyStatus(selIndex);
    }

    /**
     * With sel -1, every row is blue and clickable and shows no rate; with any other value, the
     * rates appear and voting is locked.
     */
    private void setSurveyStatus(int sel){

        for (int i = 0; i < mDialogNewsSurveyItemBinding.size(); i++) {
            if(sel == i){
                mDialogNewsSurveyItemBinding.get(i).seekProgress.setBackground(getResources().getDrawable(R.drawable.bg_rectangle_red3));
                mDialogNewsSurveyItemBinding.get(i).selCheckboxId.setChecked(true);
            }else{
                mDialogNewsSurveyItemBinding.get(i).seekProgress.setBackground(getResources().getDrawable(R.drawable.bg_rectangle_blue3));
            }
            // Once any option is selected, every checkbox becomes unclickable and every row shows
            // its rate, not only the chosen row.
            if(sel > -1){
                mDialogNewsSurveyItemBinding.get(i).selCheckboxId.setClickable(false);
                int r = mData.getData().getNewsSurveyOptions().get(i).getOptionSupportRate() ;
                mDialogNewsSurveyItemBinding.get(i).selItemRate.setText(r + "%");
                // The bar is twice the rate in dp, and a 0% rate is raised to 1 so its bar stays
                // visible: 35% gives 70dp, 0% gives 2dp and 100% gives 200dp.
                int quan = (r == 0) ? 1 : r;
                mDialogNewsSurveyItemBinding.get(i).seekProgress.getLayoutParams().width = DisplayUtil.dip2px(getActivity(),quan * 2);
                mDialogNewsSurveyItemBinding.get(i).seekProgress.setVisibility(View.VISIBLE);
                mDialogNewsSurveyItemBinding.get(i).selItemRate.setVisibility(View.VISIBLE);
            }else{
                mDialogNewsSurveyItemBinding.get(i).selCheckboxId.setClickable(true);
            }


        }
    }

    private View getItemView(int index, NewsSurveyBean.DataDTO.NewsSurveyOptionsDTO optionBean) {
        // The row is inflated without a parent, so linearItemRoot's default layout params apply
        // when it is added.
        DialogNewsSurveyItemBinding viewBinding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.dialog_news_survey_item,null));
        // The row index is stored as the tag and read back in the click handler to report which
        // row was chosen.
        viewBinding.selCheckboxId.setTag(index);
        mDialogNewsSurveyItemBinding.add(viewBinding);
        viewBinding.selItemTitle.setText(optionBean.getName());
        viewBinding.selCheckboxId.setOnClickListener(v->{
            int i = (int) v.getTag();
            doSubmit(optionBean.getId(),i);
        });
        return  viewBinding.getRoot();
    }

    /**
     * Posts the option id for mData's pub id. The response data is not applied to the rows here,
     * so the display changes only if setUpData is called again.
     */
    private void doSubmit(String optionId,int index) {
        CztvHttpRequest.setNewsSurvey(mData.getPubId(), optionId, new JsonCallback<NewsSurveyBean>() {
            @Override
            public void onSuccess(Response<NewsSurveyBean> response) {
                if(response!=null && response.body()!=null){
                   // onJoinSurvey fires only for status "0" when a listener is set; any other
                   // status is ignored.
                   if("0".equals(response.body().getStatus()) && listener!= null){
                       listener.onJoinSurvey(index);
                   }
                }
            }

            @Override
            public void onError(Response<NewsSurveyBean> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(listener!=null){
            listener.onDismiss();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setStyle(STYLE_NORMAL, R.style.MyDialogForDialogFragment);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;
        //禁止再次更新底部栏
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // super.onStart shows the window while it is still non-focusable; the UI sync and the flag
        // clear must come after it.
        super.onStart();
        BaseDialogUtils.syncSystemUiVisibility(getActivity(), window);
        //同步完成
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Runs on every onStart, so the size and gravity are applied again each time the dialog
        // starts.
        initDialog();
    }

    private void initDialog() {
        Dialog dialog = getDialog();
        if (dialog == null) return;
        // Touches outside the dialog don't close it, but setCancelable(true) still lets the back
        // key cancel it.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(true);

        Window window = dialog.getWindow();
        if (window == null) return;
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params =
                window.getAttributes();
        // Width is 90% of the screen width, so a 1080 px screen gives 972 px; the height wraps the
        // content.
        params.width = (int) (ScreenUtils.getScreenWidth(getActivity()) * (9f / 10f));
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Shows only when this fragment isn't added and no fragment holds the tag, so repeated
        // calls don't stack dialogs. Any exception leaves the dialog unshown.
        if (!isAdded() && manager.findFragmentByTag(tag) == null) {
            try {
                manager.beginTransaction().remove(this).commit();//移除frag
                super.show(manager, tag);
            } catch (Exception e) {
            }
        }
    }

    public void setOnJoinSurveyListener(OnJoinSurveyListener _listener){
        this.listener = _listener;
    }

    /**
     * onJoinSurvey receives the row index after a successful submit; onDismiss is called on the
     * close button and when the view is destroyed.
     */
    public interface OnJoinSurveyListener {

        void onJoinSurvey(int opIndex);

        void onDismiss();
    }
}
