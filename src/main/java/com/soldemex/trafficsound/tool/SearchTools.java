/*
 * Keeps a most-recent-first search history as one comma-joined string in AppUserInfoManager. Type
 * 1 is stored under its own key, and every other type shares a second key. Saving reads the stored
 * string, moves or inserts the new entry at the front, trims the list to eight entries and writes
 * it back. Reading splits the string into a list, and clearing writes an empty string.
 */
package com.soldemex.trafficsound.tool;

import android.text.TextUtils;

import cn.com.zenvifen.AppUserInfoManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchTools {

    /**
     * 保存搜索历史，type 为 1 时与其他类型分开保存
     */
    public static void saveSearchHistory(int type, String content) {

        // Null or empty content is ignored and nothing is written.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        String historyStr = "";
        if (type == 1) {
            historyStr = AppUserInfoManager.getInstance().getSearchHistory();
        } else {
            historyStr = AppUserInfoManager.getInstance().getNormalSearchHistory();
        }

        String[] his;
        if (historyStr != null) {
            // Stored strings end with a comma, and String.split drops trailing empty strings, so
            // "b,a," reads back as [b, a].
            his = historyStr.split(",");
        } else {
            his = new String[0];
        }
        List<String> hList = new ArrayList(Arrays.asList(his));

        if (hList.size() > 0) {
            for (int i = 0; i < hList.size(); i++) {
                // Removes the first matching entry, so a repeated search moves to the front
                // instead of appearing twice.
                if (content.equals(hList.get(i))) {
                    hList.remove(i);
                    break;
                }
            }
            hList.add(0, content);//放到第一位

            // One removal is enough because each call adds at most one entry; e.g. 8 stored
            // entries plus a new one make 9, and the oldest is dropped.
            if (hList.size() > 8) {
                hList.remove(hList.size() - 1);
            }
            StringBuilder history = new StringBuilder();
            for (int j = 0; j < hList.size(); j++) {
                String text = hList.get(j);
                // Each entry is followed by a comma, e.g. [c, b, a] is written as "c,b,a,".
                history.append(text).append(",");
            }
            if (type == 1) {
                AppUserInfoManager.getInstance().setSearchHistory(history.toString());
            } else {
                AppUserInfoManager.getInstance().setNormalSearchHistory(history.toString());
            }

        } else {
            // Reached when the getter returned null; the history starts with just this entry.
            if (type == 1) {
                AppUserInfoManager.getInstance().setSearchHistory(content + ",");
            } else {
                AppUserInfoManager.getInstance().setNormalSearchHistory(content + ",");
            }
        }


    }

    /**
     * 获取搜索历史
     *
     * @return
     */
    public static List<String> getSearchHistory(int type) {
        String historyStr = "";
        if (type == 1) {
            historyStr = AppUserInfoManager.getInstance().getSearchHistory();
        } else {
            historyStr = AppUserInfoManager.getInstance().getNormalSearchHistory();
        }
        String[] his;
        if (historyStr != null) {
            his = historyStr.split(",");
        } else {
            his = new String[0];
        }

        List<String> list = new ArrayList(Arrays.asList(his));
        // Splitting an empty stored string gives the single element "", which is turned into an
        // empty list.
        if (list.size() == 1) {
            if ("".equals(list.get(0))) {//为空时一个元素字符串“”
                list.clear();
                return list;
            }
        }
        return list;
    }

    /**
     * After the list is cleared the join loop appends nothing, so an empty string is stored, and
     * getSearchHistory reads that back as an empty list.
     */
    public static void removeAllRecord(int type) {
        List<String> list = getSearchHistory(type);
        list.clear();
        StringBuilder history = new StringBuilder();
        for (int j = 0; j < list.size(); j++) {
            String text = list.get(j);
            history.append(text).append(",");
        }
        if (type == 1) {
            AppUserInfoManager.getInstance().setSearchHistory(history.toString());
        } else {
            AppUserInfoManager.getInstance().setNormalSearchHistory(history.toString());
        }
    }
}
