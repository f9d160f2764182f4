package com.jallevo.mediaoperation.utils.net

import android.content.Context
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

class SslUtils {
    /**
     * A TLS socket factory that trusts the platform's certificate authorities.
     */
    fun getSSLSocketFactory(context: Context): SSLSocketFactory {
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, null, null)
        return sslContext.socketFactory
    }
}
