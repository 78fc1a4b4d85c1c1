// Stand-in for SVProgressHUD (com.bigkoo.svprogresshud), which no registry here serves: only the members this app calls, written from its callers.
package com.bigkoo.svprogresshud.listener;

import com.bigkoo.svprogresshud.SVProgressHUD;

public interface OnDismissListener {
    void onDismiss(SVProgressHUD hud);
}
