/*
 * Dagger factory that builds an InstructorClassDetailViewModel from an InstructorClassRepository
 * provider and a UrlRepository provider. Each get() asks both providers for a value and constructs
 * a new view model, so whether values are shared depends on the providers.
 */
package app.injection3;

import dagger.internal.Factory;

import javax.inject.Provider;

import repo.UrlRepository;

import app.di.basic.InstructorClassRepository;

public final class DualProviderFactory implements Factory<InstructorClassDetailViewModel> {

	private final Provider<InstructorClassRepository> firstProvider;

	private final Provider<UrlRepository> secondProvider;

	public DualProviderFactory(Provider<InstructorClassRepository> firstProvider, Provider<UrlRepository> secondProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
	}

	public static DualProviderFactory create(Provider<InstructorClassRepository> firstProvider, Provider<UrlRepository> secondProvider) {
		return new DualProviderFactory(firstProvider, secondProvider);
	}

	/**
	 * Java evaluates arguments left to right, so the first provider is queried before the second.
	 */
	public static InstructorClassDetailViewModel newInstance(Provider<InstructorClassRepository> firstProvider, Provider<UrlRepository> secondProvider) {
		return new InstructorClassDetailViewModel(firstProvider.get(), secondProvider.get());
	}

	@Override
	public InstructorClassDetailViewModel get() {
		return newInstance(firstProvider, secondProvider);
	}

}
