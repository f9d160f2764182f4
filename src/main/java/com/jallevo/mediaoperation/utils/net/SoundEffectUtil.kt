/*
 * Downloads audio files into an audio folder under the app's save root and fetches the
 * sound-effect list. downloadAudio rejects names resolving outside that folder, puts the
 * URL-encoded target path in the FILE_PATH header and enqueues a streaming GET on a lazily built
 * Retrofit; DownloadInterceptor decodes and strips that header and wraps the body in
 * ProgressResponseBody with progressCallback, which feeds progressObserver. Results reach callers
 * through callbacks, failures mostly through toasts.
 */
package com.jallevo.mediaoperation.utils.net

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.privetix.common.ui.ToastUtil
import com.privetix.common.storage.path.AppDirectory
import com.google.gson.Gson

import java.io.File
import java.io.IOException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

import com.jallevo.androidapp.utils.utils.download.ProgressResponseBody
import com.jallevo.androidapp.utils.utils.download.ResponseConverterFactory

class SoundEffectUtil(private val appContext: Context?) {

    companion object {
        const val FILE_PATH = "UPLOAD-FILE-PATH"
        /**
         * Evaluated once, on first use of the companion, and kept for the life of the process.
         */
        private val audioDirectory =
            AppDirectory.getSaveRootPath().absolutePath + File.separator + "audio"
        val audioDirector get() = audioDirectory
        const val audioListUrl = "http://media-api.example/mobile/material/audio"
    }

    fun getApplication(): Context? {
        return appContext
    }

    interface AudioService {
        @Streaming
        @GET
        fun download(@Header(FILE_PATH) savePath: String, @Url path: String): Call<File>
    }

    /**
     * postValue lets OkHttp threads update this; updates posted before the main thread runs are
     * merged, so observers may see only the latest.
     */
    val progressObserver = MutableLiveData<AudiodownloadProgress>()

    /**
     * Built on the first download and reused; its client holds this instance's
     * DownloadInterceptor, so progress goes to this instance's progressObserver.
     */
    private val downloadRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(ServerUrls.of("http://media-api.example/"))
            .addConverterFactory(ResponseConverterFactory())
            .client(OkHttpClient.Builder().addInterceptor(DownloadInterceptor()).build())
            .build()
    }

    private val progressCallback: (String, Int) -> Unit = { url, progress ->
        Log.d("TTFUtils", "$url progress:$progress")
        progressObserver.postValue(AudiodownloadProgress(url, progress))
    }

    /**
     * Both paths are made canonical so ".." and links are followed: with the folder at /r/audio,
     * "a.mp3" gives /r/audio/a.mp3 and passes, "../a.mp3" gives /r/a.mp3 and fails, and "" gives
     * /r/audio itself, which lacks the trailing separator and fails.
     */
    private fun isInsideAudioDirectory(fileName: String): Boolean {
        return try {
            val basePath = File(audioDirectory).canonicalPath
            File(audioDirectory, fileName).canonicalPath.startsWith(basePath + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    fun downloadAudio(fileName: String, url: String, callback: (success: Boolean) -> Unit) {
        if (!isInsideAudioDirectory(fileName)) {
            ToastUtil.error(getApplication(), "下载失败")
            callback(false)
            return
        }
        // Encoded so the full path travels as a plain header value; DownloadInterceptor decodes it
        // with the same charset.
        val dirPath = URLEncoder.encode(
            audioDirectory + File.separator + fileName,
            Charsets.UTF_8.displayName()
        )
        downloadRetrofit.create(AudioService::class.java).download(dirPath, url)
            .enqueue(object : Callback<File> {
                // Retrofit on Android delivers these callbacks on the main thread; a 2xx response
                // with a null body still reports false, but without a toast.
                override fun onResponse(call: Call<File>, response: Response<File>) {
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            callback(true)
                        } else {
                            callback(false)
                        }
                    } else {
                        ToastUtil.error(getApplication(), "下载失败")
                        callback(false)
                    }
                }

                override fun onFailure(call: Call<File>, t: Throwable) {
                    ToastUtil.error(getApplication(), "下载失败")
                    Log.e("TTFUtil", "error:", t)
                    callback(false)
                }
            })
    }

    /**
     * Builds a fresh client with a 20 second connect timeout on each call; callback runs on an
     * OkHttp thread and only when a body is parsed, while every failure path ends in a toast
     * alone.
     */
    fun getListDetail(callback: (result: List<SoundEffect>) -> Unit) {
        OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .build()
            .newCall(Request.Builder().url(ServerUrls.of(audioListUrl)).get().build())
            .enqueue(object : okhttp3.Callback {
                override fun onFailure(call: okhttp3.Call, e: IOException) {
                    ToastUtil.error(getApplication(), "获取数据失败")
                }

                override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                    response.use {
                        if (response.isSuccessful) {
                            try {
                                // An empty body makes Gson return null, so reading data throws and
                                // falls into the catch below.
                                response.body()?.charStream()?.let { reader ->
                                    callback(
                                        Gson().fromJson(reader, SoundEffectResult::class.java).data
                                    )
                                } ?: ToastUtil.error(getApplication(), "返回数据为空")
                            } catch (e: Exception) {
                                Log.e("TTFUtil", "error", e)
                                ToastUtil.error(getApplication(), "解析失败")
                            }
                        } else {
                            ToastUtil.error(getApplication(), "获取数据失败")
                        }
                    }
                }
            })

    }

    // Takes the save path from the FILE_PATH header and wraps the body to report download progress.
    inner class DownloadInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val originalRequest = chain.request()
            val path = URLDecoder.decode(
                originalRequest.url().url().toString(),
                Charsets.UTF_8.displayName()
            )

            val savePath = originalRequest.header(FILE_PATH)?.let {
                URLDecoder.decode(it, Charsets.UTF_8.displayName())
            } ?: throw IllegalArgumentException("You must add header with $FILE_PATH to set savePath")

            // The header is removed so the save path is not sent to the server.
            val originalResponse = chain.proceed(originalRequest.newBuilder().removeHeader(FILE_PATH).build())
            return originalResponse.newBuilder()
                .body(originalResponse.body()?.let {
                    ProgressResponseBody(
                        it,
                        savePath,
                        path,
                        progressCallback
                    )
                })
                .build()
        }
    }
}
