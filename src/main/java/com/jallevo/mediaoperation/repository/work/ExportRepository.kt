/*
 * Prepares and runs the export of one Work through the media editor and reports progress and
 * completion. After setWorkById, the editor's init signal with value 0 triggers loading on the GL
 * thread: the full work, or only the part inside its start and end times, is added along with
 * transitions, audio, pips and subtitles, then a scene node and an optional watermark node, and
 * playback starts. startRender then encodes to a file on the disk IO thread, progressObserver
 * turns editor time into a 0 to 1 fraction, and stopRender or completion releases the added nodes.
 * release must be called to drop the init observer registered in init.
 */
package com.jallevo.mediaoperation.repository.work

import android.app.Application
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.privetix.meditor.Director
import com.privetix.meditor.LibraryPathProvider
import com.privetix.meditor.filter.Attribute
import com.privetix.meditor.model.IntRect
import com.privetix.meditor.model.ProcessException
import com.privetix.meditor.nodes.Node
import com.privetix.meditor.nodes.NodeFactory
import com.privetix.meditor.nodes.OnDrawListenerRegistry
import com.privetix.jallevo.media.AVConvert
import com.privetix.jallevo.media.AVParameters
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.db.MaterialNode
import com.jallevo.mediaoperation.db.Work
import com.jallevo.mediaoperation.di2.FeatureScope
import java.io.File
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

