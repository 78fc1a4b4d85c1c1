/*
 * Hosts two fragments, people and shiwu, in the fl_replace_myfind container under a fixed title.
 * initView creates both once and shows the people fragment first. Tapping a label turns it blue
 * and the other black, passes that label's fragment instance to replaceFragment, and records the
 * choice in currentTab.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.frag.MyFindPeopleFragment;
import com.soldemex.trafficsound.frag.MyFindShiwuFragment;
import com.soldemex.trafficsound.widget.HeaderBar;

public class MyFindActivity extends BaseActivity {

    private MyFindPeopleFragment peopleFragment;
    private MyFindShiwuFragment shiwuFragment;

    @BindView(R.id.hb_myfind)
    HeaderBar headerBar;
    @BindView(R.id.myfind_people)
    TextView myPeople;
    @BindView(R.id.myfind_shiwu)
    TextView myShiwu;

    //寻人寻物的枚举
    enum Tab{
        MYFINDPEOPLE,MYFINDSHIWU
    }

    /**
     * Starts as MYFINDPEOPLE to match the fragment shown by initFragments; each tab handler
     * updates it after switching.
     */
    Tab currentTab = Tab.MYFINDPEOPLE;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_find;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerBar.setTitle("寻人寻物");

        initFragments();
    }

    private void initFragments() {
        // Both instances are kept and reused on every switch, so each tap swaps in the same
        // fragment object rather than a new one.
        peopleFragment = new MyFindPeopleFragment();
        shiwuFragment = new MyFindShiwuFragment();
        replaceFragment(R.id.fl_replace_myfind, peopleFragment);
    }

    @OnClick(R.id.myfind_people)
    public void setToPeople(){
            myPeople.setTextColor(getResources().getColor(R.color.base_blue));
            myShiwu.setTextColor(getResources().getColor(R.color.black));
            // Runs even when this tab is already selected, so the people fragment is placed again.
            replaceFragment(R.id.fl_replace_myfind, peopleFragment);
            currentTab = Tab.MYFINDPEOPLE;
    }

    @OnClick(R.id.myfind_shiwu)
    public void setToShiwu(){
            myShiwu.setTextColor(getResources().getColor(R.color.base_blue));
            myPeople.setTextColor(getResources().getColor(R.color.black));
            replaceFragment(R.id.fl_replace_myfind,  shiwuFragment);
            currentTab = Tab.MYFINDSHIWU;
    }
}
