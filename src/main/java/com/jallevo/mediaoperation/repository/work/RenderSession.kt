/*
 * Builds one EditorConfig from the scene size, frame rate, bitrates and output path. The init
 * block pushes it to the LibraryPathProvider singleton and registers the init and completion
 * listeners, so creating a session replaces the library's current parameters. The parameter getter
 * exposes that same config instance rather than a copy.
 */
package com.jallevo.mediaoperation.repository.work

import android.text.TextUtils
import com.privetix.meditor.EditorConfig
import com.privetix.meditor.LibraryPathProvider
import com.privetix.meditor.model.RgbaColor
import com.jallevo.androidapp.common.config.AppPaths
import java.io.File

class RenderSession(
        mode: Int
        , out: String
        , val sceneWidth: Int
        , val sceneHeight: Int
        , fps: Int
        , videoBitrate: Int
        , private val audioBitrate: Int
        , private val packageName: String
        , val initListener: LibraryPathProvider.OnInitListener
        , val completedListener: LibraryPathProvider.OnCompletedListener) {

    /**
     * Fallback used when the out argument is empty: TEMP_ROOT joined with out.mp4.
     */
    private val outPath: String = AppPaths.TEMP_ROOT + File.separator + "out.mp4"

    var clearNode: (() -> Unit)? = null

    private val meditorParameters: EditorConfig = EditorConfig()
    val parameter: EditorConfig
        get() {
            return meditorParameters
        }

    init {
        meditorParameters.mMode = mode

        meditorParameters.mBackgroundColor = RgbaColor(0.0f, 0.0f, 0.0f, 1.0f)
        meditorParameters.mCanvasWidth = sceneWidth
        meditorParameters.mCanvasHeight = sceneHeight
        meditorParameters.mPackageName = packageName
        // Canvas and encoded media share the scene size; for example, 720x1280 sets both the
        // canvas and the output to 720x1280.
        meditorParameters.mMediaInfo.mWidth = sceneWidth
        meditorParameters.mMediaInfo.mHeight = sceneHeight
        meditorParameters.mMediaInfo.mFps = fps
        meditorParameters.mMediaInfo.mVideoBitrate = videoBitrate
        meditorParameters.mMediaInfo.mAudioBitrate = this.audioBitrate
        meditorParameters.mMediaInfo.mSampleFormat = 1
        // Sample rate and channel count are fixed here and do not depend on the constructor; only
        // the audio bitrate is configurable.
        meditorParameters.mMediaInfo.mSampleRate = 22050
        meditorParameters.mMediaInfo.mChannel = 1
        // TextUtils.isEmpty treats "" as missing, so the preview constructor's empty path selects
        // outPath.
        meditorParameters.mMediaInfo.mOutPath = if (TextUtils.isEmpty(out)) outPath else out

        LibraryPathProvider.getInstance().setParameter(meditorParameters)
        LibraryPathProvider.getInstance().registerOnCompletedListener(completedListener)
        LibraryPathProvider.getInstance().registerOnInitListener(initListener)
    }

    fun getMode() = meditorParameters.mMode

    /**
     * Updates canvas and output size together, then re-sends the whole config.
     */
    private fun resize(width: Int, height: Int) {
        meditorParameters.mCanvasWidth = width
        meditorParameters.mCanvasHeight = height
        meditorParameters.mMediaInfo.mWidth = width
        meditorParameters.mMediaInfo.mHeight = height
        LibraryPathProvider.getInstance().setParameter(meditorParameters)
    }
}
