/*
 * Lazily builds one shared Retrofit ApiService and returns that same instance to every caller of
 * getInstance. The first call builds an OkHttpClient with the SSL socket factory from SslUtils and
 * a 30-second read timeout. It then builds Retrofit on that client with Gson conversion and
 * RxJava2 call adapters.
 */
package com.jallevo.mediaoperation.utils.net

import android.content.Context
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    /**
     * Volatile so that a thread passing the unlocked null check sees a fully built service.
     */
    @Volatile
    private var apiService: ApiService? = null


    fun getInstance(context: Context): ApiService {
        if (apiService == null) {
            // The second null check inside the lock stops two racing first callers from each
            // building a service.
            synchronized(Singleton::class.java) {
                if (apiService == null) {
                    apiService = createApiService(context)
                }
            }
        }
        return apiService!!
    }

    private fun createApiService(context: Context): ApiService {

        // 获取SSLSocketFactory
        val sslSocketFactory = SslUtils().getSSLSocketFactory(context)

        // 创建OkHttpClient，并设置SSLSocketFactory和超时时间
        val client = OkHttpClient.Builder()
            .sslSocketFactory(sslSocketFactory)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        // 创建Retrofit对象
        val retrofit = Retrofit.Builder()
            .baseUrl(ServerUrls.of("http://api.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()

        return retrofit.create(ApiService::class.java)
    }
}
