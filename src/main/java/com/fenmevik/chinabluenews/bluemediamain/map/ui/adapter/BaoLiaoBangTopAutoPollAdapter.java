/*
 * Supplies an endlessly repeating row of report-category icons. The item count is
 * Integer.MAX_VALUE, and binding wraps the position with position % mData.size(). A category with
 * a non-empty id shows its name and a circular cover, with R.drawable.user_pic_login passed to the
 * image loader. A tap opens the upload route when user info is present, passing the whole category
 * list as JSON plus the tapped id and name; otherwise it starts the one-key login screen. Rows
 * without a valid category are cleared, click listener included.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.baoliao.model.BangBangCategory;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class BaoLiaoBangTopAutoPollAdapter extends RecyclerView.Adapter<BaoLiaoBangTopAutoPollAdapter.BaseViewHolder> {
    private Context mContext;
    private List<BangBangCategory.DataBean.ReportingCategoryListBean> mData;

    public BaoLiaoBangTopAutoPollAdapter(Context mContext, List<BangBangCategory.DataBean.ReportingCategoryListBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_baoliaobang_top_item, parent, false);
        return (new BaseViewHolder(view));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // mData must be non-null and non-empty here; for example, position 9 over 4 categories
        // picks index 9 % 4 = 1.
        BangBangCategory.DataBean.ReportingCategoryListBean item = mData.get(position%mData.size());
        ImageView iconImgView = holder.getView(R.id.iv_service);
        TextView tv_service_name = holder.getView(R.id.tv_service_name);
        // The lambda captures this row's item, so each bound row navigates with its own id and
        // name.
        View.OnClickListener listener = v -> {

            if(NewsApplication.getUser_info()!=null){
                if(mData!=null) {
                    // The complete category list is serialised, not just the tapped entry, and its
                    // id and name are sent alongside it.
                    String channelStr = JSON.toJSONString(mData);
                    ARouter.getInstance().build("/interaction/bao_liao_upload_activity")
                            .withString("channelList",channelStr)
                            .withString("channelId",item.getId())
                            .withString("channelName",item.getName())
                            .navigation(holder.itemView.getContext());
                    // Returning here skips the login fallback; this return is reached only when
                    // both user info and mData are non-null.
                    return;
                }
            }

            // Reached when there is no logged-in user info, or when mData is null.
            OneKeyLoginActivity.start();
        };

        if(item!=null&&!TextUtils.isEmpty(item.getId())) {
            tv_service_name.setText(item.getName());
            GlideUtil.loadCircleImage(iconImgView.getContext(), item.getCover(),iconImgView,R.drawable.user_pic_login);
            //点击事件
            holder.itemView.setOnClickListener(listener);
        } else {
            // Text, image and listener are all cleared because holders are reused; without this, a
            // recycled row would show and act on an earlier category.
            tv_service_name.setText(null);
            iconImgView.setImageDrawable(null);
            holder.itemView.setOnClickListener(null);
        }
    }
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    /**
     * These holder fields are filled once, but onBindViewHolder looks views up again through
     * getView on each bind.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {

        TextView tv_service_name;
        ImageView iv_service;


        public BaseViewHolder(View itemView) {
            super(itemView);

            tv_service_name = itemView.findViewById(R.id.tv_service_name);
            iv_service = itemView.findViewById(R.id.iv_service);
        }

        public <T extends View> T getView(int viewId) {
            return itemView.findViewById(viewId);
        }

    }

}
