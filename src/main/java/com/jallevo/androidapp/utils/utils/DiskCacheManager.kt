/*
 * Stores and fetches files in a size-bounded disk LRU cache under the app's cache directory. Each
 * name-based call turns the name into a key by removing its dots and taking the MD5. Every call
 * then goes through getDiskLruCache, which opens the cache lazily and reopens it after close().
 * saveCacheFileByName streams data into an entry's editor and then commits or aborts the entry.
 * The get methods read the committed file back.
 */
package com.jallevo.androidapp.utils.utils

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment

import com.bumptech.glide.disklrucache.DiskLruCache
import com.privetix.basiclibrary.util.Md5Utils

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import javax.inject.Inject

class DiskCacheManager @Inject constructor(val app: Application) {

    private var diskLruCache: DiskLruCache? = null

    companion object {
        private const val CACHE_DIR_NAME = "dataTemp"
        private const val ICON_DIR_NAME = "icon"
        private const val MOV_DIR_NAME = "mov"
        /**
         * This 50 MiB limit is passed to DiskLruCache.open, and entries beyond it are evicted
         * least recently used first.
         */
        private const val MAX_CACHE_SIZE: Long = 50 * 1024 * 1024
        private const val BUFFER_SIZE = 1024
    }

    private fun getMd5Key(name: String): String? {
        return Md5Utils.getMD5(name.toByteArray())
    }

    fun close() = diskLruCache?.close()

    fun getCacheEditor(
        app: Context = this@DiskCacheManager.app,
        name: String
    ): DiskLruCache.Editor? {
        // Dots are removed before hashing, so names such as a.png and ap.ng map to the same entry.
        val key = getMd5Key(name.replace(".", ""))
        return if (key != null) getDiskLruCache(app)?.edit(key) else null
    }

    fun getCacheFileByKey(
        app: Context = this@DiskCacheManager.app,
        key: String,
        valueCount: Int = 0
    ): File? {
        // Unlike getCacheFileByName, this uses key as given, so key must already be the hashed
        // form. It returns null when the entry is missing or the cache cannot be opened.
        return getDiskLruCache(app)?.get(key)?.getFile(valueCount)
    }

    fun getCacheFileByName(
        app: Context = this@DiskCacheManager.app,
        name: String,
        valueCount: Int = 0
    ): File? {
        return getMd5Key(name.replace(".", ""))?.let { key ->
            getDiskLruCache(app)?.get(key)?.getFile(valueCount)
        }
    }

    fun saveCacheFileByName(
        app: Context = this@DiskCacheManager.app,
        name: String,
        inputStream: InputStream,
        valueCount: Int = 0
    ): String? {
        val key = getMd5Key(name.replace(".", ""))
        // When the hash is null, nothing is written and the stream is not closed.
        key ?: return null
        val editor = getDiskLruCache(app)?.edit(key)
        val bis = BufferedInputStream(inputStream)
        var fos: FileOutputStream? = null
        var completed = false
        val buffer = ByteArray(BUFFER_SIZE)
        editor?.let {
            editor.getFile(0)?.let {
                try {
                    fos = FileOutputStream(it)
                    var num = 0
                    while ((inputStream.read(buffer).also { num = it }) != -1) {
                        fos!!.write(buffer, 0, num)
                    }
                    fos!!.flush()
                    completed = true
                    // The finally block runs after this expression is evaluated, so the entry is
                    // committed before the caller receives the path. Removing .tmp turns the
                    // editor's dirty-file path into the path the entry has after commit.
                    return it.absolutePath.replace(".tmp", "")
                } finally {
                    try {
                        fos?.close()
                        bis.close()
                        inputStream.close()
                        // Only a stream that was fully copied and flushed is committed. An
                        // exception during the copy leaves completed false, and the partial entry
                        // is aborted.
                        if (completed) editor.commit() else editor.abort()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // This is reached only when no editor or file was obtained, for example when edit returns
        // null because the entry is already being edited.
        try {
            bis.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }


    private fun getDiskLruCache(app: Context = this@DiskCacheManager.app): DiskLruCache? {
        val file = getCacheDir(app)
        if (!file.exists()) {
            file.mkdirs()
        }
        try {
            diskLruCache =
                if (diskLruCache != null && !diskLruCache!!.isClosed) {
                    diskLruCache
                } else {
                    // Each entry holds one value, so file index 0 is the only file it has. The app
                    // version code is recorded in the journal, and DiskLruCache discards a cache
                    // that was written under a different version.
                    DiskLruCache.open(file, getAppVersionCode(app), 1, MAX_CACHE_SIZE)
                }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return diskLruCache
    }

    private fun getCacheDir(app: Context = this@DiskCacheManager.app): File {
        val cacheDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            app.externalCacheDir!!.path + File.separator + CACHE_DIR_NAME
        } else {
            app.cacheDir.path + File.separator + CACHE_DIR_NAME
        }
        val out = File(cacheDir)
        if (!out.exists()) {
            out.mkdirs()
        }
        return out
    }

    private fun getAppVersionCode(app: Context = this@DiskCacheManager.app): Int {
        var version = 0
        try {
            val packageInfo = app.packageManager.getPackageInfo(app.packageName, 0)
            version = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return version
    }

}
