package app.result;

import app.share.ShareRepository;

import dagger.internal.Factory;

import et.a_2;

/**
 * Every get() builds a new ShareContentViewModel from the ShareRepository the provider returns
 * then.
 */
public final class ResultRepositoryFactory implements Factory<ShareContentViewModel> {
    private final a_2<ShareRepository> provider;

    public ResultRepositoryFactory(a_2<ShareRepository> provider) {
        this.provider = provider;
    }

    public static ResultRepositoryFactory create(a_2<ShareRepository> provider) {
        return new ResultRepositoryFactory(provider);
    }

    public static ShareContentViewModel newInstance(a_2<ShareRepository> provider) {
        // Static so a view model can be built without a factory instance.
        return new ShareContentViewModel(provider.get());
    }

    @Override
    public ShareContentViewModel get() {
        return newInstance(this.provider);
    }
}
