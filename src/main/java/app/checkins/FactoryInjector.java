/*
 * Sets the view model factory on a check-in note fragment by writing its field directly; nothing
 * is checked or copied.
 */
package app.checkins;

import androidx.lifecycle.ViewModelProvider;

import com.garrinix.screens.checkins.checkindetail.note.CheckInNoteFragment;

public final class FactoryInjector {
  public static void injectFactory(CheckInNoteFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
