/*
 * Writes the given UrlRepository straight into the fragment's viewModel field.
 */
package app.content.player;

import repo.UrlRepository;

public final class DialogPresenterInjector {

	public static void injectRepository(ContentPlayerFragment activity, UrlRepository repository) {
		activity.viewModel = repository;
	}
}
