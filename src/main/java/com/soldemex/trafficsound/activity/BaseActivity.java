/*
 * Supplies the shared lifecycle for the app's screens. Each subclass gives a layout id and an
 * initView step, and onCreate then sets the content, binds views, builds a dependency component
 * from the application's API client, and runs initInject and initView, in that order. Every
 * lifecycle callback also pushes a matching ActivityEvent into a BehaviorSubject, which the
 * RxLifecycle methods turn into transformers that end Rx streams at a chosen event. The activity
 * is added to EventBusManager on create and removed on destroy, when OkHttpUtils requests tagged
 * with it are also cancelled.
 */
package com.soldemex.trafficsound.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.soldemex.trafficsound.AppContext;
import com.soldemex.trafficsound.EventBusManager;
import com.soldemex.trafficsound.component.AppComponent;
import com.soldemex.trafficsound.component.AppComponentBuilder;
import com.soldemex.trafficsound.utils.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;

public abstract class BaseActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent> {

    private Unbinder unbinder;
    private AppComponent appComponent;
    public Context context;
    /**
     * A BehaviorSubject replays the latest event to late subscribers, so a stream bound after
     * onResume still knows the current state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    static final int COLOR_BLUE = Color.argb(0, 3, 145, 255);
    static final int COLOR_NAVY = Color.argb(0, 0, 0, 180);

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * Subclasses return true to be registered with the default EventBus in onCreate and
     * unregistered in onDestroy; the value must stay the same between the two calls or the
     * register and unregister calls won't pair up.
     */
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public LifecycleTransformer bindUntilEvent(ActivityEvent event) {
        return bindUntilActivityEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed before initView so a stream bound there sees CREATE as the current event;
        // bindToLifecycle then ends that stream at DESTROY.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        // activity 加入栈
        EventBusManager.getInstance().addActivity(this);
        context = this;
        setContentView(getLayoutId());
        // Must follow setContentView, because binding looks views up in the content just set.
        unbinder = ButterKnife.bind(this);
        // Built anew for each activity and nulled in onDestroy, so getAppComponent returns null
        // after destroy.
        appComponent = AppComponentBuilder.builder().apiClient(AppContext.getAppContext().getApiClient()).build();

        // initInject runs before initView so anything injected is ready when the views are set up.
        initInject();
        initView(savedInstanceState);

        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    protected void initInject() {
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    // 当有回调信息时执行
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras rather than those
        // that first started the activity.
        setIntent(intent);
        LogUtil.log("onNewIntent");
    }

    @Override
    protected void onDestroy() {

        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // DESTROY is emitted before super.onDestroy, so bound streams end while the activity is
        // still intact.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        appComponent = null;
        super.onDestroy();
        EventBusManager.getInstance().removeActivity(this);
        // Cancels OkHttpUtils requests tagged with this activity, so their callbacks don't reach a
        // destroyed screen.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * activity跳转，transition动画
     *
     * @param cls targetActivity
     */
    public void navigateTo(Class<?> cls) {
        navigateTo(cls, null);
    }

    public void navigateTo(Class<?> cls, Intent extras) {
        Intent intent = new Intent(this, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (extras != null)
            intent.putExtras(extras);
        // overridePendingTransition(0, 0) right after the start call suppresses the default switch
        // animation.
        startActivity(intent);
        clearTransition();
    }

    public void navigateForResult(Class<?> clz, int requestCode) {
        navigateForResult(clz, null, requestCode);
    }

    /**
     * The Serializable goes under the key "data"; when it is null, no extra is added.
     */
    public void navigateForResult(Class<?> clz, Serializable data, int requestCode) {
        Intent intent = new Intent(this, clz);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (data != null)
            intent.putExtra("data", data);
        startActivityForResult(intent, requestCode);
        clearTransition();
    }

    public void clearTransition() {
        overridePendingTransition(0, 0);
    }

    /**
     * 替换要显示的fragment
     */
    protected void replaceFragment(int view, Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(view, fragment);
        // commit schedules the transaction, so the new fragment is in place only after it runs.
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly and removes the exit animation, so back always closes this screen.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final Observable<ActivityEvent> lifecycle() {
        // hide exposes the subject only as an Observable, so callers can't push events into it.
        return lifecycleSubject.hide();
    }

    public final <T> LifecycleTransformer<T> bindUntilActivityEvent(ActivityEvent event) {
        // Streams composed with this transformer complete when the given event is emitted.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleSubject.onNext(ActivityEvent.STOP);
    }
}
