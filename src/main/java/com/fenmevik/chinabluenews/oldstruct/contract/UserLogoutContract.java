package com.fenmevik.chinabluenews.oldstruct.contract;

import com.fenmevik.chinabluenews.oldstruct.datamodel.ResultMsgItem;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;

/**
 * The account page: logging out, changing the user's data and entering an invitation code.
 */
public interface UserLogoutContract {

    interface View extends BaseView {
        void setLogoutInfoView(ResultMsgItem model);

        void setModifyInfoView(ResultMsgItem model);

        void setUserInfo(UserInfoModel model);

        void setInvitationCode(ResultMsgItem model);

        void uploadAvatar(String path);
    }
}
