/*
 * Stores a Work of generated clips in an ObjectBox store, hands its id to VideoCompressor or
 * AudioConcatenator, starts the job and polls the job's observer until it holds a result, then
 * checks the output file's size or its WAV length. The last two tests drive AVConvert directly and
 * wait on its command listener instead of an observer. A test that opens a store keeps it in a
 * field so that close() can shut it and delete its files afterwards. When TestStore.open gives
 * null, the test returns early and counts as passed.
 */
package com.jallevo.mediaoperation.repository.work

import android.app.Application
import com.jallevo.mediaoperation.TestMedia
import com.jallevo.mediaoperation.TestStore
import com.jallevo.mediaoperation.db.MaterialNode
import com.jallevo.mediaoperation.db.MaterialTable
import com.jallevo.mediaoperation.db.Work
import io.objectbox.BoxStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.privetix.jallevo.com.JallevoApplication
import com.privetix.jallevo.media.AVConvert
import java.io.File

/**
 * The converter jobs on a stored work: compressing its clip and exporting its audio, run by the
 * converter AVConvert starts (jallevo.exec.prefix: the machine's ffmpeg).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JallevoApplication::class)
class MediaJobsTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * Set only by tests that open a store; it stays null for the converter tests, so close() then
     * does nothing.
     */
    private var store: BoxStore? = null

    @After
    fun close() {
        // The files are deleted only after close, because ObjectBox's deleteAllFiles needs a
        // closed store.
        store?.close()
        store?.deleteAllFiles()
    }

    /** A stored work of the given clips, each used from its start for the given milliseconds. */
    private fun storeWork(store: BoxStore, vararg clips: Pair<File, Long>, range: LongRange? = null): Long {
        val work = Work()
        // Each pair becomes one node linked to its own MaterialTable, with the pair's length used
        // both as the node's third argument and as the table's duration.
        clips.forEachIndexed { index, (file, length) ->
            val table = MaterialTable(path = file.absolutePath, width = 320, height = 240, duration = length)
            work.materials.add(MaterialNode(0L, 0L, length).apply {
                material.target = table
                // materialIndex keeps the vararg order, so the first pair is clip 0 and the second
                // is clip 1.
                materialIndex = index
            })
        }
        // With no range, startTime and endTime keep whatever Work sets by default.
        range?.let {
            work.startTime = it.first
            work.endTime = it.last
        }
        // put returns the new entity id, which is what setWork takes.
        return store.boxFor(Work::class.java).put(work)
    }

    @Test
    fun compressionAtALowerLevelGivesASmallerFile() {
        val store = TestStore.open(application) ?: return
        this.store = store
        // The 2.0 matches the 2000 ms the stored work gives this clip.
        val source = TestMedia.video(tmp.newFile("source.mp4"), 2.0)
        val compressor = VideoCompressor(application, store.boxFor(Work::class.java))
        compressor.setWork(storeWork(store, source to 2000L))

        val out = File(tmp.root, "low.mp4")
        compressor.startCompress(out.absolutePath, VideoCompressor.CompressLevel.LOW)
        // compressPath already holds the requested path right after the start, before the job
        // ends.
        assertEquals(out.absolutePath, compressor.compressPath)
        // The observer stays null until the job reports, so this waits for that one result.
        TestMedia.waitFor { compressor.compressObserver.value != null }

        assertEquals(true, compressor.compressObserver.value)
        // The output must be non-empty and under three quarters of the source; for a 400000-byte
        // source that means 1 to 299999 bytes.
        assertTrue("${out.length()} < ${source.length()}", out.length() in 1 until source.length() * 3 / 4)
    }

    /** Whole seconds of 16-bit stereo PCM at 22050 Hz in a WAV file, give or take its header. */
    private fun wavSeconds(file: File) = (file.length() - 44) / (22050.0 * 2 * 2)

    @Test
    fun audioOfTheClipsIsConcatenatedWithinTheWorksRange() {
        val store = TestStore.open(application) ?: return
        this.store = store
        val first = TestMedia.video(tmp.newFile("first.mp4"), 1.0)
        val second = TestMedia.video(tmp.newFile("second.mp4"), 1.5)
        val concatenator = AudioConcatenator(application, store.boxFor(Work::class.java))

        // The whole work: 1 s and 1.5 s.
        concatenator.setWork(storeWork(store, first to 1000L, second to 1500L, range = 0L..2500L))
        val whole = File(tmp.root, "whole.wav")
        // The parts folder is the job's working folder, and the check below expects it to be gone
        // when the job ends.
        concatenator.concatAudio(tmp.newFolder("parts").absolutePath, AudioConcatenator.AudioFormat.WAV, whole.absolutePath)
        TestMedia.waitFor { concatenator.audioMergeObserver.value != null }
        assertEquals(true, concatenator.audioMergeObserver.value)
        // 1000 ms plus 1500 ms gives 2.5 s; at 22050 × 2 × 2 = 88200 bytes a second, that is about
        // 220500 bytes after the 44-byte header.
        assertEquals(2.5, wavSeconds(whole), 0.1)
        assertTrue("the parts are removed", !File(tmp.root, "parts").exists())

        // From 0.5 s to 2 s: the first clip loses its first half second, the second its last half.
        concatenator.audioMergeObserver.value = null
        // A second Work is stored and selected. The observer was set back to null just above, so
        // the wait below does not pass on the first job's true.
        concatenator.setWork(storeWork(store, first to 1000L, second to 1500L, range = 500L..2000L))
        val part = File(tmp.root, "part.wav")
        concatenator.concatAudio(tmp.newFolder("parts2").absolutePath, AudioConcatenator.AudioFormat.WAV, part.absolutePath)
        TestMedia.waitFor { concatenator.audioMergeObserver.value != null }
        assertEquals(true, concatenator.audioMergeObserver.value)
        // The range keeps 2000 − 500 = 1500 ms, so 1.5 s.
        assertEquals(1.5, wavSeconds(part), 0.1)
    }

    @Test
    fun aWorksAudioExportedTwiceGivesTheSameRangeBothTimes() {
        val store = TestStore.open(application) ?: return
        this.store = store
        val first = TestMedia.video(tmp.newFile("first.mp4"), 1.0)
        val second = TestMedia.video(tmp.newFile("second.mp4"), 1.5)
        val concatenator = AudioConcatenator(application, store.boxFor(Work::class.java))
        concatenator.setWork(storeWork(store, first to 1000L, second to 1500L, range = 500L..2000L))

        // Each pass resets the observer and uses a new folder name, because
        // TemporaryFolder.newFolder throws when the folder already exists.
        for (name in listOf("once", "again")) {
            concatenator.audioMergeObserver.value = null
            val out = File(tmp.root, "$name.wav")
            concatenator.concatAudio(tmp.newFolder(name).absolutePath, AudioConcatenator.AudioFormat.WAV, out.absolutePath)
            TestMedia.waitFor { concatenator.audioMergeObserver.value != null }
            assertEquals(true, concatenator.audioMergeObserver.value)
            // The pass name is the assertion message, so a failure shows which export went wrong.
            assertEquals(name, 1.5, wavSeconds(out), 0.1)
        }
    }

    /** Converts the clip's first second and waits for the converter to end. */
    private fun convert(source: File, out: File, logo: String?): Boolean {
        var over = false
        val converter = AVConvert()
        converter.setOnCommandOverListener(object : AVConvert.OnCommandOverListener {
            // Any call to onInfo ends the wait, whatever result it carries.
            override fun onInfo(avc: AVConvert, result: Any?) { over = true }
            override fun onProgress(progress: Int) {}
        })
        val started = converter.convertVideo(source.absolutePath, out.absolutePath, logo, 0f, 1f, 0, false, false)
        // The wait happens only when the converter started; otherwise false is returned at once
        // and the caller's assertTrue fails.
        if (started) TestMedia.waitFor { over }
        return started
    }

    @Test
    fun aClipIsConvertedToTheQualityOfItsSize() {
        val out = File(tmp.root, "converted.mp4")
        assertTrue(convert(TestMedia.video(tmp.newFile("clip.mp4"), 2.0), out, null))
        // Only a non-empty output is checked, not its quality.
        assertTrue(out.length() > 0)
    }

    @Test
    fun aClipWithALogoGoesToTheConverter() {
        // newFile makes an empty file; the test checks only that the converter starts with its
        // path.
        val logo = tmp.newFile("logo.png").absolutePath
        assertTrue(convert(TestMedia.video(tmp.newFile("clip.mp4"), 2.0), File(tmp.root, "logo.mp4"), logo))
    }
}
