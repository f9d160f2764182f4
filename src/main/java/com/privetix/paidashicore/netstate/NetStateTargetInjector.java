/*
 * Assigns each of NetStateTarget's two injected fields from its own static method, which is why
 * those fields are public.
 */
package com.privetix.paidashicore.netstate;

import com.privetix.common.core.net.NetState;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.paidashicore.publish.NetStateTarget;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * Dagger members injector for NetStateTarget: sets its injected fields.
 */
public final class NetStateTargetInjector {

  private NetStateTargetInjector() {}

  public static void injectVideoPrePublishTaskProvider(NetStateTarget instance, Provider<Task> videoPrePublishTaskProvider) {
    instance.videoPrePublishTaskProvider = videoPrePublishTaskProvider;
  }

  /**
   * The NetState is held as a Lazy, so it is not obtained until get is first called.
   */
  public static void injectNetStatelistenerLazy(NetStateTarget instance, Lazy<NetState> netStatelistenerLazy) {
    instance.netStatelistenerLazy = netStatelistenerLazy;
  }
}
