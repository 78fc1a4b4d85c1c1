/*
 * Pages through a list of hosts in a ViewPager, two half-width pages to a screen. Each page shows
 * the host's avatar, name, follower count and a follow button. Tapping the avatar opens the host's
 * detail screen. Tapping the button disables it and calls follow or unfollow, depending on the
 * host's stored isJoin. A 200 reply posts the page position and the new isJoin to the handler,
 * which updates the host bean and the cached page view. The codes 600 and 800 clear the session
 * and open login.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.AnchorDetailActivity;
import com.soldemex.trafficsound.activity.BaseActivity;
import com.soldemex.trafficsound.api.ApiService;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.MessageHelper;
import com.soldemex.trafficsound.modle.PMInfoBean;
import com.soldemex.trafficsound.utils.LogUtils;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.widget.OvalCornerImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AdapterPmHostViewpager extends PagerAdapter {

    Context context;
    List<PMInfoBean.DataBean.HostsBean> hosts;
    String uid;
    String token;
    /**
     * Holds page views keyed by position. instantiateItem reuses an entry, and the handler and API
     * callbacks look pages up here by position. destroyItem does not remove entries.
     */
    Map<Integer, View> views = new HashMap<>();

    public AdapterPmHostViewpager(Context context, List<PMInfoBean.DataBean.HostsBean> hosts, String userId, String token) {
        super();
        this.context = context;
        this.hosts = hosts;
        this.uid = userId;
        this.token = token;
    }

    @Override
    public int getCount() {
        if (hosts == null) {
            return 0;
        }
        // A single host still yields two pages. Position 0 shows the host, and position 1 lies
        // past the list end, so its page is built with every view hidden.
        if (hosts.size() == 1){
            return 2;
        }
        return hosts.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes half the pager's width, so two pages sit side by side.
        return 0.5F;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View view = views.get(position);
        if (view == null) {
            view = View.inflate(this.context, R.layout.header_pm_host, null);
            views.put(position, view);
        }
        final OvalCornerImageView headerImg = (OvalCornerImageView) view.findViewById(R.id.header_img);
        final TextView hostName = (TextView) view.findViewById(R.id.tv_anchor_name);
        final TextView hostFollow = (TextView) view.findViewById(R.id.tv_see_num);
        final TextView hostJoin = (TextView) view.findViewById(R.id.tv_play_num);
        // Positions past the list end exist only in the one-host case. They get a page whose four
        // views are all made invisible.
        if (hosts.size() > position) {
            headerImg.setVisibility(View.VISIBLE);
            hostName.setVisibility(View.VISIBLE);
            hostFollow.setVisibility(View.VISIBLE);
            hostJoin.setVisibility(View.VISIBLE);
            final int isJoin = hosts.get(position).getIsJoin();
            final int count = hosts.get(position).getCount();
            final String img = hosts.get(position).getHostImg();
            final String name = hosts.get(position).getHostName() == null ? "" : hosts.get(position).getHostName();
            updateFollowButton(hostJoin, isJoin);
            Glide.with(context).load(img).into(headerImg);
            hostFollow.setText("关注数:" + count);
            hostName.setText(name);
            headerImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent();
                    intent.setClass(context, AnchorDetailActivity.class);
                    intent.putExtra("hostid", String.valueOf(hosts.get(position).getHostId()));
                    context.startActivity(intent);
                }
            });
            hostJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // The id and isJoin are read from the bean when the button is tapped. A
                    // handler update made after the page was built therefore decides whether this
                    // tap follows or unfollows.
                    int hostId = hosts.get(position).getHostId();
                    int joined = hosts.get(position).getIsJoin();
                    // The button is re-enabled by the handler after a 200 response, or at once
                    // on any other code.
                    hostJoin.setClickable(false);
                    if (joined == 0) {
                        follow(hostId, 2, position);
                    } else {
                        unfollow(hostId, 2, position);
                    }
                }
            });

        } else {
            headerImg.setVisibility(View.INVISIBLE);
            hostName.setVisibility(View.INVISIBLE);
            hostFollow.setVisibility(View.INVISIBLE);
            hostJoin.setVisibility(View.INVISIBLE);
        }
        container.addView(view);
        return view;
    }


    /**
     * Applies a successful follow (arg2 1) or unfollow (arg2 0) to the page at position arg1. It
     * moves the host's count by one and stores the new isJoin. For example, following a host with
     * 10 followers makes the page show 11. If no page is cached for that position, nothing
     * changes. Any exception is only logged.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int position = msg.arg1;
            int isJoin = msg.arg2;

            try {
                View view = views.get(position);
                if (view != null) {

                    TextView hostFollow = (TextView) view.findViewById(R.id.tv_see_num);
                    TextView hostJoin = (TextView) view.findViewById(R.id.tv_play_num);
                    updateFollowButton(hostJoin, isJoin);
                    int count;
                    if (isJoin == 0) {
                        count = hosts.get(position).getCount() - 1;
                        hosts.get(position).setCount(count);
                        hosts.get(position).setIsJoin(isJoin);
                        hostFollow.setText("关注数:" + count);

                    } else {
                        count = hosts.get(position).getCount() + 1;
                        hosts.get(position).setCount(count);
                        hosts.get(position).setIsJoin(isJoin);
                        hostFollow.setText("关注数:" + count);
                    }
                    hostJoin.setClickable(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Both states use the same colour and outlined background. Only the label tells followed from
     * not followed.
     */
    private void updateFollowButton(TextView hostJoin, int isJoin) {
        if (isJoin == 0) {
            hostJoin.setText("+关注");
            hostJoin.setTextColor(context.getResources().getColor(R.color.base_blue));
            hostJoin.setBackgroundResource(R.drawable.shape_blue_stroke);
        } else {
            hostJoin.setText("已关注");
            hostJoin.setTextColor(context.getResources().getColor(R.color.base_blue));
            hostJoin.setBackgroundResource(R.drawable.shape_blue_stroke);
        }
    }

    private void follow(int hostId, int i, final int position) {
        // The reply's "code" string decides the outcome. A 200 shows a toast and posts the count
        // update. A 600 or 800 clears the session and opens login, which casts context to
        // BaseActivity. Any code other than 200 also makes the button clickable again. A reply
        // that fails to parse goes to the catch, which only logs it.
        ApiService.follow(uid, token, hostId, i, new ApiService.FollowCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    LogUtils.log(response);
                    JSONObject resObj = new JSONObject(response);
                    String code = resObj.getString("code");
                    if (code.equals("200")) {
                        // The "data" value may be a plain integer, which gives the generic success
                        // toast. It may instead be an object with a nested score object, whose
                        // "score" text is shown in place of that toast unless it equals "0".
                        if (resObj.get("data") instanceof Integer) {
                            ToastUtils.show((CharSequence) "关注成功");
                        } else {
                            JSONObject data = resObj.getJSONObject("data");

                            boolean hasMsg = false;
                            if (data.has("score")) {
                                JSONObject score1 = data.getJSONObject("score");
                                if (score1.has("score")) {
                                    if (!score1.get("score").equals("0")) {
                                        hasMsg = true;
                                        String result = score1.getString("score");
                                        ToastUtils.show(result);
                                    }
                                }
                            }
                            if (!hasMsg){
                                ToastUtils.show((CharSequence) "关注成功");
                            }
                        }
                        // The UI update is posted only for code 200. Any other code leaves the
                        // count untouched and re-enables the button below.
                        Message msg = new Message();
                        msg.arg1 = position;
                        msg.arg2 = 1;
                        handler.sendMessage(msg);
                    } else if (resObj.getString("code").equals("600") || resObj.getString("code").equals("800")) {
                        MessageHelper.showMessage(context, resObj.getString("result"));
                        SessionUtils.clear();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                    if (!code.equals("200")) views.get(position).findViewById(R.id.tv_play_num).setClickable(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void unfollow(int hostId, int i, final int position) {
        // The arguments come in a different order from follow: the value passed as i comes before
        // hostId here.
        ApiService.unfollow(uid, token, i, hostId, new ApiService.UnfollowCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    LogUtils.log("cancelFollow---" + response);
                    JSONObject resObj = new JSONObject(response);
                    String result = resObj.getString("result");
                    String code = resObj.getString("code");
                    if (code.equals("200")) {
                        // On success, the toast shows the server's own "result" text, not a fixed
                        // message.
                        ToastUtils.show(context, result);
                        Message msg = new Message();
                        msg.arg1 = position;
                        msg.arg2 = 0;
                        handler.sendMessage(msg);
                    } else if (resObj.getString("code").equals("600")
                            || resObj.getString("code").equals("800")) {
                        MessageHelper.showMessage(context, resObj.getString("result"));
                        SessionUtils.clear();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                    if (!code.equals("200")) views.get(position).findViewById(R.id.tv_play_num).setClickable(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
