/*
 * Fetches a chain list and splits it into tabbed pages: an "所有" page holding every item, followed
 * by one page per category tag found in each item's extra JSON. Tags become page titles in sorted
 * order. Each page is a ChainListFragment inside a ViewPager2, and a TabLayoutMediator links the
 * pager to custom tab views. A tab's text color and corner icon show whether it is selected.
 */
package com.fenmevik.chinabluenews.msgchain;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.msgchain.bean.ChainListBean;
import com.fenmevik.chinabluenews.oldstruct.adapter.CommonPageViewAdapter;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zenbefen.android.chinablue.databinding.TypesMedalListBinding;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.LogUtils;
import com.xinlan.utilstools.SystemNetUtils;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypesChainListFragment extends BaseFragment{

  @BindView(R.id.loading_layout)
  public LoadingLayout mLoadingLayout;

  /**
   * Set only by setList with a non-empty response. addFragments then replaces its data list while
   * building tabs, so afterwards it holds the last tag's items.
   */
  private ChainListBean mDataList;//数据源

  private Context mContext;

  /**
   * Sent with the request as a string. Nothing in this class changes it from 1.
   */
  private int page = 1;
  private CommonPageViewAdapter mAdapter;

  private TypesMedalListBinding mTypesMedalListBinding;

  public static TypesChainListFragment newInstance() {
    return new TypesChainListFragment();
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void bindData() {
    LogUtils.d("bindData start");
    // getData() is non-null here because setList only stores beans with a non-empty list.
    if (mDataList != null && mDataList.getData().size() > 0) {//有缓存就显示
      mLoadingLayout.showContent();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.types_medal_list;
  }

  @Override
  protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutId(), container, false);
    mTypesMedalListBinding = DataBindingUtil.bind(view);
    ButterKnife.bind(this, view);
    //emptyview
    mLoadingLayout.setOnRetryClickListener(v -> {
      loadData();
    });
    mLoadingLayout.setEmptyImage(R.mipmap.tip_no_medal);
    // The empty view is looked up inside the loading layout rather than bound as a field.
    mLoadingLayout.findViewById(R.id.empty_view).setBackgroundColor(getResources().getColor(R.color.bg_medal_empty));
    return view;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    mContext = context;

    loadData();
  }

  private void loadData() {
    CztvHttpRequest.getCreditNotGetList(String.valueOf(page), new JsonCallback<ChainListBean>() {
      @Override
      public void onSuccess(Response<ChainListBean> response) {
        if (response == null) {
          return;
        }
          // Content is shown before setList, which may then switch to the empty state for an empty
          // body.
          mLoadingLayout.showContent();
          setList(response.body());
      }

      @Override
      public void onError(Response<ChainListBean> response) {
        super.onError(response);
        if (SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
          mLoadingLayout.showEmpty();
        } else {
          mLoadingLayout.setErrorImage(R.mipmap.no_network);
          mLoadingLayout.showError();
          ToastUtils.noConnectToast(NewsApplication.getAppContext());
        }
      }
    });
  }

  /**
   * 设置列表内容
   */
  private void setList(ChainListBean list) {
    // A null bean, null data or an empty list shows the empty state and leaves existing tabs
    // untouched.
    if (list == null || list.getData() == null || list.getData().size() == 0) {
      mLoadingLayout.showEmpty();
      return;
    }
    mDataList = list;
    addFragments();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  private void addFragments() {
    // Tabs are not built when detached or once the activity is finishing.
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    List<Fragment> fragmentList = new ArrayList<>();
    List<CategoryTags> listTemp = new ArrayList<>();
    Map<String, List<ChainListBean.DataDTO>> listMap = new HashMap<>();
    List<ChainListBean.DataDTO> dataDTOList;
    if (mDataList.getData().size() == 0) {
      mLoadingLayout.showEmpty();
      return;
    }
    for (ChainListBean.DataDTO data : mDataList.getData()) {
      // Items with an empty extra string appear only on the "所有" page.
      if (!TextUtils.isEmpty(data.getExtra())) {
        JSONObject jsonObject = JSON.parseObject(data.getExtra());
        JSONArray jsonArray = jsonObject.getJSONArray("category_tags");
        // An extra without a category_tags array adds no tag pages for that item.
        if (jsonArray == null) {
          continue;
        }
        for (int i = 0, length = jsonArray.size(); i < length; i++) {
          // The first item carrying a tag value registers that tag in listTemp, and later items
          // only join its list. For example, item A with tags [x, y] and item B with [y] give
          // x:[A], y:[A, B]. A repeated tag within one item adds that item twice.
          CategoryTags item = jsonArray.getObject(i, CategoryTags.class);
          String key = item.getValue();
          if (!TextUtils.isEmpty(key)) {
            if (listMap.containsKey(key)) {
              listMap.get(key).add(data);
            } else {
              dataDTOList = new ArrayList<>();
              dataDTOList.add(data);
              listMap.put(key, dataDTOList);
              listTemp.add(item);
            }
          }
        }
      }
    }
    //排序
    Collections.sort(listTemp);
    ChainListFragment chainListFragment = ChainListFragment.newInstance();
    chainListFragment.setList(mDataList);
    // Index 0 is the "所有" page, which matches titles index 0.
    fragmentList.add(0, chainListFragment);

    List<String> titles = new ArrayList<>();
    titles.add("所有");
    for (int i = 0; i < listTemp.size(); i++) {
      ChainListFragment tempChain = ChainListFragment.newInstance();
      dataDTOList = listMap.get(listTemp.get(i).getValue());
      // The same bean object goes to every page, and its data is replaced by the tag's list right
      // before each setList call.
      mDataList.setData(dataDTOList);
      tempChain.setList(mDataList);
      fragmentList.add(tempChain);
      titles.add(listTemp.get(i).getValue());
    }
    // The pager adapter is set only on the first build. On later calls the pager keeps this
    // anonymous adapter, which reads the fragmentList captured on that first call.
    if (mAdapter == null) {
      mAdapter = new CommonPageViewAdapter(getChildFragmentManager(), fragmentList, titles);
      mTypesMedalListBinding.vpMedal.setAdapter(new FragmentStateAdapter(getChildFragmentManager(),
          getActivity().getLifecycle()) {
        @Override
        public Fragment createFragment(int position) {
          return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
          return fragmentList.size();
        }
      });
      // Keeps the tab strip selection in step when the user swipes pages.
      mTypesMedalListBinding.vpMedal.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
          super.onPageSelected(position);
          TabLayout.Tab tab = mTypesMedalListBinding.tab.getTabAt(position);
          if (tab != null) {
            tab.select();
          }
        }
      });
    }
    // Clears old tabs before the mediator builds new ones from the adapter's items.
    mTypesMedalListBinding.tab.removeAllTabs();
    new TabLayoutMediator(mTypesMedalListBinding.tab, mTypesMedalListBinding.vpMedal,
        (tab, position) -> {
          View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_medal_tablayout, null);
          TextView tvFirst = (TextView) inflate.findViewById(R.id.tv_tab_item1);
          tvFirst.setText(titles.get(position));
          ImageView ivCorner = (ImageView) inflate.findViewById(R.id.iv_corner1);
          // Tab 0 starts in the selected style to match the pager's initial page.
          if (position == 0) {
            setTabTitleStatus(tvFirst, ivCorner, true);
          } else {
            setTabTitleStatus(tvFirst, ivCorner, false);
          }
          tab.setCustomView(inflate);
        }).attach();
    // getCustomView is non-null here because the mediator callback sets a custom view on every
    // tab.
    mTypesMedalListBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        TextView tvFirst =
            (TextView) tab.getCustomView().findViewById(R.id.tv_tab_item1);
        ImageView ivCorner =
            (ImageView) tab.getCustomView().findViewById(R.id.iv_corner1);
        setTabTitleStatus(tvFirst, ivCorner, true);
        // Moves the pager to the tapped tab. Combined with the page callback above, this keeps tab
        // and page in sync both ways.
        mTypesMedalListBinding.vpMedal.setCurrentItem(tab.getPosition());

      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        TextView tvFirst =
            (TextView) tab.getCustomView().findViewById(R.id.tv_tab_item1);
        ImageView ivCorner =
            (ImageView) tab.getCustomView().findViewById(R.id.iv_corner1);
        setTabTitleStatus(tvFirst, ivCorner, false);
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  /**
   * 设置tab上的按钮状态
   */
  private void setTabTitleStatus(TextView tvTitle, ImageView ivCorner, boolean isSelected) {
    // A selected tab gets the cyan text color and a visible corner icon. An unselected tab gets
    // white text and an invisible corner, which still holds its layout space.
    if (isSelected) {
      tvTitle.setTextColor(Color.parseColor("#55E8F9"));
      ivCorner.setVisibility(View.VISIBLE);
    } else {
      tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
      ivCorner.setVisibility(View.INVISIBLE);
    }
  }

}
