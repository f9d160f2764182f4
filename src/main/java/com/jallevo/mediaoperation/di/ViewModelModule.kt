/*
 * Registers each ViewModel class in a Dagger multibound map from class key to provider, and binds
 * SingletonViewModelFactory as the ViewModelProvider.Factory. Each @IntoMap method adds one entry,
 * and its key is taken from @ViewModelKey. To add a ViewModel, Dagger must be able to build that
 * class, and it needs a matching binding here. Two bindings with the same key make Dagger report
 * an error at compile time.
 */
package com.jallevo.mediaoperation.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jallevo.mediaoperation.dagger.SingletonViewModelFactory
import com.jallevo.mediaoperation.di2.ViewModelKey
import com.jallevo.mediaoperation.model.AddMaterialViewModel
import com.jallevo.mediaoperation.model.ExportAudioViewModel
import com.jallevo.mediaoperation.model.MaterialListViewModel
import com.jallevo.mediaoperation.model.MaterialModle
import com.jallevo.mediaoperation.model.PhotoListViewModel
import com.jallevo.mediaoperation.model.SearchMusicViewModel
import com.jallevo.mediaoperation.model.SoundEffectItemViewModel
import com.jallevo.mediaoperation.model.SoundViewModel
import com.jallevo.mediaoperation.model.ViewPagerModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The abstract methods are never called. Dagger only reads their signatures at compile time, which
 * leaves them looking unused to the compiler.
 */
@Suppress("UNUSED")
@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindNormalViewModelFactory(factory: SingletonViewModelFactory): ViewModelProvider.Factory

    /**
     * 添加修改
     */
    @Binds
    @IntoMap
    @ViewModelKey(AddMaterialViewModel::class)
    abstract fun bindAddMaterialViewModel(model: AddMaterialViewModel): ViewModel

    /**
     * 导出音频
     */
    @Binds
    @IntoMap
    @ViewModelKey(ExportAudioViewModel::class)
    abstract fun bindExportAudioViewModel(model: ExportAudioViewModel): ViewModel

    /**
     * 素材列表
     */
    @Binds
    @IntoMap
    @ViewModelKey(MaterialListViewModel::class)
    abstract fun bindMaterialListViewModel(model: MaterialListViewModel): ViewModel

    /**
     * The key and the bound parameter must name the same class; a mismatched key would hand out a
     * different ViewModel under that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MaterialModle::class)
    abstract fun bindMaterialModle(model: MaterialModle): ViewModel

    /**
     * 图片列表展示
     */
    @Binds
    @IntoMap
    @ViewModelKey(PhotoListViewModel::class)
    abstract fun bindPhotoListViewModel(model: PhotoListViewModel): ViewModel

    /**
     * The entry exists only if Dagger can construct SearchMusicViewModel; if it cannot, the whole
     * graph fails to compile, not just this binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SearchMusicViewModel::class)
    abstract fun bindSearchMusicViewModel(model: SearchMusicViewModel): ViewModel

    /**
     * 音效列表
     */
    @Binds
    @IntoMap
    @ViewModelKey(SoundEffectItemViewModel::class)
    abstract fun bindSoundEffectItemViewModel(model: SoundEffectItemViewModel): ViewModel

    /**
     * 音乐
     */
    @Binds
    @IntoMap
    @ViewModelKey(SoundViewModel::class)
    abstract fun bindSoundViewModel(model: SoundViewModel): ViewModel

    /**
     * 标签云适配
     */
    @Binds
    @IntoMap
    @ViewModelKey(ViewPagerModel::class)
    abstract fun bindViewPagerModel(model: ViewPagerModel): ViewModel
}
