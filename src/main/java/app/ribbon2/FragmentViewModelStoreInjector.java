/*
 * Stores a ViewModelProvider.Factory in the given TimRibbonFragment's viewModelFactory field,
 * replacing any earlier value.
 */
package app.ribbon2;

import androidx.lifecycle.ViewModelProvider;

public final class FragmentViewModelStoreInjector
{
  public static void setViewModelStore(final TimRibbonFragment fragment, final ViewModelProvider.Factory factory) {
    fragment.viewModelFactory = factory;
  }
}
