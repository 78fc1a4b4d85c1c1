/*
 * Shows the report reasons from the report string array as a list, lets the user pick one, and
 * sends the picked reason's text with pubId through CztvHttpRequest.reportUpload. The chosen row's
 * view is kept in mSelectView. The item click listener moves the checked icon onto the tapped row,
 * and the commit click reads the reason text back out of that same view. Commit does nothing until
 * some row has been tapped, and after sending it shows a toast and closes.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

/**
 * 举报
 */
public class ReportActivity extends BaseActivity {

    @BindView(com.tencent.tmfmini.sdk.R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.report_list)
    ListView report_list;

    @BindView(R.id.report_commit)
    ImageView report_commit;

    //数组长度
    private int mLenght;
    //选中的子项
    private View mSelectView;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it. initView runs last because it uses those bound fields.
        setContentView(R.layout.activity_report);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Each array entry becomes one row, and the adapter is handed the same array.
        String[] strings = getResources().getStringArray(R.array.report);
        mLenght = strings.length;
        tvTitle.setText("举报");
        ReportAdapter reportAdapter = new ReportAdapter(getLayoutInflater(), strings);
        report_list.setAdapter(reportAdapter);
        report_list.setDivider(null);
        report_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears the previously picked row first. On the first tap mSelectView is null and
                // only the new row is checked. Tapping row 2 and then row 0 leaves row 2 unchecked
                // and row 0 checked.
                if (null != mSelectView){
                    ImageView check = ((ImageView)mSelectView.findViewById(R.id.report_check));
                    check.setImageResource(R.mipmap.bt_report_uncheck);
                }
                ImageView check = ((ImageView)view.findViewById(R.id.report_check));
                check.setImageResource(R.mipmap.bt_report_checked);
                mSelectView = view;
                // Changes the commit image once any reason is picked.
                report_commit.setImageResource(R.mipmap.img_feekback_commit);
            }
        });

    }

    @OnClick({R.id.go_back_btn, R.id.report_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back_btn:
                finish();
                break;
            case R.id.report_commit:
                // Without a picked row the click is ignored.
                if (null == mSelectView)return;
                //上传举报的消息
                CztvHttpRequest.reportUpload(((TextView)mSelectView.findViewById(R.id.report_text)).getText().toString(),pubId);
                // No reply is handled here: the toast and finish follow the request call directly.
                ToastUtil.showShort(this,"提交成功");
                ReportActivity.this.finish();
                break;
        }
    }
    String pubId;

    /**
     * Rows show the string at their position, and the item id is the position itself.
     */
    private static class ReportAdapter extends BaseAdapter {
        String[] data;
        LayoutInflater layoutInflater;

        public ReportAdapter(LayoutInflater layoutInflater, String[] data) {
            this.data = data;
            this.layoutInflater = layoutInflater;
        }

        @Override
        public int getCount() {
            return data.length;
        }

        @Override
        public String getItem(int position) {
            return data[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = layoutInflater.inflate(R.layout.activity_report_item, null);
            TextView pub_content = view.findViewById(R.id.report_text);
            pub_content.setText(getItem(position));
            return view;
        }
    }
}
