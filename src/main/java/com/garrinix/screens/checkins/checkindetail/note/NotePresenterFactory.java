/*
 * Builds CheckInNoteViewModel2 objects for dependency injection: create wraps a NoteRepository
 * provider, and get hands that provider to provideInstance, which fetches a repository and passes
 * it to the view model constructor.
 */
package com.garrinix.screens.checkins.checkindetail.note;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.inject.repo.NoteRepository;

public final class NotePresenterFactory implements Factory<CheckInNoteViewModel2> {
  private final Provider<NoteRepository> provider;

  public NotePresenterFactory(Provider<NoteRepository> provider) {
    this.provider = provider;
  }

  public static NotePresenterFactory create(Provider<NoteRepository> provider) {
    return new NotePresenterFactory(provider);
  }

  /**
   * Makes a new view model on every call; whether the repository is shared depends on how the
   * provider is scoped.
   */
  public static CheckInNoteViewModel2 provideInstance(Provider<NoteRepository> provider) {
    return new CheckInNoteViewModel2(provider.get());
  }

  @Override
  public CheckInNoteViewModel2 get() {
    return provideInstance(provider);
  }
}
