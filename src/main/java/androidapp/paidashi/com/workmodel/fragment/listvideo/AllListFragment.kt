/*
 * Shows the user's media items in a grid and links the adapter's selection, delete and select
 * actions to the bottom menu and to SelectionManager. onCreate works out the editing activity
 * name, taking saved state first and then the launch intent. onActivityCreated sets up the
 * RecyclerView, then subscribes to the shared MediaSelectionManager LiveData before asking the
 * view model to load. Delete and select each attach a fresh observer that reacts once to a true
 * value and then posts null. Tapping an item of type 17 opens it in an external viewer through a
 * FileProvider URI.
 */
package androidapp.paidashi.com.workmodel.fragment.listvideo

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.activity.AddMaterialActivity
import androidapp.paidashi.com.workmodel.adapter.VideoListAdapter
import androidapp.paidashi.com.workmodel.utils.MediaManager
import androidapp.paidashi.com.workmodel.utils.SelectionManager
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer

import com.privetix.framework.ui.ToastUtils
import com.jallevo.androidapp.utils.utils.DensityUtils
import com.jallevo.androidapp.utils.weight.LoadDialog
import com.jallevo.androidapp.utils.weight.MessageDialog
import com.jallevo.mediaoperation.manager.MediaSelectionManager
import com.jallevo.mediaoperation.model.AllListViewModel

import java.io.File

import kotlinx.android.synthetic.main.fragment_video.*

/**
 * <pre>
 * desc: 全部的作品
 * </pre>
 */
class AllListFragment : AlbumBaseFragment<AllListViewModel>() {


    override val viewModelClass: Class<AllListViewModel>
        get() = AllListViewModel::class.java


