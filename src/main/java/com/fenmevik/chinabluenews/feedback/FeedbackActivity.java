/*
 * Shows a feedback form that loads suggestion categories into a three-column grid and fills labels
 * for device, OS, app version and network. The send icon switches to its active image only when
 * the feedback text is non-empty and a category is selected; the text watcher and the grid's item
 * click listener both recompute this. Pressing send checks the text, the category and the contact,
 * then calls checkKeyWord. Only an evilFlag of "0" leads to submit, which posts the form and
 * closes the screen when the status is "0". Long presses on the four info labels open dialogs
 * showing stored diagnostic values.
 */
package com.fenmevik.chinabluenews.feedback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.ManifestUtil;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.CommonWebActivity;
import com.fenmevik.chinabluenews.oldstruct.adapter.FeedBackAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.UserSuggestContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.ResultMsgItem;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.fenmevik.chinabluenews.oldstruct.model.SuggestTypeBean;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.DialogUtils;
import com.xinlan.utilstools.DiskUtils;
import com.xinlan.utilstools.NetTypeUtils;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.SystemUtls;
import com.soldemex.trafficsound.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

import top.onecity.lxh.baselibrary.adapter.OnItemClickListener;
import top.onecity.lxh.baselibrary.utils.KVUtils;

/**
 * 反馈页面
 */
public class FeedbackActivity extends BaseActivity implements UserSuggestContract.View {

  /**
   * These view fields are filled by ButterKnife.bind in onCreate and stay null before that call.
   */
  @BindView(R.id.et_feedback)
  EditText etFeedback;
  @BindView(R.id.et_contact)
  EditText etContact;
  @BindView(R.id.tv_feedback_device)
  TextView tvFeedbackDevice;
  @BindView(R.id.tv_feedback_system)
  TextView tvFeedbackSystem;
  @BindView(R.id.tv_feedback_version)
  TextView tvFeedbackVersion;
  @BindView(R.id.tv_feedback_network)
  TextView tvFeedbackNetwork;
  @BindView(R.id.count_text)
  TextView mCountText;
  @BindView(R.id.tv_feedback_send)
  ImageView feedbackSend;
  @BindView(R.id.recycleviewId)
  RecyclerView recyclerView;

