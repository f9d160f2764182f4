/*
 * Custom view for trimming music. The full bar is the file's length in seconds, and a block marks
 * musicLeft..musicRight of the node given to setData. Dragging near either edge of the block moves
 * that edge, and the change is written straight into that node, so the caller and getMusicData see
 * it. Releasing a drag calls autoPlay, which loops a MediaPlayer; the rangeEnd poll seeks back to
 * musicLeft whenever playback passes musicRight. stop() or detaching the view releases the player.
 */
package androidapp.paidashi.com.workmodel.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.jallevo.androidapp.utils.weight.MusicRange
import com.jallevo.mediaoperation.db.audio.MusicNode
import java.io.IOException

/**
 * 配乐裁剪：整条是音乐全长（秒），两侧把手选出使用的一段，可试听所选的一段
 */
class EditMusicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * While this is null, only the empty track is drawn and touches are ignored.
     */
    private var music: MusicNode? = null

    /** Length of the music file in seconds. */
    private var length = 0.0

    private var player: MediaPlayer? = null

    /** Takes the playing preview back to the range's start once it reaches the range's end. */
    private val rangeEnd: Runnable = object : Runnable {
        // Runs every 50 ms while a player exists and compares in milliseconds; for example,
        // musicRight 12.5 is checked as 12500 against currentPosition. Once music or player is
        // null, it stops rescheduling itself.
        override fun run() {
            val current = music ?: return
            player?.let {
                if (it.currentPosition >= current.musicRight * 1000) {
                    it.seekTo((current.musicLeft * 1000).toInt())
                }
                postDelayed(this, 50)
            }
        }
    }

    /** 0 none, -1 the start handle, 1 the end handle */
    private var dragging = 0

    private val handleWidth = context.resources.displayMetrics.density * 16

    private val trackPaint = Paint().apply { color = Color.DKGRAY }
    private val rangePaint = Paint().apply { color = Color.parseColor("#FFA210") }

    fun setData(music: MusicNode) {
        this.music = music
        // duration is in milliseconds, so 183000 gives 183.0. If duration is zero or less, the
        // length falls back to musicRight, and the chosen range then fills the whole width.
        length = if (music.duration > 0) music.duration / 1000.0 else music.musicRight
        invalidate()
    }

    /**
     * The music with the range chosen now, or null when none is shown.
     */
    fun getMusicData(): MusicRange? = music

    /**
     * Plays the chosen range from its start; a file that can't be played stays silent.
     */
    fun autoPlay() {
        val current = music ?: return
        // Releases any earlier player first, so only one preview plays at a time.
        stop()
        try {
            player = MediaPlayer().apply {
                setDataSource(current.path)
                isLooping = true
                // prepare() blocks until ready. If setDataSource or prepare fails, the catch
                // blocks below release the half-built player.
                prepare()
                seekTo((current.musicLeft * 1000).toInt())
                start()
            }
            post(rangeEnd)
        } catch (e: IOException) {
            stop()
        } catch (e: RuntimeException) {
            stop()
        }
    }

    fun stop() {
        removeCallbacks(rangeEnd)
        player?.release()
        player = null
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    /**
     * A zero length maps to 0. For example, length 200 s, width 1000 px and time 30 s give x =
     * 150.
     */
    private fun timeToX(time: Double): Float = if (length <= 0) 0f else (time / length * width).toFloat()

    private fun xToTime(x: Float): Double = if (width <= 0) 0.0 else (x.toDouble() / width * length).coerceIn(0.0, length)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), trackPaint)
        val current = music ?: return
        canvas.drawRect(timeToX(current.musicLeft), 0f, timeToX(current.musicRight), height.toFloat(), rangePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val current = music ?: return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The start edge is tested first, so when both edges are within reach the start
                // handle wins.
                dragging = when {
                    Math.abs(event.x - timeToX(current.musicLeft)) <= handleWidth -> -1
                    Math.abs(event.x - timeToX(current.musicRight)) <= handleWidth -> 1
                    else -> 0
                }
                return dragging != 0
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging == 0) return false
                val time = xToTime(event.x)
                if (dragging < 0) {
                    // Each edge is kept from crossing the other; xToTime has already clamped the
                    // time to 0..length.
                    current.musicLeft = Math.min(time, current.musicRight)
                } else {
                    current.musicRight = Math.max(time, current.musicLeft)
                }
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging == 0) return false
                dragging = 0
                autoPlay()
                return true
            }
        }
        return false
    }
}
