/*
 * Feeds a grid of image cells for one entry's images. Inflated rows are reused through a tag
 * holder, and each cell is sized square from a width given at construction. setListInfo replaces
 * the whole list and refreshes, and getView then loads each image with Glide.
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

public class BaoLiaoAdapter extends BaseAdapter {
    /**
     * The adapter's own list; setListInfo clears and refills it rather than keeping the caller's
     * list.
     */
    private ArrayList<BaoLiaoModel.LiveNewsDetailBean.ImagesBean> list;
    private Context context;
    /**
     * column chooses the sizing rule in getView; width is the pixel width the cells are cut from.
     */
    private int column,width;

    public BaoLiaoAdapter(Context context, int column, int width) {
        this.width = width;
        this.column = column;
        this.context = context;
        list = new ArrayList<>();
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
        ViewHour hour = null;
        // A convertView without a tag is treated as new and inflated again, so only rows built
        // here are reused.
        if (convertView != null && convertView.getTag() != null) {
            hour = (ViewHour) convertView.getTag();
        } else {
            hour = new ViewHour();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bao_liao_menu, null);
            hour.iv_image_baoliao = (ImageView) convertView.findViewById(R.id.iv_image_baoliao);
            convertView.setTag(hour);
        }
        ViewGroup.LayoutParams params = hour.iv_image_baoliao.getLayoutParams();
        // column 2 gives three cells across: if Utils.dip2px(context, 30) returns 90, a width of
        // 1080 gives (1080 - 90) / 3 = 330 px square. column 3 takes 40 dp off and divides by
        // four. Any other column keeps the layout's own size.
        if (column == 2) {
            params.width = params.height = (width - Utils.dip2px(context, 30)) / 3;
            hour.iv_image_baoliao.setLayoutParams(params);
        } else if (column == 3) {
            params.width = params.height = (width - Utils.dip2px(context, 40)) / 4;
            hour.iv_image_baoliao.setLayoutParams(params);
        }
        BaoLiaoModel.LiveNewsDetailBean.ImagesBean model = list.get(position);
        GlideUtil.loadImage(context,model.getImageUrl(),hour.iv_image_baoliao);
        return convertView;
    }

    /**
     * Holds the row's image view as the tag, so a reused row skips findViewById.
     */
    public class ViewHour {
        public ImageView iv_image_baoliao;
    }

    /**
     * Null input empties the grid instead of failing.
     */
    public void setListInfo(List<BaoLiaoModel.LiveNewsDetailBean.ImagesBean> imagesBeans) {
        list.clear();
        if (imagesBeans != null) {
            list.addAll(imagesBeans);
        }
        notifyDataSetChanged();
    }
}
