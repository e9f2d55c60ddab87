package com.garrinix.screens.checkins.checkindetail.note;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.inject.repo.NoteRepository;

/**
 * Builds a CheckInNoteViewModel from the NoteRepository supplied by the provider.
 */
public final class NotePresenterFactory implements Factory<CheckInNoteViewModel> {
  private final Provider<NoteRepository> provider;

  public NotePresenterFactory(Provider<NoteRepository> provider) {
    this.provider = provider;
  }

  public static NotePresenterFactory create(Provider<NoteRepository> provider) {
    return new NotePresenterFactory(provider);
  }

  /**
   * Calls provider.get() every time, so each call returns a new view model.
   */
  public static CheckInNoteViewModel provideInstance(Provider<NoteRepository> provider) {
    return new CheckInNoteViewModel(provider.get());
  }

  @Override
  public CheckInNoteViewModel get() {
    return provideInstance(provider);
  }
}
