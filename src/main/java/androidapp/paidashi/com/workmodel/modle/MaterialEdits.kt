package androidapp.paidashi.com.workmodel.modle

import com.privetix.meditor.LibraryPathProvider
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.db.MaterialNode
import com.jallevo.mediaoperation.db.MaterialTable
import com.jallevo.mediaoperation.repository.work.MaterialRepository
import com.jallevo.mediaoperation.repository.work.RefreshType
import com.jallevo.mediaoperation.repository.work.WorkEditor
import io.objectbox.Box

/**
 * The clip-list edits that the speed and merge screens share: clips in timeline order, their
 * starts, adding, moving and removing clips. Times of the editor are engine units, 1000 per
 * millisecond of the clips' durations.
 */
internal class MaterialEdits(
    private val editor: WorkEditor,
    private val transformRepository: MaterialRepository,
    private val appExecutors: AppExecutors,
    private val materialBox: Box<MaterialTable>
) {

    val materials: List<MaterialNode>
        get() = editor.work?.materials ?: emptyList()

    /** Start of the clip at position, engine units. */
    fun startOf(position: Int): Long =
        if (position <= 0) 0L else (editor.calTimeOffsetByPosition(position - 1) * 1000).toLong()

    /**
     * The position of the clip shown at time: the last whose start is not after it.
     */
    fun positionAt(time: Long): Int? {
        val list = materials
        if (list.isEmpty()) return null
        var position = 0
        while (position < list.size - 1 && startOf(position + 1) <= time) {
            position++
        }
        return position
    }

    fun materialAt(position: Int): MaterialNode? = materials.getOrNull(position)

    fun save() {
        val work = editor.work ?: return
        work.materials.forEachIndexed { i, node -> node.materialIndex = i }
        editor.box.store.boxFor(MaterialNode::class.java).put(work.materials)
    }

    /**
     * Recomputes the offsets after a change of lengths or order and tells the screens.
     */
    fun refresh() {
        editor.updateTimeOffset()
        editor.updateWork(RefreshType.REFRESH_MATERIAL)
    }

    /**
     * Moves the clip at from to to, keeping the others in order.
     */
    fun move(from: Int, to: Int) {
        val work = editor.work ?: return
        if (from == to || from !in work.materials.indices || to !in work.materials.indices) return
        val node = work.materials.removeAt(from)
        work.materials.add(to, node)
        save()
        refresh()
    }

    /**
     * Removes the clip at position from the engine and the work.
     */
    fun remove(position: Int) {
        val work = editor.work ?: return
        val node = work.materials.getOrNull(position) ?: return
        LibraryPathProvider.getInstance().runOnGLThread { node.clearNode() }
        work.materials.removeAt(position)
        editor.box.store.boxFor(MaterialNode::class.java).remove(node)
        save()
        refresh()
    }

    /**
     * Appends the stored materials with these ids as clips; a photo lasts photoDuration.
     */
    fun add(ids: List<Long>, photoDuration: Long) {
        appExecutors.diskIO().execute {
            val tables = materialBox.get(ids).filterNotNull().filter { it.width > 0 && it.height > 0 }
            val nodes = tables.map {
                MaterialNode(0L, 0L, if (it.type == 18) photoDuration else it.duration).apply {
                    material.target = it
                }
            }
            appExecutors.mainThread().execute {
                transformRepository.addMaterialToDb(materials.size, nodes)
                LibraryPathProvider.getInstance().runOnGLThread {
                    nodes.forEach { transformRepository.addMaterialToEditor(it) }
                    appExecutors.mainThread().execute { refresh() }
                }
            }
        }
    }
}
