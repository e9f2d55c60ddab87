/*
 * Dagger factory that builds a CheckInsRepository from an AppExecutors provider and a
 * CheckInQuestionsRepository provider. get() delegates to newInstance, which calls get() on both
 * providers and constructs a new repository on every call. The static create method wraps the
 * constructor.
 */
package app.checkins.repository;

import dagger.internal.Factory;

import app.checkin.genai.CheckInQuestionsRepository;
import app.core.AppExecutors;
import javax.inject.Provider;

public final  class    ApiDualProviderFactory implements Factory<CheckInsRepository> {

       private final Provider<AppExecutors> apiProvider;

    private final Provider<CheckInQuestionsRepository> configProvider;

    public ApiDualProviderFactory(
            Provider<AppExecutors> apiProvider, Provider<CheckInQuestionsRepository> configProvider) {
        this.apiProvider = apiProvider;
        this.configProvider = configProvider;
    }

    public static ApiDualProviderFactory create(
            Provider<AppExecutors> apiProvider, Provider<CheckInQuestionsRepository> configProvider) {
        return new ApiDualProviderFactory(apiProvider, configProvider);
    }

    public static CheckInsRepository newInstance(
            Provider<AppExecutors> ExecutorProvider, Provider<CheckInQuestionsRepository> dataProvider) {
        return new CheckInsRepository(ExecutorProvider.get(), dataProvider.get());
    }

    @Override
    public CheckInsRepository get() {
     return       newInstance(apiProvider, configProvider);
    }

}
