/*
 * Builds a MaterialRepository from two Retrofit instances, the Application, AppExecutors and an
 * ObjectBox Box of MaterialBean. The five providers are stored at construction and resolved
 * together in provideInstance each time get is called, so every call yields a new repository.
 * newHttpRepository performs the same construction for callers that already hold the five values.
 */
package com.jallevo.mediaoperation.repository;

import android.app.Application;

import com.jallevo.mediaoperation.bean.http.material.MaterialBean;
import com.jallevo.mediaoperation.dagger.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class HttpRepositoryFactory implements Factory<com.jallevo.mediaoperation.repository.MaterialRepository> {
    private final Provider<Retrofit> retrofit;

    // Has the same type as retrofit, so only argument position tells the two apart; swapping them
    // anywhere in this class would still compile and would give the repository the other client in
    // each slot.
    private final Provider<Retrofit> secondRetrofit;

    private final Provider<Application> application;

    private final Provider<AppExecutors> appExecutors;

    private final Provider<io.objectbox.Box<MaterialBean>> materialBox;

    public HttpRepositoryFactory(Provider<Retrofit> retrofit, Provider<Retrofit> secondRetrofit,
            Provider<Application> application, Provider<AppExecutors> appExecutors,
            Provider<io.objectbox.Box<MaterialBean>> materialBox) {

        this.retrofit = retrofit;
        this.secondRetrofit = secondRetrofit;
        this.application = application;
        this.appExecutors = appExecutors;
        this.materialBox = materialBox;
    }

    @Override
    public MaterialRepository get() {
        // The order retrofit, secondRetrofit, application, appExecutors, materialBox must be kept
        // here and in provideInstance to match the MaterialRepository constructor.
        return provideInstance(retrofit, secondRetrofit, application, appExecutors, materialBox);
    }

    public static HttpRepositoryFactory create(Provider<Retrofit> retrofit, Provider<Retrofit> secondRetrofit,
            Provider<Application> application, Provider<AppExecutors> appExecutors,
            Provider<io.objectbox.Box<MaterialBean>> materialBox) {
        return new HttpRepositoryFactory(retrofit, secondRetrofit, application, appExecutors, materialBox);
    }

    public static com.jallevo.mediaoperation.repository.MaterialRepository newHttpRepository(Retrofit retrofit,
            Retrofit secondRetrofit, Application application, AppExecutors appExecutors,
            io.objectbox.Box<MaterialBean> materialBox) {
        return new com.jallevo.mediaoperation.repository.MaterialRepository(retrofit, secondRetrofit, application, appExecutors, materialBox);
    }

    public static com.jallevo.mediaoperation.repository.MaterialRepository provideInstance(
            Provider<Retrofit> retrofit, Provider<Retrofit> secondRetrofit, Provider<Application> application,
            Provider<AppExecutors> appExecutors, Provider<io.objectbox.Box<MaterialBean>> materialBox) {
        // Each provider's get runs in argument order, left to right, before the constructor is
        // entered, so all five values are resolved fresh for this one repository.
        return new com.jallevo.mediaoperation.repository.MaterialRepository(retrofit.get(), secondRetrofit.get(), application.get(), appExecutors.get(), materialBox.get());
    }
}
