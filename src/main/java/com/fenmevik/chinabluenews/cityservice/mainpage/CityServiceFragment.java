/*
 * Shows the city-service grid. On each resume it fetches categories for the application's selected
 * city and flattens them into title rows, service items four to a row, and a trailing blank row.
 * It then rebuilds the grid and a tab strip from that list. Two maps link each tab to its title's
 * list position and each list position to its section's tab, so the grid and the tabs follow each
 * other. The isClick flag picks the direction: a touch on the tab wrapper lets tab selection
 * scroll the grid, and dragging the grid lets its scroll select tabs.
 */
package com.fenmevik.chinabluenews.cityservice.mainpage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.AppBaseFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.cityservice.data.CityServiceEntity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.SystemNetUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class CityServiceFragment extends AppBaseFragment {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_city_select)
    TextView tvCitySelect;
    @BindView(R.id.fl_wrapper)
    FrameLayout flWrapper;
    @BindView(R.id.loading_containerId)
    LoadingLayout mLoadingLayout;


    private SnapHelper snapHelper;
    private SmoothScrollLayoutManager gridManager;
    private FunctionAdapter functionAdapter;
    private TopSmoothScroller mScroller;

    private List<FunctionItem> data = new ArrayList<>();
    private List<String> titleData = new ArrayList<>();

    /**
     * 记录itemPosition
     */
    private Map<Integer,Integer> itemPosToTabPos = new HashMap<>();

    /**
     * Maps each tab index to the list index of its TITLE row and is used to scroll when a tab is
     * chosen. Both maps are rebuilt by loadData.
     */
    private Map<Integer,Integer> tabPosToItemPos = new HashMap<>();

    private String mCurTabString;
    /**
     * Set true by a touch on the tab wrapper and false once the grid is dragged; it decides
     * whether tabs drive the grid or the grid drives the tabs.
     */
    private boolean isClick ;
    private final String prefix = "浙江省-";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_city_service,container,false);
        ButterKnife.bind(this,view);

        // The back arrow closes the hosting activity, not just this fragment.
        iv_back.setOnClickListener(v -> getActivity().finish());

        mLoadingLayout.setEmptyImage(R.mipmap.empty_city_service);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports that the page was entered; onStop reports 0 when it is left.
        Gsutil.getInstance().reportStayForServicePage(1);

        // Refetches on every resume, so returning from city selection reloads for the newly chosen
        // city.
        newApiRequest();

    }




    //加载数据
    private void newApiRequest() {
        //请求接口
        CztvHttpRequest.getCityService(NewsApplication.getCityServiceCity(),new JsonCallback<CityServiceEntity>(){
            @Override
            public void onSuccess(Response<CityServiceEntity> response) {
                // Any exception while flattening, such as a missing category or item list, shows
                // the empty state instead of a partial grid.
                try {
                    // A fresh list for each response. It is assigned to the field only once
                    // complete, so the span lookup always sees the list the adapter holds.
                    List<FunctionItem> newData = new ArrayList<>();
                    CityServiceEntity entity = response.body();

                    // A null body leaves the previous list and the loading layout as they were.
                    if(entity != null){
                        for(int i = 0 ; i<entity.getData().getCategoryinfo().size(); i++){
                            CityServiceEntity.DataBean.CategoryinfoBean categoryinfoBean = entity.getData().getCategoryinfo().get(i);
                            //添加title
                            newData.add(new FunctionItem(categoryinfoBean.getName(),"",categoryinfoBean.getLogo(),ServiceEnum.TITLE,categoryinfoBean.getCid()+""));
                            for(int j = 0 ; j < categoryinfoBean.getItems().getList().size(); j++){
                                CityServiceEntity.DataBean.CategoryinfoBean.ItemsBean.ListBean listBean = categoryinfoBean.getItems().getList().get(j);
                                // Each service carries its category's cid, so click reports can
                                // name its section.
                                newData.add(new FunctionItem(listBean.getName(),listBean.getLink(),listBean.getLogo(),ServiceEnum.FOUR_ONE_LINE,categoryinfoBean.getCid()+""));
                            }
                        }

                        //末尾加一个空白的item
                        newData.add(new FunctionItem("","","", ServiceEnum.BLANK,""));
                        data = newData;
                        // loadData rebuilds the tabs and maps from the new list before the content
                        // is revealed.
                        loadData();
                        mLoadingLayout.showContent();

                    }

                } catch (Exception e) {
                    mLoadingLayout.showEmpty();
                }
            }

            @Override
            public void onError(Response<CityServiceEntity> response) {
                super.onError(response);

                // Network state picks the toast: offline gets a check-network message and online
                // gets a no-more-data message. The empty view is shown either way.
                if(!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())){
                    ToastUtil.showShort(getActivity(),"请检查当前网络环境");
                } else {
                    ToastUtil.showShort(getActivity(),"没有更多数据了");
                }
                mLoadingLayout.showEmpty();
            }
        });
    }

    /**
     * Everything below is derived from data, so this can run on each response without piling up
     * tabs or listeners.
     */
    public void loadData(){

        //需要还原加载前的UI的情况
        tabLayout.clearOnTabSelectedListeners();
        recyclerView.clearOnScrollListeners();
        tabLayout.removeAllTabs();
        titleData.clear();
        itemPosToTabPos.clear();
        tabPosToItemPos.clear();


        // The snap helper, scroller and layout manager are created once and reused across reloads.
        if (snapHelper == null) {
            snapHelper = new LinearSnapHelper();
        }
        if (mScroller == null) {
            mScroller = new TopSmoothScroller(NewsApplication.getAppContext());
        }
        if(gridManager == null) {
            gridManager = new SmoothScrollLayoutManager(getContext(),4,mScroller);
            // The lookup reads the data field on each call, so it follows every newly assigned
            // list. With 4 spans, TITLE and BLANK rows fill a whole row and other rows take one
            // span. For example, a title followed by six services lays out as the title, then four
            // services, then two.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    //列头部占一整行
                    if(data.get(position).getServiceEnum().equals(ServiceEnum.TITLE)){
                        return 4;
                    } else if(data.get(position).getServiceEnum().equals(ServiceEnum.BLANK)){
                        return 4;
                    } else if(data.get(position).getServiceEnum().equals(ServiceEnum.FOUR_ONE_LINE)){
                        return 1;
                    } else if(data.get(position).getServiceEnum().equals(ServiceEnum.TWO_ONE_LINE)){
                        return 1;
                    }
                    return 1;
                }
            });
        }

        // onUserVisibleHint compares this label text to spot a city change.
        tvCitySelect.setText("城市服务·" + NewsApplication.getCityServiceCity());


        // The first load attaches the manager and adapter; later loads give the new list to the
        // same adapter and refresh it.
        if(functionAdapter == null) {
            functionAdapter = new FunctionAdapter(tvCitySelect.getContext(), data);
            functionAdapter.setOnItemAddListener(new FunctionAdapter.OnItemAddListener() {
                @Override
                public void startActivity(FunctionItem item) {
                    if(item != null) {
                        Gsutil.getInstance().reportClickService(item.getCid()+"", item.getName());
                        // Links that contain both _blank and type=weatherList open the native
                        // weather list; every other link, empty ones included, goes to the web
                        // activity.
                        if(StringUtil.isNotEmpty(item.getUrl()) && item.getUrl().contains("_blank") && item.getUrl().contains("type=weatherList")){
                            ARouter.getInstance().build("/common/weather_list_activity").navigation(getActivity());
                        }else{
                            DispatchActivity.launchToWebActivity(item.getUrl(),tvCitySelect.getContext());
                        }

                    }

                }
            });
            recyclerView.setLayoutManager(gridManager);
            recyclerView.setAdapter(functionAdapter);
        } else {
            functionAdapter.setData(data);
            functionAdapter.notifyDataSetChanged();
        }



        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Example: for [T, a, b, T, c, blank], tabPosToItemPos becomes {0:0, 1:3} and
        // itemPosToTabPos becomes {0:0, 1:0, 2:0, 3:1, 4:1, 5:1}. A row before any title would map
        // to -1.
        for(int i = 0 ; i<data.size(); i++){
            if(data.get(i).getServiceEnum().equals(ServiceEnum.TITLE)){
                titleData.add(data.get(i).getName());
                tabLayout.addTab(tabLayout.newTab().setText(data.get(i).getName()));
                // The map's current size is the index of the tab just added.
                tabPosToItemPos.put(tabPosToItemPos.size(),i);
            }
            itemPosToTabPos.put(i,titleData.size()-1);
        }

        // Custom views are set after all tabs exist because getTabView reads titleData by index.
        // updateTabTextView depends on these views.
        for(int i = 0; i< titleData.size(); i++){
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if(tab != null){
                tab.setCustomView(getTabView(i));
            }
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A drag hands control back to the grid, so its scrolling can move the tab
                // selection.
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    isClick = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // During a tab-driven scroll, tabs are left alone so the scroll does not reselect
                // the sections it passes.
                if(isClick){
                    return;
                }
                // Selects the tab of the section that holds the first visible item; the null
                // checks skip positions without a mapped tab.
                Integer  firstVisiblePosition = gridManager.findFirstVisibleItemPosition();
                if(tabLayout != null && itemPosToTabPos.get(firstVisiblePosition) != null
                && tabLayout.getTabAt(itemPosToTabPos.get(firstVisiblePosition))!= null) {
                    tabLayout.getTabAt(itemPosToTabPos.get(firstVisiblePosition)).select();
                }


            }
        });

        // Any touch that reaches the wrapper marks the next tab selection as user-made. Returning
        // false leaves the event unconsumed.
        flWrapper.setOnTouchListener((v, event) -> {
            isClick = true;
            if(event.getAction() ==  MotionEvent.ACTION_UP){
                flWrapper.performClick();
            }
            return false;
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Styling always follows selection, but only a selection after a wrapper touch
                // scrolls the grid. Selections made by onScrolled stop here so they do not scroll
                // back.
                if(tab != null) {
                    updateTabTextView(tab,true);
                    if(!isClick){
                        return;
                    }
                    // Every tab index has an entry, because the tab loop adds one for each tab it
                    // creates.
                    moveToPosition(tabPosToItemPos.get(tab.getPosition()));
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab,false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // TabLayout selected the first tab when it was added, before this listener existed, so it
        // is styled here by hand.
        updateTabTextView(tabLayout.getTabAt(0),true);

        // Each reload starts at the top of the list.
        moveToPosition(0);

    }

    /**
     * Needs the custom view from getTabView. A selected tab turns bold white and its text is kept
     * in mCurTabString; an unselected tab returns to normal weight in light blue.
     */
    private void updateTabTextView(TabLayout.Tab tab,boolean isSelected) {

        if(isSelected){

            TextView textView = tab.getCustomView().findViewById(R.id.tab_item_textview);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setText(tab.getText());

            mCurTabString = tab.getText().toString();
        }else{

            TextView textView = tab.getCustomView().findViewById(R.id.tab_item_textview);
            textView.setTextColor(Color.parseColor("#BDD4FB"));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setText(tab.getText());
        }
    }

    private View getTabView(int index){
        View view = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.city_service_tab_item,null);
        TextView textView = view.findViewById(R.id.tab_item_textview);
        textView.setText(titleData.get(index));

        return view;
    }

    private void moveToPosition(int n){
        recyclerView.smoothScrollToPosition(n);
    }

    @OnClick({R.id.tv_city_select})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_city_select:
                // Opens city selection for a result with request code 101. The chosen city takes
                // effect when this fragment resumes and refetches.
                ARouter.getInstance().build("/city_service/city_service_city_select_activity").navigation(getActivity(),101);
                break;
            default:break;
        }
    }

    @Override
    protected void onUserVisibleHint(boolean isVisibleToUser) {
        // With no data yet, any visibility change fetches. Otherwise it refetches only when the
        // label's city differs from the selected city and the fragment is becoming visible.
        if(data.size() ==0 ){
            newApiRequest();
        }else {
            //用户真实选择城市之后，再处理
            if(!("城市服务·" + NewsApplication.getCityServiceCity()).equals(tvCitySelect.getText())){
                if(isVisibleToUser)
                    newApiRequest();
                return;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        Gsutil.getInstance().reportStayForServicePage(0);
    }

    public class TopSmoothScroller extends LinearSmoothScroller {

        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // This is milliseconds per pixel. At 480 dpi it gives 0.125 ms, so a 1000-pixel scroll
            // takes about 125 ms, slower than LinearSmoothScroller's default of 25 divided by dpi.
            return 60f / displayMetrics.densityDpi;
        }

        /**
         * 滚动后将目标item对齐到顶部
         */
        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }
}