@FeatureScope
class ExportRepository @Inject constructor(
    private val application: Application,
    private val executors: AppExecutors,
    private val editor: WorkEditor,
    private val workObservers: WorkObservers
) {
    /**
     * Kept so releaseNodes can remove this node's texture item from the Director later.
     */
    private var surfaceNode: Node? = null
    private var waterNode: Node? = null
    /**
     * Read only while the work is loading, so it has to be set before the editor init signal
     * arrives to take effect.
     */
    var isNeedWater = true
    /**
     * Set by the editor while the work loads, and used as the divisor in progressObserver.
     */
    private var timeOffset = 0L

    @Inject
    lateinit var audioRepository: AudioRepository

    @Inject
    lateinit var materialRepository: MaterialRepository

    @Inject
    lateinit var pipRepository: PipRepository

    /**
     * Reacts only to the value 0. A work with equal start and end times, or an end time of 0,
     * counts as untrimmed and loads in full; otherwise only its trimmed range loads.
     */
    private val editorInitListener = Observer<Int> {
        if (it == 0) {
            getWork()?.apply {
                if (startTime == endTime || endTime == 0L) {
                    loadWork()
                } else {
                    loadTrimmedWork()
                }
            }
        }
    }

    init {
        // observeForever has no lifecycle owner, so this listener stays attached until release
        // removes it.
        workObservers.editorInitObserver.observeForever(editorInitListener)
    }

    val progressObserver = Transformations.map(workObservers.timeObserver) {
        // The time is divided by 1000 and then by timeOffset, and the result is clamped to [0, 1];
        // for example, a time of 5000 with a timeOffset of 10 gives 0.5.
        min(max(0.0, it.toDouble() / 1000 / timeOffset), 1.0)
    }

    /**
     * LiveData's map runs this only while the result has an active observer, so node cleanup on
     * completion depends on someone observing it. Only a completion code of 0 maps to true.
     */
    val completedListener = Transformations.map(workObservers.editCompletedObserver) {
        releaseNodes()
        it == 0
    }

    private val waterMarkInfo: AVConvert.StreamInfo?
        get() {
            val waterMarkFile = File(application.filesDir, "img_waterMark.png")
            // A missing watermark image gives null, which addWaterMark treats as an error.
            return if (!waterMarkFile.exists()) {
                null
            } else AVConvert().getPngStreamInfo(waterMarkFile.absolutePath)
        }

    val exportDuration: Long
        get() {
            getWork()?.let {
                // Uses the same untrimmed test as editorInitListener, so the reported duration
                // matches what was loaded. For example, start 2000 and end 7000 give 5000.
                return if (it.startTime == it.endTime || it.endTime == 0L) {
                    it.duration.toLong()
                } else it.endTime - it.startTime
            }
            // With no work set, the duration is 0.
            return 0

        }

    fun release() {
        LibraryPathProvider.getInstance().release()
        // Detaches the listener registered in init; without this the observer keeps a reference to
        // the repository.
        workObservers.editorInitObserver.removeObserver(editorInitListener)
    }

    fun setWorkById(id: Long) {
        editor.setWork(id)
    }

    fun startRender(quality: RenderQuality = RenderQuality.SD480P, path: String) {
        LibraryPathProvider.getInstance().release()
        executors.diskIO().execute {
            val params = AVParameters.getQualityByLevel(quality.level)
            // The work is rescaled to the quality's size limit before sceneWidth and sceneHeight
            // are read for renderCanvas.
            getWork()?.resetScaleByLimitSize(params.sizelimit)
            getWork()?.apply { editor.renderCanvas(sceneWidth, sceneHeight, params.bitrate, params.fps, path) }
        }
    }

    fun stopRender(callback: (() -> Unit)? = null) {
        // The editor stops first, then the nodes are removed on the GL thread, and the callback
        // runs after that removal.
        editor.stop()
        releaseNodes {
            callback?.invoke()
        }
    }

    private fun releaseNodes(callback: (() -> Unit)? = null) {
        LibraryPathProvider.getInstance().runOnGLThread {
            // The cleanup is posted again from inside a GL-thread task, so it runs in a second
            // GL-thread step. The callback is invoked only after the editor nodes and both texture
            // items have been cleared.
            LibraryPathProvider.getInstance().runOnGLThread {
                editor.clearNode()
                surfaceNode?.let {
                    Director.shareDirector().removeTextureItem(it.id)
                }
                waterNode?.let {
                    Director.shareDirector().removeTextureItem(it.id)
                }
                callback?.invoke()
            }
        }
    }

    private fun getWork(): Work? = editor.work

    private fun addSceneNode(work: Work) {
        val attribute = Attribute()
        attribute.putDouble("time_offset", 0.0)
        attribute.putBoolean("blend", true)
        // The work duration is multiplied by 1000 for this attribute; the node's position covers
        // the whole scene.
        attribute.putDouble("duration", 1000 * work.duration)
        val rect = IntRect(0, 0, work.sceneWidth, work.sceneHeight)
        attribute.putRect("position", rect)
        try {
            surfaceNode = Node.makeNode(8, attribute)
            surfaceNode?.let {
                Director.shareDirector().addTextureItem(it.id, 3)

                // Subtitles are drawn through this listener on the scene node rather than as
                // separate nodes.
                OnDrawListenerRegistry.getInstance().registerOnDrawListener(it, SubtitleDrawListener(work, application))
            }
        } catch (e: ProcessException) {
            // On failure surfaceNode keeps whatever value it had before, and loading continues
            // without a new scene node.
            e.printStackTrace()
        }

    }

    private fun addWaterMark(work: Work) {
        try {
            // A missing image is raised as ProcessException so it takes the same catch path, and
            // the export goes on without a watermark.
            val waterMarkInfo = waterMarkInfo ?: throw ProcessException("img_waterMark.png isn't exists")
            // Sizes scale from the scene's shorter side against 1080. For example, a 1920x1080
            // scene gives a height of 70, a left margin of 32 and a bottom margin of 36; the width
            // keeps the image's aspect ratio.
            val waterHeight = work.sceneWidth.coerceAtMost(work.sceneHeight) * 70 / 1080
            val waterWidth = waterMarkInfo.width * waterHeight / waterMarkInfo.height
            val marginLeft = work.sceneWidth.coerceAtMost(work.sceneHeight) * 32 / 1080
            val marginBottom = work.sceneWidth.coerceAtMost(work.sceneHeight) * 36 / 1080
            // Places the watermark at the bottom-left corner, raised by marginBottom.
            val positionY = work.sceneHeight - marginBottom - waterHeight

            val positionWater = IntRect(marginLeft, positionY, waterWidth, waterHeight)

            val attribute = Attribute()
            attribute.putRect("position", positionWater)
            attribute.putDouble("time_offset", 0.0)
            attribute.putString("path", application.applicationContext.filesDir.toString() + File.separator + "img_waterMark.png")
            attribute.putBoolean("hide", false)
            attribute.putDouble("duration", 1000 * work.duration)
            waterNode = Node.makeNode(15, attribute)

            waterNode?.let { Director.shareDirector().addTextureItem(it.id, 3) }
        } catch (e: ProcessException) {
            e.printStackTrace()
        }
    }


    private fun loadWork() {
        LibraryPathProvider.getInstance().runOnGLThread {
            getWork()?.run {
                // Materials are sorted by materialIndex, so adding them and linking neighbours
                // follows timeline order.
                if (materials.size > 1) materials.sortWith(Comparator { o1, o2 -> (compareValues(o1.materialIndex, o2.materialIndex)) })
                for (material in materials) {
                    material.work.target = this
                    materialRepository.addMaterialToEditor(material)
                }
                // Transitions are linked only after every material has been added, because
                // linkTransition reads each material's node id. The last material has no successor
                // and gets no link.
                for (index in  materials.indices) {
                    val first = materials[index]
                    val second = materials.getOrNull(index + 1)
                    if (second != null) {
                        linkTransition(first, second)
                    }
                }
                for (audio in musics) {
                    audioRepository.addAudioWithoutSave(audio)

                }
                for (audio in sounds) {
                    audioRepository.addAudioWithoutSave(audio)
                }
                for (pip in pips) {
                    pip.work.target = this
                    pipRepository.addPipToEditor(pip) {}
                }
                subtitles.forEach { it.work.target = this }
                // The offset comes back from the editor only after all media has been added to it.
                timeOffset = editor.updateTimeOffset()
                addSceneNode(this)
                if (isNeedWater) {
                    addWaterMark(this)
                }

                // Playback starts only after the scene node and watermark have been added.
                editor.play()
            }
        }
    }


    private fun loadTrimmedWork() {
        LibraryPathProvider.getInstance().runOnGLThread {
            getWork()?.run {
                val target = this
                if (materials.size > 1) materials.sortWith(Comparator { o1, o2 -> (compareValues(o1.materialIndex, o2.materialIndex)) })
                // Running timeline position, in showDuration units, at which the current material
                // begins.
                var tempTime = 0L
                val validMaterials = arrayListOf<MaterialNode>()
                // Keep only the materials inside the work's trimmed range and cut the boundary ones to it
                for (material in materials) {
                    var startTime = material.startTime
                    var endTime = material.endTime
                    if (tempTime <= target.startTime && tempTime + material.showDuration > target.startTime) {
                        startTime += target.startTime - tempTime
                        if (!validMaterials.contains(material)) validMaterials.add(material)
                    }
                    if (tempTime <= target.endTime && tempTime + material.showDuration > target.endTime) {
                        // Uses the material's stored startTime plus the offset into it, so a
                        // material that contains both bounds gets both trimmed.
                        endTime = material.startTime + target.endTime - tempTime
                        if (!validMaterials.contains(material)) validMaterials.add(material)
                    }
                    if (tempTime >= target.startTime && tempTime + material.showDuration <= target.endTime
                        && !validMaterials.contains(material)
                    ) {
                        validMaterials.add(material)
                    }
                    tempTime += material.showDuration
                    // Trimmed times are written back onto the material objects themselves;
                    // materials fully outside the range keep their times.
                    material.startTime = startTime
                    material.endTime = endTime
                }
                for (material in validMaterials) {
                    material.work.target = this
                    materialRepository.addMaterialToEditor(material)
                }
                for (index in  validMaterials.indices) {
                    val first = validMaterials[index]
                    val second = validMaterials.getOrNull(index + 1)
                    if (second != null) {
                        linkTransition(first, second)
                    }
                }
                for (audio in musics) {
                    audioRepository.addAudioWithoutSave(audio)

                }
                for (audio in sounds) {
                    audioRepository.addAudioWithoutSave(audio)
                }
                for (pip in pips) {
                    pip.work.target = this
                    pipRepository.addPipToEditor(pip) {}
                }
                subtitles.forEach { it.work.target = this }
                // The offset is computed only from the kept materials, so progress is measured
                // against the trimmed length.
                timeOffset = editor.updateTimeOffsetByList(validMaterials)
                addSceneNode(this)
                if (isNeedWater) {
                    addWaterMark(this)
                }
                editor.play()
            }
        }
    }

    private fun linkTransition(leftMaterial: MaterialNode?, rightMaterial: MaterialNode) {
        try {
            if (leftMaterial?.transitionNode != null) {

                // apply is inline, so the return below exits linkTransition when the existing
                // transition already joins these two nodes.
                leftMaterial.transitionNode?.attribute?.apply {
                    val srcId = getValue("src_id") as Int
                    val descId = getValue("dest_id") as Int
                    if (srcId == leftMaterial.node?.id && descId == rightMaterial.node?.id) return
                    // A stale transition is removed from the Director before its replacement is
                    // added, so two transition texture items are not left for one material.
                    Director.shareDirector().removeTextureItem(leftMaterial.transitionNode!!.id)
                    leftMaterial.transitionNode = NodeFactory.makeTransitionNode(leftMaterial.transType, leftMaterial.node!!.id, rightMaterial.node!!.id)
                    Director.shareDirector().addTextureItem(leftMaterial.transitionNode!!.id, 0)
                }

            } else if ((leftMaterial == null || leftMaterial.transType != -1) && leftMaterial?.transitionNode == null) {
                leftMaterial?.transitionNode = NodeFactory.makeTransitionNode(leftMaterial!!.transType, leftMaterial.node!!.id, rightMaterial.node!!.id)
                Director.shareDirector().addTextureItem(leftMaterial!!.transitionNode!!.id, 0)
            }

        } catch (e: ProcessException) {
            e.printStackTrace()
        }
    }


}
