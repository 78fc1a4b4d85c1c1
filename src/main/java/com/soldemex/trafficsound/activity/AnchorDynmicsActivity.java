/*
 * Shows one host's circle page: a header with the host's picture, name, fan count, cover image and
 * follow or publish buttons, above a paged list of the host's dynamics. initView reads the intent
 * extras and the saved token and user id, builds the header, wires the adapter, then loads the
 * header data and the first page. The list in dynamics is shared with the adapter; any code that
 * wants a fresh first page sets needReload to true and currPage to 1 before calling loadDynamics,
 * and the success handler then clears the list before appending. Adapter positions count the
 * header as position 0, so list indexes are position minus 1. In "my" mode a long press on the
 * cover lets the user take or pick a photo, which is uploaded to OSS and its key then sent to the
 * server.
 */
package com.soldemex.trafficsound.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.ServiceException;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yalantis.ucrop.entity.LocalMedia;
import com.soldemex.trafficsound.AppContext;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.AnchorDynmicsAdapter;
import com.soldemex.trafficsound.api.FollowApi;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.AnchorDynamicsBean;
import com.soldemex.trafficsound.modle.AnchorDynmicsCommentBean;
import com.soldemex.trafficsound.modle.MyCircleTopData;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.BitmapFileUtils;
import com.soldemex.trafficsound.utils.ImageOptions;
import com.soldemex.trafficsound.utils.PathUtils;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.view.KeyMapDailog;
import com.soldemex.trafficsound.widget.OvalCornerImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class AnchorDynmicsActivity extends BaseActivity implements com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener
{
	private View headerView;
	private ImageView backView;
	private ImageView backImageView;
	private OvalCornerImageView userAvatarView;
	private TextView nicknameView;
	private TextView fansCountView;
	private TextView publishView;
	private TextView attentionView;
	/**
	 * Backing list handed to the adapter and changed in place, so the adapter sees each clear and
	 * append; index i here is adapter position i + 1.
	 */
	List<AnchorDynamicsBean.DataBean.HostDymaicsBean> dynamics;
	AnchorDynmicsAdapter adapter;
	@BindView(R.id.swipe_target)
	RecyclerView swipeTarget;
	@BindView(R.id.swipeToLoadLayout)
	SwipeToLoadLayout swipeToLoadLayout;
	/**
	 * One-based page number sent by loadDynamics; onLoadMore increments it and every reload path
	 * resets it to 1.
	 */
	private int currPage = 1;
	private int pageSize = 10;
	/**
	 * Page count from the latest successful dynamics response; stays 0 until the first one
	 * arrives.
	 */
	private int totalPages;
	/**
	 * Read from the "programId" extra with default 0; sent as programId for the header data and as
	 * objectId for the dynamics list.
	 */
	private int programId;
	/**
	 * Null until loadCircleInfo succeeds; the follow button ignores taps until then.
	 */
	private MyCircleTopData.DataBean circleData;
	private KeyMapDailog commentDialog;
	private LinearLayoutManager layoutManager;
	/**
	 * When true, the next successful loadDynamics clears the list before appending and sets this
	 * back to false; when false, the fetched page is appended after the existing items.
	 */
	boolean needReload = false;
	/**
	 * List index (adapter position minus 1) of the dynamic that just got a comment; loadDynamics
	 * with flag 3 notifies that row.
	 */
	private int targetPosition;
	/**
	 * Prefix joined with an uploaded object key to build the full image address sent to the
	 * server.
	 */
	private String ossBaseUrl = "http://jiaotong.oss-cn-hangzhou.aliyuncs.com/";
	private String imagePath;
	/**
	 * Set to false when the full comment screen is opened, so the next onResume reloads the first
	 * page and sets it back to true.
	 */
	boolean reloadOnResume = true;
	private String token;
	private int userId;
	/**
	 * Static, so the value persists across instances; overwritten by each successful
	 * loadCircleInfo and drives which header button is shown.
	 */
	public static int isMy = 0;
	/**
	 * Host id from the header data, sent by uploadBackground; 0 until loadCircleInfo succeeds.
	 */
	int hostId;
	//是否我的模式
	int ismyMode;

	// 消息处理Hnadler
	private Handler messageHandler = new Handler()
	{
		// A what of 0 comes from sendComment, with the commented item's list index in arg1; the
		// first page is refetched with flag 3 so that row is redrawn.
		@Override
		public void handleMessage(Message msg)
		{

			super.handleMessage(msg);
			if (msg.what == 0)
			{
				// Resetting to page 1 with needReload means only the first pageSize items are
				// shown after a comment, even if more pages were loaded before.
				needReload = true;
				currPage = 1;
				targetPosition = msg.arg1;
				//刷新评论所在的条目
				loadDynamics(3);
			}
		}

	};

	private View dialogView;

	private Dialog dialog;
	private TextView takePhotoView;
	private TextView choosePhotoView;
	private TextView cancelView;

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_my_circle_dynamics;
	}

	@Override
	protected void initView(Bundle savedInstanceState)
	{
		// Both extras default to 0; only an "ismy" of 1 enables the cover long-press menu.
		programId = getIntent().getIntExtra("programId",0);
		ismyMode = getIntent().getIntExtra("ismy",0);
		token = SharedPrefs.getString("token");
		userId = SharedPrefs.getInt("userid");
		// The header is built first because initAdapter passes headerView to the adapter, and the
		// adapter must exist before loadDynamics' callback notifies it.
		initHeaderView();
		initAdapter();
		loadCircleInfo();
		loadDynamics(0);
	}

	private void initHeaderView()
	{
		headerView = LayoutInflater.from(context).inflate(R.layout.item_header,null);
		backView = (ImageView) headerView.findViewById(R.id.back);
		backImageView = (ImageView) headerView.findViewById(R.id.iv_back_img);
		backImageView.setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View v)
			{
				// The photo sheet is built once on the first long press and reused; the press is
				// consumed in every mode because true is returned.
				if (ismyMode==1){
					if (dialog == null){
						dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
						//填充对话框的布局
						dialogView = LayoutInflater.from(context).inflate(R.layout.my_dialgo_layout, null);
						//加载xml中的控件
						takePhotoView = (TextView) dialogView.findViewById(R.id.takePhoto);
						choosePhotoView = (TextView) dialogView.findViewById(R.id.choosePhoto);
						cancelView = (TextView) dialogView.findViewById(R.id.btn_cancel);
						//拍照
						takePhotoView.setOnClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								Intent intent = new Intent();
								intent.setAction("android.media.action.IMAGE_CAPTURE");
								// Request code 99 matches the camera branch in onActivityResult;
								// with no output extra the camera returns a small bitmap under the
								// "data" extra.
								startActivityForResult(intent,99);
								dialog.dismiss();
							}
						});
						cancelView.setOnClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								dialog.dismiss();
							}
						});
						//选照片
						choosePhotoView.setOnClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								// Configures the picture selector; its result goes to
								// selectCallback rather than onActivityResult.
								FunctionConfig config=new FunctionConfig();
								//每列个数
								config.setImageSpanCount(4);
								//类型 照片或视频
								config.setType(1);
								//选择单个or多个图片
								config.setSelectMode(2);
								//是否显示相机
								config.setShowCamera(true);
								//是否支持预览图片
								config.setEnablePreview(true);
								//是否支持裁剪图片
								config.setEnableCrop(true);
								//是否支持压缩图片
								config.setCompress(false);
								//选中图片的样式
								config.setCheckedBoxDrawable(R.drawable.selector_choose);
								//设置主题颜色
								config.setThemeStyle(ContextCompat.getColor(context, R.color.colorPrimary));
								//初始化时调用
								PictureConfig.init(config);
								//调用图片选择,selectCallback是回调
								PictureConfig.getPictureConfig().openPhoto(context, selectCallback);
								dialog.dismiss();
							}
						});

						dialog.setContentView(dialogView);
						Window dialogWindow = dialog.getWindow();
						// The sheet sits at the bottom of the window, raised by the y offset of 20
						// pixels set below.
						dialogWindow.setGravity(Gravity.BOTTOM);
						//获得窗体的属性
						WindowManager.LayoutParams lp = dialogWindow.getAttributes();
						lp.y = 20;//设置Y轴偏移量
						dialogWindow.setAttributes(lp);
						dialog.show();
					}else {
						dialog.show();
					}
				}
				return true;
			}
		});

		userAvatarView = (OvalCornerImageView) headerView.findViewById(R.id.iv_user_pic);
		nicknameView = (TextView) headerView.findViewById(R.id.user_nickname);
		fansCountView = (TextView) headerView.findViewById(R.id.tv_fans_number);
		publishView = (TextView) headerView.findViewById(R.id.tv_publish);
		attentionView = (TextView) headerView.findViewById(R.id.attention);
		backView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				finish();
			}
		});

		publishView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Intent intent = new Intent(context,SendDynamicsActivity.class);
				intent.putExtra("programId",programId);
				// Request code 0; a RESULT_OK reply reloads the first page in onActivityResult.
				startActivityForResult(intent,0);
			}
		});

		attentionView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Taps before the header data arrives are dropped, since the host id and follow
				// state come from circleData.
				if (circleData==null){
					return;
				}
				// This local hostId comes from circleData; the follow call takes it before the
				// constant 2 and the unfollow call after it, so keep each argument order as it
				// stands.
				int hostId = circleData.getHostId();
				if (circleData.getIsFollow() == 0) {
					FollowApi.follow(Integer.toString(userId), token, hostId, 2, new FollowApi.FollowCallback()
					{
						@Override
						public void onResponse(String response)
						{
							try
							{
								JSONObject jsObject = new JSONObject(response);
								// Code 200 reloads the header, which updates the button text and
								// fan count; 600 or 800 clears the session and opens login; other
								// codes are ignored.
								if (jsObject.getString("code").equals("200"))
								{
									ToastHelper.show(context, jsObject.getString("result"));
									loadCircleInfo();
								}
								else if (jsObject.getString("code").equals("600") || jsObject.getString("code").equals("800"))
								{
									ToastHelper.show(context, jsObject.getString("result"));
									SessionUtils.clear();
									LoginHelper.toLogin((BaseActivity) context);
								}
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					});
				} else {
					FollowApi.unfollow(Integer.toString(userId), token, 2, hostId, new FollowApi.UnfollowCallback()
					{
						@Override
						public void onResponse(String response)
						{
							try
							{
								JSONObject jsObject = new JSONObject(response);
								// Same handling as the follow reply: 200 reloads the header, 600
								// or 800 logs out.
								if (jsObject.getString("code").equals("200"))
								{
									ToastHelper.show(context, jsObject.getString("result"));
									loadCircleInfo();
								}
								else if (jsObject.getString("code").equals("600") || jsObject.getString("code").equals("800"))
								{
									ToastHelper.show(context, jsObject.getString("result"));
									SessionUtils.clear();
									LoginHelper.toLogin((BaseActivity) context);
								}
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					});
				}
			}
		});
	}



	//选择图片的回调方法
	private PictureConfig.OnSelectResultCallback selectCallback = new PictureConfig.OnSelectResultCallback()
	{
		// Only the first selected item is used; any compressed path wins, then a crop path, then
		// the original, e.g. cut=true and compressed=false gives the crop path, while cut=true and
		// compressed=true gives the compressed one.
		@Override
		public void onSelectSuccess(List<LocalMedia> resultList)
		{
			if (resultList!=null && !resultList.isEmpty()){
				LocalMedia localMedia = resultList.get(0);
				String path;
				if (localMedia.isCut() && !localMedia.isCompressed()){
					//裁剪过
					path = localMedia.getCutPath();
				}else if (localMedia.isCut() && localMedia.isCompressed()){
					//即裁剪也压缩过,以压缩过的为准
					path = localMedia.getCompressPath();
				}else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())){
					//压缩过
					path = localMedia.getCompressPath();
				}else {
					//原图
					path = localMedia.getPath();
				}
				imagePath = path;
				uploadImage(imagePath, "JT_PICS/", ".png");
				// The cover shows the local file at once, without waiting for the upload to
				// finish.
				showCover(imagePath);
			}
		}
	};

	//activty的回调  0:发布动态返回 ;  99:拍照返回
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Camera replies with RESULT_OK and extras are remapped to 99 so the switch takes the
		// photo branch; e.g. requestCode 99 with RESULT_OK (-1) and a bitmap becomes 99. A
		// RESULT_OK from any other request, or a camera reply without extras, reloads the first
		// page instead.
		super.onActivityResult(requestCode, resultCode, data);

		// 拍照返回时结果码为RESULT_OK,按拍照处理
		if (requestCode == 99 && resultCode == RESULT_OK && data != null && data.getExtras() != null)
		{
			resultCode = 99;
		}

		switch (resultCode)
		{
			case RESULT_OK:
				needReload = true;
				currPage = 1;
				loadDynamics(0);
				break;
			case 99:
				// The thumbnail bitmap is saved to a file first, because uploadImage and showCover
				// both work from a file path.
				Bundle bundle = data.getExtras();
				Bitmap bitmap = (Bitmap) bundle.get("data");
				//保存bitmap到文件
				imagePath = BitmapFileUtils.saveBitmap(context, bitmap);
				uploadImage(imagePath, "JT_PICS/", ".png");
				showCover(imagePath);
				break;
			default:
				break;
		}
	}

	//显示背景图
	private void showCover(String imagePath)
	{
		// A non-empty plain path is turned into a URI string for the image loader; an empty path
		// or one that is already a URI is passed unchanged.
		String path;
		if (!TextUtils.isEmpty(imagePath) && !PathUtils.isUri(imagePath)) {
			path = PathUtils.toUri(imagePath);
		} else {
			path = imagePath;
		}
		ImageLoader.getInstance().displayImage(path, backImageView, ImageOptions.DEFAULT);
	}

	// 上传图片到OSS
	private void uploadImage(String filePath, String path, String type) {
		// Object key is path + yyyyMMdd + "/" + random UUID + type, e.g.
		// "JT_PICS/yyyyMMdd/<uuid>.png"; the extension comes from the type argument, not from the
		// file.
		com.alibaba.sdk.android.oss.model.PutObjectRequest put = new com.alibaba.sdk.android.oss.model.PutObjectRequest("jiaotong", path + getDateString() + "/" + generateUuid() + type, filePath);

		// 异步上传时可以设置进度回调
		put.setProgressCallback(new com.alibaba.sdk.android.oss.callback.OSSProgressCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest>() {
			@Override
			public void onProgress(com.alibaba.sdk.android.oss.model.PutObjectRequest request, long currentSize, long totalSize) {
				// Progress is only logged; nothing in the UI follows it.
				Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
			}
		});

		// Uses the shared client on AppContext; failures are dropped, so the local cover stays
		// shown while the server keeps its old image.
		AppContext.ossClient.asyncPutObject(put, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest, PutObjectResult>() {
			@Override
			public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request, PutObjectResult result) {
				// 请求成功
				String objKey = request.getObjectKey();
				// Only a non-empty key is reported to the server.
				if (!"".equals(objKey)) {
					//把图片键传到服务器
					uploadBackground(objKey);
				}
			}

			@Override
			public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientExcepion, ServiceException serviceException) {
			}
		});
	}

	// 当天日期,作为目录名
	private String getDateString() {
		Date date = new Date();
		// Uses the device clock and default time zone, so uploads from one day share a folder.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		return dateFormat.format(date);
	}


	// 随机文件名
	private static String generateUuid() {
		// A random UUID string keeps object names unique within the day folder.
		UUID uuid = UUID.randomUUID();
		return uuid.toString();
	}


	/**
	 * Sends the user id re-read from prefs, the hostId field and the full image address built from
	 * ossBaseUrl and the key; the server's result message is shown for every reply code, and 600
	 * or 800 also logs out.
	 */
	private void uploadBackground(String objKey) {
		String baseUrl = ApiConfig.BASE_URL;
		String url = baseUrl + "v1/account/upBackGroundImg";
		RequestParams request = new RequestParams(url);
		JSONObject jsObject = new JSONObject();
		try {
			jsObject.put("userId", SharedPrefs.getInt("userid"));
			jsObject.put("hostId", hostId);
			jsObject.put("img", ossBaseUrl + objKey);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		((org.xutils.http.BaseParams) request).setBodyContent(jsObject.toString());
		// Ten-second connect timeout, the same as every other request here.
		request.setConnectTimeout(10000);
		org.xutils.x.http().post(request, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
			}

			@Override
			public void onSuccess(String result) {
				try {
					JSONObject jsObject = new JSONObject(result);
					String message = jsObject.getString("result");
					ToastHelper.show(context, message);
					if (jsObject.getString("code").equals("200")) {
					}
					if (jsObject.getString("code").equals("600") || jsObject.getString("code").equals("800")) {
						SessionUtils.clear();
						LoginHelper.toLogin((BaseActivity) context);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {

			}
		});
	}


	private void initAdapter()
	{
		// The list is created before the adapter so both hold the same object for the activity's
		// lifetime.
		dynamics = new ArrayList<>();
		// The swipe layout is configured before the adapter is attached.
		initSwipeLayout();
		adapter = new AnchorDynmicsAdapter(context,headerView,dynamics);
		layoutManager = new LinearLayoutManager(context);
		swipeTarget.setLayoutManager(layoutManager);
		swipeTarget.setAdapter(adapter);
		// This callback deletes the whole dynamic: flag 0 with comment id 0, using the list index
		// position - 1.
		adapter.setPraiseClickListener(new AnchorDynmicsAdapter.PraiseClickListener() {
			@Override
			public void onPraiseClick(final int position) {
				int dynamicId = dynamics.get(position - 1).getId();
				deleteComment( 0, dynamicId, 0);
			}
		});

		adapter.setCommentLongClickListener(new AnchorDynmicsAdapter.CommentLongClickListener() {
			@Override
			public void onCommentLongClick(final int commentPosition, final int position) {
				List<AnchorDynamicsBean.DataBean.HostDymaicsBean.CommentsBean> commentsBeanList = dynamics.get(position - 1).getComments();
				int dynamicId = dynamics.get(position - 1).getId();
				// commentPosition counts from the end of the comment list, e.g. with 5 comments,
				// commentPosition 0 maps to index 4 and 4 maps to index 0.
				int commentId = commentsBeanList.get(commentsBeanList.size() - commentPosition - 1).getId();
				deleteComment(1, dynamicId, commentId);
			}
		});

		adapter.setCommentDoubleClickListener(new AnchorDynmicsAdapter.CommentDoubleClickListener()
		{
			@Override
			public void onCommentDoubleClick(int commentPosition, int position)
			{
				List<AnchorDynamicsBean.DataBean.HostDymaicsBean.CommentsBean> commentsBeanList = dynamics.get(position - 1).getComments();
				ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				// Copies the comment text, picked with the same reversed index as deletion, to the
				// clipboard.
				ClipData mClipData = ClipData.newPlainText("simple text copy", commentsBeanList.get(commentsBeanList.size() - commentPosition - 1).getContent());
				cm.setPrimaryClip(mClipData);
			}
		});

		adapter.setOnItemClickListener(new AnchorDynmicsAdapter.HeaderClickListener()
		{
			@Override
			public void onHeaderClick(int position) {
				if(dynamics != null){
					// Opens the full comment screen for this dynamic; clearing reloadOnResume
					// makes the return trip reload the first page.
					Intent intent = new Intent(context,AllDynamicsCommentActivity2.class);
					intent.putExtra("dynamicId",dynamics.get(position - 1).getId());
					startActivity(intent);
					reloadOnResume = false;
				}
			}
		});
		adapter.setHeaderLongClickListener(new AnchorDynmicsAdapter.HeaderLongClickListener()
		{

			// A long press on an item opens a comment dialog that is created anew each time.
			@Override
			public void onHeaderLongClick(final int position)
			{
				//获取dialog对象
				commentDialog = new KeyMapDailog("写评论", new KeyMapDailog.OnSendListener() {
					@Override
					public void onSend(final String content) {
						// The send waits 1000 ms, then hides the dialog's loading state and sends
						// with the list index, so the later refresh can target the right row.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								commentDialog.hideLoadingDialog();
								if (dynamics != null) {
									sendComment(position - 1, Integer.toString(userId), Integer.toString(dynamics.get(position - 1).getId()), content);
									commentDialog.dismiss();
								}
							}
						}, 1000);
					}
				});
				commentDialog.show(getSupportFragmentManager(), "dialog");
			}
		});
		// This callback toggles a praise; it passes the adapter position, not the list index,
		// because praiseDynamic subtracts 1 itself and notifies the adapter position.
		adapter.setHeaderClickListener(new AnchorDynmicsAdapter.ShareClickListener()
		{
			@Override
			public void onShareClick(int position) {
				if(dynamics != null){
					int pos = position - 1;
					int objectId = dynamics.get(pos).getId();
					praiseDynamic(position, userId, objectId);
				}
			}
		});
	}

	/**
	 * flag 0 deletes the dynamic and 1 deletes one comment; on code 200 the first page is
	 * refetched with flag 2, so the list is not scrolled, while 400 shows a failure toast and 600
	 * or 800 logs out.
	 */
	private void deleteComment(final int isComment, final int dynamicId, final int commentId) {
		String baseUrl = ApiConfig.BASE_URL;
		String url = baseUrl + "v1/comment/delete.do?";
		RequestParams request = new RequestParams(url);
		JSONObject jsObject = new JSONObject();
		try {
			//根据userId和动态id,评论者id控制删除
			jsObject.put("flag", isComment);
			jsObject.put("userId", userId);
			jsObject.put("id", dynamicId);
			jsObject.put("commentId", commentId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		((org.xutils.http.BaseParams) request).setBodyContent(jsObject.toString());
		request.setConnectTimeout(10000);
		org.xutils.x.http().post(request, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
			}

			@Override
			public void onSuccess(String result) {
				try {
					JSONObject jsObject = new JSONObject(result);
					if (jsObject.getString("code").equals("200")) {
						ToastUtils.showText("删除成功");
						needReload = true;
						currPage = 1;
						loadDynamics(2);
					}
					if (jsObject.getString("code").equals("400")) {
						ToastUtils.showText("删除失败");
					}
					if (jsObject.getString("code").equals("600") || jsObject.getString("code").equals("800")) {
						SessionUtils.clear();
						LoginHelper.toLogin((BaseActivity) context);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
			}
		});
	}


	void initSwipeLayout()
	{
		// The activity handles both refresh and load-more for this layout.
		swipeToLoadLayout.setOnRefreshListener(this);
		swipeToLoadLayout.setOnLoadMoreListener(this);
		swipeToLoadLayout.setLoadMoreEnabled(true);
		// The refresh indicator is shown from the start, before the first page arrives.
		swipeToLoadLayout.setRefreshing(true);
		SwipeLayoutHelper.setup(swipeToLoadLayout);
		swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState)
			{
				// Direction 1 is downward, so this fires when scrolling stops at the bottom of the
				// list and sets the layout to its loading-more state.
				if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1))
				{
					swipeToLoadLayout.setLoadingMore(true);
				}
			}
		});
	}

	// 下拉刷新
	@Override
	public void onRefresh() {
		// After a one-second delay the indicator is hidden and the first page is refetched with
		// flag 0, scrolling to the top.
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				needReload = true;
				currPage = 1;
				swipeToLoadLayout.setRefreshing(false);
				loadDynamics(0);
			}
		}, 1000);
	}


	@Override
	protected void onResume()
	{
		// The first onResume finds reloadOnResume true and skips, since initView has already
		// started the load.
		super.onResume();
		if (!reloadOnResume){
			needReload = true;
			currPage = 1;
			loadDynamics(0);
			reloadOnResume = true;
		}

	}

	// 上拉加载更多
	@Override
	public void onLoadMore() {
		// Equality stops paging, e.g. totalPages 3 and currPage 3 shows "no more"; before the
		// first response totalPages is 0, so a page is still requested; otherwise the next page is
		// appended with flag 2.
		if (totalPages == currPage){
			swipeToLoadLayout.setLoadingMore(false);
			ToastUtils.show(context,"没有更多了");
		}else {
			currPage++;
			loadDynamics(2);
		}
	}

	/**
	 * Fetches the header data for programId and this user; on code 200 it stores circleData, isMy
	 * and hostId and fills the header, and 600 or 800 logs out.
	 */
	private void loadCircleInfo() {
		String baseUrl = ApiConfig.BASE_URL;
		String url = baseUrl + "v1/host/getCirByHostId";
		RequestParams request = new RequestParams(url);
		JSONObject jsObject = new JSONObject();
		try{
			jsObject.put("programId", programId);
			jsObject.put("userId", userId);
		}catch (JSONException e){
			e.printStackTrace();
		}
		((org.xutils.http.BaseParams) request).setBodyContent(jsObject.toString());
		request.setConnectTimeout(10000);
		org.xutils.x.http().post(request, new org.xutils.common.Callback.CommonCallback<String>(){
			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
			}
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject jsObject = new JSONObject(result);
					if (jsObject.getString("code").equals("200")) {
						Gson gson = new Gson();
						MyCircleTopData circleBean = gson.fromJson(result, MyCircleTopData.class);
						circleData = circleBean.getData();
						String userPicUrl = circleData.getHostImg();
						// A null host name shows as an empty string; a null or empty image address
						// leaves that image unchanged.
						String nickname = circleData.getHostName() == null ? "" : circleData.getHostName();
						String backgroundUrl = circleData.getCircleBackground();
						int isFollow = circleData.getIsFollow();
						int fansNum = circleData.getLovesNum();
						isMy = circleData.getIsMy();
						hostId = circleData.getHostId();
						// isMy 0 hides publish and shows follow, 1 shows publish and hides follow;
						// any other value shows both.
						publishView.setVisibility(isMy == 0 ? View.INVISIBLE : View.VISIBLE);
						attentionView.setVisibility(isMy == 1 ? View.INVISIBLE: View.VISIBLE);

						updateFollowButton(isFollow);

						nicknameView.setText(nickname);
						fansCountView.setText(Integer.toString(fansNum));

						if (backgroundUrl != null && !backgroundUrl.isEmpty())
						{
							Glide.with(context).load(backgroundUrl).into(backImageView);
						}
						if (userPicUrl != null && !userPicUrl.isEmpty())
						{
							Glide.with(context).load(userPicUrl).into(userAvatarView);
						}
					}
					if (jsObject.getString("code").equals("600") || jsObject.getString("code").equals("800")) {
						SessionUtils.clear();
						LoginHelper.toLogin((BaseActivity) context);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
			}
			@Override
			public void onFinished() {
			}
		});
	}


	/**
	 * flag picks what happens after a successful load: 0 scrolls to the top, 1 scrolls to the
	 * first item below the header, 2 keeps the position, and 3 redraws the row at targetPosition.
	 */
	private void loadDynamics(final int flag) {
		String baseUrl = ApiConfig.BASE_URL;
		String url = baseUrl + "v1/host/hostDymaic";
		RequestParams request = new RequestParams(url);
		JSONObject jsObject = new JSONObject();
		try {
			// The page requested is whatever currPage holds when the call is made; callers set it
			// beforehand.
			jsObject.put("currPage", currPage);
			jsObject.put("pageSize", pageSize);
			jsObject.put("objectId", programId);
			jsObject.put("userId", userId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		((org.xutils.http.BaseParams) request).setBodyContent(jsObject.toString());
		request.setConnectTimeout(10000);
		org.xutils.x.http().post(request, new org.xutils.common.Callback.CommonCallback<String>(){
			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException ex)
			{
				Log.e("cex",ex.getMessage());
			}

			@Override
			public void onSuccess(String result) {
				try {
					Log.e("result",result);
					JSONObject jsObject = new JSONObject(result);
					if (jsObject.getString("code").equals("200")) {
						Gson gson = new Gson();
						AnchorDynamicsBean dynamicsBean = gson.fromJson(result, AnchorDynamicsBean.class);
						AnchorDynamicsBean.DataBean dynamicsData = dynamicsBean.getData();
						totalPages = dynamicsData.getTotalPage();
						List<AnchorDynamicsBean.DataBean.HostDymaicsBean> dynamicsList = dynamicsData.getHostDymaics();
						// The clear happens only on success, so a failed reload leaves the old
						// items on screen.
						if (needReload) {
							dynamics.clear();
							needReload = false;
						}
						dynamics.addAll(dynamicsList);
						swipeToLoadLayout.setLoadingMore(false);
						// The whole list is redrawn first; the flag step below only adjusts
						// scrolling or redraws one row again.
						adapter.notifyDataSetChanged();
						//刷新完成后可以不留在当前位置
						if (flag == 0) {
							layoutManager.scrollToPositionWithOffset(0, 0);
						} else if (flag == 1) {
							layoutManager.scrollToPositionWithOffset(1, 0);
						}else if (flag == 3){
							//刷新单个Item的时候，是需要+1的，应为添加了一个头部
							adapter.notifyItemChanged(targetPosition+1);
						}
					}
					// 600 or 800 shows the server message, clears the session and opens login.
					if (jsObject.getString("code").equals("600") || jsObject.getString("code").equals("800")) {
						ToastHelper.show(context, jsObject.getString("result"));
						SessionUtils.clear();
						LoginHelper.toLogin((BaseActivity) context);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("ex",ex.getMessage());
			}

			@Override
			public void onFinished() {
			}
		});
	}


	private void updateFollowButton(int isFollow)
	{
		// 0 shows the follow label; any other value shows the unfollow label.
		attentionView.setText(isFollow == 0 ? getString(R.string.jia_attention): getString(R.string.cancel_attention));
	}

	/**
	 * position is a list index, not an adapter position; on code 200 it is posted to
	 * messageHandler, which reloads the first page and redraws that row, while 400 shows the
	 * server message.
	 */
	private void sendComment(final int position, final String userId, final String objectId, final String content)
	{
		String baseUrl = ApiConfig.BASE_URL;
		String url = baseUrl + "v1/page/hostDynamicComment";
		RequestParams request = new RequestParams(url);
		JSONObject jsObject = new JSONObject();
		try {
			jsObject.put("userId", userId);
			jsObject.put("objectId", objectId);
			jsObject.put("content", content);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		((org.xutils.http.BaseParams) request).setBodyContent(jsObject.toString());
		request.setConnectTimeout(10000);
		org.xutils.x.http().post(request, new org.xutils.common.Callback.CommonCallback<String>(){
			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException ex)
			{
				Log.e("cex",ex.getMessage());
			}

			@Override
			public void onSuccess(String result) {
				try {
					JSONObject jsObject = new JSONObject(result);
					if (jsObject.getString("code").equals("200")) {
						ToastHelper.show(context,jsObject.getString("result"));
						Gson gson = new Gson();
						// The refresh goes through messageHandler, so the reload runs on the
						// thread that handler was created on.
						Message msg = new Message();
						msg.what = 0;
						msg.arg1 = position;
						messageHandler.sendMessage(msg);

					}
					if (jsObject.getString("code").equals("600") || jsObject.getString("code").equals("800")) {
						ToastHelper.show(context, jsObject.getString("result"));
						SessionUtils.clear();
						LoginHelper.toLogin((BaseActivity) context);
					}
					if(jsObject.getString("code").equals("400")){
						ToastHelper.show(context, jsObject.getString("result"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("ex",ex.getMessage());
			}

			@Override
			public void onFinished() {
			}
		});
	}


	/**
	 * position is an adapter position; on success only that item's praise state and text are
	 * updated in place, without reloading the list.
	 */
	private void praiseDynamic(final int position, int userId, int objectId) {
		String baseUrl = ApiConfig.BASE_URL;
		String url = baseUrl + "v1/page/hostDynamicPraise";
		RequestParams request = new RequestParams(url);
		JSONObject jsObject = new JSONObject();
		try {
			jsObject.put("userId", userId);
			jsObject.put("objectId", objectId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		((org.xutils.http.BaseParams) request).setBodyContent(jsObject.toString());
		request.setConnectTimeout(10000);
		org.xutils.x.http().post(request, new org.xutils.common.Callback.CommonCallback<String>(){
			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException ex)
			{
				Log.e("cex",ex.getMessage());

			}

			@Override
			public void onSuccess(String result) {
				try {
					JSONObject jsObject = new JSONObject(result);
					if (jsObject.getString("code").equals("200")) {
						Gson gson = new Gson();
						AnchorDynmicsCommentBean praiseBean = gson.fromJson(result, AnchorDynmicsCommentBean.class);
						int isPraise = praiseBean.getData().getIsPraise();
						// A null praise text is stored as an empty string.
						String praiseData = praiseBean.getData().getPraise() == null ? "" : praiseBean.getData().getPraise();
						dynamics.get(position - 1).setIsPraise(isPraise);
						dynamics.get(position - 1).setPraise(praiseData);
						// Notifies the adapter position directly, since the header occupies
						// position 0.
						adapter.notifyItemChanged(position);
					}
					if (jsObject.getString("code").equals("600") || jsObject.getString("code").equals("800")) {
						ToastHelper.show(context, jsObject.getString("result"));
						SessionUtils.clear();
						LoginHelper.toLogin((BaseActivity) context);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("ex",ex.getMessage());
			}

			@Override
			public void onFinished() {
			}
		});
	}

}
