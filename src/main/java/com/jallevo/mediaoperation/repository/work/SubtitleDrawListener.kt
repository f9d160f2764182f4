/*
 * Paints all of a work's subtitles onto a Surface each time the editor's draw registry calls back.
 * Each SubtitleDrawer is reset with the application when the listener is built. onDraw locks the
 * canvas, clears it and passes each drawer its offset from its subtitle's start.
 */
package com.jallevo.mediaoperation.repository.work

import android.app.Application
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.Surface
import com.privetix.meditor.nodes.Node
import com.privetix.meditor.nodes.OnDrawListenerRegistry
import com.jallevo.mediaoperation.db.Work

class SubtitleDrawListener(
        work: Work,
        application: Application,
        private val subtitleDrawers: List<SubtitleDrawer> = work.subtitles.map { it.subtitleDrawer.apply { resetSubtitle(application) } }
) : OnDrawListenerRegistry.OnDrawListener {
    private fun clearCanvas(canvas: Canvas) {
        val paint = Paint()
        // CLEAR mode erases the previous frame, so subtitles that have ended disappear.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawPaint(paint)
    }

    override fun onDraw(node: Node?, surface: Surface?, time: Long) {
        if (surface != null) {
            val canvas: Canvas =
                    try {
                        // If there is no canvas or the lock throws, the frame is skipped.
                        surface.lockCanvas(null) ?: return
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }

            clearCanvas(canvas)
            val currentTime = time / 1000
            subtitleDrawers.forEach {
                // With currentTime at 5000 and a subtitle starting at 3000, the offset is 2000;
                // before the start, the offset is negative.
                val offsetTime = currentTime - it.subtitleNode.startTime
                it.isCanDraw(canvas, offsetTime)
            }
            try {
                surface.unlockCanvasAndPost(canvas)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
