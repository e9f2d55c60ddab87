/*
 * Dagger factory that builds ShareContentViewModel instances, each from a ShareRepository obtained
 * through the provider.
 */
package app.result;

import app.share.ShareRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultRepositoryFactory implements Factory<ShareContentViewModel> {
    private final Provider<ShareRepository> provider;

    public ResultRepositoryFactory(Provider<ShareRepository> provider) {
        this.provider = provider;
    }

    public static ResultRepositoryFactory create(Provider<ShareRepository> provider) {
        return new ResultRepositoryFactory(provider);
    }

    /**
     * provider.get() is called here, so each view model gets whatever repository the provider
     * returns at that moment.
     */
    public static ShareContentViewModel newInstance(Provider<ShareRepository> provider) {
        return new ShareContentViewModel(provider.get());
    }

    /**
     * Never reuses an earlier result.
     */
    @Override
    public ShareContentViewModel get() {
        return newInstance(this.provider);
    }
}
