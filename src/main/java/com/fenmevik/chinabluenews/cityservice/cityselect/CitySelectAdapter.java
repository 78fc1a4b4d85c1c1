/*
 * Feeds a RecyclerView on the city-picking screen from a flat list of CityItem rows. Each row's
 * CityEnum decides how it is drawn: as a tappable city, a section title, or the current-choice
 * header. getItemViewType reads the enum's type, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills that layout's single tv_city_name text. Taps on city rows go to the
 * registered OnItemAddListener as the city's Chinese name.
 */
package com.fenmevik.chinabluenews.cityservice.cityselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class CitySelectAdapter extends RecyclerView.Adapter{
    private Context context;
    private LayoutInflater inflater;
    private OnItemAddListener listener;
    /**
     * Starts empty, so an adapter built with null data reports zero rows; a non-null list passed
     * in is kept by reference.
     */
    private List<CityItem> data = new ArrayList<>();

    public CitySelectAdapter(Context context,List<CityItem> data){
        this.context = context;
        if(data != null){
            this.data = data;
        }
        inflater = LayoutInflater.from(context);

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(CityEnum.ITEM.getType() == viewType){
            return new CityItemHolder(inflater.inflate(R.layout.layout_city_service_select_content_item,parent,false));
        }else if(CityEnum.TITLE.getType() == viewType){
            return new CityTitleHolder(inflater.inflate(R.layout.layout_city_service_select_content_title,parent,false));
        }else{
            return new CityChooseHolder(inflater.inflate(R.layout.layout_city_service_select_content_choose,parent,false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(CityEnum.ITEM.getType() == getItemViewType(position)){
            CityItemHolder holder1 = (CityItemHolder) holder;
            holder1.text.setText(data.get(position).getCityNameCN());
            // The listener must be set before a city row is tapped, because the click calls it
            // directly.
            holder1.itemView.setOnClickListener(view -> listener.chooseItem(data.get(position).getCityNameCN()));
        }else if(CityEnum.TITLE.getType() == getItemViewType(position)){
            CityTitleHolder holder1 = (CityTitleHolder) holder;
            holder1.text.setText(data.get(position).getCityNameCN());
        }

        if(CityEnum.CHOOSE.getType() == getItemViewType(position)){
            CityChooseHolder holder1 = (CityChooseHolder) holder;
            // Reads the application-wide selected city at bind time, so this header shows
            // whichever city is current when the row is bound.
            holder1.text.setText(NewsApplication.getCityServiceCity());
        }

    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getCityEnum().getType();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class CityItemHolder extends RecyclerView.ViewHolder{
        private TextView text;
        public CityItemHolder(View view){
            super(view);
            text = view.findViewById(R.id.tv_city_name);
        }
    }

    private class CityTitleHolder extends RecyclerView.ViewHolder{
        private TextView text;
        public CityTitleHolder(View view){
            super(view);
            text = view.findViewById(R.id.tv_city_name);
        }
    }
    private class CityChooseHolder extends RecyclerView.ViewHolder{
        private TextView text;
        public CityChooseHolder(View view){
            super(view);
            text = view.findViewById(R.id.tv_city_name);
        }
    }

    public interface OnItemAddListener{
        void chooseItem(String cityName);
    }

    public void setOnItemAddListener(OnItemAddListener listener){
        this.listener = listener;
    }

    /**
     * Only swaps the list reference; the rows on screen change after a notify call on the adapter.
     */
    public void setData(List<CityItem> data) {
        this.data = data;
    }
}
