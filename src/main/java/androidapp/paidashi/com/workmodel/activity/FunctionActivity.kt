package androidapp.paidashi.com.workmodel.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidapp.jallevo.com.workmodel.view.CanvasLayout
import androidapp.jallevo.com.workmodel.view.PipOperation
import androidapp.jallevo.com.workmodel.view.SubtitleRender
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.modle.FunctionViewModel
import androidapp.paidashi.com.workmodel.utils.SelectionManager
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.jallevo.mediaoperation.dagger.work.WorkModelActivity
import javax.inject.Inject

/**
 * 编辑页：上方预览作品，下方是 edit_activity 选定的编辑功能页。
 *
 * Extras: workId (the stored work to open; none or 0 makes a new one), materialIdArrays and
 * materialDuration (materials to add as clips, photos lasting that many milliseconds) and
 * edit_activity (the function shown first).
 */
class FunctionActivity : WorkModelActivity<FunctionViewModel>() {

    companion object {
        const val WORK_ID = "workId"

        /** The function pages by their edit_activity name. */
        val FUNCTIONS = mapOf(
            "single_clip" to R.id.clipFragment,
            "single_transition" to R.id.transitionFragment,
            "single_speed" to R.id.speedFragment,
            "single_record" to R.id.recordFragment,
            "single_music" to R.id.backgroundMusicFragment,
            "single_gif" to R.id.gifFragment,
            "single_merge" to R.id.videoMergeFragment,
            "single_subtitle" to R.id.subtitleFragment,
            "single_canvas" to R.id.clipCanvasFragment,
            "single_rotate" to R.id.rotateFragment,
            "single_mirror" to R.id.mirrorFragment,
            "single_pip" to R.id.pipFragment,
            "single_audio_export" to R.id.audioExportFragment,
            "single_compress" to R.id.compressFragment,
            "single_reverse" to R.id.reverseFragment,
            "single_sound_effect" to R.id.soundEffectFragment
        )
    }

    @Inject
    lateinit var subtitleRender: SubtitleRender

    @Inject
    lateinit var pipOperation: PipOperation

    override fun getViewModelClass(): Class<FunctionViewModel> = FunctionViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_function)

        if (savedInstanceState == null) {
            viewModel.openWork(
                intent.getLongExtra(WORK_ID, 0L),
                intent.getLongArrayExtra(SelectionManager.MATERIAL_ID_ARRAYS)?.toList() ?: emptyList(),
                intent.getDoubleExtra(SelectionManager.MATERIAL_DURATION, SelectionManager.PHOTO_DURATION).toLong()
            )
        }
        showFunction(intent.getStringExtra(SelectionManager.EDIT_ACTIVITY))
        initPreview()
    }

    /**
     * The function pages live in one navigation graph; the one named starts it (the clip page
     * when the name is unknown). A host restored with the screen (after a rotation) keeps its
     * pages but not the graph, which it is given again.
     */
    private fun showFunction(name: String?) {
        val host = supportFragmentManager.findFragmentById(R.id.fl_function) as NavHostFragment? ?: NavHostFragment().also {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_function, it)
                .setPrimaryNavigationFragment(it)
                .commitNow()
        }
        val navController = host.navController
        navController.graph = navController.navInflater.inflate(R.xml.nav_function).apply {
            startDestination = FUNCTIONS[name] ?: R.id.clipFragment
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initPreview() {
        val play = findViewById<TextView>(R.id.iv_play)
        val edit = findViewById<View>(R.id.iv_edit)
        val preview = findViewById<View>(R.id.fl_preview)

        play.setOnClickListener {
            if (viewModel.playStateObserver.value == true) viewModel.pause() else viewModel.play()
        }
        viewModel.showPlayIconObserver.observe(this, Observer {
            play.visibility = if (it == false) View.GONE else View.VISIBLE
        })
        viewModel.showEditIconObserver.observe(this, Observer {
            edit.visibility = if (it == false) View.GONE else View.VISIBLE
        })
        val canvas = findViewById<CanvasLayout>(R.id.canvas_layout)
        viewModel.canvasSizeObserver?.observe(this, Observer { canvas.resetCanvas(it.width, it.height) })
        // A touch on the preview picks the subtitle or picture-in-picture under it.
        preview.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val subtitle = subtitleRender.getSelectPlugInByPoint(event.x, event.y)
                if (subtitle != null) {
                    subtitleRender.selectSubtitle(subtitle)
                } else {
                    pipOperation.getSelectPlugInByPoint(event.x, event.y)?.let { pipOperation.selectPip(it) }
                }
            }
            true
        }
        preview.post { viewModel.initCanvas(preview.width, preview.height) }
        edit.setOnClickListener { showOutput(intent.getStringExtra(SelectionManager.EDIT_ACTIVITY)) }
    }

    /**
     * Stores the work and opens its output: its audio, its compressed clip or its rendering.
     */
    private fun showOutput(function: String?) {
        val output = if (function == "single_audio_export") {
            Intent(this, ExportAudioActivity::class.java)
        } else {
            Intent(this, ExportActivity::class.java).putExtra(ExportActivity.COMPRESS, function == "single_compress")
        }
        startActivity(output.putExtra(WORK_ID, viewModel.storeWork()))
    }

    override fun onPause() {
        super.onPause()
        viewModel.pause()
        viewModel.saveWork()
    }
}
