/*
 * Assembles a WorkRepository from material, pip and audio repositories that share one WorkEditor.
 * One editor creates, fills and saves a work; a second reads it back by id. The test then checks
 * timeline times, loads the work into the engine and checks clip offsets before and after a
 * transition. Engine state is read and changed only through onGl, which runs a block on
 * LibraryPathProvider's GL thread and blocks until it returns. waitFor drains the main looper so
 * that observer callbacks posted there run.
 */
package com.jallevo.mediaoperation.repository.work

import android.app.Application
import android.os.Looper
import com.jallevo.androidapp.utils.utils.DiskCacheManager
import com.jallevo.mediaoperation.TestStore
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.db.MaterialNode
import com.jallevo.mediaoperation.db.MaterialTable
import com.jallevo.mediaoperation.db.Work
import com.privetix.meditor.LibraryPathProvider
import io.objectbox.BoxStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/**
 * A work made, given clips and saved through WorkRepository, then read back and loaded into the
 * editor engine (the stand-in libme.so) by a second editor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkRepositoryTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private var store: BoxStore? = null

    @After
    fun close() {
        // An empty block on the GL thread is run and awaited after release, so the store closes
        // only after that thread reaches it.
        LibraryPathProvider.getInstance().release()
        onGl { }
        store?.close()
        store?.deleteAllFiles()
    }

    /**
     * Every repository gets the same editor, so they all see one current work.
     */
    private fun repository(editor: WorkEditor, observers: WorkObservers, executors: AppExecutors) =
        WorkRepository(
            MaterialRepository(editor, application),
            PipRepository(editor, observers, DiskCacheManager(application)),
            AudioRepository(editor, observers),
            editor, executors, observers
        )

    private fun <T> onGl(block: () -> T): T {
        // FutureTask carries the block's value or exception back to the test thread.
        val task = FutureTask(block)
        LibraryPathProvider.getInstance().runOnGLThread(task)
        // If the GL thread has not run the block within 5 s, get throws TimeoutException and the
        // test fails.
        return task.get(5, TimeUnit.SECONDS)
    }

    private fun waitFor(condition: () -> Boolean) {
        // The poll gives up with "timed out" 5000 ms after it starts.
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Idling the main looper runs the callbacks posted there, which is how observer values
            // get set.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun workIsSavedReadBackAndLaidOutOnTheTimeline() {
        val store = TestStore.open(application) ?: return
        this.store = store
        val workBox = store.boxFor(Work::class.java)
        val video = MaterialTable(path = "/sdcard/DCIM/a.mp4", width = 1280, height = 720, duration = 6000)
        val photo = MaterialTable(path = "/sdcard/DCIM/b.jpg", width = 1080, height = 1920, type = 18)
        // A table with zero width and height, which addMaterialList is expected to drop.
        val broken = MaterialTable(path = "/sdcard/DCIM/c.mp4", width = 0, height = 0, duration = 4000)
        store.boxFor(MaterialTable::class.java).put(video, photo, broken)

        // Made and filled by one editor: a clip without size is dropped, a photo lasts the given time.
        val firstEditor = WorkEditor(workBox, WorkObservers(), application, AppExecutors())
        val first = repository(firstEditor, firstEditor.workObservers, firstEditor.appExecutors)
        first.createWork()
        var added: List<MaterialNode> = emptyList()
        // The callback receives the nodes actually added; 3000 is the length given to the photo.
        first.addMaterialList(0, listOf(video, photo, broken), 3000) { added = it }
        // Only the video and the photo remain, because the sizeless clip is dropped.
        assertEquals(2, added.size)
        // Speed index 4 is 2.0, so the video's 6000 ms of source take 3000 ms.
        added[0].setCurrentSpeed(4)
        first.saveWork()
        val workId = first.getWork()!!.id

        // Read back by another editor.
        val observers = WorkObservers()
        val editor = WorkEditor(workBox, observers, application, AppExecutors())
        val repository = repository(editor, observers, editor.appExecutors)
        // Giving the saved id makes this editor load the stored work instead of starting a new
        // one.
        repository.createWork(workId)
        val work = repository.getWork()!!
        // The order is compared by materialIndex, so the check does not depend on the list order
        // read back.
        assertEquals(listOf(video.path, photo.path), work.materials.sortedBy { it.materialIndex }.map { it.materialPath })
        // The video plays at 2x: 6000 ms of source take 3000 ms, then the photo's 3000 ms.
        assertEquals(6000.0, editor.getTotalTime(), 0.0)
        assertEquals(3000.0, editor.calTimeOffsetByPosition(0), 0.0)
        assertEquals(6000.0, editor.calTimeOffsetByPosition(1), 0.0)

        // Loaded into the engine once it is initialised: each clip starts where the one before ends.
        repository.observerInit()
        // The work reaches the engine only after observerInit and this canvas set-up; the wait
        // below ends when uiInitObserver gets a value.
        repository.initCanvas(720, 1280) {}
        waitFor { observers.uiInitObserver.value != null }
        assertEquals(true, observers.uiInitObserver.value)
        // Engine offsets are 1000 times the millisecond values, so the second clip starts at 3000
        // ms = 3000000.
        assertEquals(listOf(0L, 3000000L), onGl { work.materials.map { it.timeOffset } })

        // A transition overlaps the two clips by a second.
        onGl { TransitionEditor(editor).setTransition(work.materials[0], 4) {} }
        // The one-second overlap moves the second clip from 3000000 to 2000000, and the total
        // drops from 6000 to 5000 ms.
        assertEquals(listOf(0L, 2000000L), onGl { work.materials.map { it.timeOffset } })
        assertEquals(5000.0, editor.getTotalTime(), 0.0)
        // The observers are removed before release, the reverse of the set-up order.
        repository.removeObserverInit()
        repository.release()
    }
}
