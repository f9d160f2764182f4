package com.jallevo.mediaoperation.utils.net

import okhttp3.HttpUrl

/**
 * The maker's servers are not reached from this build: when the system property
 * [SERVER_PROPERTY] holds a base such as http://127.0.0.1:8080, every server address of the module
 * goes to that scheme, host and port instead, keeping its path.
 */
object ServerUrls {
    const val SERVER_PROPERTY = "jallevo.server"

    @JvmStatic
    fun of(url: String): String {
        val server = System.getProperty(SERVER_PROPERTY)?.let { HttpUrl.parse(it) } ?: return url
        val original = HttpUrl.parse(url) ?: return url
        return original.newBuilder()
            .scheme(server.scheme())
            .host(server.host())
            .port(server.port())
            .build()
            .toString()
    }
}
