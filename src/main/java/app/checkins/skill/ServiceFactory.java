/*
 * Dagger factory that builds a new SkillProficiencyViewModel on every get call, handing it the
 * SkillRepository the provider returns at that moment.
 */
package app.checkins.skill;

import app.skills2.SkillRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<SkillProficiencyViewModel> {
    private final Provider<SkillRepository> provider;

    public ServiceFactory(Provider<SkillRepository> provider) {
        this.provider = provider;
    }

    public static ServiceFactory create(Provider<SkillRepository> provider) {
        return new ServiceFactory(provider);
    }

    /**
     * Takes the provider itself and resolves it here, so each new view model gets whatever
     * repository the provider yields when it is built.
     */
    public static SkillProficiencyViewModel newInstance(Provider<SkillRepository> skillRepositoryProvider) {
        return new SkillProficiencyViewModel(skillRepositoryProvider.get());
    }

    @Override
    public SkillProficiencyViewModel get() {
        return newInstance(provider);
    }
}
