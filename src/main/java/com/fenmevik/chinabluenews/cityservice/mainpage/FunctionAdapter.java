/*
 * Renders a flat list of FunctionItem rows whose view type is the ordinal of their ServiceEnum.
 * TITLE builds a bold TextView in code, BLANK a plain view at least as tall as the RecyclerView,
 * and every other kind inflates the service cell layout. Binding sets the title text, or the
 * service name, icon and click, which hands the item to the OnItemAddListener. setData only swaps
 * the reference and does not notify.
 */
package com.fenmevik.chinabluenews.cityservice.mainpage;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

/**
 * The city service grid: category titles across the whole row, services (icon and name) one cell
 * each, and a blank row at the end so the last category can scroll to the top.
 */
public class FunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * May be null; getItemCount then reports 0, so no position is ever looked up.
     */
    private List<FunctionItem> data;
    private OnItemAddListener listener;

    public FunctionAdapter(Context context, List<FunctionItem> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<FunctionItem> data) {
        this.data = data;
    }

    public void setOnItemAddListener(OnItemAddListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the ordinal, so reordering the ServiceEnum constants changes the view type numbers;
        // onCreateViewHolder compares against the same ordinals.
        return data.get(position).getServiceEnum().ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Paddings are written in dp and converted here. For example, at density 3, 16 dp becomes
        // 48 px and 8 dp becomes 24 px.
        float density = context.getResources().getDisplayMetrics().density;
        View view;
        if (viewType == ServiceEnum.TITLE.ordinal()) {
            TextView title = new TextView(context);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextSize(16);
            title.setPadding((int) (16 * density), (int) (16 * density), 0, (int) (8 * density));
            view = title;
        } else if (viewType == ServiceEnum.BLANK.ordinal()) {
            view = new View(context);
            // The minimum height is the RecyclerView's current height. If the parent has not been
            // laid out yet, that height is 0 and the blank row takes no space.
            view.setMinimumHeight(parent.getHeight());
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.functions_list_item, parent, false);
        }
        // Views built in code have no layout params, so they are set here. The inflated cell's own
        // params are replaced too, so every row fills its cell's width with wrapped height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract. Child views are
        // looked up at bind time rather than kept in the holder.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FunctionItem item = data.get(position);
        // BLANK rows get nothing bound.
        if (item.getServiceEnum() == ServiceEnum.TITLE) {
            ((TextView) holder.itemView).setText(item.getName());
        } else if (item.getServiceEnum() != ServiceEnum.BLANK) {
            ((TextView) holder.itemView.findViewById(R.id.tv_service_name)).setText(item.getName());
            GlideUtil.loadImage(context, item.getLogo(), (ImageView) holder.itemView.findViewById(R.id.iv_service));
            // The listener is read at tap time, so one set after binding still gets the tap; with
            // none set, the tap does nothing.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.startActivity(item);
            });
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnItemAddListener {
        void startActivity(FunctionItem item);
    }
}
