/*
 * Dagger module that only includes SoundEffectItemFragmentModule, for components that install it.
 */
package androidapp.paidashi.com.workmodel.modules

import androidapp.paidashi.com.workmodel.modules.SoundEffectItemFragmentModule
import dagger.Module

/**
 * 音效库承载的音效页
 */
@Module(includes = [
    SoundEffectItemFragmentModule::class
])
abstract class SoundEffectActivityFragmentsModule
