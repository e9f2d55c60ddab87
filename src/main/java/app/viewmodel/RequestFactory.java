/*
 * Supplies CounterViewModel instances through the Factory interface, where the single shared
 * factory builds a fresh view model on every get call.
 */
package app.viewmodel;

import dagger.internal.Factory;

public final class RequestFactory implements Factory<CounterViewModel> {
  private static final RequestFactory INSTANCE = new RequestFactory();

  public static RequestFactory getInstance() {
    return INSTANCE;
  }

  public static CounterViewModel create() {
    return new CounterViewModel();
  }

  @Override
  public CounterViewModel get() {
    return create();
  }
}
