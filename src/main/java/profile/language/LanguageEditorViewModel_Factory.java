/*
 * Supplies LanguageEditorViewModel instances through Dagger's Factory interface. getInstance
 * returns one shared stateless factory, and each get call builds a new view model through create.
 */
package profile.language;

import dagger.internal.Factory;

public final class LanguageEditorViewModel_Factory implements Factory<LanguageEditorViewModel> {
    private static final LanguageEditorViewModel_Factory INSTANCE = new LanguageEditorViewModel_Factory();

    public static LanguageEditorViewModel_Factory getInstance() {
        return INSTANCE;
    }

    public static LanguageEditorViewModel create() {
        return new LanguageEditorViewModel();
    }

    @Override
    public LanguageEditorViewModel get() {
        return create();
    }
}
