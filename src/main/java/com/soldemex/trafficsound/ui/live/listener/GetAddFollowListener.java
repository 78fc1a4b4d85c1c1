/*
 * Success callback for a follow request; it carries no response data.
 */
package com.soldemex.trafficsound.ui.live.listener;

import com.soldemex.common.base.BasePresentListener;

/**
 * 关注Listener
 */
public interface GetAddFollowListener extends BasePresentListener {
    void getAddFollowSuccess();
}
