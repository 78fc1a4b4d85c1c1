/*
 * Shows incoming push messages as a banner activity that slides in at the top, starting with the
 * model from the "data" extra, with later pushes added through onNewIntent and addData. While
 * collapsed, one row is shown and MyHandler closes the banner after cancelTime unless a touch
 * inside it keeps resetting the timer. Tapping a row's "more" child expands the banner, moving the
 * older messages kept in the adapter's temp list into a footer list and stopping the timer.
 * Closing always goes through the swipe consumer, whose opened callback calls finish. Touches
 * below a collapsed banner are passed on to NewsApplication.getPushUseTopActivity() or one of its
 * named dialog fragments.
 */
package com.fenmevik.chinabluenews.push;

import android.animation.Animator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.consumer.TranslucentSlidingConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.oldstruct.model.PushModel;
import com.fenmevik.chinabluenews.personid.PersonalPlayAudioUtils;
import com.fenmevik.chinabluenews.push.adapter.TopPushAdapter;
import com.fenmevik.chinabluenews.push.adapter.TopPushFootAdapter;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.ui.recycleviewItemAnimator.SlideItemAnimator;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

//前台TOP推送
public class ForegroundTopPushDialogActivity extends BaseActivity {
    @BindView(R.id.rootId)
    ViewGroup rootView;
    @BindView(R.id.recycleviewId)
    RecyclerView recyclerView;
    @BindView(R.id.close_itemId)
    View closeItemView;

    TopPushAdapter topPushAdapter;//折叠 适配头
    TopPushFootAdapter footAdapter;//折叠 适配尾

