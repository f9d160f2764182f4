/*
 * Dagger factory for the unscoped TestBean binding. Every get() pulls an ApplicationBean from its
 * provider and has the module wrap it, so each call yields a new TestBean; the proxy rejects a
 * null result.
 */
package com.privetix.jallevo.di.module;

import com.privetix.jallevo.bean.ApplicationBean;
import com.privetix.jallevo.event.bean.TestBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TestBean from ApplicationModule.provideTestBean, with what its providers give. Each
 * get() asks the module again; caching is the component's.
 */
public final class TestBeanFactory implements Factory<TestBean> {
  private final ApplicationModule module;

  /**
   * Resolved on every get(), so whether TestBeans share one ApplicationBean rests on that
   * binding's own scope.
   */
  private final Provider<ApplicationBean> applicationBeanProvider;

  public TestBeanFactory(ApplicationModule module, Provider<ApplicationBean> applicationBeanProvider) {
    this.module = module;
    this.applicationBeanProvider = applicationBeanProvider;
  }

  @Override
  public TestBean get() {
    return provideInstance(module, applicationBeanProvider);
  }

  public static TestBean provideInstance(ApplicationModule module, Provider<ApplicationBean> applicationBeanProvider) {
    // The ApplicationBean is fetched before the module runs, and a provider that throws stops the
    // call.
    return proxyProvideTestBean(module, applicationBeanProvider.get());
  }

  public static TestBeanFactory create(ApplicationModule module, Provider<ApplicationBean> applicationBeanProvider) {
    return new TestBeanFactory(module, applicationBeanProvider);
  }

  public static TestBean proxyProvideTestBean(ApplicationModule instance, ApplicationBean applicationBean) {
    // A null from provideTestBean throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTestBean(applicationBean), "Cannot return null from a non-@Nullable @Provides method");
  }
}
