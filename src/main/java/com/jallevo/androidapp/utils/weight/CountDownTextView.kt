/*
 * TextView that counts down from repeatCount to zero while a ValueAnimator sweeps a stroked arc
 * clockwise from the top through a full circle over repeatCount * repeatDuration ms. On each
 * animation frame the view sets sweepAngle, works out the remaining count from how many 360 /
 * repeatCount slices the arc has covered, updates the text and redraws. When the animation ends,
 * the view clears the arc and calls onCountDownEndListener. Stroke width, colour, slice duration
 * and count come from the CountDownTextView styleable, with defaults of 8 dp, red, 1000 ms and 3.
 */
package com.jallevo.androidapp.utils.weight

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.TextView
import com.jallevo.androidapp.R
import com.jallevo.androidapp.utils.utils.DensityUtils
import kotlin.math.max
import kotlin.math.min

class CountDownTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {
    private var sweepAngle = 0f
    private var countInterval = 0
    private var count = 0
    private val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CountDownTextView)

    /**
     * The setters update arcPaint, but they do not run for the initial value read from attributes,
     * so arcPaint can be declared further down.
     */
    var repeatWidth: Float =
        styledAttributes.getDimension(R.styleable.CountDownTextView_repeatWidth, DensityUtils.dip2px(8F, context).toFloat())
        set(value) {
            field = value
            arcPaint.strokeWidth = value
        }

    var repeatColor = styledAttributes.getColor(R.styleable.CountDownTextView_repeatColor, Color.RED)
        set(value) {
            field = value
            arcPaint.color = value
        }

    /**
     * Has no setter, so a change reaches the animator's duration only when repeatCount is set
     * again.
     */
    var repeatDuration = styledAttributes.getInteger(R.styleable.CountDownTextView_repeatDuration, 1000)
    var repeatCount = styledAttributes.getInteger(R.styleable.CountDownTextView_repeatCount, 3)
        set(value) {
            field = value
            valueAnimator.duration = (value * repeatDuration).toLong()
        }
    var onCountDownEndListener: (() -> Unit)? = null


    init {
        // Runs after the four attribute-backed properties above are initialised, so the attribute
        // array is no longer needed.
        styledAttributes.recycle()
        text = repeatCount.toString()
    }

    private val arcBounds = RectF()

    private val updateListener = ValueAnimator.AnimatorUpdateListener {
        sweepAngle = (it.animatedValue as Float)
        // Example: repeatCount 3 gives countInterval 120, so a sweep of 130 shows 3 - 1 = 2 and a
        // sweep of 360 shows 0.
        val currentCount = max(0, (repeatCount - sweepAngle.toInt() / countInterval))
        text = currentCount.toString()
        invalidate()
    }

    private val animatorListener = CountDownAnimatorListener()

    private val valueAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = repeatDuration.toLong() * repeatCount
        addUpdateListener(updateListener)
        addListener(animatorListener)
    }

    private val arcPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = repeatColor
        strokeWidth = repeatWidth
        isAntiAlias = true
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        canvas?.drawArc(arcBounds, -90f, sweepAngle, false, arcPaint)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Insetting by the stroke width keeps the stroke, which is centred on the arc path, inside
        // the view. For example, w 100, h 80 and width 8 give bounds (14, 4, 86, 76).
        val size = min(w, h) - repeatWidth
        arcBounds.set((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2)
    }


    fun startCountDown() {
        // countInterval must be set before the animator starts because the update listener divides
        // by it.
        countInterval = 360 / repeatCount
        text = repeatCount.toString()
        valueAnimator.start()
    }

    private inner class CountDownAnimatorListener : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            // Clears the arc; the text keeps the last value set by the update listener.
            sweepAngle = 0f
            invalidate()
            onCountDownEndListener?.invoke()
        }

        override fun onAnimationStart(animation: Animator?) {
            super.onAnimationStart(animation)
            count = 0
        }
    }
}
