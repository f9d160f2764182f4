/*
 * Dagger module that only gathers the fragment modules for the editing screen's nineteen function
 * pages, so a component that includes it gets all of them at once. Six of them come from the
 * androidapp.jallevo.com.workmodel.modules package. The other thirteen come from this package.
 */
package androidapp.paidashi.com.workmodel.modules

import androidapp.jallevo.com.workmodel.modules.CompressFragmentModule
import androidapp.jallevo.com.workmodel.modules.EditMusicFragmentModule
import androidapp.jallevo.com.workmodel.modules.EditPipFragmentModule
import androidapp.jallevo.com.workmodel.modules.EditSubtitleFragmentModule
import androidapp.jallevo.com.workmodel.modules.GifFragmentModule
import androidapp.jallevo.com.workmodel.modules.MirrorFragmentModule
import androidapp.paidashi.com.workmodel.modules.AudioExportFragmentModule
import androidapp.paidashi.com.workmodel.modules.BackgroundMusicFragmentModule
import androidapp.paidashi.com.workmodel.modules.ClipCanvasFragmentModule
import androidapp.paidashi.com.workmodel.modules.ClipFragmentModule
import androidapp.paidashi.com.workmodel.modules.PipFragmentModule
import androidapp.paidashi.com.workmodel.modules.RecordFragmentModule
import androidapp.paidashi.com.workmodel.modules.ReverseFragmentModule
import androidapp.paidashi.com.workmodel.modules.RotateFragmentModule
import androidapp.paidashi.com.workmodel.modules.SoundEffectFragmentModule
import androidapp.paidashi.com.workmodel.modules.SpeedFragmentModule
import androidapp.paidashi.com.workmodel.modules.SubtitleFragmentModule
import androidapp.paidashi.com.workmodel.modules.TransitionFragmentModule
import androidapp.paidashi.com.workmodel.modules.VideoMergeFragmentModule
import dagger.Module

/**
 * 编辑页承载的十九个功能页
 */
@Module(includes = [
    ClipFragmentModule::class,
    TransitionFragmentModule::class,
    SpeedFragmentModule::class,
    RecordFragmentModule::class,
    BackgroundMusicFragmentModule::class,
    EditMusicFragmentModule::class,
    GifFragmentModule::class,
    VideoMergeFragmentModule::class,
    SubtitleFragmentModule::class,
    EditSubtitleFragmentModule::class,
    ClipCanvasFragmentModule::class,
    RotateFragmentModule::class,
    MirrorFragmentModule::class,
    PipFragmentModule::class,
    EditPipFragmentModule::class,
    AudioExportFragmentModule::class,
    CompressFragmentModule::class,
    ReverseFragmentModule::class,
    SoundEffectFragmentModule::class
])
/**
 * The class has no members, because Dagger reads only the includes list above. To add or remove a
 * page, edit that list; the order of its entries has no effect. If two included modules bind the
 * same key, the Dagger build fails.
 */
abstract class FunctionActivityFragmentsModule
