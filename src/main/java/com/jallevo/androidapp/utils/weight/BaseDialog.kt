/*
 * Each dialog subclass supplies only its own instance. Builder's chained setters collect a message
 * and up to two buttons. build() asks the subclass's create for the dialog, lays out the views in
 * code and sets them as its content. Setters must run before build(); a later setter call changes
 * nothing in a dialog already built.
 */
package com.jallevo.androidapp.utils.weight

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * A dialog with a message and up to two buttons, made by its Builder. Each button calls its
 * listener with the dialog and the button; the listener dismisses the dialog when it should close.
 */
open class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Each setter stores into these fields and returns the builder for chaining; calling the same
     * setter again replaces the earlier value.
     */
    abstract class Builder(protected val context: Context, private val themeResId: Int) {
        private var message: CharSequence? = null
        private var negativeText: CharSequence? = null
        private var negativeListener: ((Dialog, View) -> Unit)? = null
        private var positiveText: CharSequence? = null
        private var positiveListener: ((Dialog, View) -> Unit)? = null

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        /**
         * getText keeps any styling in the string resource, where getString would return plain
         * text.
         */
        fun setMessage(@StringRes messageId: Int): Builder {
            this.message = context.getText(messageId)
            return this
        }

        fun setNegativeButton(text: String, listener: (Dialog, View) -> Unit): Builder {
            negativeText = text
            negativeListener = listener
            return this
        }

        fun setPositiveButton(text: String, listener: (Dialog, View) -> Unit): Builder {
            positiveText = text
            positiveListener = listener
            return this
        }

        /**
         * build() calls this first, with the builder's theme; a subclass returns a new dialog of
         * its own type.
         */
        protected abstract fun create(themeResId: Int): BaseDialog

        fun build(): BaseDialog {
            val dialog = create(themeResId)
            // 16 dp in pixels: with density 2.0 this is 32 px on each side.
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            val content = LinearLayout(context)
            content.orientation = LinearLayout.VERTICAL
            content.setPadding(padding, padding, padding, padding)
            // With no message set there is no text view, but the button row is still added below.
            message?.let {
                val messageView = TextView(context)
                messageView.text = it
                messageView.gravity = Gravity.CENTER
                content.addView(messageView)
            }
            val buttons = LinearLayout(context)
            buttons.gravity = Gravity.END
            // Negative is added before positive, so in a left-to-right layout, with the row's
            // gravity END, the positive button sits rightmost.
            addButton(dialog, buttons, negativeText, negativeListener)
            addButton(dialog, buttons, positiveText, positiveListener)
            content.addView(buttons)
            dialog.setContentView(content)
            return dialog
        }

        /**
         * A button set with an empty text still shows a word.
         */
        private fun addButton(
            dialog: Dialog, buttons: LinearLayout, text: CharSequence?, listener: ((Dialog, View) -> Unit)?
        ) {
            // A button needs both a text and a listener; if either is missing the button is left
            // out.
            if (text == null || listener == null) return
            val button = Button(context)
            button.text = if (text.isEmpty()) context.getString(android.R.string.cancel) else text
            // it is the clicked button, handed to the listener as the view.
            button.setOnClickListener { listener(dialog, it) }
            buttons.addView(button)
        }
    }
}
