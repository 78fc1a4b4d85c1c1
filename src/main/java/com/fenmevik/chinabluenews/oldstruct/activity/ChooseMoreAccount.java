/*
 * A fragment that shows a list of accounts passed in its arguments, lets the user pick one, and
 * passes the pick to a callback when the confirm button is pressed. newInstance stores the list in
 * the arguments bundle, and initView reads it back and builds the adapter each time the fragment
 * starts. The confirm button starts disabled with its original image and is enabled on the first
 * pick. The nested adapter remembers the last picked position and restyles the old and new rows
 * whenever the pick changes.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.CheckBindPhone;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseMoreAccount extends Fragment {

    @BindView(R.id.go_back_btn)
    ImageView back;
    @BindView(R.id.account_list)
    RecyclerView accountListView;
    @BindView(R.id.band_the_account_sure)
    ImageView sure;
    @BindView(R.id.band_the_account_cancel)
    ImageView cancel;

    /**
     * The account list read from the arguments; initView reloads it each time the fragment starts.
     */
    private ArrayList<CheckBindPhone.UserListBean> checkBandPhone;
    private MobileRegisterActivity.UserSelectedCallBack mUserSelectedCallBack;
    /**
     * The account from the most recent row click; it is what the confirm button passes to the
     * callback.
     */
    private CheckBindPhone.UserListBean mSelectedUser;
    /**
     * Kept across onCreateView calls so the layout is inflated only once for this fragment
     * instance.
     */
    private View mRootView;
    /**
     * The confirm button's image as the layout first defines it, kept so initView can put back the
     * disabled look.
     */
    private Drawable mSureIdle;

    public static ChooseMoreAccount newInstance(ArrayList<CheckBindPhone.UserListBean> account) {

        Bundle args = new Bundle();
        ChooseMoreAccount fragment = new ChooseMoreAccount();
        // The bundle is stored before being filled, which works because setArguments keeps the
        // bundle object and the puts below change that same object.
        fragment.setArguments(args);
        args.putParcelableArrayList("account", account);
        return fragment;
    }

    /**
     * Same as the one-argument form, with an extra boolean stored under "setMain".
     */
    public static ChooseMoreAccount newInstance(ArrayList<CheckBindPhone.UserListBean> account, boolean setMain) {

        Bundle args = new Bundle();
        ChooseMoreAccount fragment = new ChooseMoreAccount();
        fragment.setArguments(args);
        args.putBoolean("setMain", setMain);
        args.putParcelableArrayList("account", account);
        return fragment;
    }

    public void setUserSelectedCallBack(MobileRegisterActivity.UserSelectedCallBack selectedCallBack) {
        // With no callback set, pressing confirm does nothing.
        this.mUserSelectedCallBack = selectedCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On the first call the layout is inflated, and the confirm image is captured before
        // initView or a click can change it.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.mobile_binded_more_account, container, false);
            mSureIdle = ((ImageView) mRootView.findViewById(R.id.band_the_account_sure)).getDrawable();
        }
        // Binding runs on every call, so the fields always point into the reused root view.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // initView runs on every start, so returning to the fragment rebuilds the adapter, clears
        // the row highlight and disables confirm again.
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initView() {
        // getArguments is expected to be non-null, which holds when the fragment is created
        // through newInstance.
        checkBandPhone = getArguments().getParcelableArrayList("account");
        final AccountListAdapter adapter = new AccountListAdapter(getActivity(), checkBandPhone);

        // Runs on each row click: the first click enables confirm with its active image, later
        // clicks leave it enabled, and every click updates the highlight and the selected account.
        adapter.setOnItemClickListener((view, position, data) -> {
            if (!sure.isEnabled()) {
                sure.setImageResource(R.mipmap.img_account_sure_activity);
                sure.setEnabled(true);
            }
            adapter.setClickList(position);
            mSelectedUser = data;
        });
        sure.setImageDrawable(mSureIdle);
        sure.setEnabled(false);
        accountListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        accountListView.setAdapter(adapter);
    }


    /**
     * Cancel and the back button both go through the activity's back handling; confirm reports the
     * selected account, and because it is enabled only after a row click, it is reached only after
     * a pick.
     */
    @OnClick({R.id.band_the_account_cancel, R.id.go_back_btn, R.id.band_the_account_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.band_the_account_cancel:
            case R.id.go_back_btn:
                getActivity().onBackPressed();
                break;
            case R.id.band_the_account_sure:
                if (mUserSelectedCallBack != null) {
                    mUserSelectedCallBack.selected(mSelectedUser);
                }
                break;
        }
    }

    /**
     * mLastPos is -1 while nothing is picked; otherwise it holds the position shown as selected.
     */
    public static class AccountListAdapter extends BaseRecycleQuickAdapter<CheckBindPhone.UserListBean> {

        private int mLastPos = -1;
        /**
         * Field initializers run after super(context, data), so mContext is already set when the
         * fonts are loaded.
         */
        private Typeface regular = Typeface.createFromAsset(mContext.getAssets(), "fonts/FZLTHJW.TTF");
        private Typeface medium = Typeface.createFromAsset(mContext.getAssets(), "fonts/FZLTZHJW.TTF");

        public AccountListAdapter(Context context, List<CheckBindPhone.UserListBean> data) {
            super(context, data);
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, CheckBindPhone.UserListBean item) {
            holder.setText(R.id.bind_name, item.getSname())
                    .setCircleImageUrl(R.id.bind_img_header, item.getPic(), R.mipmap.default_live_icon);

            // Until a row is picked, rows keep the layout's default style; after that every bound
            // row gets an explicit selected or unselected style, which also resets recycled views.
            if (mLastPos > -1) {
                if (mLastPos == position) {
                    holder.setBackgroundRes(R.id.bind_account_selected, R.mipmap.img_account_selected);
                    holder.setTypeface(R.id.bind_name, medium);
                    holder.setTextColor(R.id.bind_name, Color.parseColor("#CAB29B"));
                } else {
                    holder.setBackgroundRes(R.id.bind_account_selected, R.mipmap.img_account_unselected);
                    holder.setTypeface(R.id.bind_name, regular);
                    holder.setTextColor(R.id.bind_name, Color.parseColor("#353535"));
                }
            }
        }

        /**
         * Refreshes the new and the previous row, then records the new position; picking row 3
         * after row 1 rebinds rows 3 and 1, so row 3 turns selected and row 1 unselected.
         */
        public void setClickList(int position) {
            notifyItemChanged(position);
            notifyItemChanged(mLastPos);
            mLastPos = position;

        }

        @Override
        protected int getItemViewType(int position, CheckBindPhone.UserListBean item) {
            // Every row uses the same layout, and its id serves as the view type.
            return R.layout.mobile_binded_item;
        }
    }
}
