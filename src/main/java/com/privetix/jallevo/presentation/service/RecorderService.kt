package com.privetix.jallevo.presentation.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.jallevo.mediaoperation.db.MaterialTable
import com.privetix.common.event.EventBus2
import com.privetix.jallevo.presentation.recorderbar.RecorderBarEventInternal
import dagger.android.AndroidInjection
import io.objectbox.Box
import javax.inject.Inject

/**
 * 录制服务：由录制条的命令启动（extras hideOnly、showRecorderBarBig、showRecorderBarSmall、
 * cancelRecorderNotification、showRecorderBar …），注入素材库供录好的视频入库。
 * When the app runs on its own (not in a host), each start's command is posted on the event bus as
 * the RecorderBarEventInternal a host would post, for the recorder bar's controller.
 */
class RecorderService : Service() {

    @Inject
    lateinit var materialTableBox: Box<MaterialTable>

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val command = intent?.let { commandOf(it) }
        if (command != null) {
            EventBus2.post(RecorderBarEventInternal(command))
        }
        return START_NOT_STICKY
    }

    private fun commandOf(intent: Intent): String? = when {
        intent.getBooleanExtra("hideOnly", false) -> RecorderBarEventInternal.HIDE_ONLY
        intent.getBooleanExtra("showRecorderBarBig", false) -> RecorderBarEventInternal.SHOW_BIG
        intent.getBooleanExtra("showRecorderBarSmall", false) -> RecorderBarEventInternal.SHOW_SMALL
        intent.getBooleanExtra("cancelRecorderNotification", false) -> RecorderBarEventInternal.CANCEL_NOTIFICATION
        intent.getBooleanExtra("showRecorderBar", false) -> RecorderBarEventInternal.SHOW_RECORDER_BAR
        intent.getBooleanExtra("hideRecorderBar", false) -> RecorderBarEventInternal.HIDE_RECORDER_BAR
        else -> null
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
