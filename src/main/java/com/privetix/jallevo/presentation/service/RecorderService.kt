package com.privetix.jallevo.presentation.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.jallevo.mediaoperation.db.MaterialTable
import dagger.android.AndroidInjection
import io.objectbox.Box
import javax.inject.Inject

/**
 * 录制服务：由录制条的命令启动（extras hideOnly、showRecorderBarBig、showRecorderBarSmall、
 * cancelRecorderNotification、showRecorderBar …），注入素材库供录好的视频入库。
 */
class RecorderService : Service() {

    @Inject
    lateinit var materialTableBox: Box<MaterialTable>

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onBind(intent: Intent?): IBinder? = null
}