    // The adapter is created lazily so that context exists on first use. Its selection callback
    // shows the bottom menu for any count above zero and hides it at zero, then shows the count;
    // for example, 3 selected shows the menu with 3.
    val allListAdapter by lazy {
        VideoListAdapter(context!!).apply {
            onSelectListener = { num ->
                if (num > 0) {
                    setBottomMenu(true)
                } else {
                    setBottomMenu(false)
                }
                setSelectNum(num)
            }

            onVideoPlayerListener = { it ->

                // type 17: play the file with an external viewer
                if (it?.type == 17) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // Read permission lets the receiving app open the content URI without file
                    // access of its own.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    val file1 = File(it.path)
                    // The authority is the package name plus ".fileprovider", so it must match the
                    // provider the app declares, or getUriForFile throws.
                    val uri = FileProvider.getUriForFile(activity!!, activity!!.packageName + ".fileprovider", file1)
                    intent.setDataAndType(uri, getMimeType(it.path))
                    try {
                        activity!!.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // When no app can handle the intent, the message depends on the path
                        // suffix: "a.mp3" or "a.wav" shows cant_play_audio, and any other path,
                        // such as "a.mp4", shows cant_play_video.
                        ToastUtils.error(activity, activity!!.getString(if (it.path.toString().endsWith(".wav") || (it.path.toString().endsWith(".mp3"))) R.string.cant_play_audio else R.string.cant_play_video))
                    }
                }

            }
            flag = true
        }
    }

    override fun setContentView(): Int {
        return R.layout.fragment_video
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Saved state takes priority over the intent. A missing or empty saved name becomes
            // "".
            mEditActivity = if (savedInstanceState.getString("activityName").isNullOrEmpty()) "" else savedInstanceState.getString("activityName")!!
        } else if (!activity!!.intent.getStringExtra("edit_activity").isNullOrEmpty()) {
            mEditActivity = activity!!.intent.getStringExtra("edit_activity")
        }
    }

    // An empty value means no editing target. onSelect then shows an error dialog and closes the
    // activity instead of selecting.
    var mEditActivity: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        observeViewModels()
    }

    private val mLoading: LoadDialog by lazy {
        LoadDialog(context!!)
    }

    private fun setupRecyclerView() {

        // Both the inner and outer gaps are 3dp, converted to pixels for this screen's density.
        val intra: Int = DensityUtils.dip2px(3f, context!!)
        val outer: Int = DensityUtils.dip2px(3f, context!!)
        rc_video.addItemDecoration(MediaManager.SpaceItemDecoration(intra, outer))
        rc_video.adapter = allListAdapter
        setCustomRecyclerView(rc_video)
        //是否显示编辑
        if (activity!!.intent?.getBooleanExtra("isAddMaterial", false) == true) {
            isShowDelete(false)
        } else {
            isShowDelete(true)
        }
    }

    private fun observeViewModels() {
        // The loading dialog appears only when write permission is held. A true result from
        // checkDb also shows a toast warning that the first load may be slow.
        if ((activity as AddMaterialActivity)?.haveWritePermission == true) {
            mLoading.show()
            if (viewModel.checkDb()) {
                Toast.makeText(context!!, "   第一次加载可能耗时较长，请耐心等待   ", Toast.LENGTH_SHORT).show()
            }
        }


        // A null list and an empty list both hide the grid and show the empty text. Only a
        // non-empty list reaches the adapter, together with the load-complete flag.
        MediaSelectionManager.videoObserver.observe(this, Observer {
            if (it == null) {
                rc_video.visibility = View.GONE
                tv_empty.visibility = View.VISIBLE
                tv_empty.setText(R.string.screen_first_video)
            } else {
                if (!it.isEmpty()) {
                    rc_video.visibility = View.VISIBLE
                    tv_empty.visibility = View.GONE
                    allListAdapter.notifyData(it!!, viewModel.compliteLoadFlag)

                } else {
                    rc_video.visibility = View.GONE
                    tv_empty.visibility = View.VISIBLE
                    tv_empty.setText(R.string.screen_first_video)
                }
            }
        })

        MediaSelectionManager.allObserver.observe(this, Observer {
            if (it == null) {
                rc_video.visibility = View.GONE
                tv_empty.visibility = View.VISIBLE
                tv_empty.setText(R.string.screen_first_video)
            } else {
                if (!it.isEmpty()) {
                    rc_video.visibility = View.VISIBLE
                    tv_empty.visibility = View.GONE
                    allListAdapter.notifyData(it, viewModel.compliteLoadFlag)
                } else {
                    rc_video.visibility = View.GONE
                    tv_empty.visibility = View.VISIBLE
                    tv_empty.setText(R.string.screen_first_video)
                }
                // Only this observer closes the loading dialog, and only once compliteLoadFlag is
                // true, so partial results leave the dialog up.
                if (viewModel.compliteLoadFlag) {
                    mLoading.dismiss()
                }
            }
        })
        // The observers are attached before the load starts, so its results are rendered.
        viewModel.getVideoList_2()
        MediaSelectionManager.materialChangeObserver.observe(this, Observer {
            if (it != null)
                // Any non-null material change tells the view model to refresh.
                viewModel.materialChange()
        })
    }

    override fun onDelete() {
        // Removing earlier observers first stops repeated deletes from stacking handlers that
        // would each run on the next true value.
        SelectionManager.deleteObserve.removeObservers(this)
        SelectionManager.deleteObserve.observe(this, Observer {
            if (it != null && it) {
                setBottomMenu(false)
                MediaSelectionManager.selectConfirm()
                MediaSelectionManager.selectList.clear()
                // Resetting to null stops the stored true from being replayed to an observer
                // attached later.
                SelectionManager.deleteObserve.postValue(null)
            }
        })
        // The delete starts only after the observer is in place to catch its result.
        SelectionManager.delete(context!!)
    }

    override fun onSelect() {
        SelectionManager.selectObserve.removeObservers(this)
        // Same one-shot pattern as onDelete: after confirmation, the adapter is redrawn to show
        // the new selection state.
        SelectionManager.selectObserve.observe(this, Observer {
            if (it != null && it) {
                setBottomMenu(false)
                MediaSelectionManager.selectConfirm()
                allListAdapter.notifyDataSetChanged()
                SelectionManager.selectObserve.postValue(null)
            }
        })
        if (mEditActivity.isNotEmpty()) {
            SelectionManager.select(activity!!, mEditActivity)
        } else {
            MessageDialog.Builder(context!!).setMessage("系统出现错误，请重新导入").setNegativeButton("确定") { dialog, _ ->
                activity!!.finish()
                dialog.dismiss()
            }.build().show()
        }
    }

    fun selectWork(flag: Boolean) {
        if (flag) {
            setBottomMenu(false)
            allListAdapter.notifyDataSetChanged()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // When the page becomes visible, the list and menu are rebuilt from the shared selectList,
        // which may have changed while the page was hidden.
        if (isVisibleToUser && flag) {
            allListAdapter.notifyDataSetChanged()
            showMenu()
        }
    }

    fun showMenu() {
        // This is driven by the shared selection size. For example, 2 selected shows the menu with
        // count 2, and 0 hides it.
        if (MediaSelectionManager.selectList.size > 0) {
            setBottomMenu(true)
        } else {
            setBottomMenu(false)
        }
        setSelectNum(MediaSelectionManager.selectList.size)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only a non-empty name is saved, which matches onCreate treating a missing key as "".
        if (mEditActivity.isNotEmpty()) {
            outState.putString("activityName", mEditActivity)
        }
        super.onSaveInstanceState(outState)
    }
    // The MIME type comes from the file extension, so "clip.mp4" maps to "video/mp4". An unknown
    // or absent extension returns "", which leaves the intent type blank.
    fun getMimeType(url: String): String {
        var type: String? = null
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        return type ?: ""
    }

    override fun onDestroyView() {
        // The dialog is dismissed before the view is torn down, so it does not outlive the
        // fragment's window.
        mLoading.dismiss()
        super.onDestroyView()
    }

}
