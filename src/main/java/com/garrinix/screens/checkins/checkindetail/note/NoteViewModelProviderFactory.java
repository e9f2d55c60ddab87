/*
 * Supplies CheckInNoteViewModel2 objects to dependency injection in the same way as
 * NotePresenterFactory: get passes the stored NoteRepository provider to provideInstance, which
 * builds the view model.
 */
package com.garrinix.screens.checkins.checkindetail.note;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.inject.repo.NoteRepository;

public final class NoteViewModelProviderFactory implements Factory<CheckInNoteViewModel2> {
  private final Provider<NoteRepository> provider;

  public NoteViewModelProviderFactory(Provider<NoteRepository> provider) {
    this.provider = provider;
  }

  public static NoteViewModelProviderFactory create(Provider<NoteRepository> provider) {
    return new NoteViewModelProviderFactory(provider);
  }

  /**
   * Each call fetches from the provider and returns a new view model.
   */
  public static CheckInNoteViewModel2 provideInstance(Provider<NoteRepository> provider) {
    return new CheckInNoteViewModel2(provider.get());
  }

  @Override
  public CheckInNoteViewModel2 get() {
    return provideInstance(provider);
  }
}
