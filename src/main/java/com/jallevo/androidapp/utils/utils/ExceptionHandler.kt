/*
 * Turns any Throwable from a network or parsing call into an ApiException that holds a numeric
 * code from ErrorCode and a short message. This lets callers handle a single exception type. A
 * ServerException passes its own code and message through unchanged.
 */
package com.jallevo.androidapp.utils.utils

import com.google.gson.JsonParseException

import java.net.ConnectException

import javax.net.ssl.SSLHandshakeException

import org.json.JSONException

import retrofit2.adapter.rxjava2.HttpException

object ExceptionHandler {
    fun handleException(e: Throwable): ApiException {
        val ex: ApiException
        // Branches are tried in order. Any type that no branch matches, not only timeouts, falls
        // to the TIME_OUT branch; for example, an UnknownHostException gets code 1006.
        when (e) {
            is HttpException -> {
                ex = ApiException(e, ErrorCode.HTTP_ERROR)
                ex.message = "Network error"
            }
            is ServerException -> {
                ex = ApiException(e, e.code)
                // The message may be null here, because ServerException's message stays null until
                // it is set.
                ex.message = e.message
            }
            is JsonParseException, is JSONException -> {
                ex = ApiException(e, ErrorCode.PARSE_ERROR)
                ex.message = "Parsing error"
            }
            is ConnectException -> {
                ex = ApiException(
                    e,
                    ErrorCode.NETWORD_ERROR
                )
                ex.message = "Connection Error"
            }
            is SSLHandshakeException -> {
                ex = ApiException(
                    e,
                    ErrorCode.SSL_ERROR
                )
                ex.message = "Certificate validation failed"
            }
            is UnknownError -> {
                ex = ApiException(e, ErrorCode.UNKNOWN)
                ex.message = "Unknown error"
            }
            else -> {
                ex = ApiException(e, ErrorCode.TIME_OUT)
                ex.message = "Network connection timeout"
            }
        }
        return ex
    }

    /**
     * These codes can be read from outside but only assigned inside this object, so they behave as
     * constants.
     */
    object ErrorCode {
        var UNKNOWN = 1000
            private set
        var PARSE_ERROR = 1001
            private set
        var NETWORD_ERROR = 1002
            private set
        var HTTP_ERROR = 1003
            private set
        var SSL_ERROR = 1005
            private set
        var TIME_OUT = 1006
            private set
    }

    class ServerException : RuntimeException() {
        var code: Int = 0
        override var message: String? = null
    }

    class ApiException(throwable: Throwable, var code: Int) : Exception(throwable) {
        override var message: String? = null
    }
}
