/*
 * Dagger members injector for RecorderService: create wraps a provider, and injectMembers asks
 * that provider for a box on every call and stores it through injectMaterialTableBox into the
 * service's lateinit field.
 */
package com.privetix.jallevo.presentation.service;

import com.jallevo.mediaoperation.db.MaterialTable;

import dagger.MembersInjector;

import io.objectbox.Box;

import javax.inject.Provider;

/**
 * Sets RecorderService's material box.
 */
public final class RecorderServiceMembersInjector implements MembersInjector<RecorderService> {
  private final Provider<Box<MaterialTable>> materialTableBoxProvider;

  public RecorderServiceMembersInjector(Provider<Box<MaterialTable>> materialTableBoxProvider) {
    this.materialTableBoxProvider = materialTableBoxProvider;
  }

  public static MembersInjector<RecorderService> create(Provider<Box<MaterialTable>> materialTableBoxProvider) {
    return new RecorderServiceMembersInjector(materialTableBoxProvider);
  }

  @Override
  public void injectMembers(RecorderService instance) {
    injectMaterialTableBox(instance, materialTableBoxProvider.get());
  }

  /**
   * Writes the field directly; RecorderService.onCreate runs injection before super.onCreate, and
   * reading the lateinit property before this assignment throws
   * UninitializedPropertyAccessException.
   */
  public static void injectMaterialTableBox(RecorderService instance, Box<MaterialTable> materialTableBox) {
    instance.materialTableBox = materialTableBox;
  }
}
