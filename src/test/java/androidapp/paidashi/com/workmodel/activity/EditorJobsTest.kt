/*
 * Drives the editor's tools end to end under Robolectric, from a tile on the home screen through
 * the picker and a function's page to the file that page writes out. Each test goes through
 * picker, which serves its files through the Videos provider, answers their metadata and starts
 * WorkManager in memory, then through pickAll and often output, and finally checks the page, the
 * store or the written file. The written files are checked with the machine's ffprobe, so these
 * tests need it on the path. Videos, the selection list, the scanner's work id, WorkManager's
 * delegate and the server property outlive a test, so forget resets each of them after every test.
 * Helpers that need the store return null when it can't open, and callers then end the test early
 * with `?: return`.
 */
package androidapp.paidashi.com.workmodel.activity

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidapp.jallevo.com.workmodel.view.TransitionRecyclerView
import androidapp.paidashi.com.workmodel.fragment.function.TransitionFragment
import com.privetix.jallevo.presentation.activity.DashboardActivityV2
import androidapp.jallevo.com.workmodel.view.CanvasLayout
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.fragment.listvideo.VideoListFragment
import androidapp.paidashi.com.workmodel.weight.EditMusicView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.jallevo.androidapp.utils.utils.MusicScanner
import com.jallevo.mediaoperation.TestMedia
import com.jallevo.mediaoperation.TestStore
import com.jallevo.mediaoperation.bean.http.material.MaterialBean
import com.jallevo.mediaoperation.constants.TransitionType
import com.jallevo.mediaoperation.db.MaterialNode
import com.jallevo.mediaoperation.db.Work
import com.jallevo.mediaoperation.db.audio.MusicNode
import com.jallevo.mediaoperation.db.audio.SoundNode
import com.jallevo.mediaoperation.manager.MediaSelectionManager
import com.jallevo.mediaoperation.material.VideoScannerManager
import com.jallevo.mediaoperation.utils.net.ServerUrls
import com.privetix.core.framework.http.LoopbackServer
import com.privetix.jallevo.presentation.activity.PaiPrePayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The editor's jobs as a user reaches them: a tile opens the picker, which lists the device's
 * videos once the scanner has stored them; the chosen ones open the function's page, whose edit
 * button leads to the output, written by the machine's ffmpeg.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class EditorJobsTest {

    /**
     * A fresh folder for each test, deleted after it; each test's clips and fake files are made
     * here.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /** The device's media store: the videos given, as MediaStore.Video answers them. */
    class Videos : ContentProvider() {
        override fun onCreate() = true
        // Builds one row per file, with the columns in the order the caller asked for them, and
        // ignores selection, arguments and sort order.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply {
                files.forEach { file ->
                    addRow(projection!!.map {
                        when (it) {
                            // The path is what later lookups use, so it must match the DataSource
                            // keys that picker adds metadata under.
                            MediaStore.Video.Media.DATA -> file.absolutePath
                            MediaStore.Video.Media.TITLE -> file.name
                            MediaStore.Video.Media.MIME_TYPE -> "video/mp4"
                            // Every file reports the same duration; a test with clips of another
                            // length sets Videos.duration first.
                            MediaStore.Video.Media.DURATION -> duration
                            // 320×240 matches the width and height that picker gives each file's
                            // metadata retriever.
                            MediaStore.Video.Media.WIDTH -> 320
                            MediaStore.Video.Media.HEIGHT -> 240
                            else -> file.lastModified()
                        }
                    })
                }
            }
        // The store can only be read here: inserts give no uri, and deletes and updates touch 0
        // rows.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * Shared by every query in the run; forget clears it, or a later test would list an
             * earlier test's clips.
             */
            val files = ArrayList<File>()
            /**
             * The clip length in milliseconds that each row reports; forget sets it back to 1000.
             */
            var duration = 1000L
        }
    }

    /** The app's servers, for the pages that download. */
    private val server = LoopbackServer()

    /**
     * All of this state is static or process-wide, so a test that left any of it set would change
     * what the next test's picker and pages see.
     */
    @After
    fun forget() {
        System.clearProperty(ServerUrls.SERVER_PROPERTY)
        server.close()
        Videos.files.clear()
        Videos.duration = 1000L
        MediaSelectionManager.selectList.clear()
        VideoScannerManager.workId = null
        // Passing null clears the WorkManager that picker set, so the next picker builds a new
        // in-memory one.
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Runs ffprobe on file and gives back only the values of entry, one per line, with no section
     * wrappers or keys.
     */
    private fun ffprobe(file: File, entry: String): String {
        val process = ProcessBuilder(
            "ffprobe", "-v", "error", "-show_entries", entry, "-of", "default=nw=1:nk=1", file.absolutePath
        ).redirectErrorStream(true).start()
        // The output is read to its end before waiting, so a full pipe can't hold up the process;
        // waitFor then asserts that it ended within 30 seconds.
        val output = process.inputStream.bufferedReader().readText().trim()
        assertTrue(process.waitFor(30, TimeUnit.SECONDS))
        return output
    }

    /** What the home screen's tool for function starts: the home page's "more" leads to the tools. */
    private fun toolOf(function: String): Intent {
        // setup takes the home activity through create, start and resume, so its views exist and
        // can be clicked.
        val home = Robolectric.buildActivity(DashboardActivityV2::class.java).setup().get()
        home.findViewById(com.privetix.jallevo.R.id.iv_function_more).performClick()
        // Runs what the "more" click posted, so the tool tiles are shown before one is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // Each tile is found by its view tag, which equals the function string, such as
        // "single_compress".
        home.window.decorView.findViewWithTag<View>(function).performClick()
        // Robolectric records the intent instead of starting the activity, and the caller builds
        // that activity itself.
        return shadowOf(home).nextStartedActivity
    }

    /**
     * The picker opened by the tile of function, once it lists the device's videos; null where the
     * store can't open (ObjectBox has no library for this machine).
     */
    private fun picker(function: String, vararg videos: File): Activity? {
        // Must come before the picker is built, because the picker's scan queries the provider.
        Videos.files.addAll(videos)
        // Registers Videos under the MediaStore authority, so the app's MediaStore.Video queries
        // reach it.
        Robolectric.setupContentProvider(Videos::class.java, MediaStore.AUTHORITY)
        // Lets code that checks the external storage state see it as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // The work library's start provider (declared in the manifest) is not run here: WorkManager
        // starts as it would, on a store in memory.
        val configuration = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(
            RuntimeEnvironment.getApplication(), configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true
        ))
        // Gives each file the same 320×240 size as the store, with rotation 0, for whatever reads
        // it through MediaMetadataRetriever.
        videos.forEach {
            val source = DataSource.toDataSource(it.absolutePath)
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320")
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240")
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0")
        }
        val tile = toolOf(function)
        // Building the picker is the first thing that opens the store.
        val picker = try {
            Robolectric.buildActivity(AddMaterialActivity::class.java, tile).setup().get()
        } catch (e: LinkageError) {
            TestStore.unavailable(e)
            return null
        }
        // single() throws unless the picker holds exactly one VideoListFragment.
        val list = picker.supportFragmentManager.fragments.filterIsInstance<VideoListFragment>().single()
        // Scanning is asynchronous, so this waits, with 60 as its limit, until the list shows
        // exactly as many items as files were given. For two clips, itemCount must reach 2.
        TestMedia.waitFor(60) { list.videoListAdapter.itemCount == videos.size }
        return picker
    }

    /** Picks every listed video and confirms: the function's page opens with them. */
    private fun pickAll(picker: Activity): ActivityController<FunctionActivity> {
        // Measuring and then laying out at 1080×1920 makes the grid bind its rows, so the lookups
        // below find a holder for each position; without it they return null and the !! throws.
        val grid = picker.findViewById<RecyclerView>(R.id.rc_video)
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        for (i in 0 until grid.adapter!!.itemCount) grid.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        // Confirming records the intent for the function's page, and the next lines check which
        // activity it names and build that activity.
        picker.findViewById<TextView>(R.id.tv_editor_confirm).performClick()
        val page = shadowOf(picker).nextStartedActivity
        assertEquals(FunctionActivity::class.java.name, page.component!!.className)
        val controller = Robolectric.buildActivity(FunctionActivity::class.java, page).setup()
        // The page is used only once its view model has posted the first preview state; the tests
        // read the work and views through it.
        TestMedia.waitFor { controller.get().viewModel.uiInitObserver.value != null } // the preview is loaded
        return controller
    }

    /** The output page that the page's edit button opens, once it is done. */
    private fun output(page: Activity): Activity {
        page.findViewById<TextView>(R.id.iv_edit).performClick()
        val next = shadowOf(page).nextStartedActivity
        // Each function sends its output to its own activity, so the class is taken from the
        // intent's component by name.
        val output = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        val title = output.findViewById<TextView>(R.id.tv_editor_title)
        // The title reads the working string while the job runs; the wait ends once the page
        // finishes or the title shows anything else, such as a result path or the failure string.
        TestMedia.waitFor(60) { output.isFinishing || title.text.toString() != output.getString(R.string.editmod_working) }
        return output
    }

    /** What the page of function gives for the videos picked from its tile. */
    private fun outputOf(function: String, vararg videos: File) = picker(function, *videos)?.let { output(pickAll(it).get()) }

    @Test
    fun twoScannedVideosAreCompressed() {
        val first = TestMedia.video(tmp.newFile("first.mp4"), 1.0)
        val second = TestMedia.video(tmp.newFile("second.mp4"), 1.0)
        // ffmpeg writes the compressed file, and the output page then starts the share page with
        // its path.
        val export = outputOf("single_compress", first, second) ?: return

        val share = shadowOf(export).nextStartedActivity
        assertEquals(FunctionShareActivity::class.java.name, share.component!!.className)
        val compressed = File(share.getStringExtra(FunctionShareActivity.PATH)!!)
        // Only the first line is checked, the codec of the first stream ffprobe reports.
        assertEquals("h264", ffprobe(compressed, "stream=codec_name").lines().first())
        // The single output has to be smaller than even the smaller of the two inputs.
        assertTrue(compressed.length() < minOf(first.length(), second.length()))
    }

    @Test
    fun audioOfThePickedVideosIsExported() {
        val first = TestMedia.video(tmp.newFile("first.mp4"), 1.0)
        val second = TestMedia.video(tmp.newFile("second.mp4"), 1.0)
        val export = outputOf("single_audio_export", first, second) ?: return

        val title = export.findViewById<TextView>(R.id.tv_editor_title).text.toString()
        // The title puts the audio file's path after the full-width colon.
        val audio = File(title.substringAfter("："))
        // Both clips' sound, one after the other: 16-bit stereo at 22050 Hz.
        assertEquals("pcm_s16le", ffprobe(audio, "stream=codec_name"))
        // Once its first 44 bytes are set aside, one second at 22050 Hz, 2 channels and 2 bytes a
        // sample takes 88200 bytes, so two one-second clips give 176400 bytes, that is 2.0, within
        // 0.1.
        assertEquals(2.0, (audio.length() - 44) / (22050.0 * 2 * 2), 0.1)
    }

    @Test
    fun theAudioOfElevenClipsFollowsTheirOrder() {
        // Eleven one-second clips: clip0 has tone 0 and the other ten have a 440 tone.
        val clips = (0..10).map { TestMedia.video(tmp.newFile("clip$it.mp4"), 1.0, tone = if (it == 0) 0 else 440) }
        val export = outputOf("single_audio_export", *clips.toTypedArray()) ?: return

        val audio = File(export.findViewById<TextView>(R.id.tv_editor_title).text.toString().substringAfter("："))
        // The picker lists the newest first: the silent one, made first, is the eleventh clip, so
        // the last half second (16-bit stereo at 22050 Hz) is silent.
        assertTrue(audio.readBytes().takeLast(22050 * 2).all { it == 0.toByte() })
    }

    @Test
    fun aFileThatFfmpegCannotReadIsNotCompressed() {
        // A file whose bytes are plain text, so ffmpeg can find no video in it.
        val broken = tmp.newFile("broken.mp4").apply { writeText("no video") }
        val export = outputOf("single_compress", broken) ?: return

        // A failed job leaves the output page open with the failure string as its title, so
        // output's wait ends on the title.
        assertEquals(export.getString(R.string.editmod_failed), export.findViewById<TextView>(R.id.tv_editor_title).text)
    }

    @Test
    fun theMirrorPageFlipsTheClipAndTheWorkKeepsIt() {
        val video = TestMedia.video(tmp.newFile("clip.mp4"), 1.0)
        val controller = pickAll(picker("single_mirror", video) ?: return)
        val page = controller.get()

        // This tap is what the wait expects to set the single clip's mirror to 1 in the work held
        // by the view model.
        page.findViewById<TextView>(R.id.tv_function_name).performClick()
        // The store field is static on VideoScannerManager, so the test reads the same store the
        // app writes to.
        val nodes = VideoScannerManager.boxStore.boxFor(MaterialNode::class.java)
        TestMedia.waitFor { page.viewModel.getWork()!!.materials.single().mirror == 1 }
        // Pausing is what leaves the page here, and the check that follows reads the stored node.
        controller.pause()

        TestMedia.waitFor { nodes.all.single().mirror == 1 } // stored as the page is left
    }

    /** Taps the row of list that shows text. */
    private fun tap(list: RecyclerView, text: String) {
        // Lays out the list so its rows are bound. Rows without a holder, or whose view is not a
        // TextView, are skipped, and first throws if no row shows text.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView as TextView? }
            .first { it.text.toString() == text }.performClick()
    }

    @Test
    fun aCanvasRatioChosenChangesTheWorksCanvasAndABackgroundIsStoredOnTheClip() {
        val video = TestMedia.video(tmp.newFile("clip.mp4"), 1.0)
        val controller = pickAll(picker("single_canvas", video) ?: return)
        val page = controller.get()
        // The work held by the page's view model; its canvas size and clips are read as the taps
        // take effect.
        val work = page.viewModel.getWork()!!

        tap(page.findViewById(R.id.rv_canvas_ratio), "1:1")
        val canvas = page.findViewById<CanvasLayout>(R.id.canvas_layout)
        // Measures the canvas again on each try, since the new ratio is applied after the tap. At
        // 1:1 the width equals the height and is above zero.
        TestMedia.waitFor { canvas.measure(0, 0); canvas.measuredWidth > 0 && canvas.measuredWidth == canvas.measuredHeight }
        // The work stores the same canvas size that the layout measured.
        assertEquals(work.canvasWidth to work.canvasHeight, canvas.measuredWidth to canvas.measuredHeight)
        tap(page.findViewById(R.id.rv_canvas_bg), page.getString(R.string.editmod_canvas_white))
        TestMedia.waitFor { work.materials.single().bgColor == Color.WHITE }
        controller.pause()

        // Stored as the page is left: the work's ratio and the clip's plain white background.
        val works = VideoScannerManager.boxStore.boxFor(Work::class.java)
        // The ratio is stored as its text, so the wait compares scale with "1:1".
        TestMedia.waitFor { works.get(work.id).scale == "1:1" }
        val clip = VideoScannerManager.boxStore.boxFor(MaterialNode::class.java).all.single()
        // Checks the colour and also that bgBlur lies outside 0..100, so the pair must read WHITE
        // and false.
        assertEquals(Color.WHITE to false, clip.bgColor to (clip.bgBlur in 0..100))
    }

    /**
     * Four bytes that the server hands out as the sound file; the stored file must hold exactly
     * these bytes.
     */
    private val rain = byteArrayOf(1, 2, 3, 4)

    /** The sound page of a clip once the library's three-second "Rain" is chosen there. */
    private fun rainChosen(): FunctionActivity? {
        // One category, Nature, with one item, Rain, lasting "00:03" at a path on this server; the
        // later checks expect those three seconds as 3000.
        server.answer("/mobile/material/audio", 200, """{"code": 0, "msg": "", "data": [{"id": 1, "name": "Nature", "sort": 1,
                "lists": [{"name": "Rain", "duration": "00:03", "url": "/a/rain.mp3"}]}]}""")
            .answer("/a/rain.mp3", 200, rain)
        // Points the app at the loopback server, and forget clears it again.
        System.setProperty(ServerUrls.SERVER_PROPERTY, server.base())
        val video = TestMedia.video(tmp.newFile("clip.mp4"), 1.0)
        val page = pickAll(picker("single_sound_effect", video) ?: return null).get()

        page.findViewById<View>(R.id.tv_add).performClick()
        // Gives both the intent and its request code, so the library's result can be handed back
        // to the page below.
        val request = shadowOf(page).nextStartedActivityForResult
        val library = Robolectric.buildActivity(SoundEffectActivity::class.java, request.intent).setup().get()
        val list = library.findViewById<RecyclerView>(R.id.rc_video)
        TestMedia.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // A row's text joins the category name and the item name with " · ".
        tap(list, "Nature · Rain")
        TestMedia.waitFor { library.isFinishing }
        // Delivers the library's result code and intent to the page, as the system would once the
        // library closes.
        shadowOf(page).receiveResult(request.intent, shadowOf(library).resultCode, shadowOf(library).resultIntent)
        return page
    }

    @Test
    fun aSoundEffectChosenIsDownloadedAndAddedToTheWork() {
        val page = rainChosen() ?: return
        val sounds = VideoScannerManager.boxStore.boxFor(SoundNode::class.java)
        // The download and storing happen off the main thread, so the test waits until the
        // SoundNode box holds one node before reading it.
        TestMedia.waitFor { sounds.count() == 1L }
        val sound = sounds.all.single()
        assertEquals(rain.toList(), File(sound.filePath).readBytes().toList())
        assertEquals(3000L, sound.duration)
        assertEquals(listOf(sound.id), page.viewModel.getWork()!!.sounds.map { it.id })
    }

    @Test
    fun aSoundEffectChosenShowsOnTheSoundPagesTrack() {
        val page = rainChosen() ?: return
        val track = page.findViewById<View>(R.id.material_recycler_view)
        val bars = ArrayList<Float>()
        // Records only the width of each rounded rectangle drawn, which is how the track draws its
        // bars.
        val canvas = object : Canvas() {
            override fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, rx: Float, ry: Float, paint: Paint) {
                bars.add(right - left)
            }
        }
        // Its bar: three seconds at the timeline's 100 px a second.
        TestMedia.waitFor { bars.clear(); track.draw(canvas); bars.isNotEmpty() }
        assertEquals(listOf(300f), bars)
    }

    /** The online music tab that the music page's add button opens, once it lists the server's songs. */
    private fun onlineMusic(page: Activity): Pair<ShadowActivity.IntentForResult, Activity> {
        page.findViewById<View>(R.id.tv_add).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        page.findViewById<View>(R.id.tv_select_music).performClick()
        val request = shadowOf(page).nextStartedActivityForResult
        val musics = Robolectric.buildActivity(AddMusicActivity::class.java, request.intent).setup().get()
        TestMedia.waitFor { (musics.findViewById<RecyclerView>(R.id.rc_video).adapter?.itemCount ?: 0) > 0 }
        return request to musics
    }

    @Test
    fun anOnlineSongChosenIsDownloadedAndAddedToTheWork() {
        val song = byteArrayOf(5, 6, 7, 8)
        // A zip holding one entry, morning.mp3, whose bytes are song.
        val zip = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("morning.mp3")); it.write(song) }
        }.toByteArray()
        server.answer("/mobile/material/music", 200, """[{"id": 5, "name": "Morning", "category_id": 4, "source_url": "/m/morning.zip"}]""")
            .answer("/m/morning.zip", 200, zip)
        System.setProperty(ServerUrls.SERVER_PROPERTY, server.base())
        val video = TestMedia.video(tmp.newFile("clip.mp4"), 1.0)
        val page = pickAll(picker("single_music", video) ?: return).get()

        val (request, musics) = onlineMusic(page)
        tap(musics.findViewById(R.id.rc_video), "Morning")
        TestMedia.waitFor { musics.isFinishing }
        val result = shadowOf(musics).resultIntent
        // The app unpacks the zip into the saveData folder of the returned bean, and the file
        // there must keep the entry's name and bytes.
        val file = File(result.getParcelableExtra<MaterialBean>("music_result")!!.saveData, "morning.mp3")
        assertEquals(song.toList(), file.readBytes().toList())
        // Gives the unpacked file a duration of 2000 ms, which becomes the stored end time of 2.0.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.path), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000")
        shadowOf(page).receiveResult(request.intent, shadowOf(musics).resultCode, result)
        shadowOf(Looper.getMainLooper()).idle()
        page.findViewById<View>(R.id.iv_checked).performClick() // the whole song, as it is shown

        val stored = VideoScannerManager.boxStore.boxFor(MusicNode::class.java).all.single()
        // endTime is kept in seconds, so the whole 2000 ms song ends at 2.0.
        assertEquals(file.path to 2.0, stored.filePath to stored.endTime)
        assertEquals(listOf(stored.id), page.viewModel.getWork()!!.musics.map { it.id })
    }

    @Test
    fun aCutCancelledOnTheMusicPageLeavesTheWorksSongWhole() {
        // A four-second media file used as the song, so the work's music ends at 4.0 when kept
        // whole.
        val song = TestMedia.video(tmp.newFile("song.mp4"), 4.0)
        val page = pickAll(picker("single_music", TestMedia.video(tmp.newFile("clip.mp4"), 1.0)) ?: return).get()
        page.findViewById<View>(R.id.tv_add).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        page.findViewById<View>(R.id.tv_select_music).performClick()
        val request = shadowOf(page).nextStartedActivityForResult
        // The result is built by hand as the local tab would send it, with the path and a
        // MusicDetail of 4000 ms.
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("music_path", song.path) // as the local tab answers
            .putExtra("music_result", MusicScanner.MusicDetail(song.path, "song", 4000)))
        shadowOf(Looper.getMainLooper()).idle()
        page.findViewById<View>(R.id.iv_checked).performClick() // the whole song
        shadowOf(Looper.getMainLooper()).idle()

        // Its page again: the end handle dragged to the middle, then cancelled.
        page.findViewById<View>(R.id.tv_add).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // 400 px wide, so the drag from 399 to 200 moves the end handle from the right edge to the
        // middle, about 2 of the 4 seconds.
        val cut = page.findViewById<View>(R.id.edit_music).apply { layout(0, 0, 400, 48) }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 399f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 200f)
            .forEach { (action, x) -> cut.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 20f, 0)) }
        page.findViewById<View>(R.id.iv_cancel).performClick()

        // After cancelling, the work's end time must still be the full 4.0, with no tolerance.
        assertEquals(4.0, page.viewModel.getWork()!!.musics.single().endTime, 0.0)
    }

    @Test
    fun theMusicCutPlaysOnlyTheChosenPartOfTheSong() {
        val song = tmp.newFile("song.mp3")
        // Lets the shadow player open this path, reporting 4000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.path), ShadowMediaPlayer.MediaInfo(4000, 0))
        var player: MediaPlayer? = null
        // Keeps the player that the view creates, so its position can be read after the wait.
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        val cut = EditMusicView(page).also { page.setContentView(it) }
        cut.setData(MusicNode(startTime = 1.0, endTime = 2.0, duration = 4000, filePath = song.path))

        cut.autoPlay() // from 1 s to 2 s
        // Lets 1.5 s pass on the main looper. Started at 1 s and left running, a player would be
        // at 2.5 s, so a position in 1000..1999 shows the cut kept play within the chosen part.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue("${player!!.currentPosition}", player!!.currentPosition in 1000 until 2000)
    }

    @Test
    fun theMusicPageKeepsItsEditButtonWhenTheSongsPageIsLeftWithBack() {
        val page = pickAll(picker("single_music", TestMedia.video(tmp.newFile("clip.mp4"), 1.0)) ?: return).get()
        page.findViewById<View>(R.id.tv_add).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Back goes through the dispatcher, as the system's back press would.
        page.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(page.findViewById<View>(R.id.tv_add).isShown) // the music page again
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.iv_edit).visibility)
    }

    @Test
    fun theMusicPageAddsASongAfterTheScreenIsTurned() {
        val screen = pickAll(picker("single_music", TestMedia.video(tmp.newFile("clip.mp4"), 1.0)) ?: return)
        // Rebuilds the activity as a configuration change does; get() then returns the new
        // instance.
        screen.recreate() // as a rotation does
        shadowOf(Looper.getMainLooper()).idle()
        val page = screen.get()
        page.findViewById<View>(R.id.tv_add).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(page.findViewById<View>(R.id.tv_select_music).isShown) // the song's page
    }

    @Test
    fun aSongWhoseDownloadFailsSaysSo() {
        server.answer("/mobile/material/music", 200, """[{"id": 6, "name": "Gone", "category_id": 4, "source_url": "/m/gone.zip"}]""")
            .answer("/m/gone.zip", 404, "")
        // Only the zip fails, with 404, while the list itself loads, so the song shows before its
        // download fails.
        System.setProperty(ServerUrls.SERVER_PROPERTY, server.base())
        val page = pickAll(picker("single_music", TestMedia.video(tmp.newFile("clip.mp4"), 1.0)) ?: return).get()
        val musics = onlineMusic(page).second

        tap(musics.findViewById(R.id.rc_video), "Gone")
        // Waits for the toast text the page shows for a failed download.
        TestMedia.waitFor { ShadowToast.getTextOfLatestToast() == "下载失败" }
        // The song page stays open after the failure, so the user can pick again.
        assertFalse(musics.isFinishing)
    }

    @Test
    fun theGifPagesUpgradeOpensTheVipPurchase() {
        val video = TestMedia.video(tmp.newFile("clip.mp4"), 1.0)
        val page = pickAll(picker("single_gif", video) ?: return).get()

        page.findViewById<TextView>(R.id.tv_jump_to_upgrade).performClick()
        val link = shadowOf(page).nextStartedActivity
        // The link resolves to an activity alias, whose targetActivity names the purchase page.
        val target = page.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(PaiPrePayActivity::class.java.name, target.targetActivity)
    }

    @Test
    fun theWorkIsRenderedAndSharedWithItsFile() {
        val video = TestMedia.video(tmp.newFile("clip.mp4"), 1.0)
        val page = pickAll(picker("single_rotate", video) ?: return).get()

        page.findViewById<TextView>(R.id.iv_edit).performClick()
        val export = Robolectric.buildActivity(ExportActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // The engine draws a frame at each tick of the (test's) clock until the work's end.
        val end = System.currentTimeMillis() + 60_000
        // Idles the main looper in steps of 50 ms, letting the engine draw, until the page
        // finishes or 60 seconds pass on the wall clock.
        while (!export.isFinishing && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

        val share = shadowOf(export).nextStartedActivity
        assertEquals(FunctionShareActivity::class.java.name, share.component!!.className)
        val rendered = File(share.getStringExtra(FunctionShareActivity.PATH)!!)
        // A one-second clip must render to exactly one second, as ffprobe prints it.
        assertEquals("1.000000", ffprobe(rendered, "format=duration"))
    }

    /** The tiles of a picker once laid out. */
    private fun tiles(picker: Activity): RecyclerView {
        // Measures and lays out the grid so that holders exist for its positions.
        val grid = picker.findViewById<RecyclerView>(R.id.rc_video)
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        return grid
    }

    @Test
    fun aScannedVideoShowsAsAVideoInThePicker() {
        val video = TestMedia.video(tmp.newFile("clip.mp4"), 1.0)
        val tile = tiles(picker("single_mirror", video) ?: return).findViewHolderForAdapterPosition(0)!!.itemView

        assertEquals(View.VISIBLE, tile.findViewById<View>(R.id.iv_video_play).visibility)
        assertEquals(View.VISIBLE, tile.findViewById<View>(R.id.tv_video_duration).visibility)
        // The thumbnail loads later, so the test waits until the tile's image holds a bitmap.
        TestMedia.waitFor { (tile.findViewById<ImageView>(R.id.iv_video_thumb).drawable as? BitmapDrawable)?.bitmap != null } // its frame
    }

    @Test
    fun aVideoTilesPlayButtonOpensItInAPlayer() {
        // The clip is made under external storage, which the FileProvider can turn into a content
        // uri.
        val storage = Environment.getExternalStorageDirectory().apply { mkdirs() } // where a device keeps its videos
        // FileProvider keeps the roots it first read for the whole run; an earlier test's are not this one's
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val picker = picker("single_merge", TestMedia.video(File(storage, "clip.mp4"), 1.0)) ?: return
        tiles(picker).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_video_play).performClick()

        val player = shadowOf(picker).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, player.action)
        assertEquals("video/*", player.type)
        // The data is a content uri of the app's FileProvider, not a file path.
        assertEquals("com.privetix.jallevo.fileprovider", player.data!!.authority)
    }

    @Test
    fun theClipTilesOfTheMergeAndCompressPagesShowTheClip() {
        val video = TestMedia.video(tmp.newFile("clip.mp4"), 1.0)
        val merge = pickAll(picker("single_merge", video) ?: return).get()
        val tile = merge.findViewById<RecyclerView>(R.id.rv_edit_material).findViewHolderForAdapterPosition(0)!!.itemView
        TestMedia.waitFor { (tile.findViewById<ImageView>(R.id.iv_material_thumb).drawable as? BitmapDrawable)?.bitmap != null }

        // A second picker, for compress, built straight from the tool's intent; the provider, the
        // metadata and WorkManager that picker set up are still in place.
        val again = Robolectric.buildActivity(AddMaterialActivity::class.java, toolOf("single_compress")).setup().get()
        val list = again.supportFragmentManager.fragments.filterIsInstance<VideoListFragment>().single()
        TestMedia.waitFor { list.videoListAdapter.itemCount == 1 }
        val timeline = pickAll(again).get().findViewById<RecyclerView>(R.id.material_recycler_view)
        // The compress page's timeline shows the clip as an ImageView at child 0, and the test
        // waits for its drawable to become a bitmap.
        TestMedia.waitFor { (timeline.getChildAt(0) as? ImageView)?.drawable is BitmapDrawable } // its frame
    }

    @Test
    fun thePickerOpensAgainWithNothingPicked() {
        val video = TestMedia.video(tmp.newFile("clip.mp4"), 1.0)
        pickAll(picker("single_mirror", video) ?: return)
        assertTheNextPickerHasNothingPicked()
    }

    @Test
    fun aPickerBackedOutOfLeavesTheNextWithNothingPicked() {
        val picker = picker("single_mirror", TestMedia.video(tmp.newFile("clip.mp4"), 1.0)) ?: return
        // A tap on the tile marks it; back then leaves without confirming.
        tiles(picker).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        picker.onBackPressed()
        assertTheNextPickerHasNothingPicked()
    }

    @Test
    fun aPickerTurnedKeepsItsPick() {
        // Only the first picker's intent is used, to build a second picker whose pick survives
        // recreate.
        val tile = picker("single_mirror", TestMedia.video(tmp.newFile("clip.mp4"), 1.0))?.intent ?: return
        val screen = Robolectric.buildActivity(AddMaterialActivity::class.java, tile).setup()
        // The rebuilt picker scans again, so the test waits for its one tile before tapping it.
        TestMedia.waitFor { tiles(screen.get()).adapter!!.itemCount == 1 }
        tiles(screen.get()).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.recreate() // as a rotation does
        screen.get().findViewById<TextView>(R.id.tv_editor_confirm).performClick()

        val page = shadowOf(screen.get()).nextStartedActivity
        // The page is handed the ids of the picked clips, and one pick gives an array of size 1.
        assertEquals(1, page.getLongArrayExtra("materialIdArrays")!!.size)
    }

    /** The picker the tile opens next marks none of its one video, and its confirm hands nothing on. */
    private fun assertTheNextPickerHasNothingPicked() {
        val again = Robolectric.buildActivity(AddMaterialActivity::class.java, toolOf("single_mirror")).setup().get()
        val list = again.supportFragmentManager.fragments.filterIsInstance<VideoListFragment>().single()
        TestMedia.waitFor { list.videoListAdapter.itemCount == 1 }
        val tile = tiles(again).findViewHolderForAdapterPosition(0)!!.itemView
        // GONE on the selection overlay means the tile is not marked.
        assertEquals(View.GONE, tile.findViewById<View>(R.id.view_video_select).visibility)
        again.findViewById<TextView>(R.id.tv_editor_confirm).performClick()
        // With nothing picked, confirming starts no activity.
        assertNull(shadowOf(again).nextStartedActivity) // nothing to hand on
    }

    @Test
    fun aTransitionChosenBetweenTwoClipsIsStoredShownAndExported() {
        // The store then reports two seconds a clip, the same length as the files made below.
        Videos.duration = 2000L
        val first = TestMedia.video(tmp.newFile("first.mp4"), 2.0)
        val second = TestMedia.video(tmp.newFile("second.mp4"), 2.0)
        val controller = pickAll(picker("single_transition", first, second) ?: return)
        val page = controller.get()
        val clips = page.findViewById<TransitionRecyclerView>(R.id.rv_transition_material)
        TestMedia.waitFor { clips.childCount == 2 }

        // A tap on the mark between the clips, then the cross fade.
        val x = clips.getChildAt(1).left - 2f
        val y = clips.height / 2f
        val time = SystemClock.uptimeMillis()
        clips.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        clips.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        val types = page.findViewById<LinearLayout>(R.id.ll_transition_type)
        // The type views sit in TRANSITION_TYPES order, so the index of CROSS_FADE in that list
        // gives its child.
        types.getChildAt(TransitionType.TRANSITION_TYPES.indexOf(TransitionType.CROSS_FADE)).performClick()

        val nodes = VideoScannerManager.boxStore.boxFor(MaterialNode::class.java)
        // The transition is stored on the clip with the lowest materialIndex, the first of the
        // two.
        TestMedia.waitFor { nodes.all.minByOrNull { it.materialIndex }!!.transType == TransitionType.CROSS_FADE.type }
        // The TransitionFragment is a child of the page's primary navigation fragment, and
        // single() expects exactly one.
        val transition = page.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<TransitionFragment>().single()
        assertEquals(listOf(TransitionType.CROSS_FADE.selectedIcon), transition.viewModel.transitionsObserver.value)

        page.findViewById<TextView>(R.id.iv_edit).performClick()
        val export = Robolectric.buildActivity(ExportActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val end = System.currentTimeMillis() + 60_000
        while (!export.isFinishing && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val rendered = File(shadowOf(export).nextStartedActivity.getStringExtra(FunctionShareActivity.PATH)!!)
        // Two clips of 2 s give 4 s; overlapping for one second leaves 3 s.
        assertEquals("3.000000", ffprobe(rendered, "format=duration")) // the clips overlap by the transition's second
    }
}
