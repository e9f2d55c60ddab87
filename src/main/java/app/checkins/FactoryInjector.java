package app.checkins;

import androidx.lifecycle.ViewModelProvider;

public final class FactoryInjector {
  public static void injectFactory(CheckInNoteDialog instance, ViewModelProvider.Factory factory) {
    // Writes the factory straight into the dialog's field, replacing any earlier value.
    instance.viewModelFactory = factory;
  }
}
