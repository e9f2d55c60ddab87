/*
 * Produces PinViewModel instances for injection: get delegates to newInstance, which pulls one
 * repository from the stored provider and builds a fresh view model around it on every call.
 */
package app.classdetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependentFactory implements Factory<PinViewModel> {
  private final Provider<ClassDetailRepository> provider;

  public DependentFactory(Provider<ClassDetailRepository> provider) {
    this.provider = provider;
  }

  public static DependentFactory create(Provider<ClassDetailRepository> provider) {
    return new DependentFactory(provider);
  }

  public static PinViewModel newInstance(Provider<ClassDetailRepository> provider) {
    return new PinViewModel(provider.get());
  }

  @Override
  public PinViewModel get() {
    return newInstance(provider);
  }
}
