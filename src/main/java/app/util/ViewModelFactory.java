/*
 * Dagger factory that yields a new ChecklistAttachmentRepository for each get(), built with the
 * AppExecutors obtained from the provider at that call.
 */
package app.util;

import app.core.AppExecutors;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewModelFactory implements Factory<ChecklistAttachmentRepository> {
  private final Provider<AppExecutors> provider;

  public ViewModelFactory(Provider<AppExecutors> provider) {
    this.provider = provider;
  }

  public static ViewModelFactory create(Provider<AppExecutors> provider) {
    return new ViewModelFactory(provider);
  }

  /**
   * Nothing is cached here, so any reuse of the repository has to come from the scope of whoever
   * calls this factory.
   */
  public static ChecklistAttachmentRepository newInstance(Provider<AppExecutors> provider) {
    return new ChecklistAttachmentRepository(provider.get());
  }

  @Override public ChecklistAttachmentRepository get() {
    return newInstance(provider);
  }
}
