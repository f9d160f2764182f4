/*
 * Pairs a download URL with its progress value, posted through LiveData by SoundEffectUtil while a
 * file downloads.
 */
package com.jallevo.mediaoperation.utils.net

data class AudiodownloadProgress(
    val url: String,
    val progress: Int) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("AudiodownloadProgress")
        sb.append("(")
        sb.append("url").append("=").append(url)
        sb.append(", ")
        sb.append("progress").append("=").append(progress)
        sb.append(")")
        return sb.toString()
    }
}
