/*
 * Drives a video-editing session for one Work: it loads or creates the Work in the ObjectBox
 * store, builds a MeditorPlayer for preview or for rendering to a file, and forwards playback,
 * seek and timeline changes to the LiveData-style observers in WorkObservers. Player callbacks
 * come back through updateTimeLine, isInit and isCompleted. Material timing and transition nodes
 * are recomputed in updateTransitionTimes, which chains each material's time_offset from the
 * previous material's offset and duration. Node work is posted to the GL thread through
 * LibraryPathProvider, and player setup runs on the disk IO executor, so setWork must run before
 * initCanvas for the scene size to be reset.
 */
package com.jallevo.mediaoperation.repository.work

import android.app.Application
import android.util.Log
import com.privetix.meditor.Director
import com.privetix.meditor.LibraryPathProvider
import com.privetix.meditor.model.ProcessException
import com.privetix.meditor.nodes.NodeFactory
import com.jallevo.androidapp.utils.utils.NodeUtils
import com.jallevo.mediaoperation.constants.TransitionType
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.db.MaterialNode
import com.jallevo.mediaoperation.db.Work
import com.jallevo.mediaoperation.di2.FeatureScope
import io.objectbox.Box
import javax.inject.Inject

/**
 * 编辑时间轴，生成的轨道和节点关系，都归属于输入当前工作流中包含的资源
 */
