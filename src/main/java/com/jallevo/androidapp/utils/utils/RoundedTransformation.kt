/*
 * A Glide bitmap transformation that clips an image to a rectangle whose four corners each have
 * their own radius. transform calls roundBitmap, which first copies the source into a config that
 * has alpha if needed. It then paints the image through a BitmapShader into a pooled bitmap along
 * a rounded-rect path. The radii are mutable and resetRounded changes them in place.
 * updateDiskCacheKey folds the radii into the cache key, so results with different rounding are
 * cached separately.
 */
package com.jallevo.androidapp.utils.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Preconditions

import java.security.MessageDigest

class RoundedTransformation(
    var leftTop: Float = 0f,
    var rightTop: Float = 0f,
    var leftBottom: Float = 0f,
    var rightBottom: Float = 0f
) : BitmapTransformation() {

    /**
     * Path.addRoundRect takes x and y radius pairs going clockwise from the top-left corner:
     * top-left, top-right, bottom-right, bottom-left. This differs from the constructor order,
     * which puts leftBottom before rightBottom.
     */
    private fun getRadii(): FloatArray {
        val radii = FloatArray(8)
        radii[0] = leftTop
        radii[1] = leftTop
        radii[2] = rightTop
        radii[3] = rightTop
        radii[4] = rightBottom
        radii[5] = rightBottom
        radii[6] = leftBottom
        radii[7] = leftBottom
        return radii
    }

    fun resetRounded(
        leftTop: Float,
        rightTop: Float,
        leftBottom: Float,
        rightBottom: Float
    ): RoundedTransformation {
        this.leftTop = leftTop
        this.rightTop = rightTop
        this.leftBottom = leftBottom
        this.rightBottom = rightBottom
        return this
    }

    protected override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // When every radius is 0, the precondition throws IllegalArgumentException and the source
        // bitmap is returned without rounding. The output keeps the source size, because outWidth
        // and outHeight are not used.
        return try {
            roundBitmap(pool, toTransform)
        }catch (e:IllegalArgumentException){
            toTransform
        }
    }

    private fun roundBitmap(pool: BitmapPool, bitmap: Bitmap): Bitmap {
        Preconditions.checkArgument(
            leftTop > 0f || rightTop > 0f || leftBottom > 0f || rightBottom > 0f,
            "roundingRadius must be greater than 0."
        )
        val config = getSafeConfig(bitmap)
        val toTransform = getAlphaSafeBitmap(pool, bitmap)
        // A pooled bitmap may still hold old pixels, which is why the canvas is cleared before
        // drawing.
        val result = pool[toTransform.width, toTransform.height, config]
        result.setHasAlpha(true)
        val shader =
            BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = shader
        val path = Path()
        //sdk版本小于21 使用 RectF 的 addRoundRect
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            path.addRoundRect(
                0f,
                0f,
                result.width.toFloat(),
                result.height.toFloat(),
                getRadii(),
                Path.Direction.CCW
            )
        } else {
            path.addRoundRect(
                RectF(
                    0f,
                    0f,
                    result.width.toFloat(),
                    result.height.toFloat()
                ),
                getRadii(),
                Path.Direction.CCW
            )
        }
        try {
            val canvas = Canvas(result)
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            canvas.drawPath(path, paint)
            // Detaches the canvas so it no longer refers to the pooled bitmap.
            canvas.setBitmap(null)
        }catch (e:Exception){
            e.printStackTrace()
        }
        // A converted copy came from the pool and is needed only while drawing, so it is returned
        // to the pool here. The caller's bitmap is left for Glide to manage.
        if (toTransform != bitmap) {
            pool.put(toTransform)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // For example, radii 8, 8, 0, 0 give the string 8.08.00.00.0, which is added after the ID
        // bytes.
        val radiusData =
            "$leftTop$rightTop$leftBottom$rightBottom".toByteArray(Key.CHARSET)
        messageDigest.update(radiusData)
    }

    companion object {
        private const val ID =
            "com.goplay.androidapp.utils.utils.RoundedTransformation"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }

    //兼容Android O
    private fun getSafeConfig(bitmap: Bitmap): Bitmap.Config {
        // Half-float images stay RGBA_F16 on Android O and later. Every other config, including
        // RGB_565, which has no alpha, becomes ARGB_8888 so the clipped corners can be
        // transparent.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Bitmap.Config.RGBA_F16 == bitmap.config) {
            Bitmap.Config.RGBA_F16
        } else {
            Bitmap.Config.ARGB_8888
        }
    }

    private fun getAlphaSafeBitmap(pool: BitmapPool, maybeAlphaSafe: Bitmap): Bitmap {
        val safeConfig = getSafeConfig(maybeAlphaSafe)
        if (safeConfig == maybeAlphaSafe.config) {
            return maybeAlphaSafe
        }
        val argbBitmap =
            pool[maybeAlphaSafe.width, maybeAlphaSafe.height, safeConfig]
        Canvas(argbBitmap).drawBitmap(maybeAlphaSafe, 0.0f, 0.0f, null)
        // We now own this Bitmap. It's our responsibility to replace it in the pool outside this method.
        return argbBitmap
    }
}