  @BindView(R.id.loadingId)
  LoadingLayout loadingLayout;
 // 本应用设备 系统  版本号  网络
  private String Device,System,Version;
  /**
   * Network, like Device, System and Version, is set once in initView; submit sends the other
   * three but never Network.
   */
  private String Network;
  /**
   * Stays null until the suggestion types load successfully, so every selection check first tests
   * it for null.
   */
  FeedBackAdapter adapter;
  private ProgressBar pb;
  private View root;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.feedback_layout);
    // Binding must come before initView, which reads and adds listeners to the bound views; the
    // request starts after the retry listener exists.
    ButterKnife.bind(this);
    initView();
    requestFeedBackData();

    // Every time the screen opens, the clipboard is overwritten with "BroadcastEvent: " followed
    // by the stored broadcastEvent value.
    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    ClipData clipData = ClipData.newPlainText("BroadcastEvent","BroadcastEvent: "+KVUtils.get().getString("broadcastEvent"));
    clipboardManager.setPrimaryClip(clipData);
  }

  private void requestFeedBackData() {
    CztvHttpRequest.suggestType(new JsonCallback<SuggestTypeBean>() {
      @Override
      public void onSuccess(Response<SuggestTypeBean> response) {
        // Content is shown first; the error state then replaces it when the body or its data is
        // missing.
        loadingLayout.showContent();
        if (response == null || response.body() == null || response.body().getData() == null) {
          loadingLayout.showError();
          return;
        }

        SuggestTypeBean bean = response.body();
        // A status of "0" means success; any other status shows the error view and toasts the
        // server message.
        if (TextUtils.equals("0", bean.getStatus())) {
          loadRecycleView(bean.getData().getSuggestTypeList());
        } else {
          loadingLayout.showError();
          ToastUtils.show(bean.getMsg());
        }
      }

      @Override
      public void onError(Response<SuggestTypeBean> response) {
        super.onError(response);
        loadingLayout.showError();
      }
    });
  }

  private void loadRecycleView(List<SuggestTypeBean.DataDTO.SuggestTypeListDTO> data) {
    // A new layout manager and adapter are created on each successful load, including reloads
    // started from retry.
    recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    adapter = new FeedBackAdapter(this, data, R.layout.item_feedback);
    recyclerView.setAdapter(adapter);
    recyclerView.setNestedScrollingEnabled(false);

    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(int ps) {
        // Selection changes the send-button state, so the same enable rule used in the text
        // watcher is applied here.
        adapter.select(ps);
        if (etFeedback.getText().toString().length() > 0 && adapter != null && adapter.getSelectedPos() != -1) {
          feedbackSend.setImageResource(R.mipmap.img_feekback_commit);
        } else {
          feedbackSend.setImageResource(R.mipmap.img_feekback_uncommit);
        }
      }
    });
  }

  private void initView() {
    PackageInfo packageInfo = null;
    PackageManager pm = getPackageManager();

    try {
      packageInfo = pm.getPackageInfo(getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    Device = SystemUtls.getDeviceModel();
    System = SystemUtls.getOsVersion();
    Version = packageInfo.versionName + "";
    Network = NetTypeUtils.getNetType(this);
    tvFeedbackDevice.setText("设备：" + Device);
    tvFeedbackSystem.setText("系统： "+ System);
    tvFeedbackVersion.setText("北高峰版本：" + Version);
    tvFeedbackNetwork.setText("当前网络： "+ Network);

    //添加文字改变监听
    etFeedback.addTextChangedListener(new TextWatcher() {
      // The counter and icon are refreshed only up to this length.
      private int maxSize = 200; //可输入的最大值
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        int nums = etFeedback.getText().length();
        // For example, at 201 characters the method returns early, so the counter and icon keep
        // their values from 200 characters.
        if(nums > maxSize){
          return;
        }
        if (nums > 0 && adapter != null && adapter.getSelectedPos() != -1) {
          feedbackSend.setImageResource(R.mipmap.img_feekback_commit);
        } else {
          feedbackSend.setImageResource(R.mipmap.img_feekback_uncommit);
        }
        // For example, 45 characters shows "45/200".
        mCountText.setText(nums + "/" + maxSize);

      }

      @Override
      public void afterTextChanged(Editable s) { }
    });

    loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Retry shows the loading state again and repeats the category request.
        loadingLayout.showLoading();
        requestFeedBackData();
      }
    });


    //start 查看config
    tvFeedbackDevice.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // Shows the app config as pretty-printed JSON that includes null fields; when there is no
        // config, no dialog appears.
        ConfigBean appConfig = NewsApplication.getAppConfig();
        if (appConfig != null) {
          String s = JSON.toJSONString(appConfig, SerializerFeature.IgnoreErrorGetter,
              SerializerFeature.PrettyFormat,
              SerializerFeature.WriteMapNullValue,
              SerializerFeature.WriteDateUseDateFormat
          );

          DialogUtils.showDialog(FeedbackActivity.this ,"coinfig",s, (dialog, which) -> dialog.dismiss());
        }
        // Returning true consumes the long press, so no click event follows it.
        return true;
      }
    });
    tvFeedbackVersion.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        //渠道

        String channel = ManifestUtil.getChannel(FeedbackActivity.this);
        // Shows the channel that ManifestUtil reads for this app.
        DialogUtils.showDialog(FeedbackActivity.this ,"channeName", channel, (dialog, which) -> dialog.dismiss());



        return true;
      }
    });
    tvFeedbackNetwork.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        try {
          // The crash log path is the "news" disk cache directory plus "/crash/crash.log". A
          // dialog appears only if that file exists, and any exception is swallowed silently.
          File files = DiskUtils.getDiskCacheDir(NewsApplication.getAppContext(), "news");
          String mWorkingPath = files.getPath() + "/crash/crash.log";
          File file = new File(mWorkingPath);
          if (file.exists()) {
            String s = readByFileReader(mWorkingPath);

            DialogUtils.showDialog(FeedbackActivity.this ,"crashLog",s, (dialog, which) -> dialog.dismiss());
          }
        } catch (Exception e) {

        }
        return true;
      }
    });
    tvFeedbackSystem.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        try {
          // Shows the stored PushActivity and PushIntent values joined by "--".
          DialogUtils.showDialog(FeedbackActivity.this ,"Push", KVUtils.get().getString("PushActivity")+"--"+KVUtils.get().getString("PushIntent"), (dialog, which) -> dialog.dismiss());

        } catch (Exception e) {

        }
        return true;
      }
    });
    //end 查看config
  }



  /**
   * Reads the whole file, joining lines with no separators between them, and returns null on an
   * IOException.
   */
  public static String readByFileReader(String fileName) {
    try {
      StringBuilder sb = new StringBuilder();
      String line;
      BufferedReader bufferedReader = new BufferedReader(new FileReader(fileName));
      while ((line = bufferedReader.readLine()) != null) {
        sb.append(line);
      }
      bufferedReader.close();
      return sb.toString();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }






  @OnClick({R.id.enter,R.id.go_back_btn, R.id.tv_feedback_history, R.id.tv_feedback_send})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.enter:
        // Opens the community web page from the configured link, or does nothing when the config
        // or its data is missing.
        ConfigBean appConfig = ConfigBeanManager.getInstance().getAppConfig();
        if (appConfig == null || appConfig.getData() == null)return;
        Intent intent = new Intent(this, CommonWebActivity.class);
        intent.putExtra("title", "官方社群");
        intent.putExtra("isAddUser", "0");
        intent.putExtra("url", appConfig.getData().getOfficialAssociationLink());
        startActivity(intent);
        break;

      case R.id.go_back_btn:
        this.finish();
        break;
      case R.id.tv_feedback_history:
        startActivity(new Intent(this, UserSuggestActivity.class));
        break;
      case R.id.tv_feedback_send:
        // Checks run in order. Empty text, no adapter or no selected category return silently,
        // while an empty contact shows a toast.
        String content = etFeedback.getText().toString();
        String mContent = etContact.getText().toString();
        if(content.isEmpty()){
          return;
        }
        if(null == adapter){
          return;
        }
        if(adapter.getSelectedPos() == -1){
          return;
        }
        if (StringUtil.isEmpty(mContent)) {
          Toast.makeText(this, "请填写您的手机或邮箱", Toast.LENGTH_SHORT).show();
          return;
        }
        // The limit is strict: 199 characters pass, but 200 characters trigger the length toast
        // even though the counter accepts 200.
        if (content.length() < 200) {
          checkKeyWord(content);
        } else {
          Toast.makeText(this, "仅支持输入200字以内的内容", Toast.LENGTH_SHORT).show();
        }
        break;
      default:
        break;
    }
  }


  private void checkKeyWord(String content) {

    // Defaults to 0 when there is no config or when its data is null; the NullPointerException
    // from getData is caught for that case.
    int sensitivePlatform;
    try {
      ConfigBean appConfig = NewsApplication.getAppConfig();
      sensitivePlatform = appConfig == null  ? 0 : appConfig.getData().getSensitivePlatform();
      //判断null
    } catch (NullPointerException e)
    {
      sensitivePlatform = 0;
    }

    UserUtils.checkKeyWord(content, sensitivePlatform, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        try {
          String s = response.body();
          if (TextUtils.isEmpty(s)) {
            return;
          }
          JSONObject jsonObject = JSONObject.parseObject(s);
          // Only code "200" with evilFlag "0" goes on to submit. Any other flag gives the
          // non-compliant toast, and other codes or parse errors give the failure toast.
          if ("200".equals(jsonObject.getString("code"))) {
            JSONObject data = jsonObject.getJSONObject("data");
            String evilFlag = data.getString("evilFlag");
            if ("0".equals(evilFlag)) {
              submit();
            } else {
              ToastUtils.show("您提交的内容中包含不合规信息，请重新编辑");
            }
          } else {
            ToastUtils.show("反馈失败，请稍候再试");
          }
        } catch (Exception e) {
          ToastUtils.show("反馈失败，请稍候再试");
        }
      }

      @Override
      public void onError(Response<String> response) {
        super.onError(response);
        ToastUtils.show("反馈失败，请稍候再试");
      }
    });
  }

  private void submit() {
    // Sends the logged-in user's mobile number, or null when there is no user info.
    String userId = NewsApplication.getUser_info() != null ? NewsApplication.getUser_info().getMobile() : null;
    // Uses the selected category's id when the position lies inside the adapter data; otherwise it
    // sends an empty string.
    String suggestId = adapter != null && adapter.getSelectedPos() >= 0 && adapter.getSelectedPos() < adapter.getData().size() ? adapter.getData().get(adapter.getSelectedPos()).getId() : "";
    CztvHttpRequest.submitSuggest(suggestId, Device, etContact.getText().toString(), userId, "1", System, etFeedback.getText().toString(), Version, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        try {
          String s = response.body();
          if (!TextUtils.isEmpty(s)) {
            JSONObject jsonObject = JSONObject.parseObject(s);
            // Status "0" toasts success and closes the screen. "ERR0007" gives the generic failure
            // toast, and any other status shows the server's msg; an empty body does nothing.
            if ("0".equals(jsonObject.getString("status"))) {
              ToastUtils.show("反馈成功");
              FeedbackActivity.this.finish();
            } else {
              if(  TextUtils.equals("ERR0007" ,jsonObject.getString("status"))){
                ToastUtils.show("反馈失败，请稍候再试");
              }else{
                ToastUtils.show(jsonObject.getString("msg"));
              }
            }
          }
        } catch (Exception e) {
        }
      }

      // Network errors here show no toast, unlike the keyword check.
      @Override
      public void onError(Response<String> response) {
        super.onError(response);

      }
    });
  }

  @Override
  public void setSuggestView(ResultMsgItem item) {
    Toast.makeText(this, item.getResultMsg(), Toast.LENGTH_SHORT).show();
    if (item.getResultCode().equals("1")) {
      this.finish();
    }

  }
}
