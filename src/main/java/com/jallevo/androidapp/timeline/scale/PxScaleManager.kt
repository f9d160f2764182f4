/*
 * Holds the timeline's pixels per second and calls each registered listener with every new value.
 */
package com.jallevo.androidapp.timeline.scale

/**
 * 时间轴缩放：每秒对应的像素数，变化时通知观察者
 */
object PxScaleManager {

    private val observers = ArrayList<(Double) -> Any?>()

    /**
     * Pixels per second of the timeline.
     */
    var pxScale: Double = 100.0
        set(value) {
            field = value
            // Iterates over a copy, so a listener can unregister itself during the call.
            observers.toList().forEach { it.invoke(value) }
        }

    fun observerPxScale(listener: (Double) -> Any?) {
        if (!observers.contains(listener)) {
            observers.add(listener)
        }
    }

    fun removePxScaleObserver(listener: (Double) -> Any?) {
        observers.remove(listener)
    }
}
