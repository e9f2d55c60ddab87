package profile.skill.ui;

import androidx.lifecycle.d1_2;

public final class ScreenInjector {
    /**
     * Writes the field directly, so viewModelFactory must stay visible to this package.
     */
    public static void injectViewModelFactory(ProfileSkillParentFragment profileSkillParentFragment, d1_2.c_2 factory) {
        profileSkillParentFragment.viewModelFactory = factory;
    }
}
