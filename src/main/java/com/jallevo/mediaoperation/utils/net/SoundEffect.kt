/*
 * Models one category of sound effects as Gson parses it from the audio list response, holding its
 * id, name, sort value and the Audio entries in lists.
 */
package com.jallevo.mediaoperation.utils.net

import com.google.gson.annotations.SerializedName

data class SoundEffect(

    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("sort")
    val sort: Int,

    @SerializedName("lists")
    val lists: ArrayList<Audio>
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("SoundEffect")
        sb.append("(")
        sb.append("id").append("=").append(id)
        sb.append(", ")
        sb.append("name").append("=").append(name)
        sb.append(", ")
        sb.append("sort").append("=").append(sort)
        sb.append(", ")
        // Each Audio's toString ends in a newline, so a printed list spans several lines.
        sb.append("lists").append("=").append(lists)
        sb.append(")")
        return sb.toString()
    }
}
