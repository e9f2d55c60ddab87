package app.di.factories;

import dagger.internal.Factory;

import et.a_2;

import app.di.basic.InstructorClassRepository;

/**
 * Nothing is cached here. Each get() builds a new InstructorClassListViewModel from whatever the
 * a_2 returns at that call.
 */
public final class InteractorFactory implements Factory<InstructorClassListViewModel> {
    private final a_2<InstructorClassRepository> provider;

    public InteractorFactory(a_2<InstructorClassRepository> paramProvider) {
        this.provider = paramProvider;
    }

    public static InteractorFactory create(a_2<InstructorClassRepository> paramProvider) {
        return new InteractorFactory(paramProvider);
    }

    /**
     * Static form, so callers can build the view model without a factory instance.
     */
    public static InstructorClassListViewModel provideInstance(a_2<InstructorClassRepository> paramProvider) {
        return new InstructorClassListViewModel(paramProvider.get());
    }

    @Override
    public InstructorClassListViewModel get() {
        return provideInstance(provider);
    }
}
