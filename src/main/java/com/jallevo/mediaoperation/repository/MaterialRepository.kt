/*
 * Loads the material and music catalogues from the server, merges them with records kept in an
 * ObjectBox box, and publishes the results through LiveData fields. The shared musicFlag decides
 * which in-memory list, musicList or materialList, each later merge, download mark, usability
 * update and refresh post works on; fetchMusicList sets it to true. Downloads go through a
 * separate Retrofit whose interceptor feeds per-URL progress into downloadStates. On success the
 * file is renamed, unzipped into a folder ending in _zip_finish, and that path is stored on the
 * matching bean. Usability comes either from the isVip preference or from the user's owned
 * materials fetched from another service.
 */
package com.jallevo.mediaoperation.repository

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.privetix.base.util.ZipUtils
import com.privetix.basiclibrary.util.Md5Utils
import com.jallevo.androidapp.utils.utils.PreferenceHelper
import com.jallevo.androidapp.utils.utils.VersionUtils
import com.jallevo.androidapp.utils.utils.download.ProgressInterceptor
import com.jallevo.androidapp.utils.utils.download.ResponseConverterFactory
import com.jallevo.mediaoperation.api.DownloadService
import com.jallevo.mediaoperation.api.MaterialService
import com.jallevo.mediaoperation.api.UseService
import com.jallevo.mediaoperation.bean.http.material.MaterialBean
import com.jallevo.mediaoperation.bean.http.material.MaterialBean_
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.welretra.suit.net.rx.RxSchedulers
import com.jallevo.mediaoperation.utils.net.ServerUrls
import io.objectbox.Box
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * @description：素材网络数据仓库
 */
