/*
 * Builds the settings screen as a list of menu rows and routes each row tap to a screen or action.
 * When a user id is stored, the rows wait for a user-info request, whose user type decides whether
 * an extra apply row is inserted at index 1; every later row then shifts down by one. Click
 * handling, the activity result for the first-page row and the cache-clear refresh all pick rows
 * by index, so they must follow that order. One row can run a server version check; its update
 * dialog hands the download URL through the handler to a download into external storage, and the
 * installer opens only if the file's package name and signatures match the installed app.
 */
package com.soldemex.trafficsound.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.utils.CacheUtils;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.modle.UserInfoBean;
import com.soldemex.trafficsound.modle.VersionCheckBean;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.widget.HeaderBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class SetUpActivity extends BaseActivity {

    @BindView(R.id.hb_setup)
    HeaderBar headerBar;
    @BindView(R.id.recycle_setup)
    RecyclerView recycleview;
    private com.zhy.adapter.recyclerview.CommonAdapter adapter;

    /**
     * Read from preferences in initView; 0 is treated as not logged in, which skips the user-info
     * request and makes several rows prompt for login instead of opening their screen.
     */
    int userId;
    String userToken;
    /**
     * Sent as messageId in every user-info request; nothing in this class changes it from 0.
     */
    int messageId = 0;
    int userType = 0;
    /**
     * True only when the last successful user-info response had userType 1; it controls both the
     * menu layout and which switch maps click positions.
     */
    boolean showApply = false;
    int auditingType;
    /**
     * Set true once a user-info response has built the menu, so the next onResume clears and
     * reloads it; loadUserInfo resets it to false at the start of each request.
     */
    boolean needReload;

    /**
     * Each row is a map with keys image (drawable id), text (label) and an optional show string
     * shown on the right; list order equals click position.
     */
    private List<Map<String, Object>> menuItems;
    // what == 1 carries the apk download url
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String strVerionInfo = (String) msg.obj;
                downloadApk(strVerionInfo);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setup;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        userId = SharedPrefs.getInt("userid");
        userToken = SharedPrefs.getString("token");

        // Logged-out users get the menu at once without the apply row; logged-in users get no rows
        // until the user-info response arrives.
        if (userId!=0){
            loadUserInfo(userId,userToken);
        }else if (userId==0){
            buildMenuItems();
        }
        initHeaderBar();
    }

    /**
     * Rebuilds the row list from scratch on each call and then recreates the adapter, so calling
     * it again after a reload replaces both rather than appending.
     */
    private void buildMenuItems() {
        menuItems = new ArrayList<>();
        Map<String, Object> item1 = new HashMap<>();
        item1.put("image", R.drawable.icon_info);
        item1.put("text", getString(R.string.user_info));
        menuItems.add(item1);

        // The optional row is added second, which is why every row after position 0 has a
        // one-higher position when showApply is true.
        if (showApply){
            Map<String, Object> item2 = new HashMap<>();
            item2.put("image", R.drawable.icon_review);
            item2.put("text", getString(R.string.user_shenqing));
            menuItems.add(item2);
        }

        Map<String, Object> item3 = new HashMap<>();
        item3.put("image", R.drawable.icon_safe);
        item3.put("text", getString(R.string.account));
        menuItems.add(item3);

        Map<String, Object> item6 = new HashMap<>();
        item6.put("image", R.drawable.icon_push);
        item6.put("text", getString(R.string.push));
        menuItems.add(item6);

        Map<String, Object> item4 = new HashMap<>();
        item4.put("image", R.drawable.exchange);
        item4.put("text", getString(R.string.switchs));
        // Stored value 1 shows the travel label, 2 the news label, anything else falls back to
        // travel; if reading or comparing throws (for example a null value), the row is still
        // added but without a show text.
        try {
            String first=SharedPrefs.getString("firstpage");
            if (first.equals("1")) {
                item4.put("show", "出行");
            } else if (first.equals("2")) {
                item4.put("show", "新闻");
            } else {
                item4.put("show", "出行");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        menuItems.add(item4);

        Map<String, Object> item7 = new HashMap<>();
        item7.put("image", R.drawable.icon_clear);
        item7.put("text", getString(R.string.cache));
        try {
            // Current cache size text; if measuring fails the row shows no value.
            item7.put("show", CacheUtils.getTotalCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        menuItems.add(item7);

        Map<String, Object> item9 = new HashMap<>();
        item9.put("image", R.drawable.icon_us);
        item9.put("text", getString(R.string.about_us));
        menuItems.add(item9);

        Map<String, Object> item5 = new HashMap<>();
        item5.put("image", R.drawable.icon_version);
        item5.put("text", getString(R.string.version));
        try {
            item5.put("show", "v" + SessionUtils.getVersionName(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        menuItems.add(item5);

        Map<String, Object> item8 = new HashMap<>();
        item8.put("image", R.drawable.iocn_help);
        item8.put("text", getString(R.string.help));
        menuItems.add(item8);

        initRecyclerView();
    }

    /**
     * Creates a new adapter on every call and sets it on the RecyclerView, replacing any earlier
     * one; the click listener reads menuItems and showApply at tap time.
     */
    private void initRecyclerView() {
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recycleview.setLayoutManager(layoutManager);
        adapter = new com.zhy.adapter.recyclerview.CommonAdapter<Map<String, Object>>(context, R.layout.setup_recycleview_item, menuItems) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, Map<String, Object> item, int position) {
                holder.setText(R.id.tv_mine_item_pay, (String) item.get("text"));
                // Rows without a show key pass null here; the next line hides that view because
                // TextUtils.isEmpty(null) is true.
                holder.setText(R.id.show, (String) item.get("show"));
                holder.setVisible(R.id.show, !TextUtils.isEmpty((String) item.get("show")));
                holder.setImageResource(R.id.iv_mine_item, (int) (item.get("image")));
            }
        };

         adapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int postion) {
                // with the apply entry shown, every row after the first moves down by one
                if (showApply){
                    switch (postion) {
                        case 0:
                            // Logged-out taps show a login prompt, clear the stored login data and
                            // open the login flow instead of the target screen.
                            if (userId==0){
                                ToastHelper.showToast(context,"请先登录");
                                SessionUtils.clearLoginInfo();
                                LoginHelper.startLogin((BaseActivity) context);
                            }else {
                                navigateTo(UserInformationActivity.class);
                            }
                            break;
                        case 1:
                            Intent i=new Intent(getBaseContext(),ApplyActivity.class);
                            startActivity(i);
                            break;
                        case 2:
                            navigateTo(AccountActivity.class);
                            break;
                        case 3:
                            if (userId==0){
                                ToastHelper.showToast(context,"请先登录");
                                SessionUtils.clearLoginInfo();
                                LoginHelper.startLogin((BaseActivity) context);
                            }else {
                                navigateTo(PushManagerActivity.class);
                            }
                            break;
                        case 4:
                            if (userId==0){
                                ToastHelper.showToast(context,"请先登录");
                                SessionUtils.clearLoginInfo();
                                LoginHelper.startLogin((BaseActivity) context);
                            }else {
                                Intent intent=new Intent(context,FirstPageActivity.class);
                                // The row's current label tells FirstPageActivity which page is
                                // selected: the travel label sends "1", anything else "2"; request
                                // code 1 is matched in onActivityResult.
                                if (menuItems.get(4).get("show").toString().equals("出行")) {
                                    intent.putExtra("show", "1");
                                } else {
                                    intent.putExtra("show", "2");
                                }
                                startActivityForResult(intent, 1);
                            }
                            break;
                        case 5:
                            // After confirmation the cache is cleared, the size of the cache row
                            // (position 5 in this layout) is measured again and the list redrawn.
                            ToastHelper.showConfirmDialog(context,"是否清空缓存数据？", "清空", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CacheUtils.clearAllCache(context);
                                    Map<String, Object> item = menuItems.get(5);
                                    try {
                                        item.put("show", CacheUtils.getTotalCacheSize(context));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            });
                            break;
                        case 6:
                            Intent intent = new Intent();
                            // Opens the about page as a web page: web type byte 1, a URL built
                            // from the web base address, and a title.
                            intent.putExtra("webType", (byte) 1);
                            intent.putExtra("webUrl", ApiConfig.BASE_WEB_URL+ "traffic/set/aboutUs.html");
                            intent.putExtra("name", "关于我们");
                            navigateTo(WebActivity.class, intent);
                            break;
                        // In this layout the version row only shows an up-to-date toast; the
                        // server check runs from position 6 in the other layout.
                        case 7:

                            ToastHelper.showToast(context,"当前已是最新版本");

                            break;
                        case 8:
                            navigateTo(HelpActivity.class);
                            break;

                        default:
                            break;
                    }
                }else {

                    // Layout without the apply row: positions 0 to 7 follow the build order
                    // directly.
                    switch (postion) {
                        case 0:
                            if (userId==0){
                                ToastHelper.showToast(context,"请先登录");
                                SessionUtils.clearLoginInfo();
                                LoginHelper.startLogin((BaseActivity) context);
                            }else {
                                navigateTo(UserInformationActivity.class);
                            }
                            break;
                        case 1:
                            navigateTo(AccountActivity.class);
                            break;
                        case 2:
                            if (userId==0){
                                ToastHelper.showToast(context,"请先登录");
                                SessionUtils.clearLoginInfo();
                                LoginHelper.startLogin((BaseActivity) context);
                            }else {
                                navigateTo(PushManagerActivity.class);
                            }
                            break;
                        case 3:
                            if (userId==0){
                                ToastHelper.showToast(context,"请先登录");
                                SessionUtils.clearLoginInfo();
                                LoginHelper.startLogin((BaseActivity) context);
                            }else {
                                Intent intent=new Intent(context,FirstPageActivity.class);
                                if (menuItems.get(3).get("show").toString().equals("出行")) {
                                    intent.putExtra("show", "1");
                                } else {
                                    intent.putExtra("show", "2");
                                }
                                startActivityForResult(intent, 1);
                            }
                            break;
                        case 4:
                            ToastHelper.showConfirmDialog(context,"是否清空缓存数据？", "清空", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CacheUtils.clearAllCache(context);
                                    // Position 4 is the cache row in this layout, one lower than
                                    // in the apply layout.
                                    Map<String, Object> item = menuItems.get(4);
                                    try {
                                        item.put("show", CacheUtils.getTotalCacheSize(context));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            });
                            break;
                        case 5:
                            navigateTo(AboutUsActivity.class);
                            break;

                        case 6:
                            checkVersion();
                            break;
                        case 7:
                            navigateTo(HelpActivity.class);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        recycleview.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent ends here even when the result code would match.
        if (data == null) {
            return;
        }
        if (requestCode == 1 && resultCode == 2) {
            // The first-page row is at index 4 when the apply row exists and 3 otherwise; its
            // label is re-read from preferences after FirstPageActivity returns result code 2.
            int postion = showApply ? 4 : 3;
            Map<String, Object> item = menuItems.get(postion);
            try {
                String first=SharedPrefs.getString("firstpage");
                if (first.equals("1")) {
                    item.put("show", "出行");
                } else if (first.equals("2")) {
                    item.put("show", "新闻");
                } else {
                    item.put("show", "出行");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void initHeaderBar() {
        headerBar.setTitle(getString(R.string.set_up));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only true after a user-info load finished; clearing first empties the visible list until
        // the new response rebuilds the menu and adapter.
        if(needReload){
            menuItems.clear();
            adapter.notifyDataSetChanged();
            loadUserInfo(userId, userToken);
        }

    }

    /**
     * 检测版本更新内容
     */
    private void checkVersion() {
        String url = ApiConfig.BASE_API_URL+ "/v1/versions";
        RequestParams rParams = new RequestParams(url);
        JSONObject one = new JSONObject();
        ((org.xutils.http.BaseParams) rParams).setBodyContent(one.toString());
        rParams.setConnectTimeout(10000);
        org.xutils.x.http().post(rParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject j = new JSONObject(result);
                    String code = j.getString("code");
                    // Any other code, or a response without data, ends silently with no toast.
                    if (code.equals("200")) {
                        Gson gson = new Gson();
                        VersionCheckBean bean = gson.fromJson(result, VersionCheckBean.class);
                        VersionCheckBean.DataBean dataBean = bean.getData();
                        if (dataBean != null) {
                            String url = dataBean.getDownloadUrl();
                            String version = dataBean.getVersion();
                            String appVersionName = getAppVersionName();
                            // Matches the fallback string that getAppVersionName returns when the
                            // installed package cannot be found.
                            if (appVersionName.equals("版本号未知")) {
                                ToastUtils.showToast("版本号未知");
                            } else {
                                // Plain string equality: installed 1.2.0 against server 1.2.0
                                // shows the up-to-date toast, while 1.2.1, or even an older 1.1.0,
                                // opens the update dialog.
                                if (appVersionName.equals(version)) {
                                    ToastUtils.showToast("当前已是最新版本");
                                } else {
                                    String content1 = dataBean.getContent1();
                                    String content2 = dataBean.getContent2();
                                    String content3 = dataBean.getContent3();
                                    String content4 = dataBean.getContent4();
                                    String content5 = dataBean.getContent5();
                                    String content6 = dataBean.getContent6();
                                    String content7 = dataBean.getContent7();
                                    // The seven release-note lines are kept in order for
                                    // showUpdateDialog, which drops empty ones.
                                    String[] mContent = new String[]{content1, content2, content3, content4, content5, content6, content7};
                                    showUpdateDialog(version, mContent, url);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or server failure only shows a failed-check toast; the list is not
                // changed.
                ToastUtils.showToast("检查更新失败");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param userId    用户id
     * @param userToken 用户口令
     */
    private void loadUserInfo(int userId, String userToken) {
        // Reset before sending, so an onResume during the request does not start a second reload.
        needReload=false;
        String url = ApiConfig.BASE_API_URL+ "v1/account/user/info";
        RequestParams rParams = new RequestParams(url);
        JSONObject one = new JSONObject();
        try {
            one.put("userId", userId);
            one.put("userToken", userToken);
            one.put("messageId", messageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) rParams).setBodyContent(one.toString());
        rParams.setConnectTimeout(10000);
        org.xutils.x.http().post(rParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Code 200 stores the audit and user types, decides showApply, then builds the
                    // menu; the order matters because buildMenuItems reads showApply.
                    if (jsonObject.getString("code").equals("200")) {

                        Gson gson = new Gson();
                        UserInfoBean bean = gson.fromJson(result, UserInfoBean.class);
                        UserInfoBean.DataBean data = bean.getData();

                        auditingType = data.getAuditingType();
                        userType = data.getUserType();
                        if (userType == 1) {
                            showApply = true;
                          } else  {
                            showApply = false;
                        }

                        // Set before building so the next return to this screen fetches fresh user
                        // info.
                        needReload=true;
                        buildMenuItems();
                    }
                    // Codes 600 and 800 are handled as an invalid session: stored login data is
                    // cleared and the login flow starts; no menu is built.
                    if (jsonObject.getString("code").equals("600")||jsonObject.getString("code").equals("800")) {
                        SessionUtils.clearLoginInfo();
                        LoginHelper.startLogin((BaseActivity) context);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // String.valueOf keeps a null message from failing the log call.
                Log.e("ex", String.valueOf(ex.getMessage()));
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.e("cex", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 获取应用版本号
     */
    private String getAppVersionName() {
        // Falls back to the unknown-version string when the package lookup throws, which
        // checkVersion treats as a case of its own.
        String versionName;
        try {
            PackageManager pm = getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "版本号未知";
        }
        return versionName;
    }

    private void showUpdateDialog(String version, String[] content, final String downloadUrl) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("发现新版本" + version + ",是否更新");
        String conten = "";
        // Each non-empty entry becomes its own line: {"a", "", "b", "", "", "", ""} gives
        // "a\nb\n".
        for (int i = 0; i < content.length; i++) {
            if (!content[i].equals("")) {
                conten += content[i] + "\n";

            }
        }


        builder.setMessage(conten);
        // Not cancelable, so the user must pick update or skip.
        builder.setCancelable(false);
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The download is only queued when external storage is mounted, since the file is
                // saved there.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = downloadUrl;
                    messageHandler.sendMessage(msg);

                } else {
                    ToastUtils.showToast("SD卡不可用，请插入SD卡");
                }

            }
        });
        builder.setNegativeButton("不更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ToastUtils.showToast("取消更新");
            }
        });
        builder.create().show();
    }

    /**
     * 下载APK
     */
    private void downloadApk(String url) {
        final ProgressDialog pd;    //进度条对话框
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setTitle("正在下载");
        pd.setMessage("请稍后...");
        pd.setProgress(0);
        pd.show();

        RequestParams params = new RequestParams(url);
        // This path must stay equal to the one installApk reads, or the downloaded file will not
        // be found.
        params.setSaveFilePath(Environment.getExternalStorageDirectory() + "/acmesoft/trafficsound.apk");

        org.xutils.x.http().get(params, new org.xutils.common.Callback.ProgressCallback<File>() {
            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Byte counts from the callback are cast to int for the progress bar max and
                // current values.
                pd.setMax((int) total);
                pd.setProgress((int) current);
            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onSuccess(File result) {

                pd.cancel();
                // Install starts only on success. An error closes the dialog and shows a message.
                onDownloadComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failure only closes the dialog and shows a toast; no install is attempted.
                pd.dismiss();
                ToastUtils.showToast("下载失败");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    void onDownloadComplete() {
        installApk();
    }

    /**
     * 安装APK
     */
    void installApk() {
        // Rebuilds the same external-storage path that downloadApk saved to.
        File apkFile = new File(Environment.getExternalStorageDirectory() + "/acmesoft", "trafficsound.apk");
        // A file that fails the package and signature check is not handed to the installer.
        if (!isSignedAsInstalledApp(apkFile)) {
            ToastUtils.showToast("安装包校验失败");
            return;
        }
        // ACTION_VIEW with a file URI and the APK MIME type asks the system package installer to
        // open the file.
        Intent intent3 = new Intent("android.intent.action.VIEW");
        final Uri uri3 = Uri.fromFile(apkFile);
        intent3.setDataAndType(uri3, "application/vnd.android.package-archive");
        startActivity(intent3);
    }

    private boolean isSignedAsInstalledApp(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // Rejects a file the package manager cannot parse, one carrying no signatures, or one
        // whose package name differs from this app's.
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signature arrays element by element in order, so the
            // archive must carry the same signatures, in the same order, as the installed app.
            return Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
