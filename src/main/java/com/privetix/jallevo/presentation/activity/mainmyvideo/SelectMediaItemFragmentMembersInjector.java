/*
 * Sets the DialogHost on a SelectMediaItemFragment. injectMembers fetches it from
 * dialogContextProvider each time it runs and writes it through the static injectDialogContext,
 * which also serves callers setting the field directly.
 */
package com.privetix.jallevo.presentation.activity.mainmyvideo;

import com.privetix.framework.beans.dialog.DialogHost;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the material picker with the dialog host.
 */
public final class SelectMediaItemFragmentMembersInjector implements MembersInjector<SelectMediaItemFragment> {
  private final Provider<DialogHost> dialogContextProvider;

  public SelectMediaItemFragmentMembersInjector(
      Provider<DialogHost> dialogContextProvider) {
    this.dialogContextProvider = dialogContextProvider;
  }

  public static MembersInjector<SelectMediaItemFragment> create(
      Provider<DialogHost> dialogContextProvider) {
    return new SelectMediaItemFragmentMembersInjector(dialogContextProvider);
  }

  @Override
  public void injectMembers(SelectMediaItemFragment instance) {
    // The provider's value goes into the fragment's dialogContext field.
    injectDialogContext(instance, dialogContextProvider.get());
  }

  public static void injectDialogContext(SelectMediaItemFragment instance, DialogHost dialogContext) {
    instance.dialogContext = dialogContext;
  }
}
