/*
 * Dagger factory that creates a new ImpressionAckViewModel on every get from the ImpressionSaver
 * its provider returns. The constructor and create only store the provider, and newInstance builds
 * from a saver passed in directly.
 */
package di.factory;

import javax.inject.Provider;
import app.services.ImpressionSaver;

import dagger.internal.Factory;

public final class ImpressionAckViewModelFactory
    implements Factory<ImpressionAckViewModel>
{

  private final Provider<ImpressionSaver> provider;

  public ImpressionAckViewModelFactory(Provider<ImpressionSaver> provider) {
    this.provider = provider;
  }

  public static ImpressionAckViewModelFactory create(Provider<ImpressionSaver> provider) {
    return new ImpressionAckViewModelFactory(provider);
  }

  public static ImpressionAckViewModel newInstance(ImpressionSaver saver) {
    return new ImpressionAckViewModel(saver);
  }

  @Override
  public ImpressionAckViewModel get() {
    return newInstance(provider.get());
  }
}
