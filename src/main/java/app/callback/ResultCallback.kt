/*
 * Declares a callback with two parameterless outcomes, so implementers learn only whether the
 * operation failed or succeeded.
 */
package app.callback

interface ResultCallback {
    fun fail()
    fun success()
}
