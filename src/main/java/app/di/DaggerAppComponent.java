/*
 * Builds the app's object graph by hand, in the shape Dagger generates. One component is made from
 * the Application and holds three providers: a lazily built, cached database; a checklist offline
 * DAO taken from that database on each request; and one cached AppExecutors. Everything else is
 * made fresh on demand from those three. The application gets dispatching injectors for activities
 * and services, and each injected activity gets a view-model factory plus its own fragment
 * dispatcher, which then sets a factory, the executors or a URL repository on most listed
 * fragments. The Builder must receive the Application before build.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import app.classdetail.ClassAttendanceOtpServiceInjector;
import com.garrinix.screens.learning.class_detail.ClassAttendanceOtpService;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;
import addskills.SkillGroupBottomSheetFragment;
import app.certification.CertificationRegisterRepositoryFactory;
import app.checkin.genai.CheckInQuestionsRepository;
import app.checkin.genai.CheckInStarterQuestionFragment;
import app.checkins2.CheckInStarterQuestionViewModel;
import app.checkins.repository.ApiDualProviderFactory;
import app.checkins.repository.CheckInsRepository;
import app.checkins2.ProviderFactory2;
import app.genericmenu.GenericMenuListBottomSheetFragment;
import app.genericmenu.GenericMenuWithIconBottomSheetFragment;
import app.genericmenu.MenuSelectionViewModel;
import app.norrevio.ClassSelectFragment;
import app.norrevio.ClassSelectViewModel;
import app.norrevio.NorreVioFragment;
import app.norrevio.RegistrationViewModel;
import app.norrevio.SessionsFragment;
import app.playlist.comment.FragmentViewModelHolder;
import app.skills.filter.SkillsFilterViewModel;
import app.workspace.ui.WorkspaceDetailViewModel;
import app.workspace.ui.WorkspaceDetailViewModelFactory;
import app.zalvotra.QuizQuestionsListBottomSheet;
import com.garrinix.screens.dashboard.dashboardRebuild.myTeamActions.MyTeamActionsFragment;
import com.garrinix.screens.learning.certification_curriculam.register.data.CertificationRegisterRepository;
import dashboard.actions.MyTeamActionsObserverBinder;
import data.SkillsRepository;
import lxp.comments.LXPRatingDetailFragment;
import profile.skill.ui.ProfileSkillListFragment;
import profile.skill.ui.ProfileSkillTabFragment;
import skills.addskills.viewmodel.SkillGroupViewModel;
import app.classdetail.ClassDetailFragment;
import app.certificate.CurrCertDetailFragment;
import app.inject.course.CourseDetailFragment;
import app.inject.course.CourseFactoryInjector;
import app.ui.ProfileDetailsFragment;
import app.view.CompetencyRepository;
import checklist.detail.ChecklistDetailFragment;
import di.injector.zl.CompetencyApprovalViewModel;
import di.injector.zl.CompetencyApprovalViewModelFactory;
import di.injector.zl.CompetencyDetailFragment;
import di.injector.zl.FragmentDataInjector;
import app.injection.providers.TaskRepositoryFactory;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import activityinject.ActivityFactoryInjector;
import activityinject.ContentTagsFragment;
import activityinject.TagSearchViewModel;
import activityinject.TeamPresenterFactory;

import addskills.AddSkillsFragment;
import addskills.SkillsSearchFragment;

import announcements.AnnouncementsFragment;
import announcements.AnnouncementsFragmentInjector;
import announcements.AnnouncementsRepository;
import announcements.AnnouncementsViewModel;
import announcements.FragmentDependencyFactory;

import api.LogoutApiService;
import api.SpcApiService;

import app.api3.ProfileRepository;
import app.assessment.evaluation.AssessmentRepository;
import app.assessment.language.AssessLangSelectionFragment;
import app.attendance2.CancelRegistrationFragment;
import app.attendance2.MarkResultsFragment;
import app.attendance2.MarkResultsLearnerFragment;
import app.attendance2.SessionEvalFragment;
import app.auth.DeviceAuthRepository;
import app.auth.TwoFactorFragmentInjector;
import app.auth.TwoFactorRepositoryFactory;
import app.auth.TwoFactorViewModelFactory;
import app.base.ComposeBottomSheetFragment;
import app.base.ViewModelStoreBinder;
import app.binding.LearningsDashboardFragment;
import app.binding.RouterInjector;
import app.binding3.CategoryPickerFragment;
import app.binding3.ViewModelBinder;
import app.certificate.CurrCertDetailRepository;
import app.certificate.CurrCertDetailViewModel;
import app.certificate.SessionRepositoryFactory;
import app.checkins.skill.SkillProficiencyViewModel;
import app.checklist.ChecklistOfflineDataDao;
import app.checklist.ui.ChecklistRepositoryFactory;
import app.checklist.ui.ChecklistFragmentInjector;
import app.checklist.ui.ChecklistViewModelFactory;
import app.checklist.ui.LandingPageFragment;
import app.checklist.ui.LandingPageRepository;
import app.checklist.ui.LandingPageViewModel;
import app.classdetail.ClassDetailRepository;
import app.classdetail.ClassDetailViewModel;
import app.contact.BusinessContactViewModel;
import app.contact.BusinessContactViewModelFactory;
import app.content.player.ContentPlayerFragment;
import app.content.player.DialogPresenterInjector;
import app.core.AppExecutors;
import app.core.DatabaseHolder;
import app.core.DatabaseInjector;
import app.dashboard.DashboardRebuildFragment;
import app.dashboard.DashboardRebuildViewModel;
import app.dashboard.api.GetDashboardRebuildApiService;
import app.dashboard.recommendations.RecommendationsListFragment;
import app.dashboard.skills2.FragmentDependencyInjector;
import app.dashboard.skills2.SkillsFragment;
import app.di.course.CourseDataFactory;
import app.di.factories.ClassFilterSource;
import app.di.factories.StateHolderFactory;
import app.di.modules2.ApiClientFactory;
import app.di.modules2.AppModuleFactory;
import app.di.modules2.CatalogCategoryListFragment;
import app.di.modules2.CatalogCategoryListViewModel;
import app.di.modules2.DetailFragmentInjector;
import app.di.modules2.FilterDataSource;
import app.di.repositories.LoginViewModel;
import app.di.repositories.SyncManagerFactory;
import app.di.screens.CoordinatorFactory;
import app.di.screens.GoalListActivityInjector;
import app.di.screens.GoalListFilterProvider;
import app.di.screens.GoalListFragmentInjector;
import app.di.screens.GoalListViewModel;
import app.di.screens.RouterFactory;
import app.di.screens.UseCaseFactory;
import app.di.viewmodel.CatalogFragment;
import app.di.viewmodel.CatalogViewModel;
import app.di.viewmodel.FragmentViewModelInjector;
import app.di.viewmodel.ViewModelProviderFactory;
import app.factories.GoalActionRunner;
import app.factories.GoalLoader;
import app.factories.GoalProgressLoader;
import app.factory.model.CatalogCategoryDetailsFragment;
import app.factory.model.CatalogCategoryDetailsViewModel;
import app.factory.model.FilterSectionModel;
import app.factory.model.ModelFactory;
import app.factory.model.ProviderFactory;
import app.factory2.AddSkillsApiService;
import app.factory2.AddSkillsApiServiceFactory;
import app.factory2.AddSkillsRepository;
import app.factory2.AddSkillsRepositoryFactory;
import app.filter.ui.GenericFilterBottomSheet;
import app.filter3.FilterManager;
import app.filter3.PlaylistFragment;
import app.filter3.PlaylistViewModel;
import app.filter3.PresenterFactory;
import app.filter3.SessionFactoryProvider;
import app.goals.repository.CreateGoalRepository;
import app.impressions.ImpressionDetailViewModel;
import app.impressions.PersonViewModel;
import app.inject.client.CatalogRepository;
import app.inject.client.ClientFactory;
import app.inject.client.SessionFactory;
import app.inject.course.CourseDetailViewModel;
import app.inject.course.CourseListFactory;
import app.inject.fragment.GoalsDashboardFragment;
import app.injection.DatabaseModule;
import app.injection.singletons.CustomMetaRepositoryFactory;
import app.injection2.FilterRepository;
import app.injection2.LearningFilter;
import app.injection2.LearningListFragmentInjector;
import app.injection2.LearningListInjector;
import app.injection2.LearningListViewModel;
import app.instructor.results.FilterViewModel;
import app.interceptor.ApiInterceptorFactory;
import app.interceptor.MeInterestRepository;
import app.learning.addcompleted.AddCompletedCourseDetailsViewModel;
import app.learning.addcompleted.AddCompletedCourseFragment;
import app.learning.addcompleted.AddCompletedCourseFragment2;
import app.learning.addcompleted.AddCompletedCourseViewModel;
import app.lock.DeviceCredentialFragment;
import app.lov.LovRepository;
import app.lxp.list.LXPListFragment;
import app.lxp.poll.LXPPollFragment;
import app.lxp2.LxpContentFragment;
import app.lxp2.LxpContentFragmentInjector;
import app.lxp2.LxpContentViewModel;
import app.lxp2.LxpContentViewModelFactory;
import app.metime.interests.MeTimeInterestsViewModel;
import app.metime.interests.Tim2InterestFragment;
import app.model.ImInfoViewModel;
import app.model.SimpleModelFactory;
import app.myteam.filter.TeamOrderFilter;
import app.network.NetworkClient;
import app.obdalia.viewmodel.FilterOptionsViewModel;
import app.obdalia.viewmodel.FilterOptionsViewModelFactory;
import app.obdalia.viewmodel.ObdaLiaViewModel;
import app.obdalia.viewmodel.ObdaLiaViewModelFactory;
import app.obdalia.viewmodel.ReviewDetailsViewModel;
import app.obdalia.viewmodel.ReviewDetailsViewModelFactory;
import app.obdalia.viewmodel.ReviewFutureGoalDetailViewModel;
import app.obdalia.viewmodel.ReviewFutureGoalDetailViewModelFactory;
import app.observers.ControllerInjector;
import app.observers.PairFactory;
import app.observers.ReviewFragment;
import app.observers.ReviewScoreViewModel;
import app.playlist.comment.PlayListDetailFragment;
import app.playlist.comment.PlayListDetailViewModel;
import app.playlist.comment.PlaylistCommentFragment;
import app.playlist.comment.PlaylistCommentViewModel;
import app.preview.ThumbnailViewModel;
import app.preview.VideoListFragment;
import app.preview.VideoListFragmentInjector;
import app.profile.ObjectiveViewModel;
import app.profile.lov.FieldLovViewModel;
import app.profile.lov.FragmentFactoryInjector;
import app.profile.lov.ProfileFieldLovFragment;
import app.profile.lov.ProfileFieldLovFragment2;
import app.profile.lov.SheetFactoryInjector;
import app.providers.ChecklistDetailRepository;
import app.providers.ChecklistRepositoryRetro;
import app.providers.RepositoryFactory;
import app.recommendation.RecommendationFragment;
import app.recommendation.RecommendationViewModel;
import app.recommendation.lxp.LxpContentListFragment;
import app.recommendation.lxp.LxpContentListViewModel;
import app.registration.customfields.CustomFieldLovFragment;
import app.registration.customfields.RegistrationCustomFieldsViewModel;
import app.result.ResultFragmentInjector;
import app.result.ResultRepositoryFactory;
import app.result.ShareContentViewModel;
import app.result.ShareWithFragment;
import app.review.ReviewDetailInjector;
import app.review.ReviewEditInjector;
import app.review.ReviewFragmentInjector;
import app.review.ReviewListInjector;
import app.review.ReviewSummaryInjector;
import app.review.network.ReviewDetailsParser;
import app.review.sheet.ReviewBookDetailFragment;
import app.review.sheet.ReviewBookDetailViewModel;
import app.ribbon2.TimRibbonFragment;
import app.ribbon2.TimRibbonViewModel;
import app.services.AnalyticsFactory;
import app.services.CacheFactory;
import app.services.ImpressionBeanFetcher;
import app.services.ImpressionDetailFetcher;
import app.services.ImpressionRefreshFetcher;
import app.services.ImpressionSaver;
import app.services.LoggerFactory;
import app.services.PreferencesFactory;
import app.share.ShareRepository;
import app.share3.ShareFragment;
import app.share3.SharePersonViewModel;
import app.share3.ShareWithPeopleFragment;
import app.skills.SkillListFragment;
import app.skills.SkillsHostFragment;
import app.skills.ViewInjector;
import app.skills2.SkillRepository;
import app.spc.CompositeFactory;
import app.spc.SPCViewModel;
import app.subscription.SubscriptionRepositoryHolder;
import app.syleto.ActivityViewModelFactorySetter;
import app.syleto.FragmentViewModelFactorySetter;
import app.syleto.LearningActionsFragment;
import app.syleto.RegisterDropCustomFragment;
import app.util.AddCompletedCourseActionsRepository;
import app.util.AuthInteractorFactory;
import app.util.ChecklistAttachmentRepository;
import app.util.DeliveryTypesRepository;
import app.util.JsonPostRepository;
import app.util.ManagerFactory;
import app.util.QueryRepository;
import app.util.ViewModelFactory;
import app.viewmodel.CounterViewModel;
import app.viewmodel.RequestFactory;
import app.welderen.PageCommentsFragment;
import app.welderen.PageDetailFragment;
import app.welderen.PageDetailFragment2;
import app.welderen.PageDetailViewModel;
import app.welderen.PageLikesFragment;
import app.workspace.ui.WorkspaceDetailFragment;
import app.workspace.ui.WorkspaceDetailFragment2;
import app.workspace.ui.WorkspaceDetailFragment2Injector;
import app.workspace.ui.WorkspaceDetailFragment3;
import app.workspace.ui.WorkspaceDetailFragment3Injector;
import app.workspace.ui.WorkspaceDetailFragmentInjector;
import app.workspace.ui.WorkspaceListFragment;
import app.workspace.ui.WorkspaceListFragmentInjector;
import app.workspace.ui.WorkspacePageListFragment;
import app.workspace.ui.WorkspacePageListFragmentInjector;
import app.workspace.ui.WorkspaceTabsFragment;
import app.workspace.ui.WorkspaceTabsFragmentInjector;
import app.zalvotra.QuizViewFragment;

import attachments.PersonProfileFragment;
import attachments.ViewModelFactoryBinder;

import catalog.learninglist.CatalogFilterProvider;
import catalog.learninglist.CatalogLearningListFragment;
import catalog.learninglist.CatalogLearningListViewModel;

import checklist.ChecklistSubmitter;
import checklist.ChecklistSubmitterFactory;
import checklist.detail.CheckListDetailViewModel;
import checklist.detail.MultiProviderFactory;
import checklist.sync.ChecklistSyncManager;
import checklist.sync.SyncFactory;
import checklist.sync.SyncWorkerInjector;

import com.garrinix.common.libRichText.RichTextActivity;
import com.garrinix.common.service.BaseActivityHelper;
import com.garrinix.common.libRichText.RichTextActivityHelper;
import com.garrinix.screens.admin.sessiondetail.SessionDetailFilterViewModel;
import com.garrinix.screens.checkins.checkindetail.skillDetail.fragments.AssessmentHistoryFragment;
import com.garrinix.screens.checkins.checkindetail.skillDetail.fragments.SkillDetailFragment;
import com.garrinix.screens.checkins.checkindetail.skillDetail.fragments.SkillDetailFragment2;
import com.garrinix.screens.checkins.checkindetail.skillDetail.fragments.SkillDetailFragment3;
import com.garrinix.screens.checkins.checkindetail.skillDetail.fragments.SkillDetailFragmentMembersInjector;
import com.garrinix.screens.checkins.checkindetail.skillDetail.fragments.SkillDetailMembersInjector;
import com.garrinix.screens.checkins.checkindetail.skillDetail.fragments.SkillDetailViewModelFactoryInjector;
import com.garrinix.screens.checkins.checkindetail.skillDetail.fragments.SkillFragmentViewModelFactoryInjector;
import com.garrinix.screens.dashboard.dashboardRebuild.myTeamActions.MyTeamActionsFragment2;
import com.garrinix.screens.goals.createGoal.CreateGoalFragment;
import com.garrinix.screens.goals.createGoal.CreateGoalFragment2;
import com.garrinix.screens.goals.createGoal.CreateGoalViewModel;
import com.garrinix.screens.goals.goalDetail.ui.GoalDetailFragment;
import com.garrinix.screens.goals.goalDetail.ui.GoalDetailMembersInjector;
import com.garrinix.screens.goals.goalList.GoalListFragment;
import com.garrinix.screens.goals.goalList.GoalListFragment2;
import com.garrinix.screens.impression.ui.ImpressionAcknowledgeFragment;
import com.garrinix.screens.impression.ui.ImpressionDetailFragment;
import com.garrinix.screens.impression.ui.ImpressionDetailMembersInjector;
import com.garrinix.screens.impression.ui.ImpressionFragmentMembersInjector;
import com.garrinix.screens.learning.checklist_new.sync.ChecklistSyncWorkerParent;
import com.garrinix.screens.learning.downloads.data.SabaCloudDatabase;
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentViewModel;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.ui.AssessmentBottomSheetFragment;
import com.garrinix.screens.learning.evaluationMVVM.ui.AssessmentContentTypeFragment;
import com.garrinix.screens.learning.evaluationMVVM.ui.AssessmentFragment;
import com.garrinix.screens.learning.evaluationMVVM.ui.AssessmentFragment2;
import com.garrinix.screens.learning.evaluationMVVM.ui.AssessmentLauncherMVVMFragment;
import com.garrinix.screens.learning.evaluationMVVM.ui.AssessmentLoginFragment;
import com.garrinix.screens.learning.evaluationMVVM.ui.AssessmentMVVMFragment;
import com.garrinix.screens.learning.evaluationMVVM.ui.AssessmentQuestionListFragment;
import com.garrinix.screens.learning.evaluationMVVM.ui.AssessmentScoreCardFragment;
import com.garrinix.screens.learning.evaluationMVVM.ui.EvaluationFeedbackInjector;
import com.garrinix.screens.learning.evaluationMVVM.ui.EvaluationFragment;
import com.garrinix.screens.learning.evaluationMVVM.ui.EvaluationHistoryInjector;
import com.garrinix.screens.learning.evaluationMVVM.ui.EvaluationInjector;
import com.garrinix.screens.learning.evaluationMVVM.ui.EvaluationNotesInjector;
import com.garrinix.screens.learning.evaluationMVVM.ui.EvaluationQuizInjector;
import com.garrinix.screens.learning.evaluationMVVM.ui.EvaluationResultInjector;
import com.garrinix.screens.learning.evaluationMVVM.ui.EvaluationReviewInjector;
import com.garrinix.screens.learning.evaluationMVVM.ui.EvaluationScoreInjector;
import com.garrinix.screens.learning.evaluationMVVM.ui.EvaluationSubmitInjector;
import com.garrinix.screens.learning.evaluationMVVM.ui.EvaluationSummaryInjector;
import com.garrinix.screens.learning.learningList.LearningHostFragment;
import com.garrinix.screens.learning.learningList.LearningListFragment;
import com.garrinix.screens.login.LoginActivity;
import com.garrinix.screens.login.LoginFragment;
import com.garrinix.screens.login.LoginFragmentHolder;
import com.garrinix.screens.login.LoginFragmentInjector;
import com.garrinix.screens.login.twofactorauth.TwoFactorAuthViewModel;
import com.garrinix.screens.login.twofactorauth.TwoFactorAuthenticationFragment;
import com.garrinix.screens.obdalia.ObdaLiaFragment;
import com.garrinix.screens.obdalia.ReviewDetailFragment;
import com.garrinix.screens.obdalia.ReviewDetailsFragment;
import com.garrinix.screens.obdalia.ReviewRatingFragment;
import com.garrinix.screens.obdalia.ReviewTimelineFragment;
import com.garrinix.screens.profile.skill.ProfileSkillViewModel;
import com.garrinix.screens.profile.skill.SkillPresenterFactory;
import com.garrinix.screens.search.data.SearchFilterViewModel;
import com.garrinix.screens.share.ShareActivity;
import com.garrinix.screens.share.ShareActivityInjector;
import com.garrinix.spc.FullScreenImageActivity;
import com.garrinix.spc.FullScreenImageActivityInjectorSetter;
import com.garrinix.spc.SCApplication;
import com.garrinix.spc.SCApplicationInjectorSetter;
import com.garrinix.spc.SPCActivity;
import com.garrinix.spc.SPCActivityInjectorSetter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;

import dashboard.actions.MyTeamActionsHandlerBinder;

import di.factories.DependentFactory;
import di.factories.ProfileSkillRepository;
import di.factories.ProfileSkillService;
import di.factory.ImpressionAckViewModel;
import di.factory.zk.QrLoginFragment;
import di.factory.zk.QrLoginViewModel;
import di.factory.zk.ScreenViewModelInjector;
import di.listener.ChecklistDetailHelper;
import di.listener.ListenerFactory;

import ixveZa.DashboardRebuildRepository;

import kaltura.ContentViewModel;
import kaltura.KalturaFragment;

import lxp.LxpContentListFragmentInjector;
import lxp.LxpContentListViewModelFactory;
import lxp.attendees.LXPAttendeesFragment;
import lxp.comments.LXPReportFragment;
import lxp.comments.LxpCommentsFragment;
import lxp.comments.LxpDetailFragment;
import lxp.player.LxpContentPlayerFragment;
import lxp.player.LxpContentPlayerViewModel;

import meeting.MeetingFragment;
import meeting.MeetingPresenterBinder;

import performance.api.ReviewApi;
import performance.api.TodoApi;

import playlist2.PlaylistRepository;

import profile.ProfileEditViewModel;
import profile.ProfileFragment;
import profile.jobinfo.EditJobInfoViewModel;
import profile.jobinfo.ObjectFactory;
import profile.language.LanguageEditorViewModel;
import profile.language.LanguageEditorViewModel_Factory;
import profile.picture.ProfilePhotoFragment;
import profile.skill.ui.ProfileSkillParentFragment;
import profile.skill.ui.ScreenInjector;

import recommendation.remote.RecommendationRepository;

import repo.LogoutRepository;
import repo.SPCRepository;
import repo.UrlRepository;

import repository.ReviewRepository;

import review.ObdaLiaRepository;
import review.ReviewDetailsRepository;

import search.di.SearchDataProviderFactory;
import search.di.SearchLocationRepository;
import search.di.SearchLocationRepositoryFactory;

import share.repository.SharePersonRepository;

import skills.addskills.viewmodel.AddSkillsViewModel;
import skills.addskills.viewmodel.SkillsSearchViewModel;

import welderen.PageCommentsFragmentInjector;
import welderen.PageDetailFragment2Injector;
import welderen.PageDetailFragmentInjector;
import welderen.PageDetailViewModelFactory;
import welderen.PageLikesFragmentInjector;

import workspace.WorkspaceFilterDataSource;

import zaldenor.FutureGoalDetailFragment;

/**
 * The application component, written out the way Dagger would generate it: one database for the
 * process, activity injectors that hand each activity its fragment injector, and the
 * application's activity and service injectors.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Lazily creates this component's one database on the first get. Because DoubleCheck caches
     * that first result, every later get returns the same instance. Every DAO, repository and
     * holder below that needs the database goes through this provider, so within one component
     * they all share a single database object.
     */
    private final Provider<SabaCloudDatabase> databaseProvider;

    /**
     * Not wrapped in DoubleCheck, so each get asks the database module for the checklist offline
     * DAO again, always from the single cached database. Whether the module returns the same DAO
     * object on each call is decided by that module, not here.
     */
    private final Provider<ChecklistOfflineDataDao> checklistOfflineDataDaoProvider;

    /**
     * The one AppExecutors of this component, cached after its first get. Most repositories,
     * fragments and view models built below receive this same object through get(), including
     * calls whose setter names say router, presenter, repository, service or dispatcher.
     */
    private final Provider<AppExecutors> appExecutorsProvider;

    /**
     * Private, so a component can only be created through the Builder, after it has checked that
     * the Application is set. The three providers are assigned here but nothing is built yet: each
     * lambda runs only when its provider is first asked for a value.
     */
    private DaggerAppComponent(Application application) {
        // One module instance is captured by both database lambdas, so the database and its
        // checklist DAO come from the same module object.
        DatabaseModule databaseModule = new DatabaseModule();
        // The Application is captured here and used only when something first asks for the
        // database, so building the component does not open the database.
        this.databaseProvider = DoubleCheck.provider(() -> databaseModule.provideDatabase(application));
        // The lambda reads the databaseProvider field when it runs, which is why that field is
        // assigned on the line before. A get on this provider also forces the database to be built
        // if nothing has requested it yet.
        this.checklistOfflineDataDaoProvider =
                () -> databaseModule.provideChecklistOfflineDataDao(databaseProvider.get());
        // getInstance supplies the provider that DoubleCheck wraps. However many injections ask
        // for the executors, the wrapped provider is called at most once per component.
        this.appExecutorsProvider = DoubleCheck.provider(app.core.RepositoryFactory.getInstance());
    }

    /**
     * The only public way to get a component: set the Application on the returned builder, then
     * call build.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Adapts one injection lambda to the map entry type dagger.android expects. The provider
     * always returns the same factory, and that factory ignores the instance it is given and
     * always returns the same injector, so the lambda's body is the whole injection for that
     * class. Example: for LoginActivity the dispatcher finds this entry, calls create on the
     * factory, receives the lambda and calls inject with the activity, which runs the two helper
     * calls in that entry.
     */
    private static <T> Provider<AndroidInjector.Factory<?>> injectorFactory(AndroidInjector<T> injector) {
        AndroidInjector.Factory<T> factory = instance -> injector;
        // The factory is allocated once per injectorFactory call, not per injection, so repeated
        // lookups reuse it for as long as the map that holds it is kept.
        return () -> factory;
    }

    /**
     * Builds the class-keyed table the application's activity dispatcher searches. Keys are exact
     * classes, so an activity whose runtime class is not listed here, including a subclass of a
     * listed one, finds no factory and the dispatcher's inject throws instead of injecting.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorFactories() {
        // A new HashMap on each call. injectApplication calls this once per call of its own.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        // Every activity entry does the same two steps. It gives the activity a newly made
        // view-model factory, then a newly made fragment dispatcher, and that dispatcher is what
        // lets fragments inside the activity be injected from the fragment table below.
        map.put(SPCActivity.class, injectorFactory((SPCActivity activity) -> {
            BaseActivityHelper.setViewModelFactory(activity, viewModelFactory());
            // fragmentInjector rebuilds the whole fragment table for this one activity, so each
            // injected activity holds its own dispatcher and map, while the database and executors
            // reached through them stay shared.
            SPCActivityInjectorSetter.setFragmentInjector(activity, fragmentInjector());
        }));
        // The login activity receives the same pair as the other activities, only through
        // LoginFragmentHolder's static helper instead of a setter helper.
        map.put(LoginActivity.class, injectorFactory((LoginActivity activity) -> {
            BaseActivityHelper.setViewModelFactory(activity, viewModelFactory());
            LoginFragmentHolder.injectFragmentInjector(activity, fragmentInjector());
        }));
        // The full-screen image activity follows the same two steps through its own injector
        // setter.
        map.put(FullScreenImageActivity.class, injectorFactory((FullScreenImageActivity activity) -> {
            BaseActivityHelper.setViewModelFactory(activity, viewModelFactory());
            FullScreenImageActivityInjectorSetter.setFragmentInjector(activity, fragmentInjector());
        }));
        // The share activity follows the same two steps; its fragment dispatcher is separate from
        // those of the other activities.
        map.put(ShareActivity.class, injectorFactory((ShareActivity activity) -> {
            BaseActivityHelper.setViewModelFactory(activity, viewModelFactory());
            ShareActivityInjector.injectFragmentInjector(activity, fragmentInjector());
        }));
        // The rich text activity gets its factory through the shared BaseActivityHelper and its
        // fragment dispatcher through RichTextActivityHelper.
        map.put(RichTextActivity.class, injectorFactory((RichTextActivity activity) -> {
            BaseActivityHelper.setViewModelFactory(activity, viewModelFactory());
            RichTextActivityHelper.setFragmentInjector(activity, fragmentInjector());
        }));
        // Five activity classes are registered. Any other activity passed to the application's
        // activity dispatcher finds no entry.
        return map;
    }

    /**
     * Builds the table that each activity's fragment dispatcher searches by the fragment's exact
     * runtime class. Most entries hand the fragment a fresh view-model factory, some also hand it
     * the shared AppExecutors, and a few hand it a new UrlRepository. Entries with empty lambdas
     * still matter: without their key the dispatcher throws for that fragment instead of doing
     * nothing.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
        // Built anew on each fragmentInjector call, that is once per injected activity, so adding
        // an entry here makes it visible to every activity's dispatcher.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        // Gets a factory through RouterInjector and the shared AppExecutors through injectRouter.
        // The executors come from the cached provider, so every instance of this fragment gets the
        // same object.
        map.put(LearningsDashboardFragment.class, injectorFactory((LearningsDashboardFragment fragment) -> {
            RouterInjector.injectViewModelFactory(fragment, viewModelFactory());
            RouterInjector.injectRouter(fragment, appExecutorsProvider.get());
        }));
        // Direct setter injection: the fragment's own setViewModelFactory receives a new factory,
        // and DashboardRebuildViewModel is one of the keys that factory's map can build.
        map.put(DashboardRebuildFragment.class, injectorFactory((DashboardRebuildFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        // The recommendations list receives only a factory. Its page size and data come from code
        // outside this component.
        map.put(RecommendationsListFragment.class, injectorFactory((RecommendationsListFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        // The repository slot of the skills fragment receives the shared AppExecutors, and the
        // factory is passed separately.
        map.put(SkillsFragment.class, injectorFactory((SkillsFragment fragment) -> {
            FragmentDependencyInjector.injectRepository(fragment, appExecutorsProvider.get());
            FragmentDependencyInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        // The goals dashboard is injected through the fragment injector in app.inject.fragment,
        // named in full because other FragmentInjector classes exist. The service slot gets the
        // executors.
        map.put(GoalsDashboardFragment.class, injectorFactory((GoalsDashboardFragment fragment) -> {
            app.inject.fragment.FragmentInjector.injectService(fragment, appExecutorsProvider.get());
            app.inject.fragment.FragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        // Two separate binders split the work: the actions handler receives the shared executors
        // and the actions observer receives the factory.
        map.put(MyTeamActionsFragment2.class, injectorFactory((MyTeamActionsFragment2 fragment) -> {
            MyTeamActionsHandlerBinder.setActionsHandler(fragment, appExecutorsProvider.get());
            MyTeamActionsHandlerBinder.setActionsObserver(fragment, viewModelFactory());
        }));
        // The check-in fragments each go through their own ViewModelFactoryInjector in
        // app.checkins2. The numbers on those injectors do not follow the fragment names:
        // CheckInsFragment3 uses injector 4 and the summary fragment uses injector 3. A new entry
        // has to be matched to its injector by looking at the injector, not the name.
        map.put(app.checkins2.CheckInsFragment2.class, injectorFactory((app.checkins2.CheckInsFragment2 fragment) -> {
            app.checkins2.ViewModelFactoryInjector2.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(app.checkins2.CheckInsFragment.class, injectorFactory((app.checkins2.CheckInsFragment fragment) -> {
            app.checkins2.ViewModelFactoryInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(app.checkins2.CheckInsFragment3.class, injectorFactory((app.checkins2.CheckInsFragment3 fragment) -> {
            app.checkins2.ViewModelFactoryInjector4.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(app.checkins2.PastCheckInsFragment.class, injectorFactory((app.checkins2.PastCheckInsFragment fragment) -> {
            app.checkins2.ViewModelFactoryInjector5.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(app.checkins2.PastCheckInsSummaryFragment.class, injectorFactory((app.checkins2.PastCheckInsSummaryFragment fragment) -> {
            app.checkins2.ViewModelFactoryInjector3.injectViewModelFactory(fragment, viewModelFactory());
        }));
        // The manager fragment is the only check-in screen here that sets its factory through
        // FactoryBinder instead of an injector.
        map.put(checkin.manager.CheckInManagerFragment.class, injectorFactory((checkin.manager.CheckInManagerFragment fragment) -> {
            checkin.manager.FactoryBinder.setFactory(fragment, viewModelFactory());
        }));
        // Task detail screens take a dispatcher slot filled with the shared executors, followed by
        // the factory. The next entry has the same shape but uses a different members injector.
        map.put(com.garrinix.screens.checkins.checkindetail.taskDetail.CheckInTaskDetailFragment.class, injectorFactory((com.garrinix.screens.checkins.checkindetail.taskDetail.CheckInTaskDetailFragment fragment) -> {
            com.garrinix.screens.checkins.checkindetail.taskDetail.CheckInTaskDetailFragmentMembersInjector.injectDispatcher(fragment, appExecutorsProvider.get());
            com.garrinix.screens.checkins.checkindetail.taskDetail.CheckInTaskDetailFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(com.garrinix.screens.checkins.checkindetail.taskDetail.TaskDetailFragment.class, injectorFactory((com.garrinix.screens.checkins.checkindetail.taskDetail.TaskDetailFragment fragment) -> {
            com.garrinix.screens.checkins.checkindetail.taskDetail.TaskDetailMembersInjector.injectDispatcher(fragment, appExecutorsProvider.get());
            com.garrinix.screens.checkins.checkindetail.taskDetail.TaskDetailMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        // Registered with an empty lambda. The dispatcher finds the key, so injecting this
        // fragment succeeds and sets nothing.
        map.put(com.garrinix.screens.myteam.myTeamNew.MyTeamFragment.class, injectorFactory((com.garrinix.screens.myteam.myTeamNew.MyTeamFragment fragment) -> {
        }));
        // The alternate my-team screen, unlike the one above, does receive a factory.
        map.put(com.garrinix.screens.myteam.myTeamNew.MyTeamDirectAlternateFragment.class, injectorFactory((com.garrinix.screens.myteam.myTeamNew.MyTeamDirectAlternateFragment fragment) -> {
            app.screens.myteam.MyTeamFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        // The four BrameLia screens each use their own binder class, but all of them set the
        // factory first and then put the shared executors into the repository slot.
        map.put(myteam.bramelia.ui.BrameLiaFragment.class, injectorFactory((myteam.bramelia.ui.BrameLiaFragment fragment) -> {
            myteam.bramelia.ui.ServiceBinder.injectViewModelFactory(fragment, viewModelFactory());
            myteam.bramelia.ui.ServiceBinder.injectRepository(fragment, appExecutorsProvider.get());
        }));
        map.put(myteam.bramelia.ui.BrameLiaFragment2.class, injectorFactory((myteam.bramelia.ui.BrameLiaFragment2 fragment) -> {
            myteam.bramelia.ui.FragmentBinder.injectViewModelFactory(fragment, viewModelFactory());
            myteam.bramelia.ui.FragmentBinder.injectRepository(fragment, appExecutorsProvider.get());
        }));
        map.put(myteam.bramelia.ui.PersonListFragment.class, injectorFactory((myteam.bramelia.ui.PersonListFragment fragment) -> {
            myteam.bramelia.ui.ActivityBinder.injectViewModelFactory(fragment, viewModelFactory());
            myteam.bramelia.ui.ActivityBinder.injectRepository(fragment, appExecutorsProvider.get());
        }));
        map.put(myteam.bramelia.ui.BrameLiaSummaryFragment.class, injectorFactory((myteam.bramelia.ui.BrameLiaSummaryFragment fragment) -> {
            myteam.bramelia.ui.ReceiverBinder.injectViewModelFactory(fragment, viewModelFactory());
            myteam.bramelia.ui.ReceiverBinder.injectRepository(fragment, appExecutorsProvider.get());
        }));
        // Goes through ActivityFactoryInjector from activityinject, which has the same simple name
        // as the one in app.classdetail used further down.
        map.put(ContentTagsFragment.class, injectorFactory((ContentTagsFragment fragment) -> {
            ActivityFactoryInjector.setFactory(fragment, viewModelFactory());
        }));
        map.put(AddSkillsFragment.class, injectorFactory((AddSkillsFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        map.put(SkillsSearchFragment.class, injectorFactory((SkillsSearchFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        // Announcements hand the executors to the fragment-dependency slot. AnnouncementsViewModel
        // in the map below gets its own repository built over those same executors.
        map.put(AnnouncementsFragment.class, injectorFactory((AnnouncementsFragment fragment) -> {
            AnnouncementsFragmentInjector.injectFragmentDependency(fragment, appExecutorsProvider.get());
            AnnouncementsFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(AssessLangSelectionFragment.class, injectorFactory((AssessLangSelectionFragment fragment) -> {
            app.assessment.language.ViewModelFactoryInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        // ViewModelStoreBinder is shared by the compose bottom sheet, the generic filter sheet,
        // the check-in starter question fragment, both generic menu sheets, the rating detail, the
        // quiz question list and the skill group sheet. Each of them receives a new factory
        // through bindViewModelStore.
        map.put(ComposeBottomSheetFragment.class, injectorFactory((ComposeBottomSheetFragment fragment) -> {
            ViewModelStoreBinder.bindViewModelStore(fragment, viewModelFactory());
        }));
        map.put(filter.ui.GenericFilterBottomSheetFragment.class, injectorFactory((filter.ui.GenericFilterBottomSheetFragment fragment) -> {
            ViewModelStoreBinder.bindViewModelStore(fragment, viewModelFactory());
        }));
        map.put(app.composables.AssignChecklistFragment.class, injectorFactory((app.composables.AssignChecklistFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        // Empty injection: FendaRioFragment2 is listed so that its dispatch succeeds, while
        // FendaRioFragment on the next entry receives a factory.
        map.put(com.garrinix.screens.fendaRio.FendaRioFragment2.class, injectorFactory((com.garrinix.screens.fendaRio.FendaRioFragment2 fragment) -> {
        }));
        map.put(com.garrinix.screens.fendaRio.FendaRioFragment.class, injectorFactory((com.garrinix.screens.fendaRio.FendaRioFragment fragment) -> {
            app.filter4.ScreenInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(com.garrinix.screens.fendaRio.ChecklistLearnerListFragment.class, injectorFactory((com.garrinix.screens.fendaRio.ChecklistLearnerListFragment fragment) -> {
            app.filter4.ChecklistLearnerListInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        // Uses ViewModelBinder from app.binding3, whose method is setOwner. The ViewModelBinder
        // used for PlaylistFragment is a different class in app.filter3.
        map.put(CategoryPickerFragment.class, injectorFactory((CategoryPickerFragment fragment) -> {
            ViewModelBinder.setOwner(fragment, viewModelFactory());
        }));
        // This player receives a new UrlRepository built over the shared executors, not a
        // view-model factory.
        map.put(ContentPlayerFragment.class, injectorFactory((ContentPlayerFragment fragment) -> {
            DialogPresenterInjector.injectRepository(fragment, urlRepository());
        }));
        map.put(CatalogCategoryListFragment.class, injectorFactory((CatalogCategoryListFragment fragment) -> {
            DetailFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(CatalogFragment.class, injectorFactory((CatalogFragment fragment) -> {
            FragmentViewModelInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(CatalogCategoryDetailsFragment.class, injectorFactory((CatalogCategoryDetailsFragment fragment) -> {
            app.factory.model.ViewModelFactoryInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(GenericFilterBottomSheet.class, injectorFactory((GenericFilterBottomSheet fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        // The two add-completed-course fragments both get a factory, and the second one also
        // receives the shared executors through setAppNavigator.
        map.put(AddCompletedCourseFragment.class, injectorFactory((AddCompletedCourseFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        map.put(AddCompletedCourseFragment2.class, injectorFactory((AddCompletedCourseFragment2 fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
            fragment.setAppNavigator(appExecutorsProvider.get());
        }));
        // The device credential screen receives the executors through setPresenter, before its
        // factory.
        map.put(DeviceCredentialFragment.class, injectorFactory((DeviceCredentialFragment fragment) -> {
            fragment.setPresenter(appExecutorsProvider.get());
            fragment.setViewModelFactory(viewModelFactory());
        }));
        // LXPListFragment and LXPPollFragment are registered with empty lambdas, so their dispatch
        // succeeds without setting anything.
        map.put(LXPListFragment.class, injectorFactory((LXPListFragment fragment) -> {
        }));
        map.put(LXPPollFragment.class, injectorFactory((LXPPollFragment fragment) -> {
        }));
        // Same pattern as the workspace fragments further down: the executors go into the
        // fragment-dependency slot, then the factory.
        map.put(LxpContentFragment.class, injectorFactory((LxpContentFragment fragment) -> {
            LxpContentFragmentInjector.injectFragmentDependency(fragment, appExecutorsProvider.get());
            LxpContentFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(Tim2InterestFragment.class, injectorFactory((Tim2InterestFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        // The review fragment's helper slot takes the executors and its callback slot takes the
        // factory, both through ControllerInjector from app.observers. That is not the app.screen
        // ControllerInjector used for the task evaluator.
        map.put(ReviewFragment.class, injectorFactory((ReviewFragment fragment) -> {
            ControllerInjector.injectHelper(fragment, appExecutorsProvider.get());
            ControllerInjector.injectCallback(fragment, viewModelFactory());
        }));
        // The playlist detail fragment receives the executors through a plainly named setter,
        // after its factory.
        map.put(PlayListDetailFragment.class, injectorFactory((PlayListDetailFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
            fragment.setAppExecutors(appExecutorsProvider.get());
        }));
        map.put(PlaylistCommentFragment.class, injectorFactory((PlaylistCommentFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        // Named in full as app.filter3.ViewModelBinder to keep it apart from the app.binding3
        // binder imported above.
        map.put(PlaylistFragment.class, injectorFactory((PlaylistFragment fragment) -> {
            app.filter3.ViewModelBinder.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(app.search.ui.SearchFragment.class, injectorFactory((app.search.ui.SearchFragment fragment) -> {
            app.search.ui.SearchFragmentViewModelInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        // injectListViewModel receives the shared AppExecutors, not a view model. The factory
        // follows.
        map.put(VideoListFragment.class, injectorFactory((VideoListFragment fragment) -> {
            VideoListFragmentInjector.injectListViewModel(fragment, appExecutorsProvider.get());
            VideoListFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(RecommendationFragment.class, injectorFactory((RecommendationFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        map.put(LxpContentListFragment.class, injectorFactory((LxpContentListFragment fragment) -> {
            LxpContentListFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(CustomFieldLovFragment.class, injectorFactory((CustomFieldLovFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        // The two profile field list fragments each use their own injector,
        // FragmentFactoryInjector and SheetFactoryInjector, and both of those injectors expose
        // setFactory.
        map.put(ProfileFieldLovFragment.class, injectorFactory((ProfileFieldLovFragment fragment) -> {
            FragmentFactoryInjector.setFactory(fragment, viewModelFactory());
        }));
        map.put(ProfileFieldLovFragment2.class, injectorFactory((ProfileFieldLovFragment2 fragment) -> {
            SheetFactoryInjector.setFactory(fragment, viewModelFactory());
        }));
        // Education and work-history screens come in edit and list pairs. Each fragment of a pair
        // uses its own injector class, all exposing injectFactory.
        map.put(app.di.injectors.EditEducationFragment.class, injectorFactory((app.di.injectors.EditEducationFragment fragment) -> {
            app.di.injectors.ViewModelFactoryInjector.injectFactory(fragment, viewModelFactory());
        }));
        map.put(app.di.injectors.EducationFragment.class, injectorFactory((app.di.injectors.EducationFragment fragment) -> {
            app.di.injectors.ViewModelFactoryInjector2.injectFactory(fragment, viewModelFactory());
        }));
        map.put(app.profile.workhistory.ProfileWorkHistoryFragment.class, injectorFactory((app.profile.workhistory.ProfileWorkHistoryFragment fragment) -> {
            app.profile.workhistory.ProfileWorkHistoryFactoryInjector.injectFactory(fragment, viewModelFactory());
        }));
        map.put(app.profile.workhistory.EditWorkHistoryFragment.class, injectorFactory((app.profile.workhistory.EditWorkHistoryFragment fragment) -> {
            app.profile.workhistory.ViewModelFactoryInjector.injectFactory(fragment, viewModelFactory());
        }));
        // The jobinfo profile screens pass the view-model factory into methods named
        // setViewModelStore.
        map.put(profile.jobinfo.ProfileFragment.class, injectorFactory((profile.jobinfo.ProfileFragment fragment) -> {
            profile.jobinfo.HolderViewModelStoreInjector.setViewModelStore(fragment, viewModelFactory());
        }));
        map.put(profile.jobinfo.JobInfoFragment.class, injectorFactory((profile.jobinfo.JobInfoFragment fragment) -> {
            profile.jobinfo.ViewModelStoreInjector.setViewModelStore(fragment, viewModelFactory());
        }));
        map.put(profile.language.LanguageListFragment.class, injectorFactory((profile.language.LanguageListFragment fragment) -> {
            profile.language.SecondaryFactoryInjector.setFactory(fragment, viewModelFactory());
        }));
        map.put(profile.language.LanguageFragment.class, injectorFactory((profile.language.LanguageFragment fragment) -> {
            profile.language.FactoryInjector.setFactory(fragment, viewModelFactory());
        }));
        // Assigns straight to the fragment's viewModelFactory field. That only compiles because
        // the field is publicly visible to this package, so making it private would break these
        // entries.
        map.put(profile2.ProfileFragment.class, injectorFactory((profile2.ProfileFragment fragment) -> {
            fragment.viewModelFactory = viewModelFactory();
        }));
        map.put(profile2.ProfileFieldsFragment.class, injectorFactory((profile2.ProfileFieldsFragment fragment) -> {
            fragment.viewModelFactory = viewModelFactory();
        }));
        map.put(profile3.ProfileFragment.class, injectorFactory((profile3.ProfileFragment fragment) -> {
            fragment.viewModelFactory = viewModelFactory();
        }));
        map.put(profile3.ProfileHrInfoFragment.class, injectorFactory((profile3.ProfileHrInfoFragment fragment) -> {
            fragment.viewModelFactory = viewModelFactory();
        }));
        // The two fragments in app.viewmodel2 use two binders, ViewModelBinder2 for the profile
        // screen and ViewModelBinder for the edit screen.
        map.put(app.viewmodel2.ProfileFragment.class, injectorFactory((app.viewmodel2.ProfileFragment fragment) -> {
            app.viewmodel2.ViewModelBinder2.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(app.viewmodel2.ProfileEditFragment.class, injectorFactory((app.viewmodel2.ProfileEditFragment fragment) -> {
            app.viewmodel2.ViewModelBinder.injectViewModelFactory(fragment, viewModelFactory());
        }));
        // The injectors for these fragments are in the lanmedex package while the fragments are in
        // app.lanmedex. LanmeDexViewModel in the map below comes from a factory singleton.
        map.put(app.lanmedex.LanmeDexFragment.class, injectorFactory((app.lanmedex.LanmeDexFragment fragment) -> {
            lanmedex.LanmeDexFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(app.lanmedex.LanmeDexFragment2.class, injectorFactory((app.lanmedex.LanmeDexFragment2 fragment) -> {
            lanmedex.LanmeDexFragment2Injector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(app.model.ImInfoFragment.class, injectorFactory((app.model.ImInfoFragment fragment) -> {
            app.model.FragmentViewModelInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(app.model.InstantMessengerFragment.class, injectorFactory((app.model.InstantMessengerFragment fragment) -> {
            app.model.ActivityViewModelInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        // The meeting screen's presenter slot receives a new UrlRepository built over the shared
        // executors.
        map.put(MeetingFragment.class, injectorFactory((MeetingFragment fragment) -> {
            MeetingPresenterBinder.setPresenter(fragment, urlRepository());
        }));
        // The three attendance fragments use injectors numbered 2, 3 and unnumbered.
        map.put(MarkResultsFragment.class, injectorFactory((MarkResultsFragment fragment) -> {
            app.attendance2.ViewModelFactoryInjector2.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(MarkResultsLearnerFragment.class, injectorFactory((MarkResultsLearnerFragment fragment) -> {
            app.attendance2.ViewModelFactoryInjector3.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(CancelRegistrationFragment.class, injectorFactory((CancelRegistrationFragment fragment) -> {
            app.attendance2.ViewModelFactoryInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        // Receives the shared executors through injectFactory and no view-model factory.
        map.put(SessionEvalFragment.class, injectorFactory((SessionEvalFragment fragment) -> {
            app.attendance2.FactoryInjector.injectFactory(fragment, appExecutorsProvider.get());
        }));
        // ResultFragmentInjector puts the executors into an api-service slot, then the factory.
        map.put(ShareWithFragment.class, injectorFactory((ShareWithFragment fragment) -> {
            ResultFragmentInjector.injectApiService(fragment, appExecutorsProvider.get());
            ResultFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(ReviewBookDetailFragment.class, injectorFactory((ReviewBookDetailFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        map.put(TimRibbonFragment.class, injectorFactory((TimRibbonFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        map.put(ShareFragment.class, injectorFactory((ShareFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        map.put(ShareWithPeopleFragment.class, injectorFactory((ShareWithPeopleFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        // The skill list uses the helper and callback pair of app.skills.FragmentInjector. The
        // skills host fragment below uses only the callback, through ViewInjector.
        map.put(SkillListFragment.class, injectorFactory((SkillListFragment fragment) -> {
            app.skills.FragmentInjector.injectHelper(fragment, appExecutorsProvider.get());
            app.skills.FragmentInjector.injectCallback(fragment, viewModelFactory());
        }));
        map.put(SkillsHostFragment.class, injectorFactory((SkillsHostFragment fragment) -> {
            ViewInjector.injectCallback(fragment, viewModelFactory());
        }));
        // Both syleto fragments receive a factory through static setters, one named for an
        // activity and one for a fragment.
        map.put(LearningActionsFragment.class, injectorFactory((LearningActionsFragment fragment) -> {
            ActivityViewModelFactorySetter.setViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(RegisterDropCustomFragment.class, injectorFactory((RegisterDropCustomFragment fragment) -> {
            FragmentViewModelFactorySetter.setViewModelFactory(fragment, viewModelFactory());
        }));
        // PageCommentsFragment and PageDetailFragment2 receive the executors as a feature
        // dependency before the factory. PageDetailFragment takes only a factory, and
        // PageLikesFragment takes only the executors.
        map.put(PageCommentsFragment.class, injectorFactory((PageCommentsFragment fragment) -> {
            PageCommentsFragmentInjector.injectFeatureDependency(fragment, appExecutorsProvider.get());
            PageCommentsFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(PageDetailFragment.class, injectorFactory((PageDetailFragment fragment) -> {
            PageDetailFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(PageDetailFragment2.class, injectorFactory((PageDetailFragment2 fragment) -> {
            PageDetailFragment2Injector.injectFeatureDependency(fragment, appExecutorsProvider.get());
            PageDetailFragment2Injector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(PageLikesFragment.class, injectorFactory((PageLikesFragment fragment) -> {
            PageLikesFragmentInjector.injectFeatureDependency(fragment, appExecutorsProvider.get());
        }));
        // The three workspace detail variants, the workspace list and the tabs fragment all follow
        // the same sequence: executors into the fragment-dependency slot, then the factory, each
        // through its own injector class.
        map.put(WorkspaceDetailFragment.class, injectorFactory((WorkspaceDetailFragment fragment) -> {
            WorkspaceDetailFragmentInjector.injectFragmentDependency(fragment, appExecutorsProvider.get());
            WorkspaceDetailFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(WorkspaceDetailFragment2.class, injectorFactory((WorkspaceDetailFragment2 fragment) -> {
            WorkspaceDetailFragment2Injector.injectFragmentDependency(fragment, appExecutorsProvider.get());
            WorkspaceDetailFragment2Injector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(WorkspaceDetailFragment3.class, injectorFactory((WorkspaceDetailFragment3 fragment) -> {
            WorkspaceDetailFragment3Injector.injectFragmentDependency(fragment, appExecutorsProvider.get());
            WorkspaceDetailFragment3Injector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(WorkspaceListFragment.class, injectorFactory((WorkspaceListFragment fragment) -> {
            WorkspaceListFragmentInjector.injectFragmentDependency(fragment, appExecutorsProvider.get());
            WorkspaceListFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        // A second WorkspaceListFragment class, from the workspace package, set through plain
        // setters. It is kept apart from the imported app.workspace.ui class by its full name.
        map.put(workspace.WorkspaceListFragment.class, injectorFactory((workspace.WorkspaceListFragment fragment) -> {
            fragment.setAppExecutors(appExecutorsProvider.get());
            fragment.setViewModelFactory(viewModelFactory());
        }));
        map.put(WorkspacePageListFragment.class, injectorFactory((WorkspacePageListFragment fragment) -> {
            WorkspacePageListFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            fragment.setViewModelFactory(viewModelFactory());
        }));
        map.put(WorkspaceTabsFragment.class, injectorFactory((WorkspaceTabsFragment fragment) -> {
            WorkspaceTabsFragmentInjector.injectFragmentDependency(fragment, appExecutorsProvider.get());
            WorkspaceTabsFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        // Empty injection for QuizViewFragment.
        map.put(QuizViewFragment.class, injectorFactory((QuizViewFragment fragment) -> {
        }));
        // ViewModelFactoryBinder from attachments sets the factory on the person profile screen.
        map.put(PersonProfileFragment.class, injectorFactory((PersonProfileFragment fragment) -> {
            ViewModelFactoryBinder.setViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(CatalogLearningListFragment.class, injectorFactory((CatalogLearningListFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        // The assessment history uses the skill-detail factory injector. SkillDetailFragment and
        // SkillDetailFragment2 also receive the executors as a dispatcher, while
        // SkillDetailFragment3 gets only a factory.
        map.put(AssessmentHistoryFragment.class, injectorFactory((AssessmentHistoryFragment fragment) -> {
            SkillDetailViewModelFactoryInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(SkillDetailFragment.class, injectorFactory((SkillDetailFragment fragment) -> {
            SkillDetailFragmentMembersInjector.injectDispatcher(fragment, appExecutorsProvider.get());
            SkillDetailFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(SkillDetailFragment2.class, injectorFactory((SkillDetailFragment2 fragment) -> {
            SkillDetailMembersInjector.injectDispatcher(fragment, appExecutorsProvider.get());
            SkillDetailMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(SkillDetailFragment3.class, injectorFactory((SkillDetailFragment3 fragment) -> {
            SkillFragmentViewModelFactoryInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        // Both create-goal fragments take a factory by setter, and CreateGoalViewModel in the map
        // below gets a goal repository, a create-goal repository and a list-of-values repository.
        map.put(CreateGoalFragment.class, injectorFactory((CreateGoalFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        map.put(CreateGoalFragment2.class, injectorFactory((CreateGoalFragment2 fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        map.put(GoalDetailFragment.class, injectorFactory((GoalDetailFragment fragment) -> {
            GoalDetailMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(GoalListFragment.class, injectorFactory((GoalListFragment fragment) -> {
            GoalListFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(GoalListFragment2.class, injectorFactory((GoalListFragment2 fragment) -> {
            GoalListActivityInjector.injectViewModelFactory(fragment, viewModelFactory());
            fragment.setViewModelProviderFactory(viewModelFactory());
        }));
        map.put(ImpressionAcknowledgeFragment.class, injectorFactory((ImpressionAcknowledgeFragment fragment) -> {
            ImpressionFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            fragment.setViewModelProviderFactory(viewModelFactory());
        }));
        // The impression screens that follow each use a members injector whose name does not match
        // the fragment: for example, the list fragment uses ImpressionPageMembersInjector and the
        // points fragment uses ImpressionListMembersInjector.
        map.put(ImpressionDetailFragment.class, injectorFactory((ImpressionDetailFragment fragment) -> {
            ImpressionDetailMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(com.garrinix.screens.impression.ui.ImpressionTabsFragment.class, injectorFactory((com.garrinix.screens.impression.ui.ImpressionTabsFragment fragment) -> {
            com.garrinix.screens.impression.ui.ImpressionSecondaryMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(com.garrinix.screens.impression.ui.ImpressionListFragment.class, injectorFactory((com.garrinix.screens.impression.ui.ImpressionListFragment fragment) -> {
            com.garrinix.screens.impression.ui.ImpressionPageMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(com.garrinix.screens.impression.ui.ImpressionFormFragment.class, injectorFactory((com.garrinix.screens.impression.ui.ImpressionFormFragment fragment) -> {
            com.garrinix.screens.impression.ui.ImpressionEditMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(com.garrinix.screens.impression.ui.ImpressionFragment.class, injectorFactory((com.garrinix.screens.impression.ui.ImpressionFragment fragment) -> {
            com.garrinix.screens.impression.ui.ImpressionSummaryMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(com.garrinix.screens.impression.ui.ImpressionChoiceFragment.class, injectorFactory((com.garrinix.screens.impression.ui.ImpressionChoiceFragment fragment) -> {
            com.garrinix.screens.impression.ui.ImpressionTabMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(com.garrinix.screens.impression.ui.ImpressionRatingFragment.class, injectorFactory((com.garrinix.screens.impression.ui.ImpressionRatingFragment fragment) -> {
            com.garrinix.screens.impression.ui.ImpressionHistoryMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        // ImpressionActionFragment is registered with an empty lambda, so it is dispatched without
        // anything being set.
        map.put(com.garrinix.screens.impression.ui.ImpressionActionFragment.class, injectorFactory((com.garrinix.screens.impression.ui.ImpressionActionFragment fragment) -> {
        }));
        map.put(com.garrinix.screens.impression.ui.ImpressionPointsFragment.class, injectorFactory((com.garrinix.screens.impression.ui.ImpressionPointsFragment fragment) -> {
            com.garrinix.screens.impression.ui.ImpressionListMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        // The evaluation injectors are paired with assessment fragments by hand, with names that
        // do not line up: the bottom sheet uses EvaluationResultInjector, and the content type
        // fragment uses EvaluationFeedbackInjector. Most of these assessment fragments receive the
        // executors first and then the factory.
        map.put(AssessmentBottomSheetFragment.class, injectorFactory((AssessmentBottomSheetFragment fragment) -> {
            EvaluationResultInjector.setFactory(fragment, viewModelFactory());
        }));
        map.put(AssessmentContentTypeFragment.class, injectorFactory((AssessmentContentTypeFragment fragment) -> {
            EvaluationFeedbackInjector.setFactory(fragment, viewModelFactory());
        }));
        map.put(AssessmentFragment.class, injectorFactory((AssessmentFragment fragment) -> {
            EvaluationQuizInjector.setExecutors(fragment, appExecutorsProvider.get());
            EvaluationQuizInjector.setFactory(fragment, viewModelFactory());
        }));
        // Besides the injector's two calls, this fragment also takes the executors by a direct
        // setter. Both receive the one cached instance.
        map.put(AssessmentFragment2.class, injectorFactory((AssessmentFragment2 fragment) -> {
            EvaluationScoreInjector.setExecutors(fragment, appExecutorsProvider.get());
            EvaluationScoreInjector.setFactory(fragment, viewModelFactory());
            fragment.setAppExecutors(appExecutorsProvider.get());
        }));
        // The launcher's repository slot receives the shared AppExecutors, then the factory.
        map.put(AssessmentLauncherMVVMFragment.class, injectorFactory((AssessmentLauncherMVVMFragment fragment) -> {
            EvaluationInjector.setRepository(fragment, appExecutorsProvider.get());
            EvaluationInjector.setViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(AssessmentLoginFragment.class, injectorFactory((AssessmentLoginFragment fragment) -> {
            EvaluationSubmitInjector.setExecutors(fragment, appExecutorsProvider.get());
            EvaluationSubmitInjector.setFactory(fragment, viewModelFactory());
        }));
        map.put(AssessmentMVVMFragment.class, injectorFactory((AssessmentMVVMFragment fragment) -> {
            EvaluationSummaryInjector.setExecutors(fragment, appExecutorsProvider.get());
            EvaluationSummaryInjector.setFactory(fragment, viewModelFactory());
        }));
        map.put(AssessmentQuestionListFragment.class, injectorFactory((AssessmentQuestionListFragment fragment) -> {
            EvaluationHistoryInjector.setExecutors(fragment, appExecutorsProvider.get());
            EvaluationHistoryInjector.setFactory(fragment, viewModelFactory());
        }));
        map.put(AssessmentScoreCardFragment.class, injectorFactory((AssessmentScoreCardFragment fragment) -> {
            EvaluationNotesInjector.setExecutors(fragment, appExecutorsProvider.get());
            EvaluationNotesInjector.setFactory(fragment, viewModelFactory());
        }));
        map.put(EvaluationFragment.class, injectorFactory((EvaluationFragment fragment) -> {
            EvaluationReviewInjector.setExecutors(fragment, appExecutorsProvider.get());
            EvaluationReviewInjector.setFactory(fragment, viewModelFactory());
        }));
        // The learning host and list fragments use a single inject call that takes only the
        // factory.
        map.put(LearningHostFragment.class, injectorFactory((LearningHostFragment fragment) -> {
            LearningListInjector.inject(fragment, viewModelFactory());
        }));
        map.put(LearningListFragment.class, injectorFactory((LearningListFragment fragment) -> {
            LearningListFragmentInjector.inject(fragment, viewModelFactory());
        }));
        // Both login screens get a factory. LoginViewModel and TwoFactorAuthViewModel are the map
        // keys that factory builds for this flow.
        map.put(LoginFragment.class, injectorFactory((LoginFragment fragment) -> {
            LoginFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(TwoFactorAuthenticationFragment.class, injectorFactory((TwoFactorAuthenticationFragment fragment) -> {
            TwoFactorFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        // The five review screens each go through a review injector in app.review, again with
        // names that differ from the fragment: the detail fragment uses the list injector, and the
        // timeline uses the detail injector.
        map.put(ReviewDetailFragment.class, injectorFactory((ReviewDetailFragment fragment) -> {
            ReviewListInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(ObdaLiaFragment.class, injectorFactory((ObdaLiaFragment fragment) -> {
            ReviewFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(ReviewDetailsFragment.class, injectorFactory((ReviewDetailsFragment fragment) -> {
            ReviewSummaryInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(ReviewRatingFragment.class, injectorFactory((ReviewRatingFragment fragment) -> {
            ReviewEditInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(ReviewTimelineFragment.class, injectorFactory((ReviewTimelineFragment fragment) -> {
            ReviewDetailInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(QrLoginFragment.class, injectorFactory((QrLoginFragment fragment) -> {
            ScreenViewModelInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        // The Kaltura fragment receives the executors through setDependencies. ContentViewModel in
        // the map below is built over a video repository using those same executors.
        map.put(KalturaFragment.class, injectorFactory((KalturaFragment fragment) -> {
            fragment.setDependencies(appExecutorsProvider.get());
            fragment.setViewModelFactory(viewModelFactory());
        }));
        // Four LXP detail fragments with empty lambdas. They need their keys only so that their
        // dispatch does not throw.
        map.put(LXPAttendeesFragment.class, injectorFactory((LXPAttendeesFragment fragment) -> {
        }));
        map.put(LXPReportFragment.class, injectorFactory((LXPReportFragment fragment) -> {
        }));
        map.put(LxpCommentsFragment.class, injectorFactory((LxpCommentsFragment fragment) -> {
        }));
        map.put(LxpDetailFragment.class, injectorFactory((LxpDetailFragment fragment) -> {
        }));
        map.put(LxpContentPlayerFragment.class, injectorFactory((LxpContentPlayerFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        // This key is the imported profile.ProfileFragment. Several other ProfileFragment classes
        // in other packages have their own entries.
        map.put(ProfileFragment.class, injectorFactory((ProfileFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        map.put(ProfilePhotoFragment.class, injectorFactory((ProfilePhotoFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        // profile.skill.ui.ScreenInjector serves three fragments: the parent, the list and the
        // tab. The checklist.detail ScreenInjector below is a different class.
        map.put(ProfileSkillParentFragment.class, injectorFactory((ProfileSkillParentFragment fragment) -> {
            ScreenInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(FutureGoalDetailFragment.class, injectorFactory((FutureGoalDetailFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        map.put(LandingPageFragment.class, injectorFactory((LandingPageFragment fragment) -> {
            ChecklistFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        // Set by direct field assignment, so the field must stay visible to this package.
        // RegisteredDevicesViewModel in the map is built over a device repository.
        map.put(registereddevices.RegisteredDevicesFragment.class, injectorFactory((registereddevices.RegisteredDevicesFragment fragment) -> {
            fragment.viewModelFactory = viewModelFactory();
        }));
        // The meetings, recruiting, Centra and candidate screens each receive their own new
        // UrlRepository. None of them gets a view-model factory.
        map.put(app.meetings.MeetingsFragment.class, injectorFactory((app.meetings.MeetingsFragment fragment) -> {
            app.meetings.MeetingPresenterInjector.injectPresenter(fragment, urlRepository());
        }));
        map.put(recruiting.RecruitingFragment.class, injectorFactory((recruiting.RecruitingFragment fragment) -> {
            recruiting.RecruitingFragmentHelper.setActionListener(fragment, urlRepository());
        }));
        map.put(app.centra.CentraEventsFragment.class, injectorFactory((app.centra.CentraEventsFragment fragment) -> {
            app.centra.FragmentBinder.injectPresenter(fragment, urlRepository());
        }));
        map.put(com.garrinix.screens.recruit.candidate.CandidateDetailFragment.class, injectorFactory((com.garrinix.screens.recruit.candidate.CandidateDetailFragment fragment) -> {
            com.garrinix.screens.recruit.candidate.CandidateDetailInjector.injectPresenter(fragment, urlRepository());
        }));
        // An empty entry for the ShareFragment in com.garrinix.screens.share. The app.share3
        // ShareFragment above receives a factory.
        map.put(com.garrinix.screens.share.ShareFragment.class, injectorFactory((com.garrinix.screens.share.ShareFragment fragment) -> {
        }));
        // Only the actions observer is set here. MyTeamActionsFragment2, further up, also receives
        // the executors.
        map.put(MyTeamActionsFragment.class, injectorFactory((MyTeamActionsFragment fragment) -> {
            MyTeamActionsObserverBinder.setActionsObserver(fragment, viewModelFactory());
        }));
        // The three NorreVio screens take a factory by setter. RegistrationViewModel and
        // ClassSelectViewModel in the map share the same certification repository construction.
        map.put(NorreVioFragment.class, injectorFactory((NorreVioFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        map.put(ClassSelectFragment.class, injectorFactory((ClassSelectFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        map.put(SessionsFragment.class, injectorFactory((SessionsFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        map.put(ProfileSkillListFragment.class, injectorFactory((ProfileSkillListFragment fragment) -> {
            ScreenInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(ProfileSkillTabFragment.class, injectorFactory((ProfileSkillTabFragment fragment) -> {
            ScreenInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(CheckInStarterQuestionFragment.class, injectorFactory((CheckInStarterQuestionFragment fragment) -> {
            ViewModelStoreBinder.bindViewModelStore(fragment, viewModelFactory());
        }));
        // Two note screens in checkindetail, each with its own injector. CheckInNoteViewModel2 in
        // the map gets a new note repository over the executors.
        map.put(com.garrinix.screens.checkins.checkindetail.note.NoteDetailFragment.class, injectorFactory((com.garrinix.screens.checkins.checkindetail.note.NoteDetailFragment fragment) -> {
            com.garrinix.screens.checkins.checkindetail.note.NoteDetailMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(com.garrinix.screens.checkins.checkindetail.note.CheckInNoteFragment.class, injectorFactory((com.garrinix.screens.checkins.checkindetail.note.CheckInNoteFragment fragment) -> {
            com.garrinix.screens.checkins.checkindetail.note.NoteViewModelFactoryInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(GenericMenuListBottomSheetFragment.class, injectorFactory((GenericMenuListBottomSheetFragment fragment) -> {
            ViewModelStoreBinder.bindViewModelStore(fragment, viewModelFactory());
        }));
        map.put(GenericMenuWithIconBottomSheetFragment.class, injectorFactory((GenericMenuWithIconBottomSheetFragment fragment) -> {
            ViewModelStoreBinder.bindViewModelStore(fragment, viewModelFactory());
        }));
        map.put(LXPRatingDetailFragment.class, injectorFactory((LXPRatingDetailFragment fragment) -> {
            ViewModelStoreBinder.bindViewModelStore(fragment, viewModelFactory());
        }));
        map.put(QuizQuestionsListBottomSheet.class, injectorFactory((QuizQuestionsListBottomSheet fragment) -> {
            ViewModelStoreBinder.bindViewModelStore(fragment, viewModelFactory());
        }));
        map.put(SkillGroupBottomSheetFragment.class, injectorFactory((SkillGroupBottomSheetFragment fragment) -> {
            ViewModelStoreBinder.bindViewModelStore(fragment, viewModelFactory());
        }));
        // The course detail fragment receives a factory, and CourseDetailViewModel is built from
        // three suppliers, including the checklist repository.
        map.put(CourseDetailFragment.class, injectorFactory((CourseDetailFragment fragment) -> {
            CourseFactoryInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        // Uses the ActivityFactoryInjector from app.classdetail, named in full because the
        // activityinject one is imported. PinEntryFragment on the next entry uses
        // DetailFactoryInjector.
        map.put(ClassDetailFragment.class, injectorFactory((ClassDetailFragment fragment) -> {
            app.classdetail.ActivityFactoryInjector.injectFactory(fragment, viewModelFactory());
        }));
        map.put(app.classdetail.PinEntryFragment.class, injectorFactory((app.classdetail.PinEntryFragment fragment) -> {
            app.classdetail.DetailFactoryInjector.injectFactory(fragment, viewModelFactory());
        }));
        map.put(CurrCertDetailFragment.class, injectorFactory((CurrCertDetailFragment fragment) -> {
            app.certificate.ViewModelFactoryInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        // ChecklistDetailFragment and the section item detail both receive the executors through
        // injectService before the factory, each through its own injector class.
        map.put(ChecklistDetailFragment.class, injectorFactory((ChecklistDetailFragment fragment) -> {
            checklist.detail.ActivityInjector.injectService(fragment, appExecutorsProvider.get());
            checklist.detail.ActivityInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(checklist.detail.ChecklistSectionItemDetailFragment.class, injectorFactory((checklist.detail.ChecklistSectionItemDetailFragment fragment) -> {
            checklist.detail.ScreenInjector.injectService(fragment, appExecutorsProvider.get());
            checklist.detail.ScreenInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        // The competency detail puts the executors into its repository slot.
        // CompetencyApprovalViewModel is built over a CompetencyRepository using the same
        // executors.
        map.put(CompetencyDetailFragment.class, injectorFactory((CompetencyDetailFragment fragment) -> {
            FragmentDataInjector.injectRepository(fragment, appExecutorsProvider.get());
            FragmentDataInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(ProfileDetailsFragment.class, injectorFactory((ProfileDetailsFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        map.put(app.profile.edit.EditBasicInfoFragment.class, injectorFactory((app.profile.edit.EditBasicInfoFragment fragment) -> {
            app.profile.edit.DialogBinder.injectViewModelFactory(fragment, viewModelFactory());
        }));
        // Three more screens assigned through a public viewModelFactory field, from
        // profile.picture and app.profile.
        map.put(profile.picture.ProfilePictureFragment.class, injectorFactory((profile.picture.ProfilePictureFragment fragment) -> {
            fragment.viewModelFactory = viewModelFactory();
        }));
        map.put(app.profile.ProfileObjectiveFragment.class, injectorFactory((app.profile.ProfileObjectiveFragment fragment) -> {
            fragment.viewModelFactory = viewModelFactory();
        }));
        map.put(profile.picture.ProfileAclFragment.class, injectorFactory((profile.picture.ProfileAclFragment fragment) -> {
            fragment.viewModelFactory = viewModelFactory();
        }));
        // Two ProfileAclFragment classes exist. This one, from app.contact, uses an injector,
        // while the profile.picture one takes the field directly.
        map.put(app.contact.ProfileAclFragment.class, injectorFactory((app.contact.ProfileAclFragment fragment) -> {
            app.contact.ActivityInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(app.contact.BusinessContactFragment.class, injectorFactory((app.contact.BusinessContactFragment fragment) -> {
            app.contact.BusinessContactFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        // The four app.screen task fragments each set the factory and then put the executors into
        // a router slot, each through a differently named injector.
        map.put(app.screen.TaskDetailFragment2.class, injectorFactory((app.screen.TaskDetailFragment2 fragment) -> {
            app.screen.FragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            app.screen.FragmentInjector.injectRouter(fragment, appExecutorsProvider.get());
        }));
        map.put(app.screen.TaskEvaluatorFragment.class, injectorFactory((app.screen.TaskEvaluatorFragment fragment) -> {
            app.screen.ControllerInjector.injectViewModelFactory(fragment, viewModelFactory());
            app.screen.ControllerInjector.injectRouter(fragment, appExecutorsProvider.get());
        }));
        map.put(app.screen.TaskSubmissionFragment.class, injectorFactory((app.screen.TaskSubmissionFragment fragment) -> {
            app.screen.ListInjector.injectViewModelFactory(fragment, viewModelFactory());
            app.screen.ListInjector.injectRouter(fragment, appExecutorsProvider.get());
        }));
        map.put(app.screen.TaskActionDialogFragment.class, injectorFactory((app.screen.TaskActionDialogFragment fragment) -> {
            app.screen.DetailInjector.injectViewModelFactory(fragment, viewModelFactory());
            app.screen.DetailInjector.injectRouter(fragment, appExecutorsProvider.get());
        }));
        // The instructor class host gets only a factory. The class list and both class detail
        // fragments also get the executors in a presenter slot.
        map.put(app.di.factories.InstructorClassDetailHostFragment.class, injectorFactory((app.di.factories.InstructorClassDetailHostFragment fragment) -> {
            app.di.factories.ViewModelInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(app.di.factories.InstructorClassListFragment.class, injectorFactory((app.di.factories.InstructorClassListFragment fragment) -> {
            app.di.factories.PresenterInjector.injectViewModelFactory(fragment, viewModelFactory());
            app.di.factories.PresenterInjector.injectPresenter(fragment, appExecutorsProvider.get());
        }));
        map.put(app.injection3.InstructorClassDetailFragment2.class, injectorFactory((app.injection3.InstructorClassDetailFragment2 fragment) -> {
            app.injection3.PresenterViewModelInjector.injectViewModelFactory(fragment, viewModelFactory());
            app.injection3.PresenterViewModelInjector.injectPresenter(fragment, appExecutorsProvider.get());
        }));
        map.put(app.instructor.results.InstructorResultsListFragment.class, injectorFactory((app.instructor.results.InstructorResultsListFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        map.put(app.injection3.InstructorClassDetailFragment.class, injectorFactory((app.injection3.InstructorClassDetailFragment fragment) -> {
            app.injection3.ViewModelFactoryInjector.injectViewModelFactory(fragment, viewModelFactory());
            app.injection3.ViewModelFactoryInjector.injectPresenter(fragment, appExecutorsProvider.get());
        }));
        // The walk-in search and learning assignment screens use their own package-local
        // injectors. Their view models are built from search-person and instructor-class suppliers
        // below.
        map.put(app.walkin2.SearchFragment.class, injectorFactory((app.walkin2.SearchFragment fragment) -> {
            app.walkin2.ViewModelFactoryInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(app.learning2.LearningAssignmentFragment.class, injectorFactory((app.learning2.LearningAssignmentFragment fragment) -> {
            app.learning2.ViewModelFactoryInjector.injectViewModelFactory(fragment, viewModelFactory());
        }));
        map.put(com.garrinix.screens.admin.scanqr.ScanQrFragment.class, injectorFactory((com.garrinix.screens.admin.scanqr.ScanQrFragment fragment) -> {
            fragment.setViewModelFactory(viewModelFactory());
        }));
        // The map is handed to a new dispatcher and is not stored in this component.
        return map;
    }

    /**
     * A new factory object on every call. It receives only a reference to viewModelProviders, so
     * the class-keyed map is built when the factory calls that reference, not here. androidx
     * ViewModelProvider asks its factory only when the owner's store lacks a view model for the
     * key, so in practice one view model is built per owner and key.
     */
    private ViewModelProvider.Factory viewModelFactory() {
        return app.core.ViewModelFactoryProvider.newInstance(this::viewModelProviders);
    }

    /**
     * Maps each view-model class to a provider that builds a new instance on every get. No entry
     * is cached, so two builds produce two view models with their own repositories; only the
     * database, its DAOs and AppExecutors are shared. The map's type means every key, including
     * the filter and data-source classes, must extend ViewModel.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new HashMap<>();
        map.put(CatalogLearningListViewModel.class, () -> catalogLearningListViewModel());
        map.put(ContentViewModel.class, () -> contentViewModel());
        map.put(AddSkillsViewModel.class, () -> addSkillsViewModel());
        map.put(SkillsSearchViewModel.class, () -> skillsSearchViewModel());
        map.put(PlaylistCommentViewModel.class, () -> playlistCommentViewModel());
        // The playlist view model receives a reference to playlistRepository rather than a built
        // repository, so each call through that reference creates a new PlaylistRepository.
        map.put(PlaylistViewModel.class, () -> PresenterFactory.newInstance(this::playlistRepository));
        map.put(PlayListDetailViewModel.class, () -> playListDetailViewModel());
        map.put(MeTimeInterestsViewModel.class, () -> meTimeInterestsViewModel());
        map.put(ProfileEditViewModel.class, () -> profileEditViewModel());
        map.put(ImInfoViewModel.class, () -> imInfoViewModel());
        // A constructor reference used as the provider, so this view model is built with no
        // dependencies.
        map.put(app.profile.workhistory.ExternalWorkHistoryViewModel.class, app.profile.workhistory.ExternalWorkHistoryViewModel::new);
        map.put(app.di.injectors.EducationProfileViewModel.class, () -> app.di.injectors.InjectorFactory.newInstance());
        map.put(DashboardRebuildViewModel.class, () -> dashboardRebuildViewModel());
        map.put(SPCViewModel.class, () -> spcViewModel());
        map.put(RegistrationCustomFieldsViewModel.class, () -> registrationCustomFieldsViewModel());
        map.put(CounterViewModel.class, () -> counterViewModel());
        map.put(LandingPageViewModel.class, () -> landingPageViewModel());
        // A new FendaRio repository for each view model, built from a new search model and two
        // DAOs read from the shared database. The database is created at this point if nothing has
        // asked for it before.
        map.put(app.filter4.FendaRioViewModel.class, () -> app.filter4.EngineProviderFactory.newInstance(new checklist.dashboard.data.FendaRioRepository(app.checklist.api.SearchModelFactory.newInstance(), databaseProvider.get().dashboardDao(), databaseProvider.get().remoteKeysDao())));
        map.put(com.garrinix.screens.fendaRio.assignChecklist.data.AssignChecklistViewModel.class, () -> new com.garrinix.screens.fendaRio.assignChecklist.data.AssignChecklistViewModel(new com.garrinix.screens.fendaRio.assignChecklist.data.AssignChecklistRepository(new app.checklist.assign.AssignChecklistRepository())));
        // The learner filter is given two suppliers instead of built objects. One yields a filter
        // pager over a new filter API service; the other yields a FendaRio repository made the
        // same way as on the line above. Each call of either supplier makes a new object.
        map.put(fendario.learnerfilter.FendaRioLearnerFilterViewModel.class, () -> fendario.learnerfilter.PersonPresenterFactory.newInstance(() -> new app.checklist2.ChecklistFilterPagerProvider(new app.checklist2.ChecklistFilterApiService()), () -> new checklist.dashboard.data.FendaRioRepository(app.checklist.api.SearchModelFactory.newInstance(), databaseProvider.get().dashboardDao(), databaseProvider.get().remoteKeysDao())));
        // Builds the registered devices view model over a new DeviceRepository that uses the
        // shared executors.
        map.put(registereddevices.RegisteredDevicesViewModel.class, () -> new registereddevices.RegisteredDevicesViewModel(new app.pushnotification.DeviceRepository(appExecutorsProvider.get())));
        map.put(AssessmentViewModel.class, () -> assessmentViewModel());
        map.put(ObjectiveViewModel.class, () -> objectiveViewModel());
        map.put(ReviewScoreViewModel.class, () -> reviewScoreViewModel());
        map.put(ReviewBookDetailViewModel.class, () -> reviewBookDetailViewModel());
        map.put(TimRibbonViewModel.class, () -> timRibbonViewModel());
        map.put(ShareContentViewModel.class, () -> shareContentViewModel());
        map.put(BusinessContactViewModel.class, () -> businessContactViewModel());
        // The method reference is itself the provider, so each get calls
        // DialogFactory.newInstance.
        map.put(app.profile.edit.ProfileEditViewModel.class, app.profile.edit.DialogFactory::newInstance);
        map.put(CourseDetailViewModel.class, () -> courseDetailViewModel());
        map.put(CreateGoalViewModel.class, () -> createGoalViewModel());
        map.put(LxpContentViewModel.class, () -> lxpContentViewModel());
        map.put(SharePersonViewModel.class, () -> sharePersonViewModel());
        map.put(LxpContentListViewModel.class, () -> lxpContentListViewModel());
        map.put(RecommendationViewModel.class, () -> recommendationViewModel());
        map.put(AddCompletedCourseViewModel.class, () -> addCompletedCourseViewModel());
        map.put(AddCompletedCourseDetailsViewModel.class, () -> addCompletedCourseDetailsViewModel());
        map.put(CatalogCategoryListViewModel.class, () -> catalogCategoryListViewModel());
        map.put(CatalogViewModel.class, () -> catalogViewModel());
        map.put(CatalogCategoryDetailsViewModel.class, () -> catalogCategoryDetailsViewModel());
        map.put(ThumbnailViewModel.class, () -> thumbnailViewModel());
        map.put(SearchFilterViewModel.class, () -> searchFilterViewModel());
        // A three-level chain of suppliers. The view model factory takes a supplier of a
        // repository, whose factory in turn takes suppliers of the executors and of a new
        // SearchApiService. Nothing is built until each level calls the next.
        map.put(search.di.SearchViewModel.class, () -> search.di.SearchViewModelFactory.provideInstance(() -> search.di.SearchRepositoryFactory
                .provideInstance(() -> appExecutorsProvider.get(), () -> new app.search.SearchApiService())));
        map.put(SessionDetailFilterViewModel.class, () -> sessionDetailFilterViewModel());
        map.put(FilterOptionsViewModel.class, () -> filterOptionsViewModel());
        map.put(ProfileSkillViewModel.class, () -> profileSkillViewModel());
        map.put(EditJobInfoViewModel.class, () -> editJobInfoViewModel());
        map.put(SkillProficiencyViewModel.class, () -> skillProficiencyViewModel());
        map.put(LanguageEditorViewModel.class, () -> languageEditorViewModel());
        map.put(profile3.EditPersonalInfoViewModel.class, () -> new profile3.EditPersonalInfoViewModel());
        // Takes the LanmeDex factory singleton and calls its get for each request.
        map.put(app.lanmedex.LanmeDexViewModel.class, () -> lanmedex.LanmeDexViewModelFactory.getInstance().get());
        map.put(TagSearchViewModel.class, () -> tagSearchViewModel());
        map.put(LxpContentPlayerViewModel.class, () -> lxpContentPlayerViewModel());
        map.put(AnnouncementsViewModel.class, () -> announcementsViewModel());
        map.put(di.singleton.GoalDetailViewModel.class, () -> goalDetailViewModel());
        map.put(GoalListViewModel.class, () -> goalListViewModel());
        map.put(app.factory.presenter.GoalDetailViewModel.class, () -> goalDetailViewModel2());
        map.put(ReviewDetailsViewModel.class, () -> reviewDetailsViewModel());
        map.put(ImpressionAckViewModel.class, () -> impressionAckViewModel());
        map.put(PersonViewModel.class, () -> personViewModel());
        map.put(ImpressionDetailViewModel.class, () -> impressionDetailViewModel());
        // The impression list and post-impression view models are each built from two new fetchers
        // passed directly to their constructors.
        map.put(app.impressions.ImpressionListViewModel.class, () -> new app.impressions.ImpressionListViewModel(new app.services.SentImpressionFetcher(), new app.services.ReceivedImpressionFetcher()));
        map.put(app.impressions.PostImpressionViewModel.class, () -> new app.impressions.PostImpressionViewModel(new app.services.ImpressionListFetcher(), new app.services.PostImpressionFetcher()));
        map.put(TwoFactorAuthViewModel.class, () -> twoFactorAuthViewModel());
        map.put(LoginViewModel.class, () -> loginViewModel());
        map.put(CheckListDetailViewModel.class, () -> checkListDetailViewModel());
        // Checklist item detail receives a supplier of the checklist detail repository, which
        // pulls the uncached DAO and a new helper whenever it is called.
        map.put(checklist.detail.ChecklistItemDetailViewModel.class, () -> checklist.detail.ScreenPresenterFactory.provideInstance(() -> checklistDetailRepository()));
        map.put(ClassDetailViewModel.class, () -> classDetailViewModel());
        // The PIN view model shares its construction path with ClassDetailViewModel, through a
        // supplier of classDetailRepository.
        map.put(app.classdetail.PinViewModel.class, () -> app.classdetail.DependentFactory.newInstance(() -> classDetailRepository()));
        map.put(LearningListViewModel.class, () -> learningListViewModel());
        map.put(CurrCertDetailViewModel.class, () -> currCertDetailViewModel());
        map.put(AssessmentMVVMViewModel.class, () -> assessmentMVVMViewModel());
        map.put(ReviewFutureGoalDetailViewModel.class, () -> reviewFutureGoalDetailViewModel());
        map.put(QrLoginViewModel.class, () -> qrLoginViewModel());
        // Filter holders and data sources are built like any other view model, so a screen gets a
        // new one per owner and key, not one shared across screens.
        map.put(LearningFilter.class, () -> learningFilter());
        map.put(GoalListFilterProvider.class, () -> goalListFilterProvider());
        map.put(ClassFilterSource.class, () -> classFilterSource());
        map.put(WorkspaceFilterDataSource.class, () -> workspaceFilterDataSource());
        map.put(workspace.WorkspaceViewModel.class, () -> new workspace.WorkspaceViewModel(new app.social.ListingLoader(new app.mapping.WorkspaceListingParser(""))));
        map.put(FilterDataSource.class, () -> filterDataSource());
        map.put(FilterSectionModel.class, () -> filterSectionModel());
        map.put(CatalogFilterProvider.class, () -> catalogFilterProvider());
        map.put(FilterManager.class, () -> filterManager());
        map.put(TeamOrderFilter.class, () -> teamOrderFilter());
        // Nested suppliers: the model factory receives a supplier of a repository, and that
        // repository's provider is given MyTeamApiService::new, so each repository gets a new API
        // service.
        map.put(app.factory.MyTeamViewModel.class, () -> app.factory.ModelProviderFactory.provide(() -> myteam.repository.ProviderFactory.provideInstance(app.di.modules.MyTeamApiService::new)));
        map.put(app.myteam.filter.LearningRequirementViewModel.class, () -> new app.myteam.filter.LearningRequirementViewModel(new app.myteam.filter.LearningRepository(appExecutorsProvider.get())));
        map.put(app.myteam.filter.LearningSearchViewModel.class, () -> new app.myteam.filter.LearningSearchViewModel(new app.myteam.filter.LearningRepository(appExecutorsProvider.get())));
        map.put(FilterViewModel.class, () -> filterViewModel());
        map.put(resultslist.ResultsListViewModel.class, () -> new resultslist.ResultsListViewModel(new app.results.api.ResultsRepository(appExecutorsProvider.get())));
        map.put(FieldLovViewModel.class, () -> app.profile.lov.ClientFactory.newInstance(() -> profileRepository()));
        map.put(ObdaLiaViewModel.class, () -> ObdaLiaViewModelFactory.newInstance(() -> new ObdaLiaRepository(new TodoApi())));
        // PageDetailViewModel and WorkspaceDetailViewModel are both built over a new
        // app.mapping.PageRepository with the shared executors, through different factories.
        map.put(PageDetailViewModel.class, () -> PageDetailViewModelFactory.provideInstance(() -> new app.mapping.PageRepository(appExecutorsProvider.get())));
        map.put(WorkspaceDetailViewModel.class, () -> WorkspaceDetailViewModelFactory.newInstance(() -> new app.mapping.PageRepository(appExecutorsProvider.get())));
        map.put(SkillsFilterViewModel.class, () -> new SkillsFilterViewModel(new SkillsRepository()));
        map.put(FragmentViewModelHolder.class, () -> new FragmentViewModelHolder());
        map.put(MenuSelectionViewModel.class, () -> new MenuSelectionViewModel());
        // Unlike most entries, which pass suppliers, the skill group view model receives an
        // already built AddSkillsRepository.
        map.put(SkillGroupViewModel.class, () -> new SkillGroupViewModel(addSkillsRepository()));
        // Five check-in view models take the same supplier of checkInsRepository, each through its
        // own ProviderFactory. Changing how that repository is built affects all five.
        map.put(CheckInStarterQuestionViewModel.class, () -> ProviderFactory2.newInstance(() -> checkInsRepository()));
        map.put(app.checkins2.CheckInsViewModel3.class, () -> app.checkins2.ProviderFactory5.newInstance(() -> checkInsRepository()));
        map.put(app.checkins2.CheckInsViewModel.class, () -> app.checkins2.ProviderFactory.newInstance(() -> checkInsRepository()));
        map.put(app.checkins2.CheckInsViewModel2.class, () -> app.checkins2.ProviderFactory3.newInstance(() -> checkInsRepository()));
        map.put(app.checkins2.ConversationListViewModel.class, () -> app.checkins2.ProviderFactory4.newInstance(() -> checkInsRepository()));
        map.put(com.garrinix.screens.checkins.checkindetail.taskDetail.TaskDetailViewModel.class, () -> com.garrinix.screens.checkins.checkindetail.taskDetail.TaskDetailPresenterFactory.provideInstance(() -> new app.di.presenters.BrilalorRepository(appExecutorsProvider.get())));
        map.put(com.garrinix.screens.checkins.checkindetail.note.CheckInNoteViewModel2.class, () -> com.garrinix.screens.checkins.checkindetail.note.NoteViewModelProviderFactory.provideInstance(() -> new app.inject.repo.NoteRepository(appExecutorsProvider.get())));
        map.put(RegistrationViewModel.class, () -> new RegistrationViewModel(certificationRegisterRepository()));
        map.put(ClassSelectViewModel.class, () -> new ClassSelectViewModel(certificationRegisterRepository()));
        // The competency repository is built before the factory call and passed directly, not
        // through a supplier.
        map.put(CompetencyApprovalViewModel.class, () -> CompetencyApprovalViewModelFactory.newInstance(new CompetencyRepository(appExecutorsProvider.get())));
        // The three task view models each get a supplier of a TaskRepositoryFactory result, which
        // itself receives the executors through a supplier.
        map.put(app.screen.TaskDetailViewModel.class, () -> app.screen.PresenterFactory.newInstance(() -> TaskRepositoryFactory.newInstance(() -> appExecutorsProvider.get())));
        map.put(app.screen.TaskEvaluatorViewModel.class, () -> app.screen.DetailModelFactory.newInstance(() -> TaskRepositoryFactory.newInstance(() -> appExecutorsProvider.get())));
        map.put(app.screen.AttachmentViewModel.class, () -> app.screen.ListModelFactory.newInstance(() -> TaskRepositoryFactory.newInstance(() -> appExecutorsProvider.get())));
        // Instructor class list, class detail and learning assignment all build on
        // instructorClassRepository. The detail view model also takes a supplier of a new
        // UrlRepository.
        map.put(app.di.factories.InstructorClassListViewModel.class, () -> app.di.factories.InteractorFactory.provideInstance(() -> instructorClassRepository()));
        map.put(app.injection3.InstructorClassDetailViewModel.class, () -> app.injection3.DualProviderFactory.newInstance(() -> instructorClassRepository(), () -> urlRepository()));
        map.put(app.walkin2.SearchViewModel.class, () -> app.walkin2.PresenterFactory.newInstance(() -> new person.search.SearchPersonLoader(appExecutorsProvider.get())));
        map.put(app.learning2.LearningAssignmentViewModel.class, () -> app.learning2.ServiceProvider.newInstance(() -> instructorClassRepository()));
        // Here the cached executors provider itself is passed, not its value, so the session
        // detail repository factory decides when to call get.
        map.put(com.garrinix.screens.admin.sessiondetail.SessionDetailViewModel.class, () -> new com.garrinix.screens.admin.sessiondetail.SessionDetailViewModel(
                app.learning.data.SessionDetailRepositoryFactory.newInstance(appExecutorsProvider)));
        // Returned fresh each time the factory asks for the map.
        return map;
    }

    /**
     * A new CheckInsRepository on each call. It is given two suppliers: one for the cached
     * executors, and one that makes a new CheckInQuestionsRepository each time it is called.
     */
    private CheckInsRepository checkInsRepository() {
        return ApiDualProviderFactory.newInstance(() -> appExecutorsProvider.get(), () -> new CheckInQuestionsRepository());
    }

    /**
     * The certification register repository is built over the shared executors.
     * RegistrationViewModel and ClassSelectViewModel each get their own instance.
     */
    private CertificationRegisterRepository certificationRegisterRepository() {
        return CertificationRegisterRepositoryFactory.newInstance(() -> appExecutorsProvider.get());
    }

    /**
     * Combines the shared executors with a supplier from BasicFactory. A new repository is made
     * for every caller.
     */
    private app.di.basic.InstructorClassRepository instructorClassRepository() {
        return app.di.basic.DualProviderFactory.newInstance(() -> appExecutorsProvider.get(), () -> app.di.basic.BasicFactory.newInstance());
    }

    /**
     * A new UrlRepository per call, over the shared executors. The fragments and view models that
     * take one never share it.
     */
    private UrlRepository urlRepository() {
        return new UrlRepository(appExecutorsProvider.get());
    }

    /**
     * The app.inject.client learning repository, distinct from the course LearningRepository built
     * by learningRepository2.
     */
    private app.inject.client.LearningRepository learningRepository() {
        return SessionFactory.provideInstance(() -> appExecutorsProvider.get());
    }

    private CatalogLearningListViewModel catalogLearningListViewModel() {
        return new CatalogLearningListViewModel(learningRepository());
    }

    /**
     * The prinetix VideoRepository, used only by ContentViewModel. The app.preview VideoRepository
     * is built separately for ThumbnailViewModel.
     */
    private prinetix.VideoRepository videoRepository() {
        return new prinetix.VideoRepository(appExecutorsProvider.get());
    }

    private ContentViewModel contentViewModel() {
        return new ContentViewModel(videoRepository());
    }

    /**
     * A new API service from its factory on every call, so each AddSkillsRepository has its own
     * service.
     */
    private AddSkillsApiService addSkillsApiService() {
        return AddSkillsApiServiceFactory.create();
    }

    /**
     * Shared by the add-skills, skills-search and skill-group view models, each of which gets its
     * own instance.
     */
    private AddSkillsRepository addSkillsRepository() {
        return AddSkillsRepositoryFactory.newInstance(() -> addSkillsApiService());
    }

    private AddSkillsViewModel addSkillsViewModel() {
        return new AddSkillsViewModel(addSkillsRepository());
    }

    private ProfileSkillService profileSkillService() {
        return di.factories.SingletonFactory.newInstance();
    }

    /**
     * Built from a supplier of the profile skill service. The skills-search and profile skill view
     * models both use it.
     */
    private ProfileSkillRepository profileSkillRepository() {
        return DependentFactory.newInstance(() -> profileSkillService());
    }

    /**
     * The skills search view model needs both repositories, the add-skills one and the
     * profile-skill one, each built fresh.
     */
    private SkillsSearchViewModel skillsSearchViewModel() {
        return new SkillsSearchViewModel(addSkillsRepository(), profileSkillRepository());
    }

    private PlaylistRepository playlistRepository() {
        return new PlaylistRepository(appExecutorsProvider.get());
    }

    private PlaylistCommentViewModel playlistCommentViewModel() {
        return new PlaylistCommentViewModel(playlistRepository());
    }

    /**
     * Used by the playlist detail and course detail view models, built through CourseDataFactory
     * over the executors.
     */
    private com.garrinix.screens.learning.course.data.LearningRepository learningRepository2() {
        return CourseDataFactory.newInstance(() -> appExecutorsProvider.get());
    }

    /**
     * The playlist detail view model combines a playlist repository with the course learning
     * repository.
     */
    private PlayListDetailViewModel playListDetailViewModel() {
        return new PlayListDetailViewModel(playlistRepository(), learningRepository2());
    }

    private MeInterestRepository meInterestRepository() {
        return ApiInterceptorFactory.newInstance(() -> appExecutorsProvider.get());
    }

    private MeTimeInterestsViewModel meTimeInterestsViewModel() {
        return new MeTimeInterestsViewModel(meInterestRepository());
    }

    /**
     * Used by the profile edit view model and, through a supplier, by FieldLovViewModel.
     */
    private ProfileRepository profileRepository() {
        return new ProfileRepository(appExecutorsProvider.get());
    }

    /**
     * The profile edit view model also gets a URL repository, so it has its own UrlRepository
     * instance.
     */
    private ProfileEditViewModel profileEditViewModel() {
        return new ProfileEditViewModel(profileRepository(), urlRepository());
    }

    private ImInfoViewModel imInfoViewModel() {
        return SimpleModelFactory.createInstance();
    }

    /**
     * A new dashboard API service per call. The dashboard repository and classDetailRepository
     * each get their own.
     */
    private GetDashboardRebuildApiService getDashboardRebuildApiService() {
        return new GetDashboardRebuildApiService();
    }

    /**
     * The dashboard repository pairs its API service with the shared executors.
     */
    private DashboardRebuildRepository dashboardRebuildRepository() {
        return new DashboardRebuildRepository(getDashboardRebuildApiService(), appExecutorsProvider.get());
    }

    private ChecklistSubmitter checklistSubmitter() {
        return ChecklistSubmitterFactory.newInstance();
    }

    /**
     * The helper receives a supplier that reads the uncached checklist DAO provider, so a DAO is
     * requested each time the helper calls the supplier.
     */
    private ChecklistDetailHelper checklistDetailHelper() {
        return ListenerFactory.newInstance(() -> checklistOfflineDataDaoProvider.get());
    }

    /**
     * The checklist repository is built from three suppliers: a new submitter, a new detail helper
     * and the checklist offline DAO. It is used by the dashboard, course detail, class detail,
     * learning list, checklist detail and the sync manager below.
     */
    private ChecklistRepositoryRetro checklistRepositoryRetro() {
        return app.providers.RepositoryFactory.newInstance(() -> checklistSubmitter(), () -> checklistDetailHelper(), () -> checklistOfflineDataDaoProvider.get());
    }

    /**
     * Built through UseCaseFactory over the executors. The dashboard, create-goal, goal list and
     * review details view models use it.
     */
    private app.di.screens.GoalRepository goalRepository() {
        return UseCaseFactory.provideInstance(() -> appExecutorsProvider.get());
    }

    /**
     * The class detail repository takes suppliers of the executors and of a new dashboard API
     * service. The service injector for ClassAttendanceOtpService also calls this.
     */
    private ClassDetailRepository classDetailRepository() {
        return app.classdetail.RepositoryFactory.newInstance(() -> appExecutorsProvider.get(), () -> getDashboardRebuildApiService());
    }

    /**
     * The dashboard view model is the widest consumer here: it gets four repositories, for
     * dashboard data, checklists, goals and class details.
     */
    private DashboardRebuildViewModel dashboardRebuildViewModel() {
        return new DashboardRebuildViewModel(dashboardRebuildRepository(), checklistRepositoryRetro(), goalRepository(), classDetailRepository());
    }

    /**
     * Both network services are created by NetworkClient with the same two flags.
     */
    private LogoutApiService logoutApiService() {
        return NetworkClient.INSTANCE.createService(LogoutApiService.class, true, false);
    }

    private LogoutRepository logoutRepository() {
        return new LogoutRepository(logoutApiService());
    }

    private SpcApiService spcApiService() {
        return NetworkClient.INSTANCE.createService(SpcApiService.class, true, false);
    }

    private SPCRepository spcRepository() {
        return new SPCRepository(spcApiService());
    }

    /**
     * The sync manager receives a supplier of checklistRepositoryRetro, so each call through it
     * builds a new checklist repository.
     */
    private ChecklistSyncManager checklistSyncManager() {
        return SyncFactory.newInstance(() -> checklistRepositoryRetro());
    }

    /**
     * Nine suppliers. Five of them read DAOs or stores from the shared database, and one reads the
     * checklist offline DAO. Since they are suppliers, the database is touched only when the view
     * model calls them.
     */
    private SPCViewModel spcViewModel() {
        return CompositeFactory.spc(() -> databaseProvider.get().teamDao(), () -> databaseProvider.get().dashboardLearningsStore(), () -> databaseProvider.get().checklistDao(), () -> logoutRepository(), () -> spcRepository(), () -> checklistSyncManager(), () -> checklistOfflineDataDaoProvider.get(), () -> databaseProvider.get().dashboardDao(), () -> databaseProvider.get().remoteKeysDao());
    }

    /**
     * The list-of-values repository is used by the registration custom fields, create-goal and
     * add-completed-course details view models.
     */
    private LovRepository lovRepository() {
        return new LovRepository(appExecutorsProvider.get());
    }

    private RegistrationCustomFieldsViewModel registrationCustomFieldsViewModel() {
        return new RegistrationCustomFieldsViewModel(lovRepository());
    }

    private CounterViewModel counterViewModel() {
        return RequestFactory.create();
    }

    /**
     * The landing page repository and view model both come from the checklist ui factories, linked
     * by a supplier.
     */
    private LandingPageRepository landingPageRepository() {
        return ChecklistRepositoryFactory.newInstance(() -> appExecutorsProvider.get());
    }

    private LandingPageViewModel landingPageViewModel() {
        return ChecklistViewModelFactory.newInstance(() -> landingPageRepository());
    }

    private SubscriptionRepositoryHolder subscriptionRepositoryHolder() {
        return new SubscriptionRepositoryHolder(appExecutorsProvider.get());
    }

    private AssessmentViewModel assessmentViewModel() {
        return new AssessmentViewModel(subscriptionRepositoryHolder());
    }

    private ObjectiveViewModel objectiveViewModel() {
        return new ObjectiveViewModel();
    }

    /**
     * The review score view model receives two suppliers, for a review repository over the
     * executors and for a new ReviewDetailsParser.
     */
    private ReviewRepository reviewRepository() {
        return new ReviewRepository(appExecutorsProvider.get());
    }

    private ReviewDetailsParser reviewDetailsParser() {
        return new ReviewDetailsParser();
    }

    private ReviewScoreViewModel reviewScoreViewModel() {
        return PairFactory.newInstance(() -> reviewRepository(), () -> reviewDetailsParser());
    }

    private ReviewApi reviewApi() {
        return new ReviewApi();
    }

    /**
     * A new ReviewDetailsRepository over a new ReviewApi. The book detail, review details and
     * future goal detail view models each build their own.
     */
    private ReviewDetailsRepository reviewDetailsRepository() {
        return new ReviewDetailsRepository(reviewApi());
    }

    private ReviewBookDetailViewModel reviewBookDetailViewModel() {
        return new ReviewBookDetailViewModel(reviewDetailsRepository());
    }

    /**
     * The recommendation repository is used by the ribbon, LXP content, LXP content list,
     * recommendation and tag search view models, each with its own instance.
     */
    private RecommendationRepository recommendationRepository() {
        return new RecommendationRepository(appExecutorsProvider.get());
    }

    private TimRibbonViewModel timRibbonViewModel() {
        return new TimRibbonViewModel(recommendationRepository());
    }

    private ShareRepository shareRepository() {
        return new ShareRepository(appExecutorsProvider.get());
    }

    private ShareContentViewModel shareContentViewModel() {
        return ResultRepositoryFactory.newInstance(() -> shareRepository());
    }

    private BusinessContactViewModel businessContactViewModel() {
        return BusinessContactViewModelFactory.newInstance();
    }

    /**
     * The course detail view model gets three suppliers: the course learning repository, the
     * executors and the checklist repository.
     */
    private CourseDetailViewModel courseDetailViewModel() {
        return CourseListFactory.newInstance(() -> learningRepository2(), () -> appExecutorsProvider.get(), () -> checklistRepositoryRetro());
    }

    private app.goals.GoalRepository goalRepository2() {
        return app.goals.SingletonFactory.newInstance();
    }

    /**
     * Combines the shared executors with a goal repository from app.goals.SingletonFactory.
     */
    private CreateGoalRepository createGoalRepository() {
        return new CreateGoalRepository(appExecutorsProvider.get(), goalRepository2());
    }

    /**
     * The create-goal view model receives three repositories: goalRepository, createGoalRepository
     * and lovRepository.
     */
    private CreateGoalViewModel createGoalViewModel() {
        return new CreateGoalViewModel(goalRepository(), createGoalRepository(), lovRepository());
    }

    private LxpContentViewModel lxpContentViewModel() {
        return LxpContentViewModelFactory.newInstance(() -> recommendationRepository());
    }

    private SharePersonRepository sharePersonRepository() {
        return new SharePersonRepository(appExecutorsProvider.get());
    }

    private SharePersonViewModel sharePersonViewModel() {
        return new SharePersonViewModel(sharePersonRepository());
    }

    private LxpContentListViewModel lxpContentListViewModel() {
        return LxpContentListViewModelFactory.provideInstance(() -> recommendationRepository());
    }

    private RecommendationViewModel recommendationViewModel() {
        return new RecommendationViewModel(recommendationRepository());
    }

    private QueryRepository queryRepository() {
        return ManagerFactory.newInstance(() -> appExecutorsProvider.get());
    }

    private AddCompletedCourseViewModel addCompletedCourseViewModel() {
        return new AddCompletedCourseViewModel(queryRepository());
    }

    private DeliveryTypesRepository deliveryTypesRepository() {
        return app.util.RepositoryFactory.newInstance(() -> appExecutorsProvider.get());
    }

    private JsonPostRepository jsonPostRepository() {
        return app.util.ControllerFactory.newInstance(() -> appExecutorsProvider.get());
    }

    private ChecklistAttachmentRepository checklistAttachmentRepository() {
        return ViewModelFactory.newInstance(() -> appExecutorsProvider.get());
    }

    private app.injection.singletons.CustomMetaRepository customMetaRepository() {
        return CustomMetaRepositoryFactory.newInstance();
    }

    /**
     * Wraps the injection-layer custom meta repository in the app.util one of the same simple
     * name.
     */
    private app.util.CustomMetaRepository customMetaRepository2() {
        return new app.util.CustomMetaRepository(customMetaRepository());
    }

    /**
     * The add-completed-course details view model takes five repositories, for delivery types,
     * JSON posts, checklist attachments, custom meta and list-of-values.
     */
    private AddCompletedCourseDetailsViewModel addCompletedCourseDetailsViewModel() {
        return new AddCompletedCourseDetailsViewModel(deliveryTypesRepository(), jsonPostRepository(), checklistAttachmentRepository(), customMetaRepository2(), lovRepository());
    }

    /**
     * The catalog repository feeds the category list, catalog and category details view models,
     * through three different factories.
     */
    private CatalogRepository catalogRepository() {
        return ClientFactory.provideInstance(() -> appExecutorsProvider.get());
    }

    private CatalogCategoryListViewModel catalogCategoryListViewModel() {
        return ApiClientFactory.provideInstance(() -> catalogRepository());
    }

    private CatalogViewModel catalogViewModel() {
        return ViewModelProviderFactory.newInstance(() -> catalogRepository());
    }

    private CatalogCategoryDetailsViewModel catalogCategoryDetailsViewModel() {
        return ProviderFactory.newInstance(() -> catalogRepository());
    }

    private app.preview.VideoRepository videoRepository2() {
        return new app.preview.VideoRepository(appExecutorsProvider.get());
    }

    /**
     * The thumbnail view model pairs the app.preview video repository with a URL repository.
     */
    private ThumbnailViewModel thumbnailViewModel() {
        return new ThumbnailViewModel(videoRepository2(), urlRepository());
    }

    private SearchLocationRepository searchLocationRepository() {
        return SearchLocationRepositoryFactory.provideInstance(() -> appExecutorsProvider.get());
    }

    /**
     * The search filter view model receives a supplier of a search location repository, which
     * itself takes the executors through a supplier.
     */
    private SearchFilterViewModel searchFilterViewModel() {
        return SearchDataProviderFactory.provideInstance(() -> searchLocationRepository());
    }

    private SessionDetailFilterViewModel sessionDetailFilterViewModel() {
        return new SessionDetailFilterViewModel();
    }

    private FilterOptionsViewModel filterOptionsViewModel() {
        return FilterOptionsViewModelFactory.newInstance();
    }

    /**
     * The profile skill view model is created through SkillPresenterFactory.newSkillPresenter with
     * a supplier of profileSkillRepository.
     */
    private ProfileSkillViewModel profileSkillViewModel() {
        return SkillPresenterFactory.newSkillPresenter(() -> profileSkillRepository());
    }

    private EditJobInfoViewModel editJobInfoViewModel() {
        return ObjectFactory.object();
    }

    /**
     * Named newSkillRepository on a PresenterFactory in app.skills2. It takes the executors
     * through a supplier.
     */
    private SkillRepository skillRepository() {
        return app.skills2.PresenterFactory.newSkillRepository(() -> appExecutorsProvider.get());
    }

    private SkillProficiencyViewModel skillProficiencyViewModel() {
        return new SkillProficiencyViewModel(skillRepository());
    }

    private LanguageEditorViewModel languageEditorViewModel() {
        return LanguageEditorViewModel_Factory.create();
    }

    private TagSearchViewModel tagSearchViewModel() {
        return TeamPresenterFactory.newInstance(() -> recommendationRepository());
    }

    private LxpContentPlayerViewModel lxpContentPlayerViewModel() {
        return new LxpContentPlayerViewModel(appExecutorsProvider.get());
    }

    private AnnouncementsRepository announcementsRepository() {
        return FragmentDependencyFactory.newInstance(() -> appExecutorsProvider.get());
    }

    /**
     * Uses announcements.ViewModelFactoryProvider, named in full because app.core also has a
     * ViewModelFactoryProvider, the one that builds viewModelFactory above.
     */
    private AnnouncementsViewModel announcementsViewModel() {
        return announcements.ViewModelFactoryProvider.newInstance(() -> announcementsRepository());
    }

    private di.singleton.GoalDetailViewModel goalDetailViewModel() {
        return di.singleton.SingletonFactory.newInstance();
    }

    /**
     * The goal list view model receives a supplier of goalRepository through RouterFactory.
     */
    private GoalListViewModel goalListViewModel() {
        return RouterFactory.provideInstance(() -> goalRepository());
    }

    private GoalLoader goalLoader() {
        return app.factories.ControllerFactory.createController();
    }

    private GoalActionRunner goalActionRunner() {
        return app.factories.RepositoryFactory.createRepository();
    }

    private GoalProgressLoader goalProgressLoader() {
        return app.factories.PresenterFactory.createPresenter();
    }

    /**
     * The app.factory.presenter GoalDetailViewModel takes three suppliers: a goal loader, an
     * action runner and a progress loader, each from its own app.factories factory. The
     * di.singleton GoalDetailViewModel is a different key built by goalDetailViewModel.
     */
    private app.factory.presenter.GoalDetailViewModel goalDetailViewModel2() {
        return app.factory.presenter.PresenterFactory.newInstance(() -> goalLoader(), () -> goalActionRunner(), () -> goalProgressLoader());
    }

    /**
     * Review details combine the review details repository with the goal repository, both through
     * suppliers.
     */
    private ReviewDetailsViewModel reviewDetailsViewModel() {
        return ReviewDetailsViewModelFactory.newInstance(() -> reviewDetailsRepository(), () -> goalRepository());
    }

    private ImpressionSaver impressionSaver() {
        return PreferencesFactory.newInstance();
    }

    private ImpressionAckViewModel impressionAckViewModel() {
        return new ImpressionAckViewModel(impressionSaver());
    }

    private ImpressionDetailFetcher impressionDetailFetcher() {
        return LoggerFactory.newInstance();
    }

    private PersonViewModel personViewModel() {
        return new PersonViewModel(impressionDetailFetcher());
    }

    private ImpressionBeanFetcher impressionBeanFetcher() {
        return AnalyticsFactory.newInstance();
    }

    private ImpressionRefreshFetcher impressionRefreshFetcher() {
        return CacheFactory.newInstance();
    }

    /**
     * The impression detail view model takes a bean fetcher and a refresh fetcher, built by
     * AnalyticsFactory and CacheFactory respectively.
     */
    private ImpressionDetailViewModel impressionDetailViewModel() {
        return new ImpressionDetailViewModel(impressionBeanFetcher(), impressionRefreshFetcher());
    }

    private DeviceAuthRepository deviceAuthRepository() {
        return TwoFactorRepositoryFactory.newInstance(() -> appExecutorsProvider.get());
    }

    /**
     * Two-factor authentication uses a device auth repository over the executors.
     */
    private TwoFactorAuthViewModel twoFactorAuthViewModel() {
        return TwoFactorViewModelFactory.newInstance(() -> deviceAuthRepository());
    }

    private app.di.repositories.LoginRepository loginRepository() {
        return app.di.repositories.RepositoryFactory.provideInstance(() -> appExecutorsProvider.get());
    }

    /**
     * The app.di.repositories LoginViewModel is built through SyncManagerFactory with a supplier
     * of the login repository.
     */
    private LoginViewModel loginViewModel() {
        return SyncManagerFactory.provideInstance(() -> loginRepository());
    }

    /**
     * The checklist detail repository is built from three suppliers: the executors, the checklist
     * offline DAO and a new detail helper.
     */
    private ChecklistDetailRepository checklistDetailRepository() {
        return app.providers.ServiceFactory.newInstance(() -> appExecutorsProvider.get(), () -> checklistOfflineDataDaoProvider.get(), () -> checklistDetailHelper());
    }

    /**
     * The checklist detail view model takes suppliers of three collaborators: the detail
     * repository, the checklist repository and the sync manager. The sync manager builds yet
     * another checklist repository when it uses its own supplier.
     */
    private CheckListDetailViewModel checkListDetailViewModel() {
        return MultiProviderFactory.provideInstance(() -> checklistDetailRepository(), () -> checklistRepositoryRetro(), () -> checklistSyncManager());
    }

    /**
     * The class detail view model takes the class detail repository, a URL repository and the
     * checklist repository, all through suppliers.
     */
    private ClassDetailViewModel classDetailViewModel() {
        return app.classdetail.ServiceFactory.newInstance(() -> classDetailRepository(), () -> urlRepository(), () -> checklistRepositoryRetro());
    }

    private FilterRepository filterRepository() {
        return app.injection2.PresenterFactory.newInstance(() -> appExecutorsProvider.get());
    }

    private AddCompletedCourseActionsRepository addCompletedCourseActionsRepository() {
        return AuthInteractorFactory.newInstance(() -> appExecutorsProvider.get());
    }

    /**
     * The learning list view model takes the filter, add-completed-course actions and checklist
     * repositories through suppliers.
     */
    private LearningListViewModel learningListViewModel() {
        return app.injection2.ControllerFactory.newInstance(() -> filterRepository(), () -> addCompletedCourseActionsRepository(), () -> checklistRepositoryRetro());
    }

    private CurrCertDetailRepository currCertDetailRepository() {
        return SessionRepositoryFactory.provideSessionRepository(() -> appExecutorsProvider.get());
    }

    private CurrCertDetailViewModel currCertDetailViewModel() {
        return app.certificate.PresenterFactory.providePresenter(() -> currCertDetailRepository());
    }

    private AssessmentRepository assessmentRepository() {
        return new AssessmentRepository(appExecutorsProvider.get());
    }

    private AssessmentMVVMViewModel assessmentMVVMViewModel() {
        return new AssessmentMVVMViewModel(assessmentRepository());
    }

    private ReviewFutureGoalDetailViewModel reviewFutureGoalDetailViewModel() {
        return ReviewFutureGoalDetailViewModelFactory.newInstance(() -> reviewDetailsRepository());
    }

    /**
     * The di.factory.zk LoginRepository, separate from the app.di.repositories one, used only by
     * the QR login view model.
     */
    private di.factory.zk.LoginRepository loginRepository2() {
        return new di.factory.zk.LoginRepository(appExecutorsProvider.get());
    }

    private QrLoginViewModel qrLoginViewModel() {
        return new QrLoginViewModel(loginRepository2());
    }

    /**
     * The filter-type view models below come from their own factories or constructors, with no
     * repository.
     */
    private LearningFilter learningFilter() {
        return app.injection2.SingletonFactory.newInstance();
    }

    private GoalListFilterProvider goalListFilterProvider() {
        return CoordinatorFactory.newInstance();
    }

    private ClassFilterSource classFilterSource() {
        return StateHolderFactory.newInstance();
    }

    private WorkspaceFilterDataSource workspaceFilterDataSource() {
        return new WorkspaceFilterDataSource();
    }

    private FilterDataSource filterDataSource() {
        return AppModuleFactory.newInstance();
    }

    private FilterSectionModel filterSectionModel() {
        return ModelFactory.newInstance();
    }

    private CatalogFilterProvider catalogFilterProvider() {
        return new CatalogFilterProvider();
    }

    private FilterManager filterManager() {
        return SessionFactoryProvider.newInstance();
    }

    private TeamOrderFilter teamOrderFilter() {
        return new TeamOrderFilter();
    }

    private FilterViewModel filterViewModel() {
        return new FilterViewModel();
    }

    /**
     * The service table has one entry. Each injected attendance OTP service receives a new class
     * detail repository.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> serviceInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(ClassAttendanceOtpService.class, injectorFactory((ClassAttendanceOtpService service) ->
                ClassAttendanceOtpServiceInjector.injectMembers(service, classDetailRepository())));
        return map;
    }

    /**
     * A new dispatcher over a newly built fragment table on every call. The empty second map adds
     * no factories, so fragment lookup relies only on the class-keyed table.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories(), Collections.emptyMap());
    }

    /**
     * Builds the activity and service dispatchers once per call and hands both to the application.
     * The application gets no fragment dispatcher here; fragments are reached through the
     * dispatcher each activity receives.
     */
    @Override
    public void injectApplication(SCApplication scApplication) {
        DispatchingAndroidInjector<Activity> activityInjector =
                DispatchingAndroidInjector_Factory.newInstance(activityInjectorFactories(), Collections.emptyMap());
        DispatchingAndroidInjector<Service> serviceInjector =
                DispatchingAndroidInjector_Factory.newInstance(serviceInjectorFactories(), Collections.emptyMap());
        // Each dispatcher is stored through SCApplicationInjectorSetter, so the application keeps
        // these two instances until this method is called again.
        SCApplicationInjectorSetter.setActivityInjector(scApplication, activityInjector);
        SCApplicationInjectorSetter.setServiceInjector(scApplication, serviceInjector);
    }

    /**
     * The holder receives the same cached database that every DAO here uses. Calling this creates
     * the database if nothing has asked for it yet.
     */
    @Override
    public void inject(DatabaseHolder ourInstance) {
        DatabaseInjector.injectDatabase(ourInstance, databaseProvider.get());
    }

    /**
     * Builds the checklist repository for the sync worker from the same pieces as
     * checklistRepositoryRetro. RepositoryFactory here is the imported app.providers class, not
     * the app.core one behind the executors. The helper's factory is given the DAO provider object
     * itself.
     */
    @Override
    public void inject(ChecklistSyncWorkerParent worker) {
        SyncWorkerInjector.injectRepository(worker, RepositoryFactory.newInstance(
                ChecklistSubmitterFactory::newInstance,
                () -> ListenerFactory.newInstance(checklistOfflineDataDaoProvider),
                checklistOfflineDataDaoProvider));
    }

    /**
     * Collects the one required input. build can be called more than once, and each call makes a
     * separate component with its own cached database and executors.
     */
    private static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public AppComponent.Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        @Override
        public AppComponent build() {
            // Enforces the precondition: build without setApplication throws IllegalStateException
            // naming the Application class, instead of failing later when the database is first
            // requested.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            // Only reached with a non-null Application, which the constructor captures for the
            // database lambda.
            return new DaggerAppComponent(application);
        }
    }
}
