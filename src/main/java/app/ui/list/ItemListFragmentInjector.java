/*
 * Stores the given URL repository in the list fragment's viewModel field.
 */
package app.ui.list;

import repo.UrlRepository;

public final class ItemListFragmentInjector {
  public static void injectViewModel(ItemListFragment instance, UrlRepository viewModel) {
    instance.viewModel = viewModel;
  }
}
