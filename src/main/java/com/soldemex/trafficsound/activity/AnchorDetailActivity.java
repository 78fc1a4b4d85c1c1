/*
 * Shows one host's profile and the programmes they host as rows of a single RecyclerView, and lets
 * the user follow or unfollow the host or a programme. loadData(0) fetches the host detail,
 * rebuilds the shared items list around one detail row, then chains loadData(1), which appends a
 * header string, the programme rows and one action row. items is the adapter's backing list, so
 * each callback changes it in place and then calls notifyDataSetChanged. A successful follow or
 * unfollow, and a return after onStop, both reload the whole list.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.AnchorDetailAdapter;
import com.soldemex.trafficsound.api.FollowApi;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.AnchorDT;
import com.soldemex.trafficsound.modle.AnchorDetail;
import com.soldemex.trafficsound.modle.AnchorPM;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AnchorDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
  @BindView(R.id.title) HeaderBar title;
  @BindView(R.id.swipe_target) RecyclerView swipeTarget;
  @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
  AnchorDetailAdapter adapter;
  /**
   * Mixed row list in this order: the AnchorDetail.DataBean, the programme header string, the
   * AnchorPM.DataBean rows, then one AnchorDT action row. The image click handler depends on this
   * order.
   */
  List<Object> items;
  private String hostId;
  /**
   * Holds at most one host row; it is cleared on every successful detail load before the new row
   * is added.
   */
  List<AnchorDetail.DataBean> detailList = new ArrayList<>();
  /**
   * Programme rows in the same order as in items, starting at adapter position 2.
   */
  List<AnchorPM.DataBean> programList = new ArrayList<>();
  /**
   * loadData clears this flag, so an onResume that comes right after the initial load does not
   * fetch again. onStop sets it, so the list reloads when the user comes back.
   */
  boolean needRefresh = true;//是否加载数据

  @Override
  protected int getLayoutId() {
    return R.layout.activity_anchor_detail;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // Sent unchanged in each request body, and parsed with Integer.valueOf when the dynamics
    // screen is opened.
    hostId = getIntent().getStringExtra("hostid");
    initTitle();
    initAdapter();
    // initAdapter must run first, because the response callbacks write into items and notify
    // adapter.
    loadData(0);
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (needRefresh) loadData(0);
  }

  @Override
  protected void onStop() {
    super.onStop();
    needRefresh = true;
  }

  //请求接口的url  getType= 0,主播详情 1节目列表
  private void loadData(final int getType) {
    // The flag is cleared at the start, so the chained loadData(1) and a later onResume do not
    // start another load.
    needRefresh = false;
    int userid = SharedPrefs.getInt("userid");
    // Any getType other than 1 uses the detail endpoint and the detail parsing branch below.
    String url = ApiConfig.baseUrl + "v1/host/getByHostId";
    if (getType == 1) {
      url = ApiConfig.baseUrl + "v1/host/hostProgramList";
    }
    RequestParams params = new RequestParams(url);
    //填写用户id和主播id
    JSONObject object = new JSONObject();
    try {
      object.put("userId", userid);
      object.put("hostId", hostId);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    Log.e("params...", getType + "," + object.toString());
    params.setBodyContent(object.toString());
    // The timeout is in milliseconds, so this is 10 seconds.
    params.setConnectTimeout(10 * 1000);
    //请求接口，获取数据
    x.http().post(params, new Callback.CacheCallback<String>() {
      @Override public void onSuccess(String result) {
        try {
          JSONObject o = new JSONObject(result);
          Log.e("result", result);
          // The code is compared as text; for a numeric field getString returns its string form,
          // so 200 and "200" both match.
          if (o.getString("code").equals("200")) {
            Gson gson = new Gson();
            if (getType == 1) {
              //解析节目信息
              AnchorPM entity = gson.fromJson(result, AnchorPM.class);
              if (entity.getData() != null && entity.getData().size() > 0) {
                // items is not cleared in this branch. It relies on loadData(0) having just
                // reduced items to the detail row.
                programList.clear();
                for (int i = 0; i < entity.getData().size(); i++) {
                  int followNum = entity.getData().get(i).getFollowNum();
                  String program_name = entity.getData().get(i).getProgramName() == null ? ""
                      : entity.getData().get(i).getProgramName();
                  String program_img = entity.getData().get(i).getProgramImg() == null ? ""
                      : entity.getData().get(i).getProgramImg();
                  String introduction = entity.getData().get(i).getIntroduction() == null ? ""
                      : entity.getData().get(i).getIntroduction();
                  String total_time = entity.getData().get(i).getTotalTime() == null ? ""
                      : entity.getData().get(i).getTotalTime();
                  String start_time = entity.getData().get(i).getStartTime() == null ? ""
                      : entity.getData().get(i).getStartTime();
                  int program_id = entity.getData().get(i).getProgramId();
                  int isfollow = entity.getData().get(i).getIsFollow();
                  programList.add(
                      new AnchorPM.DataBean(followNum, introduction, isfollow, program_id,
                          program_img, program_name, start_time, total_time));
                }
                // The header is added only once, and only when at least one programme arrived.
                if (!items.contains("主持的节目") && programList.size() > 0) {
                  items.add("主持的节目");
                }
                items.addAll(programList);
              }
              //判断是否已关注主播，是的话显示查看主播动态，否则显示关注主播
              Object obj = items.get(0);
              // isFollow 0 gives the follow-host action; any other value gives the view-dynamics
              // action. onTextClick compares this text to choose what to do.
              if (obj instanceof AnchorDetail.DataBean) {
                if (((AnchorDetail.DataBean) obj).getIsFollow() == 0) {
                  items.add(new AnchorDT("关注主播"));
                } else {
                  items.add(new AnchorDT("查看主播动态"));
                }
              }
              adapter.notifyDataSetChanged();
            } else {
              //获取主播信息
              final AnchorDetail entity = gson.fromJson(result, AnchorDetail.class);
              if (entity.getData() != null) {
                detailList.clear();
                // Both lists are reset only when the response has data. Otherwise items keeps its
                // rows and detailList is appended again below.
                items.clear();
                int hodtId = entity.getData().getHodtId();
                int isFollow = entity.getData().getIsFollow();
                String hostName = entity.getData().getHostName() == null ? ""
                    : entity.getData().getHostName();
                String followCount = entity.getData().getFollowCount() == null ? ""
                    : entity.getData().getFollowCount();
                String programName = entity.getData().getProgramName() == null ? ""
                    : entity.getData().getProgramName();
                String hostImg = entity.getData().getHostImg() == null ? ""
                    : entity.getData().getHostImg();
                String hostIntroduction = entity.getData().getHostIntroduction() == null ? ""
                    : entity.getData().getHostIntroduction();
                detailList.add(
                    new AnchorDetail.DataBean(hodtId, hostImg, hostIntroduction, hostName, isFollow,
                        programName, followCount));
              }
              items.addAll(detailList);
              adapter.notifyDataSetChanged();
              // The detail row is already in items, and the adapter is notified again when the
              // programme request succeeds.
              loadData(1);
            }
            // After any 200 response, pull to refresh and load more are turned off, overriding the
            // setup done in initListeners.
            swipeToLoadLayout.setLoadMoreEnabled(false);
            swipeToLoadLayout.setRefreshEnabled(false);
          } else if (o.getString("code").equals("600") || o.getString("code").equals("800")) {
            ToastHelper.show(context, o.getString("result"));
            SessionUtils.clearSession();
            LoginHelper.goToLogin((BaseActivity)context);
          } else if (o.getString("code").equals("700")) {
            ToastHelper.show(context, o.getString("result"));
            finish();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override public void onError(Throwable ex, boolean isOnCallback) {

      }

      @Override public void onCancelled(Callback.CancelledException cex) {

      }

      @Override public void onFinished() {

      }

      @Override public boolean onCache(String result) {
        return false;
      }
    });
  }

  void initTitle() {
    title.setTitle(getString(R.string.anchordetail_title));
  }

  /**
   * The listeners are set before items is created. Every handler below reads items or programList
   * only when a row is clicked.
   */
  void initAdapter() {
    initListeners();
    items = new ArrayList<>();
    adapter = new AnchorDetailAdapter(context, items);
    swipeTarget.setLayoutManager(new LinearLayoutManager(context));
    swipeTarget.setAdapter(adapter);
    adapter.setFollowListener(new AnchorDetailAdapter.FollowClickListener() {
      // pos indexes items. A host row follows with type 2 and its host id, a programme row with
      // type 1 and its programme id, and any other row falls back to type 2 with pid 0.
      @Override public void onFollowClick(int pos, final int action) {
        final Object obj = items.get(pos);
        final int pid;
        final int type;
        if (obj instanceof AnchorDetail.DataBean) {
          pid = ((AnchorDetail.DataBean) obj).getHodtId();
          type = 2;
        } else if (obj instanceof AnchorPM.DataBean) {
          pid = ((AnchorPM.DataBean) obj).getProgramId();
          type = 1;
        } else {
          pid = 0;
          type = 2;
        }
        final String userId = String.valueOf(SharedPrefs.getInt("userid"));
        final String token = SharedPrefs.getString("token");
        // Action 0 follows and action 1 unfollows; any other value does nothing.
        if (action == 0) {
          FollowApi.follow(userId, token, pid, type, new FollowApi.FollowCallback() {
            @Override public void onSuccess(String result) {
              try {
                JSONObject object = new JSONObject(result);
                if (object.getString("code").equals("200")) {
                  if (type == 1) {
                    ToastUtils.show(context, "您已关注当前节目，该节目更新会在第一时间通知您。");
                  } else {
                    //关注主播动态提示
                    Toast toast =
                        Toast.makeText(AnchorDetailActivity.this, "您已关注当前主播，该主播假如有新的作品会在第一时间通知您；您也可以在主播圈看到该主播发布的动态。",
                            Toast.LENGTH_LONG);
                    // The host message stays up for 6000 ms through showTimedToast, longer than
                    // one long toast.
                    showTimedToast(toast, 6000);
                  }
                  // The whole list is reloaded so the follow state and the action row reflect the
                  // server.
                  loadData(0);
                } else if (object.getString("code").equals("600") || object.getString("code")
                    .equals("800")) {
                  ToastHelper.show(context, object.getString("result"));
                  SessionUtils.clearSession();
                  LoginHelper.goToLogin((BaseActivity) context);
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          });
        } else if (action == 1) {
          // unfollow takes type before pid, the reverse of the follow call above.
          FollowApi.unfollow(userId, token, type, pid, new FollowApi.UnfollowCallback() {

            @Override public void onSuccess(String result) {
              try {
                JSONObject object = new JSONObject(result);
                if (object.getString("code").equals("200")) {
                  if (type == 1) {
                    ToastUtils.show(context, "您已取消关注当前节目，将不再接收节目更新提醒。");
                  } else {
                    ToastUtils.show(context, "已取消关注");
                  }
                  loadData(0);
                } else if (object.getString("code").equals("600") || object.getString("code")
                    .equals("800")) {
                  ToastHelper.show(context, object.getString("result"));
                  SessionUtils.clearSession();
                  LoginHelper.goToLogin((BaseActivity) context);
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          });
        }
      }
    });
    adapter.setOnItemClickListener(new AnchorDetailAdapter.TextClickListener() {
      @Override public void onTextClick(int pos, String text) {
        // The action row text picks the branch: the follow text follows the host in row 0, and any
        // other text opens the host's dynamics screen.
        if (text.equals("关注主播")) {
          int pid = 0;
          Object obj = items.get(0);
          if (obj instanceof AnchorDetail.DataBean) {
            pid = ((AnchorDetail.DataBean) obj).getHodtId();
          }
          final String userId = String.valueOf(SharedPrefs.getInt("userid"));
          final String token = SharedPrefs.getString("token");
          // Always follows with type 2, the host type used in onFollowClick.
          FollowApi.follow(userId, token, pid, 2, new FollowApi.FollowCallback() {

            @Override public void onSuccess(String result) {
              try {
                JSONObject object = new JSONObject(result);
                if (object.getString("code").equals("200")) {
                  // The condition is constant false, so only the host message branch runs.
                  if (2 == 1) {
                    ToastUtils.show(context, "您已关注当前节目，该节目更新会在第一时间通知您。");
                  } else {
                    //关注主播动态提示
                    Toast toast =
                        Toast.makeText(AnchorDetailActivity.this, "您已关注当前主播，该主播假如有新的作品会在第一时间通知您；您也可以在主播圈看到该主播发布的动态。",
                            Toast.LENGTH_LONG);
                    showTimedToast(toast, 6000);
                  }
                  loadData(0);
                } else if (object.getString("code").equals("600") || object.getString("code")
                    .equals("800")) {
                  ToastHelper.show(context, object.getString("result"));
                  SessionUtils.clearSession();
                  LoginHelper.goToLogin((BaseActivity)context);
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          });
        } else {
          //主播动态
          Intent in = new Intent();
          // Integer.valueOf throws NumberFormatException if hostId is null or not numeric. The
          // host id is sent under the "programId" key.
          in.putExtra("programId", Integer.valueOf(hostId));
          in.setClass(AnchorDetailActivity.this, AnchorDynmicsActivity.class);
          startActivity(in);
        }
      }
    });
    adapter.setImageListener(new AnchorDetailAdapter.ImageClickListener() {
      // pos - 2 skips the detail row and the header row. For example, pos 2 maps to programList[0]
      // and pos 3 to programList[1].
      @Override public void onImageClick(int pos) {
        //进入节目详情
        int id = programList.get(pos - 2).getProgramId();
        //跳转至节目详情
        Intent in = new Intent();
        in.putExtra("id", id);
        navigateTo(PMDetailActivity.class, in);
      }
    });
  }

  /**
   * @param toast 要显示的Toast内容
   * @param ttime 显示的时间
   */
  public void showTimedToast(Toast toast, int ttime) {
    // The first timer shows the toast at once and again every 3500 ms. The second timer cancels
    // both timers and the toast after ttime. With ttime 6000 the toast is shown at 0 ms and 3500
    // ms and cancelled at 6000 ms.
    final Timer timer = new Timer();

    timer.schedule(new TimerTask() {
      @Override public void run() {
        toast.show();
      }
    }, 0, 3500);//将Toast显示的时间设置大一些，这里是3.5秒，

    //这里给一个结束点，也就是经过ttime时间后结束计时器
    final Timer stopper = new Timer();
    stopper.schedule(new TimerTask() {
      @Override public void run() {
        toast.cancel();
        timer.cancel();  //结束计时器
        // The stopper cancels itself as well, so its timer thread does not stay alive after this
        // one run.
        stopper.cancel();
      }
    }, ttime);
  }

  void initListeners() {
    swipeToLoadLayout.setOnRefreshListener(this);
    swipeToLoadLayout.setOnLoadMoreListener(this);
    swipeToLoadLayout.setLoadMoreEnabled(true);//设置可以加载
    swipeToLoadLayout.setRefreshEnabled(true);//设置可以刷新
    SwipeLayoutHelper.setup(swipeToLoadLayout);

    swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // Direction 1 means downward. When scrolling stops and the list cannot move further
          // down, the load-more state is started.
          if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
            swipeToLoadLayout.setLoadingMore(true);
          }
        }
      }
    });
  }

  @Override public void onRefresh() {

  }

  @Override public void onLoadMore() {

  }
}
