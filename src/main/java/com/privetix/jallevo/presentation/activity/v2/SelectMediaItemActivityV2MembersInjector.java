package com.privetix.jallevo.presentation.activity.v2;

import com.privetix.framework.beans.dialog.DialogHost;

/**
 * Generated-form setter of SelectMediaItemActivityV2's own member (its dialog host), which the
 * screen component calls; the base's alert builder goes through ActivityMembers.
 */
public final class SelectMediaItemActivityV2MembersInjector {

  private SelectMediaItemActivityV2MembersInjector() {
  }

  public static void injectBeanContext(SelectMediaItemActivityV2 instance, DialogHost beanContext) {
    instance.beanContext = beanContext;
  }
}
