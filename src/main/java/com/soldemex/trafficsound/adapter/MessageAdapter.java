/*
 * Lists user messages with a shortened content preview, the creation time and a red dot, and can
 * open a message's detail screen on tap. Each row is tagged with its position when bound. onClick
 * reads that tag and reports it to the OnItemClickListener2 given to setOnItemClickListener. With
 * a listener set, bindMessage installs a row handler that also flags the message, starts
 * MessageDetailActivity with its id and rebinds all rows; the flagged row then shows grey and
 * without its dot.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.MessageDetailActivity;
import com.soldemex.trafficsound.modle.UserMessageBean;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    List<UserMessageBean.DataBean.MessageBean> messages;
    List<Boolean> flags;
    Context context;
    /**
     * Read at bind time by bindMessage and at click time by onClick. A listener set after rows are
     * bound receives their clicks, but those rows open no detail screen until they are bound
     * again.
     */
    private OnItemClickListener2 listener = null;


    public MessageAdapter(Context context, List<UserMessageBean.DataBean.MessageBean> messages) {
        this.context = context;
        this.messages = messages;


        flags= new ArrayList<>();
        if (flags.size()==0){
            for (int i = 0; i < messages.size(); i++) {
                flags.add(false);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    public MessageViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_message, parent, false);
        MessageViewHolder holder = new MessageViewHolder(inflate);
        // Every new row starts with the adapter as its click handler, and that handler depends on
        // the position tag that bindMessage sets.
        inflate.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMessage((MessageViewHolder) holder,position);
    }

    public void bindMessage(final MessageViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // Content longer than 15 characters is cut to its first 15 plus three dots. A 20-character
        // message shows 15 characters and then the dots; a 15-character one shows in full.
        if (messages.get(position).getContent().length() > 15) {
            holder.contentView.setText(messages.get(position).getContent().substring(0, 15) + "...");
        } else {
            holder.contentView.setText(messages.get(position).getContent());
        }
        holder.timeView.setText(messages.get(position).getCreateTime());
        // Status 1 gives black text and a visible dot. Status 2 gives grey text and hides the dot,
        // which keeps its space.
        if (messages.get(position).getStatus() == 1) {
            holder.contentView.setTextColor(Color.BLACK);
            holder.redDot.setVisibility(View.VISIBLE);
        } else if (messages.get(position).getStatus() == 2) {
            holder.contentView.setTextColor(Color.parseColor("#b9b9b9"));
            holder.redDot.setVisibility(View.INVISIBLE);
        }

        // A flag set by the row handler below overrides that styling: it removes the dot from the
        // layout and greys the text, so a tapped message looks opened at once.
        if (messages.get(position).isFlag()){
            holder.redDot.setVisibility(View.GONE);
            holder.contentView.setTextColor(Color.parseColor("#b9b9b9"));
            System.out.println("messageBean---  data.get:"+ messages.get(position).isFlag()+"   position:"+position);
        }

        // With a listener set, this per-row handler replaces the one set at inflation, so a click
        // opens the detail screen and also reaches onClick below.
        if (listener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageAdapter.this.onClick(v);
                    final UserMessageBean.DataBean.MessageBean bean = messages.get(position);
                    bean.setFlag(true);
                    System.out.println("messageBean---  "+ bean.isFlag()+"   position:"+position);

                    int id = bean.getId();

                    Intent intent =new Intent(context, MessageDetailActivity.class);
                    intent.putExtra("id",id);
                    context.startActivity(intent);

                    // Rebinding every row is what applies the flag-based grey style to the tapped
                    // message.
                    notifyDataSetChanged();

                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    class MessageViewHolder extends RecyclerView.ViewHolder {

        TextView contentView;
        TextView timeView;
        TextView redDot;
        public MessageViewHolder(View itemView) {
            super(itemView);
            contentView= (TextView) itemView.findViewById(R.id.tv_title);
            timeView= (TextView) itemView.findViewById(R.id.tv_show_time);
            redDot= (TextView) itemView.findViewById(R.id.red_dot);
        }
    }

//    如果设置了回调，则回调点击事件
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;

    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }
}
