package lanmedex;

import app.lanmedex.LanmeDexViewModel;

import dagger.internal.Factory;

/**
 * There is one shared instance of this factory, but it caches nothing: every get() builds a new
 * LanmeDexViewModel.
 */
public final class LanmeDexViewModelFactory implements Factory<LanmeDexViewModel> {

    private static final LanmeDexViewModelFactory INSTANCE =
            new LanmeDexViewModelFactory();

    public static LanmeDexViewModelFactory getInstance() {
        return INSTANCE;
    }

    public static LanmeDexViewModel createInstance() {
        return new LanmeDexViewModel();
    }

    @Override
    public LanmeDexViewModel get() {
        return createInstance();
    }
}
