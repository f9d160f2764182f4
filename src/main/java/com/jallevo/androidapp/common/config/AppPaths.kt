/*
 * Temp directory path: the java.io.tmpdir property, or else a fixed fallback.
 */
package com.jallevo.androidapp.common.config

object AppPaths {
    /**
     * 临时文件目录：系统为应用设置的临时目录
     */
    @JvmField
    val TEMP_ROOT: String = System.getProperty("java.io.tmpdir") ?: "/data/local/tmp"
}
