/*
 * Dagger factory for BusinessContactViewModel with no dependencies: one shared factory sits in a
 * static field, while every get() or newInstance() call creates a fresh view model.
 */
package app.contact;

import dagger.internal.Factory;

public final class BusinessContactViewModelFactory implements Factory<BusinessContactViewModel> {
  private static final BusinessContactViewModelFactory INSTANCE =
      new BusinessContactViewModelFactory();

  public static BusinessContactViewModelFactory instance() {
    return INSTANCE;
  }

  public static BusinessContactViewModel newInstance() {
    return new BusinessContactViewModel();
  }

  @Override
  public BusinessContactViewModel get() {
    return newInstance();
  }
}
