/*
 * Binds each report list item to a row, showing its content text, cover image, and a bottom line
 * with the column name and publish time. Both labels' measured text widths plus a 6dp gap are
 * compared with the screen width minus 162dp, and the publish time is left blank when they would
 * not fit.
 */
package com.fenmevik.chinabluenews.baoliao;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class MineBaoLiaoAdapter extends BaseQuickAdapter<MineBaoLiaoBean.DataDTO.ReportingListDTO, BaseViewHolder> {
    public MineBaoLiaoAdapter(int layoutResId, List<MineBaoLiaoBean.DataDTO.ReportingListDTO> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MineBaoLiaoBean.DataDTO.ReportingListDTO item) {
        helper.setText(R.id.contentId, item.getContent());
        ImageView imageView = (ImageView) helper.getView(R.id.iv_left_image);
        GlideUtil.loadImage(mContext, item.getCoverPath(), imageView);
        TextView boundColumnNameId = (TextView) helper.getView(R.id.boundColumnNameId);
        TextView publishTimeId = (TextView) helper.getView(R.id.publishTimeId);
        // The widths are measured with each TextView's own paint, so the labels' current text size
        // is used.
        int nameGap = DisplayUtil.dp2px(mContext, 6.0F);
        //绑定栏目名称的宽度
        int boundColumnNameLength = (int) boundColumnNameId.getPaint().measureText(item.getBoundColumnName());
        //发布时间的宽度
        int publishTimeIdLength = (int) publishTimeId.getPaint().measureText(item.getPublishTime());

        int preWidth = boundColumnNameLength + nameGap + publishTimeIdLength;

        //屏幕宽度
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        // For example, if 162dp comes to 486px on a 1080px screen, the limit is 594px; a 200px
        // name, 18px gap and 400px time total 618px, so the time is hidden.
        int left = DisplayUtil.dp2px(mContext, 162.0F);
        int maxLength = screenWidth - left;
        if (preWidth > maxLength) {
            //超过了
            boundColumnNameId.setText("" + item.getBoundColumnName());
            // Setting empty text is needed because recycled rows would otherwise keep a previous
            // item's time.
            publishTimeId.setText("" );
        } else {
            //没超过
            boundColumnNameId.setText("" + item.getBoundColumnName());
            publishTimeId.setText("" + item.getPublishTime());
        }

    }
}
