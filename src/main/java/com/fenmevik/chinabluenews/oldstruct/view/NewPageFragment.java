/*
 * Hosts a news list as a child fragment inside this fragment's container. When the view is
 * created, ARouter injects the url argument. The child is then reused, either from the field or
 * from the child manager by tag, or else built through the "/news/news_list_fragment" route with
 * that url, a fixed navigation id, position 0 and this class's name as its source. Visibility
 * hints given to this fragment are passed on to the child once it is attached.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.soldemex.trafficsound.R;

public class NewPageFragment extends BaseFragment {


  /**
   * Filled by the ARouter inject call in onViewCreated, so it is only valid after that point.
   */
  @Autowired
  String url;

  Fragment newsListFragment;
  @Override
  protected int getLayoutId() {
    return R.layout.fragment_news_list;
  }

  @Override protected View initView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(getLayoutId(), container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ARouter.getInstance()
            .inject(this);
    ButterKnife.bind(this, view);

    if (newsListFragment == null) {
      // After recreation the child manager may already hold the list under this tag, and reusing
      // it avoids creating a second instance.
      newsListFragment = getChildFragmentManager().findFragmentByTag("NEWS_LIST_FRAGMENT");
    }

    if (newsListFragment == null) {
      newsListFragment = (Fragment) ARouter.getInstance()
              .build(
                      "/news/news_list_fragment")
              .withString("url", url)
              .withString("navigation_id","new_page")
              .withInt("position",0)
              .withString("source", NewPageFragment.class.getName())
              .navigation();
    }
    // Uses replace with the same tag, so the container holds one list fragment and the tag lookup
    // above finds it next time.
    getChildFragmentManager().beginTransaction()
            .replace(R.id.fragment_news_list_containerId, newsListFragment,
                    "NEWS_LIST_FRAGMENT")
            .commit();
  }

  @Override public void bindData() {

  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Forwards the hint only once the child is attached, since before onViewCreated it may not
    // exist.
    if( newsListFragment != null &&newsListFragment.isAdded())
      newsListFragment.setUserVisibleHint(isVisibleToUser);
  }
}
