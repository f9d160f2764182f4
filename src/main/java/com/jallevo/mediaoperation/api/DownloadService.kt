/*
 * Declares a Retrofit GET to a URL passed per call, with the response body streamed instead of
 * read fully into memory.
 */
package com.jallevo.mediaoperation.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.io.File

/**
 * 下载素材压缩包；返回保存下来的文件
 */
interface DownloadService {
    @Streaming
    @GET
    fun download(@Url url: String): Call<File>
}
