/*
 * Builds and drives a right-hand slide-out menu for a host activity from one shared instance. init
 * inflates the menu layout and binds its views. It reads the first two sidebar config entries to
 * decide whether a three-column top channel grid and a two-column channel grid are shown, then
 * starts HTTP requests that fill those grids. The menu opens and closes through an XDrawerLayout
 * and, once created, a swipe consumer. Each open re-runs the data loads, and the menu also shows
 * current weather from a cached bean or from an event-bus update. init must run before any other
 * method, because it sets the drawer layout, binding and loading view that the rest dereference.
 */
package com.fenmevik.chinabluenews.oldstruct.activity.right_slide;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.cityservice.CustomLoadMoreView;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.fenmevik.chinabluenews.ui.CustomDrawerConsumer;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.ui.XDrawerLayout;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.entity.WeatherBean;
import com.zenbefen.android.chinablue.databinding.ActivityMainRightSlideRootBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.SystemNetUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.utils.CompatStatusBarUtils;

/**
 * Held as one process-wide instance, so every field belongs to whichever activity and drawer
 * layout were last passed to init.
 */
public class RightSlideUtils {
    /**
     * Created in setUpRightMenu only when the second sidebar section is enabled, and filled by
     * getData.
     */
    BaseQuickAdapter mSecondAdapter;
    View mRightMenu;
    /**
     * Both section flags start false, so if reading the config throws before they are set, no
     * section is shown and bindData fetches nothing.
     */
    private boolean isExitsTopItem = false;
    private boolean isExitsSecondItem = false;
    BaseActivity mBaseActivity;
    private TextView topNameView;
    private TextView secondNameView;
    /**
     * Adapter for the top grid, built over mFirstChannelData so edits to that list are what it
     * displays.
     */
    private CommonRecyclerAdapter<RightSlideData.DataDTO.BroadcastChannelListDTO> mHeadAdapter;
    private View topItemView;
    /**
     * Passed to the top-data request; the update button sets it to true, and no code here sets it
     * back to false.
     */
    private boolean mNeedNew = false;
    private ActivityMainRightSlideRootBinding _binding;
    private LoadingLayout loadingLayout;
    XDrawerLayout mDrawerLayout;
    /**
     * Written by both the drawer listener and the swipe listener, so it reflects whichever of them
     * reported last.
     */
    private boolean mIsOpen;
    /**
     * Stays null until addDrawerConsumer runs, which is why each method below checks it before
     * use.
     */
    CustomDrawerConsumer mDrawerConsumer;
    private List<RightSlideData.DataDTO.BroadcastChannelListDTO> mFirstChannelData;

    /**
     * Holder idiom: the JVM creates INSTANCE when the holder class is first initialised, which
     * happens on the first getInstance call.
     */
    private static class RightSlideUtilsHolder {
        private static final RightSlideUtils INSTANCE = new RightSlideUtils();
    }

    public static final RightSlideUtils getInstance() {
        return RightSlideUtilsHolder.INSTANCE;
    }

    /**
     * Closes the swipe consumer when one exists, then the drawer layout; mDrawerLayout must
     * already be set by init.
     */
    public void close() {
        if (mDrawerConsumer != null) {
            mDrawerConsumer.close(true);
        }
        mDrawerLayout.closeDrawer(Gravity.RIGHT, true);
    }

    /**
     * With open true, the drawer layout is opened even when no consumer exists; with a consumer,
     * open() also runs, so openDrawer is called twice. With open false, only an existing consumer
     * changes, to a 300dp edge.
     */
    public void setEdgeSize(boolean open) {

        if (mDrawerConsumer != null) {
            if (open) {
                open();
            } else {
                mDrawerConsumer.setEdgeSize(SmartSwipe.dp2px(300, mBaseActivity));
            }

        }
        if (open) {
            mDrawerLayout.openDrawer(Gravity.RIGHT, true);
        }
    }

    public void open() {
        if (mDrawerConsumer != null) {
            mDrawerConsumer.open(true, SwipeConsumer.DIRECTION_RIGHT);
        }
        mDrawerLayout.openDrawer(Gravity.RIGHT, true);
    }

    /**
     * Forwards the handle position to both drawer mechanisms, skipping either one that has not
     * been set up.
     */
    public void setHandlePosition(int handlePosition) {
        if (mDrawerConsumer != null) {
            mDrawerConsumer.setHandlePosition(handlePosition);
        }
        if (mDrawerLayout != null) {
            mDrawerLayout.setHandlePosition(handlePosition);
        }

    }

