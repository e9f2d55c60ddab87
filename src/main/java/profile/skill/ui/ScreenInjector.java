/*
 * Stores the given ViewModelProvider.Factory in a ProfileSkillParentFragment's viewModelFactory
 * field.
 */
package profile.skill.ui;

import androidx.lifecycle.ViewModelProvider;

public final class ScreenInjector {
    public static void injectViewModelFactory(ProfileSkillParentFragment profileSkillParentFragment, ViewModelProvider.Factory factory) {
        profileSkillParentFragment.viewModelFactory = factory;
    }
}
