/*
 * Binds live text-and-image news entries into a RecyclerView and renders each entry's HTML content
 * in an X5 WebView taken from a shared pool. bindData sets the author and a trimmed time, puts a
 * pooled WebView into the row's container, configures it from the constructor's background flag
 * and source string, and loads the content. onViewRecycled hands that WebView back to the pool
 * when the row is recycled. init must run before binding if the WebViews are to get a lifecycle
 * owner. refreshWindow re-binds only the rows currently on screen.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsLiveListItems;
import com.fenmevik.chinabluenews.ui.WebViewLongClickDialogFragment;
import com.fenmevik.chinabluenews.web.LiveRecycleViewWebViewPool;
import com.fenmevik.chinabluenews.web.x5.HtmlX5WebView;
import com.tencent.smtt.sdk.WebView;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;

/**
 *
 * 类描述  图文直播列表
 */
public class ImageLiveListAdapter extends BaseRecycleQuickAdapter<NewsLiveListItems.DataBean.LiveNewsListBean> {

    /**
     * Background flag passed to each WebView's setIsCustomIsProhibit, except when mSource selects
     * the dialog-fragment case in bindData.
     */
    boolean mIsHasBg;
    /**
     * Source string handed to every WebView through setMSource; the value
     * "ImageLiveListDialogFragment" also forces the prohibit flag to false.
     */
    String mSource;

    public ImageLiveListAdapter(Context context, List<NewsLiveListItems.DataBean.LiveNewsListBean> list,boolean isHasBg,String source) {
        super(context, list);
        mContext = context;
        mIsHasBg=isHasBg;
        mSource=source;
    }

    public void addMoreData(List<NewsLiveListItems.DataBean.LiveNewsListBean> list) {
        addAll(list);
    }
    //WebView缓存池
    LiveRecycleViewWebViewPool webViewPool=new LiveRecycleViewWebViewPool();
    /**
     * Set only by init, and only when the context is a LifecycleOwner; while it is null, bindData
     * binds no lifecycle to the WebViews.
     */
    Context mLifeContext;
    public void init(Context context){
        if (context instanceof LifecycleOwner){
            mLifeContext=context;
        }
    }
    @Override
    public void bindData(RecyclerViewHolder holder, int position, NewsLiveListItems.DataBean.LiveNewsListBean item) {
        // Dispatches on the layout chosen by getItemViewType; the top-item case has no break, so
        // it falls through and also gets the shared author, time and WebView binding.
        switch (holder.getCurLayoutId()) {
            case R.layout.image_live_top_item:
                // Characters 5 to 9 of a "yyyy-MM-dd HH:mm:ss" time are the "MM-dd" part, which is
                // shown as the day label.
                String day = (item.getCreateTime().substring(5, 10));
                holder.setText(R.id.tv_day, day);
            case R.layout.image_live_item:
                String createTime = item.getCreateTime();
                //去掉秒
                if (!TextUtils.isEmpty(createTime)&&createTime.contains(":")&&createTime.split(":").length==3){
                  // Only a time with exactly two colons is cut, so "yyyy-MM-dd HH:mm:ss" becomes
                  // "yyyy-MM-dd HH:mm"; a time already without seconds is left as it is.
                  createTime=createTime.substring(0,createTime.lastIndexOf(":"));
                }
                holder.setText(R.id.image_live_name, item.getAuthor())
                        .setText(R.id.image_live_info, createTime);
                // Each bind takes a WebView from the pool; the one this row held before was
                // returned to the pool in onViewRecycled.
                HtmlX5WebView webView=webViewPool.getWebView(mContext);
                FrameLayout web_container = (FrameLayout) holder.getView(R.id.web_container);
              //给WebView绑定生命周期
                if (mLifeContext!=null&&mLifeContext instanceof LifecycleOwner){
                    webView. setLifecycleOwner((LifecycleOwner) mLifeContext);

                }
                if(webView.getX5WebViewExtension() !=null) {
                    webView.getX5WebViewExtension().setVerticalScrollBarEnabled(false);
                }
                // If the pooled view is not already in this container, the container is emptied
                // first so it holds a single WebView, which onViewRecycled later finds as child 0.
                if (web_container.indexOfChild(webView)==-1){
                    web_container.removeAllViews();
                    web_container.addView(webView,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

                }
                // The dialog-fragment source always turns the prohibit flag off; every other
                // source uses the background flag from the constructor.
                if (TextUtils.equals(mSource,"ImageLiveListDialogFragment")){
                    webView.setIsCustomIsProhibit(false);
                }else{
                    webView.setIsCustomIsProhibit(mIsHasBg);
                }
                webView.setMSource(mSource);
                webView.loadContent(item.getNewsContent());

                // A tap reads the WebView's hit-test result. For an image, an image link or an
                // image inside a link, the URL from getExtra is passed to a dialog fragment opened
                // through the ARouter route. Other taps, or a null result, do nothing.
                webView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebView.HitTestResult result = webView.getHitTestResult();
                        Log.i("张三", "result=" + result);
                        if (null == result)
                            return;
                        int type = result.getType();
                        if (type == WebView.HitTestResult.IMAGE_TYPE ||
                                type == WebView.HitTestResult.IMAGE_ANCHOR_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                            //弹出对话框
                            AppCompatActivity activity = ViewUtils.findAppCompatActivity(mContext);
                            WebViewLongClickDialogFragment webViewLongClickDialogFragment = (WebViewLongClickDialogFragment) ARouter.getInstance().build("/common/webview_long_click_dialogfragment").withString("url", result.getExtra()).navigation();
                            webViewLongClickDialogFragment.show(activity.getSupportFragmentManager(), "WEBVIEW_LONG_CLICK");
                        }
                    }
                });



                break;
        }


    }

    @Override
    public void onViewRecycled(RecyclerViewHolder holder) {
        // Returns the row's WebView to the pool so a later bindData can reuse it; only the
        // container's first child is checked, which matches the single view that bindData places
        // there.
        super.onViewRecycled(holder);
        FrameLayout web_container = (FrameLayout) holder.getView(R.id.web_container);
        if (web_container!=null&&web_container.getChildCount()>0){
            if ( web_container.getChildAt(0) instanceof HtmlX5WebView){
                webViewPool.onViewRecycled((HtmlX5WebView) web_container.getChildAt(0));
            }
        }
    }

    /**
     * 刷新当前可见的所有Item
     *
     * @param recyclerView
     */
    public void refreshWindow(RecyclerView recyclerView) {
        // A catch-all wraps the refresh so that any failure while refreshing never reaches the
        // caller.
        try {
            if (recyclerView.getLayoutManager() == null) {
                return;
            }
            // Only LinearLayoutManager provides the visible-position queries used below, so any
            // other layout manager returns without refreshing.
            if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager))
                return;
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            //第一个可见的Item的position
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            //最后一个可见的Item的position
            int lastItem = layoutManager.findLastVisibleItemPosition();
            // The range is inclusive: with first 3 and last 5, positions 3, 4 and 5 are re-bound,
            // each only if its view is currently laid out.
            for (int i = firstVisibleItem; i < lastItem + 1; i++) {
                View view = layoutManager.findViewByPosition(i);
                if (view != null) {
                    notifyItemChanged(i);
                }
            }
        } catch (Exception e) {
            //不管什么错误 都不管 至少不要 crash
        }
    }

    /**
     * Every entry uses the plain item layout, so bindData enters through the image_live_item case.
     */
    @Override
    protected int getItemViewType(int position, NewsLiveListItems.DataBean.LiveNewsListBean item) {

        return R.layout.image_live_item;

    }


}
