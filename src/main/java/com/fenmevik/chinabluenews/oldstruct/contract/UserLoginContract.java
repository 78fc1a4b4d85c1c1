/*
 * A login made with an account reaches the view as a UserInfoModel, and a third-party login as a
 * UserInFoBean. The presenter's societyLogin takes all eight values as strings in one call.
 */
package com.fenmevik.chinabluenews.oldstruct.contract;

import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInFoBean;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;

/**
 * Logging in with an account or with a third-party (social) account.
 */
public interface UserLoginContract {

    interface View<T> {
        void setUserNameLoginView(UserInfoModel item);

        void setSocietyLoginView(UserInFoBean item);
    }

    interface Presenter {
        void societyLogin(String type, String telNum, String ver, String userId, String city, String authCode, String userHeadImgUrl, String nickName);
    }
}
