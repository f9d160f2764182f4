/*
 * Wraps the audio list response as Gson reads it: a code, a message and the SoundEffect
 * categories. getListDetail passes on only data and never reads code or msg.
 */
package com.jallevo.mediaoperation.utils.net

import com.google.gson.annotations.SerializedName

data class SoundEffectResult(

    @SerializedName("code")
    val code: Int,

    @SerializedName("msg")
    val msg: String,

    @SerializedName("data")
    val data: List<SoundEffect>) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("SoundEffectResult")
        sb.append("(")
        sb.append("code").append("=").append(code)
        sb.append(", ")
        sb.append("msg").append("=").append(msg)
        sb.append(", ")
        sb.append("data").append("=").append(data)
        sb.append(")")
        return sb.toString()
    }
}
