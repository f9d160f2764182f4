/*
 * Fills the shared MediaSelectionManager.selectList and calls SelectionManager.select from a bare
 * Activity. The test then reads Robolectric's shadow to see whether the ids went back as a result
 * or opened FunctionActivity. Which of the two happens follows the IS_ADD_MATERIAL extra on the
 * calling activity's intent. The list is static, so it is cleared after every test.
 */
package androidapp.paidashi.com.workmodel.utils

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidapp.paidashi.com.workmodel.activity.FunctionActivity
import com.jallevo.mediaoperation.db.MaterialTable
import com.jallevo.mediaoperation.manager.MediaSelectionManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The album's chosen materials go back to the editing page that asked for them, or open a new one
 * for the function named.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectionManagerTest {

    @After
    fun clear() {
        // Clearing stops one test's choices from leaking into the next test, which shares this
        // list.
        MediaSelectionManager.selectList.clear()
    }

    private fun choose() {
        // The ids are added as 7 and then 3, and both paths below keep that order rather than
        // sorting it.
        MediaSelectionManager.selectList.add(MaterialTable(id = 7, path = "/sdcard/DCIM/a.mp4"))
        MediaSelectionManager.selectList.add(MaterialTable(id = 3, path = "/sdcard/DCIM/b.jpg", type = 18))
    }

    @Test
    fun chosenMaterialsReturnToTheAskingPage() {
        choose()
        val activity = Robolectric.buildActivity(
            Activity::class.java, Intent().putExtra(SelectionManager.IS_ADD_MATERIAL, true)
        ).create().get()

        // With IS_ADD_MATERIAL set, the ids are handed back to the calling page rather than used
        // to open a new one.
        SelectionManager.select(activity, "single_speed")

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertArrayEquals(longArrayOf(7, 3), shadow.resultIntent.getLongArrayExtra("materialIdArrays"))
        // The photo in the selection brings PHOTO_DURATION with the result.
        assertEquals(SelectionManager.PHOTO_DURATION, shadow.resultIntent.getDoubleExtra("materialDuration", 0.0), 0.0)
        assertTrue(activity.isFinishing)
        // The calling page finishes without starting another screen.
        assertNull(shadow.nextStartedActivity)
    }

    @Test
    fun chosenMaterialsOpenTheFunctionNamed() {
        choose()
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()

        // Without the extra, select starts FunctionActivity and passes the function's name as
        // edit_activity.
        SelectionManager.select(activity, "single_merge")

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FunctionActivity::class.java.name, started.component!!.className)
        assertEquals("single_merge", started.getStringExtra("edit_activity"))
        assertArrayEquals(longArrayOf(7, 3), started.getLongArrayExtra("materialIdArrays"))
    }

    @Test
    fun nothingChosenHandsNothingOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()

        // With an empty list, select neither starts a screen nor finishes the caller.
        SelectionManager.select(activity, "single_merge")

        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(!activity.isFinishing)
    }
}
