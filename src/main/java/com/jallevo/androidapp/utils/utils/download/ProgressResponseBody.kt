package com.jallevo.androidapp.utils.utils.download

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source
import java.io.File

/**
 * A download body that writes what is read from it to savePath and reports the percentage read
 * to callback(url, progress). The file it is saving is handed to ResponseConverterFactory on the
 * thread that reads the body.
 */
class ProgressResponseBody(
    private val responseBody: ResponseBody,
    private val savePath: String,
    private val url: String,
    private val callback: (String, Int) -> Unit
) : ResponseBody() {

    private val bufferedSource: BufferedSource by lazy { Okio.buffer(saveSource(responseBody.source())) }

    override fun contentType(): MediaType? = responseBody.contentType()

    override fun contentLength(): Long = responseBody.contentLength()

    override fun source(): BufferedSource = bufferedSource

    private fun saveSource(source: Source): Source {
        val file = File(savePath)
        file.parentFile?.mkdirs()
        val sink = Okio.buffer(Okio.sink(file))
        savingFile.set(file)
        return object : ForwardingSource(source) {
            private var totalBytesRead = 0L
            private var lastProgress = -1

            override fun read(sink2: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink2, byteCount)
                if (bytesRead == -1L) {
                    sink.close()
                    report(100)
                } else {
                    sink2.copyTo(sink.buffer(), sink2.size() - bytesRead, bytesRead)
                    sink.emitCompleteSegments()
                    totalBytesRead += bytesRead
                    val length = contentLength()
                    if (length > 0) {
                        report((totalBytesRead * 100 / length).toInt())
                    }
                }
                return bytesRead
            }

            override fun close() {
                sink.close()
                super.close()
            }

            private fun report(progress: Int) {
                if (progress != lastProgress) {
                    lastProgress = progress
                    callback(url, progress)
                }
            }
        }
    }

    companion object {
        private val savingFile = ThreadLocal<File>()

        /**
         * The file of the body last opened on this thread, or null; it is cleared by this call.
         */
        fun takeSavingFile(): File? {
            val file = savingFile.get()
            savingFile.remove()
            return file
        }
    }
}
