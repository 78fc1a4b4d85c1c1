/*
 * Inflates each subclass's layout, binds its views and then hands off to initViewsAndData. Each
 * lifecycle callback also pushes the matching FragmentEvent into a BehaviorSubject. lifecycle,
 * bindUntilEvent and bindToLifecycle expose that subject so Rx streams can end with the fragment.
 * openActivity starts screens using the context stored at attach time.
 */
package com.soldemex.trafficsound.frag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.soldemex.trafficsound.delegate.FragmentDelegate;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements LifecycleProvider {

    /**
     * Set in onAttach, so it is null before the fragment is attached. Subclasses and openActivity
     * use it.
     */
    public Context context;
    /**
     * Replays the latest lifecycle event to new subscribers, so a stream bound late still sees the
     * current state.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    private Unbinder unbinder;
    protected LayoutInflater inflater;
    protected Bundle savedState;
    private View rootView;
    private FragmentDelegate delegate;

    /**
     * Created lazily on first call and dropped in onDestroy, so a call after destroy makes a new
     * one.
     */
    protected FragmentDelegate getDelegate() {
        if (delegate == null) {
            delegate = new FragmentDelegate(this);
        }

        return delegate;
    }

    @Override
    public final Observable<FragmentEvent> lifecycle() {
        // hide returns a view that cannot push events, so only this class can emit them.
        return lifecycleSubject.hide();
    }

    @Override
    public LifecycleTransformer bindUntilEvent(Object event) {
        // The raw event must be a FragmentEvent, or the cast throws.
        return bindLifecycle((FragmentEvent) event);
    }

    public final <T> LifecycleTransformer<T> bindLifecycle(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final LifecycleTransformer bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBeforeCreate();
        initAfterCreate();
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        if (this.useEventBus()) {
            EventBus.getDefault().register(this);
        }

    }

    protected void initBeforeCreate() {
    }

    protected void initAfterCreate() {
    }


    private boolean useEventBus() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.inflater = inflater;
        this.savedState = savedInstanceState;
        // The layout is inflated without attaching it to the container. Views are bound before
        // initViewsAndData, so subclasses can use their bound fields there.
        rootView = this.inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initViewsAndData(savedInstanceState);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleSubject.onNext(FragmentEvent.STOP);
    }

    @Override
    public void onDestroyView() {
        // Bound fields are set to null here, before super runs, so later code cannot rely on them.
        if (unbinder != Unbinder.EMPTY) unbinder.unbind();
        super.onDestroyView();
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        if (this.useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        delegate = null;
        // Cancels OkHttpUtils requests tagged with this fragment so that none of them outlives it.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    public void openActivity(Class<?> pClass, Intent pIntent) {
        Intent intent = new Intent(context, pClass);
        // setFlags replaces any earlier flags, so it has to run before addFlags or CLEAR_TOP would
        // be lost.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Only the extras of pIntent are copied; its component and flags are ignored.
        if (pIntent != null)
            intent.putExtras(pIntent);
        startActivity(intent);
        disableTransitionAnimation();
    }

    public void disableTransitionAnimation() {
        // Zero for both animations suppresses the transition. getActivity must be non-null, so
        // call this only while the fragment is attached.
        getActivity().overridePendingTransition(0,0);
    }


    protected abstract int getLayoutId();
    protected abstract void initViewsAndData(Bundle savedInstanceState);
}
