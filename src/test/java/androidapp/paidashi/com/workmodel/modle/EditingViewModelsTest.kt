/*
 * Builds a real editing stack on an ObjectBox store (WorkEditor, MaterialRepository,
 * WorkRepository and their helpers) holding one work of a 6 s video and a 3 s photo. Each test
 * drives one view model against that stack and checks the work's total time or the stored records.
 * editing() returns null where the store can't open, and every test then ends early. The opened
 * store is kept in a field so that close() can shut it and remove its files after each test.
 */
package androidapp.paidashi.com.workmodel.modle

import android.app.Application
import androidapp.jallevo.com.workmodel.modle.RotateViewModel
import com.jallevo.androidapp.utils.utils.DiskCacheManager
import com.jallevo.mediaoperation.TestStore
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.db.MaterialNode
import com.jallevo.mediaoperation.db.MaterialTable
import com.jallevo.mediaoperation.db.Work
import com.jallevo.mediaoperation.repository.work.AudioRepository
import com.jallevo.mediaoperation.repository.work.MaterialRepository
import com.jallevo.mediaoperation.repository.work.PipRepository
import com.jallevo.mediaoperation.repository.work.WorkEditor
import com.jallevo.mediaoperation.repository.work.WorkObservers
import com.jallevo.mediaoperation.repository.work.WorkRepository
import io.objectbox.BoxStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The editing screens change the work through their view models: speed, order, deletion and
 * rotation of clips, and the GIF span's limit by account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditingViewModelsTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * This stays null when the store can't open, so close() then does nothing.
     */
    private var store: BoxStore? = null

    @After
    fun close() {
        store?.close()
        // The store is closed first, because ObjectBox deletes a store's files only once the store
        // is closed.
        store?.deleteAllFiles()
    }

    /**
     * These are the shared parts that a view model under test takes in its constructor, handed
     * over together.
     */
    private class Editing(
        val editor: WorkEditor,
        val materials: MaterialRepository,
        val work: WorkRepository,
        val tables: io.objectbox.Box<MaterialTable>
    )

    /** A new work of a 6 s video and a 3 s photo, or null where the store can't open. */
    private fun editing(): Editing? {
        /**
         * If the native library fails to load, TestStore.open has already asserted why, and the
         * caller stops here.
         */
        val store = TestStore.open(application) ?: return null
        this.store = store
        val tables = store.boxFor(MaterialTable::class.java)
        val video = MaterialTable(path = "/sdcard/DCIM/a.mp4", width = 1280, height = 720, duration = 6000)
        val photo = MaterialTable(path = "/sdcard/DCIM/b.jpg", width = 1080, height = 1920, type = 18)
        /**
         * Put assigns ids to both tables, and the work's clips refer to those ids.
         */
        tables.put(video, photo)
        val observers = WorkObservers()
        val executors = AppExecutors()
        val editor = WorkEditor(store.boxFor(Work::class.java), observers, application, executors)
        val materials = MaterialRepository(editor, application)
        val work = WorkRepository(
            materials, PipRepository(editor, observers, DiskCacheManager(application)),
            AudioRepository(editor, observers), editor, executors, observers
        )
        work.createWork()
        /**
         * The 3000 gives the photo its length. With the video's 6000 ms, the work runs 9000 ms,
         * which the speed test checks first.
         */
        work.addMaterialList(0, listOf(video, photo), 3000) {}
        work.saveWork()
        return Editing(editor, materials, work, tables)
    }

    /**
     * The rows are sorted by materialIndex, so the paths read in the work's order rather than in
     * store order.
     */
    private fun storedPaths(e: Editing) =
        store!!.boxFor(MaterialNode::class.java).all.sortedBy { it.materialIndex }.map { it.materialPath }

    @Test
    fun speedForAllClipsShortensTheWork() {
        val e = editing() ?: return
        val model = SpeedViewModel(application, e.editor, e.materials, AppExecutors(), e.tables)
        assertEquals(9000.0, e.editor.getTotalTime(), 0.0)

        // Halving 9000 ms at 2x gives the 4500 ms checked below.
        model.changeSpeedForAllClips(4)

        // Level 4 is 2x: 6 s and 3 s of source take 4.5 s; the stored clips keep the speed.
        assertEquals(4500.0, e.editor.getTotalTime(), 0.0)
        assertEquals(listOf(2.0, 2.0), store!!.boxFor(MaterialNode::class.java).all.map { it.speed })
        // The level is read back as given, not as the speed factor.
        assertEquals(4, model.getCurrentSpeed(0L))
    }

    @Test
    fun clipUnderTheTimeIsTheLastStartingBeforeIt() {
        val e = editing() ?: return
        val model = SpeedViewModel(application, e.editor, e.materials, AppExecutors(), e.tables)
        // Engine time is 1000 per millisecond; the photo starts at 6 s.
        assertEquals(0, model.getCurrentMaterialPosition(0L))
        // At 5,999,000 the time is 1 ms before the photo starts, so the video is still under it.
        assertEquals(0, model.getCurrentMaterialPosition(5_999_000L))
        assertEquals(1, model.getCurrentMaterialPosition(6_000_000L))
        // A time past the work's 9 s end still maps to the last clip.
        assertEquals(1, model.getCurrentMaterialPosition(60_000_000L))
    }

    @Test
    fun mergeMovesAndDeletesClipsInTheStore() {
        val e = editing() ?: return
        val model = VideoMergeViewModel(application, e.materials, e.editor, e.work, AppExecutors(), e.tables)

        // Swapping 0 and 1 rewrites the stored order, so the photo comes first.
        model.updateSwap(0, 1)
        assertEquals(listOf("/sdcard/DCIM/b.jpg", "/sdcard/DCIM/a.mp4"), storedPaths(e))

        // After the swap, index 0 is the photo, so removing it leaves the 6 s video alone.
        model.deleteMaterial(0)
        assertEquals(listOf("/sdcard/DCIM/a.mp4"), storedPaths(e))
        assertEquals(6000.0, e.editor.getTotalTime(), 0.0)
    }

    @Test
    fun rotateTurnsTheClipShownAQuarter() {
        val e = editing() ?: return
        val model = RotateViewModel(application, e.editor, e.materials)

        val shown = e.editor.getCurrentMaterial()!!.id
        // Two quarter turns from 0 give the 180 checked below.
        model.rotateMaterial()
        model.rotateMaterial()

        assertEquals(180, store!!.boxFor(MaterialNode::class.java).get(shown).rotation)
    }

    @Test
    fun gifSpanIsCutToTheAccountsLimit() {
        val e = editing() ?: return
        val model = GifViewModel(application, e.editor)

        // The limit depends on the account; a new span runs from the start to the limit or the
        // work's end (9 s), and is stored with the work.
        assertEquals(GifViewModel.MAX_DURATION, model.getMaxDuration(false))
        // The two accounts have separate limits, kept as constants on GifViewModel.
        assertEquals(GifViewModel.VIP_MAX_DURATION, model.getMaxDuration(true))
        model.resetDuration(false)
        // The work ends at 9000 ms, and the span stops there, before the limit.
        assertEquals(0L to 9000L, model.leftTime to model.rightTime)
        assertEquals(9000L, store!!.boxFor(Work::class.java).all.single().endTime)

        // A chosen span within the limit stays.
        model.saveVideoWorkTrimTime(1000, 4000)
        // A reset keeps a saved span that fits within the limit, rather than restoring 0 to 9000.
        model.resetDuration(false)
        assertEquals(1000L to 4000L, model.leftTime to model.rightTime)
    }
}
