/*
 * Dagger factory that creates a LearningRepository from a single AppExecutors provider. Every
 * get() resolves the provider afresh through newInstance and returns a new repository.
 */
package app.di.course;

import dagger.internal.Factory;

import app.core.AppExecutors;
import javax.inject.Provider;

import com.garrinix.screens.learning.course.data.LearningRepository;

public final class CourseDataFactory implements Factory<LearningRepository> {

  private final Provider<AppExecutors> provider;

  public CourseDataFactory(Provider<AppExecutors> provider) {
    this.provider = provider;
  }

  public static CourseDataFactory create(Provider<AppExecutors> provider) {
    return new CourseDataFactory(provider);
  }

  public static LearningRepository newInstance(Provider<AppExecutors> provider) {
    return new LearningRepository(provider.get());
  }

  @Override
  public LearningRepository get() {
    return newInstance(provider);
  }
}
