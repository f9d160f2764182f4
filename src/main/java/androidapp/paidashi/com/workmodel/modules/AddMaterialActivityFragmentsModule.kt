/*
 * Dagger module that only includes the VideoListFragmentModule and PhotoListFragmentModule
 * modules, so one include brings in both.
 */
package androidapp.paidashi.com.workmodel.modules

import androidapp.paidashi.com.workmodel.modules.PhotoListFragmentModule
import androidapp.paidashi.com.workmodel.modules.VideoListFragmentModule
import dagger.Module

/**
 * 添加素材页承载的视频、图片两页
 */
@Module(includes = [
    VideoListFragmentModule::class,
    PhotoListFragmentModule::class
])
abstract class AddMaterialActivityFragmentsModule
