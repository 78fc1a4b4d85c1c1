/*
 * Shows one program's detail screen: cover image, title, description, host names, follow state, a
 * location-targeted image banner, and a list of program choices that can be collected, played or
 * shared. The program id comes from the launching intent, and every onResume posts it to the
 * program-choice endpoint. The success callback refills the header views and the hosts field, and
 * refills programChoices in place, which is the list the adapter reads. The banner request waits
 * for the first successful location event that arrives over EventBus. Follow, unfollow and collect
 * actions re-run loadProgramDetail on code 200 so the screen matches server state. Codes 600 and
 * 800 clear the session and open login.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.amap.api.location.AMapLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.GoodPmAdapter;
import com.soldemex.trafficsound.api.AdvertApi;
import com.soldemex.trafficsound.api.CommentApi2;
import com.soldemex.trafficsound.api.FollowApi;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.BannerBean;
import com.soldemex.trafficsound.modle.GoodPM;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.utils.ShareCallback;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.view.BannerViewHolder;
import com.soldemex.trafficsound.widget.DividerTop;
import com.soldemex.trafficsound.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is also the banner's item click listener. A banner position indexes urls, which the
 * banner loader keeps the same length as paths.
 */
public class PMDetailActivity extends BaseActivity implements OnItemClickListener {
	@BindView(R.id.title)
	HeaderBar title;
	@BindView(R.id.pm_banner)
	ConvenientBanner pmBanner;
	@BindView(R.id.good_pm_list)
	RecyclerView goodPmList;
	@BindView(R.id.image_detail)
	ImageView image_detail;
	@BindView(R.id.tv_detail_title)
	TextView tv_detail_title;
	@BindView(R.id.tv_isFollow)
	TextView tv_isFollow;
	@BindView(R.id.tv_play)
	TextView tv_play;
	@BindView(R.id.tv_host_name)
	TextView tv_host_name;

