/*
 * Drives the shared Director for preview or export. Building a player creates a RenderSession,
 * which hands the parameters and the init and completion callbacks to LibraryPathProvider. play,
 * pause, stop and seek post Director calls to the GL thread. While playing, a 50 ms RxJava
 * interval reads the Director timestamp and feeds timeCallback, and every stop path and completion
 * disposes that subscription. Set timeCallback before play, since play subscribes only when it is
 * non-null.
 */
package com.jallevo.mediaoperation.repository.work

import com.privetix.meditor.Director
import com.privetix.meditor.LibraryPathProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class MeditorPlayer {

    var initRender: RenderSession

    /**
     * Property initializers, including initCallback and completedCallback, run before this body,
     * so they are already set when passed to RenderSession.
     */
    constructor(
            sceneWidth: Int
            , sceneHeight: Int
            , packageName: String
            , audioBitRate: Int = DEFAULT_AUDIO_BITRATE
            , frameRate: Int = DEFAULT_FRAME_RATE
            , videoBitRate: Int = DEFAULT_VIDEO_BITRATE) {

        // Passes an empty output path, so RenderSession substitutes its default temp out.mp4.
        initRender = RenderSession(3, "", sceneWidth, sceneHeight,
                frameRate, videoBitRate, audioBitRate, packageName,
                initCallback, completedCallback)
    }

    constructor(
            sceneWidth: Int
            , sceneHeight: Int
            , packageName: String
            , outPath: String
            , audioBitRate: Int = DEFAULT_AUDIO_BITRATE
            , frameRate: Int = DEFAULT_FRAME_RATE
            , videoBitRate: Int = DEFAULT_VIDEO_BITRATE) {

        // Same setup with mode 2 and the caller's outPath; an empty outPath still falls back to
        // the default.
        initRender = RenderSession(2, outPath, sceneWidth, sceneHeight,
                frameRate, videoBitRate, audioBitRate,
                packageName, initCallback, completedCallback
        )
    }

    var timeCallback: ((Long) -> Unit)? = null

    var initListener: ((result: Int) -> Unit)? = null

    var completedListener: ((success: Int) -> Unit)? = null

    @Volatile
    private var timerDisposable: Disposable? = null

    /**
     * Cold observable: each subscribe starts a fresh 50 ms timer on RxJava's computation
     * scheduler, so timeCallback runs there, not on the GL or main thread.
     */
    private val timeObservable = Observable.interval(
        TIMER_INTERVAL_MS,
        TimeUnit.MILLISECONDS
    ).map { Director.shareDirector().timestamp }

    fun release() {
        // Disposes on the caller right away; stop() then disposes again on the GL thread and stops
        // the Director.
        timerDisposable?.dispose()
        stop()
    }

    fun pause() {
        LibraryPathProvider.getInstance().runOnGLThread {
            timerDisposable?.dispose()
            Director.shareDirector().stop()
        }
    }

    fun play() {
        LibraryPathProvider.getInstance().runOnGLThread {
            Director.shareDirector().start()
            // Disposing before resubscribing keeps repeated play calls from stacking timers.
            timerDisposable?.dispose()
            timeCallback?.let {
                timerDisposable = timeObservable.subscribe(ConsumerAdapter(it))
            }
        }
    }

    fun stop() {
        timerDisposable?.dispose()
        LibraryPathProvider.getInstance().runOnGLThread {
            // This second dispose on the GL thread also catches a timer that a GL-thread play task
            // subscribed after the first dispose.
            timerDisposable?.dispose()
            Director.shareDirector().stop()
        }
    }

    fun seek(timestamp: Long) {
        LibraryPathProvider.getInstance().runOnGLThread { Director.shareDirector().seek(timestamp) }
    }

    private val initCallback = object : LibraryPathProvider.OnInitListener {
        override fun onInit(result: Int) {
            initListener?.invoke(result)
        }
    }

    private val completedCallback = object : LibraryPathProvider.OnCompletedListener {
        override fun onCompleted(success: Int) {
            // Stops timestamp updates when rendering finishes, before completedListener is
            // notified.
            timerDisposable?.dispose()
            completedListener?.invoke(success)
        }
    }

    companion object {
        private const val DEFAULT_AUDIO_BITRATE = 64000
        private const val DEFAULT_VIDEO_BITRATE = 1000000
        private const val DEFAULT_FRAME_RATE = 15
        private const val TIMER_INTERVAL_MS = 50L
    }
}
