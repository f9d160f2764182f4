/*
 * Scans the device's media store for MP4 and AVI videos outside the app's save root and cache
 * directory, and writes a MaterialTable row for each video whose path is not yet in the database.
 * doWork collects the new items from the cursor in ascending modification-time order. It splits
 * them into three slices and processes each slice in its own coroutine inside one coroutineScope,
 * returning success only after all three finish. processVideo reads stream info through AVConvert
 * and builds one of three record shapes; only the h264 branch calls scanMedia for measured width,
 * height and rotation, and that branch may store nothing. The box comes from VideoScannerManager
 * and is shared by every coroutine, and isInDB guards against duplicates both before processing
 * and right before put.
 */
package com.jallevo.mediaoperation.material

import android.content.Context
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.provider.MediaStore
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.privetix.jallevo.media.AVConvert
import com.privetix.common.storage.path.AppDirectory
import com.privetix.basiclibrary.util.LogUtils.d
import com.jallevo.androidapp.utils.utils.MediaItems
import com.jallevo.androidapp.utils.utils.RotationHelper
import com.jallevo.mediaoperation.db.MaterialTable
import com.jallevo.mediaoperation.db.MaterialTableInfo
import io.objectbox.Box
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.io.File

class VideoScannerWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    // 扫描媒体库中的视频，分成三组并行处理后保存到数据库
    override suspend fun doWork(): Result {
        d("worker: ", "doWork : ")
        // 先把boxStore 创建好
        val boxStore = VideoScannerManager.boxStore
        // The box is obtained before the storage check so the same instance is passed to every
        // isInDB and processVideo call in this run.
        val videoBox = boxStore.boxFor(MaterialTable::class.java)

        // 外部存储未挂载时无法扫描
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            // Failure rather than retry, so WorkManager does not reschedule this run by itself.
            return Result.failure()
        }

        // 1.查询出视频数据
        val resolver = applicationContext.contentResolver

        //查询列
        val projection = arrayOf(
            MediaStore.Video.Media.DATA,//物理文件名
            MediaStore.Video.Media.TITLE,//名称
            MediaStore.Video.Media.DATE_MODIFIED,//修改时间
            MediaStore.Video.Media.WIDTH,//宽度
            MediaStore.Video.Media.HEIGHT,//高度
            MediaStore.Video.Media.MIME_TYPE,//文件格式
            MediaStore.Video.Media.DURATION //时长
        )
        //条件 -- 类型为mp4或avi
        var videoSelection: String = "(" + MediaStore.Video.Media.MIME_TYPE + "=? or " + MediaStore.Video.Media.MIME_TYPE + "=?)"

        // 排除应用保存目录和缓存目录下的视频
        videoSelection += " and "+MediaStore.Video.Media.DATA + " not like ? and " + MediaStore.Video.Media.DATA + " not like ?"

        //条件值
        val videoArgs = arrayOf(
            "video/mp4",
            "video/avi",
            "%"+AppDirectory.getSaveRootPath().absolutePath+"%",
            "%"+applicationContext.cacheDir.absolutePath+"%")
        // Holds only videos whose path has no row yet; items are appended in cursor order, so the
        // list stays sorted by modification time.
        val mediaDetailArr = arrayListOf<MediaItems.MediaItem2>()

        // Declared outside the try so a failing query can return early while the second try still
        // closes the cursor through use.
        var videoCursor: Cursor? = null
        try {
            // 执行查询操作
            videoCursor = resolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                videoSelection,
                videoArgs,
                MediaStore.Video.Media.DATE_MODIFIED // 根据修改时间升序
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // A thrown query error fails the work, but a null cursor makes the ?.use block skip
            // entirely and the worker still reports success.
            return Result.failure()
        }

        try {
            videoCursor?.use { c ->
                while(c.moveToNext()){ // read next data when have data
                    VideoScannerManager.isAppScanVideoIng = true
                    // Every column read here is in the projection, so getColumnIndex finds each
                    // one.
                    val path = c.getString(c.getColumnIndex(MediaStore.Video.Media.DATA))
                    val title = c.getString(c.getColumnIndex(MediaStore.Video.Media.TITLE))
                    val width = c.getInt(c.getColumnIndex(MediaStore.Video.Media.WIDTH))
                    val height = c.getInt(c.getColumnIndex(MediaStore.Video.Media.HEIGHT))
                    val duration = c.getLong(c.getColumnIndex(MediaStore.Video.Media.DURATION))
                    val videoType = c.getString(c.getColumnIndex(MediaStore.Video.Media.MIME_TYPE))
                    val date = c.getLong(c.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED))
                    val md = MediaItems.MediaItem2(path, title, width, height, duration, videoType, date)
                    // 在数据库查询 判断是否存在
                    if (!isInDB(videoBox, md.path)) {
                        mediaDetailArr.add(md)
                    }
                }
                // Split into three near-equal groups with the remainder in the last one. For
                // example, 10 new videos give count 3, so group1 takes items 0–2, group2 takes 3–5 and
                // group3 takes 6–9. With fewer than 3 videos, group1 and group2 are empty.
                val count = mediaDetailArr.size / 3

                // subList returns views over mediaDetailArr; the list is not modified after this
                // point, so the three slices stay valid while the coroutines read them.
                val group1 = mediaDetailArr.subList(0, count)
                val group2 = mediaDetailArr.subList(count, count * 2)
                val group3 = mediaDetailArr.subList(count * 2, mediaDetailArr.size)

                // coroutineScope does not return until all three children finish; an exception in
                // one cancels the others and is rethrown to the outer catch, which turns it into
                // failure. processVideo blocks rather than suspends, so how many groups truly run
                // at once depends on the worker's dispatcher.
                coroutineScope {
                val group1Job = launch {
                    for (item in group1) {
                        val md = item
                        processVideo(md, videoBox)
                        d("worker: ", "1 path: ${md.path}")
                    }
                    d("worker: ", "launch1")
                }

                val group2Job = launch {
                    for (item in group2) {
                        val md = item
                        processVideo(md, videoBox)
                        d("worker: ", "2 path: ${md.path}")
                    }
                    d("worker: ", "launch2")
                }

                val group3Job = launch {
                    for (item in group3) {
                        val md = item
                        processVideo(md, videoBox)
                        d("worker: ", "3 path: ${md.path}")
                    }
                    d("worker: ", "launch3")
                }

                // Waits for each group in turn; the enclosing coroutineScope would also wait for
                // all three.
                group1Job.join()
                group2Job.join()
                group3Job.join()
                }

                d("worker: ", "launch3")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.failure()
        }
        return Result.success()
    }

    /**
     * 在数据库查询是否存在这个路径的视频
     */
    fun isInDB(videoBox: Box<MaterialTable>, path: String): Boolean {
        val query =
            videoBox.query().equal(MaterialTableInfo.path, path).build()
        // Closing in finally releases the query even if find throws.
        val mtList = try { query.find() } finally { query.close() }
        // True when at least one row has exactly this path.
        return mtList.isNotEmpty()
    }

    /**
     * 判断视频的信息
     */
    fun scanMedia(path: String): IntArray? {
        // Stays null when the file cannot be read, a metadata key is missing, or either dimension
        // is 0.
        var intArray: IntArray? = null
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(path)
            //获取视频文件的宽高和旋转角度
            val tempWidth = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val tempHeight = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            val rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            // extractMetadata can return null, and parseInt then throws; the catch below swallows
            // it. For example, a file with width and height but no rotation key yields null.
            val width = Integer.parseInt(tempWidth)
            val height = Integer.parseInt(tempHeight)
            val rotate = Integer.parseInt(rotation)
            //过滤出宽高值不为0的文件
            if (width != 0 && height != 0) {
                // Order is width, height, rotation, and processVideo relies on that order.
                intArray = intArrayOf(width, height, rotate)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            // Released in finally so the retriever is freed on every path, including parse
            // failures.
            mmr.release()
        }
        return intArray
    }

    /**
     * 处理视频
     * 通过 ffprobe 获取视频流信息，生成素材记录并保存到表里面
     */
    private fun processVideo(item: MediaItems.MediaItem2, videoBox: Box<MaterialTable>) {
        // Set on each item, so the flag is true while any group is working.
        VideoScannerManager.isAppScanVideoIng = true
        val avConvert = AVConvert()

        // 获取文件父目录名
        val dirDir = File(item.path).parent
        // Keeps only the last directory name: for /storage/emulated/0/DCIM/Camera/a.mp4 the parent
        // is .../DCIM/Camera and parentPath becomes "Camera".
        val idx = dirDir.lastIndexOf("/")
        val parentPath = dirDir.substring(idx + 1)

        // Stays null only when the h264 branch gets no usable sizes; the other two branches always
        // build a record.
        var materialTable: MaterialTable? = null

        // 通过 ffprobe 获取视频流信息
        val videoStreamInfo = avConvert.getVideoStreamInfo(item.path)
        // Branch order matters: a file with aac audio whose audioType is not "LC" takes this
        // branch even if its video codec is h264, so scanMedia is never called for it. A null
        // stream info falls through to the last branch.
        if (videoStreamInfo != null
            && (videoStreamInfo.audioCodec == "aac"
                    && videoStreamInfo.audioType != "LC")
        ) {
            materialTable = MaterialTable(
                0,
                item.path,
                0,
                0,
                item.date,
                item.duration,
                274,
                17,
                true,
                "",
                parentPath
            )
        }else if (videoStreamInfo != null && videoStreamInfo.codec == "h264") {
            //宽、高、旋转角度
            val sizes = scanMedia(item.path)
            // scanMedia already returns null for zero sizes; this repeats the guard before
            // indexing.
            if (sizes != null && sizes[0] != 0 && sizes[1] != 0) {
                // The rotation field is built as
                // "<RotationHelper.changeRotationByLocal(sizes[2])>,0"; the two other branches
                // store an empty string with zero dimensions.
                materialTable = MaterialTable(
                    0,
                    item.path,
                    sizes[0],
                    sizes[1],
                    item.date,
                    item.duration,
                    274,
                    17,
                    false,
                    "${RotationHelper.changeRotationByLocal(sizes[2])},0",
                    parentPath
                )
            }
        } else { // 其他格式直接添加至数据库
            materialTable = MaterialTable(
                0,
                item.path,
                0,
                0,
                item.date,
                item.duration,
                274,
                17,
                true,
                "",
                parentPath
            )
        }
        // 保存数据库
        if (materialTable != null && !isInDB(videoBox, materialTable.path)) {
            // The path is checked again just before put, so a row written for this path since the
            // check in doWork is not added a second time.
            videoBox.put(materialTable)
        }
    }
}
