/*
 * Dagger module that adds the editing screen's view models to the map that comes with
 * ViewModelModule. Each @Binds @IntoMap method puts one view model in that map under the class
 * named in @ViewModelKey, so code holding the map can build it by class. The methods are abstract
 * and only Dagger reads them, which is why @Suppress("UNUSED") is there. Every bound class has an
 * @Inject constructor, so whatever those constructors take must be bound in any component that
 * installs this module. If a class is keyed twice in one component, the Dagger build fails.
 */
package androidapp.paidashi.com.workmodel.modules

import androidapp.jallevo.com.workmodel.modle.RotateViewModel
import androidapp.paidashi.com.workmodel.modle.BackgroundMusicViewModel
import androidapp.paidashi.com.workmodel.modle.ClipCanvasViewModel
import androidapp.paidashi.com.workmodel.modle.ClipViewModel
import androidapp.paidashi.com.workmodel.modle.CompressViewModel
import androidapp.paidashi.com.workmodel.modle.EditMusicViewModel
import androidapp.paidashi.com.workmodel.modle.EditPipViewModel
import androidapp.paidashi.com.workmodel.modle.EditSubtitleViewModel
import androidapp.paidashi.com.workmodel.modle.FunctionViewModel
import androidapp.paidashi.com.workmodel.modle.GifViewModel
import androidapp.paidashi.com.workmodel.modle.MirrorViewModel
import androidapp.paidashi.com.workmodel.modle.PipViewModel
import androidapp.paidashi.com.workmodel.modle.RecordViewModel
import androidapp.paidashi.com.workmodel.modle.ReverseViewModel
import androidapp.paidashi.com.workmodel.modle.SoundEffectViewModel
import androidapp.paidashi.com.workmodel.modle.SpeedViewModel
import androidapp.paidashi.com.workmodel.modle.SubtitleViewModel
import androidapp.paidashi.com.workmodel.modle.TransitionViewModel
import androidapp.paidashi.com.workmodel.modle.VideoMergeViewModel
import androidx.lifecycle.ViewModel
import com.jallevo.mediaoperation.di.ViewModelModule
import com.jallevo.mediaoperation.di2.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * 编辑页的视图模型：共用的九个加上十九个编辑功能的，都用这个编辑页的编辑器
 */
@Suppress("UNUSED")
@Module(includes = [ViewModelModule::class])
abstract class FunctionActivitySupportModule {

    /**
     * This is the pattern for every method below. The parameter is the concrete view model, the
     * ViewModel return type makes it a map value, and Dagger generates the body.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ClipViewModel::class)
    abstract fun bindClipViewModel(model: ClipViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TransitionViewModel::class)
    abstract fun bindTransitionViewModel(model: TransitionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SpeedViewModel::class)
    abstract fun bindSpeedViewModel(model: SpeedViewModel): ViewModel

    /**
     * RecordViewModel takes only the Application and the WorkEditor.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RecordViewModel::class)
    abstract fun bindRecordViewModel(model: RecordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BackgroundMusicViewModel::class)
    abstract fun bindBackgroundMusicViewModel(model: BackgroundMusicViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditMusicViewModel::class)
    abstract fun bindEditMusicViewModel(model: EditMusicViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GifViewModel::class)
    abstract fun bindGifViewModel(model: GifViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VideoMergeViewModel::class)
    abstract fun bindVideoMergeViewModel(model: VideoMergeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FunctionViewModel::class)
    abstract fun bindFunctionViewModel(model: FunctionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SubtitleViewModel::class)
    abstract fun bindSubtitleViewModel(model: SubtitleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditSubtitleViewModel::class)
    abstract fun bindEditSubtitleViewModel(model: EditSubtitleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ClipCanvasViewModel::class)
    abstract fun bindClipCanvasViewModel(model: ClipCanvasViewModel): ViewModel

    /**
     * RotateViewModel is imported from androidapp.jallevo.com.workmodel.modle, not from the
     * paidashi package the others use.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RotateViewModel::class)
    abstract fun bindRotateViewModel(model: RotateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MirrorViewModel::class)
    abstract fun bindMirrorViewModel(model: MirrorViewModel): ViewModel

    /**
     * ReverseViewModel needs WorkRepository, WorkEditor, MaterialRepository, WorkObservers,
     * AppExecutors and a Box<MaterialTable>, so the component must provide that Box as well.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ReverseViewModel::class)
    abstract fun bindReverseViewModel(model: ReverseViewModel): ViewModel

    /**
     * SoundEffectViewModel needs AudioRepository, WorkEditor and AppExecutors besides the
     * Application.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SoundEffectViewModel::class)
    abstract fun bindSoundEffectViewModel(model: SoundEffectViewModel): ViewModel

    /**
     * PipViewModel takes the WorkEditor, PipRepository and WorkObservers bound in the same
     * component.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PipViewModel::class)
    abstract fun bindPipViewModel(model: PipViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditPipViewModel::class)
    abstract fun bindEditPipViewModel(model: EditPipViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CompressViewModel::class)
    abstract fun bindCompressViewModel(model: CompressViewModel): ViewModel
}
