/*
 * Dagger module that adds ExportViewModel, keyed by its class, to the view model map that comes
 * with ViewModelModule, for any component that installs this module.
 */
package androidapp.paidashi.com.workmodel.modules

import androidapp.paidashi.com.workmodel.modle.ExportViewModel
import androidx.lifecycle.ViewModel
import com.jallevo.mediaoperation.di.ViewModelModule
import com.jallevo.mediaoperation.di2.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * 导出页的视图模型：共用的九个加上导出
 */
@Suppress("UNUSED")
@Module(includes = [ViewModelModule::class])
abstract class WorkProperties {

    @Binds
    @IntoMap
    @ViewModelKey(ExportViewModel::class)
    abstract fun bindExportViewModel(model: ExportViewModel): ViewModel
}
