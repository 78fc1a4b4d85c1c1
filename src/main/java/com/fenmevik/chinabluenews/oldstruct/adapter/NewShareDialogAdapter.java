/*
 * Drives the share dialog grid, whose items are drawable resource ids. Each id is mapped to a
 * label, chosen in English or Chinese by the isEn flag, and is usually drawn as its own icon. The
 * collect and like entries switch to alternate icons based on flags the caller sets, and the like
 * entry shows the praise count instead of a label when there is one. The share-bill label can be
 * overridden by a comma-separated pair passed to setCustomBillText. The setters only change
 * fields, so the caller must refresh the list to see the effect.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

public class NewShareDialogAdapter extends BaseRecycleQuickAdapter<Integer> {

    /**
     * The same list passed to the base constructor; bindData reads items through this reference.
     */
    private ArrayList<Integer> mData;
    private boolean mIsCollect;

    private String[] defaultSharesName = {"微信好友","朋友圈","新浪微博","钉钉", "QQ", "QQ空间"};
    private boolean isLike;
    /**
     * Praise count held as text; an empty value or "0" makes the like entry show a plain label
     * instead.
     */
    private String mPraiseNum = "0";
    /**
     * Expected as "English,Chinese"; it is split in the share-bill branch.
     */
    String mCustomBillText;


    public NewShareDialogAdapter(Context mContext, boolean isCollect, boolean isLike, String mPraiseNum,ArrayList<Integer> mData) {
        super(mContext,mData);
        this.mContext = mContext;
        this.mData = mData;
        this.mIsCollect = isCollect;
        this.isLike = isLike;
        this.mPraiseNum = mPraiseNum;
    }
    public NewShareDialogAdapter(Context mContext, boolean isCollect, boolean isLike, ArrayList<Integer> mData) {
        super(mContext,mData);
        this.mContext = mContext;
        this.mData = mData;
        this.mIsCollect = isCollect;
        this.isLike = isLike;
    }

    public void setIsCollect(boolean isCollect) {
        this.mIsCollect = isCollect;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeStatus(boolean like, String num){
        isLike = like;
        mPraiseNum = num;
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they stay stable only while the list order does not change.
        return i;
    }

    @Override
    protected int getItemViewType(int position, Integer item) {
        return R.layout.share_list_item;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, Integer item) {
        ImageView imgShareIcon = (ImageView) holder.findViewById(R.id.iv_share_icon);
        TextView tvShareCount = (TextView) holder.findViewById(R.id.tv_share_count);
        // the icon is taken from this adapter's own list
        item = mData.get(position);

        // Each Integer is unboxed and compared with an int resource constant, so matching is by
        // value, and the first matching branch wins.
        if (item == R.mipmap.share_refresh_icon) {

            tvShareCount.setText(isEn()?"Refresh":"刷新");
            imgShareIcon.setImageResource(item);

        } else if (item == R.mipmap.share_collect_icon) {

            // The collect entry shows its selected variant while mIsCollect is set and its plain
            // icon otherwise.
            if (mIsCollect) {
                imgShareIcon.setImageResource(R.mipmap.share_collect_icon_s);
            } else {
                imgShareIcon.setImageResource(R.mipmap.share_collect_icon);
            }
            tvShareCount.setText(isEn()?"Favorites":"收藏");

        } else if (item == R.mipmap.share_copy_icon) {

            tvShareCount.setText(isEn()?"Copy":"复制链接");
            imgShareIcon.setImageResource(item);

        } else if (item == R.mipmap.share_system_share) {

            tvShareCount.setText(isEn()?"More":"系统分享");
            imgShareIcon.setImageResource(item);

        } else if (item == R.mipmap.share_browser_icon) {

            tvShareCount.setText(isEn()?"Open in\nBrowser ":"浏览器打开");
            imgShareIcon.setImageResource(item);

        } else if (item == R.mipmap.share_bill_icon) {

            // For "Poster,海报" the English label is "Poster" and the Chinese one "海报". A text
            // without a comma, such as "Poster", splits into a single element, so reading index 1
            // in Chinese mode throws and the catch falls back to the default label; English mode
            // still reads index 0.
            try {
                if (StringUtil.isEmpty(mCustomBillText)) {

                    tvShareCount.setText(isEn()?"Share Bill":"分享海报");
                } else {
                    String[] customBillName = mCustomBillText.split(",");
                    tvShareCount.setText(isEn() ? customBillName[0] : customBillName[1]);
                }
            } catch (Exception e) {
                tvShareCount.setText(isEn()?"Share Bill":"分享海报");
            }
            imgShareIcon.setImageResource(item);

        } else if (item == R.mipmap.share_qqspace_v2) {

            tvShareCount.setText(isEn()?"Qzone":"QQ空间");
            imgShareIcon.setImageResource(item);

        } else if (item == R.mipmap.share_qq_v2) {

            tvShareCount.setText("QQ");
            imgShareIcon.setImageResource(item);

        } else if (item == R.mipmap.share_dingding_v2) {

            tvShareCount.setText(isEn()?"DingTalk":"钉钉");
            imgShareIcon.setImageResource(item);

        } else if (item == R.mipmap.share_weibo_v2) {

            tvShareCount.setText(isEn()?"Weibo":"新浪微博");
            imgShareIcon.setImageResource(item);

        } else if (item  == R.mipmap.share_wechat_moment_v2) {

            tvShareCount.setText(isEn()?"WeChat\nMoments":"朋友圈");
            imgShareIcon.setImageResource(item);

        } else if (item  == R.mipmap.share_wechat_v2) {

            tvShareCount.setText(isEn()?"WeChat":"微信好友");
            imgShareIcon.setImageResource(item);

        } else if (item == R.mipmap.news_report) {
            tvShareCount.setText(isEn()?"Report":"举报");
            imgShareIcon.setImageResource(item);
        }else if (item == R.mipmap.uninterested) {
            tvShareCount.setText(isEn()?"boring":"不感兴趣");
            imgShareIcon.setImageResource(item);
        }else if (item == R.mipmap.ic_share_like) {
            // For the like entry the image is not taken from its own id; isLike picks the liked or
            // unliked icon.
            if(isLike) {
                imgShareIcon.setImageResource(R.mipmap.ic_share_like);
            } else {
                imgShareIcon.setImageResource(R.mipmap.ic_share_unlike);
            }
            // E.g. "12" is shown as "12"; "0" or an empty value shows "0" in English and the
            // Chinese like label otherwise.
            if (StringUtil.isNotEmpty(mPraiseNum) && !TextUtils.equals("0", mPraiseNum)) {
                tvShareCount.setText(mPraiseNum);
            } else {
                tvShareCount.setText(isEn()?"0":"点赞");
            }
        }else if (item == R.mipmap.ic_share_fonsize) {
            tvShareCount.setText(isEn()?"FontSize":"调整字号");
            imgShareIcon.setImageResource(item);
        }else if (item == R.mipmap.ic_share_download) {
            tvShareCount.setText(isEn()?"DownLoad":"保存本地");
            imgShareIcon.setImageResource(item);
        }else if (item == R.mipmap.ic_share_history) {
            tvShareCount.setText(isEn()?"History":"往期");
            imgShareIcon.setImageResource(item);
        } else {
            imgShareIcon.setImageResource(item);
            tvShareCount.setText("");
        }
    }

    /**
     * Defaults to false, so labels are Chinese until setEn(true) is called.
     */
    private boolean isEn;

    public boolean isEn() {
        return isEn;
    }

    public void setEn(boolean en) {
        isEn = en;
    }

    public void setCustomBillText(String customBillText) {
        mCustomBillText = customBillText;
    }
}
