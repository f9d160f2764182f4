package com.jallevo.mediaoperation

import android.content.Context
import io.objectbox.BoxStore
import org.junit.Assert.assertTrue

/**
 * Opens the module's ObjectBox store. ObjectBox serves its native library for x86-64 Linux only:
 * elsewhere opening must fail with its native-library error, which is asserted, and null is
 * returned so that the caller ends there.
 */
object TestStore {
    fun open(context: Context): BoxStore? {
        return try {
            BoxStoreFactory.builder().androidContext(context).build()
        } catch (e: LinkageError) {
            unavailable(e)
            null
        }
    }

    /** Asserts that e is ObjectBox's native-library error on a machine it serves no library for. */
    fun unavailable(e: LinkageError) {
        val arch = System.getProperty("os.arch").orEmpty()
        assertTrue("ObjectBox must load on $arch", arch != "amd64" && arch != "x86_64")
        assertTrue(e.message.orEmpty(), e.message.orEmpty().contains("ObjectBox"))
    }
}
