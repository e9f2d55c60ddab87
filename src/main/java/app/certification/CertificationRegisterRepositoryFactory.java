/*
 * Dagger factory for CertificationRegisterRepository: create() wraps a Provider of AppExecutors,
 * and get() or the static newInstance() builds a repository from the executors that provider
 * returns.
 */
package app.certification;

import app.core.AppExecutors;

import com.garrinix.screens.learning.certification_curriculam.register.data.CertificationRegisterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificationRegisterRepositoryFactory implements Factory<CertificationRegisterRepository> {
    /**
     * Kept unresolved; its get() runs only when a repository is built.
     */
    private final Provider<AppExecutors> provider;

    public CertificationRegisterRepositoryFactory(Provider<AppExecutors> provider) {
        this.provider = provider;
    }

    public static CertificationRegisterRepositoryFactory create(Provider<AppExecutors> provider) {
        return new CertificationRegisterRepositoryFactory(provider);
    }

    public static CertificationRegisterRepository newInstance(Provider<AppExecutors> provider) {
        return new CertificationRegisterRepository(provider.get());
    }

    /**
     * No caching here: every get() yields a distinct repository.
     */
    @Override
    public CertificationRegisterRepository get() {
        return newInstance(this.provider);
    }
}
