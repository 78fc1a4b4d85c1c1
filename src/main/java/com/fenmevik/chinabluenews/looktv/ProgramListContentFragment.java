/*
 * Shows one day's program list for one channel in a RecyclerView, opens replay or live items
 * through a listener, and books or cancels reminders for the other items. Loading runs in two
 * stages. startLoadProgrames first makes sure the shared booking map has an entry for the channel,
 * then loadProgrames shows the spinner and asks the presenter for the day's list, which
 * setProgramList renders. Booking ids and the currently played content id sit in static maps on
 * ProgramListPageViewAdapter, keyed by the static channel id, so every instance of this fragment
 * reads and writes the same state. A login event clears the bookings and reloads today's list.
 */
package com.fenmevik.chinabluenews.looktv;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.bluehotranklist.CenterLayoutManager;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.looktv.Entity.TVLiveChannelListItem;
import com.fenmevik.chinabluenews.looktv.adapter.ProgramListContentAdapter;
import com.fenmevik.chinabluenews.looktv.adapter.ProgramListPageViewAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.ProgramListContract;
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvprogramAppintBean;
import com.fenmevik.chinabluenews.oldstruct.presenter.ProgramListPresenter;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.hjq.toast.ToastUtils;
import com.igexin.sdk.PushManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.HashMap;
import java.util.List;

/**
 * 单日期的列表显示
 */
public class ProgramListContentFragment extends BaseFragment implements ProgramListContract.View<TVLiveChannelListItem.LivePragramListBean> {

  @BindView(R.id.recycleviewId)
  RecyclerView recyclerView;
  @BindView(R.id.loadlayouId)
  LoadingLayout loadingLayout;

  private ProgramListPresenter mPresenter;
  private ProgramListContentAdapter content_adapter;
  /**
   * Receives taps on replay or live items together with this fragment's date; it stays null until
   * setOnProgramListItemClickListener is called, and taps are then only scrolled to.
   */
  private OnProgramListItemClickListener mItemClickListener;
  private int selected_text_pos;
  /**
   * The last non-null list given to setProgramList; the click handler indexes into it, so it has
   * to stay in step with the adapter's data.
   */
  private List<TVLiveChannelListItem.LivePragramListBean> mPragramListitems;

  public ProgramListContentFragment() {
  }

  @Override
  public LoadingLayout getLoadingLayout(){
    return null;
  }

  @Override
  public View getTablayoutMask() {
    return null;
  }

