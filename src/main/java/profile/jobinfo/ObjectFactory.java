/*
 * Supplies EditJobInfoViewModel instances, which need no dependencies. create always returns one
 * shared factory, while get and object build a new view model on each call.
 */
package profile.jobinfo;

import dagger.internal.Factory;

public final class ObjectFactory implements Factory<EditJobInfoViewModel>
{
  private static final ObjectFactory INSTANCE = new ObjectFactory();

  @Override
  public EditJobInfoViewModel get() {
    return object();
  }

  public static EditJobInfoViewModel object() {
    return new EditJobInfoViewModel();
  }

  public static ObjectFactory create() {
    return ObjectFactory.INSTANCE;
  }
}
