/*
 * Draws one subtitle frame for a given time by seeking a prebuilt Animator rather than letting it
 * run. draw first calls applyAnimations, which finds the child animator active at that time and
 * records each property's value in animatedValues. It then rotates around the rect centre, applies
 * the camera matrix built by setRotate when enabled, and clips to the rect. Finally it applies
 * each recorded value before the subclass's drawSubtitle runs. Subclasses supply the paint,
 * bounds, animator, rotation and text size.
 */
package com.jallevo.mediaoperation.repository.work

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import kotlin.math.max

abstract class SubtitleAnimationRenderer {

    private var rotateEnabled: Boolean = false
    /**
     * Maps property name to the value for the current frame, and is cleared at the start of every
     * draw.
     */
    private val animatedValues = HashMap<String, Any>()
    private val camera by lazy { Camera() }
    private val matrix by lazy { Matrix() }

    abstract fun getPaint(): Paint
    abstract fun getRectF(): RectF
    abstract fun getAnimator(): Animator?
    abstract fun getRotation():Float
    abstract fun getTextWidth(): Int
    abstract fun getTextHeight(): Int
    abstract fun drawSubtitle(canvas: Canvas)

    protected fun isRotateEnabled(): Boolean = rotateEnabled


    fun draw(canvas: Canvas, time: Long) {
        applyAnimations(time)
        canvas.save()
        canvas.rotate(getRotation(), getRectF().left + getRectF().width() / 2, getRectF().top + getRectF().height() / 2)
        if (rotateEnabled) {
            canvas.concat(matrix)
        }

        // After the clip and translate, later transforms are relative to the rect's top-left
        // corner, so their pivots use width/2 and height/2.
        canvas.clipRect(getRectF())
        canvas.translate(getRectF().left, getRectF().top)
        // Saved because the alpha animation writes into the shared paint; the value is restored
        // once drawSubtitle finishes.
        val baseAlpha = getPaint().alpha
        for ((key, value) in animatedValues) {
            if(key == "rotation"){
                canvas.rotate(value.toString().toFloat(), getRectF().width() / 2, getRectF().height() / 2)
            }
            if(key == "translationY"){
                canvas.translate(0f,toTranslation(false,value))
            }
            if(key == "translationX"){
                canvas.translate(toTranslation(true,value),0f)
            }
            if(key == "alpha"){
                // Maps an alpha fraction to the 0-255 range, so 0.5 becomes 127.
                getPaint().alpha = ((value.toString().toFloat()*255).toInt())
            }

            if(key == "scaleX"){
                canvas.scale(value.toString().toFloat(),1f, getRectF().width() / 2,0f)
            }
            if(key == "scaleY"){
                canvas.scale(1f,value.toString().toFloat(), 0f,getRectF().height() / 2)
            }

        }
        drawSubtitle(canvas)
        getPaint().alpha = baseAlpha
        canvas.restore()
    }

    /**
     * Only an AnimatorSet is handled; any other animator leaves animatedValues empty and the
     * subtitle is drawn unanimated.
     */
    private fun applyAnimations(time: Long) {
        animatedValues.clear()
        if (getAnimator() is AnimatorSet) {
            val animators = (getAnimator() as AnimatorSet).childAnimations
            var accumulatedDuration = 0L
            var activeAnimator: Animator? = null
            // Find the child whose time window contains the given time; children before it are summed up
            for (childAnimator in animators) {
                val duration = childAnimator.duration
                // Example with children of 500 ms and 1000 ms and no delays, at time 700: 700 is
                // not in 0..500, so 500 is accumulated. Then 200 is in 0..1000, so the second
                // child is active and is seeked with offset 200.
                val isTimeInRange = time - childAnimator.startDelay - accumulatedDuration in 0..duration
                if (isTimeInRange) {
                    activeAnimator = childAnimator
                    break
                }
                accumulatedDuration += childAnimator.duration
            }
            // When no child's window holds the time, nothing is applied for this frame.
            activeAnimator?.let {
                when (it) {
                    is ObjectAnimator -> applyObjectAnimator(it, time - accumulatedDuration)
                    is AnimatorSet -> applyAnimatorSet(it, time - accumulatedDuration)
                    else -> {
                        //do nothing
                    }
                }
            }

        }
    }

    private fun applyObjectAnimator(animator: ObjectAnimator, time: Long) {
        // Clamped to 0 so that times inside the start delay seek to the animation's start.
        animator.setCurrentPlayTime(max(time - animator.startDelay, 0))
        // Only the first values holder names the key; a missing name turns into the key "null".
        animatedValues[animator.values.getOrNull(0)?.propertyName.toString()] = animator.animatedValue
    }

    private fun applyAnimatorSet(animatorSet: AnimatorSet, time: Long) {
        for (childAnimator in animatorSet.childAnimations) {
            if (childAnimator is ObjectAnimator) {
                // Every ObjectAnimator child is seeked to the same offset past the set's
                // startDelay; other child types are skipped.
                childAnimator.setCurrentPlayTime(max(time - animatorSet.startDelay, 0))
                animatedValues[childAnimator.values.getOrNull(0)?.propertyName.toString()] = childAnimator.animatedValue
            }
        }
    }

    /**
     * The value is a fraction of half the rect size plus the text size. With width 200, text width
     * 100 and value 1, the shift is 150 px.
     */
    private fun toTranslation(horizontal: Boolean ,value:Any):Float{
        return value.toString().toFloat()* ((if (horizontal) getRectF().width() + getTextWidth() else  getRectF().height() +  getTextHeight()) / 2)
    }

    /**
     * Builds a 3D camera rotation whose pivot is moved to the rect's centre by the pre- and
     * post-translate. The matrix uses the rect as it is at call time, so it stays unchanged until
     * setRotate is called again.
     */
    fun setRotate(cameraRotateX: Float, cameraRotateY: Float) {
        matrix.reset()
        camera.apply {
            save()
            rotateX(cameraRotateX)
            rotateY(cameraRotateY)
            getMatrix(matrix)
            restore()
        }
        val dx = -(getRectF().left + getRectF().width() / 2)
        val dy = -(getRectF().top + getRectF().height() / 2)
        matrix.preTranslate(dx,dy)
        matrix.postTranslate(-dx,-dy)
        this.rotateEnabled = true
    }

    protected fun setRotateEnabled(enabled: Boolean) {
        this.rotateEnabled = enabled
    }

}
