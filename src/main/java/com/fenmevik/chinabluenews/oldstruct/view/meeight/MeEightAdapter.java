/*
 * Binds each MeEightItemBean to one item_me_eight row, choosing a badge view or a plain image by
 * the item's drawable resource id. The activity, chain and integral icons get a red dot when the
 * item has red-point ids that are not all in a comma-separated list read from shared preferences
 * under a key for that icon. The comment icon gets a number badge, and any other resource shows as
 * a plain image. Binding and the dot check both swallow exceptions, leaving the row unchanged or
 * the dot hidden.
 */
package com.fenmevik.chinabluenews.oldstruct.view.meeight;

import android.content.Context;
import android.view.View;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.ui.IMGRigTopPointView;
import com.soldemex.trafficsound.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import skin.support.widget.SkinCompatImageView;

import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

public class MeEightAdapter extends BaseRecycleQuickAdapter<MeEightItemBean> {

    public MeEightAdapter(Context context, List<MeEightItemBean> list) {
        super(context, list);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, final MeEightItemBean item) {
        // An exception here, such as a missing view, is ignored and the row keeps whatever it
        // showed before.
        try {
            final IMGRigTopPointView itemMeEightPointId = holder.getView(R.id.item_me_eight_pointId);
            final SkinCompatImageView id = holder.getView(R.id.item_me_eight_imgId);
            // Every branch sets the visibility of both views, so a recycled row never shows the
            // badge view and the plain image together.
            switch (item.getResource()) {
                case R.mipmap.me_activity_icon:
                case R.mipmap.me_chain_icon:
                case R.mipmap.me_integral_icon:
                    itemMeEightPointId.setVisibility(View.VISIBLE);
                    id.setVisibility(View.GONE);
                    itemMeEightPointId.setImageResource(item.getResource());
                    itemMeEightPointId.setPointMode(IMGRigTopPointView.MODE_POINT);
                    boolean isShow = isShowRedDot(item);
                    itemMeEightPointId.setHaveMesage(isShow);
                    break;
                // The comment icon shows a count badge, only when the count is above zero and the
                // user is logged in.
                case R.mipmap.me_comment_icon:
                    itemMeEightPointId.setVisibility(View.VISIBLE);
                    id.setVisibility(View.GONE);
                    itemMeEightPointId.setPointMode(IMGRigTopPointView.MODE_NUMBER);
                    itemMeEightPointId.setImageResource(item.getResource());
                    itemMeEightPointId.setMessageNum(item.getMessageNum());
                    itemMeEightPointId.setHaveMesage(item.getMessageNum() > 0 && NewsApplication.isLogin());
                    break;
                default:
                    itemMeEightPointId.setVisibility(View.GONE);
                    id.setVisibility(View.VISIBLE);
                    id.setImageResource(item.getResource());
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Returns true only when redPointIds is non-empty and holds at least one id absent from the
     * stored history. For example, stored "a,b" with ids [b, c] gives true because c is new, while
     * ids [a] gives false.
     */
    private boolean isShowRedDot(MeEightItemBean item) {
        try {
            String historyIds = "";
            int resource = item.getResource();
            List<String> redPointIds = item.getRedPointIds();
            if (resource == R.mipmap.me_chain_icon) {
                historyIds = SharePreferencesUtils.getString(NewsApplication.getAppContext(), "me_chain_icon", "");
            } else if (resource == R.mipmap.me_activity_icon) {
                historyIds = SharePreferencesUtils.getString(NewsApplication.getAppContext(), "me_activity_icon", "");
            } else if (resource == R.mipmap.me_integral_icon) {
                historyIds = SharePreferencesUtils.getString(NewsApplication.getAppContext(), "me_integral_icon", "");
            }
            // Splits the stored history on commas into a set, so containsAll checks each red-point
            // id against it.
            List<String> oldIds = Arrays.asList(historyIds.split(","));
            Set<String> oldIdSet = new HashSet<>(oldIds);
            if (redPointIds != null && redPointIds.size() > 0 && !oldIdSet.containsAll(redPointIds)) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Every item uses the same layout, so its layout id serves as the single view type.
     */
    @Override
    protected int getItemViewType(int position, MeEightItemBean item) {
        return R.layout.item_me_eight;
    }
}
