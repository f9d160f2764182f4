package com.jallevo.androidapp.utils.utils.download

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.File
import java.lang.reflect.Type

/**
 * Converts a download response into the File it was saved to. The response must come through
 * an interceptor that wraps it in a ProgressResponseBody; otherwise the result is null.
 */
class ResponseConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        return if (type == File::class.java) FileConverter else null
    }

    private object FileConverter : Converter<ResponseBody, File> {
        override fun convert(value: ResponseBody): File? {
            value.use { body ->
                // Reading to the end makes the ProgressResponseBody write the whole file.
                val source = body.source()
                while (!source.exhausted()) {
                    source.skip(source.buffer().size())
                }
            }
            return ProgressResponseBody.takeSavingFile()
        }
    }
}
