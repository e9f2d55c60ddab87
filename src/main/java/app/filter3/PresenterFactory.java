/*
 * Dagger factory for PlaylistViewModel: each get() asks the provider for a PlaylistRepository and
 * builds a new view model with it, so nothing is cached here.
 */
package app.filter3;

import dagger.internal.Factory;
import javax.inject.Provider;
import playlist2.PlaylistRepository;

public final class PresenterFactory implements Factory<PlaylistViewModel> {
	private final Provider<PlaylistRepository> repositoryProvider;

	public PresenterFactory(Provider<PlaylistRepository> repositoryProvider) {
		this.repositoryProvider = repositoryProvider;
	}

	public static PresenterFactory create(Provider<PlaylistRepository> repositoryProvider) {
		return new PresenterFactory(repositoryProvider);
	}

	public static PlaylistViewModel newInstance(Provider<PlaylistRepository> repositoryProvider) {
		return new PlaylistViewModel(repositoryProvider.get());
	}

	@Override
	public PlaylistViewModel get() {
		return newInstance(repositoryProvider);
	}
}
