/*
 * Lists search-history entries. Each row shows the searched text, an optional address line, an
 * icon chosen from the entry's numeric type, and a divider that depends on its search-type string.
 * `onBindViewHolder` delegates to `bind`. `bind` takes the row's layout position, passes that
 * position and the row view to the base class's `bindClickListener`, and then fills the views from
 * the matching entry.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.modle.SearchHotHisBean;

import java.util.List;

public class SearchHistoryAdapter extends BaseRecycleViewAdapter {

    /**
     * Held by reference; `getItemCount` and `bind` read it directly.
     */
    List<SearchHotHisBean.DataBean.SearchBean> searchList;
    public SearchHistoryAdapter(Context context, List<SearchHotHisBean.DataBean.SearchBean> searchList) {

        super(context);
        this.searchList = searchList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchItemViewHolder(inflateItemView(parent, R.layout.item_search));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchItemViewHolder searchHolder = (SearchItemViewHolder) holder;
        searchHolder.bind();
    }

    @Override
    public int getItemCount() {
        return searchList.size();
    }

    class SearchItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.selection)
        TextView selection;
        @BindView(R.id.district)
        TextView district;
        @BindView(R.id.tv_dingwei)
        TextView tv_dingwei;
        @BindView(R.id.image_dingwei)
        ImageView image_dingwei;
        @BindView(R.id.view_line)
        View view_line;
        int position;
        SearchHotHisBean.DataBean.SearchBean searchBean;
        public SearchItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind() {
            // The layout position, not the adapter's position argument, selects the entry.
            position = getLayoutPosition();
            searchBean = searchList.get(position);
            bindClickListener(position, itemView);

            //搜索的值
            String search = searchBean.getContent();
            //搜索类型
            String searchType = searchBean.getSearchType();
            //搜索图片标志位，1为定位
            int imageId = searchBean.getType();
            // The searched text is set as-is, without a null check.
            selection.setText(search);
            String location = searchBean.getAddress();
            // A null or empty address hides the district line with GONE, so the row collapses
            // instead of leaving a blank line.
            if(location == null || location.equals("")){
                district.setVisibility(View.GONE);
            }else {
                district.setVisibility(View.VISIBLE);
                district.setText(searchBean.getAddress());
            }
            //确定类型，1为定位类型
            if(imageId == 1){
                //显示定位图标和定位文字
                image_dingwei.setImageResource(R.drawable.icon_loc);
                // For a type-1 entry, both the location icon and the location text are shown.
                image_dingwei.setVisibility(View.VISIBLE);
                tv_dingwei.setVisibility(View.VISIBLE);
            }else{
                //隐藏定位图标和定位文字
                image_dingwei.setVisibility(View.INVISIBLE);
                // INVISIBLE keeps the icon and text slots sized, so rows stay aligned.
                tv_dingwei.setVisibility(View.INVISIBLE);
            }

            // `searchType` must be non-null because `equals` is called on it. Types "1" and "2"
            // hide the divider; any other value shows it.
            if(searchType.equals("1") || searchType.equals("2")){
                //确定分界线显示
                view_line.setVisibility(View.GONE);
            }else{
                view_line.setVisibility(View.VISIBLE);
            }
            // For search types "1" and "2", this switch overrides the icon chosen above. For
            // example, `imageId` 3 shows `xwzx` and makes the icon visible even though the earlier
            // branch set it to INVISIBLE. `tv_dingwei` becomes visible only in case 1.
            if(searchType.equals("1") || searchType.equals("2")) {
                switch (imageId) {
                    case 1:
                        image_dingwei.setImageResource(R.drawable.icon_loc);
                        image_dingwei.setVisibility(View.VISIBLE);
                        tv_dingwei.setVisibility(View.VISIBLE);
                        break;
                    // Cases 2 and 4 use the same icon.
                    case 2:
                        image_dingwei.setImageResource(R.drawable.gslk);
                        image_dingwei.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        image_dingwei.setImageResource(R.drawable.xwzx);
                        image_dingwei.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        image_dingwei.setImageResource(R.drawable.gslk);
                        image_dingwei.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        image_dingwei.setImageResource(R.drawable.jm);
                        image_dingwei.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        image_dingwei.setImageResource(R.drawable.dd);
                        image_dingwei.setVisibility(View.VISIBLE);
                        break;
                    // Cases 7 and 8 use the same icon.
                    case 7:
                        image_dingwei.setImageResource(R.drawable.hddd);
                        image_dingwei.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        image_dingwei.setImageResource(R.drawable.hddd);
                        image_dingwei.setVisibility(View.VISIBLE);
                        break;
                    // Any other value falls back to the same icon as case 3.
                    default:
                        image_dingwei.setImageResource(R.drawable.xwzx);
                        image_dingwei.setVisibility(View.VISIBLE);
                        break;
                }
            }

        }
    }
}
