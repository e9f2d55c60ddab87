/*
 * Stores the given AppExecutors in the fragment's appExecutors field for injection.
 */
package app.attendance2;

import app.core.AppExecutors;

public final class FactoryInjector {
  public static void injectFactory(SessionEvalFragment instance, AppExecutors factory) {
    instance.appExecutors = factory;
  }
}
