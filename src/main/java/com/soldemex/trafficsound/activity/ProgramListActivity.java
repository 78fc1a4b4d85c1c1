/*
 * Shows a program schedule as two lists: twelve fixed two-hour time ranges, and the programs the
 * server returns for the selected range and the current pmType. initView reads the extras, builds
 * the title bar and both lists, then loads the first range. Tapping a range, the right title
 * button when type is not 1, coming back to the screen after a successful load, and a successful
 * follow or unfollow all call loadPrograms again with the stored timeRange. Replies fill the
 * programs list that the adapter holds, and loadSeq drops any reply that is not from the newest
 * request. Server codes 600 and 800 clear the session and open login.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.PMListAdapter;
import com.soldemex.trafficsound.adapter.TimePmListAdapter;
import com.soldemex.trafficsound.api.FollowApi;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.listener.OnItemClickListener2;
import com.soldemex.trafficsound.modle.Program;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ProgramListActivity extends BaseActivity {

    @BindView(R.id.list_pmtime)
    RecyclerView listPmtime;
    @BindView(R.id.list_pmdetail)
    RecyclerView listPmdetail;
    @BindView(R.id.title)
    HeaderBar title;
    /**
     * Raw list of "HH:mm — HH:mm" strings; each entry must hold exactly one em dash so that the
     * split in loadPrograms' callers yields a start and an end.
     */
    List timeList;
    /**
     * The same list instance is handed to programAdapter, so it is only ever cleared and refilled,
     * never reassigned; a new list would leave the adapter showing the old rows.
     */
    List<Program.DataBean> programs;
    TimePmListAdapter timeAdapter;
    PMListAdapter programAdapter;
    /**
     * Read from the "type" extra: 1 makes the right title button open the search screen, and any
     * other value makes it toggle pmType; 2 also swaps the button icon.
     */
    int type;
    /**
     * Start and end of the selected range, untrimmed; every reload after the first reuses it, so
     * it is set before the first loadPrograms and changed only by a range tap.
     */
    private String[] timeRange;
    /**
     * Becomes true only after a load succeeds and false when each new load starts, so onResume
     * reloads only if the last finished load succeeded.
     */
    private boolean needRefresh = false;
    /**
     * Incremented for each loadPrograms call; only the latest request may replace the rows.
     */
    private int loadSeq = 0;
    /**
     * Read from the "pmTypeKey" extra; picks the title string and is sent as "type" in each
     * programList request.
     */
    int pmType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pmlist;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both extras are required: getExtras() is dereferenced directly, and missing ints read as
        // 0.
        pmType = getIntent().getExtras().getInt("pmTypeKey");
        type = getIntent().getExtras().getInt("type");
        initTitle();
        // initTimeList must run before timeList.get(0) below, and initProgramList before
        // loadPrograms, whose callback writes to programs and programAdapter.
        initTimeList();
        initProgramList();
        // Example: "08:00 — 10:00" splits on the em dash into "08:00 " and " 10:00", which trim to
        // "08:00" and "10:00".
        timeRange = String.valueOf(timeList.get(0)).split("—");
        loadPrograms(timeRange[0].trim(), timeRange[1].trim());// 起始时间,结束时间
    }

    void initTitle() {
        int res = 0;
        // Values 1, 2 and 3 each map to a title string; other values leave res at 0.
        switch (pmType) {
            case 1:
                res = R.string.pmlist_93;
                break;
            case 2:
                res = R.string.pmlist_104_5;
                break;
            case 3:
                res = R.string.pmlist_ALL;
                break;
            default:
                break;
        }
        title.setTitle(getString(res));

        title.setRightBtnSrc(R.drawable.search);
        if (type == 2) {
            title.setRightBtnSrc(R.drawable.shuaixuan);
        }
        title.setOnRightBtnClickListener(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                // With type 1 the search screen gets type 1 and the current pmType as "radiotype";
                // no reload happens here.
                if (type == 1) {
                    Intent intent = new Intent(ProgramListActivity.this, EsaySearch.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("radiotype", pmType);
                    startActivity(intent);
                } else {
                    // Toggles between 1 and 2; a pmType of 3 takes the else branch and becomes 2
                    // only if it was 1, so 3 becomes 1.
                    if (pmType == 1) {
                        pmType = 2;
                    } else {
                        pmType = 1;
                    }
                    // The reload uses the new pmType, and initTitle then sets the matching title
                    // and re-registers the button listener.
                    loadPrograms(timeRange[0].trim(), timeRange[1].trim());
                    initTitle();
                }

            }
        });
    }

    void initTimeList() {
        timeList = new ArrayList<String>();
        timeList.add("08:00 — 10:00");
        timeList.add("10:00 — 12:00");
        timeList.add("12:00 — 14:00");
        timeList.add("14:00 — 16:00");
        timeList.add("16:00 — 18:00");
        timeList.add("18:00 — 20:00");
        timeList.add("20:00 — 22:00");
        timeList.add("22:00 — 24:00");
        timeList.add("00:00 — 02:00");
        timeList.add("02:00 — 04:00");
        timeList.add("04:00 — 06:00");
        timeList.add("06:00 — 08:00");
        timeAdapter = new TimePmListAdapter(context, timeList);
        listPmtime.setLayoutManager(new LinearLayoutManager(context));
        listPmtime.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int position, View v) {
                // The tapped entry is split the same way as in initView, so the stored timeRange
                // always matches the highlighted row.
                String time = String.valueOf(timeList.get(position));
                timeRange = time.split("—");
                loadPrograms(timeRange[0].trim(), timeRange[1].trim());
                timeAdapter.setSelection(position);
                timeAdapter.notifyItemChanged(position);
                timeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from another screen, such as the detail page, reloads the current range so
        // follow state and counts are fresh.
        if (needRefresh) {
            loadPrograms(timeRange[0].trim(), timeRange[1].trim());
            timeAdapter.notifyDataSetChanged();
        }
    }

    void initProgramList() {
        programs = new ArrayList<>();
        programAdapter = new PMListAdapter(context, programs);
        listPmdetail.setLayoutManager(new LinearLayoutManager(context));
        listPmdetail.setAdapter(programAdapter);
        programAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int position, View v) {
                // Positions index straight into programs, which the adapter shows, so the tapped
                // row's program id opens its detail page.
                int id = programs.get(position).getProgramId();
                Intent i = new Intent();
                i.putExtra("id", id);
                navigateTo(PMDetailActivity.class, i);
            }
        });
        // Follow and unfollow taps arrive here with the row position and pos: 0 sends a follow, 1
        // an unfollow, and any other value does nothing.
        programAdapter.setOnItemClickListener(new PMListAdapter.FollowListener() {
            @Override
            public void onFollow(int position, int pos) {
                int programId = programs.get(position).getProgramId();
                // The user id and token are read from preferences on each tap, so they reflect the
                // latest login.
                int userId = SharedPrefs.getInt("userid");
                String token = SharedPrefs.getString("token");
                if (pos == 0) {
                    FollowApi.follow(String.valueOf(userId), token, programId, 1, new FollowApi.FollowCallback2() {
                        @Override
                        public void onResult(String result) {
                            try {
                                JSONObject object = new JSONObject(result);
                                // On code 200 the list is reloaded so the row shows its new follow
                                // state; any other code besides 600 and 800 is ignored without
                                // feedback.
                                if (object.getString("code").equals("200")) {
                                    ToastUtils.show(context, "您已关注当前节目，该节目更新会在第一时间通知您。");
                                    loadPrograms(timeRange[0].trim(), timeRange[1].trim());
                                } else if (object.getString("code").equals("600") || object.getString("code").equals("800")) {
                                    ToastHelper.show(context, object.getString("result"));
                                    SessionUtils.clear();
                                    LoginHelper.toLogin((BaseActivity) context);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else if (pos == 1) {
                    FollowApi.unfollow(String.valueOf(userId), token, 1, programId, new FollowApi.UnfollowCallback() {
                        @Override
                        public void onResult(String result) {
                            try {
                                JSONObject object = new JSONObject(result);
                                if (object.getString("code").equals("200")) {
                                    ToastUtils.show(context, "已取消关注");
                                    loadPrograms(timeRange[0].trim(), timeRange[1].trim());

                                } else if (object.getString("code").equals("600") || object.getString("code").equals("800")) {
                                    ToastHelper.show(context, object.getString("result"));
                                    SessionUtils.clear();
                                    LoginHelper.toLogin((BaseActivity) context);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }

    private void loadPrograms(String startTime, String endTime) {
        // Cleared before the request so that a load that fails or is superseded does not trigger a
        // reload in onResume.
        needRefresh = false;
        String url = ApiConfig.HOST_URL + "v1/host/programList";
        RequestParams params = new RequestParams(url);
        int userId1 = SharedPrefs.getInt("userid");
        JSONObject param = new JSONObject();
        try {
            param.put("userId", userId1);
            param.put("startTime", startTime);
            param.put("endTime", endTime);
            // The body is JSON with userId, the trimmed start and end times and pmType, posted
            // with a 10-second connect timeout.
            param.put("type", pmType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.setBodyContent(param.toString());
        params.setConnectTimeout(10000);
        // Each call takes a fresh number; the callback compares it with loadSeq so that only the
        // newest request may replace the rows.
        final int seq = ++loadSeq;
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Example: tapping range A (seq 1) then range B (seq 2) makes loadSeq 2, so if A's
                // reply arrives last it is discarded and B's rows stay.
                if (seq != loadSeq) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        Program program = gson.fromJson(result, Program.class);
                        List<com.soldemex.trafficsound.modle.Program.DataBean> data = program.getData();
                        // Rows are cleared and refilled in the adapter's own list, then one
                        // notifyDataSetChanged redraws them.
                        programs.clear();
                        if (data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                com.soldemex.trafficsound.modle.Program.DataBean dataBean = data.get(i);
                                // Each server row is copied field by field into a new DataBean
                                // before being added.
                                Program.DataBean dataBean1 = new Program.DataBean(dataBean.getContent(), dataBean.getIsFollow(), dataBean.getPlayNum(), dataBean.getProgramId(), dataBean.getProgramImg(), dataBean.getProgramName(), dataBean.getHost(), dataBean.getTime());
                                programs.add(dataBean1);
                            }
                        }
                        programAdapter.notifyDataSetChanged();
                        // Set only after the rows have been shown, which arms the reload in
                        // onResume.
                        needRefresh = true;
                    } else if (object.getString("code").equals("600") || object.getString("code").equals("800")) {
                        ToastHelper.show(context, object.getString("result"));
                        SessionUtils.clear();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network errors and cancellations change nothing: the old rows stay and needRefresh
            // stays false.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
