/*
 * Fills the three field-injected dependencies of an ExportRepository after it has been
 * constructed. An injector instance holds providers, and injectMembers resolves each one and
 * assigns it. The static inject methods assign values that are already resolved;
 * ExportRepositoryFactory calls these directly. The assignments write the fields directly, so
 * those fields must be accessible from this package.
 */
package com.jallevo.mediaoperation.repository.work;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExportRepositoryMembersInjector implements MembersInjector<ExportRepository> {
  private final Provider<MaterialRepository> materialRepositoryProvider;

  private final Provider<PipRepository> pipRepositoryProvider;

  private final Provider<AudioRepository> audioRepositoryProvider;

  public ExportRepositoryMembersInjector(
      Provider<MaterialRepository> materialRepositoryProvider,
      Provider<PipRepository> pipRepositoryProvider,
      Provider<AudioRepository> audioRepositoryProvider) {
    this.materialRepositoryProvider = materialRepositoryProvider;
    this.pipRepositoryProvider = pipRepositoryProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
  }

  public static MembersInjector<ExportRepository> create(
      Provider<MaterialRepository> materialRepositoryProvider,
      Provider<PipRepository> pipRepositoryProvider,
      Provider<AudioRepository> audioRepositoryProvider) {
    return new ExportRepositoryMembersInjector(materialRepositoryProvider, pipRepositoryProvider, audioRepositoryProvider);
  }

  /**
   * Fields are written in the order material, pip, audio. Calling this again replaces all three
   * with fresh provider values.
   */
  @Override
  public void injectMembers(ExportRepository instance) {
    injectMaterialRepository(instance, materialRepositoryProvider.get());
    injectPipRepository(instance, pipRepositoryProvider.get());
    injectAudioRepository(instance, audioRepositoryProvider.get());
  }

  /**
   * Writes the field with no null check, so passing null leaves the field null.
   */
  public static void injectMaterialRepository(ExportRepository instance,
      MaterialRepository materialRepository) {
    instance.materialRepository = materialRepository;
  }

  public static void injectPipRepository(ExportRepository instance,
      PipRepository pipRepository) {
    instance.pipRepository = pipRepository;
  }

  public static void injectAudioRepository(ExportRepository instance,
      AudioRepository audioRepository) {
    instance.audioRepository = audioRepository;
  }
}
