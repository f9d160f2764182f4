/*
 * Application class that, when VersionUtils reports a new version, test-opens the ObjectBox store
 * from BoxStoreFactory and closes it again. If opening throws, it clears the objectbox folder
 * under filesDir and relaunches the app's launch activity. It also gives Dagger's field-injected
 * activity and service injectors to the framework.
 */
package androidapp.jallevo.com.workmodel

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.util.Log
import androidx.multidex.MultiDexApplication
import com.jallevo.androidapp.utils.utils.VersionUtils
import com.jallevo.mediaoperation.BoxStoreFactory
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasServiceInjector
import io.objectbox.BoxStore
import java.io.File
import javax.inject.Inject

open class WorkApplication : MultiDexApplication(), HasActivityInjector, HasServiceInjector {

    /**
     * Read only through activityInjector(), so it must be set before that call or lateinit access
     * throws.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var serviceInjector: DispatchingAndroidInjector<Service>

    private fun initBoxStore() {
        try {
            val boxStore: BoxStore? =
                BoxStoreFactory.builder()
                    .androidContext(this)
                    .build()

            if (boxStore != null) {
                // The store is opened only as a check and is not kept, so it is closed at once.
                boxStore.close()
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()

            // 删除已保存的项目 和 重启应用
            val destPath: File = File(filesDir, "objectbox")
            var result = true;
            // 1、删除所有文件
            if (destPath.exists() && destPath.isDirectory) {
                destPath.listFiles().let { files ->
                    for (file in files) {
                        // A file that fails to delete but no longer exists still counts as
                        // removed. One that remains clears result, and return@let ends the loop
                        // there.
                        if (!file.deleteRecursively()) {
                            if (file.exists()) {
                                result = false
                                return@let;
                            }
                        }
                    }
                }
            }

            // 2、删除objectbox目录
            if (result) {
                destPath.deleteRecursively();
            }

            // 3、重启应用
            restartApp()
        }
        // Runs after both the success path and the recovery path, because the catch block does not
        // return.
        Log.d(
            "lsq_log",
            " boxStore.dir: " + filesDir
        )
    }


    private fun restartApp() {
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun activityInjector(): AndroidInjector<Activity> {
        return dispatchingAndroidInjector
    }

    override fun serviceInjector(): AndroidInjector<Service> = serviceInjector

    override fun onCreate() {
        super.onCreate()

        if (VersionUtils.isNewVersion(this)) {

            // After an update, make sure the ObjectBox store can still be opened
            initBoxStore()
        }
    }
}
