package com.jallevo.androidapp.common.zip

import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

object ZipUtils {
    /**
     * Unpacks every entry of the zip under outDir, keeping the entries' folders. An entry whose
     * path would leave outDir throws IOException, as does a damaged zip.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun unZip(zip: File, outDir: String) {
        val root = File(outDir).canonicalFile
        ZipFile(zip).use { zipFile ->
            for (entry in zipFile.entries()) {
                val out = File(root, entry.name).canonicalFile
                if (out != root && !out.path.startsWith(root.path + File.separator)) {
                    throw IOException("Entry is outside of the target dir: ${entry.name}")
                }
                if (entry.isDirectory) {
                    out.mkdirs()
                    continue
                }
                out.parentFile?.mkdirs()
                zipFile.getInputStream(entry).use { input ->
                    out.outputStream().use { output -> input.copyTo(output) }
                }
            }
        }
    }
}
