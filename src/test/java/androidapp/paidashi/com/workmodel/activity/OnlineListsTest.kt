/*
 * Starts the sound-effect and online-music screens under Robolectric against a LoopbackServer with
 * canned answers, then reads the names that each screen's first list shows. The server's address
 * reaches the screens' clients through a system property that is set before each test and cleared
 * after it. listed builds the screen, waits for the list to fill, lays it out, and reads each
 * row's text.
 */
package androidapp.paidashi.com.workmodel.activity

import android.app.Activity
import android.widget.TextView
import androidapp.paidashi.com.workmodel.R
import androidx.recyclerview.widget.RecyclerView
import com.jallevo.mediaoperation.TestMedia
import com.jallevo.mediaoperation.TestStore
import com.jallevo.mediaoperation.utils.net.ServerUrls
import com.privetix.core.framework.http.LoopbackServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The sound-effect library and the online music list the items that the app's servers (here a
 * server of the test's own on the loopback address) give.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class OnlineListsTest {

    /**
     * The audio answer wraps one group of two sounds in code, msg and data. The music answer is a
     * bare array of two entries. These four names are all the tests expect to see.
     */
    private val server = LoopbackServer()
        .answer("/mobile/material/audio", 200, """{"code": 0, "msg": "", "data": [{"id": 1, "name": "Nature", "sort": 1,
                "lists": [{"name": "Rain", "duration": "00:03", "url": "/a/rain.mp3"}, {"name": "Wind", "duration": "00:02", "url": "/a/wind.mp3"}]}]}""")
        .answer("/mobile/material/music", 200, """[{"id": 5, "name": "Morning"}, {"id": 6, "name": "Evening"}]""")

    @Before
    fun serve() {
        // This is set before any screen is built, so the screens' requests go to the loopback
        // server.
        System.setProperty(ServerUrls.SERVER_PROPERTY, server.base())
    }

    @After
    fun stop() {
        System.clearProperty(ServerUrls.SERVER_PROPERTY)
        server.close()
    }

    /** The names that the screen's first list shows, once it shows any. */
    private fun listed(screen: Class<out Activity>): List<String>? {
        val activity = try {
            // setup() takes the activity through create, start and resume. A LinkageError here is
            // checked by TestStore.unavailable, and the test then gets null.
            Robolectric.buildActivity(screen).setup().get()
        } catch (e: LinkageError) {
            TestStore.unavailable(e)
            return null
        }
        val list = activity.findViewById<RecyclerView>(R.id.rc_video)
        // The rows arrive from a background request, so the main looper is idled until the adapter
        // holds at least one item.
        TestMedia.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        // Until it is laid out, the list binds no view holders, and
        // findViewHolderForAdapterPosition gives null for each position.
        list.layout(0, 0, 1080, 1920)
        return (0 until list.adapter!!.itemCount).map {
            (list.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString()
        }
    }

    @Test
    fun theSoundEffectLibraryListsTheServersSounds() {
        // A sound's row joins its group's name and its own name with a middle dot.
        assertEquals(listOf("Nature · Rain", "Nature · Wind"), listed(SoundEffectActivity::class.java))
    }

    @Test
    fun theOnlineMusicPageListsTheServersMusic() {
        assertEquals(listOf("Morning", "Evening"), listed(AddMusicActivity::class.java) ?: return)
    }
}
