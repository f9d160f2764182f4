/*
 * Checks MaterialNode's length arithmetic under speed and transitions, Work's scene and canvas
 * sizes for a named ratio or the first clip's ratio, and WorkEditor's transition icons and time
 * offsets. The first two tests build their objects in memory. Only the last one needs a store,
 * because WorkEditor takes a Work box.
 */
package com.jallevo.mediaoperation.repository.work

import android.app.Application
import com.jallevo.mediaoperation.TestStore
import com.jallevo.mediaoperation.constants.TransitionType
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.db.MaterialNode
import com.jallevo.mediaoperation.db.MaterialTable
import com.jallevo.mediaoperation.db.Work
import io.objectbox.BoxStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The timeline rules the editing jobs rest on: clip lengths under speed and transitions, the
 * scene and canvas sizes of a work, and the transition slots between clips.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimelineRulesTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private var store: BoxStore? = null

    @After
    fun close() {
        store?.close()
        store?.deleteAllFiles()
    }

    /**
     * The node is linked to the given table and uses it from start to end in milliseconds.
     */
    private fun clip(table: MaterialTable, start: Long, end: Long) = MaterialNode(0L, start, end).apply {
        material.target = table
    }

    @Test
    fun clipLengthFollowsSpeedAndTransition() {
        val node = clip(MaterialTable(path = "/a.mp4", width = 1280, height = 720), 1000, 7000)
        val speeds = listOf(0.25, 0.5, 1.0, 1.5, 2.0)
        // Speed indexes 0 to 4 map to 0.25, 0.5, 1.0, 1.5 and 2.0, and speedToInt gives each index
        // back.
        speeds.forEachIndexed { index, speed ->
            node.setCurrentSpeed(index)
            assertEquals(speed, node.speed, 0.0)
            assertEquals(index, node.speedToInt)
        }
        node.setCurrentSpeed(0)
        // The node spans 7000 − 1000 = 6000 ms of source; at 0.25 speed that plays for 24000 ms.
        assertEquals(24000L, node.realDuration)
        node.setCurrentSpeed(4)
        // At index 4 (2.0 speed), 6000 / 2.0 = 3000 ms.
        assertEquals(3000L, node.realDuration)
        node.transType = 4
        node.transDuration = 1000
        // A 1000 ms transition is taken off the 3000 ms shown length, leaving 2000.
        assertEquals(2000L, node.showDuration)
        node.clearTransitionNode()
        // Clearing sets the type back to −1 and the shown length back to the full 3000 ms.
        assertEquals(-1, node.transType)
        assertEquals(3000L, node.showDuration)
    }

    @Test
    fun sceneAndCanvasFollowTheRatio() {
        val wide = Work(scale = "16:9").apply { resetScaleByLimitSize(720) }
        // For 16:9 limited to 720, the short side is 720 and the long side 1280, and the canvas
        // equals the scene.
        assertEquals(listOf(1280, 720, 1280, 720), listOf(wide.sceneWidth, wide.sceneHeight, wide.canvasWidth, wide.canvasHeight))
        // 720 * 2436 / 1125 = 1559 is evened down for the scene, and the canvas copies it.
        val phone = Work(scale = "5.8\"").apply { resetScaleByLimitSize(720) }
        assertEquals(listOf(720, 1558, 720, 1558), listOf(phone.sceneWidth, phone.sceneHeight, phone.canvasWidth, phone.canvasHeight))
        // The original ratio comes from the first clip; the canvas fits inside the scene.
        val original = Work().apply {
            materials.add(clip(MaterialTable(path = "/a.mp4", width = 1280, height = 720), 0, 1000))
            resetSceneSize(1080, 1920)
            resetScale()
        }
        // The canvas takes the clip's 1280:720 ratio at the scene width of 1080: 1080 × 720 / 1280
        // = 607.5, which becomes 607.
        assertEquals(listOf(1080, 607), listOf(original.canvasWidth, original.canvasHeight))
    }

    @Test
    fun transitionsSitBetweenClipsAndOffsetsAddUp() {
        val store = TestStore.open(application) ?: return
        this.store = store
        val observers = WorkObservers()
        val editor = WorkEditor(store.boxFor(Work::class.java), observers, application, AppExecutors())
        // setWork with no arguments gives the editor a new work, so work!! below has a value.
        editor.setWork()
        val table = MaterialTable(path = "/a.mp4", width = 1280, height = 720)
        val clips = listOf(clip(table, 0, 4000), clip(table, 0, 2000), clip(table, 0, 6000))
        clips[0].transType = TransitionType.LEFT_RIGHT.type
        // 99 is used as a type that matches no TransitionType.
        clips[1].transType = 99
        clips[1].transDuration = 1000
        editor.work!!.materials.addAll(clips)

        // One slot per gap; the chosen slot shows its selected icon, an unknown type the NONE one.
        observers.tranIndexObserver.value = 1
        // Three clips leave two gaps, so there are two icons. Index 1, the second gap, is the
        // selected one, and its unknown type shows NONE's selected icon.
        assertEquals(
            listOf(TransitionType.LEFT_RIGHT.normalIcon, TransitionType.NONE.selectedIcon),
            editor.createTransitionIcons()
        )
        // With no slot chosen, every icon is the normal one.
        observers.tranIndexObserver.value = null
        assertEquals(
            listOf(TransitionType.LEFT_RIGHT.normalIcon, TransitionType.NONE.normalIcon),
            editor.createTransitionIcons()
        )

        // Offsets sum the shown lengths up to and including the position.
        assertEquals(0.0, editor.calTimeOffsetByPosition(-1), 0.0)
        // Clip 0 shows 4000 ms, and clip 1 shows 2000 − 1000 = 1000 because of its transition,
        // giving 5000.
        assertEquals(5000.0, editor.calTimeOffsetByPosition(1), 0.0)
        // A position past the last clip sums all three: 4000 + 1000 + 6000 = 11000, the same as
        // the total.
        assertEquals(11000.0, editor.calTimeOffsetByPosition(7), 0.0)
        assertEquals(11000.0, editor.getTotalTime(), 0.0)
    }
}
