package app.inject.course;

import com.garrinix.screens.learning.course.data.LearningRepository;

import dagger.internal.Factory;

import et.a_2;

import app.core.AppExecutors;
import app.providers.ChecklistRepositoryRetro;

/**
 * Provider for {@link CourseDetailViewModel}.
 */
public final class CourseListFactory implements Factory<CourseDetailViewModel> {
  private final a_2<LearningRepository> courseProvider;

  private final a_2<AppExecutors> repositoryProvider;

  private final a_2<ChecklistRepositoryRetro> serviceProvider;

  public CourseListFactory(a_2<LearningRepository> courseProvider,
      a_2<AppExecutors> repositoryProvider,
      a_2<ChecklistRepositoryRetro> serviceProvider) {
    this.courseProvider = courseProvider;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CourseDetailViewModel get() {
    // All three providers are resolved on every get(), so each call yields a new view model.
    return newInstance(courseProvider, repositoryProvider, serviceProvider);
  }

  public static CourseListFactory create(a_2<LearningRepository> courseProvider,
      a_2<AppExecutors> repositoryProvider,
      a_2<ChecklistRepositoryRetro> serviceProvider) {
    return new CourseListFactory(courseProvider, repositoryProvider, serviceProvider);
  }

  public static CourseDetailViewModel newInstance(a_2<LearningRepository> course,
      a_2<AppExecutors> repository, a_2<ChecklistRepositoryRetro> service) {
    // Constructor order is repository, executors, checklist repository. The provider field names
    // do not follow it.
    return new CourseDetailViewModel(course.get(), repository.get(), service.get());
  }
}
