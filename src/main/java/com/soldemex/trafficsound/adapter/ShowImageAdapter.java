/*
 * Shows an image grid with an add-picture cell. While fewer than four paths are held, one extra
 * cell after the images shows the add icon. Paths that are not already network paths are converted
 * by `PathUtils` before `ImageLoader` displays them. A click on any cell, including the add cell,
 * reports its position to the listener if one is set.
 */
package com.soldemex.trafficsound.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.listener.OnItemClickListener2;
import com.soldemex.trafficsound.utils.ImageOptions;
import com.soldemex.trafficsound.utils.PathUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowImageAdapter extends RecyclerView.Adapter {
    private List<String> imagePaths = new ArrayList<>();//图片资源
    private LayoutInflater inflater;
    private OnItemClickListener2 listener;//监听进入对应的图片

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindViewHolder((ShowImageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createImageViewHolder(parent, viewType);
    }
    public ShowImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and reused for later cells.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Inflating with a null root means the layout parameters declared on the item's root
        // element are not applied.
        View view = inflater.inflate(R.layout.item_published_grida,null);
        ShowImageViewHolder holder = new ShowImageViewHolder(view);
        // Must run before `bind`, because `imageView` stays null until `setDbing` looks it up.
        holder.setDbing(view);
        return holder;


    }


    public void bindViewHolder(ShowImageViewHolder holder,  final int position) {
        holder.bind(position);

    }

    @Override
    public int getItemCount() {
        //少于4张图片时多显示一个加号
        if(imagePaths.size() < 4){
            return imagePaths.size() + 1;
        }else{
            return imagePaths.size();
        }
    }

    class ShowImageViewHolder extends RecyclerView.ViewHolder{
        private ImageView imageView;
        private int position;
        public ShowImageViewHolder(View view) {
            super(view);

        }

        public void setDbing(View view) {

            imageView = (ImageView)view.findViewById(R.id.item_grida_image);
        }

        public void bind(final int position) {
            this.position = position;
            // Positions below the size show images; the only other position reached is index
            // `size`, which exists only while fewer than four paths are held.
            if(position <imagePaths.size()){
                String path = imagePaths.get(position);
                if(!PathUtils.isNetworkPath(path)){
                    path = PathUtils.toNetworkPath(path);
                }
                ImageLoader.getInstance().displayImage(path, imageView, ImageOptions.displayOptions);

            } else if(imagePaths.size()<4) {
                imageView.setImageResource(R.drawable.icon_addpic_unfocused);
            }
            // The click passes the bound position, so the add cell reports index
            // `imagePaths.size()`.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null){
                        listener.onItemClick(position,view);
                    }
                }
            });

        }
    }

}
