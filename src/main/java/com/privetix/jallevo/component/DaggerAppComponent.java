/*
 * Wires the app's object graph with Dagger. One root graph holds the app-wide BoxStore and its
 * boxes, two Retrofit clients, the executors, an HTTP material repository and a nine-entry view
 * model factory. Per-screen subgraphs are built on demand for nine activities, their fragments and
 * RecorderService. Injecting the application installs an activity and a service dispatching
 * injector; when a screen is later injected through them, its class selects a fresh builder, the
 * builder is seeded with the instance, and the built subgraph sets the screen's fields.
 * FunctionActivity, ExportActivity and FunctionShareActivity each get their own cached
 * WorkFactory, and FunctionActivity's nineteen fragments share their host's WorkEditor,
 * WorkObservers and repositories.
 */
package com.privetix.jallevo.component;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import androidapp.paidashi.com.workmodel.PaiApplicationMembersInjector;
import androidapp.paidashi.com.workmodel.activity.AddMaterialActivity;
import androidapp.paidashi.com.workmodel.activity.AddMusicActivity;
import androidapp.paidashi.com.workmodel.activity.ExportActivity;
import androidapp.paidashi.com.workmodel.activity.ExportAudioActivity;
import androidapp.paidashi.com.workmodel.activity.FunctionActivity;
import androidapp.paidashi.com.workmodel.activity.FunctionActivityMembersInjector;
import androidapp.paidashi.com.workmodel.activity.FunctionShareActivity;
import androidapp.paidashi.com.workmodel.activity.SoundEffectActivity;
import androidapp.paidashi.com.workmodel.fragment.addmusic.MusicGoplayFragment;
import androidapp.paidashi.com.workmodel.fragment.addmusic.MusicLocalFragment;
import androidapp.paidashi.com.workmodel.fragment.function.AudioExportFragment;
import androidapp.paidashi.com.workmodel.fragment.function.BackgroundMusicFragment;
import androidapp.paidashi.com.workmodel.fragment.function.ClipCanvasFragment;
import androidapp.paidashi.com.workmodel.fragment.function.ClipFragment;
import androidapp.paidashi.com.workmodel.fragment.function.CompressFragment;
import androidapp.paidashi.com.workmodel.fragment.function.EditMusicFragment;
import androidapp.jallevo.com.workmodel.fragment.function.EditPipFragment;
import androidapp.jallevo.com.workmodel.fragment.function.EditSubtitleFragment;
import androidapp.paidashi.com.workmodel.fragment.function.GifFragment;
import androidapp.paidashi.com.workmodel.fragment.function.MirrorFragment;
import androidapp.paidashi.com.workmodel.fragment.function.PipFragment;
import androidapp.paidashi.com.workmodel.fragment.function.PipFragmentMembersInjector;
import androidapp.paidashi.com.workmodel.fragment.function.RecordFragment;
import androidapp.paidashi.com.workmodel.fragment.function.ReverseFragment;
import androidapp.jallevo.com.workmodel.fragment.function.RotateFragment;
import androidapp.paidashi.com.workmodel.fragment.function.SoundEffectFragment;
import androidapp.paidashi.com.workmodel.fragment.function.SoundEffectFragmentMembersInjector;
import androidapp.paidashi.com.workmodel.fragment.function.SoundEffectItemFragment;
import androidapp.paidashi.com.workmodel.fragment.function.SpeedFragment;
import androidapp.paidashi.com.workmodel.fragment.function.SubtitleFragment;
import androidapp.paidashi.com.workmodel.fragment.function.SubtitleFragmentMembersInjector;
import androidapp.paidashi.com.workmodel.fragment.function.TransitionFragment;
import androidapp.paidashi.com.workmodel.fragment.function.VideoMergeFragment;
import androidapp.paidashi.com.workmodel.fragment.listvideo.MyMaterialV3Fragment;
import androidapp.paidashi.com.workmodel.fragment.listvideo.PhotoListFragment;
import androidapp.paidashi.com.workmodel.fragment.listvideo.VideoListFragment;
import androidapp.paidashi.com.workmodel.modle.BackgroundMusicViewModel;
import androidapp.paidashi.com.workmodel.modle.BackgroundMusicViewModelFactory;
import androidapp.paidashi.com.workmodel.modle.ClipCanvasViewModel;
import androidapp.paidashi.com.workmodel.modle.ClipCanvasViewModelFactory;
import androidapp.paidashi.com.workmodel.modle.ClipViewModel;
import androidapp.paidashi.com.workmodel.modle.ClipViewModelFactory;
import androidapp.paidashi.com.workmodel.modle.CompressViewModel;
import androidapp.paidashi.com.workmodel.modle.CompressViewModelFactory;
import androidapp.paidashi.com.workmodel.modle.EditMusicViewModel;
import androidapp.paidashi.com.workmodel.modle.EditMusicViewModelFactory;
import androidapp.paidashi.com.workmodel.modle.EditPipViewModel;
import androidapp.paidashi.com.workmodel.modle.EditPipViewModelFactory;
import androidapp.paidashi.com.workmodel.modle.EditSubtitleViewModel;
import androidapp.paidashi.com.workmodel.modle.EditSubtitleViewModelFactory;
import androidapp.paidashi.com.workmodel.modle.ExportViewModel;
import androidapp.paidashi.com.workmodel.modle.ExportViewModelFactory;
import androidapp.paidashi.com.workmodel.modle.FunctionShareViewModel;
import androidapp.paidashi.com.workmodel.modle.FunctionShareViewModelFactory;
import androidapp.paidashi.com.workmodel.modle.FunctionViewModel;
import androidapp.paidashi.com.workmodel.modle.FunctionViewModelFactory;
import androidapp.paidashi.com.workmodel.modle.GifViewModel;
import androidapp.paidashi.com.workmodel.modle.GifViewModelFactory;
import androidapp.paidashi.com.workmodel.modle.MirrorViewModel;
import androidapp.jallevo.com.workmodel.modle.MirrorViewModelFactory;
import androidapp.paidashi.com.workmodel.modle.PipViewModel;
import androidapp.jallevo.com.workmodel.modle.PipViewModelFactory;
import androidapp.paidashi.com.workmodel.modle.RecordViewModel;
import androidapp.jallevo.com.workmodel.modle.RecordViewModelFactory;
import androidapp.paidashi.com.workmodel.modle.ReverseViewModel;
import androidapp.jallevo.com.workmodel.modle.ReverseViewModelFactory;
import androidapp.jallevo.com.workmodel.modle.RotateViewModel;
import androidapp.jallevo.com.workmodel.modle.RotateViewModelFactory;
import androidapp.paidashi.com.workmodel.modle.SoundEffectViewModel;
import androidapp.jallevo.com.workmodel.modle.SoundEffectViewModelFactory;
import androidapp.paidashi.com.workmodel.modle.SpeedViewModel;
import androidapp.jallevo.com.workmodel.modle.SpeedViewModelFactory;
import androidapp.paidashi.com.workmodel.modle.SubtitleViewModel;
import androidapp.jallevo.com.workmodel.modle.SubtitleViewModelFactory;
import androidapp.paidashi.com.workmodel.modle.TransitionViewModel;
import androidapp.jallevo.com.workmodel.modle.TransitionViewModelFactory;
import androidapp.paidashi.com.workmodel.modle.VideoMergeViewModel;
import androidapp.paidashi.com.workmodel.modle.VideoMergeViewModelFactory;
import androidapp.jallevo.com.workmodel.view.PipOperation;
import androidapp.jallevo.com.workmodel.view.SubtitleRender;
import androidapp.paidashi.com.workmodel.weight.AudioItemDecoration;
import androidapp.paidashi.com.workmodel.weight.PipItemDecoration;
import androidapp.jallevo.com.workmodel.weight.SubtitleItemDecoration;
import androidapp.paidashi.com.workmodel.modules.AddMaterialActivityModule;
import androidapp.paidashi.com.workmodel.modules.AddMusicActivityModule;
import androidapp.paidashi.com.workmodel.modules.AudioExportFragmentModule;
import androidapp.paidashi.com.workmodel.modules.BackgroundMusicFragmentModule;
import androidapp.paidashi.com.workmodel.modules.ClipCanvasFragmentModule;
import androidapp.paidashi.com.workmodel.modules.ClipFragmentModule;
import androidapp.jallevo.com.workmodel.modules.CompressFragmentModule;
import androidapp.jallevo.com.workmodel.modules.EditMusicFragmentModule;
import androidapp.jallevo.com.workmodel.modules.EditPipFragmentModule;
import androidapp.jallevo.com.workmodel.modules.EditSubtitleFragmentModule;
import androidapp.paidashi.com.workmodel.modules.ExportActivityModule;
import androidapp.paidashi.com.workmodel.modules.ExportAudioActivityModule;
import androidapp.paidashi.com.workmodel.modules.FunctionActivityModule;
import androidapp.paidashi.com.workmodel.modules.FunctionShareActivityModule;
import androidapp.jallevo.com.workmodel.modules.GifFragmentModule;
import androidapp.jallevo.com.workmodel.modules.MirrorFragmentModule;
import androidapp.paidashi.com.workmodel.modules.MusicGoplayFragmentModule;
import androidapp.paidashi.com.workmodel.modules.MusicLocalFragmentModule;
import androidapp.paidashi.com.workmodel.modules.PhotoListFragmentModule;
import androidapp.paidashi.com.workmodel.modules.PipFragmentModule;
import androidapp.paidashi.com.workmodel.modules.RecordFragmentModule;
import androidapp.paidashi.com.workmodel.modules.ReverseFragmentModule;
import androidapp.paidashi.com.workmodel.modules.RotateFragmentModule;
import androidapp.paidashi.com.workmodel.modules.SoundEffectActivityModule;
import androidapp.paidashi.com.workmodel.modules.SoundEffectFragmentModule;
import androidapp.paidashi.com.workmodel.modules.SoundEffectItemFragmentModule;
import androidapp.paidashi.com.workmodel.modules.SpeedFragmentModule;
import androidapp.paidashi.com.workmodel.modules.SubtitleFragmentModule;
import androidapp.paidashi.com.workmodel.modules.TransitionFragmentModule;
import androidapp.paidashi.com.workmodel.modules.VideoListFragmentModule;
import androidapp.paidashi.com.workmodel.modules.VideoMergeFragmentModule;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.binding.EditAddMaterialActivityModule;
import com.privetix.jallevo.binding.EditMyMaterialFragmentModule;
import com.privetix.jallevo.binding.EditPhotoListFragmentModule;
import com.privetix.jallevo.binding.EditVideoListFragmentModule;
import com.privetix.jallevo.binding.MainMyMaterialFragmentModule;
import com.privetix.jallevo.binding.MainMyVideoV3ActivityModule;
import com.privetix.jallevo.binding.MainPhotoListFragmentModule;
import com.privetix.jallevo.binding.MainVideoListFragmentModule;
import com.privetix.jallevo.di.module.RecorderServiceModule;
import com.privetix.jallevo.presentation.activity.mainmyvideo.EditAddMaterialActivity;
import com.privetix.jallevo.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.jallevo.presentation.service.RecorderService;
import com.privetix.jallevo.presentation.service.RecorderServiceMembersInjector;
import com.google.common.collect.ImmutableMap;
import com.jallevo.androidapp.utils.utils.AppUtilsFactory;
import com.jallevo.mediaoperation.bean.http.material.MaterialBean;
import com.jallevo.mediaoperation.dagger.AppExecutors;
import com.jallevo.mediaoperation.dagger.AppExecutorsFactory;
import com.jallevo.mediaoperation.dagger.BaseFragmentMembersInjector;
import com.jallevo.mediaoperation.dagger.HasFragmentActivityMembersInjector;
import com.jallevo.mediaoperation.dagger.ModelFragmentActivityMembersInjector;
import com.jallevo.mediaoperation.dagger.NormalActivityMembersInjector;
import com.jallevo.mediaoperation.dagger.SingletonViewModelFactory;
import com.jallevo.mediaoperation.dagger.SingletonViewModelFactoryProvider;
import com.jallevo.mediaoperation.dagger.work.WorkBaseActivityMembersInjector;
import com.jallevo.mediaoperation.dagger.work.WorkBaseFragmentMembersInjector;
import com.jallevo.mediaoperation.dagger.work.WorkModelActivityMembersInjector;
import com.jallevo.mediaoperation.dagger.work.WorkFactory;
import com.jallevo.mediaoperation.dagger.work.WorkViewModelFactoryProvider;
import com.jallevo.mediaoperation.repository.HttpRepositoryFactory;
import com.jallevo.mediaoperation.repository.SubtitleAnimationRepositoryFactory;
import com.jallevo.mediaoperation.db.MaterialTable;
import com.jallevo.mediaoperation.db.Work;
import com.jallevo.mediaoperation.di.BoxStoreFactory;
import com.jallevo.mediaoperation.di.CacheRetrofitFactory;
import com.jallevo.mediaoperation.di.MaterialBoxFactory;
import com.jallevo.mediaoperation.di.MaterialTableBoxFactory;
import com.jallevo.mediaoperation.di.NetworkModule;
import com.jallevo.mediaoperation.di.RetrofitFactory;
import com.jallevo.mediaoperation.di.WorkBoxFactory;
import com.jallevo.mediaoperation.model.AddMaterialViewModel;
import com.jallevo.mediaoperation.model.AddMaterialViewModelFactory;
import com.jallevo.mediaoperation.model.ExportAudioViewModel;
import com.jallevo.mediaoperation.model.ExportAudioViewModelFactory;
import com.jallevo.mediaoperation.model.MaterialListViewModel;
import com.jallevo.mediaoperation.model.MaterialListViewModelFactory;
import com.jallevo.mediaoperation.model.MaterialModle;
import com.jallevo.mediaoperation.model.MaterialModleFactory;
import com.jallevo.mediaoperation.model.PhotoListViewModel;
import com.jallevo.mediaoperation.model.PhotoListViewModelFactory;
import com.jallevo.mediaoperation.model.SearchMusicViewModel;
import com.jallevo.mediaoperation.model.SearchMusicViewModelFactory;
import com.jallevo.mediaoperation.model.SoundEffectItemViewModel;
import com.jallevo.mediaoperation.model.SoundEffectItemViewModelFactory;
import com.jallevo.mediaoperation.model.SoundViewModel;
import com.jallevo.mediaoperation.model.SoundViewModelFactory;
import com.jallevo.mediaoperation.model.ViewPagerModel;
import com.jallevo.mediaoperation.model.ViewPagerModelFactory;
import com.jallevo.mediaoperation.repository.work.AudioExportRepositoryFactory;
import com.jallevo.mediaoperation.repository.work.AudioRepository;
import com.jallevo.mediaoperation.repository.work.AudioRepositoryFactory;
import com.jallevo.mediaoperation.repository.work.BaseRepositoryFactory;
import com.jallevo.mediaoperation.repository.work.CompressExportRepositoryFactory;
import com.jallevo.mediaoperation.repository.work.ExportRepository;
import com.jallevo.mediaoperation.repository.work.ExportRepositoryFactory;
import com.jallevo.mediaoperation.repository.work.MaterialRepository;
import com.jallevo.mediaoperation.repository.work.MaterialRepositoryFactory;
import com.jallevo.mediaoperation.repository.work.PipRepository;
import com.jallevo.mediaoperation.repository.work.PipRepositoryFactory;
import com.jallevo.mediaoperation.repository.work.SubtitleRepository;
import com.jallevo.mediaoperation.repository.work.SubtitleRepositoryFactory;
import com.jallevo.mediaoperation.repository.work.TransitionEditor;
import com.jallevo.mediaoperation.repository.work.TransitionRepositoryFactory;
import com.jallevo.mediaoperation.repository.work.VideoCompressor;
import com.jallevo.mediaoperation.repository.work.WorkEditor;
import com.jallevo.mediaoperation.repository.work.WorkObservers;
import com.jallevo.mediaoperation.repository.work.WorkObserversFactory;
import com.jallevo.mediaoperation.repository.work.WorkRepository;
import com.jallevo.mediaoperation.repository.work.WorkRepositoryFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root graph. It is reachable only through builder(), and its constructor runs initialize() once,
 * so every DoubleCheck provider below belongs to this component instance. A second
 * DaggerAppComponent would open its own BoxStore, create its own executors and HTTP repository,
 * and share nothing with the first.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the Application given to the builder. Every factory that needs the application receives
   * this provider, and each get() returns that one instance.
   */
  private Provider<Application> applicationProvider;

  /**
   * Opens the BoxStore on the first get() and caches it. The MaterialTable, MaterialBean and Work
   * boxes are all derived from this provider, and getBoxStore() returns the same cached store, so
   * every box and every caller works on one store.
   */
  private Provider<BoxStore> boxStoreProvider;

  /**
   * Each of these builder providers returns a new subcomponent builder on every get(), so each
   * injected activity or service gets its own subgraph. They are keyed by class in
   * activityInjector() and serviceInjector(); a provider left out of those maps is never reached.
   */
  private Provider<FunctionActivityModule.FunctionActivitySubcomponent.FunctionActivitySubcomponentBuilder>
      functionActivityBuilderProvider;

  private Provider<AddMaterialActivityModule.AddMaterialActivitySubcomponent.AddMaterialActivitySubcomponentBuilder>
      addMaterialActivityBuilderProvider;

  private Provider<AddMusicActivityModule.AddMusicActivitySubcomponent.AddMusicActivitySubcomponentBuilder>
      addMusicActivityBuilderProvider;

  private Provider<ExportActivityModule.ExportActivitySubcomponent.ExportActivitySubcomponentBuilder>
      exportActivityBuilderProvider;

  private Provider<FunctionShareActivityModule.FunctionShareActivitySubcomponent.FunctionShareActivitySubcomponentBuilder>
      functionShareActivityBuilderProvider;

  private Provider<ExportAudioActivityModule.ExportAudioActivitySubcomponent.ExportAudioActivitySubcomponentBuilder>
      exportAudioActivityBuilderProvider;

  private Provider<SoundEffectActivityModule.SoundEffectActivitySubcomponent.SoundEffectActivitySubcomponentBuilder>
      soundEffectActivityBuilderProvider;

  private Provider<MainMyVideoV3ActivityModule.MainMyVideoV3ActivitySubcomponent.MainMyVideoV3ActivitySubcomponentBuilder>
      mainMyVideoBuilderProvider;

  private Provider<EditAddMaterialActivityModule.EditAddMaterialActivitySubcomponent.EditAddMaterialActivitySubcomponentBuilder>
      editAddMaterialBuilderProvider;

  private Provider<RecorderServiceModule.RecorderServiceSubcomponent.RecorderServiceSubcomponentBuilder>
      recorderServiceBuilderProvider;

  /**
   * Box of MaterialTable rows, cached per component. The photo and material list view models,
   * several editing view models and RecorderService all receive this one box.
   */
  private Provider<Box<MaterialTable>> materialTableBoxProvider;

  /**
   * One AppExecutors per component, shared by the HTTP repository, every view model factory that
   * takes executors and each per-activity WorkEditor and ExportRepository.
   */
  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<Box<MaterialBean>> materialBeanBoxProvider;

  /**
   * Retrofit client from CacheRetrofitFactory; the next field comes from RetrofitFactory. Both are
   * inputs to httpRepositoryProvider only, and each is cached so the repository and any later
   * caller see the same client.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Retrofit> provideEnVoiceRetrofitProvider;

  /**
   * Fully qualified because the per-activity editing MaterialRepository from repository.work is
   * also imported under that simple name. This one is app-scoped and is handed to the
   * search-music, sound-effect-item and edit-PiP view model factories.
   */
  private Provider<com.jallevo.mediaoperation.repository.MaterialRepository> httpRepositoryProvider;

  /**
   * Box of Work objects, cached per component. Each WorkEditor in a FunctionActivity or
   * ExportActivity graph, the audio export repository and the video compressor are built on it, so
   * they all read and write the same box even though their editors are separate objects.
   */
  private Provider<Box<Work>> materialEditBoxProvider;

  /**
   * Plain reference to the same Application, used where a constructor is called directly with new
   * and needs the object itself rather than a provider, as for PipOperation, SubtitleRender and
   * the three item decorations.
   */
  private Application application;

  /**
   * The factories from here to addMaterialViewModelFactory are not wrapped in DoubleCheck, so
   * nothing here caches what they produce. Besides the root map below, ExportActivity and
   * FunctionShareActivity reuse these same factory objects in their own maps.
   */
  private ViewPagerModelFactory viewPagerModelFactory;

  private PhotoListViewModelFactory photoListViewModelFactory;

  private MaterialListViewModelFactory materialListViewModelFactory;

  private SearchMusicViewModelFactory searchMusicViewModelFactory;

  /**
   * Not a view model factory: an intermediate factory for the audio export repository, built on
   * the Work box and passed into exportAudioViewModelFactory.
   */
  private AudioExportRepositoryFactory audioExportRepositoryFactory;

  private ExportAudioViewModelFactory exportAudioViewModelFactory;

  private SoundViewModelFactory soundViewModelFactory;

  private SoundEffectItemViewModelFactory soundEffectItemViewModelFactory;

  private MaterialModleFactory materialModleFactory;

  private AddMaterialViewModelFactory addMaterialViewModelFactory;

  /**
   * Class-keyed map over the nine view model factories above. A lookup for any class outside those
   * nine finds no entry in this map.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMapProvider;

  /**
   * One SingletonViewModelFactory per component, and it only knows the nine view model classes in
   * the map above. Screens injected with it (AddMaterial, SoundEffect, ExportAudio and the list
   * and music fragments) cannot obtain editing view models such as ClipViewModel; those live only
   * in the activity-level WorkFactory maps.
   */
  private Provider<SingletonViewModelFactory> singletonViewModelFactoryProvider;

  /**
   * Private; only Builder.build() calls it, after it has checked that an Application was set.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers. The Application must be supplied before build(), otherwise build()
   * throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider in dependency order. Each create() call receives the field's value at
   * that moment, so a provider must be assigned before any later line passes it on; moving the
   * boxStoreProvider line below the box lines would hand those factories null. The raw (Provider)
   * casts let specifically typed providers go where DoubleCheck and the map builder expect a wider
   * type, hence the unchecked suppression.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // InstanceFactory hands back builder.application on every get(); build() has already rejected
    // a missing application.
    this.applicationProvider = InstanceFactory.<Application>create(builder.application);
    // DoubleCheck computes the store on the first get() and caches it, so it is opened once no
    // matter how many boxes or callers ask for it.
    this.boxStoreProvider = DoubleCheck.provider(BoxStoreFactory
            .create(builder.networkModule, applicationProvider));
    // Builder providers are plain anonymous classes with no caching: two FunctionActivity
    // instances get two builders and therefore two separate editing graphs.
    this.functionActivityBuilderProvider =
        new Provider<FunctionActivityModule.FunctionActivitySubcomponent.FunctionActivitySubcomponentBuilder>() {
          @Override
          public FunctionActivityModule.FunctionActivitySubcomponent.FunctionActivitySubcomponentBuilder get() {
            return new FunctionActivitySubcomponentBuilder();
          }
        };
    // Same pattern as above for the remaining eight screens: a new builder per get(), each bound
    // to one inner builder class of this component.
    this.addMaterialActivityBuilderProvider =
        new Provider<AddMaterialActivityModule.AddMaterialActivitySubcomponent.AddMaterialActivitySubcomponentBuilder>() {
          @Override
          public AddMaterialActivityModule.AddMaterialActivitySubcomponent.AddMaterialActivitySubcomponentBuilder get() {
            return new AddMaterialActivitySubcomponentBuilder();
          }
        };
    this.addMusicActivityBuilderProvider =
        new Provider<AddMusicActivityModule.AddMusicActivitySubcomponent.AddMusicActivitySubcomponentBuilder>() {
          @Override
          public AddMusicActivityModule.AddMusicActivitySubcomponent.AddMusicActivitySubcomponentBuilder get() {
            return new AddMusicActivitySubcomponentBuilder();
          }
        };
    this.exportActivityBuilderProvider =
        new Provider<ExportActivityModule.ExportActivitySubcomponent.ExportActivitySubcomponentBuilder>() {
          @Override
          public ExportActivityModule.ExportActivitySubcomponent.ExportActivitySubcomponentBuilder get() {
            return new ExportActivitySubcomponentBuilder();
          }
        };
    this.functionShareActivityBuilderProvider =
        new Provider<FunctionShareActivityModule.FunctionShareActivitySubcomponent.FunctionShareActivitySubcomponentBuilder>() {
          @Override
          public FunctionShareActivityModule.FunctionShareActivitySubcomponent.FunctionShareActivitySubcomponentBuilder get() {
            return new FunctionShareActivitySubcomponentBuilder();
          }
        };
    this.exportAudioActivityBuilderProvider =
        new Provider<ExportAudioActivityModule.ExportAudioActivitySubcomponent.ExportAudioActivitySubcomponentBuilder>() {
          @Override
          public ExportAudioActivityModule.ExportAudioActivitySubcomponent.ExportAudioActivitySubcomponentBuilder get() {
            return new ExportAudioActivitySubcomponentBuilder();
          }
        };
    this.soundEffectActivityBuilderProvider =
        new Provider<SoundEffectActivityModule.SoundEffectActivitySubcomponent.SoundEffectActivitySubcomponentBuilder>() {
          @Override
          public SoundEffectActivityModule.SoundEffectActivitySubcomponent.SoundEffectActivitySubcomponentBuilder get() {
            return new SoundEffectActivitySubcomponentBuilder();
          }
        };
    this.mainMyVideoBuilderProvider =
        new Provider<MainMyVideoV3ActivityModule.MainMyVideoV3ActivitySubcomponent.MainMyVideoV3ActivitySubcomponentBuilder>() {
          @Override
          public MainMyVideoV3ActivityModule.MainMyVideoV3ActivitySubcomponent.MainMyVideoV3ActivitySubcomponentBuilder get() {
            return new MainMyVideoV3ActivitySubcomponentBuilder();
          }
        };
    this.editAddMaterialBuilderProvider =
        new Provider<EditAddMaterialActivityModule.EditAddMaterialActivitySubcomponent.EditAddMaterialActivitySubcomponentBuilder>() {
          @Override
          public EditAddMaterialActivityModule.EditAddMaterialActivitySubcomponent.EditAddMaterialActivitySubcomponentBuilder get() {
            return new EditAddMaterialActivitySubcomponentBuilder();
          }
        };
    this.recorderServiceBuilderProvider =
        new Provider<RecorderServiceModule.RecorderServiceSubcomponent.RecorderServiceSubcomponentBuilder>() {
          @Override public RecorderServiceModule.RecorderServiceSubcomponent.RecorderServiceSubcomponentBuilder get() {
            return new RecorderServiceSubcomponentBuilder();
          }
        };
    // Needs boxStoreProvider, which is assigned above; DoubleCheck makes the box one object per
    // component.
    this.materialTableBoxProvider = DoubleCheck.provider((Provider) MaterialTableBoxFactory
            .create(builder.networkModule, boxStoreProvider));
    // Takes no inputs; the cached AppExecutors is shared by the root and by every subcomponent
    // that reads this field.
    this.appExecutorsProvider = DoubleCheck.provider((Provider) AppExecutorsFactory.create());
    // The same store as the other boxes. It is passed to the online MaterialRepository and to the
    // music and sound-effect view models.
    this.materialBeanBoxProvider = DoubleCheck.provider((Provider) MaterialBoxFactory
            .create(builder.networkModule, boxStoreProvider));
    // Both Retrofit providers must exist before httpRepositoryProvider below captures them.
    this.provideRetrofitProvider = DoubleCheck.provider((Provider) CacheRetrofitFactory
        .create(builder.networkModule, applicationProvider));
    this.provideEnVoiceRetrofitProvider = DoubleCheck.provider((Provider) RetrofitFactory
            .create(builder.networkModule, applicationProvider));
    // Cached per component. Combines both Retrofit clients, the application, the executors and the
    // MaterialBean box, so it has to come after all five assignments above.
    this.httpRepositoryProvider = DoubleCheck.provider((Provider) HttpRepositoryFactory
        .create(
            provideRetrofitProvider,
            provideEnVoiceRetrofitProvider,
            applicationProvider,
            appExecutorsProvider,
            materialBeanBoxProvider));
    // The Work box, derived from the same BoxStore; each per-activity WorkEditor and the root
    // audio export repository are built on it.
    this.materialEditBoxProvider = DoubleCheck.provider((Provider) WorkBoxFactory
            .create(builder.networkModule, boxStoreProvider));
    // Kept as a direct reference for the constructors that the subcomponents call with new.
    this.application = builder.application;
    // The root view model factories capture the scoped providers assigned above; they themselves
    // stay unscoped.
    this.viewPagerModelFactory = ViewPagerModelFactory.create(applicationProvider);
    this.photoListViewModelFactory =
        PhotoListViewModelFactory.create(applicationProvider, materialTableBoxProvider);
    this.materialListViewModelFactory =
        MaterialListViewModelFactory.create(applicationProvider, materialTableBoxProvider);
    this.searchMusicViewModelFactory =
        SearchMusicViewModelFactory.create(
            applicationProvider,
            appExecutorsProvider,
            materialBeanBoxProvider,
            httpRepositoryProvider);
    // Built on the application and the shared Work box; it must precede
    // exportAudioViewModelFactory, which takes it as an argument.
    this.audioExportRepositoryFactory =
        AudioExportRepositoryFactory.create(applicationProvider, materialEditBoxProvider);
    this.exportAudioViewModelFactory =
        ExportAudioViewModelFactory.create(
            applicationProvider, audioExportRepositoryFactory, appExecutorsProvider);
    this.soundViewModelFactory =
        SoundViewModelFactory.create(applicationProvider, appExecutorsProvider);
    this.soundEffectItemViewModelFactory =
        SoundEffectItemViewModelFactory.create(
            applicationProvider,
            appExecutorsProvider,
            materialBeanBoxProvider,
            httpRepositoryProvider);
    // MaterialModle and AddMaterial factories both read only the application and the MaterialTable
    // box.
    this.materialModleFactory =
        MaterialModleFactory.create(applicationProvider, materialTableBoxProvider);
    this.addMaterialViewModelFactory =
        AddMaterialViewModelFactory.create(applicationProvider, materialTableBoxProvider);
    // Capacity 9 matches the nine put() calls. The map provider hands back these same factory
    // objects, so every view model class resolved through it uses the root providers captured
    // above.
    this.viewModelProviderMapProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9)
            .put(ViewPagerModel.class, (Provider) viewPagerModelFactory)
            .put(PhotoListViewModel.class, (Provider) photoListViewModelFactory)
            .put(MaterialListViewModel.class, (Provider) materialListViewModelFactory)
            .put(SearchMusicViewModel.class, (Provider) searchMusicViewModelFactory)
            .put(ExportAudioViewModel.class, (Provider) exportAudioViewModelFactory)
            .put(SoundViewModel.class, (Provider) soundViewModelFactory)
            .put(SoundEffectItemViewModel.class, (Provider) soundEffectItemViewModelFactory)
            .put(MaterialModle.class, (Provider) materialModleFactory)
            .put(AddMaterialViewModel.class, (Provider) addMaterialViewModelFactory)
            .build();
    // Caches one SingletonViewModelFactory over the nine-entry map. Every AddMaterial,
    // SoundEffect, ExportAudio, list, material and music screen injected below receives this same
    // object.
    this.singletonViewModelFactoryProvider =
        DoubleCheck.provider(
            (Provider) SingletonViewModelFactoryProvider.create(viewModelProviderMapProvider));
  }

  /**
   * Sets the activity and the service dispatching injectors on the application. Each call builds
   * new dispatching injectors, but the scoped providers behind them stay the same.
   */
  @Override
  public void inject(JallevoApplication application) {
    injectPaiApplication(application);
  }

  /**
   * Returns the cached store; the first call opens it if no box has been requested yet.
   */
  @Override
  public BoxStore getBoxStore() {
    return boxStoreProvider.get();
  }

  /**
   * Maps the nine activity classes to their builder providers; the second argument, the
   * string-keyed map, is empty. A class without an entry here cannot be injected through this
   * injector, and RecorderService is handled by serviceInjector() instead.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        ImmutableMap.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            builder()
            .put(
                FunctionActivity.class,
                (Provider) functionActivityBuilderProvider)
            .put(
                AddMaterialActivity.class,
                (Provider) addMaterialActivityBuilderProvider)
            .put(
                AddMusicActivity.class,
                (Provider) addMusicActivityBuilderProvider)
            .put(
                ExportActivity.class,
                (Provider) exportActivityBuilderProvider)
            .put(
                FunctionShareActivity.class,
                (Provider)
                    functionShareActivityBuilderProvider)
            .put(
                ExportAudioActivity.class,
                (Provider)
                    exportAudioActivityBuilderProvider)
            .put(
                SoundEffectActivity.class,
                (Provider)
                    soundEffectActivityBuilderProvider)
            .put(
                MainMyVideoActivity.class,
                (Provider)
                    mainMyVideoBuilderProvider)
            .put(
                EditAddMaterialActivity.class,
                (Provider)
                    editAddMaterialBuilderProvider)
            .build(),
        ImmutableMap.of());
  }

  /**
   * Registers only RecorderService; any other Service class has no entry.
   */
  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        ImmutableMap.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
            of(
                RecorderService.class,
                (Provider) recorderServiceBuilderProvider),
        ImmutableMap.of());
  }

  /**
   * Calls activityInjector() and serviceInjector() once each, so one inject() leaves the
   * application holding one dispatching injector of each kind.
   */
  private JallevoApplication injectPaiApplication(JallevoApplication instance) {
    PaiApplicationMembersInjector.injectDispatchingAndroidInjector(instance, activityInjector());
    PaiApplicationMembersInjector.injectServiceInjector(instance, serviceInjector());
    return instance;
  }

  /**
   * Seeded with the activity, then built. build() refuses to run without a seed, so calling it
   * before seedInstance() throws IllegalStateException. The seed acts only as that gate:
   * initialize() takes all its inputs from the enclosing component.
   */
  private final class FunctionActivitySubcomponentBuilder
      extends FunctionActivityModule.FunctionActivitySubcomponent.FunctionActivitySubcomponentBuilder {
    private FunctionActivity seedInstance;

    @Override
    public FunctionActivityModule.FunctionActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FunctionActivity.class.getCanonicalName() + " must be set");
      }
      return new FunctionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FunctionActivity instance) {
      // checkNotNull throws a NullPointerException on null, so a null activity fails here rather
      // than in build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-activity graph for one FunctionActivity instance. Every DoubleCheck provider in here (work
   * observers, work editor, the repositories and the WorkFactory) yields one object per
   * subcomponent. The fragment subcomponents are inner classes that read these same fields, so the
   * activity and all its fragments share that state. A second FunctionActivity gets a new
   * subcomponent and a completely separate set.
   */
  private final class FunctionActivitySubcomponentImpl
      implements FunctionActivityModule.FunctionActivitySubcomponent {
    /**
     * Fragment builder providers: each get() returns a new builder, so every fragment injection
     * builds a new stateless subcomponent that reads this activity's scoped fields.
     */
    private Provider<ClipFragmentModule.ClipFragmentSubcomponent.ClipFragmentSubcomponentBuilder>
        clipFragmentSubcomponentBuilderProvider;

    private Provider<TransitionFragmentModule.TransitionFragmentSubcomponent.TransitionFragmentSubcomponentBuilder>
        transitionFragmentSubcomponentBuilderProvider;

    private Provider<SpeedFragmentModule.SpeedFragmentSubcomponent.SpeedFragmentSubcomponentBuilder>
        speedFragmentSubcomponentBuilderProvider;

    private Provider<RecordFragmentModule.RecordFragmentSubcomponent.RecordFragmentSubcomponentBuilder>
        recordFragmentSubcomponentBuilderProvider;

    private Provider<BackgroundMusicFragmentModule.BackgroundMusicFragmentSubcomponent.BackgroundMusicFragmentSubcomponentBuilder>
        backgroundMusicFragmentSubcomponentBuilderProvider;

    private Provider<EditMusicFragmentModule.EditMusicFragmentSubcomponent.EditMusicFragmentSubcomponentBuilder>
        editMusicFragmentSubcomponentBuilderProvider;

    private Provider<GifFragmentModule.GifFragmentSubcomponent.GifFragmentSubcomponentBuilder>
        gifFragmentSubcomponentBuilderProvider;

    private Provider<VideoMergeFragmentModule.VideoMergeFragmentSubcomponent.VideoMergeFragmentSubcomponentBuilder>
        videoMergeFragmentSubcomponentBuilderProvider;

    private Provider<SubtitleFragmentModule.SubtitleFragmentSubcomponent.SubtitleFragmentSubcomponentBuilder>
        subtitleFragmentSubcomponentBuilderProvider;

    private Provider<EditSubtitleFragmentModule.EditSubtitleFragmentSubcomponent.EditSubtitleFragmentSubcomponentBuilder>
        editSubtitleFragmentSubcomponentBuilderProvider;

    private Provider<ClipCanvasFragmentModule.ClipCanvasFragmentSubcomponent.ClipCanvasFragmentSubcomponentBuilder>
        clipCanvasFragmentSubcomponentBuilderProvider;

    private Provider<RotateFragmentModule.RotateFragmentSubcomponent.RotateFragmentSubcomponentBuilder>
        rotateFragmentSubcomponentBuilderProvider;

    private Provider<MirrorFragmentModule.MirrorFragmentSubcomponent.MirrorFragmentSubcomponentBuilder>
        mirrorFragmentSubcomponentBuilderProvider;

    private Provider<PipFragmentModule.PipFragmentSubcomponent.PipFragmentSubcomponentBuilder>
        pipFragmentSubcomponentBuilderProvider;

    private Provider<EditPipFragmentModule.EditPipFragmentSubcomponent.EditPipFragmentSubcomponentBuilder>
        editPipFragmentSubcomponentBuilderProvider;

    private Provider<AudioExportFragmentModule.AudioExportFragmentSubcomponent.AudioExportFragmentSubcomponentBuilder>
        audioExportFragmentSubcomponentBuilderProvider;

    private Provider<CompressFragmentModule.CompressFragmentSubcomponent.CompressFragmentSubcomponentBuilder>
        compressFragmentSubcomponentBuilderProvider;

    private Provider<ReverseFragmentModule.ReverseFragmentSubcomponent.ReverseFragmentSubcomponentBuilder>
        reverseFragmentSubcomponentBuilderProvider;

    private Provider<SoundEffectFragmentModule.SoundEffectFragmentSubcomponent.SoundEffectFragmentSubcomponentBuilder>
        soundEffectFragmentSubcomponentBuilderProvider;

    /**
     * Ten shared factories rebuilt for this activity. They wrap the root's scoped providers, so
     * the boxes, executors and HTTP repository are the same objects as elsewhere; only these
     * factory wrappers are new.
     */
    private ViewPagerModelFactory viewPagerModelFactory;

    private PhotoListViewModelFactory photoListViewModelFactory;

    private MaterialListViewModelFactory materialListViewModelFactory;

    private SearchMusicViewModelFactory searchMusicViewModelFactory;

    private AudioExportRepositoryFactory audioExportRepositoryFactory;

    private ExportAudioViewModelFactory exportAudioViewModelFactory;

    private SoundViewModelFactory soundViewModelFactory;

    private SoundEffectItemViewModelFactory soundEffectItemViewModelFactory;

    private MaterialModleFactory materialModleFactory;

    private AddMaterialViewModelFactory addMaterialViewModelFactory;

    /**
     * Cached per activity. Every editor, repository, view model factory, renderer and item
     * decoration in this graph that takes observers receives this one object.
     */
    private Provider<WorkObservers> workObserversProvider;

    /**
     * Cached per activity and built on the root Work box. Each editing repository and most editing
     * view model factories below take it, so they operate on one editor.
     */
    private Provider<WorkEditor> workEditorProvider;

    private ClipViewModelFactory clipViewModelFactory;

    /**
     * The editing MaterialRepository from repository.work, cached per activity and built on the
     * WorkEditor, not the root HTTP repository.
     */
    private Provider<MaterialRepository> materialRepositoryProvider;

    /**
     * Cached per activity; depends only on the WorkEditor and is read only by
     * TransitionViewModelFactory.
     */
    private Provider<TransitionEditor> transitionEditorProvider;

    private TransitionViewModelFactory transitionViewModelFactory;

    private SpeedViewModelFactory speedViewModelFactory;

    private RecordViewModelFactory recordViewModelFactory;

    private BackgroundMusicViewModelFactory backgroundMusicViewModelFactory;

    private EditMusicViewModelFactory editMusicViewModelFactory;

    private GifViewModelFactory gifViewModelFactory;

    /**
     * Unscoped; pipRepositoryProvider is its only consumer in this graph.
     */
    private AppUtilsFactory appUtilsFactory;

    /**
     * PiP repository, cached per activity. PipOperation, PipItemDecoration and the PiP and
     * edit-PiP view models all get this one instance.
     */
    private Provider<PipRepository> pipRepositoryProvider;

    /**
     * Audio repository, cached per activity, shared by AudioItemDecoration, SoundEffectViewModel
     * and workRepositoryProvider.
     */
    private Provider<AudioRepository> audioRepositoryProvider;

    /**
     * Cached per activity; combines the material, PiP and audio repositories with the editor,
     * executors and observers.
     */
    private Provider<WorkRepository> workRepositoryProvider;

    private VideoMergeViewModelFactory videoMergeViewModelFactory;

    private FunctionViewModelFactory functionViewModelFactory;

    /**
     * Subtitle repository, cached per activity, shared by SubtitleRender, SubtitleItemDecoration
     * and both subtitle view models.
     */
    private Provider<SubtitleRepository> subtitleRepositoryProvider;

    private SubtitleViewModelFactory subtitleViewModelFactory;

    private SubtitleAnimationRepositoryFactory subtitleAnimationRepositoryFactory;

    private EditSubtitleViewModelFactory editSubtitleViewModelFactory;

    private ClipCanvasViewModelFactory clipCanvasViewModelFactory;

    private RotateViewModelFactory rotateViewModelFactory;

    private MirrorViewModelFactory mirrorViewModelFactory;

    private ReverseViewModelFactory reverseViewModelFactory;

    private SoundEffectViewModelFactory soundEffectViewModelFactory;

    private PipViewModelFactory pipViewModelFactory;

    private EditPipViewModelFactory editPipViewModelFactory;

    private CompressViewModelFactory compressViewModelFactory;

    /**
     * Holds 28 entries: the nine shared classes plus nineteen editing view models that appear in
     * no other map here.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMapProvider;

    /**
     * Scoped per activity instance. The same WorkFactory is handed to the activity and to
     * every fragment it hosts.
     */
    private Provider<WorkFactory> workViewModelFactoryProvider;

    /**
     * Runs initialize() once; the fields it fills live as long as this subcomponent, and so as
     * long as the activity holds what was injected from it.
     */
    private FunctionActivitySubcomponentImpl(FunctionActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Builds a new PipOperation per call, but on the activity's cached PipRepository and
     * WorkObservers; injectFunctionActivity calls it once per injection.
     */
    private PipOperation getPipOperationV2() {
      return new PipOperation(
          DaggerAppComponent.this.application,
          pipRepositoryProvider.get(),
          workObserversProvider.get());
    }

    /**
     * Builds a new SubtitleRender per call on the cached SubtitleRepository and WorkObservers, so
     * it sees the same subtitle state as the subtitle fragments' view models.
     */
    private SubtitleRender getSubtitleRender() {
      return new SubtitleRender(
          DaggerAppComponent.this.application,
          subtitleRepositoryProvider.get(),
          workObserversProvider.get());
    }

    /**
     * Registers the nineteen fragment classes this activity can host. A new dispatching injector
     * is built on each call; injectFunctionActivity calls it once, and all its builders close over
     * this subcomponent.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                  builder()
                  .put(
                      ClipFragment.class,
                      (Provider) clipFragmentSubcomponentBuilderProvider)
                  .put(
                      TransitionFragment.class,
                      (Provider) transitionFragmentSubcomponentBuilderProvider)
                  .put(
                      SpeedFragment.class,
                      (Provider) speedFragmentSubcomponentBuilderProvider)
                  .put(
                      RecordFragment.class,
                      (Provider) recordFragmentSubcomponentBuilderProvider)
                  .put(
                      BackgroundMusicFragment.class,
                      (Provider) backgroundMusicFragmentSubcomponentBuilderProvider)
                  .put(
                      EditMusicFragment.class,
                      (Provider) editMusicFragmentSubcomponentBuilderProvider)
                  .put(
                      GifFragment.class,
                      (Provider) gifFragmentSubcomponentBuilderProvider)
                  .put(
                      VideoMergeFragment.class,
                      (Provider) videoMergeFragmentSubcomponentBuilderProvider)
                  .put(
                      SubtitleFragment.class,
                      (Provider) subtitleFragmentSubcomponentBuilderProvider)
                  .put(
                      EditSubtitleFragment.class,
                      (Provider) editSubtitleFragmentSubcomponentBuilderProvider)
                  .put(
                      ClipCanvasFragment.class,
                      (Provider) clipCanvasFragmentSubcomponentBuilderProvider)
                  .put(
                      RotateFragment.class,
                      (Provider) rotateFragmentSubcomponentBuilderProvider)
                  .put(
                      MirrorFragment.class,
                      (Provider) mirrorFragmentSubcomponentBuilderProvider)
                  .put(
                      PipFragment.class,
                      (Provider) pipFragmentSubcomponentBuilderProvider)
                  .put(
                      EditPipFragment.class,
                      (Provider) editPipFragmentSubcomponentBuilderProvider)
                  .put(
                      AudioExportFragment.class,
                      (Provider)
                          audioExportFragmentSubcomponentBuilderProvider)
                  .put(
                      CompressFragment.class,
                      (Provider) compressFragmentSubcomponentBuilderProvider)
                  .put(
                      ReverseFragment.class,
                      (Provider) reverseFragmentSubcomponentBuilderProvider)
                  .put(
                      SoundEffectFragment.class,
                      (Provider)
                          soundEffectFragmentSubcomponentBuilderProvider)
                  .build(),
          ImmutableMap.of());
    }

    /**
     * Order matters as in the root: observers, then the editor, then the repositories that take
     * the editor, then workRepository, which takes three repositories, and only then the map and
     * the WorkFactory that capture the finished factories.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final FunctionActivitySubcomponentBuilder builder) {
      this.clipFragmentSubcomponentBuilderProvider =
          new Provider<ClipFragmentModule.ClipFragmentSubcomponent.ClipFragmentSubcomponentBuilder>() {
            @Override
            public ClipFragmentModule.ClipFragmentSubcomponent.ClipFragmentSubcomponentBuilder get() {
              return new ClipFragmentSubcomponentBuilder();
            }
          };
      this.transitionFragmentSubcomponentBuilderProvider =
          new Provider<TransitionFragmentModule.TransitionFragmentSubcomponent.TransitionFragmentSubcomponentBuilder>() {
            @Override
            public TransitionFragmentModule.TransitionFragmentSubcomponent.TransitionFragmentSubcomponentBuilder get() {
              return new TransitionFragmentSubcomponentBuilder();
            }
          };
      this.speedFragmentSubcomponentBuilderProvider =
          new Provider<SpeedFragmentModule.SpeedFragmentSubcomponent.SpeedFragmentSubcomponentBuilder>() {
            @Override
            public SpeedFragmentModule.SpeedFragmentSubcomponent.SpeedFragmentSubcomponentBuilder get() {
              return new SpeedFragmentSubcomponentBuilder();
            }
          };
      this.recordFragmentSubcomponentBuilderProvider =
          new Provider<RecordFragmentModule.RecordFragmentSubcomponent.RecordFragmentSubcomponentBuilder>() {
            @Override
            public RecordFragmentModule.RecordFragmentSubcomponent.RecordFragmentSubcomponentBuilder get() {
              return new RecordFragmentSubcomponentBuilder();
            }
          };
      this.backgroundMusicFragmentSubcomponentBuilderProvider =
          new Provider<BackgroundMusicFragmentModule.BackgroundMusicFragmentSubcomponent.BackgroundMusicFragmentSubcomponentBuilder>() {
            @Override
            public BackgroundMusicFragmentModule.BackgroundMusicFragmentSubcomponent.BackgroundMusicFragmentSubcomponentBuilder get() {
              return new BackgroundMusicFragmentSubcomponentBuilder();
            }
          };
      this.editMusicFragmentSubcomponentBuilderProvider =
          new Provider<EditMusicFragmentModule.EditMusicFragmentSubcomponent.EditMusicFragmentSubcomponentBuilder>() {
            @Override
            public EditMusicFragmentModule.EditMusicFragmentSubcomponent.EditMusicFragmentSubcomponentBuilder get() {
              return new EditMusicFragmentSubcomponentBuilder();
            }
          };
      this.gifFragmentSubcomponentBuilderProvider =
          new Provider<GifFragmentModule.GifFragmentSubcomponent.GifFragmentSubcomponentBuilder>() {
            @Override
            public GifFragmentModule.GifFragmentSubcomponent.GifFragmentSubcomponentBuilder get() {
              return new GifFragmentSubcomponentBuilder();
            }
          };
      this.videoMergeFragmentSubcomponentBuilderProvider =
          new Provider<VideoMergeFragmentModule.VideoMergeFragmentSubcomponent.VideoMergeFragmentSubcomponentBuilder>() {
            @Override
            public VideoMergeFragmentModule.VideoMergeFragmentSubcomponent.VideoMergeFragmentSubcomponentBuilder get() {
              return new VideoMergeFragmentSubcomponentBuilder();
            }
          };
      this.subtitleFragmentSubcomponentBuilderProvider =
          new Provider<SubtitleFragmentModule.SubtitleFragmentSubcomponent.SubtitleFragmentSubcomponentBuilder>() {
            @Override
            public SubtitleFragmentModule.SubtitleFragmentSubcomponent.SubtitleFragmentSubcomponentBuilder get() {
              return new SubtitleFragmentSubcomponentBuilder();
            }
          };
      this.editSubtitleFragmentSubcomponentBuilderProvider =
          new Provider<EditSubtitleFragmentModule.EditSubtitleFragmentSubcomponent.EditSubtitleFragmentSubcomponentBuilder>() {
            @Override
            public EditSubtitleFragmentModule.EditSubtitleFragmentSubcomponent.EditSubtitleFragmentSubcomponentBuilder get() {
              return new EditSubtitleFragmentSubcomponentBuilder();
            }
          };
      this.clipCanvasFragmentSubcomponentBuilderProvider =
          new Provider<ClipCanvasFragmentModule.ClipCanvasFragmentSubcomponent.ClipCanvasFragmentSubcomponentBuilder>() {
            @Override
            public ClipCanvasFragmentModule.ClipCanvasFragmentSubcomponent.ClipCanvasFragmentSubcomponentBuilder get() {
              return new ClipCanvasFragmentSubcomponentBuilder();
            }
          };
      this.rotateFragmentSubcomponentBuilderProvider =
          new Provider<RotateFragmentModule.RotateFragmentSubcomponent.RotateFragmentSubcomponentBuilder>() {
            @Override
            public RotateFragmentModule.RotateFragmentSubcomponent.RotateFragmentSubcomponentBuilder get() {
              return new RotateFragmentSubcomponentBuilder();
            }
          };
      this.mirrorFragmentSubcomponentBuilderProvider =
          new Provider<MirrorFragmentModule.MirrorFragmentSubcomponent.MirrorFragmentSubcomponentBuilder>() {
            @Override
            public MirrorFragmentModule.MirrorFragmentSubcomponent.MirrorFragmentSubcomponentBuilder get() {
              return new MirrorFragmentSubcomponentBuilder();
            }
          };
      this.pipFragmentSubcomponentBuilderProvider =
          new Provider<PipFragmentModule.PipFragmentSubcomponent.PipFragmentSubcomponentBuilder>() {
            @Override
            public PipFragmentModule.PipFragmentSubcomponent.PipFragmentSubcomponentBuilder get() {
              return new PipFragmentSubcomponentBuilder();
            }
          };
      this.editPipFragmentSubcomponentBuilderProvider =
          new Provider<EditPipFragmentModule.EditPipFragmentSubcomponent.EditPipFragmentSubcomponentBuilder>() {
            @Override
            public EditPipFragmentModule.EditPipFragmentSubcomponent.EditPipFragmentSubcomponentBuilder get() {
              return new EditPipFragmentSubcomponentBuilder();
            }
          };
      this.audioExportFragmentSubcomponentBuilderProvider =
          new Provider<AudioExportFragmentModule.AudioExportFragmentSubcomponent.AudioExportFragmentSubcomponentBuilder>() {
            @Override
            public AudioExportFragmentModule.AudioExportFragmentSubcomponent.AudioExportFragmentSubcomponentBuilder get() {
              return new AudioExportFragmentSubcomponentBuilder();
            }
          };
      this.compressFragmentSubcomponentBuilderProvider =
          new Provider<CompressFragmentModule.CompressFragmentSubcomponent.CompressFragmentSubcomponentBuilder>() {
            @Override
            public CompressFragmentModule.CompressFragmentSubcomponent.CompressFragmentSubcomponentBuilder get() {
              return new CompressFragmentSubcomponentBuilder();
            }
          };
      this.reverseFragmentSubcomponentBuilderProvider =
          new Provider<ReverseFragmentModule.ReverseFragmentSubcomponent.ReverseFragmentSubcomponentBuilder>() {
            @Override
            public ReverseFragmentModule.ReverseFragmentSubcomponent.ReverseFragmentSubcomponentBuilder get() {
              return new ReverseFragmentSubcomponentBuilder();
            }
          };
      this.soundEffectFragmentSubcomponentBuilderProvider =
          new Provider<SoundEffectFragmentModule.SoundEffectFragmentSubcomponent.SoundEffectFragmentSubcomponentBuilder>() {
            @Override
            public SoundEffectFragmentModule.SoundEffectFragmentSubcomponent.SoundEffectFragmentSubcomponentBuilder get() {
              return new SoundEffectFragmentSubcomponentBuilder();
            }
          };
      // These repeat the root factory wiring against the same root providers, so a shared view
      // model built here reads the same boxes and HTTP repository as one built through the
      // singleton factory.
      this.viewPagerModelFactory =
          ViewPagerModelFactory.create(DaggerAppComponent.this.applicationProvider);
      this.photoListViewModelFactory =
          PhotoListViewModelFactory.create(
              DaggerAppComponent.this.applicationProvider,
              DaggerAppComponent.this.materialTableBoxProvider);
      this.materialListViewModelFactory =
          MaterialListViewModelFactory.create(
              DaggerAppComponent.this.applicationProvider,
              DaggerAppComponent.this.materialTableBoxProvider);
      this.searchMusicViewModelFactory =
          SearchMusicViewModelFactory.create(
              DaggerAppComponent.this.applicationProvider,
              DaggerAppComponent.this.appExecutorsProvider,
              DaggerAppComponent.this.materialBeanBoxProvider,
              DaggerAppComponent.this.httpRepositoryProvider);
      this.audioExportRepositoryFactory =
          AudioExportRepositoryFactory.create(
              DaggerAppComponent.this.applicationProvider,
              DaggerAppComponent.this.materialEditBoxProvider);
      this.exportAudioViewModelFactory =
          ExportAudioViewModelFactory.create(
              DaggerAppComponent.this.applicationProvider,
              audioExportRepositoryFactory,
              DaggerAppComponent.this.appExecutorsProvider);
      this.soundViewModelFactory =
          SoundViewModelFactory.create(
              DaggerAppComponent.this.applicationProvider,
              DaggerAppComponent.this.appExecutorsProvider);
      this.soundEffectItemViewModelFactory =
          SoundEffectItemViewModelFactory.create(
              DaggerAppComponent.this.applicationProvider,
              DaggerAppComponent.this.appExecutorsProvider,
              DaggerAppComponent.this.materialBeanBoxProvider,
              DaggerAppComponent.this.httpRepositoryProvider);
      this.materialModleFactory =
          MaterialModleFactory.create(
              DaggerAppComponent.this.applicationProvider,
              DaggerAppComponent.this.materialTableBoxProvider);
      this.addMaterialViewModelFactory =
          AddMaterialViewModelFactory.create(
              DaggerAppComponent.this.applicationProvider,
              DaggerAppComponent.this.materialTableBoxProvider);
      // Observers come first because the editor and most later factories capture this provider.
      this.workObserversProvider = DoubleCheck.provider(WorkObserversFactory.create());
      // BaseRepositoryFactory yields the WorkEditor from the root Work box, this activity's
      // observers, the application and the root executors; DoubleCheck fixes one editor for the
      // subcomponent's lifetime.
      this.workEditorProvider = DoubleCheck.provider(BaseRepositoryFactory
          .create(
              DaggerAppComponent.this.materialEditBoxProvider,
              workObserversProvider,
              DaggerAppComponent.this.applicationProvider,
              DaggerAppComponent.this.appExecutorsProvider));
      this.clipViewModelFactory =
          ClipViewModelFactory.create(
              DaggerAppComponent.this.applicationProvider,
              workEditorProvider,
              workObserversProvider);
      // Depends on the editor and application; the transition, speed, merge, canvas, rotate,
      // mirror, reverse and compress factories all capture it.
      this.materialRepositoryProvider = DoubleCheck.provider(MaterialRepositoryFactory
          .create(
              workEditorProvider,
              DaggerAppComponent.this.applicationProvider));
      this.transitionEditorProvider =
          DoubleCheck.provider(TransitionRepositoryFactory.create(workEditorProvider));
      // TransitionViewModel is built from the application, material repository, transition editor,
      // WorkEditor, executors and MaterialTable box; every provider it captures is assigned above.
      this.transitionViewModelFactory =
          TransitionViewModelFactory.create(
              DaggerAppComponent.this.applicationProvider,
              materialRepositoryProvider,
              transitionEditorProvider,
              workEditorProvider,
              DaggerAppComponent.this.appExecutorsProvider,
              DaggerAppComponent.this.materialTableBoxProvider);
      this.speedViewModelFactory =
          SpeedViewModelFactory.create(
              DaggerAppComponent.this.applicationProvider,
              workEditorProvider,
              materialRepositoryProvider,
              DaggerAppComponent.this.appExecutorsProvider,
              DaggerAppComponent.this.materialTableBoxProvider);
      this.recordViewModelFactory =
          RecordViewModelFactory.create(
              DaggerAppComponent.this.applicationProvider, workEditorProvider);
      this.backgroundMusicViewModelFactory =
          BackgroundMusicViewModelFactory.create(
              DaggerAppComponent.this.applicationProvider,
              workEditorProvider,
              workObserversProvider);
      this.editMusicViewModelFactory =
          EditMusicViewModelFactory.create(
              DaggerAppComponent.this.applicationProvider,
              workEditorProvider,
              workObserversProvider);
      this.gifViewModelFactory =
          GifViewModelFactory.create(DaggerAppComponent.this.applicationProvider, workEditorProvider);
      // Unscoped AppUtils factory, consumed only by the PiP repository below.
      this.appUtilsFactory = AppUtilsFactory.create(DaggerAppComponent.this.applicationProvider);
      // Needs the editor, observers and AppUtils factory, all assigned just above.
      this.pipRepositoryProvider = DoubleCheck.provider(PipRepositoryFactory
          .create(
              workEditorProvider,
              workObserversProvider,
              appUtilsFactory));
      // Depends on the editor and observers only.
      this.audioRepositoryProvider = DoubleCheck.provider(AudioRepositoryFactory
          .create(workEditorProvider, workObserversProvider));
      // Needs material, PiP and audio repositories; moving this line above any of them would
      // capture a null provider.
      this.workRepositoryProvider = DoubleCheck.provider(WorkRepositoryFactory
          .create(
              materialRepositoryProvider,
              pipRepositoryProvider,
              audioRepositoryProvider,
              workEditorProvider,
              DaggerAppComponent.this.appExecutorsProvider,
              workObserversProvider));
      this.videoMergeViewModelFactory =
          VideoMergeViewModelFactory.create(
              DaggerAppComponent.this.applicationProvider,
              materialRepositoryProvider,
              workEditorProvider,
              workRepositoryProvider,
              DaggerAppComponent.this.appExecutorsProvider,
              DaggerAppComponent.this.materialTableBoxProvider);
      // FunctionViewModel reads the work repository, editor, executors and MaterialTable box; like
      // every editing entry, it exists only in this activity's map.
      this.functionViewModelFactory =
          FunctionViewModelFactory.create(
              DaggerAppComponent.this.applicationProvider,
              workRepositoryProvider,
              workEditorProvider,
              DaggerAppComponent.this.appExecutorsProvider,
              DaggerAppComponent.this.materialTableBoxProvider);
      // Depends on the editor, application and observers.
      this.subtitleRepositoryProvider = DoubleCheck.provider(SubtitleRepositoryFactory
          .create(
              workEditorProvider,
              DaggerAppComponent.this.applicationProvider,
              workObserversProvider));
      // Subtitle view model over the cached subtitle repository, editor and observers.
      this.subtitleViewModelFactory =
          SubtitleViewModelFactory.create(
              DaggerAppComponent.this.applicationProvider,
              subtitleRepositoryProvider,
              workEditorProvider,
              workObserversProvider);
      // Unscoped and depends only on the application; EditSubtitleViewModelFactory is its only
      // consumer.
      this.subtitleAnimationRepositoryFactory =
          SubtitleAnimationRepositoryFactory.create(DaggerAppComponent.this.applicationProvider);
      this.editSubtitleViewModelFactory =
          EditSubtitleViewModelFactory.create(
              DaggerAppComponent.this.applicationProvider,
              subtitleRepositoryProvider,
              subtitleAnimationRepositoryFactory,
              workObserversProvider,
              workEditorProvider);
      this.clipCanvasViewModelFactory =
          ClipCanvasViewModelFactory.create(
              DaggerAppComponent.this.applicationProvider,
              workEditorProvider,
              materialRepositoryProvider,
              workRepositoryProvider,
              DaggerAppComponent.this.appExecutorsProvider,
              DaggerAppComponent.this.materialTableBoxProvider);
      this.rotateViewModelFactory =
          RotateViewModelFactory.create(
              DaggerAppComponent.this.applicationProvider,
              workEditorProvider,
              materialRepositoryProvider);
      this.mirrorViewModelFactory =
          MirrorViewModelFactory.create(
              DaggerAppComponent.this.applicationProvider,
              materialRepositoryProvider,
              workEditorProvider);
      this.reverseViewModelFactory =
          ReverseViewModelFactory.create(
              DaggerAppComponent.this.applicationProvider,
              workRepositoryProvider,
              workEditorProvider,
              materialRepositoryProvider,
              workObserversProvider,
              DaggerAppComponent.this.appExecutorsProvider,
              DaggerAppComponent.this.materialTableBoxProvider);
      this.soundEffectViewModelFactory =
          SoundEffectViewModelFactory.create(
              DaggerAppComponent.this.applicationProvider,
              audioRepositoryProvider,
              workEditorProvider,
              DaggerAppComponent.this.appExecutorsProvider);
      // Uses the same cached PiP repository as PipOperation and PipItemDecoration.
      this.pipViewModelFactory =
          PipViewModelFactory.create(DaggerAppComponent.this.applicationProvider,
              workEditorProvider,
              pipRepositoryProvider,
              workObserversProvider);
      // The only editing view model that also reaches the online MaterialRepository and the
      // MaterialBean box.
      this.editPipViewModelFactory =
          EditPipViewModelFactory.create(DaggerAppComponent.this.applicationProvider,
              DaggerAppComponent.this.appExecutorsProvider,
              pipRepositoryProvider,
              workEditorProvider,
              DaggerAppComponent.this.httpRepositoryProvider,
              DaggerAppComponent.this.materialBeanBoxProvider);
      // Unlike most editing factories it takes no WorkEditor directly, only the material
      // repository and observers.
      this.compressViewModelFactory =
          CompressViewModelFactory.create(DaggerAppComponent.this.applicationProvider,
              materialRepositoryProvider,
              workObserversProvider);
      // Capacity 28 = 9 shared + 19 editing entries, matching the put() calls below.
      this.viewModelProviderMapProvider =
          MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(28)
              .put(
                  ViewPagerModel.class,
                  (Provider) viewPagerModelFactory)
              .put(
                  PhotoListViewModel.class,
                  (Provider) photoListViewModelFactory)
              .put(
                  MaterialListViewModel.class,
                  (Provider) materialListViewModelFactory)
              .put(
                  SearchMusicViewModel.class,
                  (Provider) searchMusicViewModelFactory)
              .put(
                  ExportAudioViewModel.class,
                  (Provider) exportAudioViewModelFactory)
              .put(
                  SoundViewModel.class,
                  (Provider) soundViewModelFactory)
              .put(
                  SoundEffectItemViewModel.class,
                  (Provider) soundEffectItemViewModelFactory)
              .put(
                  MaterialModle.class,
                  (Provider) materialModleFactory)
              .put(
                  AddMaterialViewModel.class,
                  (Provider) addMaterialViewModelFactory)
              .put(ClipViewModel.class, (Provider) clipViewModelFactory)
              .put(TransitionViewModel.class, (Provider) transitionViewModelFactory)
              .put(SpeedViewModel.class, (Provider) speedViewModelFactory)
              .put(RecordViewModel.class, (Provider) recordViewModelFactory)
              .put(BackgroundMusicViewModel.class,
                  (Provider) backgroundMusicViewModelFactory)
              .put(EditMusicViewModel.class, (Provider) editMusicViewModelFactory)
              .put(GifViewModel.class, (Provider) gifViewModelFactory)
              .put(VideoMergeViewModel.class,
                  (Provider) videoMergeViewModelFactory)
              .put(FunctionViewModel.class, (Provider) functionViewModelFactory)
              .put(SubtitleViewModel.class, (Provider) subtitleViewModelFactory)
              .put(EditSubtitleViewModel.class,
                  (Provider) editSubtitleViewModelFactory)
              .put(ClipCanvasViewModel.class,
                  (Provider) clipCanvasViewModelFactory)
              .put(RotateViewModel.class, (Provider) rotateViewModelFactory)
              .put(MirrorViewModel.class, (Provider) mirrorViewModelFactory)
              .put(ReverseViewModel.class, (Provider) reverseViewModelFactory)
              .put(SoundEffectViewModel.class,
                  (Provider) soundEffectViewModelFactory)
              .put(PipViewModel.class, (Provider) pipViewModelFactory)
              .put(EditPipViewModel.class, (Provider) editPipViewModelFactory)
              .put(CompressViewModel.class, (Provider) compressViewModelFactory)
              .build();
      // Assigned last because it captures the finished map provider.
      this.workViewModelFactoryProvider = DoubleCheck.provider(
          WorkViewModelFactoryProvider.create(viewModelProviderMapProvider));
    }

    /**
     * Called once per FunctionActivity instance through the dispatching injector.
     */
    @Override
    public void inject(final FunctionActivity arg0) {
      injectFunctionActivity(arg0);
    }

    /**
     * Sets four members: the cached WorkFactory, a new fragment injector, a SubtitleRender and a
     * PipOperation. The last two are new objects, but they share this activity's repositories and
     * observers with the fragments' view models.
     */
    private FunctionActivity injectFunctionActivity(FunctionActivity instance) {
      WorkModelActivityMembersInjector
          .injectViewModelFactory(instance, workViewModelFactoryProvider.get());
      WorkModelActivityMembersInjector
          .injectDispatchingAndroidInjector(instance, fragmentInjector());
      FunctionActivityMembersInjector.injectSubtitleRender(instance, getSubtitleRender());
      FunctionActivityMembersInjector.injectPipOperation(instance, getPipOperationV2());
      return instance;
    }

    /**
     * Same seed gate as the activity builders: build() throws IllegalStateException until
     * seedInstance() has stored a non-null ClipFragment.
     */
    private final class ClipFragmentSubcomponentBuilder
        extends ClipFragmentModule.ClipFragmentSubcomponent.ClipFragmentSubcomponentBuilder {
      private ClipFragment seedInstance;

      @Override
      public ClipFragmentModule.ClipFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ClipFragment.class.getCanonicalName() + " must be set");
        }
        return new ClipFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ClipFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Holds no state of its own. The injected WorkFactory is the enclosing activity's, so
     * fragment and activity view models are built on one WorkEditor.
     */
    private final class ClipFragmentSubcomponentImpl
        implements ClipFragmentModule.ClipFragmentSubcomponent {
      /**
       * Keeps nothing from the builder; the fragment's dependencies all come from the enclosing
       * activity subcomponent.
       */
      private ClipFragmentSubcomponentImpl(ClipFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ClipFragment arg0) {
        injectClipFragment(arg0);
      }

      /**
       * get() returns the cached WorkFactory, the same object the activity received; its
       * ClipViewModel entry uses the application, WorkEditor and WorkObservers.
       */
      private ClipFragment injectClipFragment(ClipFragment instance) {
        WorkBaseFragmentMembersInjector
            .injectViewModelFactory(instance,
                workViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the transition fragment; build() throws IllegalStateException without a seed.
     */
    private final class TransitionFragmentSubcomponentBuilder
        extends TransitionFragmentModule.TransitionFragmentSubcomponent.TransitionFragmentSubcomponentBuilder {
      private TransitionFragment seedInstance;

      @Override
      public TransitionFragmentModule.TransitionFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(TransitionFragment.class.getCanonicalName() + " must be set");
        }
        return new TransitionFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(TransitionFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; the factory it sets can build TransitionViewModel on the activity's material
     * repository, transition editor and WorkEditor.
     */
    private final class TransitionFragmentSubcomponentImpl
        implements TransitionFragmentModule.TransitionFragmentSubcomponent {
      private TransitionFragmentSubcomponentImpl(TransitionFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(TransitionFragment arg0) {
        injectTransitionFragment(arg0);
      }

      private TransitionFragment injectTransitionFragment(TransitionFragment instance) {
        WorkBaseFragmentMembersInjector.injectViewModelFactory(instance,
            workViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the speed fragment; build() throws IllegalStateException without a seed.
     */
    private final class SpeedFragmentSubcomponentBuilder
        extends SpeedFragmentModule.SpeedFragmentSubcomponent.SpeedFragmentSubcomponentBuilder {
      private SpeedFragment seedInstance;

      @Override
      public SpeedFragmentModule.SpeedFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SpeedFragment.class.getCanonicalName() + " must be set");
        }
        return new SpeedFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SpeedFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; in the factory it sets, SpeedViewModel draws on the editor, material repository,
     * executors and MaterialTable box.
     */
    private final class SpeedFragmentSubcomponentImpl
        implements SpeedFragmentModule.SpeedFragmentSubcomponent {
      private SpeedFragmentSubcomponentImpl(SpeedFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SpeedFragment arg0) {
        injectSpeedFragment(arg0);
      }

      private SpeedFragment injectSpeedFragment(SpeedFragment instance) {
        WorkBaseFragmentMembersInjector.injectViewModelFactory(instance,
            workViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the record fragment; build() throws IllegalStateException without a seed.
     */
    private final class RecordFragmentSubcomponentBuilder
        extends RecordFragmentModule.RecordFragmentSubcomponent.RecordFragmentSubcomponentBuilder {
      private RecordFragment seedInstance;

      @Override
      public RecordFragmentModule.RecordFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(RecordFragment.class.getCanonicalName() + " must be set");
        }
        return new RecordFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RecordFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; RecordViewModel in the shared factory takes only the application and the
     * WorkEditor.
     */
    private final class RecordFragmentSubcomponentImpl
        implements RecordFragmentModule.RecordFragmentSubcomponent {
      private RecordFragmentSubcomponentImpl(RecordFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(RecordFragment arg0) {
        injectRecordFragment(arg0);
      }

      private RecordFragment injectRecordFragment(RecordFragment instance) {
        WorkBaseFragmentMembersInjector.injectViewModelFactory(instance,
            workViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the background music fragment; build() throws IllegalStateException without a
     * seed.
     */
    private final class BackgroundMusicFragmentSubcomponentBuilder
        extends BackgroundMusicFragmentModule.BackgroundMusicFragmentSubcomponent.BackgroundMusicFragmentSubcomponentBuilder {
      private BackgroundMusicFragment seedInstance;

      @Override
      public BackgroundMusicFragmentModule.BackgroundMusicFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(BackgroundMusicFragment.class.getCanonicalName() + " must be set");
        }
        return new BackgroundMusicFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(BackgroundMusicFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; BackgroundMusicViewModel in the shared factory is built on the editor and
     * observers.
     */
    private final class BackgroundMusicFragmentSubcomponentImpl
        implements BackgroundMusicFragmentModule.BackgroundMusicFragmentSubcomponent {
      private BackgroundMusicFragmentSubcomponentImpl(
          BackgroundMusicFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(BackgroundMusicFragment arg0) {
        injectBackgroundMusicFragment(arg0);
      }

      private BackgroundMusicFragment injectBackgroundMusicFragment(
          BackgroundMusicFragment instance) {
        WorkBaseFragmentMembersInjector.injectViewModelFactory(instance,
            workViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the edit music fragment; build() throws IllegalStateException without a seed.
     */
    private final class EditMusicFragmentSubcomponentBuilder
        extends EditMusicFragmentModule.EditMusicFragmentSubcomponent.EditMusicFragmentSubcomponentBuilder {
      private EditMusicFragment seedInstance;

      @Override
      public EditMusicFragmentModule.EditMusicFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EditMusicFragment.class.getCanonicalName() + " must be set");
        }
        return new EditMusicFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EditMusicFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; EditMusicViewModel has the same three inputs as the background music one, so both
     * see the same editor and observers.
     */
    private final class EditMusicFragmentSubcomponentImpl
        implements EditMusicFragmentModule.EditMusicFragmentSubcomponent {
      private EditMusicFragmentSubcomponentImpl(EditMusicFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(EditMusicFragment arg0) {
        injectEditMusicFragment(arg0);
      }

      private EditMusicFragment injectEditMusicFragment(EditMusicFragment instance) {
        WorkBaseFragmentMembersInjector.injectViewModelFactory(instance,
            workViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the GIF fragment; build() throws IllegalStateException without a seed.
     */
    private final class GifFragmentSubcomponentBuilder
        extends GifFragmentModule.GifFragmentSubcomponent.GifFragmentSubcomponentBuilder {
      private GifFragment seedInstance;

      @Override
      public GifFragmentModule.GifFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(GifFragment.class.getCanonicalName() + " must be set");
        }
        return new GifFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(GifFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; GifViewModel in the shared factory takes only the application and the WorkEditor.
     */
    private final class GifFragmentSubcomponentImpl
        implements GifFragmentModule.GifFragmentSubcomponent {
      private GifFragmentSubcomponentImpl(GifFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(GifFragment arg0) {
        injectGifFragment(arg0);
      }

      private GifFragment injectGifFragment(GifFragment instance) {
        WorkBaseFragmentMembersInjector.injectViewModelFactory(instance,
            workViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the video merge fragment; build() throws IllegalStateException without a seed.
     */
    private final class VideoMergeFragmentSubcomponentBuilder
        extends VideoMergeFragmentModule.VideoMergeFragmentSubcomponent.VideoMergeFragmentSubcomponentBuilder {
      private VideoMergeFragment seedInstance;

      @Override
      public VideoMergeFragmentModule.VideoMergeFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(VideoMergeFragment.class.getCanonicalName() + " must be set");
        }
        return new VideoMergeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(VideoMergeFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; VideoMergeViewModel combines the material repository, editor, work repository,
     * executors and MaterialTable box.
     */
    private final class VideoMergeFragmentSubcomponentImpl
        implements VideoMergeFragmentModule.VideoMergeFragmentSubcomponent {
      private VideoMergeFragmentSubcomponentImpl(VideoMergeFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(VideoMergeFragment arg0) {
        injectVideoMergeFragment(arg0);
      }

      private VideoMergeFragment injectVideoMergeFragment(VideoMergeFragment instance) {
        WorkBaseFragmentMembersInjector.injectViewModelFactory(instance,
            workViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the subtitle fragment; build() throws IllegalStateException without a seed.
     */
    private final class SubtitleFragmentSubcomponentBuilder
        extends SubtitleFragmentModule.SubtitleFragmentSubcomponent.SubtitleFragmentSubcomponentBuilder {
      private SubtitleFragment seedInstance;

      @Override
      public SubtitleFragmentModule.SubtitleFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SubtitleFragment.class.getCanonicalName() + " must be set");
        }
        return new SubtitleFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SubtitleFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Besides the WorkFactory, sets an item decoration bound to the activity's subtitle state.
     */
    private final class SubtitleFragmentSubcomponentImpl
        implements SubtitleFragmentModule.SubtitleFragmentSubcomponent {
      private SubtitleFragmentSubcomponentImpl(SubtitleFragmentSubcomponentBuilder builder) {}

      /**
       * New decoration per call, built on the cached subtitle repository and observers, the same
       * ones SubtitleRender holds.
       */
      private SubtitleItemDecoration getSubtitleItemDecoration() {
        return new SubtitleItemDecoration(
            DaggerAppComponent.this.application,
            subtitleRepositoryProvider.get(),
            workObserversProvider.get());
      }

      @Override
      public void inject(SubtitleFragment arg0) {
        injectSubtitleFragment(arg0);
      }

      private SubtitleFragment injectSubtitleFragment(SubtitleFragment instance) {
        WorkBaseFragmentMembersInjector.injectViewModelFactory(instance,
            workViewModelFactoryProvider.get());
        // Set after the view model factory; injectSubtitleFragment calls
        // getSubtitleItemDecoration() once per injection.
        SubtitleFragmentMembersInjector.injectSubtitleItemDecoration(instance, getSubtitleItemDecoration());
        return instance;
      }
    }

    /**
     * Builder for the edit subtitle fragment; build() throws IllegalStateException without a seed.
     */
    private final class EditSubtitleFragmentSubcomponentBuilder
        extends EditSubtitleFragmentModule.EditSubtitleFragmentSubcomponent.EditSubtitleFragmentSubcomponentBuilder {
      private EditSubtitleFragment seedInstance;

      @Override
      public EditSubtitleFragmentModule.EditSubtitleFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EditSubtitleFragment.class.getCanonicalName() + " must be set");
        }
        return new EditSubtitleFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EditSubtitleFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; EditSubtitleViewModel uses the subtitle repository, the animation repository
     * factory, observers and editor.
     */
    private final class EditSubtitleFragmentSubcomponentImpl
        implements EditSubtitleFragmentModule.EditSubtitleFragmentSubcomponent {
      private EditSubtitleFragmentSubcomponentImpl(EditSubtitleFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(EditSubtitleFragment arg0) {
        injectEditSubtitleFragment(arg0);
      }

      private EditSubtitleFragment injectEditSubtitleFragment(EditSubtitleFragment instance) {
        WorkBaseFragmentMembersInjector.injectViewModelFactory(instance,
            workViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the clip canvas fragment; build() throws IllegalStateException without a seed.
     */
    private final class ClipCanvasFragmentSubcomponentBuilder
        extends ClipCanvasFragmentModule.ClipCanvasFragmentSubcomponent.ClipCanvasFragmentSubcomponentBuilder {
      private ClipCanvasFragment seedInstance;

      @Override
      public ClipCanvasFragmentModule.ClipCanvasFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ClipCanvasFragment.class.getCanonicalName() + " must be set");
        }
        return new ClipCanvasFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ClipCanvasFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; ClipCanvasViewModel uses the editor, material and work repositories, executors
     * and MaterialTable box.
     */
    private final class ClipCanvasFragmentSubcomponentImpl
        implements ClipCanvasFragmentModule.ClipCanvasFragmentSubcomponent {
      private ClipCanvasFragmentSubcomponentImpl(ClipCanvasFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ClipCanvasFragment arg0) {
        injectClipCanvasFragment(arg0);
      }

      private ClipCanvasFragment injectClipCanvasFragment(ClipCanvasFragment instance) {
        WorkBaseFragmentMembersInjector.injectViewModelFactory(instance,
            workViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the rotate fragment; build() throws IllegalStateException without a seed.
     */
    private final class RotateFragmentSubcomponentBuilder
        extends RotateFragmentModule.RotateFragmentSubcomponent.RotateFragmentSubcomponentBuilder {
      private RotateFragment seedInstance;

      @Override
      public RotateFragmentModule.RotateFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(RotateFragment.class.getCanonicalName() + " must be set");
        }
        return new RotateFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RotateFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; RotateViewModel reads the editor and material repository.
     */
    private final class RotateFragmentSubcomponentImpl
        implements RotateFragmentModule.RotateFragmentSubcomponent {
      private RotateFragmentSubcomponentImpl(RotateFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(RotateFragment arg0) {
        injectRotateFragment(arg0);
      }

      private RotateFragment injectRotateFragment(RotateFragment instance) {
        WorkBaseFragmentMembersInjector.injectViewModelFactory(instance,
            workViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the mirror fragment; build() throws IllegalStateException without a seed.
     */
    private final class MirrorFragmentSubcomponentBuilder
        extends MirrorFragmentModule.MirrorFragmentSubcomponent.MirrorFragmentSubcomponentBuilder {
      private MirrorFragment seedInstance;

      @Override
      public MirrorFragmentModule.MirrorFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MirrorFragment.class.getCanonicalName() + " must be set");
        }
        return new MirrorFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MirrorFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; MirrorViewModel takes the same two repositories as RotateViewModel in the
     * opposite argument order.
     */
    private final class MirrorFragmentSubcomponentImpl
        implements MirrorFragmentModule.MirrorFragmentSubcomponent {
      private MirrorFragmentSubcomponentImpl(MirrorFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(MirrorFragment arg0) {
        injectMirrorFragment(arg0);
      }

      private MirrorFragment injectMirrorFragment(MirrorFragment instance) {
        WorkBaseFragmentMembersInjector.injectViewModelFactory(instance,
            workViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the PiP fragment; build() throws IllegalStateException without a seed.
     */
    private final class PipFragmentSubcomponentBuilder
        extends PipFragmentModule.PipFragmentSubcomponent.PipFragmentSubcomponentBuilder {
      private PipFragment seedInstance;

      @Override
      public PipFragmentModule.PipFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PipFragment.class.getCanonicalName() + " must be set");
        }
        return new PipFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PipFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Besides the WorkFactory, sets a PiP item decoration bound to the activity's PiP state.
     */
    private final class PipFragmentSubcomponentImpl
        implements PipFragmentModule.PipFragmentSubcomponent {
      private PipFragmentSubcomponentImpl(PipFragmentSubcomponentBuilder builder) {}

      /**
       * New decoration per call, on the cached PiP repository and observers that PipOperation also
       * holds.
       */
      private PipItemDecoration getPipItemDecoration() {
        return new PipItemDecoration(
            DaggerAppComponent.this.application,
            pipRepositoryProvider.get(),
            workObserversProvider.get());
      }

      @Override
      public void inject(PipFragment arg0) {
        injectPipFragment(arg0);
      }

      private PipFragment injectPipFragment(PipFragment instance) {
        WorkBaseFragmentMembersInjector.injectViewModelFactory(instance,
            workViewModelFactoryProvider.get());
        // getPipItemDecoration() runs once per fragment injection, so a recreated fragment gets a
        // new decoration over the same repository.
        PipFragmentMembersInjector.injectPipItemDecoration(instance, getPipItemDecoration());
        return instance;
      }
    }

    /**
     * Builder for the edit PiP fragment; build() throws IllegalStateException without a seed.
     */
    private final class EditPipFragmentSubcomponentBuilder
        extends EditPipFragmentModule.EditPipFragmentSubcomponent.EditPipFragmentSubcomponentBuilder {
      private EditPipFragment seedInstance;

      @Override
      public EditPipFragmentModule.EditPipFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EditPipFragment.class.getCanonicalName() + " must be set");
        }
        return new EditPipFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EditPipFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; EditPipViewModel in the factory shares the PiP repository with PipFragment's
     * decoration and the activity's PipOperation.
     */
    private final class EditPipFragmentSubcomponentImpl
        implements EditPipFragmentModule.EditPipFragmentSubcomponent {
      private EditPipFragmentSubcomponentImpl(EditPipFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(EditPipFragment arg0) {
        injectEditPipFragment(arg0);
      }

      private EditPipFragment injectEditPipFragment(EditPipFragment instance) {
        WorkBaseFragmentMembersInjector.injectViewModelFactory(instance,
            workViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the audio export fragment; build() throws IllegalStateException without a seed.
     */
    private final class AudioExportFragmentSubcomponentBuilder
        extends AudioExportFragmentModule.AudioExportFragmentSubcomponent.AudioExportFragmentSubcomponentBuilder {
      private AudioExportFragment seedInstance;

      @Override
      public AudioExportFragmentModule.AudioExportFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AudioExportFragment.class.getCanonicalName() + " must be set");
        }
        return new AudioExportFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AudioExportFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; the ExportAudioViewModel entry in its factory is built on the root audio export
     * repository and Work box, not on this activity's WorkEditor.
     */
    private final class AudioExportFragmentSubcomponentImpl
        implements AudioExportFragmentModule.AudioExportFragmentSubcomponent {
      private AudioExportFragmentSubcomponentImpl(AudioExportFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(AudioExportFragment arg0) {
        injectAudioExportFragment(arg0);
      }

      private AudioExportFragment injectAudioExportFragment(AudioExportFragment instance) {
        WorkBaseFragmentMembersInjector.injectViewModelFactory(instance,
            workViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the compress fragment; build() throws IllegalStateException without a seed.
     */
    private final class CompressFragmentSubcomponentBuilder
        extends CompressFragmentModule.CompressFragmentSubcomponent.CompressFragmentSubcomponentBuilder {
      private CompressFragment seedInstance;

      @Override
      public CompressFragmentModule.CompressFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(CompressFragment.class.getCanonicalName() + " must be set");
        }
        return new CompressFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CompressFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; CompressViewModel reads the material repository and observers only.
     */
    private final class CompressFragmentSubcomponentImpl
        implements CompressFragmentModule.CompressFragmentSubcomponent {
      private CompressFragmentSubcomponentImpl(CompressFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(CompressFragment arg0) {
        injectCompressFragment(arg0);
      }

      private CompressFragment injectCompressFragment(CompressFragment instance) {
        WorkBaseFragmentMembersInjector.injectViewModelFactory(instance,
            workViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the reverse fragment; build() throws IllegalStateException without a seed.
     */
    private final class ReverseFragmentSubcomponentBuilder
        extends ReverseFragmentModule.ReverseFragmentSubcomponent.ReverseFragmentSubcomponentBuilder {
      private ReverseFragment seedInstance;

      @Override
      public ReverseFragmentModule.ReverseFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ReverseFragment.class.getCanonicalName() + " must be set");
        }
        return new ReverseFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ReverseFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; ReverseViewModel has the widest input list here: work, material repositories,
     * editor, observers, executors and MaterialTable box.
     */
    private final class ReverseFragmentSubcomponentImpl
        implements ReverseFragmentModule.ReverseFragmentSubcomponent {
      private ReverseFragmentSubcomponentImpl(ReverseFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ReverseFragment arg0) {
        injectReverseFragment(arg0);
      }

      private ReverseFragment injectReverseFragment(ReverseFragment instance) {
        WorkBaseFragmentMembersInjector.injectViewModelFactory(instance,
            workViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the sound effect fragment; build() throws IllegalStateException without a seed.
     */
    private final class SoundEffectFragmentSubcomponentBuilder
        extends SoundEffectFragmentModule.SoundEffectFragmentSubcomponent.SoundEffectFragmentSubcomponentBuilder {
      private SoundEffectFragment seedInstance;

      @Override
      public SoundEffectFragmentModule.SoundEffectFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SoundEffectFragment.class.getCanonicalName() + " must be set");
        }
        return new SoundEffectFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SoundEffectFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Besides the WorkFactory, sets an audio item decoration bound to the activity's audio
     * repository.
     */
    private final class SoundEffectFragmentSubcomponentImpl
        implements SoundEffectFragmentModule.SoundEffectFragmentSubcomponent {
      private SoundEffectFragmentSubcomponentImpl(SoundEffectFragmentSubcomponentBuilder builder) {}

      /**
       * New decoration per call, on the cached audio repository that SoundEffectViewModel and the
       * work repository also use.
       */
      private AudioItemDecoration getAudioItemDecoration() {
        return new AudioItemDecoration(
            DaggerAppComponent.this.application,
            audioRepositoryProvider.get(),
            workObserversProvider.get());
      }

      @Override
      public void inject(SoundEffectFragment arg0) {
        injectSoundEffectFragment(arg0);
      }

      private SoundEffectFragment injectSoundEffectFragment(SoundEffectFragment instance) {
        WorkBaseFragmentMembersInjector.injectViewModelFactory(instance,
            workViewModelFactoryProvider.get());
        // Called once per injection, after the view model factory is set.
        SoundEffectFragmentMembersInjector.injectAudioItemDecoration(instance, getAudioItemDecoration());
        return instance;
      }
    }
  }

  /**
   * Seed gate for AddMaterialActivity; build() throws IllegalStateException without a seed.
   */
  private final class AddMaterialActivitySubcomponentBuilder
      extends AddMaterialActivityModule.AddMaterialActivitySubcomponent.AddMaterialActivitySubcomponentBuilder {
    private AddMaterialActivity seedInstance;

    @Override
    public AddMaterialActivityModule.AddMaterialActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AddMaterialActivity.class.getCanonicalName() + " must be set");
      }
      return new AddMaterialActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddMaterialActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds only two fragment builder providers and no scoped state, so all view models reached here
   * come from the root providers.
   */
  private final class AddMaterialActivitySubcomponentImpl
      implements AddMaterialActivityModule.AddMaterialActivitySubcomponent {
    private Provider<VideoListFragmentModule.VideoListFragmentSubcomponent.VideoListFragmentSubcomponentBuilder>
        videoListFragmentSubcomponentBuilderProvider;

    private Provider<PhotoListFragmentModule.PhotoListFragmentSubcomponent.PhotoListFragmentSubcomponentBuilder>
        photoListFragmentSubcomponentBuilderProvider;

    private AddMaterialActivitySubcomponentImpl(AddMaterialActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Registers the video and photo list fragments. The same fragment classes are also mapped by
     * MainMyVideo and EditAddMaterial; which builder handles an instance depends on whose
     * dispatching injector receives it.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                  builder()
                  .put(
                      VideoListFragment.class,
                      (Provider)
                          videoListFragmentSubcomponentBuilderProvider)
                  .put(
                      PhotoListFragment.class,
                      (Provider)
                          photoListFragmentSubcomponentBuilderProvider)
                  .build(),
          ImmutableMap.of());
    }

    /**
     * Only the two fragment builder providers need assigning; nothing here depends on the seed.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AddMaterialActivitySubcomponentBuilder builder) {
      this.videoListFragmentSubcomponentBuilderProvider =
          new Provider<VideoListFragmentModule.VideoListFragmentSubcomponent.VideoListFragmentSubcomponentBuilder>() {
            @Override
            public VideoListFragmentModule.VideoListFragmentSubcomponent.VideoListFragmentSubcomponentBuilder get() {
              return new VideoListFragmentSubcomponentBuilder();
            }
          };
      this.photoListFragmentSubcomponentBuilderProvider =
          new Provider<PhotoListFragmentModule.PhotoListFragmentSubcomponent.PhotoListFragmentSubcomponentBuilder>() {
            @Override
            public PhotoListFragmentModule.PhotoListFragmentSubcomponent.PhotoListFragmentSubcomponentBuilder get() {
              return new PhotoListFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(AddMaterialActivity arg0) {
      injectAddMaterialActivity(arg0);
    }

    /**
     * The fragment injector is built per injection; the view model factory is the single cached
     * object shared with the other non-editing screens.
     */
    private AddMaterialActivity injectAddMaterialActivity(AddMaterialActivity instance) {
        HasFragmentActivityMembersInjector.injectDispatchingAndroidInjector(instance, fragmentInjector());
      ModelFragmentActivityMembersInjector.injectViewModelFactory(instance,
          singletonViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Builder for VideoListFragment when hosted by AddMaterialActivity; build() throws
     * IllegalStateException without a seed.
     */
    private final class VideoListFragmentSubcomponentBuilder
        extends VideoListFragmentModule.VideoListFragmentSubcomponent.VideoListFragmentSubcomponentBuilder {
      private VideoListFragment seedInstance;

      @Override
      public VideoListFragmentModule.VideoListFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(VideoListFragment.class.getCanonicalName() + " must be set");
        }
        return new VideoListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(VideoListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; receives the root singleton factory, whose MaterialListViewModel and
     * PhotoListViewModel read the root MaterialTable box.
     */
    private final class VideoListFragmentSubcomponentImpl
        implements VideoListFragmentModule.VideoListFragmentSubcomponent {
      private VideoListFragmentSubcomponentImpl(VideoListFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(VideoListFragment arg0) {
        injectVideoListFragment(arg0);
      }

      private VideoListFragment injectVideoListFragment(VideoListFragment instance) {
        BaseFragmentMembersInjector.injectViewModelFactory(instance,
            singletonViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for PhotoListFragment under AddMaterialActivity; build() throws
     * IllegalStateException without a seed.
     */
    private final class PhotoListFragmentSubcomponentBuilder
        extends PhotoListFragmentModule.PhotoListFragmentSubcomponent.PhotoListFragmentSubcomponentBuilder {
      private PhotoListFragment seedInstance;

      @Override
      public PhotoListFragmentModule.PhotoListFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PhotoListFragment.class.getCanonicalName() + " must be set");
        }
        return new PhotoListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PhotoListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; injected with the same SingletonViewModelFactory object as its sibling list
     * fragment.
     */
    private final class PhotoListFragmentSubcomponentImpl
        implements PhotoListFragmentModule.PhotoListFragmentSubcomponent {
      private PhotoListFragmentSubcomponentImpl(PhotoListFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PhotoListFragment arg0) {
        injectPhotoListFragment(arg0);
      }

      private PhotoListFragment injectPhotoListFragment(PhotoListFragment instance) {
        BaseFragmentMembersInjector.injectViewModelFactory(instance,
            singletonViewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * Seed gate for AddMusicActivity; build() throws IllegalStateException without a seed.
   */
  private final class AddMusicActivitySubcomponentBuilder
      extends AddMusicActivityModule.AddMusicActivitySubcomponent.AddMusicActivitySubcomponentBuilder {
    private AddMusicActivity seedInstance;

    @Override
    public AddMusicActivityModule.AddMusicActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AddMusicActivity.class.getCanonicalName() + " must be set");
      }
      return new AddMusicActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddMusicActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds only the two music fragment builder providers.
   */
  private final class AddMusicActivitySubcomponentImpl
      implements AddMusicActivityModule.AddMusicActivitySubcomponent {
    private Provider<MusicGoplayFragmentModule.MusicGoplayFragmentSubcomponent.MusicGoplayFragmentSubcomponentBuilder>
        musicGoplayFragmentSubcomponentBuilderProvider;

    private Provider<MusicLocalFragmentModule.MusicLocalFragmentSubcomponent.MusicLocalFragmentSubcomponentBuilder>
        musicLocalFragmentSubcomponentBuilderProvider;

    private AddMusicActivitySubcomponentImpl(AddMusicActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Registers the two music fragments; a new dispatching injector per call.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                  builder()
                  .put(
                      MusicGoplayFragment.class,
                      (Provider)
                          musicGoplayFragmentSubcomponentBuilderProvider)
                  .put(
                      MusicLocalFragment.class,
                      (Provider)
                          musicLocalFragmentSubcomponentBuilderProvider)
                  .build(),
          ImmutableMap.of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddMusicActivitySubcomponentBuilder builder) {
      this.musicGoplayFragmentSubcomponentBuilderProvider =
          new Provider<MusicGoplayFragmentModule.MusicGoplayFragmentSubcomponent.MusicGoplayFragmentSubcomponentBuilder>() {
            @Override
            public MusicGoplayFragmentModule.MusicGoplayFragmentSubcomponent.MusicGoplayFragmentSubcomponentBuilder get() {
              return new MusicGoplayFragmentSubcomponentBuilder();
            }
          };
      this.musicLocalFragmentSubcomponentBuilderProvider =
          new Provider<MusicLocalFragmentModule.MusicLocalFragmentSubcomponent.MusicLocalFragmentSubcomponentBuilder>() {
            @Override
            public MusicLocalFragmentModule.MusicLocalFragmentSubcomponent.MusicLocalFragmentSubcomponentBuilder get() {
              return new MusicLocalFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(AddMusicActivity arg0) {
      injectAddMusicActivity(arg0);
    }

    /**
     * Sets only the fragment injector; the activity itself receives no view model factory from
     * this graph.
     */
    private AddMusicActivity injectAddMusicActivity(AddMusicActivity instance) {
        HasFragmentActivityMembersInjector.injectDispatchingAndroidInjector(instance, fragmentInjector());
      return instance;
    }

    /**
     * Builder for MusicGoplayFragment; build() throws IllegalStateException without a seed.
     */
    private final class MusicGoplayFragmentSubcomponentBuilder
        extends MusicGoplayFragmentModule.MusicGoplayFragmentSubcomponent.MusicGoplayFragmentSubcomponentBuilder {
      private MusicGoplayFragment seedInstance;

      @Override
      public MusicGoplayFragmentModule.MusicGoplayFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MusicGoplayFragment.class.getCanonicalName() + " must be set");
        }
        return new MusicGoplayFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MusicGoplayFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; its SearchMusicViewModel entry in the singleton factory uses the root HTTP
     * repository and MaterialBean box.
     */
    private final class MusicGoplayFragmentSubcomponentImpl
        implements MusicGoplayFragmentModule.MusicGoplayFragmentSubcomponent {
      private MusicGoplayFragmentSubcomponentImpl(MusicGoplayFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(MusicGoplayFragment arg0) {
        injectMusicGoplayFragment(arg0);
      }

      private MusicGoplayFragment injectMusicGoplayFragment(MusicGoplayFragment instance) {
        BaseFragmentMembersInjector.injectViewModelFactory(instance,
            singletonViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for MusicLocalFragment; build() throws IllegalStateException without a seed.
     */
    private final class MusicLocalFragmentSubcomponentBuilder
        extends MusicLocalFragmentModule.MusicLocalFragmentSubcomponent.MusicLocalFragmentSubcomponentBuilder {
      private MusicLocalFragment seedInstance;

      @Override
      public MusicLocalFragmentModule.MusicLocalFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MusicLocalFragment.class.getCanonicalName() + " must be set");
        }
        return new MusicLocalFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MusicLocalFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; injected with the same root singleton factory as the other music fragment.
     */
    private final class MusicLocalFragmentSubcomponentImpl
        implements MusicLocalFragmentModule.MusicLocalFragmentSubcomponent {
      private MusicLocalFragmentSubcomponentImpl(MusicLocalFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(MusicLocalFragment arg0) {
        injectMusicLocalFragment(arg0);
      }

      private MusicLocalFragment injectMusicLocalFragment(MusicLocalFragment instance) {
        BaseFragmentMembersInjector.injectViewModelFactory(instance,
            singletonViewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * Seed gate for ExportActivity; build() throws IllegalStateException without a seed.
   */
  private final class ExportActivitySubcomponentBuilder
      extends ExportActivityModule.ExportActivitySubcomponent.ExportActivitySubcomponentBuilder {
    private ExportActivity seedInstance;

    @Override
    public ExportActivityModule.ExportActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ExportActivity.class.getCanonicalName() + " must be set");
      }
      return new ExportActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExportActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builds its own editing graph: new observers, WorkEditor and repositories per ExportActivity.
   * It shares only the root boxes, executors and application with any FunctionActivity graph.
   */
  private final class ExportActivitySubcomponentImpl
      implements ExportActivityModule.ExportActivitySubcomponent {
    /**
     * Cached per ExportActivity; a separate object from any FunctionActivity's observers.
     */
    private Provider<WorkObservers> workObserversProvider;

    /**
     * Cached per ExportActivity and built on the same root Work box as FunctionActivity's editor,
     * but a distinct object.
     */
    private Provider<WorkEditor> workEditorProvider;

    private Provider<MaterialRepository> materialRepositoryProvider;

    private AppUtilsFactory appUtilsFactory;

    private Provider<PipRepository> pipRepositoryProvider;

    private Provider<AudioRepository> audioRepositoryProvider;

    /**
     * Cached; combines application, executors, editor, observers and the material, PiP and audio
     * repositories.
     */
    private Provider<ExportRepository> exportRepositoryProvider;

    /**
     * Cached; built only on the application and the root Work box, not on this activity's editor.
     */
    private Provider<VideoCompressor> videoCompressorProvider;

    /**
     * Unscoped; ExportViewModel takes the export repository, editor, executors and video
     * compressor.
     */
    private ExportViewModelFactory exportViewModelFactory;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMapProvider;

    /**
     * Built last in initialize(), once the map provider it wraps exists.
     */
    private Provider<WorkFactory> workViewModelFactoryProvider;

    private ExportActivitySubcomponentImpl(ExportActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Order follows dependencies: observers, editor, material repository, AppUtils, PiP and audio
     * repositories, then export repository, compressor, view model factory and map.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ExportActivitySubcomponentBuilder builder) {
      this.workObserversProvider =
          DoubleCheck.provider(WorkObserversFactory.create());
      // Same four inputs as FunctionActivity's editor, so both work against one Work box with
      // separate editor objects.
      this.workEditorProvider =
          DoubleCheck.provider(
              BaseRepositoryFactory
                  .create(
                      DaggerAppComponent.this.materialEditBoxProvider,
                      workObserversProvider,
                      DaggerAppComponent.this.applicationProvider,
                      DaggerAppComponent.this.appExecutorsProvider));
      this.materialRepositoryProvider =
          DoubleCheck.provider(
              MaterialRepositoryFactory
                  .create(
                      workEditorProvider,
                      DaggerAppComponent.this.applicationProvider));
      this.appUtilsFactory = AppUtilsFactory.create(DaggerAppComponent.this.applicationProvider);
      this.pipRepositoryProvider =
          DoubleCheck.provider(
              PipRepositoryFactory
                  .create(
                      workEditorProvider,
                      workObserversProvider,
                      appUtilsFactory));
      this.audioRepositoryProvider =
          DoubleCheck.provider(
              AudioRepositoryFactory
                  .create(workEditorProvider, workObserversProvider));
      // Takes seven inputs; each must be assigned above, or this factory would capture null.
      this.exportRepositoryProvider =
          DoubleCheck.provider(
              ExportRepositoryFactory
                  .create(
                      DaggerAppComponent.this.applicationProvider,
                      DaggerAppComponent.this.appExecutorsProvider,
                      workEditorProvider,
                      workObserversProvider,
                      materialRepositoryProvider,
                      pipRepositoryProvider,
                      audioRepositoryProvider));
      // Independent of the per-activity providers, so it could move anywhere after the root fields
      // are set.
      this.videoCompressorProvider =
          DoubleCheck.provider(
              CompressExportRepositoryFactory
                  .create(
                      DaggerAppComponent.this.applicationProvider,
                      DaggerAppComponent.this.materialEditBoxProvider));
      // Needs the export repository and compressor assigned just above.
      this.exportViewModelFactory =
          ExportViewModelFactory.create(
              DaggerAppComponent.this.applicationProvider,
              exportRepositoryProvider,
              workEditorProvider,
              DaggerAppComponent.this.appExecutorsProvider,
              videoCompressorProvider);
      // Reuses the root's nine factory objects directly rather than rebuilding them, then adds
      // ExportViewModel: capacity 10.
      this.viewModelProviderMapProvider =
          MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(10)
              .put(
                  ViewPagerModel.class,
                  (Provider) DaggerAppComponent.this.viewPagerModelFactory)
              .put(
                  PhotoListViewModel.class,
                  (Provider) DaggerAppComponent.this.photoListViewModelFactory)
              .put(
                  MaterialListViewModel.class,
                  (Provider) DaggerAppComponent.this.materialListViewModelFactory)
              .put(
                  SearchMusicViewModel.class,
                  (Provider) DaggerAppComponent.this.searchMusicViewModelFactory)
              .put(
                  ExportAudioViewModel.class,
                  (Provider) DaggerAppComponent.this.exportAudioViewModelFactory)
              .put(
                  SoundViewModel.class,
                  (Provider) DaggerAppComponent.this.soundViewModelFactory)
              .put(
                  SoundEffectItemViewModel.class,
                  (Provider) DaggerAppComponent.this.soundEffectItemViewModelFactory)
              .put(
                  MaterialModle.class,
                  (Provider) DaggerAppComponent.this.materialModleFactory)
              .put(
                  AddMaterialViewModel.class,
                  (Provider) DaggerAppComponent.this.addMaterialViewModelFactory)
              .put(
                  ExportViewModel.class,
                  (Provider) exportViewModelFactory)
              .build();
      // One WorkFactory per ExportActivity instance. It is unrelated to any
      // FunctionActivity's factory.
      this.workViewModelFactoryProvider =
          DoubleCheck.provider(
              WorkViewModelFactoryProvider.create(viewModelProviderMapProvider));
    }

    @Override
    public void inject(ExportActivity arg0) {
      injectExportActivity(arg0);
    }

    /**
     * Sets only the WorkFactory; ExportActivity gets no fragment injector from this graph.
     */
    private ExportActivity injectExportActivity(ExportActivity instance) {
        WorkBaseActivityMembersInjector.injectViewModelFactory(instance,
          workViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Seed gate for FunctionShareActivity; build() throws IllegalStateException without a seed.
   */
  private final class FunctionShareActivitySubcomponentBuilder
      extends FunctionShareActivityModule.FunctionShareActivitySubcomponent.FunctionShareActivitySubcomponentBuilder {
    private FunctionShareActivity seedInstance;

    @Override
    public FunctionShareActivityModule.FunctionShareActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FunctionShareActivity.class.getCanonicalName() + " must be set");
      }
      return new FunctionShareActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FunctionShareActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * No editing state: a map of the nine root factories plus FunctionShareViewModel, behind its own
   * cached WorkFactory.
   */
  private final class FunctionShareActivitySubcomponentImpl
      implements FunctionShareActivityModule.FunctionShareActivitySubcomponent {
    /**
     * Depends only on the application.
     */
    private FunctionShareViewModelFactory functionShareViewModelFactory;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMapProvider;

    private Provider<WorkFactory> workViewModelFactoryProvider;

    private FunctionShareActivitySubcomponentImpl(FunctionShareActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FunctionShareActivitySubcomponentBuilder builder) {
      // Assigned before the map so the put() below does not capture null.
      this.functionShareViewModelFactory =
          FunctionShareViewModelFactory
              .create(
                      DaggerAppComponent.this.applicationProvider);
      // Capacity 10 = nine root factories plus FunctionShareViewModel.
      this.viewModelProviderMapProvider =
          MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(10)
              .put(
                  ViewPagerModel.class,
                  (Provider) DaggerAppComponent.this.viewPagerModelFactory)
              .put(
                  PhotoListViewModel.class,
                  (Provider) DaggerAppComponent.this.photoListViewModelFactory)
              .put(
                  MaterialListViewModel.class,
                  (Provider) DaggerAppComponent.this.materialListViewModelFactory)
              .put(
                  SearchMusicViewModel.class,
                  (Provider) DaggerAppComponent.this.searchMusicViewModelFactory)
              .put(
                  ExportAudioViewModel.class,
                  (Provider) DaggerAppComponent.this.exportAudioViewModelFactory)
              .put(
                  SoundViewModel.class,
                  (Provider) DaggerAppComponent.this.soundViewModelFactory)
              .put(
                  SoundEffectItemViewModel.class,
                  (Provider) DaggerAppComponent.this.soundEffectItemViewModelFactory)
              .put(
                  MaterialModle.class,
                  (Provider) DaggerAppComponent.this.materialModleFactory)
              .put(
                  AddMaterialViewModel.class,
                  (Provider) DaggerAppComponent.this.addMaterialViewModelFactory)
              .put(FunctionShareViewModel.class,
                  (Provider) functionShareViewModelFactory)
              .build();
      // Cached per FunctionShareActivity; separate from the Export and Function activities'
      // factories.
      this.workViewModelFactoryProvider =
          DoubleCheck.provider(
              WorkViewModelFactoryProvider.create(viewModelProviderMapProvider));
    }

    @Override
    public void inject(FunctionShareActivity arg0) {
      injectFunctionShareActivity(arg0);
    }

    /**
     * Sets only the WorkFactory.
     */
    private FunctionShareActivity injectFunctionShareActivity(FunctionShareActivity instance) {
        WorkBaseActivityMembersInjector.injectViewModelFactory(instance,
          workViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Seed gate for ExportAudioActivity; build() throws IllegalStateException without a seed.
   */
  private final class ExportAudioActivitySubcomponentBuilder
      extends ExportAudioActivityModule.ExportAudioActivitySubcomponent.ExportAudioActivitySubcomponentBuilder {
    private ExportAudioActivity seedInstance;

    @Override
    public ExportAudioActivityModule.ExportAudioActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ExportAudioActivity.class.getCanonicalName() + " must be set");
      }
      return new ExportAudioActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExportAudioActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; everything it sets comes from the root component.
   */
  private final class ExportAudioActivitySubcomponentImpl
      implements ExportAudioActivityModule.ExportAudioActivitySubcomponent {
    private ExportAudioActivitySubcomponentImpl(ExportAudioActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ExportAudioActivity arg0) {
      injectExportAudioActivity(arg0);
    }

    /**
     * Sets the root SingletonViewModelFactory, whose ExportAudioViewModel entry uses the root
     * audio export repository.
     */
    private ExportAudioActivity injectExportAudioActivity(ExportAudioActivity instance) {
      NormalActivityMembersInjector.injectViewModelFactory(instance,
          singletonViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Seed gate for SoundEffectActivity; build() throws IllegalStateException without a seed.
   */
  private final class SoundEffectActivitySubcomponentBuilder
      extends SoundEffectActivityModule.SoundEffectActivitySubcomponent.SoundEffectActivitySubcomponentBuilder {
    private SoundEffectActivity seedInstance;

    @Override
    public SoundEffectActivityModule.SoundEffectActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SoundEffectActivity.class.getCanonicalName() + " must be set");
      }
      return new SoundEffectActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SoundEffectActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds one fragment builder provider for the sound effect item pages.
   */
  private final class SoundEffectActivitySubcomponentImpl
      implements SoundEffectActivityModule.SoundEffectActivitySubcomponent {
    private Provider<SoundEffectItemFragmentModule.SoundEffectItemFragmentSubcomponent.SoundEffectItemFragmentSubcomponentBuilder>
        soundEffectItemFragmentSubcomponentBuilderProvider;

    private SoundEffectActivitySubcomponentImpl(SoundEffectActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Registers SoundEffectItemFragment only.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                  builder()
                  .put(
                      SoundEffectItemFragment.class,
                      (Provider)
                          soundEffectItemFragmentSubcomponentBuilderProvider)
                  .build(),
          ImmutableMap.of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SoundEffectActivitySubcomponentBuilder builder) {
      this.soundEffectItemFragmentSubcomponentBuilderProvider =
          new Provider<SoundEffectItemFragmentModule.SoundEffectItemFragmentSubcomponent.SoundEffectItemFragmentSubcomponentBuilder>() {
            @Override
            public SoundEffectItemFragmentModule.SoundEffectItemFragmentSubcomponent.SoundEffectItemFragmentSubcomponentBuilder get() {
              return new SoundEffectItemFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(SoundEffectActivity arg0) {
      injectSoundEffectActivity(arg0);
    }

    /**
     * Sets a new fragment injector and the shared root singleton factory.
     */
    private SoundEffectActivity injectSoundEffectActivity(SoundEffectActivity instance) {
        HasFragmentActivityMembersInjector.injectDispatchingAndroidInjector(instance, fragmentInjector());
        ModelFragmentActivityMembersInjector.injectViewModelFactory(instance,
          singletonViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Builder for SoundEffectItemFragment; build() throws IllegalStateException without a seed.
     */
    private final class SoundEffectItemFragmentSubcomponentBuilder
        extends SoundEffectItemFragmentModule.SoundEffectItemFragmentSubcomponent.SoundEffectItemFragmentSubcomponentBuilder {
      private SoundEffectItemFragment seedInstance;

      @Override
      public SoundEffectItemFragmentModule.SoundEffectItemFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SoundEffectItemFragment.class.getCanonicalName() + " must be set");
        }
        return new SoundEffectItemFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SoundEffectItemFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; receives the same root factory as its host activity.
     */
    private final class SoundEffectItemFragmentSubcomponentImpl
        implements SoundEffectItemFragmentModule.SoundEffectItemFragmentSubcomponent {
      private SoundEffectItemFragmentSubcomponentImpl(
          SoundEffectItemFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SoundEffectItemFragment arg0) {
        injectSoundEffectItemFragment(arg0);
      }

      /**
       * The SoundEffectItemViewModel entry in that factory uses the HTTP repository and
       * MaterialBean box.
       */
      private SoundEffectItemFragment injectSoundEffectItemFragment(SoundEffectItemFragment instance) {
        BaseFragmentMembersInjector.injectViewModelFactory(instance,
            singletonViewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * Bound under MainMyVideoActivity in activityInjector(); build() throws IllegalStateException
   * without a seed.
   */
  private final class MainMyVideoV3ActivitySubcomponentBuilder
      extends MainMyVideoV3ActivityModule.MainMyVideoV3ActivitySubcomponent.MainMyVideoV3ActivitySubcomponentBuilder {
    /**
     * Typed as MainMyVideoActivity, the class this builder is keyed by in the activity map.
     */
    private MainMyVideoActivity seedInstance;

    @Override
    public MainMyVideoV3ActivityModule.MainMyVideoV3ActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainMyVideoActivity.class.getCanonicalName() + " must be set");
      }
      return new MainMyVideoV3ActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainMyVideoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds builder providers for the material, video list and photo list fragments.
   */
  private final class MainMyVideoV3ActivitySubcomponentImpl
      implements MainMyVideoV3ActivityModule.MainMyVideoV3ActivitySubcomponent {
    private Provider<MainMyMaterialFragmentModule.MainMyMaterialFragmentSubcomponent.MainMyMaterialFragmentSubcomponentBuilder>
        mainMyMaterialFragmentSubcomponentBuilderProvider;

    private Provider<MainVideoListFragmentModule.MainVideoListFragmentSubcomponent.MainVideoListFragmentSubcomponentBuilder>
        mainVideoListFragmentSubcomponentBuilderProvider;

    private Provider<MainPhotoListFragmentModule.MainPhotoListFragmentSubcomponent.MainPhotoListFragmentSubcomponentBuilder>
        mainPhotoListFragmentSubcomponentBuilderProvider;

    private MainMyVideoV3ActivitySubcomponentImpl(
        MainMyVideoV3ActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Maps MyMaterialV3Fragment, VideoListFragment and PhotoListFragment to this activity's own
     * builders.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                  builder()
                  .put(
                      MyMaterialV3Fragment.class,
                      (Provider)
                          mainMyMaterialFragmentSubcomponentBuilderProvider)
                  .put(
                      VideoListFragment.class,
                      (Provider)
                          mainVideoListFragmentSubcomponentBuilderProvider)
                  .put(
                      PhotoListFragment.class,
                      (Provider)
                          mainPhotoListFragmentSubcomponentBuilderProvider)
                  .build(),
          ImmutableMap.of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainMyVideoV3ActivitySubcomponentBuilder builder) {
      this.mainMyMaterialFragmentSubcomponentBuilderProvider =
          new Provider<MainMyMaterialFragmentModule.MainMyMaterialFragmentSubcomponent.MainMyMaterialFragmentSubcomponentBuilder>() {
            @Override
            public MainMyMaterialFragmentModule.MainMyMaterialFragmentSubcomponent.MainMyMaterialFragmentSubcomponentBuilder get() {
              return new MainMyMaterialFragmentSubcomponentBuilder();
            }
          };
      this.mainVideoListFragmentSubcomponentBuilderProvider =
          new Provider<MainVideoListFragmentModule.MainVideoListFragmentSubcomponent.MainVideoListFragmentSubcomponentBuilder>() {
            @Override
            public MainVideoListFragmentModule.MainVideoListFragmentSubcomponent.MainVideoListFragmentSubcomponentBuilder get() {
              return new MainVideoListFragmentSubcomponentBuilder();
            }
          };
      this.mainPhotoListFragmentSubcomponentBuilderProvider =
          new Provider<MainPhotoListFragmentModule.MainPhotoListFragmentSubcomponent.MainPhotoListFragmentSubcomponentBuilder>() {
            @Override
            public MainPhotoListFragmentModule.MainPhotoListFragmentSubcomponent.MainPhotoListFragmentSubcomponentBuilder get() {
              return new MainPhotoListFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(MainMyVideoActivity arg0) {
      injectMainMyVideoV3Activity(arg0);
    }

    /**
     * The hub takes its members from its own screen component (InjectingActivity) and hosts
     * none of the pages of fragmentInjector(): nothing of this graph is set on it.
     */
    private MainMyVideoActivity injectMainMyVideoV3Activity(MainMyVideoActivity instance) {
      return instance;
    }

    /**
     * Builder for MyMaterialV3Fragment under MainMyVideo; build() throws IllegalStateException
     * without a seed.
     */
    private final class MainMyMaterialFragmentSubcomponentBuilder
        extends MainMyMaterialFragmentModule.MainMyMaterialFragmentSubcomponent.MainMyMaterialFragmentSubcomponentBuilder {
      private MyMaterialV3Fragment seedInstance;

      @Override
      public MainMyMaterialFragmentModule.MainMyMaterialFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MyMaterialV3Fragment.class.getCanonicalName() + " must be set");
        }
        return new MainMyMaterialFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MyMaterialV3Fragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; receives the root singleton factory.
     */
    private final class MainMyMaterialFragmentSubcomponentImpl
        implements MainMyMaterialFragmentModule.MainMyMaterialFragmentSubcomponent {
      private MainMyMaterialFragmentSubcomponentImpl(
          MainMyMaterialFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(MyMaterialV3Fragment arg0) {
        injectMyMaterialV3Fragment(arg0);
      }

      /**
       * Its MaterialModle and MaterialListViewModel entries read the root MaterialTable box.
       */
      private MyMaterialV3Fragment injectMyMaterialV3Fragment(MyMaterialV3Fragment instance) {
        BaseFragmentMembersInjector.injectViewModelFactory(instance,
            singletonViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for VideoListFragment under MainMyVideo; build() throws IllegalStateException
     * without a seed.
     */
    private final class MainVideoListFragmentSubcomponentBuilder
        extends MainVideoListFragmentModule.MainVideoListFragmentSubcomponent.MainVideoListFragmentSubcomponentBuilder {
      private VideoListFragment seedInstance;

      @Override
      public MainVideoListFragmentModule.MainVideoListFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(VideoListFragment.class.getCanonicalName() + " must be set");
        }
        return new MainVideoListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(VideoListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; same singleton factory as the AddMaterial and EditAddMaterial variants.
     */
    private final class MainVideoListFragmentSubcomponentImpl
        implements MainVideoListFragmentModule.MainVideoListFragmentSubcomponent {
      private MainVideoListFragmentSubcomponentImpl(
          MainVideoListFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(VideoListFragment arg0) {
        injectVideoListFragment(arg0);
      }

      /**
       * The three VideoListFragment paths in this component all set the same cached
       * SingletonViewModelFactory.
       */
      private VideoListFragment injectVideoListFragment(VideoListFragment instance) {
        BaseFragmentMembersInjector.injectViewModelFactory(instance,
            singletonViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for PhotoListFragment under MainMyVideo; build() throws IllegalStateException
     * without a seed.
     */
    private final class MainPhotoListFragmentSubcomponentBuilder
        extends MainPhotoListFragmentModule.MainPhotoListFragmentSubcomponent.MainPhotoListFragmentSubcomponentBuilder {
      private PhotoListFragment seedInstance;

      @Override
      public MainPhotoListFragmentModule.MainPhotoListFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PhotoListFragment.class.getCanonicalName() + " must be set");
        }
        return new MainPhotoListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PhotoListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; receives the root singleton factory.
     */
    private final class MainPhotoListFragmentSubcomponentImpl
        implements MainPhotoListFragmentModule.MainPhotoListFragmentSubcomponent {
      private MainPhotoListFragmentSubcomponentImpl(
          MainPhotoListFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PhotoListFragment arg0) {
        injectPhotoListFragment(arg0);
      }

      /**
       * Same factory object as every other list fragment injection.
       */
      private PhotoListFragment injectPhotoListFragment(PhotoListFragment instance) {
        BaseFragmentMembersInjector.injectViewModelFactory(instance,
            singletonViewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * Seed gate for EditAddMaterialActivity; build() throws IllegalStateException without a seed.
   */
  private final class EditAddMaterialActivitySubcomponentBuilder
      extends EditAddMaterialActivityModule.EditAddMaterialActivitySubcomponent.EditAddMaterialActivitySubcomponentBuilder {
    private EditAddMaterialActivity seedInstance;

    @Override
    public EditAddMaterialActivityModule.EditAddMaterialActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EditAddMaterialActivity.class.getCanonicalName() + " must be set");
      }
      return new EditAddMaterialActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditAddMaterialActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same three fragment classes as MainMyVideoActivity. The wiring differs only in which builder
   * classes handle them.
   */
  private final class EditAddMaterialActivitySubcomponentImpl
      implements EditAddMaterialActivityModule.EditAddMaterialActivitySubcomponent {
    private Provider<EditMyMaterialFragmentModule.EditMyMaterialFragmentSubcomponent.EditMyMaterialFragmentSubcomponentBuilder>
        editMyMaterialFragmentSubcomponentBuilderProvider;

    private Provider<EditVideoListFragmentModule.EditVideoListFragmentSubcomponent.EditVideoListFragmentSubcomponentBuilder>
        editVideoListFragmentSubcomponentBuilderProvider;

    private Provider<EditPhotoListFragmentModule.EditPhotoListFragmentSubcomponent.EditPhotoListFragmentSubcomponentBuilder>
        editPhotoListFragmentSubcomponentBuilderProvider;

    private EditAddMaterialActivitySubcomponentImpl(
        EditAddMaterialActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A new dispatching injector per call, routing the three fragment classes to this activity's
     * Edit* builders.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                  builder()
                  .put(
                      MyMaterialV3Fragment.class,
                      (Provider)
                          editMyMaterialFragmentSubcomponentBuilderProvider)
                  .put(
                      VideoListFragment.class,
                      (Provider)
                          editVideoListFragmentSubcomponentBuilderProvider)
                  .put(
                      PhotoListFragment.class,
                      (Provider)
                          editPhotoListFragmentSubcomponentBuilderProvider)
                  .build(),
          ImmutableMap.of());
    }

    /**
     * Assigns the three fragment builder providers; nothing depends on the seed.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final EditAddMaterialActivitySubcomponentBuilder builder) {
      this.editMyMaterialFragmentSubcomponentBuilderProvider =
          new Provider<EditMyMaterialFragmentModule.EditMyMaterialFragmentSubcomponent.EditMyMaterialFragmentSubcomponentBuilder>() {
            @Override
            public EditMyMaterialFragmentModule.EditMyMaterialFragmentSubcomponent.EditMyMaterialFragmentSubcomponentBuilder get() {
              return new EditMyMaterialFragmentSubcomponentBuilder();
            }
          };
      this.editVideoListFragmentSubcomponentBuilderProvider =
          new Provider<EditVideoListFragmentModule.EditVideoListFragmentSubcomponent.EditVideoListFragmentSubcomponentBuilder>() {
            @Override
            public EditVideoListFragmentModule.EditVideoListFragmentSubcomponent.EditVideoListFragmentSubcomponentBuilder get() {
              return new EditVideoListFragmentSubcomponentBuilder();
            }
          };
      this.editPhotoListFragmentSubcomponentBuilderProvider =
          new Provider<EditPhotoListFragmentModule.EditPhotoListFragmentSubcomponent.EditPhotoListFragmentSubcomponentBuilder>() {
            @Override
            public EditPhotoListFragmentModule.EditPhotoListFragmentSubcomponent.EditPhotoListFragmentSubcomponentBuilder get() {
              return new EditPhotoListFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(EditAddMaterialActivity arg0) {
      injectEditAddMaterialActivity(arg0);
    }

    /**
     * Sets only the fragment injector; the activity itself receives no view model factory from
     * this graph.
     */
    private EditAddMaterialActivity injectEditAddMaterialActivity(EditAddMaterialActivity instance) {
        HasFragmentActivityMembersInjector.injectDispatchingAndroidInjector(instance, fragmentInjector());
      return instance;
    }

    /**
     * Builder for MyMaterialV3Fragment under EditAddMaterial; build() throws IllegalStateException
     * without a seed.
     */
    private final class EditMyMaterialFragmentSubcomponentBuilder
        extends EditMyMaterialFragmentModule.EditMyMaterialFragmentSubcomponent.EditMyMaterialFragmentSubcomponentBuilder {
      private MyMaterialV3Fragment seedInstance;

      @Override
      public EditMyMaterialFragmentModule.EditMyMaterialFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MyMaterialV3Fragment.class.getCanonicalName() + " must be set");
        }
        return new EditMyMaterialFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MyMaterialV3Fragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; receives the root singleton factory.
     */
    private final class EditMyMaterialFragmentSubcomponentImpl
        implements EditMyMaterialFragmentModule.EditMyMaterialFragmentSubcomponent {
      private EditMyMaterialFragmentSubcomponentImpl(
          EditMyMaterialFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(MyMaterialV3Fragment arg0) {
        injectMyMaterialV3Fragment(arg0);
      }

      private MyMaterialV3Fragment injectMyMaterialV3Fragment(MyMaterialV3Fragment instance) {
        BaseFragmentMembersInjector.injectViewModelFactory(instance,
            singletonViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for VideoListFragment under EditAddMaterial; build() throws IllegalStateException
     * without a seed.
     */
    private final class EditVideoListFragmentSubcomponentBuilder
        extends EditVideoListFragmentModule.EditVideoListFragmentSubcomponent.EditVideoListFragmentSubcomponentBuilder {
      private VideoListFragment seedInstance;

      @Override
      public EditVideoListFragmentModule.EditVideoListFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(VideoListFragment.class.getCanonicalName() + " must be set");
        }
        return new EditVideoListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(VideoListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; receives the root singleton factory.
     */
    private final class EditVideoListFragmentSubcomponentImpl
        implements EditVideoListFragmentModule.EditVideoListFragmentSubcomponent {
      private EditVideoListFragmentSubcomponentImpl(
          EditVideoListFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(VideoListFragment arg0) {
        injectVideoListFragment(arg0);
      }

      private VideoListFragment injectVideoListFragment(VideoListFragment instance) {
        BaseFragmentMembersInjector.injectViewModelFactory(instance,
            singletonViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for PhotoListFragment under EditAddMaterial; build() throws IllegalStateException
     * without a seed.
     */
    private final class EditPhotoListFragmentSubcomponentBuilder
        extends EditPhotoListFragmentModule.EditPhotoListFragmentSubcomponent.EditPhotoListFragmentSubcomponentBuilder {
      private PhotoListFragment seedInstance;

      @Override
      public EditPhotoListFragmentModule.EditPhotoListFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PhotoListFragment.class.getCanonicalName() + " must be set");
        }
        return new EditPhotoListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PhotoListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; receives the root singleton factory, like the sibling fragments.
     */
    private final class EditPhotoListFragmentSubcomponentImpl
        implements EditPhotoListFragmentModule.EditPhotoListFragmentSubcomponent {
      private EditPhotoListFragmentSubcomponentImpl(
          EditPhotoListFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PhotoListFragment arg0) {
        injectPhotoListFragment(arg0);
      }

      private PhotoListFragment injectPhotoListFragment(PhotoListFragment instance) {
        BaseFragmentMembersInjector.injectViewModelFactory(instance,
            singletonViewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * Seed gate for RecorderService; build() throws IllegalStateException without a seed.
   */
  private final class RecorderServiceSubcomponentBuilder
      extends RecorderServiceModule.RecorderServiceSubcomponent.RecorderServiceSubcomponentBuilder {
    private RecorderService seedInstance;

    @Override
    public RecorderServiceModule.RecorderServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RecorderService.class.getCanonicalName() + " must be set");
      }
      return new RecorderServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RecorderService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; takes its one dependency from the root component.
   */
  private final class RecorderServiceSubcomponentImpl
      implements RecorderServiceModule.RecorderServiceSubcomponent {
    private RecorderServiceSubcomponentImpl(RecorderServiceSubcomponentBuilder builder) {}

    @Override
    public void inject(RecorderService arg0) {
      injectRecorderService(arg0);
    }

    private RecorderService injectRecorderService(RecorderService instance) {
      // The cached MaterialTable box, the same instance the list and editing view models read.
      RecorderServiceMembersInjector.injectMaterialTableBox(instance, materialTableBoxProvider.get());
      return instance;
    }
  }

  /**
   * Collects the Application. networkModule has no setter in this class, so build() supplies a new
   * NetworkModule each time.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Passed into every root factory that creates boxes, the BoxStore or Retrofit clients.
     */
    private NetworkModule networkModule;

    private Application application;

    private Builder() {}

    @Override
    public Builder application(Application application) {
      // A null application throws NullPointerException here; skipping this call entirely is caught
      // in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // The module has a default instance; the application must be supplied.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Reached when application(...) was never called.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // The constructor runs initialize() at once; the DoubleCheck providers compute their values
      // only on their first get().
      return new DaggerAppComponent(this);
    }
  }
}
