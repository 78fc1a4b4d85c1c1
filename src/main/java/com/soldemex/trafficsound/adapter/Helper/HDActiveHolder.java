/*
 * Shows one activity entry in a RecyclerView list. The holder keeps the shared list of activity
 * records and a Context, and bind reads the record at the holder's current layout position to fill
 * the image, title and send time. A click on the row container reads the stored token and user id
 * from SharedPrefs at that moment. It then opens one of three detail screens chosen by the
 * record's type, passing the record id as "activityId". bind looks up dataList by
 * getLayoutPosition, so it only works once the holder sits at a position.
 */
package com.soldemex.trafficsound.adapter.Helper;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.HDBMDetailActivity;
import com.soldemex.trafficsound.activity.HDVoteDetailActivity;
import com.soldemex.trafficsound.activity.HDWJDCommitActivity;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.modle.QuestionAllBean;

import java.util.List;

public class HDActiveHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_huodong_image)
    ImageView itemHuodongImage;
    @BindView(R.id.tv_active_title)
    TextView tvActiveTitle;
    @BindView(R.id.tv_active_time)
    TextView tvActiveTime;
    @BindView(R.id.tv_active_hour)
    TextView tvActiveHour;
    @BindView(R.id.tv_active_minute)
    TextView tvActiveMinute;
    @BindView(R.id.tv_active_second)
    TextView tvActiveSecond;
    @BindView(R.id.linear_active)
    LinearLayout linear_active;

    /**
     * Overwritten on every bind with the layout position that was last shown.
     */
    int position;
    private List<QuestionAllBean.DataBean> dataList;
    private Context context;

    public HDActiveHolder(View itemView,List<QuestionAllBean.DataBean> dataList,Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.dataList = dataList;
        this.context = context;
    }

    public void bind() {
        // The position comes from the holder rather than from an argument, so the record shown is
        // whatever dataList holds at that index when bind runs.
        position = getLayoutPosition();
        final QuestionAllBean.DataBean data = dataList.get(position);
        // A null image becomes an empty string so the isEmpty check below loads the local banner
        // drawable instead of a URL.
        String image = (data.getImage() == null ? "" : data.getImage());
        final String endTime = data.getEndTime();
        final String startTime = data.getStartTime();
        Glide.with(context)
                .load(image.isEmpty() ? R.drawable.banner : image)
                .into(itemHuodongImage);
        tvActiveTitle.setText(data.getTitle() == null ? "" : data.getTitle());
        tvActiveTime.setText(data.getSendTime() == null ? "" : data.getSendTime());

        // The type is captured at bind time. The token and user id are read inside the click
        // handler, so a login that happens after binding is still picked up.
        final int type = data.getType();
        linear_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = SharedPrefs.getString("token");
                int userId = SharedPrefs.getInt("userid");
                int id = data.getId();

                // Types 1 and 2 send the token, userid and activityId, while type 3 sends only
                // userid and activityId. Any other type makes the click do nothing.
                if (type == 1) {
                    Intent intent = new Intent(context, HDBMDetailActivity.class);
                    intent.putExtra("token", token);
                    intent.putExtra("userid", userId);
                    intent.putExtra("activityId", id);
                    context.startActivity(intent);
                } else if (type == 2) {
                    Intent intent = new Intent(context, HDVoteDetailActivity.class);
                    intent.putExtra("token", token);
                    intent.putExtra("userid", userId);
                    intent.putExtra("activityId", id);
                    context.startActivity(intent);
                } else if (type == 3) {
                    Intent intent = new Intent(context, HDWJDCommitActivity.class);
                    intent.putExtra("userid", userId);
                    intent.putExtra("activityId", id);
                    context.startActivity(intent);
                }

            }
        });

    }

}
