/*
 * Serves the material list and the material archives from a JDK HttpServer on a loopback port, and
 * points the module's clients at it through a system property. The tests then drive
 * MaterialRepository over a real ObjectBox box. On creation, the repository fetches the list and
 * merges it with the stored records. Each download unpacks the zip into a folder under filesDir
 * and records where it went. Both the list body and the archive's content are fields read on each
 * request, so a test can change what the server gives between calls.
 */
package com.jallevo.mediaoperation.repository

import android.app.Application
import com.jallevo.mediaoperation.TestMedia
import com.jallevo.mediaoperation.TestStore
import com.jallevo.mediaoperation.bean.http.material.MaterialBean
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.di.NetworkModule
import com.jallevo.mediaoperation.utils.net.ServerUrls
import com.privetix.basiclibrary.util.Md5Utils
import com.sun.net.httpserver.HttpServer
import io.objectbox.BoxStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The online material store against a server of the test's own on the loopback address, which the
 * jallevo.server setting points the module's clients at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaterialRepositoryTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    private var store: BoxStore? = null
    /**
     * The list is read at each request, so it can be set after serve() and before the repository
     * is made.
     */
    private var pipList = ""
    /**
     * The text is written into every archive served. Changing it lets a test tell a fresh unpack
     * from an old one.
     */
    private var frame = "frame one"

    @Before
    fun serve() {
        // Port 0 lets the system pick a free port, which is read back from server.address wherever
        // the tests need it.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/mobile/material/pip") { exchange ->
            val body = pipList.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // Every path under /files/ gets the same archive, built afresh on each request with one
        // entry at heart/frame1.png.
        server.createContext("/files/") { exchange ->
            val zip = ByteArrayOutputStream()
            ZipOutputStream(zip).use {
                it.putNextEntry(ZipEntry("heart/frame1.png"))
                it.write(frame.toByteArray())
                it.closeEntry()
            }
            val body = zip.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Clients made after this reach the test server. stop() clears the property so it does not
        // carry over to other tests.
        System.setProperty(ServerUrls.SERVER_PROPERTY, "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stop() {
        System.clearProperty(ServerUrls.SERVER_PROPERTY)
        // A delay of 0 stops the server at once, without waiting for exchanges in progress.
        server.stop(0)
        store?.close()
        store?.deleteAllFiles()
    }

    @Test
    fun listIsFetchedAndAMaterialDownloadedAndUnzipped() {
        val store = TestStore.open(application) ?: return
        this.store = store
        val base = "http://127.0.0.1:${server.address.port}"
        pipList = """[{"id": 7, "name": "heart", "category_id": 4, "source_url": "$base/files/heart.zip"},
            {"id": 8, "name": "star", "category_id": 4, "source_url": "$base/files/star-2.zip"}]"""
        // The star was downloaded before from an address that the list no longer gives.
        val oldStar = File(application.filesDir, Md5Utils.getMD5("$base/files/star.zip".toByteArray()) + "_zip_finish")
        // The old folder's name comes from Md5Utils.getMD5 of the old address plus _zip_finish, so
        // it belongs to that address alone.
        File(oldStar, "star").mkdirs()
        File(oldStar, "star/frame1.png").writeText("old star")
        val module = NetworkModule()
        val materialBox = module.provideMaterial(store)
        // The stored star keeps the old address together with the download state and folder that a
        // download leaves, as checked for the heart below.
        materialBox.put(MaterialBean(id = 8, name = "star", categoryId = 4, downloadUrl = "$base/files/star.zip",
            downloadState = 2, saveData = oldStar.path))
        val repository = MaterialRepository(
            module.provideCacheRetrofit(application), module.provideRetrofit(application),
            application, AppExecutors(), materialBox
        )

        // The list is asked for when the store is made; the star is to be downloaded again.
        TestMedia.waitFor { repository.materialRefreshObserver.value != null }
        val states = repository.materialList.associate { it.id to listOf(it.saveData, it.downloadState) }
        // The star's state is reset because its stored address no longer matches the list's. The
        // heart has never been downloaded, so it also shows an empty folder and 0.
        assertEquals(mapOf(8 to listOf("", 0), 7 to listOf("", 0)), states)

        val heart = repository.materialList.first { it.id == 7 }
        var result: Triple<String, String?, Boolean>? = null
        // The callback gets the requested address, the folder the archive was unpacked into, and
        // whether the download succeeded.
        repository.downloadZip(heart.downloadUrl) { url, finalUrl, ok -> result = Triple(url, finalUrl, ok) }
        TestMedia.waitFor { result != null }
        val (_, saved, ok) = result!!
        assertTrue(ok)
        // The archive's own folder layout is kept under the saved folder.
        assertEquals("frame one", File(saved!!, "heart/frame1.png").readText())
        val stored = materialBox.all.first { it.id == 7 }
        // The saved folder and state 2 are written back to the box, which is what a later fetch
        // merges against.
        assertEquals(listOf(saved, 2), listOf(stored.saveData, stored.downloadState))
        // A finished download leaves the list of downloads in progress.
        assertTrue(repository.downloadStateList.value!!.isEmpty())

        // Fetched again, the heart keeps its download: its address is the one saved.
        repository.materialRefreshObserver.value = null
        // The observer was reset to null first, so the wait below ends only on this fetch's
        // answer, not the earlier one.
        repository.getPipList()
        TestMedia.waitFor { repository.materialRefreshObserver.value != null }
        val again = repository.materialList.first { it.id == 7 }
        // The address saved with the heart matches the list's, so its folder and state survive the
        // merge.
        assertEquals(listOf(saved, 2), listOf(again.saveData, again.downloadState))
    }

    @Test
    fun aMaterialDownloadedAgainIsUnpackedAfresh() {
        val store = TestStore.open(application) ?: return
        this.store = store
        val base = "http://127.0.0.1:${server.address.port}"
        pipList = """[{"id": 7, "name": "heart", "category_id": 4, "source_url": "$base/files/heart.zip"}]"""
        val module = NetworkModule()
        val repository = MaterialRepository(
            module.provideCacheRetrofit(application), module.provideRetrofit(application),
            application, AppExecutors(), module.provideMaterial(store)
        )
        TestMedia.waitFor { repository.materialRefreshObserver.value != null }
        val heart = repository.materialList.first { it.id == 7 }
        // Each call starts with its own null result, so the wait covers that call's download only.
        fun download(): String {
            var result: Triple<String, String?, Boolean>? = null
            repository.downloadZip(heart.downloadUrl) { url, finalUrl, ok -> result = Triple(url, finalUrl, ok) }
            TestMedia.waitFor { result != null }
            assertTrue(result!!.third)
            return result!!.second!!
        }
        download()

        // The archive has changed on the server; its frames lie in a folder of their own.
        frame = "frame two"
        val saved = download()
        // The second download unpacks the changed archive afresh, so the file holds the new text
        // rather than the first download's.
        assertEquals("frame two", File(saved, "heart/frame1.png").readText())
    }
}
