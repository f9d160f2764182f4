package androidapp.paidashi.com.workmodel.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidapp.paidashi.com.workmodel.activity.FunctionActivity
import androidx.lifecycle.MutableLiveData
import com.jallevo.mediaoperation.manager.MediaSelectionManager
import java.io.File

/**
 * 相册的删除与选中确认
 */
object SelectionManager {

    /** 图片片段的默认时长（毫秒） */
    const val PHOTO_DURATION = 3000.0

    const val MATERIAL_ID_ARRAYS = "materialIdArrays"
    const val MATERIAL_DURATION = "materialDuration"
    const val EDIT_ACTIVITY = "edit_activity"
    const val IS_ADD_MATERIAL = "isAddMaterial"

    @JvmStatic
    val deleteObserve = MutableLiveData<Boolean>()

    @JvmStatic
    val selectObserve = MutableLiveData<Boolean>()

    /**
     * Deletes the files of the selected materials and tells the lists to reload.
     */
    @JvmStatic
    fun delete(context: Context) {
        MediaSelectionManager.selectList.forEach { File(it.path).delete() }
        MediaSelectionManager.materialChangeObserver.postValue(true)
        deleteObserve.postValue(true)
    }

    /**
     * Hands the selected materials on: to the editing screen that asked for them (isAddMaterial),
     * or to a new editing screen for the function editActivity names.
     */
    @JvmStatic
    fun select(activity: Activity, editActivity: String) {
        val ids = MediaSelectionManager.selectList.map { it.id }.toLongArray()
        if (ids.isEmpty()) return
        val data = Intent()
            .putExtra(MATERIAL_ID_ARRAYS, ids)
            .putExtra(MATERIAL_DURATION, PHOTO_DURATION)
        if (activity.intent.getBooleanExtra(IS_ADD_MATERIAL, false)) {
            activity.setResult(Activity.RESULT_OK, data)
        } else {
            activity.startActivity(data.setClass(activity, FunctionActivity::class.java).putExtra(EDIT_ACTIVITY, editActivity))
        }
        // Handed on: the next pick starts from none.
        MediaSelectionManager.selectConfirm()
        MediaSelectionManager.selectList.clear()
        selectObserve.postValue(true)
        activity.finish()
    }
}
