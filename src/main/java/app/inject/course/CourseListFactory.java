/*
 * Supplies CourseDetailViewModel instances to Dagger from providers of a LearningRepository,
 * AppExecutors and a ChecklistRepositoryRetro. get() passes the stored providers to the static
 * newInstance(). newInstance() resolves each provider and hands the results to the view model
 * constructor in that order. create() is the static way to build the factory from the three
 * providers.
 */
package app.inject.course;

import com.garrinix.screens.learning.course.data.LearningRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.core.AppExecutors;
import app.providers.ChecklistRepositoryRetro;

/**
 * Provider for {@link CourseDetailViewModel}.
 */
public final class CourseListFactory implements Factory<CourseDetailViewModel> {
  private final Provider<LearningRepository> courseProvider;

  private final Provider<AppExecutors> repositoryProvider;

  private final Provider<ChecklistRepositoryRetro> serviceProvider;

  public CourseListFactory(Provider<LearningRepository> courseProvider,
      Provider<AppExecutors> repositoryProvider,
      Provider<ChecklistRepositoryRetro> serviceProvider) {
    this.courseProvider = courseProvider;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CourseDetailViewModel get() {
    return newInstance(courseProvider, repositoryProvider, serviceProvider);
  }

  public static CourseListFactory create(Provider<LearningRepository> courseProvider,
      Provider<AppExecutors> repositoryProvider,
      Provider<ChecklistRepositoryRetro> serviceProvider) {
    return new CourseListFactory(courseProvider, repositoryProvider, serviceProvider);
  }

  public static CourseDetailViewModel newInstance(Provider<LearningRepository> course,
      Provider<AppExecutors> repository, Provider<ChecklistRepositoryRetro> service) {
    // Every provider is asked again on each call and this class keeps no instances, so whether
    // view models share a repository or executors depends on how the providers were bound.
    return new CourseDetailViewModel(course.get(), repository.get(), service.get());
  }
}
