/*
 * Declares Retrofit calls that post form fields such as email, password, bid with loginToken,
 * profile fields and payment data to fixed server paths, plus one GET to a URL the caller gives.
 * Each returns an RxJava Observable of ResultBean<Any>, so the request runs only on subscription,
 * and the Retrofit that creates this needs an RxJava call adapter.
 */
package com.jallevo.mediaoperation.utils.net

import com.jallevo.mediaoperation.bean.http.ResultBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {
    /**
     * Paths that begin with a slash resolve against the host root of the base URL, so any path
     * segment in the base URL is dropped.
     */
    @FormUrlEncoded
    @POST("/checkemail")
    fun checkEmail(@Field("email") email: String): Observable<ResultBean<Any>>

    @FormUrlEncoded
    @POST("/signup/3")
    fun register(@Field("email") email: String, @Field("password") password: String): Observable<ResultBean<Any>>

    @FormUrlEncoded
    @POST("/check/login/token/3")
    fun checkLogin(@Field("bid") bid: Int, @Field("loginToken") loginToken: String): Observable<ResultBean<Any>>

    @GET
    fun sendActiveEmail(@Url url: String): Observable<ResultBean<Any>>

    @FormUrlEncoded
    @POST("/api/modify/user/3")
    fun saveInfo(
        @Field("bid") bid: Int,
        @Field("loginToken") loginToken: String,
        @Field("nickname") nickname: String,
        @Field("birthday") birthday: String,
        @Field("gender") gender: Int,
        @Field("bio") bio: String
    ): Observable<ResultBean<Any>>

    @FormUrlEncoded
    @POST("/getPass")
    fun forgetPwd(@Field("email") email: String, @Field("authcode") authcode: String): Observable<ResultBean<Any>>

    @FormUrlEncoded
    @POST("/api/mobile/google/pay/callback")
    fun payCallback(
        @Field("order_id") orderId: Int,
        @Field("time") time: Int,
        @Field("sign") sign: String,
        @Field("signature") signature: String,
        @Field("purchase_data") purchaseData: String
    ): Observable<ResultBean<Any>>
}
