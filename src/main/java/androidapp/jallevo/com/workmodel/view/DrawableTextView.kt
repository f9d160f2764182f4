/*
 * A TextView that, when it has a left compound drawable, shifts its drawing sideways by half the
 * width left over after the icon, its padding and the text.
 */
package androidapp.jallevo.com.workmodel.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.TextView

class DrawableTextView @JvmOverloads constructor(context: Context,
                                    attrs: AttributeSet? = null,
                                    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val drawable = compoundDrawables[0]
        if(drawable != null) {
            val drawableWidth = drawable.intrinsicWidth
            val drawablePadding = compoundDrawablePadding
            val paint = paint
            val text = getText().toString()
            val textWidth = paint.measureText(text.trim())
            val contentWidth = drawableWidth + drawablePadding + textWidth
            // Half of the unused width. For example, view width 300, icon 40, padding 10 and
            // trimmed text 150 give contentWidth 200 and startX 50. The text width ignores leading
            // and trailing spaces.
            val startX = (width - contentWidth) / 2
            val startY = 0f
            canvas.save()
            canvas.translate(startX, startY)
        }
        super.onDraw(canvas)
    }
}
