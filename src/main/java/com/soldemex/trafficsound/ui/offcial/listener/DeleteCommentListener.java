/*
 * Callback a view implements to learn that a comment deletion succeeded.
 */
package com.soldemex.trafficsound.ui.offcial.listener;

import com.soldemex.common.base.BasePresentListener;

public interface DeleteCommentListener extends BasePresentListener {

    void deleteCommentSuccess();
}
