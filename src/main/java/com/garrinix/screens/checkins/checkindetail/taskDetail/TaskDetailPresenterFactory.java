/*
 * Supplies TaskDetailViewModel objects to dependency injection; get and the static provideInstance
 * share one path, so each call yields a new view model.
 */
package com.garrinix.screens.checkins.checkindetail.taskDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di.presenters.BrilalorRepository;

/**
 * Builds a TaskDetailViewModel from the BrilalorRepository supplied by the provider.
 */
public final class TaskDetailPresenterFactory implements Factory<TaskDetailViewModel> {
  private final Provider<BrilalorRepository> provider;

  public TaskDetailPresenterFactory(Provider<BrilalorRepository> provider) {
    this.provider = provider;
  }

  /**
   * Only wraps the provider; no repository is fetched until get or provideInstance runs.
   */
  public static TaskDetailPresenterFactory create(Provider<BrilalorRepository> provider) {
    return new TaskDetailPresenterFactory(provider);
  }

  public static TaskDetailViewModel provideInstance(Provider<BrilalorRepository> provider) {
    return new TaskDetailViewModel(provider.get());
  }

  @Override
  public TaskDetailViewModel get() {
    return provideInstance(provider);
  }
}
