package app.filter3;

import dagger.internal.Factory;
import et.a_2;
import playlist2.PlaylistRepository;

public final class PresenterFactory implements Factory<PlaylistViewModel> {
	private final a_2<PlaylistRepository> repositoryProvider;

	public PresenterFactory(a_2<PlaylistRepository> repositoryProvider) {
		this.repositoryProvider = repositoryProvider;
	}

	public static PresenterFactory create(a_2<PlaylistRepository> repositoryProvider) {
		return new PresenterFactory(repositoryProvider);
	}

	public static PlaylistViewModel newInstance(a_2<PlaylistRepository> repositoryProvider) {
		// The repository is read from the provider on every call, so each view model gets whatever
		// the provider returns at that moment.
		return new PlaylistViewModel(repositoryProvider.get());
	}

	@Override
	public PlaylistViewModel get() {
		return newInstance(repositoryProvider);
	}
}
