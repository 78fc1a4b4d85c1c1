/*
 * Builds the same reused, square-sized image grid for an entry's thumbnails, with larger margins
 * and one cell fewer per row. The one-argument constructor leaves column at 0, so those cells keep
 * the layout's own size.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenmevik.chinabluenews.oldstruct.model.BaoLiaoModel;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

class BaoLiaoDetailsAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<BaoLiaoModel.LiveNewsListBean.ThumbImagesBean> list;
    private int column, width;

    public BaoLiaoDetailsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * column and width are read only in getView, for each cell's side.
     */
    public BaoLiaoDetailsAdapter(Context context, int column, int width) {
        this.context = context;
        list = new ArrayList<>();
        this.column = column;
        this.width = width;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyViewHour hour = null;
        if (convertView != null && convertView.getTag() != null) {
            hour = (MyViewHour) convertView.getTag();
        } else {
            hour = new MyViewHour();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_bao_liao_menu, null);
            hour.iv_image_baoliao = (ImageView) convertView.findViewById(R.id.iv_image_baoliao);
            convertView.setTag(hour);
        }

        // column 2 gives two cells across: if Utils.dip2px(context, 90) returns 270, a width of
        // 1080 gives (1080 - 270) / 2 = 405 px square. column 3 takes 100 dp off and divides by
        // three.
        ViewGroup.LayoutParams params = hour.iv_image_baoliao.getLayoutParams();
        if (column == 2) {
            params.width = params.height = (width - Utils.dip2px(context, 90)) / 2;
            hour.iv_image_baoliao.setLayoutParams(params);
        } else if (column == 3) {
            params.width = params.height = (width - Utils.dip2px(context, 100)) / 3;
            hour.iv_image_baoliao.setLayoutParams(params);
        }

        // position indexes the adapter's own list, which setListInfo keeps in step with getCount.
        BaoLiaoModel.LiveNewsListBean.ThumbImagesBean model = list.get(position);
        GlideUtil.loadImage(context,model.getImageUrl(),hour.iv_image_baoliao);

        return convertView;
    }

    /**
     * Stored as the row's tag so a reused row keeps its image view.
     */
    public class MyViewHour {
        public ImageView iv_image_baoliao;
    }

    /**
     * Replaces all thumbnails, and null leaves the list empty; notifyDataSetChanged then redraws
     * the grid.
     */
    public void setListInfo(List<BaoLiaoModel.LiveNewsListBean.ThumbImagesBean> imagesBeans) {
        list.clear();
        if (imagesBeans != null) {
            list.addAll(imagesBeans);
        }
        notifyDataSetChanged();
    }
}
