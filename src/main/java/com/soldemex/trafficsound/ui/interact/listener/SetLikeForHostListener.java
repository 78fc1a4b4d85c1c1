/*
 * Success callbacks for liking and unliking a host; failures go to basicFailure.
 */
package com.soldemex.trafficsound.ui.interact.listener;

import com.soldemex.common.base.BasePresentListener;

public interface SetLikeForHostListener extends BasePresentListener {
    void setLikeForHostSuccess();

    void setUnlikeForHostSuccess();
}
