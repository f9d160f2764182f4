/*
 * Runs one background video scan through WorkManager and reports how it ends. initBoxStore must
 * run before doStart, because doStart needs context for WorkManager. doStart enqueues a one-time
 * VideoScannerWorker, sets isAppScanVideoIng, and watches the job until it stops. On success or
 * failure, it posts true or false to isSuccessObservable.
 */
package com.jallevo.mediaoperation.material

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.privetix.basiclibrary.util.LogUtils
import io.objectbox.BoxStore
import java.util.UUID
import java.util.concurrent.TimeUnit

@SuppressLint("StaticFieldLeak")
object VideoScannerManager {
    lateinit var context: Context;
    lateinit var boxStore: BoxStore;

    fun initBoxStore(context: Context, boxStore: BoxStore) {
        this.context = context.applicationContext
        this.boxStore = boxStore
    }

    var workId: UUID? = null

    // 标记执行中
    @Volatile
    var isAppScanVideoIng = false

    @JvmStatic
    fun doStart() {
        // Once workId is set, later calls return at once; nothing here clears it, so the scan
        // starts at most once unless workId is reset elsewhere.
        if (workId != null) {
            return
        }

        val workManager = WorkManager.getInstance(context)
        // This cancels every job queued in the app's WorkManager, not only earlier scans.
        workManager.cancelAllWork() // 取消之前的所有任务

        // 创建一个工作请求
        val request = OneTimeWorkRequest.Builder(VideoScannerWorker::class.java)
            .setInitialDelay(0, TimeUnit.MILLISECONDS)
            .build()

        workId = request.id
        isAppScanVideoIng = true

        // 观察工作状态
        val liveData = workManager.getWorkInfoByIdLiveData(request.id)
        // observeForever has no lifecycle owner, so the observer must remove itself once the job
        // reaches a final state.
        liveData.observeForever(object : Observer<WorkInfo?> {
            override fun onChanged(workInfo: WorkInfo?) {
            if (workInfo != null) {
                if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                    isSuccessObservable.postValue(true)
                    LogUtils.d("worker: ", "aaaaaasuccess")
                } else if (workInfo.state == WorkInfo.State.FAILED) {
                    isSuccessObservable.postValue(false)
                }

                // CANCELLED posts no result but still clears the running flag.
                if (workInfo.state == WorkInfo.State.CANCELLED
                    || workInfo.state == WorkInfo.State.FAILED
                    || workInfo.state == WorkInfo.State.SUCCEEDED
                ) {
                    LogUtils.d("worker: ", "aaaaaasuccess isAppScanVideoIng = false")
                    isAppScanVideoIng = false
                    liveData.removeObserver(this)
                }
            }
            }
        })

        // 提交该工作请求执行
        workManager.enqueue(request)
    }

    val isSuccessObservable = MutableLiveData<Boolean>()
}
