/*
 * Holds a user token, a user id and a message id, and Dagger can inject it.
 */
package com.soldemex.trafficsound.modle.req;

import javax.inject.Inject;

public class ReqUserInfo {
    public String userToken;
    public int userId;
    public String messageId;

    @Inject
    public ReqUserInfo() {
    }
}
