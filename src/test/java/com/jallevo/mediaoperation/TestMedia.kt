package com.jallevo.mediaoperation

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Tiny media made with ffmpeg's lavfi sources for the tests, and a wait that keeps the main
 * looper running while background threads work.
 */
object TestMedia {
    /** An H.264/AAC clip of the given length: a test picture and a tone (of 0 Hz: silence). */
    @JvmOverloads
    fun video(file: File, seconds: Double, videoKbps: Int = 1500, tone: Int = 440): File {
        ffmpeg(
            "-f", "lavfi", "-i", "testsrc2=size=320x240:rate=25",
            "-f", "lavfi", "-i", "sine=frequency=$tone:sample_rate=44100",
            "-t", seconds.toString(), "-c:v", "libx264", "-b:v", "${videoKbps}k",
            "-c:a", "aac", "-b:a", "128k", "-shortest", file.absolutePath
        )
        return file
    }

    private fun ffmpeg(vararg args: String) {
        val process = ProcessBuilder(listOf("ffmpeg", "-nostdin", "-loglevel", "error", "-y") + args)
            .redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText()
        assertTrue("ffmpeg timed out", process.waitFor(60, TimeUnit.SECONDS))
        assertEquals(output, 0, process.exitValue())
    }

    fun waitFor(seconds: Long = 30, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
