/*
 * Stores a ViewModelProvider.Factory in the viewModelFactory field of a NoteDetailFragment by
 * writing the field directly.
 */
package com.garrinix.screens.checkins.checkindetail.note;

import androidx.lifecycle.ViewModelProvider;

public final class NoteDetailMembersInjector {
  public static void injectViewModelFactory(NoteDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
