package com.jallevo.androidapp.utils.utils

object NodeUtils {
    /**
     * Calls block only when both values are present; otherwise the result is null.
     */
    fun <A, B, R> ifNotNullToResult(first: A?, second: B?, block: (A, B) -> R?): R? {
        return if (first != null && second != null) block(first, second) else null
    }
}
