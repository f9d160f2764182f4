/*
 * Returning 0 removes the automatic scroll that ScrollView would compute to bring a requested
 * child rectangle fully on screen, such as a newly focused child.
 */
package androidapp.jallevo.com.workmodel.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ScrollView

class CanvasScrollView @JvmOverloads constructor(context: Context,
                                attrs: AttributeSet? = null,
                                defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect?): Int {
        return 0
    }

}