	@BindView(R.id.tv_host_name2)
	TextView tv_host_name2;
	@BindView(R.id.tv_detail_content)
	TextView tv_detail_content;
	@BindView(R.id.tv_jingxuan)
	TextView tv_jingxuan;
	@BindView(R.id.tv_time_slot)
	TextView tvTimeSlot;
	GoodPmAdapter adapter;
	GoodPM goodPm;
	/**
	 * The last isFollow value from the server: 0 shows the follow button and any other value shows
	 * the followed style. toggleFollow only acts on 0 or 1.
	 */
	private int followState;
	/**
	 * Read from the "id" intent extra, defaulting to 0 when the extra is absent.
	 */
	int programId;
	int shareType = 3;
	/**
	 * paths and urls are parallel: paths[i] is the image shown at banner position i, and urls[i]
	 * is the page it opens, which may be null.
	 */
	List<String> paths = new ArrayList<>();
	List<String> urls = new ArrayList<>();
	/**
	 * The same list instance is handed to the adapter in initGoodPmList. loadProgramDetail clears
	 * and refills it in place, so reassigning this field would detach it from the adapter.
	 */
	List<GoodPM.DataBean.ProgramChoicesBean> programChoices;
	List<GoodPM.DataBean.HostBean> hosts;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_pmdetail;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Registration is paired with unregister in onDestroy. Without it, onLocationChanged is
		// never called and the banner never loads.
		EventBus.getDefault().register(this);
		programId = getIntent().getIntExtra("id", 0);
		initTitle();
		initGoodPmList();
		initHostClickListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, not only on first creation, so follow or collect changes made
		// on other screens show up when returning.
		loadProgramDetail();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Makes the banner load only once per activity instance, on the first successful location fix.
	 * Later fixes are ignored.
	 */
	boolean cityPending = true;

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLocationChanged(AMapLocation aMapLocation) {
		// A null or failed fix leaves cityPending true, so the next location event tries again.
		if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
			String city = aMapLocation.getCity();
			if (cityPending) {
				requestBannerByCity(city);
				// Cleared once the request is issued, not once it succeeds, so a failed banner
				// response is not retried.
				cityPending = false;
			}
		}
	}


	/**
	 * Each host label opens AnchorDetailActivity with that host's id as the string extra "hostid":
	 * tv_host_name uses hosts[0] and tv_host_name2 uses hosts[1]. Taps before the detail has
	 * loaded find hosts null and do nothing.
	 */
	private void initHostClickListeners() {
		tv_host_name2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				if (hosts == null) {
					return;
				}
				intent.putExtra("hostid", String.valueOf(hosts.get(1).getHostId()));
				intent.setClass(context, AnchorDetailActivity.class);
				startActivity(intent);
			}
		});

		tv_host_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				if (hosts == null) {
					return;
				}
				intent.putExtra("hostid", String.valueOf(hosts.get(0).getHostId()));
				intent.setClass(context, AnchorDetailActivity.class);
				startActivity(intent);
			}
		});
	}

	private void requestBannerByCity(String city) {
		int userId = SharedPrefs.getInt("userid");
		String token = SharedPrefs.getString("token");
		// Sends the stored user id and token, the fixed value 8, a fixed province string and the
		// located city.
		FollowApi.aBannerRequest(String.valueOf(userId), token, 8, "浙江省", city, new FollowApi.BannerCallback() {
			@Override
			public void onResult(String resultString) {
				try {
					JSONObject jsonObject = new JSONObject(resultString);
					if (jsonObject.getString("code").equals("200")) {
						Gson gson = new Gson();
						BannerBean bannerBean = gson.fromJson(resultString, BannerBean.class);
						// Both lists are cleared first so a new response replaces the banner
						// instead of appending to it.
						paths.clear();
						urls.clear();
						if (bannerBean.getData().size() > 0) {
							for (int i = 0, size = bannerBean.getData().size(); i < size; i++) {
								List<String> url = bannerBean.getData().get(i).getUrl();
								List<String> path = bannerBean.getData().get(i).getPath();
								if (url != null && url.size() > 0) {
									urls.addAll(bannerBean.getData().get(i).getUrl());
								}
								if (path != null && path.size() > 0) {
									paths.addAll(bannerBean.getData().get(i).getPath());
								}
								// After each entry, urls is padded with null or trimmed to match
								// paths. Example: an entry with 3 paths and 1 url gives urls [u,
								// null, null]. An entry with 1 path and 2 urls drops the second
								// url. Banner position i therefore always has a urls slot.
								while (urls.size() < paths.size()) {
									urls.add(null);
								}
								while (urls.size() > paths.size()) {
									urls.remove(urls.size() - 1);
								}
							}
						}
						// With no images, the banner view is hidden instead of set up empty.
						if (paths.size() > 0) {
							setupBanner(paths);
						} else {
							pmBanner.setVisibility(View.GONE);
						}
					} else if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
						ToastHelper.show(context, jsonObject.getString("result"));
						SessionUtils.clear();
						LoginHelper.toLogin((BaseActivity) context);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});
	}

	void initTitle() {
		title.setTitle(getString(R.string.pmdetail_title));
	}

	/**
	 * Pages use BannerViewHolder with two indicator drawables (normal and focused). They turn
	 * automatically every 2000 ms and can also be swiped. Clicks go to onItemClick.
	 */
	void setupBanner(List<String> images) {
		pmBanner.setPages(new CBViewHolderCreator<BannerViewHolder>() {
			@Override
			public BannerViewHolder createHolder() {
				return new BannerViewHolder();
			}
		}, images)
				.setPointViewVisible(true)
				.setPageIndicator(new int[]{
						R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused
				})
				.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
				.setOnItemClickListener(this)
				.startTurning(2000)
				.setManualPageable(true);
	}

	void initGoodPmList() {
		programChoices = new ArrayList<>();
		adapter = new GoodPmAdapter(context, programChoices);
		goodPmList.setLayoutManager(new LinearLayoutManager(context));
		goodPmList.setAdapter(adapter);
		goodPmList.addItemDecoration(new DividerTop(this));
		adapter.setOnItemClickListener(new GoodPmAdapter.OnSaveListener() {
			@Override
			public void onSave(int position) {
				String programChoiceId = programChoices.get(position).getId();
				// Sends the current isCollect plus one as the action value, for example 0 becomes
				// 1 and 1 becomes 2, and the server interprets it.
				int isCollect = programChoices.get(position).getIsCollect() + 1;
				// A missing token is sent as an empty string.
				String token = SharedPrefs.getString("token") == null ? "" : SharedPrefs.getString("token");
				String userId = String.valueOf(SharedPrefs.getInt("userid"));
				// A stored user id of 0 is treated as logged out: the session is cleared and login
				// opens without any request.
				if (userId.equals("0")) {
					ToastHelper.show(context, "请先登录");
					SessionUtils.clear();
					LoginHelper.toLogin((BaseActivity) context);
				} else {
					FollowApi.aCollectRequest(userId, token, "2", "3", String.valueOf(isCollect), programChoiceId, new FollowApi.PraiseCallback() {
						@Override
						public void onResult(String resultString) {
							try {
								JSONObject jsonObject = new JSONObject(resultString);
								String code = jsonObject.getString("code");
								String result = jsonObject.getString("result");
								if (code.equals("200")) {
									ToastUtils.show(context, result);
									// Only code 200 triggers a toast and a full reload, which
									// refreshes collect state and counts. Other codes are silently
									// ignored.
									loadProgramDetail();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
				}
			}
		});
		adapter.setOnPlayListener(new GoodPmAdapter.OnPlayListener() {
			@Override
			public void onPlay(int position) {
				// A null url is passed to the player as an empty string. The player starts before
				// the play report, and the report's result is ignored.
				String uri = programChoices.get(position).getUrl() == null ? "" : programChoices.get(position).getUrl();
				Intent intent = new Intent(context, VedioPlayerActivity.class);
				intent.putExtra("uri", uri);
				startActivity(intent);
				int userId = SharedPrefs.getInt("userid");
				// The choice id is a string here and is parsed to an int for the report.
				int plyChoiceid = Integer.valueOf(programChoices.get(position).getId()).intValue();
				CommentApi2.reportPlay(userId, plyChoiceid, 4, 3, new CommentApi2.CommentCallback() {
					@Override
					public void onResult(String resultString) {

					}
				});
			}
		});
		adapter.setOnShareListener(new GoodPmAdapter.OnShareListener() {
			@Override
			public void onShare(int position) {
				String programChoiceiId = programChoices.get(position).getId();
				String programChoiceiName = programChoices.get(position).getName();
				String programChoiceiImg = programChoices.get(position).getImage();
				showShareDialog(programChoiceiName, programChoiceiId, programChoiceiImg);
			}
		});
	}

	/**
	 * A null url at this position opens the web view with an empty string.
	 */
	@Override
	public void onItemClick(int position) {
		String url = urls.get(position) == null ? "" : urls.get(position);
		Intent intent = new Intent();
		intent.setClass(this, StartWebviewActivity.class);
		intent.putExtra("url", url);
		startActivity(intent);
	}


	/**
	 * Posts a JSON body {userId, programId} with a 10-second connect timeout. Network errors and
	 * cancellation are ignored, so the previous content stays on screen.
	 */
	private void loadProgramDetail() {
		String userId = String.valueOf(SharedPrefs.getInt("userid")) == null ? "" : String.valueOf(SharedPrefs.getInt("userid"));
		String sendUrl = ApiConfig.apiBaseUrl + "v1/program/getProgramChoise";
		RequestParams params = new RequestParams(sendUrl);
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("userId", userId);
			jsonObject.put("programId", programId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		params.setBodyContent(jsonObject.toString());
		params.setConnectTimeout(10000);
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
			}

			@Override
			public void onCancelled(Callback.CancelledException cancelledException) {
			}

			@Override
			public void onSuccess(String result) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					if (jsonObject.getString("code").equals("200")) {
						Gson gson = new Gson();
						goodPm = gson.fromJson(result, GoodPM.class);
						String content = goodPm.getData().getContent() == null ? "" : goodPm.getData().getContent();
						followState = goodPm.getData().getIsFollow();
						String programName = goodPm.getData().getProgramName() == null ? "" : goodPm.getData().getProgramName();
						int playNum = goodPm.getData().getPlayNum();
						String programImg = goodPm.getData().getProgramImg() == null ? "" : goodPm.getData().getProgramImg();
						// Set directly with no empty-string fallback, unlike the neighbouring
						// fields.
						tvTimeSlot.setText(goodPm.getData().getPlay_period_time());
						hosts = goodPm.getData().getHost();
						// With one host, the second label is hidden. With two, both are filled.
						// Any other count leaves both labels as they already were.
						if (hosts != null) {
							if (hosts.size() == 1) {
								tv_host_name.setText(hosts.get(0).getHostName());
								tv_host_name2.setVisibility(View.GONE);
							} else if (hosts.size() == 2) {
								tv_host_name.setText(hosts.get(0).getHostName());
								tv_host_name2.setText(hosts.get(1).getHostName());
							}
						}
						Glide.with(context).load(programImg).into(image_detail);
						tv_detail_title.setText(programName);
						tv_detail_content.setText(content);
						// Both states use the blue text colour and differ only in label and
						// background: filled for not followed, stroke for followed.
						if (followState == 0) {
							tv_isFollow.setText("+关注");
							tv_isFollow.setTextColor(context.getResources().getColor(R.color.base_blue));
							tv_isFollow.setBackgroundResource(R.drawable.shape_blue_rec);
						} else {
							tv_isFollow.setText("已关注");
							tv_isFollow.setBackgroundResource(R.drawable.shape_blue_stroke);
							tv_isFollow.setTextColor(context.getResources().getColor(R.color.base_blue));
						}
						// Each choice is copied into a new bean holding only the seven fields the
						// list uses, then added to the shared list the adapter reads.
						programChoices.clear();
						List<GoodPM.DataBean.ProgramChoicesBean> tempProgramChoices = goodPm.getData().getProgramChoices();
						for (int i = 0; i < tempProgramChoices.size(); i++) {
							int collectCount = tempProgramChoices.get(i).getCollectCount();
							int isCollect = tempProgramChoices.get(i).getIsCollect();
							String name = tempProgramChoices.get(i).getName() == null ? "" : tempProgramChoices.get(i).getName();
							String url = tempProgramChoices.get(i).getUrl() == null ? "" : tempProgramChoices.get(i).getUrl();
							int playCount = tempProgramChoices.get(i).getPlayCount();
							String id = tempProgramChoices.get(i).getId();
							String childImage = tempProgramChoices.get(i).getImage();
							GoodPM.DataBean.ProgramChoicesBean programChoicesBean = new GoodPM.DataBean.ProgramChoicesBean(collectCount, isCollect, name, playCount, url, id, childImage);
							programChoices.add(programChoicesBean);
						}
						adapter.notifyDataSetChanged();
						// Hides the section header when there are no choices. Nothing here makes
						// it visible again after a later non-empty load.
						if (programChoices.size() == 0) {
							tv_jingxuan.setVisibility(View.GONE);
						}
					} else if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
						ToastHelper.show(context, jsonObject.getString("result"));
						SessionUtils.clear();
						LoginHelper.toLogin((BaseActivity) context);
					} else if (jsonObject.getString("code").equals("700")) {
						ToastHelper.show(context, jsonObject.getString("result"));
						finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFinished() {
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @BindView fields and attaches the @OnClick handler for this activity's layout.
		ButterKnife.bind(this);
	}

	@OnClick({R.id.tv_isFollow, R.id.tv_play})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_isFollow:
				toggleFollow();
				break;
			case R.id.tv_play:
				// Play taps are ignored until the detail has loaded once.
				if (goodPm == null) {
					break;
				}
				int audioType = goodPm.getData().getState();
				int programType = goodPm.getData().getProgramType();
				// A state of 0 only shows a toast. Otherwise PMActivity starts, with pmTypeKey set
				// to programType when it is 1 or 2, and with no extra for any other type.
				if (audioType == 0) {//0没在播放
					ToastUtils.show(context, "该节目未开播");
				} else {
					Intent intent = new Intent(context, PMActivity.class);
					if (programType == 1) {
						intent.putExtra("pmTypeKey", 1);
					} else if (programType == 2) {
						intent.putExtra("pmTypeKey", 2);
					}
					startActivity(intent);
				}
				// The click is reported whether or not playback screen opened.
				AdvertApi.reportClick(SharedPrefs.getInt("userid"), programId, 4, 2);
				break;
		}
	}

	/**
	 * Picks follow or unfollow from followState. The two calls take programId and the constant 1
	 * in opposite argument orders, so keep them distinct when editing.
	 */
	private void toggleFollow() {
		String userId = String.valueOf(SharedPrefs.getInt("userid"));
		String token = SharedPrefs.getString("token");
		if (followState == 0) {
			FollowApi.aFollowRequest(userId, token, programId, 1, new FollowApi.FollowCallback2() {
				@Override
				public void onResult(String resultString) {
					try {
						JSONObject jsonObject = new JSONObject(resultString);
						if (jsonObject.getString("code").equals("200")) {
							ToastUtils.show(context, "您已关注当前节目，该节目更新会在第一时间通知您。");
							// Reloads so followState and the button style reflect the change
							// before the next tap.
							loadProgramDetail();
						} else if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
							ToastHelper.show(context, jsonObject.getString("result"));
							SessionUtils.clear();
							LoginHelper.toLogin((BaseActivity) context);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} else if (followState == 1) {
			FollowApi.aUnfollowRequest(userId, token, 1, programId, new FollowApi.UnfollowCallback() {
				@Override
				public void onResult(String resultString) {
					try {
						JSONObject jsonObject = new JSONObject(resultString);
						if (jsonObject.getString("code").equals("200")) {
							ToastUtils.show(context, "已取消关注");
							loadProgramDetail();
						} else if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
							ToastHelper.show(context, jsonObject.getString("result"));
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

	/**
	 * Builds one link, interactionUrl + choice id + "&userid=" + stored user id + "&type=11&data="
	 * + programId, and uses it as the title URL, content URL and site URL. An image string
	 * containing "/sdcard/" is shared as a local file path, any other non-null string as a remote
	 * URL, and null adds no image.
	 */
	private void showShareDialog(String title, String id, String imgUrl) {

		int userid = SharedPrefs.getInt("userid");
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setTitle(title);
		oks.setTitleUrl(interactionUrl + id + "&userid=" + userid + "&type=11&data=" + programId);
		oks.setText(title);
		String pmImgUrl = goodPm.getData().getProgramImg();
		if (imgUrl != null && imgUrl.contains("/sdcard/")) {
			oks.setImagePath(imgUrl);
		} else if (imgUrl != null) {
			oks.setImageUrl(imgUrl);
		}

		oks.setUrl(interactionUrl + id + "&userid=" + userid + "&type=11&data=" + programId);
		oks.setComment(title);
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(interactionUrl + id + "&userid=" + userid + "&type=11&data=" + programId);
		// ShareCallback receives shareType 3 and the choice id parsed to an int.
		oks.setCallback(new ShareCallback(context, this.shareType, Integer.valueOf(id)));
		oks.show(this);
	}


	/**
	 * Ends in "?id=" so a choice id can be appended directly before the other query parameters.
	 */
	private String interactionUrl = ApiConfig.webBaseUrl + "traffic/interaction/interaction_jcjm.html?id=";
}
