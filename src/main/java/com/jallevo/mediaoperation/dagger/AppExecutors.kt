/*
 * Supplies two app-wide executors: one background thread for disk work, and one that hands tasks
 * to the Android main looper.
 */
package com.jallevo.mediaoperation.dagger

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 全局线程池：磁盘读写在单独的后台线程，界面更新在主线程
 */
@Singleton
class AppExecutors @Inject constructor() {

    /**
     * With one thread, disk tasks never overlap and run in the order they were submitted.
     */
    private val diskIO: Executor = Executors.newSingleThreadExecutor()

    private val mainThread: Executor = MainThreadExecutor()

    fun diskIO(): Executor = diskIO

    fun mainThread(): Executor = mainThread

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // post only queues the command, so it runs later on the main thread, even when called
            // from the main thread.
            mainThreadHandler.post(command)
        }
    }
}
