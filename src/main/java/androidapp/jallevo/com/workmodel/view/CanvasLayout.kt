/*
 * A LinearLayout whose measured size can be pinned. Once resetCanvas stores a nonzero width and
 * height, onMeasure reports exactly those and ignores the parent's measure specs.
 */
package androidapp.jallevo.com.workmodel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class CanvasLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var canvasWidth: Int = 0
    private var canvasHeight: Int = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // If either stored value is 0, e.g. after resetCanvas(0, 500), normal LinearLayout
        // measuring applies.
        if (canvasWidth == 0 || canvasHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            setMeasuredDimension(canvasWidth, canvasHeight)
        }

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    fun resetCanvas(width: Int, height: Int) {
        // requestLayout runs only when the size actually changes, which skips redundant layout
        // passes.
        if (this.canvasWidth != width || this.canvasHeight != height) {
            this.canvasWidth = width
            this.canvasHeight = height
            requestLayout()
        }
    }

}
