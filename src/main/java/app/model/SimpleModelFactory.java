/*
 * Supplies ImInfoViewModel instances through one shared factory object held in a static field.
 * get() and createInstance() each build a new view model that takes no dependencies.
 */
package app.model;

import dagger.internal.Factory;

public final class SimpleModelFactory implements Factory<ImInfoViewModel> {
  private static final SimpleModelFactory instance = new SimpleModelFactory();

  @Override 
  public ImInfoViewModel get() {
    return createInstance();
  }

  public static ImInfoViewModel createInstance() {
    return new ImInfoViewModel();
  }

  public static SimpleModelFactory getInstance() {
    return instance;
  }
}
