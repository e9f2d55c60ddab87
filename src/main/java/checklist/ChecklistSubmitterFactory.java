/*
 * Dagger factory for ChecklistSubmitter with no dependencies; the static INSTANCE factory is
 * shared, but each get() builds a new submitter.
 */
package checklist;

import dagger.internal.Factory;

public final class ChecklistSubmitterFactory implements Factory<ChecklistSubmitter> {
  private static final ChecklistSubmitterFactory INSTANCE = new ChecklistSubmitterFactory();

  public static ChecklistSubmitterFactory instance() {
    return INSTANCE;
  }

  public static ChecklistSubmitter newInstance() {
    return new ChecklistSubmitter();
  }

  @Override
  public ChecklistSubmitter get() {
    return newInstance();
  }
}
