package com.privetix.jallevo.di.module.command;

import android.content.SharedPreferences;

import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.jallevo.di.scope.CommandScope;
import com.privetix.jallevo.event.data.register.RegisterBeanImpl;
import com.privetix.jallevo.event.data.register.RegisterService;
import com.privetix.jallevo.login.LoginService;
import com.privetix.jallevo.login.impl.LoginBeanImpl;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * AccountCommand's own objects: the sign-in and registration services, the preferences the account
 * is kept in, and the client the uploads go out on (which carries the sign-in's cookies).
 */
@Module
public class AccountCommandModule {

    @Provides
    @CommandScope
    public LoginService provideLoginService(LoginBeanImpl loginBean) {
        return loginBean;
    }

    @Provides
    @CommandScope
    public RegisterService provideRegisterService(RegisterBeanImpl registerBean) {
        return registerBean;
    }

    /**
     * The user preferences the Account reads, so that what the command saves is what it reads.
     */
    @Provides
    @Named("account")
    public SharedPreferences provideAccountPrefs(SharedPreferences userPrefs) {
        return userPrefs;
    }

    /**
     * The recording core's own client, which the upload tasks use.
     */
    @Provides
    @Named("uploader")
    public HttpRequestClient provideUploaderClient(HttpRequestClient coreClient) {
        return coreClient;
    }
}
