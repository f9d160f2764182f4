package com.jallevo.androidapp.utils.utils.download

import android.app.Application
import com.privetix.basiclibrary.util.Md5Utils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.File

/**
 * Saves each downloaded body under the app's "material" files folder, named by the MD5 of its
 * URL, and reports its progress to progressListener(url, percent).
 */
class ProgressInterceptor(
    private val application: Application,
    private val progressListener: (String, Int) -> Unit
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url().toString()
        val response = chain.proceed(request)
        val body = response.body() ?: return response
        val dir = application.getExternalFilesDir(MATERIAL_DIR) ?: File(application.filesDir, MATERIAL_DIR)
        val savePath = File(dir, Md5Utils.getMD5(url.toByteArray())).absolutePath
        return response.newBuilder()
            .body(ProgressResponseBody(body, savePath, url, progressListener))
            .build()
    }

    companion object {
        private const val MATERIAL_DIR = "material"
    }
}
