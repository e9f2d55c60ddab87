/*
 * Dagger factory for ProfileSkillViewModel: get() passes the stored repository provider to the
 * static newSkillPresenter. That method asks the provider for a repository on each call and wraps
 * it in a new view model, so every get() builds a fresh ProfileSkillViewModel.
 */
package com.garrinix.screens.profile.skill;

import di.factories.ProfileSkillRepository;

public final class SkillPresenterFactory implements dagger.internal.Factory<ProfileSkillViewModel> {
    private final javax.inject.Provider<ProfileSkillRepository> provider;

    public SkillPresenterFactory(javax.inject.Provider<ProfileSkillRepository> provider) {
        this.provider = provider;
    }

    public static SkillPresenterFactory create(javax.inject.Provider<ProfileSkillRepository> provider) {
        return new SkillPresenterFactory(provider);
    }

    public static ProfileSkillViewModel newSkillPresenter(javax.inject.Provider<ProfileSkillRepository> provider) {
        return new ProfileSkillViewModel(provider.get());
    }

    @Override
    public ProfileSkillViewModel get() {
        return newSkillPresenter(this.provider);
    }
}
