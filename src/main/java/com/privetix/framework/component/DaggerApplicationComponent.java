/*
 * Builds an ApplicationComponent from two module instances, both of which must be supplied. The
 * Builder collects the modules and build() fails fast if either is missing. The component then
 * copies them in initialize. Each accessor calls the factory's proxy method on its module on every
 * call, and this class keeps no cached result.
 */
package com.privetix.framework.component;

import android.app.Application;
import android.content.Context;

import com.privetix.framework.core.BaseApplicationContextModule;
import com.privetix.framework.core.BaseApplicationContextModule_ProvideAppContextFactory;
import com.privetix.framework.core.BaseApplicationModule;
import com.privetix.framework.core.BaseApplicationModule_ProvideApplicationFactory;

import dagger.internal.Preconditions;

public final class DaggerApplicationComponent implements ApplicationComponent {
    private BaseApplicationContextModule baseApplicationContextModule;

    private BaseApplicationModule baseApplicationModule;

    /**
     * Private, so instances come only from Builder.build().
     */
    private DaggerApplicationComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.baseApplicationContextModule = builder.baseApplicationContextModule;
        this.baseApplicationModule = builder.baseApplicationModule;
    }

    @Override
    public Application application() {
        // No provider wrapping is used, so every call asks the module again and passes its result
        // straight through.
        return BaseApplicationModule_ProvideApplicationFactory.proxyProvideApplication(baseApplicationModule);
    }

    @Override
    public Context context() {
        return BaseApplicationContextModule_ProvideAppContextFactory.proxyProvideAppContext(
                baseApplicationContextModule);
    }

    public static final class Builder {
        private BaseApplicationContextModule baseApplicationContextModule;

        private BaseApplicationModule baseApplicationModule;

        private Builder() {
        }

        /**
         * Neither module has a default. A missing one causes an IllegalStateException naming that
         * module's class. The setters reject null at once, so a module can only be missing if its
         * setter was never called.
         */
        public ApplicationComponent build() {
            if (baseApplicationContextModule == null) {
                throw new IllegalStateException(BaseApplicationContextModule.class.getCanonicalName()
                        + " must be set");
            }
            if (baseApplicationModule == null) {
                throw new IllegalStateException(BaseApplicationModule.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerApplicationComponent(this);
        }

        public Builder baseApplicationContextModule(BaseApplicationContextModule baseApplicationContextModule) {
            // Repeated calls are allowed, and the last module set wins.
            this.baseApplicationContextModule = Preconditions.checkNotNull(baseApplicationContextModule);
            return this;
        }

        public Builder baseApplicationModule(BaseApplicationModule baseApplicationModule) {
            this.baseApplicationModule = Preconditions.checkNotNull(baseApplicationModule);
            return this;
        }
    }
}
