/*
 * Retrofit form POST endpoints for the user's materials; both send bid and loginToken as
 * URL-encoded form fields.
 */
package com.jallevo.mediaoperation.api

import com.jallevo.mediaoperation.bean.http.ResultBean
import com.jallevo.mediaoperation.bean.http.material.UserMaterial
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 用户的素材：分享获得、已拥有的素材
 */
interface UseService {
    @FormUrlEncoded
    @POST("mobile/material/share")
    fun shareMaterial(
        @Field("bid") bid: Int,
        @Field("loginToken") loginToken: String,
        @Field("material_id") materialId: Int
    ): Observable<ResultBean<Any>>

    /**
     * Unlike shareMaterial, the response is parsed straight into UserMaterial, with no ResultBean
     * wrapper.
     */
    @FormUrlEncoded
    @POST("mobile/material/user")
    fun getUserMaterialList(
        @Field("bid") bid: Int,
        @Field("loginToken") loginToken: String
    ): Observable<UserMaterial>
}
