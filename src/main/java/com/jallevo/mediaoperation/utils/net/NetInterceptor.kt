package com.jallevo.mediaoperation.utils.net

import android.app.Application
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor of the cached client: marks each response from the server as cacheable for
 * a minute, so that repeated list requests are answered from the response cache.
 */
class NetInterceptor(application: Application) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return response.newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=$CACHE_SECONDS")
            .build()
    }

    companion object {
        private const val CACHE_SECONDS = 60
    }
}
