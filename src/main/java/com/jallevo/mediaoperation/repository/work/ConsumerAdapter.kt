/*
 * Wraps a Kotlin Long callback as an RxJava Consumer and ignores null items.
 */
package com.jallevo.mediaoperation.repository.work

import io.reactivex.functions.Consumer

class ConsumerAdapter(private val function: (Long) -> Unit) : Consumer<Long> {
    override fun accept(t: Long?) {
        t?.let(function)
    }
}
