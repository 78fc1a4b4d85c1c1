/*
 * Shows the user's invite code, invite count, a QR code and a paged list of invited users, and
 * lets the user copy or share the code and save an invite card image. onCreate binds views and
 * builds the list with a header row that holds the code, count, QR and share views. It then fires
 * two network requests whose callbacks fill that header and the list. The field page is shared
 * between the load-more listener, which advances it before requesting, and the list request's
 * error callback, which steps it back. The saved card reuses the QR bitmap and the bean from the
 * invitation request, so saving is refused until that bitmap exists.
 */
package com.fenmevik.chinabluenews.invite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.huaweiscan.QRCodeParseUtils;
import com.fenmevik.chinabluenews.oldstruct.adapter.InviteDetailsAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.WrapAdapter;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.userlibrary.UserUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.utils.GsonUtil;
import top.onecity.lxh.framelibrary.photolayout.BGAPhotoPickerUtil;

public class InviteFriendActivity extends BaseActivity  {

    @BindView(R.id.tv_save_image)
    TextView tv_save_image;

    @BindView(R.id.smartRefreshLayoutId)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.go_back_btn)
    ImageView goBackBtn;
    @BindView(com.tencent.tmfmini.sdk.R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.rv_invite)
    RecyclerView rv_invite;



    /**
     * Set in initView from the separately inflated header view, not by the binder, so these stay
     * null until initView runs.
     */
    TextView tv_copy;
    TextView tv_invite_code;
    ImageView qrImageView;
    ImageView iv_share;
    TextView tv_Invite_peopel;

    private InviteDetailsAdapter adapter;
    private List<InviteDetailsBean.DataBean> beanList;

    private InvitationAndTotalBean invitationAndTotalBean;


    /**
     * Wraps adapter so the header occupies position 0, which offsets every list row by one
     * position in the wrapper.
     */
    WrapAdapter<RecyclerView.Adapter> mWrapAdapter;

    /**
     * Built only after a successful invitation request; the save-image click checks it for null.
     */
    private Bitmap bitmapEWM = null;



    /**
     * One-based page index sent with each list request; limit is the page size and also the
     * threshold for detecting the last page.
     */
    private int page = 1;
    private int limit = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        ButterKnife.bind(this);
        tvTitle.setText("邀请好友");
        tv_save_image.setVisibility(View.VISIBLE);

        // initView must come first because both request callbacks write into the header views and
        // the refresh layout that it prepares.
        initView();
        getInvitationAndTotal();
        queryMyInvitationList();
    }



    /**
     * 初始化view
     */
    private void initView(){

        // Pull-down refresh is off, so only load-more fetches pages: the first load asks for page
        // 1, and the first scroll to the bottom bumps page to 2 before requesting.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            queryMyInvitationList();
        });


        beanList =  new ArrayList<>();
        rv_invite.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InviteDetailsAdapter(this,beanList);
        mWrapAdapter = new WrapAdapter<RecyclerView.Adapter>(adapter);
        // The header is inflated without a parent, then registered on the wrapper before the
        // wrapper is set as the adapter.
        View headerView =  LayoutInflater.from(this).inflate(R.layout.item_invite_friend_headerview,null);

       tv_invite_code = headerView.findViewById(R.id.tv_invite_code);
       tv_copy =  headerView.findViewById(R.id.tv_copy);
       qrImageView = headerView.findViewById(R.id.qrcode_imgId);
       iv_share =  headerView.findViewById(R.id.iv_share);
       tv_Invite_peopel = headerView.findViewById(R.id.tv_Invite_peopel);

       mWrapAdapter.addHeaderView(headerView);
       rv_invite.setAdapter(mWrapAdapter);


       iv_share.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               ShareUtils   shareUtils = new ShareUtils(InviteFriendActivity.this,getSupportFragmentManager());
                    // The shared link ends with the current user's id.
                    String url = "http://wap.invite-app.example/invitation/link/f_uid/"+ NewsApplication.getUser_info().getUserId();
               shareUtils.showShare(url, "北高峰 邀您去下载", "北高峰 邀您去下载", null, "我的邀请码");
           }
       });

       tv_invite_code.setOnLongClickListener(new View.OnLongClickListener() {
           @Override
           public boolean onLongClick(View v) {
               ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
               ClipData clip = ClipData.newPlainText("Label", tv_invite_code.getText().toString());
               clipboard.setPrimaryClip(clip);
               ToastUtils.show("复制成功");
               // Returning false reports the long click as not consumed.
               return false;
           }
       });

    }

    private void getInvitationAndTotal(){
        // On code "200" this fills the count and code, then builds the QR; any other code shows
        // zero invites and an error text in place of the code.
        UserUtils.getInvitationAndTotal(NewsApplication.getUser_info().getSessionId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                invitationAndTotalBean = GsonUtil.gson().fromJson(data,InvitationAndTotalBean.class);
                if (invitationAndTotalBean.getCode().equals("200")){
                    tv_Invite_peopel.setText("已成功邀请"+invitationAndTotalBean.getData().getUserCount()+"人");
                    tv_invite_code.setText(invitationAndTotalBean.getData().getInvitationCode());


                    // Default link built from the package name; it is replaced by the configured
                    // download path when the app config has a non-empty one.
                    String url = "https://a.app.qq.com/o/simple.jsp?pkgname="+getPackageName();

                    ConfigBean bean = ConfigBeanManager.getInstance().getAppConfig();
                    if (bean!=null && bean.getData()!=null){
                        String temp = bean.getData().getPathWapDownload();
                        if (!TextUtils.isEmpty(temp)){
                            url =temp;
                        }
                    }

                    // Picks the separator so the code becomes a query parameter: "a/b?x=1" gives
                    // "a/b?x=1&code=ABC", while "a/b" gives "a/b?code=ABC".
                    if (url.contains("?")){
                        url = url +"&";
                    }else {
                        url = url +"?";
                    }

                    // Encodes the link plus the code text just set on tv_invite_code, sized to the
                    // image view's current width and height.
                    bitmapEWM = QRCodeParseUtils.createQRCodeByHuaWei(url+"code="+tv_invite_code.getText().toString() ,qrImageView.getWidth(),qrImageView.getHeight());
                    if (bitmapEWM!=null){
                        qrImageView.setImageBitmap(bitmapEWM);
                    }

                }else {
                    tv_Invite_peopel.setText("已成功邀请0人");
                    tv_invite_code.setText("网络异常，请重启APP");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                tv_invite_code.setText("网络异常，请重启APP");
            }
        });
    }


    /**
     * 邀请好友列表
     */
    private void queryMyInvitationList(){
        UserUtils.queryMyInvitationList(page, limit, NewsApplication.getUser_info().getSessionId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                // Both calls are made so that whichever indicator is running gets stopped.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                InviteDetailsBean bean = GsonUtil.gson().fromJson(data,InviteDetailsBean.class);

                // Appends the page, then passes the count before the append as the start: with 20
                // rows loaded and 20 new ones, the count is 40 and the start is 20.
                if (bean.getCode().equals("200") && bean.getData()!=null){
                    adapter.addAll(bean.getData());
                    notifyDataSetChanged( page != 1,adapter.getItemCount()-bean.getData().size());
                    // A short page, such as 7 rows against a limit of 20, marks the end and stops
                    // further load-more.
                    if (bean.getData().size()<limit){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                refreshLayout.finishLoadMore(false);
                // Undoes the load-more increment so the next attempt asks for the same page; page
                // 1 is never decremented.
                if (page > 1) {
                    page--;
                }
            }
        });
    }


    @OnClick({R.id.go_back_btn,R.id.tv_save_image})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.go_back_btn:
                finish();
                break;
            case R.id.tv_save_image:
                if (bitmapEWM == null){
                    ToastUtils.show("请先生成二维码");
                    return;
                }

                // The card layout is inflated off screen, filled with the nickname, QR and code,
                // and then rendered at full screen size.
                View contentView =  LayoutInflater.from(this).inflate(R.layout.layout_inivte_save_bitmap,null,false);
                TextView tv_code = contentView.findViewById(R.id.tv_code);
                TextView tv_name = contentView.findViewById(R.id.tv_name);
                ImageView iv_ewm = contentView.findViewById(R.id.iv_ewm);

                tv_name.setText(NewsApplication.getUser_info().getNickName());
                iv_ewm.setImageBitmap(bitmapEWM);
                tv_code.setText(invitationAndTotalBean.getData().getInvitationCode());

                Bitmap bitmap =  loadBitmapFromView(contentView, NewsApplication.getScreenWidth(), BGAPhotoPickerUtil.getScreenHeight());

                savePic(bitmap);
                break;
        }
    }

    /**
     * Inserts a new MediaStore image entry typed as JPEG and writes the bitmap into it at quality
     * 100. It returns true with a success toast; on any exception it closes the stream if it was
     * opened and returns false with a failure toast.
     */
    public boolean savePic(Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "invite");
        values.put(MediaStore.Images.Media.DESCRIPTION, "invite");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
        OutputStream out = null;
        try {
            out = getContentResolver().openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,out);
            out.close();
            ToastUtils.show("保存成功");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            ToastUtils.show("保存失败");
            return false;
        }
    }

    /**
     * When refresh is true, only the rows inserted from start are notified, shifted past the one
     * header view. Otherwise the whole wrapped
     * list is redrawn.
     */
    public void notifyDataSetChanged(boolean refresh,int start) {
        Log.e("refresh","refresh"+refresh);
        if (refresh) {
            // With start 20 and a count of 40, wrapper positions 21 through 40 are reported, which
            // is 20 rows.
            mWrapAdapter.notifyItemRangeInserted(start + 1, adapter.getItemCount() - start);
        } else {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An unattached view has no size until it is measured and laid out, so it is forced to exactly
     * w by h, placed at the origin, and drawn over white on an ARGB_8888 bitmap of that size.
     */
    private Bitmap  loadBitmapFromView(View view, int w, int h) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bmp;
    }
}
