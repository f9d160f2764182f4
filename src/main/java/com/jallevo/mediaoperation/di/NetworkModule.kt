/*
 * Supplies the Dagger singletons for networking and local storage: two Retrofit instances for the
 * same base URL, plus one ObjectBox store and one Box per entity type. Both Retrofit clients start
 * from createOkHttpBuilder, which sets a 60-second connect timeout. The "withCache" variant also
 * adds an on-disk response cache under the external cache directory and a NetInterceptor as a
 * network interceptor. Every Box provider opens its box on the single BoxStore from
 * provideBoxStore, so all entities share one database. ViewModelModule is included, so its
 * bindings come in with this module.
 */
package com.jallevo.mediaoperation.di

import android.app.Application
import com.jallevo.mediaoperation.BoxStoreFactory
import com.jallevo.mediaoperation.R
import com.jallevo.mediaoperation.bean.http.material.MaterialBean
import com.jallevo.mediaoperation.db.MaterialTable
import com.jallevo.mediaoperation.db.Work
import com.jallevo.mediaoperation.db.audio.MusicNode
import com.jallevo.mediaoperation.db.audio.SoundNode
import com.jallevo.mediaoperation.utils.net.NetInterceptor
import com.jallevo.mediaoperation.utils.net.ServerUrls
import dagger.Module
import dagger.Provides
import io.objectbox.Box
import io.objectbox.BoxStore
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import javax.net.ssl.TrustManagerFactory

/**
 * 网路请求
 */
@Module(includes = [ViewModelModule::class])
class NetworkModule {
    /**
     * Caps the cache at 10 * 1024 * 1024 = 10,485,760 bytes in a "response" folder under
     * externalCacheDir; OkHttp evicts older entries once that size is exceeded.
     */
    private fun createHttpCache(application: Application): Cache {
        return Cache(File(application.externalCacheDir, "response"), (10 * 1024 * 1024).toLong())
    }

    @Throws(CertificateException::class, IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class)
    private fun createTrustManagerFactory(application: Application): TrustManagerFactory {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        val keyStore = KeyStore.getInstance("BKS")
        application.resources.openRawResource(R.raw.goplayeditor)
                .use { `in` -> keyStore.load(`in`, "123456".toCharArray()) }
        trustManagerFactory.init(keyStore)
        return trustManagerFactory
    }

    /**
     * Only the "withCache" Retrofit uses this client. As a network interceptor, NetInterceptor
     * runs only on requests that really go to the network, not on responses OkHttp serves from the
     * cache.
     */
    private fun createOkHttpClient(application: Application): OkHttpClient {
        val netInterceptor = NetInterceptor(application)
        return createOkHttpBuilder(application)
                .cache(createHttpCache(application))
                .addNetworkInterceptor(netInterceptor)
                .build()
    }

    @Suppress("DEPRECATION")
    private fun createOkHttpBuilder(application: Application): OkHttpClient.Builder {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers = trustManagerFactory.trustManagers
        // Every call throws IllegalStateException unless the platform default factory yields
        // exactly one X509TrustManager, so both Retrofit providers depend on this check passing.
        if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
            throw IllegalStateException("Unexpected default trust managers: " + Arrays.toString(trustManagers))
        }
        val trustManager = trustManagers[0] as X509TrustManager
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(trustManager), null)
        val sslSocketFactory = sslContext.socketFactory
        // The returned builder carries only the connect timeout; callers attach any cache or
        // interceptors before calling build().
        return OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
    }

    /**
     * Created once per component, so every Box provider below draws from this same store instance.
     */
    @Provides
    @Singleton
    fun provideBoxStore(application: Application): BoxStore {
        return BoxStoreFactory.builder().androidContext(application).build()
    }

    @Provides
    @Named("withCache")
    @Singleton
    fun provideCacheRetrofit(application: Application): Retrofit {
        return Retrofit.Builder()
                .baseUrl(ServerUrls.of("https://media-api.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createOkHttpClient(application))
                .build()
    }

    /**
     * Each Box provider is a singleton handle for one entity class on the shared BoxStore.
     */
    @Provides
    @Singleton
    fun provideMaterial(boxStore: BoxStore): Box<MaterialBean> {
        return boxStore.boxFor(MaterialBean::class.java)
    }

    @Provides
    @Singleton
    fun provideMaterialTable(boxStore: BoxStore): Box<MaterialTable> {
        return boxStore.boxFor(MaterialTable::class.java)
    }

    @Provides
    @Singleton
    fun provideMusicMaterial(boxStore: BoxStore): Box<MusicNode> {
        return boxStore.boxFor(MusicNode::class.java)
    }

    @Provides
    @Singleton
    fun provideRetrofit(application: Application): Retrofit {
        return Retrofit.Builder()
                .baseUrl(ServerUrls.of("https://media-api.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createOkHttpBuilder(application).build())
                .build()
    }

    @Provides
    @Singleton
    fun provideSoundMaterial(boxStore: BoxStore): Box<SoundNode> {
        return boxStore.boxFor(SoundNode::class.java)
    }

    @Provides
    @Singleton
    fun provideWorkBox(boxStore: BoxStore): Box<Work> {
        return boxStore.boxFor(Work::class.java)
    }
}
