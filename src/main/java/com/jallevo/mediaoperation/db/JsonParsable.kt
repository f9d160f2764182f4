/*
 * Contract for objects that load from a string and serialize to JSON.
 */
package com.jallevo.mediaoperation.db

interface JsonParsable {
    fun parse(info: String)
    fun toJson(): String?
}
