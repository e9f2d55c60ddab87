package com.garrinix.screens.profile.skill;

import di.factories.ProfileSkillRepository;

public final class SkillPresenterFactory implements dagger.internal.Factory<ProfileSkillViewModel> {
    private final et.a_2<ProfileSkillRepository> provider;

    public SkillPresenterFactory(et.a_2<ProfileSkillRepository> provider) {
        this.provider = provider;
    }

    public static SkillPresenterFactory create(et.a_2<ProfileSkillRepository> provider) {
        return new SkillPresenterFactory(provider);
    }

    /**
     * Builds a new view model on every call, pulling the repository from the provider at that
     * moment rather than reusing one.
     */
    public static ProfileSkillViewModel newSkillPresenter(et.a_2<ProfileSkillRepository> provider) {
        return new ProfileSkillViewModel(provider.get());
    }

    /**
     * Delegates to the static builder, so the injected and static paths produce the same result.
     */
    @Override
    public ProfileSkillViewModel get() {
        return newSkillPresenter(this.provider);
    }
}
