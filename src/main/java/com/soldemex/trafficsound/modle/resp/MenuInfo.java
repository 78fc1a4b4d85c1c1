/*
 * Describes one entry of a personal menu and builds the full list of entries off the main thread.
 * getMenuData fills the list inside fromCallable on the io scheduler and delivers it once to the
 * observer on the Android main thread. Each entry has a fixed position value, and no entry has
 * position 4. Position 6 is added only when isFocusUserExists is true, so list index and position
 * differ. Example: with true there are eight entries; with false there are seven, and index 5
 * holds position 7.
 */
package com.soldemex.trafficsound.modle.resp;

import com.soldemex.trafficsound.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class MenuInfo {
    public int position;
    public int icon;
    public String name;
    public MenuInfo(int position, int icon, String name ) {
        this.position = position;
        this.icon = icon;
        this.name = name;
    }

    /**
     * Nothing runs until subscribe at the end. The callable then runs on an io thread, and onNext
     * and onComplete reach the observer on the main thread.
     */
    public static void getMenuData(boolean isFocusUserExists, Observer<List<MenuInfo>> observer) {
        Observable.fromCallable(() -> {
            List<MenuInfo> menuInfos = new ArrayList<>();
            menuInfos.add(new MenuInfo(0, R.drawable.main_comment, "我评论过的"));
            menuInfos.add(new MenuInfo(1, R.drawable.jifens, "我的积分"));
            menuInfos.add(new MenuInfo(2, R.drawable.main_boom, "我的报料"));
            menuInfos.add(new MenuInfo(3, R.drawable.main_baoming, "我的报名"));
            menuInfos.add(new MenuInfo(5, R.drawable.main_circle, "我的圈子"));
            if (isFocusUserExists) {
                menuInfos.add(new MenuInfo(6, R.drawable.mine_fensi, "我的粉丝"));
            }
            menuInfos.add(new MenuInfo(7, R.drawable.main_share, "我的分享"));
            menuInfos.add(new MenuInfo(8, R.drawable.myfind, "我的寻人寻物"));

            return menuInfos;
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
