/*
 * Lets the user pick one reporting category from a list sent in by the caller. The list arrives as
 * a JSON string in the "channeList" extra, and the row whose id equals the "channeId" extra starts
 * out checked. Tapping a row moves the check mark and leaves at once, and leaving by any path
 * returns the current choice as "addrCategory" with result code 300.
 */
package com.fenmevik.chinabluenews.baoliao;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.baoliao.model.BangBangCategory;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class SelectReporterActivity extends BaseActivity {

    @BindView(R.id.rv_select_list)
    RecyclerView mReporterList;
    /**
     * Id of the category chosen before, used only to find the starting selection.
     */
    private String mOldChanneId;
    List<BangBangCategory.DataBean.ReportingCategoryListBean> mReportingCategoryListBeans;
    /**
     * Index of the checked row in mReportingCategoryListBeans; -1 means no row is checked.
     */
    private int mSelectedPos = -1;
    /**
     * Set once the starting row is found, so later rebinds cannot move the check back to it after
     * the user taps another row.
     */
    private boolean initSelectedPos = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baoliao_bang_select_reporter);
        ButterKnife.bind(this);

        mReporterList.setLayoutManager(new LinearLayoutManager(this));
        String channeList = getIntent().getStringExtra("channeList");
        mOldChanneId = getIntent().getStringExtra("channeId");

        // If the extra is missing or empty, the list stays null and nothing is shown or returned.
        if (!TextUtils.isEmpty(channeList)) {
            mReportingCategoryListBeans = JSON.parseArray(channeList, BangBangCategory.DataBean.ReportingCategoryListBean.class);
        }
        BaseRecycleQuickAdapter baseRecycleQuickAdapter = new BaseRecycleQuickAdapter<BangBangCategory.DataBean.ReportingCategoryListBean>(this, mReportingCategoryListBeans) {
            @Override
            public void bindData(final RecyclerViewHolder holder, final int position, final BangBangCategory.DataBean.ReportingCategoryListBean data) {
                // The starting row is found as rows get bound, so it is matched only once that row
                // is bound.
                if (!initSelectedPos) {
                    if (data.getId().equals(mOldChanneId)) {
                        mSelectedPos = position;
                        initSelectedPos = true;
                    }
                }
                holder.setText(R.id.tv_select_text, data.getName());
                // Only the row at mSelectedPos shows its check mark; all other rows hide it.
                if (mSelectedPos == position) {
                    holder.setVisible(R.id.tv_select_checkbox, true);
                } else {
                    holder.setInVisible(R.id.tv_select_checkbox);
                }
            }

            @Override
            protected int getItemViewType(int position, BangBangCategory.DataBean.ReportingCategoryListBean data) {
                return R.layout.baoliao_bang_reporter_select_item;
            }

        };
        baseRecycleQuickAdapter.setOnItemClickListener(new BaseRecycleQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // The tap is recorded before leaving so that onBackPressed returns this row.
                mSelectedPos = position;
                baseRecycleQuickAdapter.notifyDataSetChanged();
                onBackPressed();
            }
        });
        mReporterList.setAdapter(baseRecycleQuickAdapter);
    }

    @OnClick({R.id.go_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Only hand a category back when one is actually selected
        if (mReportingCategoryListBeans != null && mSelectedPos >= 0 && mSelectedPos < mReportingCategoryListBeans.size()) {
            Intent intent = new Intent();
            // The bean is placed in the Intent directly, so its type must be storable as an extra
            // for this call to compile.
            intent.putExtra("addrCategory", mReportingCategoryListBeans.get(mSelectedPos));
            // The caller has to check for code 300, not RESULT_OK, to read the choice.
            setResult(300, intent);
        }
        // Finishes the screen whether or not a result was set.
        super.onBackPressed();
    }
}