@Singleton
class MaterialRepository @Inject constructor(
    @Named("withCache") cacheRetrofit: Retrofit,
    retrofit: Retrofit,
    private val application: Application,
    private val appComponent: AppExecutors,
    private val materialBox: Box<MaterialBean>,
) {

    /**
     * Catalogue and theme queries use the cache-enabled Retrofit; per-user calls (share, owned
     * list) use the plain one.
     */
    private val materialService = cacheRetrofit.create(MaterialService::class.java)
    private val useService = retrofit.create(UseService::class.java)
    /**
     * One entry per download URL, changed by progressListener and the download callbacks; the same
     * list object is posted each time, so observers see later changes to it.
     */
    private val downloadStates = ArrayList<DownloadState>()

    /**
     * Read by mergeMaterials, the download marks and the usability methods to choose between
     * musicList and materialList.
     */
    var musicFlag = false

    val materialList = ArrayList<MaterialBean>()
    val musicList = ArrayList<MaterialBean>()
    /**
     * Owned materials from the last successful getUserMaterialList; getPipList uses it to
     * re-enable isCanUse for non-VIP users after a refresh.
     */
    private val userMaterials = ArrayList<MaterialBean>()

    val downloadStateList = MutableLiveData<List<DownloadState>>()

    val materialRefreshObserver = MutableLiveData<List<MaterialBean>>()

    val musicRefreshObserver = MutableLiveData<List<MaterialBean>>()

    val themeDetails = MutableLiveData<List<MaterialBean>>()

    /**
     * Posted true only when getThemeDetails fails.
     */
    val downloadErrorObserver = MutableLiveData<Boolean>()

    /**
     * Property initializers declared below this block run after it, so nothing here may use
     * progressListener, downloadRetrofit or downloadService.
     */
    init {
        val list = mutableListOf<MaterialBean>()

        // Records whose id equals an entry of list are removed before list is re-added, so those
        // entries are replaced.
        if (VersionUtils.getVersionState(application)) {
            val removeList = mutableListOf<MaterialBean>()
            list.forEach {
                removeList.addAll(
                    materialBox.query().apply {
                        equal(MaterialBean_.id, it.id.toLong())
                    }.build().find()
                )
            }
            materialBox.remove(removeList)
        }

        val dbList = materialBox.all
        // Only entries not already in the box are stored.
        val addList = list.subtract(dbList)
        materialBox.put(addList)
        // Starts the first catalogue fetch as soon as the singleton is built.
        getPipList()
    }

    /**
     * Called by ProgressInterceptor with a URL and a percentage: the first call for URL A with 10
     * appends DownloadState(A, 10), and a later call with 40 changes that entry to 40.
     */
    private val progressListener: (String, Int) -> Unit = { url, progress ->
        Log.e("downloadProgress", "url:$url , progress: $progress")
        downloadStates.find { it.url == url }?.let { it.progress = progress } ?: downloadStates.add(
            DownloadState(
                url,
                progress
            )
        )
        downloadStateList.postValue(downloadStates)
    }

    /**
     * Only downloads go through ProgressInterceptor because they have their own client; the call
     * yields a File, as Callback<File> below shows.
     */
    private val downloadRetrofit =
        Retrofit.Builder()
            .baseUrl(ServerUrls.of("http://api.example/"))
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(ProgressInterceptor(application, progressListener))
                    .build()
            )
            .addConverterFactory(ResponseConverterFactory())
            .build()

    private val downloadService = downloadRetrofit.create(DownloadService::class.java)

    /**
     * Prunes stale database records, keeps the category subset chosen by musicFlag, overlays
     * server fields, appends unknown server entries, and sorts by lastTime ascending.
     */
    private fun mergeMaterials(serverMaterials: List<MaterialBean>): List<MaterialBean> {
        val materials = mutableListOf<MaterialBean>()

        val dbData = materialBox.all

        // 删除数据库记录不存在或者文件不存在的记录
        val removeList = dbData.filter {
            // A record is kept only if saveData is an asset path, or names an existing, non-empty
            // directory on disk.
            if (TextUtils.isEmpty(it.saveData)) return@filter true
            // Asset paths are not checked on disk because File cannot see packaged assets.
            if (!it.saveData.contains("file:///android_asset/")) {
                val file = File(it.saveData)
                if (!file.exists()) return@filter true
                if (file.list()!!.isEmpty()) return@filter true
            }
            return@filter false
        }
        materialBox.remove(removeList)

        // 添加数据库资源素材到目前的素材列表
        if (musicFlag) {
            // With musicFlag set, every category except 4 is kept; otherwise only category 4.
            materials.addAll(materialBox.all.filter { it.categoryId != 4 })
        } else {
            materials.addAll(materialBox.all.filter { it.categoryId == 4 })
        }

        // 根据服务器下发的素材数据更新目前的素材列表
        serverMaterials.forEach {
            // Matching by id applies only to server entries whose categoryId is not 1; those go to
            // the type branch below.
            val currentData = materials.find { material -> it.id == material.id && it.categoryId != 1 }
            if (currentData != null) {
                currentData.serverData = it.getData()
                currentData.vip = it.vip
                currentData.share = it.share
                currentData.price = it.price
                // The record is stored before the URL comparison, so a saveData reset below stays
                // in memory until markDownloaded stores the bean again.
                materialBox.put(currentData)
                // 如果接口返回的素材下载地址和目前保存的不是同一个
                val saveDownloadUrl = Md5Utils.getMD5(it.downloadUrl.toByteArray())
                // If saveData does not contain the MD5 hex of the current download URL, the item
                // is treated as not downloaded: state 0 and empty saveData.
                if (saveDownloadUrl != null && !currentData.saveData.contains(saveDownloadUrl)) {
                    currentData.downloadState = 0
                    currentData.saveData = ""
                }
                currentData.isFromInternet = true
            } else if (it.categoryId == 1) { // 分类 1 按 type 匹配本地素材
                // The first local material whose type, as a string, equals the server strData
                // takes the server fields; a strData of "3" matches a material with type 3.
                val matchBean = materials.find { material ->
                    it.strData == material.type.toString()
                }
                matchBean?.let { matched ->
                    matched.vip = it.vip
                    matched.share = it.share
                    matched.price = it.price
                    matched.isFromInternet = true
                    matched.contentUrl = it.contentUrl
                    matched.serverData = it.getData()
                    // The local record takes the server id, so later merges can match it by id.
                    matched.id = it.id
                    materialBox.put(matched)
                }
            } else {
                // New server entries are listed but not stored in the box; markDownloaded stores
                // them after a successful download.
                it.isFromInternet = true
                materials.add(it)
            }
        }

        // Never-used materials (lastTime 0) come first; of two with lastTime 5 and 9, the one with
        // 5 comes first.
        return materials.sortedWith(LastTimeComparator())
    }

    /**
     * Drops the URL's progress entry and resets the matching bean in the current list to state 0
     * with progress 0; downloadStateList is not posted here.
     */
    private fun removeDownloadState(url: String) {
        downloadStates.find { it.url == url }?.let {
            downloadStates.remove(it)
        }
        if (musicFlag) {
            val next = musicList.find {
                it.downloadUrl == url
            }
            next?.downloadState = 0
            next?.downloadProgress = 0
            musicRefreshObserver.postValue(musicList)
        } else {
            val next = materialList.find {
                it.downloadUrl == url
            }
            next?.downloadState = 0
            next?.downloadProgress = 0
            materialRefreshObserver.postValue(materialList)
        }
    }

    /**
     * 下载素材压缩包
     */
    fun downloadZip(
        url: String,
        callback: (downloadUrl: String, finalUrl: String?, isSuccess: Boolean) -> Unit
    ) {
        // A retry restarts at progress 0 instead of adding a second entry for the same URL.
        downloadStates.find { it.url == url }?.let { it.progress = 0 } ?: downloadStates.add(
            DownloadState(
                url,
                0
            )
        )
        // Only musicList beans get state 1 here; with musicFlag unset nothing is marked.
        markDownloading(url)
        downloadStateList.postValue(downloadStates)
        // The request is queued; the result arrives in the callback built by
        // createDownloadCallback.
        downloadService.download(url)
            .enqueue(createDownloadCallback(url, callback))
    }

    private fun markDownloading(url: String) {
        if (musicFlag) {
            musicList.find { it.downloadUrl == url }?.downloadState = 1
            musicRefreshObserver.postValue(musicList)
        }
    }

    /**
     * Stores the extracted folder path, the current time as lastTime and state 2 on the bean,
     * clears localData for category 4, persists the bean and posts the current list.
     */
    private fun markDownloaded(url: String, finalUrl: String) {
        if (musicFlag) {
            val materialBean = musicList.find { it.downloadUrl == url }
            Log.d("HttpRepository", "materialBean => ${materialBean == null}")
            materialBean?.let {
                Log.d("HttpRepository", "materialBean => ${it.name}")
                it.saveData = finalUrl
                it.lastTime = System.currentTimeMillis()
                if (it.categoryId == 4) {
                    it.localData.clear()
                }
                it.downloadState = 2
                materialBox.put(it)
                musicRefreshObserver.postValue(musicList)
            }
        } else {
            val materialBean = materialList.find { it.downloadUrl == url }
            Log.d("HttpRepository", "materialBean => ${materialBean == null}")
            materialBean?.let {
                Log.d("HttpRepository", "materialBean => ${it.name}")
                it.saveData = finalUrl
                it.lastTime = System.currentTimeMillis()
                if (it.categoryId == 4) {
                    it.localData.clear()
                }
                it.downloadState = 2
                materialBox.put(it)
                materialRefreshObserver.postValue(materialList)
            }
        }
    }

    /**
     * On success the file at path P is renamed to P_finish, extracted to P_zip_finish, and that
     * path is passed to markDownloaded and the caller. Every failure branch resets state through
     * removeDownloadState and calls back with a null path and false.
     */
    private fun createDownloadCallback(
        url: String,
        callback: (downloadUrl: String, finalUrl: String?, isSuccess: Boolean) -> Unit
    ): Callback<File> {
        return object : Callback<File> {
            override fun onFailure(call: Call<File>, t: Throwable) {
                t.printStackTrace()
                downloadStates.find { it.url == url }?.let {
                    downloadStates.remove(it)
                }
                // Only this branch posts downloadStateList after removing the entry.
                downloadStateList.postValue(downloadStates)
                removeDownloadState(url)
                callback.invoke(url, null, false)
            }

            override fun onResponse(call: Call<File>, response: Response<File>) {
                if (response.isSuccessful) {
                    downloadStates.find { it.url == url }?.let {
                        downloadStates.remove(it)
                    }
                    val body = response.body()
                    if (body != null && body.exists()) {
                        val newFile = File("${body.absolutePath}_finish")
                        // An earlier P_finish is deleted so the rename has a free target.
                        if (newFile.exists()) {
                            newFile.delete()
                        }
                        body.renameTo(newFile)
                        // body still refers to the old path P; only its path string is reused
                        // here.
                        if (unzipMaterial(body.absolutePath + "_finish")) {
                            markDownloaded(url, "${body.absolutePath}_zip_finish")
                            callback.invoke(url, "${body.absolutePath}_zip_finish", true)
                        } else {
                            body.apply {
                                // On extraction failure the renamed archive is deleted, together
                                // with its direct children if it is a directory.
                                val deleteFile = newFile
                                if (deleteFile.exists()) {
                                    if (deleteFile.isDirectory) {
                                        deleteFile.listFiles().forEach { it.delete() }
                                    }
                                    deleteFile.delete()
                                }
                            }
                            removeDownloadState(url)
                            callback.invoke(url, null, false)
                        }
                    } else {
                        removeDownloadState(url)
                        callback.invoke(url, null, false)
                    }
                } else {
                    removeDownloadState(url)
                    callback.invoke(url, null, false)
                }
            }
        }
    }

    /**
     * 解压素材
     */
    private fun unzipMaterial(savedPath: String): Boolean {
        // For savedPath /d/abc_finish the archive is extracted into /d/abc, which is then renamed
        // to /d/abc_zip_finish; true is returned after the extraction call.
        val file = File(savedPath)
        if (file.exists()) {
            val parent = file.parent
            val fileName = file.name
            val replaceFile = fileName.replace("_finish", "")
            val unzipFolder = File(parent, replaceFile)
            // An existing extraction folder is cleared and deleted first, so no old entries are
            // mixed into the new extraction.
            if (unzipFolder.exists()) {
                if (unzipFolder.isDirectory) {
                    unzipFolder.listFiles()?.forEach { child -> child.delete() }
                }
                unzipFolder.delete()
            }
            unzipFolder.mkdirs()
            try {
                val unzipFinishPath = savedPath.replace("_finish", "_zip_finish")
                val finishFile = File(unzipFinishPath)
                // An earlier extraction result is removed so the final rename has a free target.
                if (finishFile.exists()) {
                    if (finishFile.isDirectory) {
                        finishFile.listFiles()?.forEach { child -> child.deleteRecursively() }
                    }
                    finishFile.delete()
                }
                ZipUtils.unZip(file, unzipFolder.absolutePath)
                unzipFolder.renameTo(finishFile)
                return true
            } catch (e: Exception) {
                // A failed extraction leaves no partial folder, and false is returned.
                unzipFolder.listFiles().forEach { child -> child.delete() }
                unzipFolder.delete()
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * 重置下载状态
     */
    fun resetDownloadState(url: String) {
        // Same list reset as removeDownloadState, but downloadStates is left untouched.
        if (musicFlag) {
            val next = musicList.find { it.downloadUrl == url }
            next?.downloadState = 0
            next?.downloadProgress = 0
            musicRefreshObserver.postValue(musicList)
        } else {
            val next = materialList.find { it.downloadUrl == url }
            next?.downloadState = 0
            next?.downloadProgress = 0
            materialRefreshObserver.postValue(materialList)
        }
    }

    fun shareMaterial(materialId: Int) {
        // The bid and loginToken preferences identify the user; after a successful share the owned
        // list is reloaded with isVip false, so isCanUse is rebuilt from the server data.
        val preferenceHelper = PreferenceHelper(application)
        useService.shareMaterial(
            preferenceHelper.get("bid", 0) as Int,
            preferenceHelper.get("loginToken", "") as String,
            materialId
        )
            .compose(RxSchedulers.executeSchedulers())
            .subscribe({
                getUserMaterialList(
                    preferenceHelper.get("bid", 0) as Int,
                    preferenceHelper.get("loginToken", "") as String,
                    false
                )
            }, ShareErrorConsumer)
    }

    /**
     * 排序：最近使用过且可用的素材按时间倒序排在前面，其余素材随后
     */
    fun sortBy(list: MutableList<MaterialBean>): List<MaterialBean> {
        // The caller's list is changed: used entries are removed from it. An empty input returns a
        // new empty list.
        if (list.isNotEmpty()) {
            val sortedList = ArrayList<MaterialBean>()
            val usedList = list.filter { it.lastTime > 0L }.toMutableList()
            val lockedList = ArrayList<MaterialBean>()
            lockedList.addAll(usedList)
            // Used but unusable entries stay in the remainder, in their original order, instead of
            // joining the recent block.
            lockedList.retainAll(list.filter { !it.isCanUse }.toMutableList())
            usedList.removeAll(lockedList)
            usedList.sortWith(RecentFirstComparator)
            usedList.forEach { sortedList.add(it) }
            val usedCount = usedList.size
            // The remainder keeps the unused and locked entries in input order.
            list.removeAll(usedList)
            var insertIndex = 0
            var isFirst = true
            // Trace: recent [B, A] (usedCount 2), remainder X(id 0), P(id 7), Q(id 8), Y(id -1)
            // gives [B, A, X], then [B, A, P, X], then [B, A, P, X, Q] with insertIndex 4, then
            // [B, A, P, X, Y, Q].
            list.forEach { bean ->
                if (bean.id > 0) {
                    if (usedCount <= 3) {
                        if (!isFirst) {
                            if (insertIndex == 0) {
                                sortedList.add(bean)
                                // insertIndex records where the second positive-id entry landed;
                                // later non-positive-id entries are inserted there, each ahead of
                                // the one before.
                                insertIndex = sortedList.size - 1
                            } else {
                                sortedList.add(bean)
                            }
                        } else {
                            // With three or fewer recent entries, the first positive-id entry goes
                            // directly after them, ahead of any non-positive ones already
                            // appended.
                            sortedList.add(usedCount, bean)
                            isFirst = false
                        }
                    } else if (!isFirst) {
                        if (insertIndex == 0) {
                            sortedList.add(bean)
                            insertIndex = sortedList.size - 1
                        } else {
                            sortedList.add(bean)
                        }
                    } else {
                        // With more than three recent entries, the first positive-id entry goes
                        // after the three most recent ones.
                        sortedList.add(3, bean)
                        isFirst = false
                    }
                } else if (insertIndex == 0) {
                    sortedList.add(bean)
                } else {
                    sortedList.add(insertIndex, bean)
                }
            }
            return sortedList
        }
        return ArrayList()
    }

    fun getPipList() {

        // Server results are merged and replace materialList. With the isVip preference equal to 1
        // every material is usable; otherwise usability is reset and only owned ids are
        // re-enabled.
        materialService.getPipList()
            .compose(RxSchedulers.executeSchedulers())
            .subscribe({ serverMaterials ->
                val mergeMaterials = mergeMaterials(serverMaterials)

                materialList.clear()
                materialList.addAll(mergeMaterials)

                if (PreferenceHelper(application).get("isVip", 0) as Int == 1) {
                    materialList.forEach { it.isCanUse = true }
                } else {
                    materialList.forEach { material -> material.resetCanUse() }
                    userMaterials.forEach { userMaterial ->
                        materialList.filter { material ->
                            material.id == userMaterial.id
                        }.forEach { material ->
                            material.isCanUse = true
                        }
                    }
                }
                materialRefreshObserver.postValue(materialList)
                Log.e("material", materialList.toString())
            }, {
                Log.e("httpError", it.toString())

                // Observers get an empty list, but materialList keeps its earlier contents.
                materialRefreshObserver.postValue(arrayListOf())
            }, {

            })
    }

    fun fetchMusicList() {
        // The flag is set before the request, so the merge and every later update work on
        // musicList.
        musicFlag = true
        materialService.getMusicList()
            .compose(RxSchedulers.executeSchedulers())
            .subscribe({
                val mergeMaterials = mergeMaterials(it)

                musicList.clear()
                musicList.addAll(mergeMaterials)
                // Every music entry is usable, whatever the VIP state.
                musicList.forEach { material -> material.isCanUse = true }
                musicRefreshObserver.postValue(musicList)
                Log.e("material", musicList.toString())
            }, {
                Log.e("httpError", it.toString())

                musicRefreshObserver.postValue(arrayListOf())
            }, {

            })
    }

    fun getUserMaterialList(bid: Int, loginToken: String, isVip: Boolean) {
        // A VIP caller skips the request: the current list is marked fully usable and posted.
        if (isVip) {
            if (musicFlag) {
                musicList.forEach { it.isCanUse = true }
                Log.e("material11", musicList.toString())
                musicRefreshObserver.postValue(musicList)
            } else {
                materialList.forEach { it.isCanUse = true }
                Log.e("material11", materialList.toString())
                materialRefreshObserver.postValue(materialList)
            }
            return
        }


        useService.getUserMaterialList(bid, loginToken)
            .compose(RxSchedulers.executeSchedulers())
            .subscribe({
                // The owned list is replaced on each success; missing pip, filter or font groups
                // add nothing.
                userMaterials.clear()

                it.pip?.let { ms -> userMaterials.addAll(ms) }
                it.filter?.let { ms -> userMaterials.addAll(ms) }
                it.font?.let { ms -> userMaterials.addAll(ms) }

                if (musicFlag) {
                    // Usability is reset first, so only ids present in the owned list end up
                    // usable.
                    musicList.forEach { material -> material.resetCanUse() }
                    userMaterials.forEach { userMaterial ->
                        musicList.filter { material ->
                            material.id == userMaterial.id
                        }.forEach { material ->
                            material.isCanUse = true
                        }
                    }
                    musicRefreshObserver.postValue(musicList)
                } else {
                    materialList.forEach { material -> material.resetCanUse() }
                    userMaterials.forEach { userMaterial ->
                        materialList.filter { material ->
                            material.id == userMaterial.id
                        }.forEach { material ->
                            material.isCanUse = true
                        }
                    }
                    materialRefreshObserver.postValue(materialList)
                }
            }, UserMaterialErrorConsumer, UserMaterialCompleteAction)
    }

    fun clearMaterialCanUseData() {
        // Resets usability in the current list only and posts it.
        if (musicFlag) {
            musicList.forEach { material -> material.resetCanUse() }
            musicRefreshObserver.postValue(musicList)
        } else {
            materialList.forEach { material -> material.resetCanUse() }
            materialRefreshObserver.postValue(materialList)
        }
    }

    fun getThemeDetails(materialId: Int) {
        // Results go to themeDetails; a failure posts true to downloadErrorObserver.
        materialService.getThemeDetails(materialId)
            .compose(RxSchedulers.executeSchedulers())
            .subscribe({
                it.forEach { bean ->
                    Log.d("HttpRepository", "${bean.name}")
                }
                themeDetails.postValue(it)
            }, {
                it.printStackTrace()
                downloadErrorObserver.postValue(true)
            })
    }

    /**
     * url is the key for lookups; progress is mutable so progressListener can update an entry in
     * place.
     */
    data class DownloadState(
        val url: String,
        var progress: Int,
    )

    object UserMaterialErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Log.e("HttpRepository", t.message.toString(), t)
        }
    }

    object UserMaterialCompleteAction : Action {
        /**
         * Completion needs no work; results are handled in the success consumer.
         */
        override fun run() {
        }
    }

    object ShareErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Sorts by lastTime descending: lastTime 9 comes before 5, and equal times keep their order
     * under a stable sort.
     */
    object RecentFirstComparator : Comparator<MaterialBean> {
        override fun compare(o1: MaterialBean, o2: MaterialBean): Int {
            return when {
                o1.lastTime < o2.lastTime -> {
                    1
                }

                o1.lastTime == o2.lastTime -> {
                    0
                }

                else -> {
                    -1
                }
            }
        }
    }

    /**
     * Ascending lastTime, used by mergeMaterials.
     */
    class LastTimeComparator : Comparator<MaterialBean> {
        override fun compare(o1: MaterialBean, o2: MaterialBean): Int {
            return compareValues(o1.lastTime, o2.lastTime)
        }
    }
}