    /**
     * First message shown; read from the intent extras in onCreate when still null after ARouter
     * injection.
     */
    PushModel mPushModel;
    /**
     * Delay in milliseconds before a collapsed banner closes itself; startTimer resends the close
     * message with this delay.
     */
    private long cancelTime=5*1000;//消失时间
    private static final int MSG_CLOSE_DIALOG = 777;
    /**
     * Created in onCreate, so startTimer and cancelTimer do nothing before then.
     */
    private MyHandler myHandler;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each later push delivered to this running instance arrives here and joins the banner
        // instead of starting a new screen.
        PushModel pushModel = (PushModel) intent.getSerializableExtra("data");
        addData(pushModel);
    }

    /**
     * Returns early when the activity is destroyed, the adapter or list is not built yet, or the
     * model is null.
     */
    public void addData(PushModel mPushModel) {

        if (isDestroyed()||topPushAdapter == null || recyclerView == null||mPushModel==null) {
            return;
        }
        if (consumer != null && consumer.getDragState() == 2) {
            consumer.smoothClose();
        }
        // Reapplies the 360 design size; the third argument makes it measure width in portrait and
        // height in landscape, undoing the width-based value set by the getResources override.
        if(getResources()!=null&&getResources().getDisplayMetrics()!=null){
            boolean isPortrait = getResources().getDisplayMetrics().widthPixels < getResources().getDisplayMetrics().heightPixels;
            AutoSizeCompat.autoConvertDensity(super.getResources(), 360, isPortrait);
        }

        // Expanded: the new item goes to the top of the main list. Collapsed: it is pushed to the
        // front of the temp list and replaces row 0, so the banner shows the newest message while
        // the temp list keeps all of them for a later expand. Example: showing A with temp list
        // [A], B arrives, temp list becomes [B, A] and the row shows B.
        if (topPushAdapter.isExpand()){
            topPushAdapter.addData(0,mPushModel);
        }else {
            topPushAdapter.getTempList().add(0,mPushModel);
            topPushAdapter.setData(0,mPushModel);
        }

        // Each new push while collapsed gives the banner a fresh 5 second window.
        if (!topPushAdapter.isExpand()){
            startTimer();
        }

    }

    @Override
    protected void setTheme() {

    }

    /**
     * On the main thread every call reapplies density, using design width 750 when AutoSizeConfig
     * reports a wider than tall screen and 360 otherwise, always based on width; calls from other
     * threads return the resources unchanged.
     */
    @Override
    public Resources getResources() {
        // 修改 Density
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            boolean isLandscape = AutoSizeConfig.getInstance().getScreenWidth() > AutoSizeConfig.getInstance().getScreenHeight();
            AutoSizeCompat.autoConvertDensity(super.getResources(), isLandscape ? 750 : 360, true);
        }
        return super.getResources();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isPortrait = getResources().getDisplayMetrics().widthPixels < getResources().getDisplayMetrics().heightPixels;
        AutoSizeCompat.autoConvertDensity(super.getResources(), 360, isPortrait);
        setContentView(R.layout.activity_foreground_top_push);
        Utils.setGrayModel(this);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        myHandler = new MyHandler(this);

        if (mPushModel== null) {
            mPushModel=(PushModel) getIntent().getExtras().getSerializable("data");
        }

        // Order matters: initView needs the bound rootView, and initViewListener dereferences both
        // adapters that loadView creates.
        initView();
        loadView();

        initViewListener();


    }

    private void initView() {
        // 横屏时调整底部间距
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // In landscape the banner is given a 60dp bottom margin.
            params.bottomMargin = DisplayUtil.dip2px(this,60);
            rootView.setLayoutParams(params);
        }

        // Hidden until the first layout pass, so the slide-in animation and the auto-close timer
        // start only once the view is laid out.
        rootView.setVisibility(View.GONE);
        rootView.post(() -> {
            rootView.setVisibility(View.VISIBLE);
            Animation mLocationAnimation = AnimationUtils.loadAnimation(ForegroundTopPushDialogActivity.this, R.anim.anim_top_in);
            rootView.startAnimation(mLocationAnimation);

            startTimer();
        });

        // Only the bottom direction is enabled; finishing happens only when a swipe fully opens,
        // so both user swipes and the programmatic open in onBackPressed and onClick animate the
        // banner out before it closes.
        consumer = SmartSwipe.wrap(rootView)
                .addConsumer(new TranslucentSlidingConsumer())//上下左右
                .enableBottom();

        consumer.addListener(new SimpleSwipeListener() {
            @Override
            public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                super.onSwipeOpened(wrapper, consumer, direction);
                finish();
            }


        });

    }

    SwipeConsumer consumer;

    /**
     * The footer adapter starts empty and is only attached to the footer RecyclerView when the
     * banner expands.
     */
    private void loadView() {
        footAdapter = new TopPushFootAdapter(R.layout.item_top_push, new ArrayList<PushModel>());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // No item animator while collapsed, so replacing row 0 in addData does not animate.
        recyclerView.setItemAnimator(null);
        topPushAdapter = new TopPushAdapter(R.layout.item_top_push, new ArrayList<PushModel>());
        recyclerView.setAdapter(topPushAdapter);
        topPushAdapter.addData(mPushModel);

        // Resets the temp list to just the first message, matching the single visible row.
        topPushAdapter.getTempList().clear();
        topPushAdapter.getTempList().add(0, mPushModel);


        // The footer view is added only once.
        if (topPushAdapter.getFooterLayoutCount() == 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_foot_foreground_top_push, null);
            topPushAdapter.addFooterView(view);
        }
    }

    private void initViewListener() {
        topPushAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handlerItemClick(adapter, view, position);
            }
        });

        topPushAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_top_push_moreId) {
                    // The timer stops because an expanded banner never closes by itself.
                    cancelTimer();
                    view.setVisibility(View.GONE);
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setItemAnimator(new SlideItemAnimator());
                    // With one message or fewer there is nothing to expand: the button stays
                    // hidden but the expand flag is unchanged, so the next touch up restarts the
                    // timer.
                    if (footAdapter == null || topPushAdapter == null || topPushAdapter.getTempList().size() <= 1) {
                        return;
                    }

                    RecyclerView  footRecyclerView = (RecyclerView) topPushAdapter.getFooterLayout().findViewById(R.id.top_push_foot_recycleviewId);
                    footRecyclerView.setItemAnimator(new SlideItemAnimator());
                    footRecyclerView.setLayoutManager(new LinearLayoutManager(ForegroundTopPushDialogActivity.this));

                    // The first entry is already the visible top row, so only the rest go to the
                    // footer. Example: temp list [C, B, A] leaves C on top and B, A in the footer.
                    topPushAdapter.getTempList().remove(0);
                    topPushAdapter.setExpand(true);//展开

                    footRecyclerView.setAdapter(footAdapter);
                    footAdapter.setNewData(topPushAdapter.getTempList());
                    footRecyclerView.setVisibility(View.VISIBLE);

                    // Animates the height of the main list to fit the expanded content.
                    Animator animator = ViewHolderAnimator.ofItemViewHeight(recyclerView);
                    if (animator != null) {
                        animator.start();
                    }

                    closeItemView.post(() -> {
                        if (closeItemView == null|| isDestroyed()) {return;}
                        closeItemView.setVisibility(View.VISIBLE);
                    });

                }
            }
        });

        footAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handlerItemClick(adapter, view, position);
            }
        });

    }

    /**
     * from records which list was clicked: 0 for the top adapter, 1 for the footer adapter.
     */
    private void handlerItemClick(BaseQuickAdapter adapter, View view, int position) {
        PushModel itemData;
        int from = 0;
        if (adapter instanceof TopPushAdapter) {
            itemData = topPushAdapter.getItem(position);
            from = 0;
        } else {
            itemData = footAdapter.getItem(position);
            from = 1;
        }

        // Without linked content the toast is shown and the banner stays open with the item kept.
        if (itemData.getLinked_to() == null) {
            ToastUtils.show("数据异常",this);
            return;
        }

        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean gcb = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
        String newType = itemData.getLinked_to().getNewsType();
        String subType = itemData.getLinked_to().getSubType();
        String pubid = itemData.getLinked_to().getPub_id();
        String tvId = itemData.getLinked_to().getTvChannelId();
        String title = itemData.getLinked_to().getTitle();
        String vid = itemData.getLinked_to().getVid();
        String mode=itemData.getLinked_to().getMode();

        gcb.setNewsType(newType);
        gcb.setPubId(pubid);
        // The pub id is also used as the detail URL.
        gcb.setNewsDetailUrl(pubid);
        gcb.setSubType(subType);

        // Mode "3" marks the content as VIP ("1"); any other mode gives "0".
        gcb.setIsVip("3".equals(mode)?"1":"0");

        //栏目频道id
        if (!TextUtils.isEmpty(tvId)) {
            gcb.setTvChannelId(tvId);
        }
        // The host activity is forced to portrait before the news screen opens from it.
        if (NewsApplication.getPushUseTopActivity()!=null&&NewsApplication.getPushUseTopActivity() instanceof BaseActivity){
            NewsApplication.getPushUseTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//打开始终为竖屏
        }

        // The report pairs the clicked push's message id and title with the clicked item's pub
        // id.
        if (itemData!=null){
            //点击上报
            Gsutil.getInstance().reportClickPush(itemData.getMsgId(),pubid,null,null,itemData.getTitle());
        }


        // The news screen is started from the host activity, with "2" as the source argument.
        StartNewsActivityUtils.StartNewsActivity(NewsApplication.getPushUseTopActivity(), gcb,"2");

        int topSize = topPushAdapter.getData().size();
        int footSize = footAdapter.getData().size();

        // A top row clicked while collapsed always closes the banner. When expanded, the banner
        // closes only if the clicked item was the last one across both lists; otherwise just that
        // row is removed. Example: top 1 plus footer 2 gives 3, so a footer click removes its row
        // and 2 remain.
        if (from == 0) {
            if (topPushAdapter.isExpand()) {
                if (topSize + footSize == 1) {
                    finish();
                } else {
                    topPushAdapter.remove(position);
                }
            } else {
                finish();
            }
        } else {
            if (topSize + footSize == 1) {
                finish();
            } else {
                footAdapter.remove(position);
            }
        }
    }

    /**
     * Holds the activity weakly so a pending close message does not keep it alive. The close
     * message only acts when the banner is still collapsed, and it closes through onBackPressed so
     * the swipe-out animation runs.
     */
    private static class MyHandler extends Handler {
        WeakReference<ForegroundTopPushDialogActivity> weakReference;

        public MyHandler(ForegroundTopPushDialogActivity activity) {
            weakReference = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CLOSE_DIALOG:
                    if (weakReference.get()!=null&&weakReference.get().topPushAdapter!=null&&!weakReference.get().topPushAdapter.isExpand()){
                        weakReference.get().onBackPressed();
                    }

                    break;
            }
        }
    }

    /**
     * Sets a touch listener on the content view that, while the back stack is not empty, passes
     * events to the root view of the fragment found by that id, and reports them as unhandled
     * otherwise.
     */
    public class TouchEventTransferHelper {
        private AppCompatActivity mActivity;
        private ViewGroup mRootView;

        public TouchEventTransferHelper(AppCompatActivity activity) {
            mActivity = activity;
            mRootView = activity.findViewById(android.R.id.content);
        }

        public void transferTouchEventsToPreviousPage() {
            // 给根视图设置一个OnTouchListener
            mRootView.setOnTouchListener((v, event) -> {
                // 获取前一个Fragment
                if (mActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    Fragment previousFragment = mActivity.getSupportFragmentManager().findFragmentById(com.galrimex.data.R.id.content);
                    if (previousFragment != null) {
                        // 将触摸事件传递给前一个Fragment的根视图
                        return previousFragment.getView().dispatchTouchEvent(event);
                    }
                }
                return false;
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        //H5游戏存在弹窗，控制全局展开后，click不到弹窗问题
        if (isDestroyed() || topPushAdapter == null||rootView==null) {
            return super.dispatchTouchEvent(ev);
        }

        // Only a collapsed banner passes touches through; an expanded one uses normal dispatch.
        if (!topPushAdapter.isExpand()) {
            // A touch below the banner's bottom edge goes to the host activity's screen. If the
            // host has back stack entries, the dialog fragment tagged "H5GuessDialogFragment", or
            // else "SignMonthConfirmDialogFragment", gets the event and its result is returned. In
            // every other case the host activity gets a copy, and dispatch also continues here.
            if(ev.getY()>rootView.getBottom()){

                AppCompatActivity appCompatActivity = NewsApplication.getPushUseTopActivity();
                if (appCompatActivity != null){
                    FragmentManager childFragmentManager = appCompatActivity.getSupportFragmentManager();
                    //后台栈信息大于0
                    if (childFragmentManager.getBackStackEntryCount() > 0){
                        Fragment mFragment = childFragmentManager.findFragmentByTag("H5GuessDialogFragment");
                        if (mFragment ==null){
                            mFragment = childFragmentManager.findFragmentByTag("SignMonthConfirmDialogFragment");
                        }

                        if (mFragment != null && mFragment.isAdded() && mFragment.getView() != null){
                            //传递 Touch 事件
                            return mFragment.getView().dispatchTouchEvent(ev);
                        }else {
                           appCompatActivity.dispatchTouchEvent(ev);
                        }
                    }else {
                        //传递Top Activity
                        appCompatActivity.dispatchTouchEvent(ev);
                    }

                }
            }else{
                // A finger held on the banner stops the countdown; lifting or cancelling restarts
                // the full delay.
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        cancelTimer();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        startTimer();
                        break;
                }
                return super.dispatchTouchEvent(ev);
            }
        }

        return super.dispatchTouchEvent(ev);

    }

    @Override
    public void initSwipeBackFinish() {

    }

    /**
     * Back press, the auto-close message and rotation all close through the swipe animation when
     * the consumer exists.
     */
    @Override
    public void onBackPressed() {
        if (consumer != null) {
            consumer.open(true, 8);
        } else {
            super.onBackPressed();
        }

    }

    @OnClick({R.id.close_itemId,R.id.activity_outside_viewId})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_itemId:
                if (consumer != null) {
                    consumer.open(true, 8);
                } else {
                    super.finish();
                }
                break;
            // Outside taps only act when expanded; while collapsed they are handled by
            // dispatchTouchEvent.
            case R.id.activity_outside_viewId:
                //activity以外的区域 收缩
                if (topPushAdapter!=null&&topPushAdapter.isExpand()) {
                    this.onBackPressed();
                }

                break;
        }
    }

    /**
     * 取消
     */
    private void cancelTimer() {
        if (myHandler != null) {
            myHandler.removeMessages(MSG_CLOSE_DIALOG);
        }
    }

    /**
     * 开启，多次调用 重计
     */
    private void startTimer() {
        if (myHandler != null) {
            myHandler.removeMessages(MSG_CLOSE_DIALOG);
            myHandler.sendEmptyMessageDelayed(MSG_CLOSE_DIALOG,cancelTime);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.onBackPressed();//屏幕旋转 直接关闭
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending close message so it cannot fire after destruction.
        cancelTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(getResources()!=null&&getResources().getDisplayMetrics()!=null){
            boolean isPortrait = getResources().getDisplayMetrics().widthPixels < getResources().getDisplayMetrics().heightPixels;
            AutoSizeCompat.autoConvertDensity(super.getResources(), 360, isPortrait);
        }
        // Pauses audio played by PersonalPlayAudioUtils each time the banner comes to the front.
        PersonalPlayAudioUtils.getInstance().doPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // An expanded banner stays alive when the activity stops.
        if (topPushAdapter != null && !topPushAdapter.isExpand()) {
            finish();//应用切隐藏 直接关闭
        }
    }


}
