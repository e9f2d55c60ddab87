/*
 * Builds a ViewModelFactory2 from a map that pairs ViewModel classes with their providers. The map
 * is fetched from the held provider on each get() call and handed to a new ViewModelFactory2, so
 * no ViewModel is created in this class.
 */
package app.core;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Map;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory2> {
    /**
     * Provides the whole class-to-provider map, not a single ViewModel, and is read once per
     * get().
     */
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers;

    public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
        this.providers = provider;
    }

    public static ViewModelFactoryProvider create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
        return new ViewModelFactoryProvider(provider);
    }

    public static ViewModelFactory2 newInstance(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
        return new ViewModelFactory2(provider.get());
    }

    @Override
    public ViewModelFactory2 get() {
        return newInstance(this.providers);
    }
}