@FeatureScope
class WorkEditor @Inject constructor(
    val box: Box<Work>,
    val workObservers: WorkObservers,
    val application:Application,
    val appExecutors: AppExecutors
){
    /**
     * 当前预览的时间戳
     */
    var currentTime:Long = 0

    /**
     * Replaced by a new instance on each initCanvas or renderCanvas call; stays null until the
     * disk IO task finishes, so play, pause, stop and seek before that do nothing except post the
     * play state.
     */
    private var player:MeditorPlayer? = null

    /**
     * 当前的工作流
     */
    var work:Work? = null

    /**
     * Returns 0.0 as a Double when no work is loaded, matching the Double type of duration.
     */
    fun getTotalTime() = work?.duration ?: 0.0

    /**
     * 当前片段剪辑到的时间
     */
    var trimTime = -1L

    /**
     * 初始化预览播放器
     */
    fun initCanvas(width: Int, height: Int, callback:()->Unit){
        // The old provider state is released and the player built off the main thread; prepare and
        // the caller's callback then run on the main thread, after the listeners are wired.
        appExecutors.diskIO().execute{
            LibraryPathProvider.getInstance().release()
            val packageName: String = application.packageName
            player = MeditorPlayer(width, height, packageName)
            work?.resetSceneSize(width, height)
            player?.also {
                it.timeCallback = ::updateTimeLine
                it.initListener = ::isInit
                it.completedListener = ::isCompleted
                appExecutors.mainThread().execute{
                    LibraryPathProvider.getInstance().prepare()
                    callback.invoke()
                }
            }
        }
    }


    /**
     * 初始化渲染输出
     */
    fun renderCanvas(width: Int, height: Int, frameRate:Int, bitRate:Int, outputPath:String){
        // Same setup as initCanvas but with an output path, bit rate and frame rate, and no scene
        // resize; prepare runs on the IO thread here and no callback reports completion.
        appExecutors.diskIO().execute{
            LibraryPathProvider.getInstance().release()
            val packageName = application.packageName
            player = MeditorPlayer(width, height, packageName, outputPath, 0,bitRate,frameRate)
            player?.also {
                it.timeCallback = ::updateTimeLine
                it.initListener = ::isInit
                it.completedListener = ::isCompleted
                LibraryPathProvider.getInstance().prepare()
            }
        }

    }

    /**
     * 是否结束
     */
    private fun isCompleted(state:Int){
        // A finished run also means playback stopped, so the play state is reset to false together
        // with the completion state.
        workObservers.editCompletedObserver.postValue(state)
        workObservers.playStateObserver.postValue(false)
    }

    /**
     * 播放
     */
    fun play(){
        player?.play()
        workObservers.playStateObserver.postValue(true)
    }

    /**
     * 暂停
     */
    fun pause(){
        player?.pause()
        workObservers.playStateObserver.postValue(false)
    }

    /**
     * 停止
     */
    fun stop(){
        player?.stop()
        workObservers.playStateObserver.postValue(false)
    }

    /**
     * 跳转到指定时间
     */
    fun seek(time:Long){
        // Unlike seekWithoutObserver, this also publishes the new time to timeObserver.
        seekWithoutObserver(time)
        workObservers.timeObserver.postValue(time)
    }

    /**
     * 跳转到指定时间
     */
    fun seekWithoutObserver(time:Long){
        // The player is paused before seeking, so a seek always leaves playback stopped and posts
        // false as the play state.
        currentTime = time
        updateRotationWhenPlay(time)
        player?.pause()
        player?.seek(time)
        workObservers.playStateObserver.postValue(false)
    }

    /**
     * Called by the player on each time tick; rotation uses the explicit time, so assigning
     * currentTime afterwards does not change it.
     */
    private fun updateTimeLine(time:Long){
        updateRotationWhenPlay(time)
        currentTime = time
        workObservers.timeObserver.postValue(time)
    }

    /**
     * Default arguments are evaluated on the calling thread, so the material is chosen before the
     * GL task runs. setAttribute is only called when the stored orientation attribute differs from
     * the computed one, which avoids redundant node updates on every tick.
     */
    fun updateRotationWhenPlay(time:Long = currentTime, material: MaterialNode? = getCurrentMaterial(time)) {
        LibraryPathProvider.getInstance().runOnGLThread {
            // 只处理来源为 273 / 275 的素材
            if(material != null && (material.materialTarget.source == 273 || material.materialTarget.source == 275)){
                val orientation = material.getCurrentOrientation(time)
                Log.d("BaseRepository", "${material.id} $time rotation:${material.attribute?.getValue("orientation").toString()}")
                if (material.attribute?.getValue("orientation")?.toString()?.toIntOrNull() != orientation) {
                    Log.d("BaseRepository", "rotation:$orientation")
                    updateMaterialCanvas(material, orientation)
                }

            }
        }

    }

    /**
     * With no selection the value is -1, which matches no gap index, so every icon in
     * createTransitionIcons gets its normal form.
     */
    private fun getCurrentTransitionIndex(): Int {
        return workObservers.tranIndexObserver.value ?: -1//找不到选择的转场，传-1，相当于取消掉这个位置的转场
    }
    //创建转场图标
    @Synchronized
    fun createTransitionIcons(): ArrayList<Int> {
        // One icon per gap between neighbouring materials: three materials give two icons. If the
        // selected index is 1, icon 1 uses selectedIcon. A transType not found in TRANSITION_TYPES
        // falls back to NONE.
        work.let { work ->
            if (work == null || work.materials.isEmpty()) {
                return ArrayList()
            }
            val icons = ArrayList<Int>(work.materials.size - 1)
            work.materials.forEachIndexed { index, materialNode ->
                val index_last = work.materials.size - 1
                if (index < index_last) {
                    val transitionType = TransitionType.TRANSITION_TYPES.firstOrNull { transitionType -> materialNode.transType == transitionType.type } ?: TransitionType.NONE
                    icons.add(index, if (index == getCurrentTransitionIndex()) (transitionType.selectedIcon) else (transitionType.normalIcon))
                }
            }
            return icons
        }
    }

    fun setWork(id:Long = 0){
        // An id of 0 creates a fresh Work and stores it right away; any other id is looked up in
        // the box, and work is null if no object has that id.
        work = if (id == 0L) {
            Work().also {
                box.put(it)
            }
        } else {
            box.get(id)
        }
    }

    /**
     * 获取当前预览播放画面
     */
    @Synchronized
    fun getCurrentMaterial(time:Long = currentTime) = work?.materials?.lastOrNull { it.timeOffset <= time }


    fun isInit(code: Int){
        workObservers.editorInitObserver.postValue(code)
    }

    fun updateWork(type:RefreshType = RefreshType.REFRESH_ALL){
        // Posts even when work is null, so observers must handle a null work.
        workObservers.workObserver.postValue(WorkWithType(work, type))
    }

    fun resetStartTimeAndEndTime(startTime: Long, endTime: Long) {
        // Changes only the in-memory Work; nothing here writes it back to the box.
        work?.let {
            it.startTime = startTime
            it.endTime = endTime
        }
    }

    /**
     * Clears nodes on the calling thread, except subtitles, which are cleared later on the main
     * thread, so they may still exist when this returns.
     */
    fun clearNode(){
        work?.let { work ->
            for (materialNode in work.materials) {
                materialNode.clearNode()
            }
            for (pipNode in work.pips) {
                pipNode.clearNode()
            }
            appExecutors.mainThread().execute{
                for (subtitleNode in work.subtitles) {
                    subtitleNode.clear()
                }
            }
            for (musicNode in work.musics) {
                musicNode.clearNode()
            }
            for (soundNode in work.sounds) {
                soundNode.clearNode()
            }
        }
    }

    /**
     * 清除节点
     * @param callback 清除完成的回调
     */
    fun clearAllNode(callback:()->Unit){
        // Everything, including the callback, runs on the GL thread; the callback fires even when
        // no work is loaded.
        LibraryPathProvider.getInstance().runOnGLThread {
            work?.let { work ->
                for (materialNode in work.materials) {
                    materialNode.clearNode()
                }
                for (pipNode in work.pips) {
                    pipNode.clearNode()
                }

                for (subtitleNode in work.subtitles) {
                    subtitleNode.clear()
                }
                for (musicNode in work.musics) {
                    musicNode.clearNode()
                }
                for (soundNode in work.sounds) {
                    soundNode.clearNode()
                }
            }
            callback.invoke()
        }
    }

    /**
     * 更新素材竖屏或横屏展示
     */
    fun updateMaterialCanvas(materialNode: MaterialNode, orientation: Int) {
        if (work == null) return
        // apply is not null-safe here, so the background and foreground nodes are updated even
        // when the main node is null.
        materialNode.node?.setAttribute(
            materialNode.updateOrientation(orientation).toString()
        ).apply {
            materialNode.bgNode?.setAttribute(
                materialNode.updateBgAttribute(screenOrientation = orientation).toString()
            )
        }.apply {
            materialNode.fgNode?.setAttribute(
                materialNode.updateFgAttribute(screenOrientation = orientation).toString()
            )
        }
    }


    /**
     * 更改指定轨道节点的时间轴的偏移量
     */
    fun updateTimeOffset():Long{
        // The duration is truncated before scaling: 12.7 becomes 12 and is sent as 12000; the
        // return value is the truncated 12.
        work?.run {
            updateTransitionTimes(materials)
        }
        // 发送大概的总时长
        work?.let {work ->
            Director.shareDirector().setDuration(work.duration.toLong() * 1000)
        }
        return work?.duration?.toLong() ?: 0
    }

    fun updateTimeOffsetByList(materials:List<MaterialNode>): Long {
        updateTransitionTimes(materials)
        // 发送大概的总时长
        var duration = 0.0
        // Sums showDuration over the given list only, ignoring work: 2.5 and 3.9 give 6.4, sent as
        // 6000 and returned as 6.
        materials.forEachIndexed{ _:Int, materialNode: MaterialNode ->
            duration += materialNode.showDuration
        }
        Director.shareDirector().setDuration(duration.toLong() * 1000)
        return duration.toLong()
    }

    /**
     * 更新转场节点
     */
    private fun updateTransitionNode(fromMaterial: MaterialNode?, toMaterial: MaterialNode, isLast:Boolean){
        try {
            // The last material has no following clip, so any transition it holds is removed.
            if (isLast) {
                toMaterial.clearTransitionNode()
            }
            if (fromMaterial != null && fromMaterial.transType == -1) {
                fromMaterial.clearTransitionNode()
            } else {
                // A missing transition node or one pointing at another destination is rebuilt: the
                // old texture item is removed, a new node links the two material nodes and is
                // registered with addTextureItem. If the link still matches, only the type
                // attribute is rewritten.
                if (fromMaterial?.transitionNode?.attribute?.getValue("dest_id") as? Int != toMaterial.node?.id) {
                    fromMaterial?.transitionNode?.let{ Director.shareDirector().removeTextureItem(it.id) }
                    fromMaterial?.let {
                        val newTransitionNode = NodeUtils.ifNotNullToResult(fromMaterial.node, toMaterial.node) { pre, next ->
                            NodeFactory.makeTransitionNode(
                                fromMaterial.transType, pre.id, next.id
                            )
                        }
                        // The factory result may be null, in which case nothing is registered and
                        // transitionNode is set to null.
                        newTransitionNode?.run {
                            Director.shareDirector().addTextureItem(newTransitionNode.id, 0)
                        }
                        fromMaterial.transitionNode = newTransitionNode
                    }
                } else {
                    val attribute = fromMaterial?.transitionNode?.attribute //只更新类型
                    fromMaterial?.let { attribute?.putInt("type", it.transType) }
                    fromMaterial?.transitionNode?.setAttribute(attribute.toString())
                }
            }
        } catch (e: ProcessException) {
            // Node errors are only printed, so a failed transition leaves the rest of the timeline
            // update running.
            e.printStackTrace()
        }
    }

    private fun updateTimeOffsetAttribute(time:Long, lastMaterialNode: MaterialNode?, toMaterialNode:MaterialNode){
        // The attribute is written only when the new offset differs from the material's stored
        // timeOffset field.
        toMaterialNode.takeIf { time != it.timeOffset }?.run {
            node?.setAttribute(
                toMaterialNode.attribute?.apply {
                    putDouble("time_offset", time.toDouble())
                }.toString())
        }

    }

    private fun updateTransitionTimes(materials: List<MaterialNode>) {
        materials.forEachIndexed { index, materialNode ->
            // 当前轨道，与前一轨道的时间偏移量
            var timeOffset = 0L
            var lastMaterial: MaterialNode? = null
            // Reads the previous material's timeOffset field as it stands. With offset 0 and
            // realDuration 5000, a transition gives 0 + (5000 - 1000) * 1000 = 4000000, and no
            // transition gives 5000000.
            materials.getOrNull((index - 1))?.also {
                lastMaterial = it
                val transtionTime =
                    if (it.transType != -1) -1000L else 0L
                // 偏移量时间：偏移量+原始时长-转场时长
                timeOffset = it.timeOffset + (it.realDuration + transtionTime) * 1000
            }
            // transType -1 means no transition, so the stale node is dropped; the last material's
            // own node is cleared too.
            if (lastMaterial != null && lastMaterial!!.transType == -1) {
                // 没有转场的，需要清除一下节点
                lastMaterial!!.clearTransitionNode()
                if (index == materials.size - 1) {
                    materialNode.clearTransitionNode()
                }
            } else {
                updateTransitionNode(lastMaterial,materialNode,index == materials.size - 1)
                // The transition node's time_offset is set to the start of the current material,
                // which is where the overlap ends.
                lastMaterial?.transDuration = 1000L // 转场时长默认是1
                lastMaterial?.transitionNode?.run{
                    // 此处增加转场时间偏移属性
                    val attribute = lastMaterial?.transitionNode?.attribute?.apply {
                        putDouble("time_offset", timeOffset.toDouble())
                    }
                    setAttribute(attribute.toString())
                }

            }
            updateTimeOffsetAttribute(timeOffset, lastMaterial, materialNode)
        }
    }

    /**
     * Sums showDuration for indices 0 through position inclusive: with 3.0, 4.0 and 5.0, position
     * 1 gives 7.0, and a negative position or no work gives 0.0.
     */
    fun calTimeOffsetByPosition(position:Int):Double{
        var timeOffset = 0.0
        work?.run {
            val trimMaterials = mutableListOf<MaterialNode>()
            materials.forEachIndexed{i:Int, materialNode:MaterialNode ->
                if (i <= position) {
                    trimMaterials.add(materialNode)
                }
            }
            trimMaterials.forEach{
                timeOffset += it.showDuration
            }
        }
        return timeOffset
    }
}
