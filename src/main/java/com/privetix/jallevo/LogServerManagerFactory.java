/*
 * Supplies the log reporter to Dagger by delegating to the application module. get and
 * provideInstance both end in proxyProvideLogServerManager, which calls the module on every
 * request without caching. It throws a NullPointerException with the given message if the module
 * returns null.
 */
package com.privetix.jallevo;

import com.privetix.jallevo.download.LogReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogServerManagerFactory implements Factory<LogReporter> {
    private final PaiApplication.AppModule module;

    public LogServerManagerFactory(PaiApplication.AppModule module){
        this.module = module;
    }



    @Override
    public LogReporter get() {
        return provideInstance(this.module);
    }

    public static LogServerManagerFactory create(PaiApplication.AppModule module) {
        return new LogServerManagerFactory(module);
    }

    public static LogReporter provideInstance(PaiApplication.AppModule module) {
        return proxyProvideLogServerManager(module);
    }

    public static LogReporter proxyProvideLogServerManager(PaiApplication.AppModule instance) {
        return Preconditions.checkNotNull(instance.provideLogServerManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
