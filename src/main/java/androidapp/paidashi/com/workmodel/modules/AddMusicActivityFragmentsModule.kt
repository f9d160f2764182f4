/*
 * Dagger module that only includes MusicGoplayFragmentModule and MusicLocalFragmentModule, so one
 * include brings in both pages.
 */
package androidapp.paidashi.com.workmodel.modules

import androidapp.paidashi.com.workmodel.modules.MusicGoplayFragmentModule
import androidapp.paidashi.com.workmodel.modules.MusicLocalFragmentModule
import dagger.Module

/**
 * 添加音乐页承载的在线、本地两页
 */
@Module(includes = [
    MusicGoplayFragmentModule::class,
    MusicLocalFragmentModule::class
])
abstract class AddMusicActivityFragmentsModule
