// Stand-in for the in-house emoji keyboard module (com.zrtg.emojikeyboard), which is not in this tree: only the members this app calls, written from its callers.
package com.zrtg.emojikeyboard.listeners;

import android.view.View;

public interface IEmoticonMenuClickListener {
    void onTabAddClick(View view);

    void onTabSettingClick(View view);
}
