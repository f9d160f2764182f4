/*
 * Dagger module that adds FunctionShareViewModel, keyed by its class, to the view model map that
 * comes with ViewModelModule. @Suppress("UNUSED") covers the abstract method, which only Dagger
 * reads.
 */
package androidapp.paidashi.com.workmodel.modules

import androidapp.paidashi.com.workmodel.modle.FunctionShareViewModel
import androidx.lifecycle.ViewModel
import com.jallevo.mediaoperation.di.ViewModelModule
import com.jallevo.mediaoperation.di2.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * 分享页的视图模型：共用的九个加上分享
 */
@Suppress("UNUSED")
@Module(includes = [ViewModelModule::class])
abstract class FunctionShareActivitySupportModule {

    @Binds
    @IntoMap
    @ViewModelKey(FunctionShareViewModel::class)
    abstract fun bindFunctionShareViewModel(model: FunctionShareViewModel): ViewModel
}
