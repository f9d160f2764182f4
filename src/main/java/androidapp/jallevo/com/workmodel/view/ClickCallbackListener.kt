/*
 * Adapts a Kotlin lambda to View.OnClickListener, forwarding each clicked view.
 */
package androidapp.jallevo.com.workmodel.view

import android.view.View

private class ClickCallbackListener(val callback: (View?) -> Unit): View.OnClickListener {
    override fun onClick(view: View?) = callback(view)
}
