/*
 * Turns touch input into two callbacks: single-finger drags become scroll distances and pinches
 * become incremental scale changes. onTouchEvent feeds every event to the scale detector. It
 * passes events to the gesture detector only while no pinch is in progress, so the two never fire
 * together. Callbacks come from setChangeListener; until it is called, gestures are consumed but
 * reported to no one.
 */
package androidapp.jallevo.com.workmodel.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

class CanvasEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context, attrs, defStyleAttr
) {

    init {
        isFocusable = true
        isClickable = true
    }

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            Log.d("CanvasEditView", "distanceX : $distanceX, distanceY : $distanceY")
            // Multi-finger moves go to the default handler, which returns false, so only
            // one-finger drags reach scrollListener. The distances use GestureDetector's sign
            // convention: previous position minus current position.
            return if (e2 != null && e2.pointerCount > 1) {
                super.onScroll(e1, e2, distanceX, distanceY)
            } else {
                scrollListener?.invoke(distanceX, distanceY)
                true
            }
        }
        // Returning true on down lets onTouchEvent report the down event as handled. Without it,
        // the view would receive no later move events for that gesture.
        override fun onDown(e: MotionEvent?): Boolean {
            return true
        }

    }

    private val scaleGestureListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        private var lastScale = 1.0f

        override fun onScale(detector: ScaleGestureDetector?): Boolean {
            Log.d("canvasEditView", "scale: ${detector?.scaleFactor}")
            detector?.let {
                // onScale returns false, so the detector keeps scaleFactor relative to the start
                // of the pinch rather than the last event. The difference from lastScale is
                // therefore the step since the previous callback: factors 1.0, 1.1 and 1.25
                // deliver 0.1, then 0.15.
                scaleListener?.invoke(it.scaleFactor - lastScale)
                lastScale = it.scaleFactor
            }
            return false
        }

        override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
            Log.d("canvasEditView", "scaleBegin: ${detector?.scaleFactor}")
            detector?.let {
                // Resets the baseline for each pinch, so steps from an earlier pinch never carry
                // over.
                this.lastScale = it.scaleFactor
            }
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector?) {
            super.onScaleEnd(detector)
            Log.d("canvasEditView", "scaleEnd: ${detector?.scaleFactor}")
        }
    }

    private val gestureDetector = GestureDetector(
        context,
        gestureListener
    )

    private val scaleGestureDetector = ScaleGestureDetector(context, scaleGestureListener)

    private var scrollListener: ((Float, Float) -> Unit)? = null

    private var scaleListener: ((Float) -> Unit)? = null

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val b = event?.let {
            var handled = scaleGestureDetector.onTouchEvent(it)
            if (!scaleGestureDetector.isInProgress) {
                handled = gestureDetector.onTouchEvent(it)
            }
            handled
        } ?: super.onTouchEvent(event)
        return b
    }


    /**
     * Replaces both callbacks at once; a later call drops the earlier pair.
     */
    fun setChangeListener(
        scrollListener: (dx: Float, dy: Float) -> Unit,
        scalingListener: (scale: Float) -> Unit
    ) {
        this.scrollListener = scrollListener
        this.scaleListener = scalingListener
    }
}
