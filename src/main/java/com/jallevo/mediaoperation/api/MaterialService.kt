/*
 * Retrofit GET endpoints that load material lists as RxJava Observables, each parsing its response
 * into a list of MaterialBean.
 */
package com.jallevo.mediaoperation.api

import com.jallevo.mediaoperation.bean.http.material.MaterialBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 素材列表
 */
interface MaterialService {
    @GET("mobile/material/pip")
    fun getPipList(): Observable<List<MaterialBean>>

    @GET("mobile/material/music")
    fun getMusicList(): Observable<List<MaterialBean>>

    /**
     * The id goes out as the query parameter id, and the result is still a list.
     */
    @GET("mobile/material/theme")
    fun getThemeDetails(@Query("id") materialId: Int): Observable<List<MaterialBean>>
}
