/*
 * Retrofit endpoints, each sending its request object as a POST body and returning an RxJava
 * Observable of the wrapped reply; the two methods share a name and are told apart by their
 * request type.
 */
package com.soldemex.trafficsound.https;

import com.soldemex.trafficsound.modle.req.ReqNews;
import com.soldemex.trafficsound.modle.req.ReqUserInfo;
import com.soldemex.trafficsound.modle.resp.UserInfo;
import com.soldemex.trafficsound.modle.wrapper.ArrayResult;
import com.soldemex.trafficsound.modle.wrapper.Result;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

  @POST("v1/news/list")
  Observable<ArrayResult<UserInfo>> getUserInfo(@Body ReqNews reqNews);

  @POST("v1/account/user/info")
  Observable<Result<UserInfo>> getUserInfo(@Body ReqUserInfo reqUserInfo);

}