  public interface OnProgramListItemClickListener {
    void onItemClick(TVLiveChannelListItem.LivePragramListBean liveprogramBean, String date);
  }
  int curr_date_pos;
  /**
   * The day this fragment shows; it is passed to the presenter and the adapter and compared with
   * today's date in initEvent.
   */
  String date;
  /**
   * Static, so all instances and the static helpers below share one channel id, and whichever
   * value was set last applies to every instance.
   */
  public static String mBlueCoreChannelId;
  public String mChannelName;
  String replayIsForbid;
  @Override
  public void bindData() {

    loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clearing the map for every channel makes startLoadProgrames fetch this channel's
        // bookings again before reloading the list.
        ProgramListPageViewAdapter.allChannelProgramAppoints.clear();
        startLoadProgrames();
      }
    });
    // The presenter has to exist before startLoadProgrames, because loadProgrames calls it.
    mPresenter = new ProgramListPresenter(this);
    startLoadProgrames();

    initEvent();
  }

  @Override
  protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutId(), container, false);
    ButterKnife.bind(this, view);
    ARouter.getInstance().inject(this);
    Utils.setGrayModel(view);
    return view;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_program_list_two;
  }


  /**
   * 开始加载
   */
  public void startLoadProgrames() {

    // Bookings are fetched at most once per channel, and again only after the map has been
    // cleared.
    if (ProgramListPageViewAdapter.allChannelProgramAppoints.get(mBlueCoreChannelId) == null){
      CztvHttpRequest.getProgramAppoint(mBlueCoreChannelId, new JsonCallback<TvprogramAppintBean>() {
        @Override
        public void onSuccess(Response<TvprogramAppintBean> response) {
          // Holds each program id as both key and value, so it works as a set for
          // currentChannelAppointStatus.
          HashMap<String, String> map = new HashMap<>();
          if (response != null && "0".equals(response.body().getStatus())) {

            List<TvprogramAppintBean.DataBean.AppointListBean> appointList = response.body().getData().getAppointList();
            if (appointList.size() > 0) {
              for (TvprogramAppintBean.DataBean.AppointListBean channelProgramAppoint : appointList) {
                String program_id  = String.valueOf(channelProgramAppoint.getProgramId());
                map.put(program_id,program_id);
              }
            }
          }
          // The map is stored even when it stays empty because the status was not "0", so a failed
          // status does not trigger another fetch later.
          ProgramListPageViewAdapter.allChannelProgramAppoints.put(mBlueCoreChannelId,map);
          loadProgrames();
        }

        @Override
        public void onError(Response<TvprogramAppintBean> response) {
          super.onError(response);
          // No entry is stored on error, so the next startLoadProgrames tries the fetch again; the
          // list is loaded either way.
          loadProgrames();
        }

      });
    }else {
      loadProgrames();
    }

  }

  private void loadProgrames() {
    loadingLayout.showLoading();
    mPresenter.loadNewsProgrames(mBlueCoreChannelId, date);
  }

  @Override
  public void setProgramList(List<TVLiveChannelListItem.LivePragramListBean> list) {

    // The content view is shown first; a null list then switches it straight to the error view.
    loadingLayout.showContent();
    if (list == null){
      loadingLayout.showError();
      return;
    }
    mPragramListitems = list;
    // The adapter and its click listener are made once; later lists replace the adapter's data in
    // place.
    if (content_adapter == null) {
      CenterLayoutManager layoutManager = new CenterLayoutManager(getActivity(),RecyclerView.VERTICAL,false);
      recyclerView.setLayoutManager(layoutManager);
      content_adapter = new ProgramListContentAdapter(getActivity(), list,date,mBlueCoreChannelId, replayIsForbid);
      content_adapter.setOnItemClickListener(new ProgramListContentAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int pos) {
          // Guards against a position past the end of the current list.
          if (mPragramListitems != null && mPragramListitems.size()>pos) {
            handlerProgramAppoint(mPragramListitems.get(pos), pos);
          }
        }
      });
      recyclerView.setAdapter(content_adapter);
    } else {
      content_adapter.getmData().clear();
      content_adapter.setData(list);
      content_adapter.notifyDataSetChanged();
    }
    int i;
    for (i = 0; i < list.size(); i++) {
      if (TextUtils.equals(ProgramListPageViewAdapter.currentPlayContMap.get(mBlueCoreChannelId), list.get(i).getContId())){
        break;
      }
    }
    // A loop that finds no match leaves i equal to the size, for example 5 for five items, and
    // that is turned into -1.
    if (i == list.size()) {
      i = -1;
    }

    // 没有正在播放的节目时，定位到直播中的节目
    if (i == -1 && StringUtil.isEmpty(ProgramListPageViewAdapter.currentPlayContMap.get(mBlueCoreChannelId))){
      // Only the first item whose flag is "直播" is chosen, for example index 2 when items 2 and 3
      // are both live.
      for (int j = 0; j < list.size(); j++) {
        if (TextUtils.equals(list.get(j).getLiveFlag(),"直播")){
          i = j;
          break;
        }
      }
    }

    int finalI =i;
    // Posting waits until the RecyclerView has handled the new data before it marks and scrolls to
    // the row.
    recyclerView.post(() -> {
      if (finalI != -1){

                  boolean isLive = TextUtils.equals("直播", mPragramListitems.get(finalI).getLiveFlag());

                  // For a live item the channel keeps its key with a null value, so the next
                  // setProgramList sees an empty id and searches for the live item again.
                  ProgramListPageViewAdapter.currentPlayContMap.put(mBlueCoreChannelId,isLive ? null:mPragramListitems.get(finalI).getContId());

                  content_adapter.setClickList(finalI);
                  recyclerView.smoothScrollToPosition(finalI);
      }
    });

  }


  private void handlerProgramAppoint(TVLiveChannelListItem.LivePragramListBean curr_item, int pos) {
    // Replay (the string resource) and "直播" lead to playback; any other flag is treated as a
    // booking that can be toggled.
    if (TextUtils.equals(curr_item.getLiveFlag(), getActivity().getString(R.string.program_list_look_back)) || TextUtils.equals(curr_item.getLiveFlag(), "直播")) {
      /**
       * 点击回看/直播，调转播放界面
       */
      recyclerView.smoothScrollToPosition(pos);
      if (mItemClickListener != null) mItemClickListener.onItemClick(curr_item, date);
    } else {
      /**
       * 预约或者取消预约节目
       */
      if (currentChannelAppointStatus(curr_item.getContId())) {
        // The item counts as booked when its content id is in the channel's booking map, so this
        // tap cancels the booking.
        CztvHttpRequest.removeProgramAppoint("programIds=" + curr_item.getContId(), new StringCallback() {
          @Override
          public void onSuccess(Response<String> response) {
            // The reply can arrive after the fragment has been detached, so nothing is shown then.
            if (getContext() == null || !isAdded()) return;
            if (response != null) {
              String responseMsg = CommonResponse.getResponseMsg(response);
              if ("OK".equals(responseMsg)) {
                Toast.makeText(getContext(), "取消预约", Toast.LENGTH_SHORT).show();
              } else {
                Toast.makeText(getContext(), CommonResponse.getResponseMsg(response), Toast.LENGTH_SHORT).show();
              }

              // Code "0" decides whether the row is updated, whatever the message said; action 1
              // removes the mark.
              if (CommonResponse.getResponseCode(response, "").equals("0"))
                updateProgramListItem(pos, curr_item.getContId(), 1);
            } else {
              Toast.makeText(getContext(), "请稍后再试", Toast.LENGTH_SHORT).show();
            }
          }
        });

        // The callback uses the position of the tapped item, captured when the request is made.
        selected_text_pos = pos;
      } else {
        // The booking request carries the channel, the program's time and name, and this device's
        // push client id.
        CztvHttpRequest.addAppointProgram(mBlueCoreChannelId, mChannelName, curr_item.getContId(), curr_item.getLiveTime(), curr_item.getName(),
                                          PushManager.getInstance().getClientid(getActivity()), new StringCallback() {
              @Override
              public void onSuccess(Response<String> response) {
                if (response != null && getActivity() != null && isAdded()) {

                  if (CommonResponse.getResponseCode(response, "").equals("0")) {
                    // Action 0 adds the booking mark to the row.
                    updateProgramListItem(pos, curr_item.getContId(), 0);
                    ToastUtils.show(getResources().getString(R.string.program_pre_success_message));
                  } else {
                    ToastUtils.show(CommonResponse.getResponseMessage(response));
                  }

                }
              }
            });
        selected_text_pos = pos;
      }

    }
  }

  /**
   * Action 0 adds and any other value removes; nothing happens before the first list has created
   * the adapter.
   */
  public void updateProgramListItem(int pos, String contId, int action) {

    if (content_adapter != null) {
      if (action == 0) {
        content_adapter.addAppoint(pos, contId);
      } else {
        content_adapter.removeAppoint(pos, contId);
      }
    }
  }

  /**
   * True only when the channel has a booking map and that map holds contId; it reads the static
   * channel id, not a field of an instance.
   */
  public static boolean currentChannelAppointStatus(String contId){
    return (ProgramListPageViewAdapter.allChannelProgramAppoints.get(mBlueCoreChannelId) != null && ProgramListPageViewAdapter.allChannelProgramAppoints.get(mBlueCoreChannelId).get(contId) != null);
  }

  /**
   * Returns null until bookings have been stored for the current channel.
   */
  public static HashMap<String, String> getCurrentChannelAppoint(){

    return ProgramListPageViewAdapter.allChannelProgramAppoints.get(mBlueCoreChannelId);
  }
  public void setOnProgramListItemClickListener(OnProgramListItemClickListener listener) {
    mItemClickListener = listener;
  }

  /**
   * Clears the row selection only when the channel has an entry in currentPlayContMap and the
   * played content id is not in this day's list, for example when it belongs to another date; when
   * there is no entry, nothing changes.
   */
  public void refreshData() {
    boolean isRefarsh = true;
    if (ProgramListPageViewAdapter.currentPlayContMap.containsKey(mBlueCoreChannelId)){
      if (content_adapter != null && mPragramListitems != null){
        String currentPlayContId = ProgramListPageViewAdapter.currentPlayContMap.get(mBlueCoreChannelId);
        for (int i = 0; i < mPragramListitems.size(); i++) {
          if (TextUtils.equals(mPragramListitems.get(i).getContId(), currentPlayContId)){
            isRefarsh = false;
            break;
          }
        }
        if (isRefarsh){
          content_adapter.setmSelectLine(-1);
          content_adapter.notifyDataSetChanged();
        }
      }
    }else {
      return;
    }



  }

  private void initEvent() {
    if (getActivity() != null){
      // The observer is tied to the activity's lifecycle, not to the fragment's.
      LiveEventBus.get("login_refresh_looktv_live_program_appoint",Object.class).observe(getActivity(),s -> {
        // Only today's list reacts, and only when it holds at least one "预约" item, since only
        // those rows show booking state.
        if (getActivity() != null && mPragramListitems != null && TextUtils.equals(date,LastedSevenDateModel.getTodayDate().getDate())){
          for (int i = 0; i < mPragramListitems.size(); i++) {
            if (TextUtils.equals("预约",mPragramListitems.get(i).getLiveFlag())){
              ProgramListPageViewAdapter.allChannelProgramAppoints.clear();
              startLoadProgrames();
              break;
            }
          }
        }
      });



    }


  }
}
