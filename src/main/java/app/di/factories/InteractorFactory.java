/*
 * Supplies InstructorClassListViewModel instances to a Dagger graph. The constructor or create()
 * wraps a Provider of InstructorClassRepository, and get() delegates to the static
 * provideInstance, which pulls one repository from that Provider and passes it to the view model's
 * constructor.
 */
package app.di.factories;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di.basic.InstructorClassRepository;

/**
 * Nothing is cached here. Each get() builds a new InstructorClassListViewModel from whatever the
 * Provider returns at that call.
 */
public final class InteractorFactory implements Factory<InstructorClassListViewModel> {
    private final Provider<InstructorClassRepository> provider;

    public InteractorFactory(Provider<InstructorClassRepository> paramProvider) {
        this.provider = paramProvider;
    }

    public static InteractorFactory create(Provider<InstructorClassRepository> paramProvider) {
        return new InteractorFactory(paramProvider);
    }

    public static InstructorClassListViewModel provideInstance(Provider<InstructorClassRepository> paramProvider) {
        return new InstructorClassListViewModel(paramProvider.get());
    }

    @Override
    public InstructorClassListViewModel get() {
        return provideInstance(provider);
    }
}