    /**
     * The order matters here: initRightSlide binds views and sets the section flags before
     * bindData reads those flags to choose which requests to send.
     */
    public void init(BaseActivity pBaseActivity, XDrawerLayout mDrawerLayout) {
        this.mBaseActivity = pBaseActivity;
        this.mDrawerLayout = mDrawerLayout;
        mRightMenu = LayoutInflater.from(pBaseActivity).inflate(R.layout.activity_main_right_slide_root, null);
        initRightSlide(mRightMenu, mBaseActivity);
        bindData();

        XDrawerLayout.setCustomRightEdgeSize(mDrawerLayout, 0.1f);
        mDrawerLayout.addDrawerListener(new XDrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                CompatStatusBarUtils.setStatusTextColor(true, pBaseActivity);
                RightSlideUtils.getInstance().checkData();
                mIsOpen = true;
                AppPlayerManager.getInstance().pause();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Restores light status-bar text; no data or playback is touched on close.
                super.onDrawerClosed(drawerView);
                CompatStatusBarUtils.setStatusTextColor(false, pBaseActivity);
                mIsOpen = false;

            }
        });
    }

    public View getRightMenu() {
        return mRightMenu;
    }

    public boolean isOpen() {
        return mIsOpen;
    }

    /**
     * The early return keeps a second consumer from being wrapped around the same activity.
     */
    private void addDrawerConsumer() {
        if (mDrawerConsumer != null) {
            return;
        }

        SimpleSwipeListener swipeListener = new SimpleSwipeListener() {
            @Override
            public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                super.onSwipeOpened(wrapper, consumer, direction);
                CompatStatusBarUtils.setStatusTextColor(true, mBaseActivity);
                checkData();
                mIsOpen = true;
            }

            @Override
            public void onSwipeClosed(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                super.onSwipeClosed(wrapper, consumer, direction);
                CompatStatusBarUtils.setStatusTextColor(false, mBaseActivity);
                mIsOpen = false;

            }
        };

        mDrawerConsumer = new CustomDrawerConsumer();

        // A scrim colour of 0x80000000 is black at alpha 0x80 (128 of 255), about half opacity.
        mDrawerConsumer.setRightDrawerView(mRightMenu)
                .setScrimColor(0x80000000)
                .setShadowSize(SmartSwipe.dp2px(20, mBaseActivity))
                .addListener(swipeListener)
                .setEdgeSize(SmartSwipe.dp2px(600, mBaseActivity));

        SmartSwipe.wrap(mBaseActivity).addConsumer(mDrawerConsumer).enableRight();
    }


    /**
     * Runs only the requests for sections the config enabled; called once from init and again on
     * each open through checkData.
     */
    public void bindData() {
        if (isExitsTopItem) {
            getRightSlideTopData();
        }
        if (isExitsSecondItem) {
            getData();
        }
    }


    /**
     * Binds the inflated root, configures the loading view, and derives the section flags and
     * titles from config before any adapter is built.
     */
    public void initRightSlide(View view, BaseActivity mBaseActivity) {
        Utils.setGrayModel(view);
        _binding = (ActivityMainRightSlideRootBinding) DataBindingUtil.bind(view);
        this.mBaseActivity = mBaseActivity;
        mFirstChannelData = new ArrayList<>();
        String topName = null;
        String secondName = null;
        loadingLayout = _binding.baseLoadingView;
        loadingLayout.setBackgroundColor(0x00ffffff);
        loadingLayout.setEmptyImage(R.mipmap.no_network);
        // Retry reloads only the second channel grid, because refresh calls getData alone.
        loadingLayout.setOnRetryClickListener(v -> refresh());
        loadingLayout.setErrorImage(R.mipmap.theme_error_default);
        topNameView = _binding.firstChannelTop;
        topItemView = _binding.firstChannelTopItem;
        secondNameView = _binding.firstChannelSecond;
        try {
            // A tap on the second-floor view is forwarded only when a listener has been
            // registered.
            _binding.secondFloor.setVisibility(ConfigBeanManager.getInstance().isOpenSecondFlow() ? View.VISIBLE : View.GONE);
            _binding.secondFloor.setOnClickListener(v -> {
                if (mListener != null) mListener.onSecondFloor();
            });
            List<ConfigBean.DataBean.SidebarBean> sidebar = ConfigBeanManager.getInstance().getAppConfig().getData().getSidebar();
            // first sidebar entry configures the top section, second entry the channel grid
            isExitsTopItem = TextUtils.equals("1", sidebar.get(0).getStatus());
            // If the sidebar has a single entry, get(1) throws here, after the top flag is already
            // set. The top section can then show with a null title, because topName is assigned
            // only after this line.
            isExitsSecondItem = TextUtils.equals("1", sidebar.get(1).getStatus());

            topName = sidebar.get(0).getName();
            secondName = sidebar.get(1).getName();
        } catch (Exception e) {
            //do nothing
        }
        if (isExitsTopItem) {
            topNameView.setText(topName);
            topItemView.setVisibility(View.VISIBLE);
            _binding.firstChannelContentLv.setVisibility(View.VISIBLE);
        } else {
            topItemView.setVisibility(View.GONE);
            _binding.firstChannelContentLv.setVisibility(View.GONE);
        }
        if (isExitsSecondItem) {
            secondNameView.setText(secondName);
            secondNameView.setVisibility(View.VISIBLE);
        } else {
            secondNameView.setVisibility(View.GONE);
        }

        // Must follow the flag assignments, since setUpRightMenu builds adapters only for enabled
        // sections.
        setUpRightMenu(view);


    }


    /**
     * Sets up the grids for enabled sections, shows weather, and wires the top update button.
     */
    private void setUpRightMenu(View view) {
        if (isExitsSecondItem) {
            GridLayoutManager manager = new GridLayoutManager(view.getContext(), 2);
            // Example: a 3dp inset on the inner side of each column gives a 6dp gap between the
            // two columns.
            int space = DisplayUtil.dip2px(_binding.secondChannelContentLv.getContext(), 3);

            _binding.secondChannelContentLv.setLayoutManager(manager);
            _binding.secondChannelContentLv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int childLayoutPosition = parent.getChildLayoutPosition(view);
                    // Even layout positions sit in the left column of a two-span grid; for
                    // example, position 4 is left and position 5 is right.
                    boolean leftColumn = childLayoutPosition % 2 == 0;
                    if (leftColumn) {
                        outRect.right = space;
                    } else {
                        outRect.left = space;
                    }
                }
            });

            (mSecondAdapter = new BaseQuickAdapter<RightSlideData.DataDTO.BroadcastChannelListDTO, BaseViewHolder>(R.layout.right_slide_second_channel_item, new ArrayList<>()) {
                @Override
                protected void convert(BaseViewHolder helper, RightSlideData.DataDTO.BroadcastChannelListDTO item) {
                    ImageView imageView = helper.getView(R.id.iv_left_image);
                    TextView serviceName = helper.getView(R.id.tv_service_name);
                    GlideUtil.loadImage(imageView.getContext(), item.getChannelLogo(), imageView);
                    serviceName.setText(item.getChannelName());
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlUtil.decodeUrl(v.getContext(), item.getLinkUrl());
                        }
                    });
                }
            }).setLoadMoreView(new CustomLoadMoreView());
            // getData calls loadMoreEnd after each successful response, so the footer settles into
            // its end state after one request.
            mSecondAdapter.setEnableLoadMore(true);
            mSecondAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                }
            }, _binding.secondChannelContentLv);

            _binding.secondChannelContentLv.setAdapter(mSecondAdapter);
        }
        if (isExitsTopItem) {
            addHeaderView();
        }
        // Uses the weather already cached by the application when available; otherwise it waits
        // for the first event-bus update.
        if (NewsApplication.getWeatherBean() != null) {

            WeatherBean.WeatherDTO weather = NewsApplication.getWeatherBean().getWeather();
            if (weather != null) {
                _binding.curLocation.setText(weather.getCityname());
                // The label is plain concatenation; for example, "Sunny" with temp "25" gives
                // "Sunny25℃".
                _binding.curLocationWeather.setText(weather.getWeather_gd() + weather.getTemp() + "℃");
                GlideUtil.loadImage(_binding.curLocationWeatherIc.getContext(), weather.getIcon(), _binding.curLocationWeatherIc);
            }
        } else {
            // Observed with the activity as lifecycle owner, so updates follow that activity's
            // lifecycle.
            LiveEventBus.get("cur_location_weather", WeatherBean.class).observe(mBaseActivity, new Observer<WeatherBean>() {
                @Override
                public void onChanged(WeatherBean weatherBean) {
                    if (weatherBean != null) {
                        _binding.curLocation.setText(weatherBean.getWeather().getCityname());
                        _binding.curLocationWeather.setText(weatherBean.getWeather().getWeather_gd() + weatherBean.getWeather().getTemp() + "℃");
                        GlideUtil.loadImage(_binding.curLocationWeatherIc.getContext(), weatherBean.getWeather().getIcon(), _binding.curLocationWeatherIc);
                    }

                }
            });
        }
        // Requests fresh top data, with mNeedNew set to true for this and later requests.
        _binding.firstChannelTopUpdate.setOnClickListener(v -> {
            mNeedNew = true;
            getRightSlideTopData();
        });
    }

    /**
     * Builds the three-column top grid over mFirstChannelData.
     */
    private void addHeaderView() {
        _binding.firstChannelContentLv.setLayoutManager(new GridLayoutManager(_binding.getRoot().getContext(), 3));
        _binding.firstChannelContentLv.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int childLayoutPosition = parent.getChildLayoutPosition(view);
                // Positions 2 and 5 end the first two rows, so they get no right inset; every
                // other cell, including position 8, gets 10dp. Every cell gets a 10dp top inset.
                if (childLayoutPosition == 2 || childLayoutPosition == 5) {
                    outRect.right = DisplayUtil.dip2px(view.getContext(), 0);
                } else {
                    outRect.right = DisplayUtil.dip2px(view.getContext(), 10);
                }
                outRect.top = DisplayUtil.dip2px(view.getContext(), 10);

            }
        });

        _binding.firstChannelContentLv.setAdapter(mHeadAdapter = new CommonRecyclerAdapter<RightSlideData.DataDTO.BroadcastChannelListDTO>(_binding.firstChannelContentLv.getContext(), mFirstChannelData, R.layout.right_slide_first_channel_item) {
            @Override
            public void convert(ViewHolder holder, RightSlideData.DataDTO.BroadcastChannelListDTO domain) {
                ImageView imageView = holder.getView(R.id.iv_service);
                TextView serviceName = holder.getView(R.id.tv_service_name);
                // Entries without a channel id are left unfilled and get no click handler.
                if (domain == null || TextUtils.isEmpty(domain.getChannelId())) {
                    return;
                }
                serviceName.setText(domain.getChannelName());
                GlideUtil.loadCircleImage(imageView.getContext(), domain.getChannelLogo(), imageView, R.drawable.user_pic_login);
                holder.itemView.setOnClickListener(v -> UrlUtil.decodeUrl(mBaseActivity, domain.getLinkUrl()));

            }
        });


    }

    /**
     * Loads the top channels, using mNeedNew as the request's first argument.
     */
    private void getRightSlideTopData() {
        CztvHttpRequest.getRightSlideTopData(mNeedNew, new JsonCallback<RightSlideData>() {
            @Override
            public void onSuccess(Response<RightSlideData> response) {


                try {
                    loadingLayout.showContent();
                    // The list is cleared and the grid notified before the new data is added. If
                    // the body or its list is missing, addAll throws after the clear, and the grid
                    // is left empty.
                    mFirstChannelData.clear();
                    mHeadAdapter.notifyDataSetChanged();
                    mFirstChannelData.addAll(response.body().getData().getBroadcastChannelList());
                    // updateData receives the same list object the adapter was built over.
                    if (mFirstChannelData.size() > 0) {
                        mHeadAdapter.updateData(mFirstChannelData);
                        mHeadAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    //do nothing
                }


            }
        });


    }


    /**
     * When offline, shows the empty state (the no-network image) and sends no request. Otherwise
     * it fetches page "1" of the channel grid.
     */
    public void getData() {
        if (SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
        } else {
            loadingLayout.showEmpty();
            return;
        }
        CztvHttpRequest.getRightSlideChannelData("1", new JsonCallback<RightSlideData>() {
            @Override
            public void onSuccess(Response<RightSlideData> response) {
                try {
                    loadingLayout.showContent();
                    RightSlideData.DataDTO data = response.body().getData();
                    // An empty or missing list leaves the grid's current items in place;
                    // loadMoreEnd still runs below.
                    if (data != null && data.getBroadcastChannelList() != null && data.getBroadcastChannelList().size() > 0) {
                        mSecondAdapter.setNewData(data.getBroadcastChannelList());
                    }
                    mSecondAdapter.loadMoreEnd();
                } catch (Exception e) {
                    //do nothing
                }


            }
        });

    }


    /**
     * showContent() is called from the top-section and channel success paths, so a loading state
     * started here is replaced when the channel request succeeds.
     */
    public void refresh() {
        // If the network is down, getData switches this loading state straight to the empty state.
        loadingLayout.showLoading();
        getData();
    }

    /**
     * Entry point used by both open listeners; it simply re-runs bindData.
     */
    public void checkData() {
        bindData();
    }

    /**
     * Null until setOnRightListener is called, and while null the second-floor tap does nothing.
     */
    OnRightListener mListener;

    public void setOnRightListener(OnRightListener listener) {
        mListener = listener;
    }

    /**
     * Callback for the second-floor view, its only event.
     */
    public interface OnRightListener {
        void onSecondFloor();
    }

}
